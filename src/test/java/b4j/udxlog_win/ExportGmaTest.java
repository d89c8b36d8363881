/*
 * Runs a GMA export, which needs no dialog, and compares the whole .csv with four lines. Three
 * lines come from the own summit, and one is the home QSO to a summit. The home QSO with no summit
 * on either side is left out, and the QSO day is written as day/month/year.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

/** GMA (v2 CSV) from the export page: one line per QSO with a summit on either side. */
class ExportGmaTest {
	@Test
	void gmaCsvHasTheSummitQsos() throws Exception {
		ExportRun.start("DL1XYZ");
		Path dir = Fx.home.resolve("gmacsv");
		Path out = dir.resolve("out");
		export_page e = ExportRun.open(ExportRun.log(dir), out, "GMA");
		ExportRun.export(e);
		Fx.press("Fertig", "OK");
		ExportRun.closed(e);
		List<String> lines = Files.readAllLines(ExportRun.files(out, ".csv").get(0));
		assertEquals(List.of("v2,DL1XYZ,DL/AL-001,01/06/2024,0915,2m,SSB,DL1ABC,,",
				"v2,DL1XYZ,DL/AL-001,01/06/2024,0920,2m,FM,OE5XYZ,OE/TI-001,S2S, JN56KV",
				"v2,DL1XYZ,DL/AL-001,01/06/2024,0930,70cm,CW,ON4ABC,,park",
				"v2,DL1XYZ,,03/06/2024,1800,2m,FM,F4XYZ,DL/EW-001,JN47AV"), lines);
	}
}
