/*
 * Drives the log window end to end. Each test writes a log database through writeLog (Fx.log plus
 * an Fx.sql update), opens it from the main page, and waits with waitTable until the WebView's
 * page text holds an expected call. It then clicks table links by index through engine() to reach
 * the edit page. Edits and deletes are checked in the database file itself with Fx.rows, not only
 * on screen. rows() stamps five QSOs with today() so the day filter keeps them, and puts the sixth
 * on an old day so the filter has something to drop.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

import javafx.concurrent.Worker;
import javafx.scene.web.WebEngine;

/** Log view (main page's Logview and other-file buttons), a click on a row, the QSO edit page. */
class LogViewTest {
	/** Today's date as the log stores it (UTC, like the file name). */
	static String today() {
		// Pins the zone to UTC, so near midnight the result can differ from the local calendar
		// day.
		SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
		f.setTimeZone(TimeZone.getTimeZone("UTC"));
		return f.format(new Date());
	}

	/** A log: two equal QSOs, one without mode, one with the same reference both ways, one of another day. */
	static String[][] rows() {
		String d = today();
		return new String[][] { { d, "10:00", "DL1ABC", "59", "59", "2m", "FM", "DM/BW-001", "DM/BW-002", "" },
				{ d, "10:05", "DL1ABC", "59", "59", "2m", "FM", "DM/BW-001", "DM/BW-002", "" },
				{ d, "10:10", "DL2XYZ", "59", "57", "70cm", "SSB", "DM/BW-001", "", "hallo" },
				{ d, "10:20", "DL3QQQ", "59", "59", "2m", "", "DM/BW-001", "", "" },
				{ d, "10:30", "DL4RRR", "59", "59", "2m", "FM", "DM/BW-001", "DM/BW-001", "" },
				{ "20200101", "09:00", "DL5SSS", "59", "59", "2m", "FM", "DM/BW-002", "", "" } };
	}

	/** Writes table log as starter creates it, with these rows (GMA_Upload, QSL_SND and QSL_RCV empty). */
	static Path writeLog(String dir, String file, String[][] rows) throws Exception {
		// Backslashes in a setup path become slashes before Path.of, so a path stored with Windows
		// separators still resolves.
		Path f = Fx.log(Path.of(dir.replace('\\', '/'), file), rows);
		// The update runs over every row after they are written, so these three columns hold empty
		// strings whatever Fx.log put there.
		Fx.sql(f, "UPDATE log SET GMA_Upload = '', QSL_SND = '', QSL_RCV = ''");
		return f;
	}

	/** The day's log in the setup's log folder. */
	static Path writeTodaysLog() throws Exception {
		// Uses the setup's log folder and servicemodul._gendateiname(), the same place and name
		// the Logview button opens.
		return writeLog(main._setuppage._varlogpfad, servicemodul._gendateiname(), rows());
	}

	static WebEngine engine() {
		return main._page_logview._webview1.getObject().getEngine();
	}

	/** Waits until the log view shows a table that contains text, and returns the table's text. */
	static String waitTable(String text) throws Exception {
		// Both conditions must hold: the load worker has succeeded and the body text contains the
		// wanted text. The guard yields an empty string while document.body is still null. The
		// wait gives up after 10000 ms.
		Fx.waitUntil(() -> engine().getLoadWorker().getState() == Worker.State.SUCCEEDED
				&& String.valueOf(engine().executeScript("document.body ? document.body.innerText : ''")).contains(text),
				10000);
		return Fx.fx(() -> String.valueOf(engine().executeScript("document.body.innerText")));
	}

