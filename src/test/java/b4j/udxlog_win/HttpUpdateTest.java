/*
 * Starts the program once for the whole class against an HttpServerStandIn that offers a small
 * file, presses Download in the window the start opens, and lets the tests check the result
 * afterwards. The chooser answer and the server's port are set before the start, because the check
 * and the download run during it. The server is stopped after all tests.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import anywheresoftware.b4j.objects.DirectoryChooserWrapper;
import javafx.scene.control.Button;
import standin.HttpServerStandIn;

/**
 * The update check of the main page's start against the stand-in server (which announces 1.1 while
 * the program is 1.0): the title names the update, "Download" and the folder choice fetch the file
 * that getLink.php names into that folder; and btn_test fetches the mills area list.
 */
class HttpUpdateTest {
	static HttpServerStandIn server;
	static Path offered;
	static Path folder;

	@BeforeAll
	static void startWithUpdate() throws Exception {
		offered = Files.createTempDirectory("udxlog-offer").resolve("UDXLog_Win_Setup_1.1.exe");
		Files.write(offered, new byte[] { 'M', 'Z', 0, 1, 2, (byte) 0xff, 10, 13 });
		// Created before the start, so udxlog.httpbase points at this server's port rather than at
		// the default from Fx.start.
		server = Fx.server("user", "pass", "1.1", offered);
		folder = Files.createTempDirectory("udxlog-dl");
		// The answer has to be in place before the start, since Download asks for the folder while
		// the start is still running.
		DirectoryChooserWrapper.answer = m -> folder.toString();
		startPressing("Neue Version", "Download");
	}

	/** Starts the program and presses the button of the window that its start opens (Fx.start waits for the end of the start). */
	static void startPressing(String title, String button) throws Exception {
		// Fx.start runs on its own thread because it only returns after the start ends, while the
		// update window opens during the start and has to be pressed from here.
		Thread start = new Thread(() -> {
			try {
				Fx.start();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		start.start();
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			try {
				// Fx.window goes through Platform.runLater, which throws IllegalStateException
				// until main has started the toolkit; the loop then simply tries again.
				if (Fx.window(title) != null)
					break;
			} catch (IllegalStateException e) {
				// JavaFX not started yet
			}
			assertTrue(System.currentTimeMillis() < end, "no window " + title);
			Thread.sleep(100);
		}
		Fx.press(title, button);
		// join waits at most 30 seconds and does not pass on a failure of the start thread.
		start.join(30000);
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	@Test
	void updateShownAndDownloadedIntoChosenFolder() throws Exception {
		assertEquals("UDXLog Win, Vers. 1.0, Update auf Vers. 1.1 ist verfügbar", Fx.fx(() -> main._mainform.getTitle()));
		// The download keeps the offered file name, so the copy is looked for under that name in
		// the chosen folder.
		Path got = folder.resolve(offered.getFileName());
		assertEquals("Download der neuen Version beendet", Fx.text("Toast"));
		assertArrayEquals(Files.readAllBytes(offered), Files.readAllBytes(got));
		// starter._pfad_service may hold backslashes, which are turned into slashes before the
		// path is built.
		assertTrue(Files.exists(Path.of(starter._pfad_service.replace("\\", "/"), "LastVersionCheck.udx")));
	}

	@Test
	void btnTestReadsTheAreaList() throws Exception {
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// System.out is swapped for the test's stream so the program's log lines can be read, and
		// finally puts the old stream back even on timeout.
		System.setOut(new PrintStream(log, true, "UTF-8"));
		try {
			Fx.run(() -> ((Button) Fx.page()._btn_test.getObject()).fire());
			Fx.waitUntil(() -> log.toString().contains("Rückmeldung: DL/"), 10000); // the count is logged in the same step
		} finally {
			System.setOut(old);
		}
		String out = log.toString("UTF-8");
		assertTrue(out.contains("Rückmeldung: DL/MV<br>DL/ST<br>DL/SH<br>ON/VL<br>ON/WA<br>"), out);
		// The five entries in the answer, DL/MV through ON/WA, give the count 5 on its own line.
		assertTrue(out.contains("\n5\n"), out);
	}
}
