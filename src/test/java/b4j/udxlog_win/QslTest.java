/*
 * Sends QSLs through the QSL button on a prepared log. Three QSOs are stored, two marked 'P' and
 * one 'N'. The test chooses to send, exports through the export page as ADIF_All, and checks that
 * only the 'P' rows were exported and then marked 'Y' with today's date, and that the global
 * filter was cleared afterwards.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import anywheresoftware.b4a.keywords.DateTime;

/** QSL from the main page's QSL button: the QSOs to send are exported through the export page and then marked sent. */
class QslTest {
	@Test
	void qsosToSendAreExportedAndMarked() throws Exception {
		Fx.start();
		Path dir = Files.createDirectories(Fx.home.resolve("qsl"));
		Path log = dir.resolve("log.db");
		// DL1AB and SP9Z carry QSL_SND 'P', OK1X carries 'N'.
		Fx.sql(log, starter._tablegenquery,
				"INSERT INTO log (Datum, Zeit, Call, Band, Mode, QSL_SND) VALUES ('20240501', '10:00', 'DL1AB', '20m', 'SSB', 'P')",
				"INSERT INTO log (Datum, Zeit, Call, Band, Mode, QSL_SND) VALUES ('20240501', '10:05', 'OK1X', '20m', 'SSB', 'N')",
				"INSERT INTO log (Datum, Zeit, Call, Band, Mode, QSL_SND) VALUES ('20240502', '11:00', 'SP9Z', '40m', 'CW', 'P')");
		Path out = Files.createDirectories(dir.resolve("out"));
		Fx.run(() -> {
			// The log view's file is pointed at this log so that the QSL run works on it.
			main._page_logview._varlogtoload_pfad = dir.toString();
			main._page_logview._varlogtoload_file = "log.db";
		});
		// The click is queued without waiting, so the choice dialog it opens can be answered next.
		Fx.later(() -> Fx.page()._btn_qsl_click());
		Fx.choose("QSL senden", 0);
		// _vonqsl is set while an export started from QSL is under way, and cleared once it has
		// finished (checked further down).
		Fx.waitUntil(() -> main._page_export._vonqsl, 5000);
		Fx.run(() -> {
			export_page e = main._page_export;
			e._spn_exp_format.setSelectedIndex(e._spn_exp_format.getItems().IndexOf("ADIF_All"));
			e._lbl_export_phat.setText(out.toString());
			e._btn_export_click();
		});
		Fx.pressAny("Start"); // the locator dialog (ADIF without an own call)
		Fx.press("Fertig", "OK");
		Fx.waitUntil(() -> !main._page_export._vonqsl, 10000);
		// Today's date as yyyyMMdd. The previous date format is restored afterwards because
		// DateTime's format is global.
		String heute = Fx.fx(() -> {
			String f = DateTime.getDateFormat();
			DateTime.setDateFormat("yyyyMMdd");
			String d = DateTime.Date(DateTime.getNow());
			DateTime.setDateFormat(f);
			return d;
		});
		// Rows marked 'P' become 'Y' with today's date, while OK1X keeps 'N' and a null date.
		assertEquals(java.util.List.of("DL1AB|Y|" + heute, "OK1X|N|null", "SP9Z|Y|" + heute),
				Fx.rows(log, "SELECT Call, QSL_SND, QSL_SND_Date FROM log ORDER BY Call"));
		String text = Files.readString(ExportRun.files(out, ".adi").get(0));
		assertTrue(text.contains("DL1AB") && text.contains("SP9Z") && !text.contains("OK1X"), text);
		assertEquals("", Fx.fx(() -> starter._varfilter));
	}
}
