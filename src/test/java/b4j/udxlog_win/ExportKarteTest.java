/*
 * Puts the locators of three summits into starter._liste_gma, then runs the Karte export and waits
 * for the page to close. The page shows no dialog for this format. The two .htm files in the
 * output folder must match the copies in the maps folder, and the activated map must describe the
 * own summit by QSO count and band. Statistik.db must list each worked summit with one QSO and
 * hold one timestamp row.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * "Karte" from the export page: the maps of the activated and the worked summits in the output folder and in
 * the maps folder, and the statistics of the worked summits that the map page reads (Statistik.db).
 */
class ExportKarteTest {
	@Test
	void summitMapsAndStatistics() throws Exception {
		ExportRun.start("DL1XYZ");
		Fx.run(() -> {
			starter._liste_gma.Put("DL/AL-001", "JN57LK");
			starter._liste_gma.Put("OE/TI-001", "JN56KV");
			starter._liste_gma.Put("DL/EW-001", "JN47AV");
		});
		Path dir = Fx.home.resolve("karte");
		Path out = dir.resolve("out");
		export_page e = ExportRun.open(ExportRun.log(dir), out, "Karte");
		ExportRun.export(e);
		ExportRun.closed(e);
		List<Path> htm = ExportRun.files(out, ".htm");
		assertEquals(2, htm.size());
		// Backslashes in the stored maps path are turned into slashes so that Path.of can resolve
		// it on any platform.
		Path karten = Path.of(Fx.fx(() -> starter._pfad_karten).replace("\\", "/"));
		String activated = Files.readString(karten.resolve("Summits_Activated.htm"));
		// htm.get(0) is the activated map because the file list is sorted and "Summits_Activated"
		// comes before "Summits_Worked".
		assertEquals(Files.readString(htm.get(0)), activated);
		// DL/AL-001: three QSOs, on 2m and 70cm
		assertTrue(activated.contains("{title: 'DL/AL-001', description: '3 QSOs, 20240601 - 20240601<br>2m: 2 Calls<br>70cm: 1 Calls'}, g_g)"),
				activated);
		String worked = Files.readString(karten.resolve("Summits_Worked.htm"));
		assertTrue(worked.contains("title: 'OE/TI-001'") && worked.contains("title: 'DL/EW-001'")
				&& !worked.contains("ONFF-0001"), worked);
		assertEquals(List.of("OE/TI-001|X|1|-|0|-|0|-|0", "DL/EW-001|X|1|-|0|-|0|-|0"),
				Fx.rows(karten.resolve("Statistik.db"), "SELECT * FROM StatistikZum"));
		assertEquals(1, Fx.rows(karten.resolve("Statistik.db"), "SELECT Datum, Zeit FROM TimeStamp").size());
	}
}
