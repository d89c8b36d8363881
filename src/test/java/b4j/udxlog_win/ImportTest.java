/*
 * Tests the Import button with the file choosers answered in advance and the list windows picked
 * by index. clickImport empties the info label and starts the handler without waiting, because the
 * handler opens modal lists. Each test then waits for the label to start with "Import" and reads
 * the target database with Fx.rows.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

import anywheresoftware.b4j.objects.FileChooserWrapper;

/** Import from the main page's Import button: ADIF into a new log, and a database without a log into an existing one. */
class ImportTest {
	static void clickImport() throws Exception {
		// Emptying the label first means the wait only sees this import's result, not one left
		// over from the other test.
		Fx.run(() -> main._page_import._lbl_import_info.setText(""));
		Fx.later(() -> Fx.page()._btn_call_import_click());
	}

	@Test
	void adifIntoNewLog() throws Exception {
		Fx.start();
		Path dir = Files.createDirectories(Fx.home.resolve("imp1"));
		Path adi = dir.resolve("in.adi");
		Files.writeString(adi, "Log export <ADIF_VER:5>3.0.4\n<EOH>\n"
				+ "<qso_date:8>20240501<time_on:4>1230<call:5>DL1AB<band:3>20m<mode:3>SSB<rst_sent:2>59<rst_rcvd:2>57"
				+ "<my_sota_ref:9>DM/SX-001<comment:5>hallo<gridsquare:4>JO61 <eor>\n"
				+ "<qso_date:8>20240502<time_on:6>080000<call:4>OK1X<freq:6>14.285<mode:2>CW<rst_sent:3>599<rst_rcvd:3>579"
				+ "<stpw:8>TPSX-001<QSL_SENT:1>Y<QSLSDATE:8>20240503<EOR>\n");
		Path db = dir.resolve("neu.db");
		// The open dialog gets the ADIF file, and every other chooser call gets the path of the
		// new log.
		FileChooserWrapper.answer = k -> k.equals("ShowOpen") ? adi.toString() : db.toString();
		clickImport();
		// Index 0 of the format list leads to the ADIF import here, and index 1 to the database
		// import in the other test.
		Fx.choose("Zu Importierendes Format wählen", 0);
		Fx.choose("", 2);
		Fx.waitUntil(() -> main._page_import._lbl_import_info.getText().startsWith("Import"), 10000);
		assertEquals("Importiert: 2, Fehler: 0", Fx.fx(() -> main._page_import._lbl_import_info.getText()));
		// The rows show the mapping: time_on 1230 becomes 12:30 and 080000 becomes 08:00, freq
		// 14.285 becomes band 14285, stpw goes to zumBerg, and QSL_SENT and QSLSDATE go to the
		// last two columns. The first record's tags after my_sota_ref end up as text in Kommentar.
		assertEquals(java.util.List.of(
				"20240501|12:30|DL1AB|59|57|20m|SSB|DM/SX-001||<comment:5>hallo<gridsquare:4>JO61||",
				"20240502|08:00|OK1X|599|579|14285|CW||TPSX-001||Y|20240503"),
				Fx.rows(db, "SELECT Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar, QSL_SND, QSL_SND_Date FROM log ORDER BY id"));
	}

	@Test
	void databaseWithoutLogLeavesTargetAsItWas() throws Exception {
		Fx.start();
		Path dir = Files.createDirectories(Fx.home.resolve("imp2"));
		Path bad = dir.resolve("kein_log.db");
		Fx.sql(bad, "CREATE TABLE Setup (key TEXT PRIMARY KEY, value TEXT)");
		Path ziel = dir.resolve("ziel.db");
		Fx.sql(ziel, starter._tablegenquery, "INSERT INTO log (Datum, Call) VALUES ('20240101', 'DL2XY')");
		AtomicInteger n = new AtomicInteger();
		// The first chooser call, for the source, gets the database without a log table; later
		// calls get the target.
		FileChooserWrapper.answer = k -> n.getAndIncrement() == 0 ? bad.toString() : ziel.toString();
		clickImport();
		Fx.choose("Zu Importierendes Format wählen", 1);
		Fx.choose("", 1);
		Fx.waitUntil(() -> main._page_import._lbl_import_info.getText().startsWith("Import"), 10000);
		assertEquals("Importiert: 0, Fehler: 1", Fx.fx(() -> main._page_import._lbl_import_info.getText()));
		assertEquals(java.util.List.of("20240101|DL2XY"), Fx.rows(ziel, "SELECT Datum, Call FROM log"));
	}
}
