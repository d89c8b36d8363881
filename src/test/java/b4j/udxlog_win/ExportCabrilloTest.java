/*
 * Runs a Cabrillo export. After Export, the contest dialog appears with its own-call field filled
 * from setup. The test puts a contest name and a portable call into it, presses Start and waits
 * for the page to close. It then checks the header lines, the END-OF-LOG: trailer and the QSO
 * lines of the one .CBR file.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** Cabrillo from the export page: the contest data dialog (filled from setup), the header and a QSO line each. */
class ExportCabrilloTest {
	@Test
	void cabrilloHasHeaderAndQsoLines() throws Exception {
		ExportRun.start("DL1XYZ");
		Path dir = Fx.home.resolve("cbr");
		Path out = dir.resolve("out");
		export_page e = ExportRun.open(ExportRun.log(dir), out, "Cabrillo");
		ExportRun.export(e);
		// The wait ends only once the own-call field exists and holds the setup call, so the
		// fields below are set after the dialog has filled them.
		Fx.waitUntil(() -> e._cd_cbr_owncall.getObject() != null && e._cd_cbr_owncall.getText().equals("DL1XYZ"), 5000);
		Fx.run(() -> {
			e._cd_cbr_contestname.setText("Alpen Contest");
			e._cd_cbr_owncall.setText("DL1XYZ/P"); // the call of the dialog, not of setup, goes into the log
		});
		ExportRun.pressIn(() -> e._cd_cbr_owncall.getObject(), "Start");
		Fx.press("Fertig", "OK");
		ExportRun.closed(e);
		List<String> lines = Files.readAllLines(ExportRun.files(out, ".CBR").get(0));
		assertEquals("START-OF-Log: 3.0", lines.get(0));
		assertTrue(lines.contains("CALLSIGN: DL1XYZ/P") && lines.contains("CONTEST: Alpen Contest")
				&& lines.contains("GRID-LOCATOR: JN58TC") && lines.contains("CATEGORY-MODE: MIXED"), lines.toString());
		assertEquals("END-OF-LOG:", lines.get(lines.size() - 1));
		List<String> qso = lines.stream().filter(l -> l.startsWith("QSO: ")).collect(Collectors.toList());
		assertEquals(5, qso.size());
		// The band column is derived from the log: the kHz value 144300 becomes 144, and 432100
		// becomes 432 in the third line, while SSB is written as PH.
		assertEquals("QSO:   144 PH 2024-06-01 0915 DL1XYZ/P 59   DL1ABC 57   ", qso.get(0));
		assertEquals("QSO:   432 CW 2024-06-01 0930 DL1XYZ/P 599  ON4ABC 579  ", qso.get(2));
	}
}
