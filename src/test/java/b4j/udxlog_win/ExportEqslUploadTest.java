/*
 * Ticks the eQSL upload box before exporting ADIF_All with portable "yes". It fills the login form
 * with ExportRun's account and polls the reply web view until "records added" appears. The home
 * and portable QSOs are uploaded as separate batches, and each batch has its own result line. The
 * helper text reads the body text of the web view by script. After the reply window's o.k. button,
 * the page closes, and the portable upload file left in the temp folder is checked.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import anywheresoftware.b4a.keywords.Common;
import javafx.scene.control.RadioButton;
import javafx.scene.web.WebView;

/**
 * ADIF_All with the eQSL upload: the home QSOs and the portable QSOs go to the eQSL ADIF upload of the
 * stand-in server (one account), and its replies are shown in the web view box.
 */
class ExportEqslUploadTest {
	@Test
	void homeAndPortableQsosAreUploaded() throws Exception {
		ExportRun.start("DL1XYZ");
		Path dir = Fx.home.resolve("eqsl");
		export_page e = ExportRun.open(ExportRun.log(dir), dir.resolve("out"), "ADIF_All");
		ExportRun.check(e._chk_upload_eqsl.getObject());
		ExportRun.export(e);
		ExportRun.shown(() -> e._rbtn_port_ja.getObject());
		Fx.run(() -> ((RadioButton) e._rbtn_port_ja.getObject()).setSelected(true));
		ExportRun.pressIn(() -> e._rbtn_port_ja.getObject(), "Start");
		Fx.press("Fertig", "OK");
		ExportRun.form("User", "User", ExportRun.USER, "Pass", ExportRun.PASS);
		// The web view text is polled for up to 15 seconds before the full reply is read and
		// checked.
		Fx.waitUntil(() -> text().contains("records added"), 15000);
		String reply = Fx.fx(() -> text());
		// home: DL2XX, F4XYZ; portable: DL1ABC, OE5XYZ, ON4ABC (the server wants a BAND, the kHz rows have a FREQ)
		assertTrue(reply.contains("Result: 2 out of 2 records added"), reply);
		assertTrue(reply.contains("Result: 1 out of 3 records added"), reply);
		ExportRun.pressIn(() -> servicemodul._webview1.getObject(), "o.k.");
		ExportRun.closed(e);
		String port = Files.readString(Path.of(Common.File.getDirTemp(), "UDXLog_eQSL_Port.adi"));
		assertTrue(port.contains("<EOH>") && port.contains("<call:6>ON4ABC"), port);
	}

	/** The text of the web view that shows the reply (the layout loaded last binds it). */
	private static String text() {
		WebView web = servicemodul._webview1.getObject();
		// A view field that is still null, or a view with no document yet, gives "". The polling
		// condition above then stays false instead of throwing.
		Object t = web == null || web.getEngine().getDocument() == null ? null
				: web.getEngine().executeScript("document.body ? document.body.textContent : ''");
		return t == null ? "" : t.toString();
	}
}
