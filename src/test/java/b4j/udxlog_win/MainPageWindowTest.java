/*
 * Writes WindowPos.udx into the service folder under Fx.home through the callback given to
 * Fx.start. It then checks the main form's left, top, width and height, cut to int, against the
 * written values.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** The window geometry saved by the last run (WindowPos.udx) is restored at the next start. */
class MainPageWindowTest {
	@Test
	void windowOfTheLastRunIsRestored() throws Exception {
		Fx.start(() -> {
			Path service = Files.createDirectories(Fx.home.resolve("UDXLog_Win/Service"));
			Files.writeString(service.resolve("WindowPos.udx"),
					"mainpage_left=123\nmainpage_top=77\nmainpage_width=900\nmainpage_height=650\n");
		});
		assertEquals("123 77 900 650", Fx.fx(() -> (int) main._mainform.getWindowLeft() + " "
				+ (int) main._mainform.getWindowTop() + " " + (int) main._mainform.getWindowWidth() + " "
				+ (int) main._mainform.getWindowHeight()));
	}
}
