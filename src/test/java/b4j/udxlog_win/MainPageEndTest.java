/*
 * Spawns the same Java with the same class path and javafx.cachedir to run main here, which starts
 * the app and fires its End button. The child then sleeps 30 s, longer than the parent's 25 s
 * wait, so only an exit caused by End lets waitFor return true. Exit code 0 is also required.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** End on the main page ends the program: run in a JVM of its own, since it ends the JVM. */
class MainPageEndTest {
	/** The program in the child JVM: started through main, then its End button is pressed. */
	public static void main(String[] args) throws Exception {
		Fx.start();
		Fx.run(() -> ((javafx.scene.control.Button) Fx.page()._btn_end.getObject()).fire());
		Thread.sleep(30000);
	}

	@Test
	void endEndsTheProgram() throws Exception {
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "-Djavafx.cachedir=" + System.getProperty("javafx.cachedir"),
				MainPageEndTest.class.getName()).redirectOutput(Files.createTempFile("end", ".log").toFile())
				.redirectErrorStream(true).start();
		assertTrue(p.waitFor(25, TimeUnit.SECONDS), "the program did not end");
		assertEquals(0, p.exitValue());
	}
}
