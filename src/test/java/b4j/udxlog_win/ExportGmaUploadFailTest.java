package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import javafx.scene.control.RadioButton;

/** GMA upload with no server to answer: the upload is tried twice, each failure shown, then the timeout message. */
class ExportGmaUploadFailTest {
	@Test
	void unreachableGmaIsTriedTwiceThenReported() throws Exception {
		Fx.start(); // udxlog.httpbase: http://127.0.0.1:9, where nothing answers
		Fx.run(() -> {
			main._setuppage._lbl_own_call.setText("DL1XYZ");
			main._setuppage._box_setup3_ownloc.setText("JN58TC");
		});
		Path dir = Fx.home.resolve("gmafail");
		export_page e = ExportRun.open(ExportRun.log(dir), dir.resolve("out"), "ADIF_GMA");
		ExportRun.check(e._chk_gmaup.getObject());
		ExportRun.export(e);
		Fx.waitUntil(() -> e._rbtn_ref_nein.getObject() != null && ((RadioButton) e._rbtn_ref_nein.getObject()).getScene() != null, 5000);
		Fx.run(() -> {
			((RadioButton) e._rbtn_ref_nein.getObject()).setSelected(true);
			((RadioButton) e._rbtn_port_nein.getObject()).setSelected(true);
		});
		ExportRun.pressIn(() -> e._rbtn_ref_nein.getObject(), "Start");
		ExportRun.form("User", "User", ExportRun.USER, "Pass", ExportRun.PASS);
		for (int i = 0; i < 2; i++) {
			String reply = ExportRun.labels("Antwort von GMA");
			assertTrue(reply.contains("Error Msg:"), reply);
			Fx.press("Antwort von GMA", "OK");
		}
		ExportRun.labels("Fehler");
		Fx.press("Fehler", "OK");
		ExportRun.closed(e);
	}
}
