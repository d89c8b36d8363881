/*
 * Drives the download against a server that is gone by the time the link is fetched: the folder
 * chooser's answer stops the server, so the request after Download fails. Fx.start does nothing
 * once the program runs, so the "Neue Version" window only appears when this is the first start in
 * the JVM.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import anywheresoftware.b4j.objects.DirectoryChooserWrapper;
import standin.HttpServerStandIn;

/** The download when the server no longer runs: the link request fails, a "Fehler" box names it, nothing is written. */
class HttpUpdateErrorTest {
	@Test
	void downloadWithoutServerShowsError() throws Exception {
		Path offered = Files.createTempDirectory("udxlog-offer").resolve("UDXLog_Win_Setup_2.0.exe");
		Files.writeString(offered, "new version");
		HttpServerStandIn server = Fx.server("user", "pass", "2.0", offered);
		Path folder = Files.createTempDirectory("udxlog-dl");
		// The server stops inside the chooser answer, after the window has offered version 2.0 and
		// before the link request.
		DirectoryChooserWrapper.answer = m -> {
			server.stop();
			return folder.toString();
		};
		HttpUpdateTest.startPressing("Neue Version", "Download");
		String text = Fx.text("Fehler");
		assertTrue(text.startsWith("Fehler (") && text.contains(") beim Abruf des Links."), text);
		// An empty folder shows that the failed request left no partial file.
		assertEquals(0, folder.toFile().list().length);
	}
}
