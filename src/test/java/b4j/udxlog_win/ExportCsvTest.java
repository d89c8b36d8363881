package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

/** CSV from the export page with both locator boxes of its dialog: a header and one semicolon line per QSO. */
class ExportCsvTest {
	@Test
	void csvHasHeaderAndEveryQso() throws Exception {
		ExportRun.start("DL1XYZ");
		Path dir = Fx.home.resolve("csv");
		Path out = dir.resolve("out");
		export_page e = ExportRun.open(ExportRun.log(dir), out, "CSV");
		ExportRun.export(e);
		ExportRun.shown(() -> e._chk_loc.getObject());
		ExportRun.check(e._chk_loc.getObject());
		ExportRun.check(e._chk_own_loc.getObject());
		ExportRun.pressIn(() -> e._chk_loc.getObject(), "Start");
		Fx.press("Fertig", "OK");
		ExportRun.closed(e);
		List<Path> csv = ExportRun.files(out, ".csv");
		assertEquals(1, csv.size());
		List<String> lines = Files.readAllLines(csv.get(0), StandardCharsets.UTF_8);
		assertEquals(6, lines.size());
		assertEquals("Datum", lines.get(0).split(";")[0]);
		// The -1 limit keeps trailing empty fields, so empty last columns still count toward the
		// 15.
		assertEquals(15, lines.get(0).split(";", -1).length);
		String[] on4 = lines.get(3).split(";", -1);
		assertEquals("ON4ABC", on4[2]);
		assertEquals("DL/AL-001,DLFF-0001", on4[7]);
		assertEquals("park", on4[9]);
		String[] oe5 = lines.get(2).split(";", -1);
		// Column 9 holds the comment taken out of the stored remark, followed by the gridsquare
		// from that same remark.
		assertEquals("S2S, JN56KV", oe5[9]);
		// the locators of the own and the other summit in the last two columns, as in the header
		assertEquals(List.of("JN57LK", "JN46XX"), List.of(oe5[13], oe5[14]));
		assertEquals(15, on4.length);
	}
}
