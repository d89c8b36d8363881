/*
 * Checks the SBW statement from the main page's SBW button through to its label. The test fills
 * the summit names in BergePos.db and the station names in TPSX_Abrechnung.db, writes four QSOs
 * into a log.db built with the program's own table query, points the log view at that log, and
 * saves a name under the setup key "SBW". The expected text shows the rules the statement keeps:
 * QSOs sorted by date, one line per reference, a QSO with only a summit reference left out, and a
 * count of the QSOs listed at the end.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import anywheresoftware.b4a.objects.collections.Map;
import javafx.scene.control.Button;

/** SBW from the main page's SBW button: the statement of the loaded log's TP QSOs, with the names from the service databases. */
class SbwTest {
	@Test
	void statementOfTheTpQsos() throws Exception {
		Fx.start();
		Path service = Fx.home.resolve("UDXLog_Win").resolve("Service");
		Fx.sql(service.resolve("BergePos.db"), "CREATE TABLE Berge (ID INTEGER PRIMARY KEY, Berg TEXT, Cmt TEXT)",
				"INSERT INTO Berge (Berg, Cmt) VALUES ('DM/SX-001', 'Gipfel A')");
		// The test creates no Ref_St table, so TPSX_Abrechnung.db must already hold it once the
		// program has started, or these inserts fail.
		Fx.sql(service.resolve("TPSX_Abrechnung.db"), "INSERT INTO Ref_St VALUES ('TPSX-001', 'Station A')", "INSERT INTO Ref_St VALUES ('TPSX-002', 'Station B')");
		Path dir = Files.createDirectories(Fx.home.resolve("sbw"));
		// starter._tablegenquery builds the table, so the columns match those the statement reads;
		// only Datum, Zeit, Call, vomBerg and zumBerg are filled.
		Fx.sql(dir.resolve("log.db"), starter._tablegenquery,
				"INSERT INTO log (Datum, Zeit, Call, vomBerg, zumBerg) VALUES ('20240502', '11:00', 'OK1X', '', 'TPSX-002;DM/SX-001')",
				"INSERT INTO log (Datum, Zeit, Call, vomBerg, zumBerg) VALUES ('20240501', '10:00', 'DL1AB', 'TPSX-001', '')",
				"INSERT INTO log (Datum, Zeit, Call, vomBerg, zumBerg) VALUES ('20240503', '09:00', 'SP9Z', 'DM/SX-001', '')",
				// a TP reference that Ref_St does not list: the QSO without a name
				"INSERT INTO log (Datum, Zeit, Call, vomBerg, zumBerg) VALUES ('20240504', '08:00', 'DL9Q', 'TPSX-009', '')");
		String t = Fx.fx(() -> {
			main._page_logview._varlogtoload_pfad = dir.toString();
			main._page_logview._varlogtoload_file = "log.db";
			Map m = new Map();
			m.Initialize();
			m.Put("Name", "Max Muster");
			// The statement's first line takes its name from the setup map stored under the key
			// "SBW".
			main._setuppage._kvs._savesetupmap("SBW", m);
			((Button) Fx.page()._btn_call_sbw_abrechnung.getObject()).fire();
			// The separator is read back so that the expected dates hold whatever
			// starter._vardatumtrenn is set to.
			return starter._vardatumtrenn;
		});
		java.time.LocalDate d = java.time.LocalDate.now();
		// The second line carries today's date as a two-digit day, a two-digit month and the year,
		// joined by the separator.
		String heute = String.format("%02d%s%02d%s%d", d.getDayOfMonth(), t, d.getMonthValue(), t, d.getYear());
		assertEquals("Name: Max Muster\nDatum: " + heute + "\n\n"
				+ "01" + t + "05" + t + "2024 10:00 DL1AB\nTPSX-001: Station A\n"
				+ "02" + t + "05" + t + "2024 11:00 OK1X\nDM/SX-001: Gipfel A\nTPSX-002: Station B\n"
				+ "04" + t + "05" + t + "2024 08:00 DL9Q\n"
				+ "\nQSOs: 3", Fx.fx(() -> main._page_sbw_abrechung._lbl_sbw_info.getText()));
		// Firing the button also leaves the SBW page on top of the page stack.
		assertEquals("sbw page", Fx.fx(() -> b4xpages._getmanager()._gettoppage().Id));
	}
}
