/*
 * Saves a fixed set of settings through the setup page and checks the database, the modules that
 * read it, the backup and the reset. Every test first runs saveSettings, so each starts from the
 * same saved values whatever the test order. setupDb and key read the setup table of Setup_UDX.db
 * directly, and key gives null for a key that is not there.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import anywheresoftware.b4j.objects.DirectoryChooserWrapper;

/**
 * The settings of the setup page: what is saved lands in Setup_UDX.db under the keys the other
 * modules read and reaches them (file name of the log, band list of the main page); the backup
 * copies Setup_UDX.db (a folder that does not exist is reported); the reset starts afresh.
 */
class SetupPageSettingsTest {
	@BeforeAll
	static void start() throws Exception {
		Fx.start();
		SetupPageRefsTest.openSetup();
	}

	static Path setupDb() {
		return Fx.home.resolve("UDXLog_Win/Service/Setup_UDX.db");
	}

	static String key(Path db, String key) throws Exception {
		List<String> l = Fx.rows(db, "SELECT value FROM setup WHERE key = ?", key);
		return l.isEmpty() ? null : l.get(0);
	}

	/** Types the own call and the bands, picks monthly log files "UDXLog_mm_yyyy" and saves. */
	static void saveSettings() throws Exception {
		setup_page p = main._setuppage;
		Fx.run(() -> {
			// The call is typed in lower case, and the saved OwnCall is expected in upper case.
			p._lbl_own_call.setText("dl1abc");
			// The separators are ";" and "; ", and a comma sits inside 1,2cm. The saved list must
			// split on semicolons only and trim, which gives three bands.
			p._box_bands.setText("2m; 70cm;1,2cm");
			// The save-mode spinner is reached through the scene graph by the id spinnersavemode,
			// and its first child is taken as the ComboBox.
			javafx.scene.layout.Pane mode = (javafx.scene.layout.Pane) ((javafx.scene.Parent) p._root.getObject()).lookup("#spinnersavemode");
			((javafx.scene.control.ComboBox<?>) mode.getChildren().get(0)).getSelectionModel().select(1);
			// Index 1 is the monthly file name, as the check of _gendateiname shows.
			p._spn_dateiformat._setselectedindex(1);
		});
		SetupPageRefsTest.fire(p._btn_setup_save);
		assertEquals("Einstellungen gespeichert", Fx.message("Einstellungen", "OK"));
	}

	@Test
	void savedSettingsReachTheOtherModules() throws Exception {
		saveSettings();
		assertEquals("DL1ABC", key(setupDb(), "OwnCall"));
		// Each band has a key "Band_" plus its name, with 1 for a listed band and 0 for one left
		// out, such as 23cm here.
		assertEquals("1", key(setupDb(), "Band_1,2cm"));
		assertEquals("0", key(setupDb(), "Band_23cm"));
		assertEquals("1", key(setupDb(), "SaveMode"));
		assertEquals("1", key(setupDb(), "SaveFormat"));
		SimpleDateFormat f = new SimpleDateFormat("MM_yyyy");
		// The expected month and year are built in UTC, the zone the test expects _gendateiname to
		// use.
		f.setTimeZone(TimeZone.getTimeZone("UTC"));
		assertEquals("UDXLog_" + f.format(new Date()) + ".db", Fx.fx(() -> servicemodul._gendateiname()));
		// The new band list must reach both the main page and the log edit page.
		assertEquals("[2m, 70cm, 1,2cm]", Fx.fx(() -> Fx.page()._spinner1.getItems().getObject().toString()));
		assertEquals("[2m, 70cm, 1,2cm]", Fx.fx(() -> main._page_logedit._spinner1_e.getItems().getObject().toString()));
	}

	@Test
	void backupCopiesTheSettingsAndReportsAMissingFolder() throws Exception {
		saveSettings();
		Path dir = Files.createTempDirectory("udxlog-backup");
		DirectoryChooserWrapper.answer = m -> dir.toString();
		SetupPageRefsTest.fire(main._setuppage._btn_setup_backup);
		// The message names the folder, and the copy must hold the saved values.
		assertEquals("Einstellungen gesichert in " + dir, Fx.message("Backup", "OK"));
		assertEquals("DL1ABC", key(dir.resolve("Setup_UDX.db"), "OwnCall"));

		// This subfolder was never created, so the copy fails; the backup must report it without
		// creating the folder.
		DirectoryChooserWrapper.answer = m -> dir.resolve("fehlt").toString();
		SetupPageRefsTest.fire(main._setuppage._btn_setup_backup);
		assertTrue(Fx.message("Backup", "OK").startsWith("Fehler beim Sichern: "));
		assertFalse(Files.exists(dir.resolve("fehlt")));
	}

	@Test
	void resetStartsWithFreshSettings() throws Exception {
		saveSettings();
		SetupPageRefsTest.fire(main._setuppage._btn_setup_reset);
		assertEquals("Einstellungen zurückgesetzt", Fx.message("Einstellungen", "OK"));
		// After the reset, OwnCall is gone while band 23cm is back at 1, so the reset writes the
		// default values rather than leaving the table empty.
		assertNull(key(setupDb(), "OwnCall"));
		assertEquals("1", key(setupDb(), "Band_23cm"));
		assertEquals("", Fx.fx(() -> main._setuppage._lbl_own_call.getText()));
	}
}
