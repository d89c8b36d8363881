package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import anywheresoftware.b4j.objects.DirectoryChooserWrapper;
import javafx.scene.control.Label;
import javafx.scene.Node;
import javafx.scene.Parent;
import standin.HttpServerStandIn;

/** The download when the server no longer runs: the link request fails, a "Fehler" box names it, nothing is written. */
class HttpUpdateErrorTest {
	@Test
	void downloadWithoutServerShowsError() throws Exception {
		Path offered = Files.createTempDirectory("udxlog-offer").resolve("UDXLog_Win_Setup_2.0.exe");
		Files.writeString(offered, "new version");
		HttpServerStandIn server = HttpServerStandIn.start(0, "user", "pass", "2.0", offered);
		System.setProperty("udxlog.httpbase", "http://127.0.0.1:" + server.port());
		Path folder = Files.createTempDirectory("udxlog-dl");
		DirectoryChooserWrapper.answer = m -> {
			server.stop();
			return folder.toString();
		};
		HttpUpdateTest.startPressing("Neue Version", "Download");
		Fx.waitUntil(() -> {
			try {
				return Fx.window("Fehler") != null;
			} catch (Exception e) {
				return false;
			}
		}, 10000);
		String text = Fx.fx(() -> texts(Fx.window("Fehler").getScene().getRoot()));
		assertTrue(text.startsWith("Fehler (") && text.contains(") beim Abruf des Links."), text);
		assertEquals(0, folder.toFile().list().length);
	}

	static String texts(Node n) {
		String s = n instanceof Label ? ((Label) n).getText() : "";
		if (n instanceof Parent)
			for (Node c : ((Parent) n).getChildrenUnmodifiable())
				s += texts(c);
		return s;
	}
}
