/*
 * Exports ADIF_GMA with the GMA upload ticked. ExportRun.setup starts the program without starting
 * the HTTP server, so nothing answers the upload. The reference and portable options are both set
 * to "no", and the login form is sent. The test then expects two replies titled "Antwort von GMA",
 * each with "Error Msg:", then the Fehler step, and finally waits for the page to close.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import javafx.scene.control.RadioButton;

/** GMA upload with no server to answer: the upload is tried twice, each failure shown, then the timeout message. */
class ExportGmaUploadFailTest {
	@Test
	void unreachableGmaIsTriedTwiceThenReported() throws Exception {
		ExportRun.setup("DL1XYZ"); // no server: udxlog.httpbase http://127.0.0.1:9, where nothing answers
		Path dir = Fx.home.resolve("gmafail");
		export_page e = ExportRun.open(ExportRun.log(dir), dir.resolve("out"), "ADIF_GMA");
		ExportRun.check(e._chk_gmaup.getObject());
		ExportRun.export(e);
		ExportRun.shown(() -> e._rbtn_ref_nein.getObject());
		Fx.run(() -> {
			((RadioButton) e._rbtn_ref_nein.getObject()).setSelected(true);
			((RadioButton) e._rbtn_port_nein.getObject()).setSelected(true);
		});
		ExportRun.pressIn(() -> e._rbtn_ref_nein.getObject(), "Start");
		ExportRun.form("User", "User", ExportRun.USER, "Pass", ExportRun.PASS);
		// Exactly two attempts are expected before the Fehler step.
		for (int i = 0; i < 2; i++) {
			String reply = Fx.message("Antwort von GMA", "OK");
			assertTrue(reply.contains("Error Msg:"), reply);
		}
		Fx.press("Fehler", "OK");
		ExportRun.closed(e);
	}
}
