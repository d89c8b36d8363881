/*
 * Runs the per-call name list through import, export and delete on the setup page. A property file
 * with a header and three entries is imported into CallName.db and starter._callname, and the
 * export is checked line by line. The QSL list is deleted first and must leave the names alone.
 * The name list is deleted next, which must remove CallName.db and empty the map.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import anywheresoftware.b4j.objects.FileChooserWrapper;

/**
 * The per-call info of the setup page (service_zusatz_info): a property file is imported into
 * CallName.db (Z_Info_Service_Import_Fin reports the counts), exported again, and the list deleted.
 */
class SetupPageZInfoTest {
	@BeforeAll
	static void start() throws Exception {
		Fx.start();
		SetupPageRefsTest.openSetup();
	}

	@Test
	void namesImportedExportedAndDeleted() throws Exception {
		Path dir = Files.createTempDirectory("udxlog-zinfo");
		Path in = dir.resolve("names.txt");
		// the call is taken out of "dk2xyz/p"; "XX" holds no call and is skipped
		Files.write(in, "#Java Property File Format\nDL1ABC:Hans\ndk2xyz/p:Petra\nXX:Niemand\n".getBytes(StandardCharsets.UTF_8));
		// Index 2 of _spn_zinfo is the name list and index 0 the QSL list, as the delete messages
		// show.
		Fx.run(() -> main._setuppage._spn_zinfo.setSelectedIndex(2));
		FileChooserWrapper.answer = m -> in.toString();
		SetupPageRefsTest.fire(main._setuppage._btn_zinfo_import);
		// All three data lines count as imported, even the one whose key holds no call and so gets
		// no row.
		assertEquals("Importiert: 3, Fehler: 0", Fx.message("Import", "OK"));
		Path db = Fx.home.resolve("UDXLog_Win/Service/CallName.db");
		// The table keeps the case given in the file, so the second call stays in lower case.
		assertEquals(List.of("DL1ABC:Hans", "dk2xyz:Petra"), Fx.rows(db, "SELECT key || ':' || value FROM Infos ORDER BY key"));
		// starter._callname answers the upper-case call, although the table row is in lower case.
		assertEquals("Petra", Fx.fx(() -> starter._callname.Get("DK2XYZ")));

		Path out = dir.resolve("export.txt");
		FileChooserWrapper.answer = m -> out.toString();
		SetupPageRefsTest.fire(main._setuppage._btn_zinfo_export);
		assertEquals("Exportiert: " + out, Fx.message("Export", "OK"));
		// The export writes two header lines, then the calls in upper case.
		assertEquals(List.of("#Java Property File Format", "#Call:Name", "DL1ABC:Hans", "DK2XYZ:Petra"),
				Files.readAllLines(out));

		// deleting the QSL list empties the QSL map only
		Fx.run(() -> service_zusatz_info._save_z_info("QSL", "DL1ABC", "B"));
		// The QSL entry reaches starter._callqsl only after the call returns, so the test waits
		// for it.
		Fx.waitUntil(() -> "B".equals(starter._callqsl.Get("DL1ABC")), 5000);
		Fx.run(() -> main._setuppage._spn_zinfo.setSelectedIndex(0));
		SetupPageRefsTest.fire(main._setuppage._btn_zinfo_delete);
		assertEquals("Gelöscht: QSL", Fx.message("Löschen", "OK"));
		assertTrue(Fx.fx(() -> starter._callqsl.getSize() == 0 && "Petra".equals(starter._callname.Get("DK2XYZ"))));

		Fx.run(() -> main._setuppage._spn_zinfo.setSelectedIndex(2));
		SetupPageRefsTest.fire(main._setuppage._btn_zinfo_delete);
		assertEquals("Gelöscht: Name", Fx.message("Löschen", "OK"));
		assertFalse(Files.exists(db));
		assertTrue(Fx.fx(() -> starter._callname.getSize() == 0));
	}
}
