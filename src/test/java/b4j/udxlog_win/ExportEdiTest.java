/*
 * Runs an EDI export and checks that the QSOs are split into one file per band. The sorted file
 * list puts the 144 MHz file before the 432 MHz file. After Export, the test presses Start in the
 * contest dialog and waits for the page to close. The header must carry the own call, the
 * looked-up locator and height, the band, the first and last QSO day, and scores with at least
 * four digits.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * EDI (Reg1Test) from the export page: the own summit (first QSO) is looked up on the reference server for
 * locator and height, the contest dialog, then one file per band with its QSO records.
 */
class ExportEdiTest {
	@Test
	void ediFilePerBand() throws Exception {
		ExportRun.start("DL1XYZ");
		Path dir = Fx.home.resolve("edi");
		Path out = dir.resolve("out");
		export_page e = ExportRun.open(ExportRun.log(dir), out, "EDI (Reg1Test)");
		ExportRun.export(e);
		ExportRun.pressIn(() -> e._cd_owncall.getObject(), "Start");
		Fx.press("Fertig", "OK");
		ExportRun.closed(e);
		List<Path> edi = ExportRun.files(out, ".EDI");
		assertEquals(2, edi.size());
		assertTrue(edi.get(0).toString().endsWith("_144MHz.EDI") && edi.get(1).toString().endsWith("_432MHz.EDI"), edi.toString());
		List<String> l144 = Files.readAllLines(edi.get(0));
		assertEquals("[REG1TEST;1]", l144.get(0));
		assertTrue(l144.contains("PCall=DL1XYZ") && l144.contains("PWWLo=JN57LK") && l144.contains("SSAntH=;2962")
				&& l144.contains("PBand=144MHz") && l144.contains("TDate=20240601;20240603"), l144.toString());
		// no thousands comma in the scores
		assertTrue(l144.stream().anyMatch(l -> l.matches("CToSc=\\d{4,}")), l144.toString());
		assertTrue(l144.stream().anyMatch(l -> l.matches("CODXC=[^;]+;\\d{4,};.*")), l144.toString());
		// The 144 MHz file holds four QSOs: the three 2m rows plus the 144300 kHz row. So
		// [QSORecords;4] is followed by exactly four lines, and the file size is q + 5.
		int q = l144.indexOf("[QSORecords;4]");
		assertTrue(q > 0, l144.toString());
		assertEquals(q + 5, l144.size());
		// q + 1 is the 09:15 QSO logged as 144300 kHz, so q + 2 is the 09:20 QSO with the
		// gridsquare taken from its remark.
		assertTrue(l144.get(q + 2).startsWith("240601;0920;OE5XYZ;6;59;;59;;;JN56KV;"), l144.get(q + 2));
		List<String> l432 = Files.readAllLines(edi.get(1));
		assertTrue(l432.contains("[QSORecords;1]") && l432.get(l432.size() - 1).startsWith("240601;0930;ON4ABC;2;599;;579;;;;"),
				l432.toString());
	}
}