	@Test
	void logviewShowsTodaysLogAndEditSavesTheRow() throws Exception {
		Fx.start();
		Path log = writeTodaysLog();
		// Puts today's UTC date on the main page, so the day filter keeps today's five rows and
		// drops DL5SSS.
		Fx.run(() -> Fx.page()._lbl_datum.setText(servicemodul._datumformatieren(today())));
		Fx.run(() -> Fx.page()._btn_call_logview_click());
		String t = waitTable("DL1ABC");
		assertTrue(Fx.window("LogView").isShowing());
		// the setup's default ("Heute") filters on the day of the main page
		assertFalse(t.contains("DL5SSS"));
		// Five because rows() has six rows and only the old-day one is filtered out; the two equal
		// DL1ABC rows both count.
		assertTrue(Fx.fx(() -> main._page_logview._lbl_logview_info.getText()).endsWith(": 5 QSO"));
		// a click on the call of the third row (link "http://2.3.com") opens that QSO
		Fx.run(() -> engine().executeScript("document.getElementsByTagName('a')[2*13+2].click()"));
		Fx.waitUntil(() -> "DL2XYZ".equals(main._page_logedit._txt_call_e.getText()), 5000);
		assertTrue(Fx.window("LogEdit").isShowing());
		// The link's own target must not be loaded: the engine's location stays empty or holds no
		// ".com".
		assertTrue(Fx.fx(() -> engine().getLocation()).isEmpty() || !Fx.fx(() -> engine().getLocation()).contains(".com"));
		assertEquals("70cm", Fx.fx(() -> main._page_logedit._spinner1_e.getValue()));
		assertEquals("SSB", Fx.fx(() -> main._page_logedit._spinner2_e.getValue()));
		assertEquals("hallo", Fx.fx(() -> main._page_logedit._txt_kommentar_e.getText()));
		// Changes call and received report, then saves; waitTable on the new call confirms the
		// reloaded table shows the saved row.
		Fx.run(() -> {
			main._page_logedit._txt_call_e.setText("DL2XYA");
			main._page_logedit._txt_recive_e.setText("55");
			main._page_logedit._btn_save_e_click();
		});
		waitTable("DL2XYA");
		// The row is found by its time, which the edit left alone; its date must still be today's.
		assertEquals(List.of("DL2XYA|55|" + today()), Fx.rows(log, "SELECT Call, Recive, Datum FROM log WHERE Zeit='10:10'"));
	}

	@Test
	void otherLogFileIsShownAndItsRowDeleted() throws Exception {
		Fx.start();
		String dir = Fx.home.resolve("alt").toString();
		Path old = writeLog(dir, "old.db", new String[][] { { "20190505", "12:00", "OE1OLD", "59", "59", "2m", "FM", "", "", "" },
				{ "20190505", "12:01", "OE2OLD", "59", "59", "2m", "CW", "", "", "" } });
		// Replaces the file chooser's answer with the path of old.db, so the select-file button
		// picks it without a dialog; the argument k is ignored.
		anywheresoftware.b4j.objects.FileChooserWrapper.answer = k -> old.toString();
		Fx.run(() -> Fx.page()._btn_logview_selfile_click());
		Fx.waitUntil(() -> main._page_logview._lbl_logview_info.getText().startsWith("old.db"), 5000);
		// a filter left on from before is switched off by the user
		Fx.run(() -> {
			// The switch is a Pane whose first child is the CheckBox. Firing it only when selected
			// leaves the filter off from either starting state, so both old rows show.
			javafx.scene.control.CheckBox sw = (javafx.scene.control.CheckBox) ((javafx.scene.layout.Pane) Fx
					.window("LogView").getScene().getRoot().lookup("#switch_filter")).getChildren().get(0);
			if (sw.isSelected())
				sw.fire();
		});
		String t = waitTable("OE2OLD");
		// The stored yyyyMMdd date appears in the table as dd.MM.yyyy.
		assertTrue(t.contains("05.05.2019"));
		// delete the first row through its edit page
		Fx.run(() -> engine().executeScript("document.getElementsByTagName('a')[0].click()"));
		Fx.waitUntil(() -> "OE1OLD".equals(main._page_logedit._txt_call_e.getText()), 5000);
		Fx.run(() -> main._page_logedit._btn_delete_e_click());
		// Delete asks for confirmation in a dialog titled Löschen; Ja confirms it.
		Fx.press("Löschen", "Ja");
		Fx.waitUntil(() -> !String.valueOf(engine().executeScript("document.body.innerText")).contains("OE1OLD"), 5000);
		// Only OE2OLD remains in the file itself.
		assertEquals(List.of("OE2OLD"), Fx.rows(old, "SELECT Call FROM log"));
	}

	@Test
	void noLogFileForTheDayGivesTheMessage() throws Exception {
		Fx.start();
		// Removes today's log file; if it is already absent, delete just returns false and the
		// state is the same.
		new File(main._setuppage._varlogpfad.replace('\\', '/'), servicemodul._gendateiname()).delete();
		Fx.run(() -> Fx.page()._btn_call_logview_click());
		// Fx.message answers the Fehler dialog with OK and returns its text.
		assertEquals("Keine Logdatei vorhanden.", Fx.message("Fehler", "OK"));
	}
}
