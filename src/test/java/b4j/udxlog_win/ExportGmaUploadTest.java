/*
 * Exports ADIF_GMA with the upload box, which must be visible for this format. It sends the login
 * form and checks the GMA reply. The saved .adi must hold only the four summit QSOs and no login
 * fields. The upload copy in the temp folder, named by the page's _exdatei_gma, must carry user
 * and password fields. Last, the log database must have a GMA_Upload mark on exactly those four
 * QSOs.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import anywheresoftware.b4a.keywords.Common;
import javafx.scene.control.RadioButton;

/**
 * ADIF_GMA with the GMA upload: only QSOs with a summit, the _GMA.adi with the login goes to rx.php of the
 * stand-in server, its reply is shown, and the page goes on to its end.
 */
class ExportGmaUploadTest {
	@Test
	void adifGmaIsUploadedAndTheReplyShown() throws Exception {
		ExportRun.start("DL1XYZ");
		Path dir = Fx.home.resolve("gma");
		Path out = dir.resolve("out");
		Path log = ExportRun.log(dir);
		export_page e = ExportRun.open(log, out, "ADIF_GMA");
		assertTrue(Fx.fx(() -> e._chk_gmaup.getVisible()));
		ExportRun.check(e._chk_gmaup.getObject());
		ExportRun.export(e);
		ExportRun.shown(() -> e._rbtn_ref_nein.getObject());
		Fx.run(() -> {
			((RadioButton) e._rbtn_ref_nein.getObject()).setSelected(true);
			((RadioButton) e._rbtn_port_nein.getObject()).setSelected(true);
		});
		ExportRun.pressIn(() -> e._rbtn_ref_nein.getObject(), "Start");
		ExportRun.form("User", "User", ExportRun.USER, "Pass", ExportRun.PASS);
		String reply = Fx.message("Antwort von GMA", "OK");
		assertTrue(reply.contains("User DL1XYZ logged in") && reply.contains("4 QSOs taken"), reply);
		ExportRun.closed(e);
		String adi = Files.readString(ExportRun.files(out, ".adi").get(0));
		// Splitting at <eor> gives one more piece than there are records, so subtracting one
		// counts the records: 4.
		assertEquals(4, adi.split("<eor>").length - 1, adi);
		assertTrue(!adi.contains("DL2XX") && !adi.contains("GMA_PSWD"), adi);
		String gma = Files.readString(Path.of(Common.File.getDirTemp(), e._exdatei_gma));
		assertTrue(gma.contains("<GMA_USER:6>DL1XYZ") && gma.contains("<GMA_PSWD:6>geheim"), gma);
		// the exported QSOs are marked in the log itself
		assertEquals(java.util.List.of("DL1ABC", "OE5XYZ", "ON4ABC", "F4XYZ"),
				Fx.rows(log, "SELECT Call FROM log WHERE GMA_Upload > '' ORDER BY id"));
	}
}
