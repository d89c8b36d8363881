/*
 * Runs three SQL exports on the same page object with the filter box ticked. The first uses a
 * filter that matches no QSO. The second uses an output folder deleted after opening. Both must
 * report Fehler and close the page. The third filters on FM with the map box ticked, then checks
 * the database rows and the two maps written next to it. A last Karte export with the filter box
 * cleared must count all QSOs of the own summit again.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * SQL from the export page with the log filter in use and the maps after the export: the new database holds
 * the filtered QSOs, and the summit maps of those QSOs are written next to it. A failed export before it
 * (the filter finds nothing) does not block it.
 */
class ExportSqlTest {
	@Test
	void filteredSqlExportWithMaps() throws Exception {
		ExportRun.start("DL1XYZ");
		Fx.run(() -> {
			starter._varfilter = "Call = 'NOBODY'";
			starter._liste_gma.Put("DL/AL-001", "JN57LK");
			starter._liste_gma.Put("OE/TI-001", "JN56KV");
			starter._liste_gma.Put("DL/EW-001", "JN47AV");
		});
		Path dir = Fx.home.resolve("sql");
		Path out = dir.resolve("out");
		Path log = ExportRun.log(dir);
		export_page e = ExportRun.open(log, dir.resolve("err"), "SQL");
		assertTrue(Fx.fx(() -> e._chk_usefilter.getVisible()));
		ExportRun.check(e._chk_usefilter.getObject());
		// a filter that finds no QSO: the code counts the export as failed, and the next export still runs
		ExportRun.export(e);
		String msg = Fx.message("Fertig", "OK");
		assertTrue(msg.contains("Fehler"), msg);
		ExportRun.closed(e);
		Fx.press("Fertig", "OK"); // the second box, "Export beendet", is not awaited
		// a folder that is gone when the export starts: the database cannot be created, and that is reported
		ExportRun.open(log, dir.resolve("gone"), "SQL");
		// ExportRun.open created the folder and the page has already taken it, so the export meets
		// a folder that no longer exists.
		Files.delete(dir.resolve("gone"));
		ExportRun.export(e);
		assertTrue(Fx.message("Fertig", "OK").contains("Fehler"));
		ExportRun.closed(e);
		Fx.press("Fertig", "OK");
		// Mode = 'FM' keeps two QSOs: the summit-to-summit QSO from the own summit and the home
		// QSO to a summit.
		Fx.run(() -> starter._varfilter = "Mode = 'FM'");
		ExportRun.open(log, out, "SQL");
		ExportRun.check(e._chk_exp_karten.getObject());
		ExportRun.export(e);
		Fx.press("Fertig", "OK");
		ExportRun.closed(e);
		List<Path> db = ExportRun.files(out, ".db");
		assertEquals(1, db.size());
		// Each row joins Call, vomBerg and zumBerg with "|", so an empty own summit leaves nothing
		// between the first two bars.
		assertEquals(List.of("OE5XYZ|DL/AL-001|OE/TI-001", "F4XYZ||DL/EW-001"),
				Fx.rows(db.get(0), "SELECT Call, vomBerg, zumBerg FROM log ORDER BY id"));
		List<Path> htm = ExportRun.files(out, ".htm");
		// The activated map's name carries karte._nameadd before .htm, and it sorts ahead of the
		// worked map at index 1.
		assertEquals("Summits_Activated" + Fx.fx(() -> karte._nameadd) + ".htm", htm.get(0).getFileName().toString());
		String activated = Files.readString(htm.get(0));
		assertTrue(activated.contains("{title: 'DL/AL-001', description: '1 QSOs, 20240601 - 20240601<br>2m: 1 Calls'}"),
				activated);
		String worked = Files.readString(htm.get(1));
		assertTrue(worked.contains("<title>Erstellt mit UDXLog</title>") && worked.contains("title: 'OE/TI-001'")
				&& worked.contains("title: 'DL/EW-001'") && worked.contains("var center"), worked);
		// the next map export without the filter box takes every QSO again
		Fx.run(() -> ((javafx.scene.control.CheckBox) e._chk_usefilter.getObject()).setSelected(false));
		ExportRun.open(log, dir.resolve("karte"), "Karte");
		ExportRun.export(e);
		ExportRun.closed(e);
		// Three QSOs instead of the filtered one show that the filter no longer applies once the
		// box is cleared.
		assertTrue(Files.readString(ExportRun.files(dir.resolve("karte"), ".htm").get(0)).contains("'DL/AL-001', description: '3 QSOs"));
	}
}
