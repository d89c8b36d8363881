/*
 * Checks that the start-up news appear once and stay away after they are marked read. The test
 * waits until the news WebView has loaded a document with the welcome text and presses "Gelesen".
 * It then expects Show_News.udx to hold "3" and no window with a web view to be showing. A second
 * call of _shownews must then show nothing.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import javafx.scene.web.WebView;
import javafx.stage.Window;

/**
 * The news of the start (servicemodul.ShowNews, Files/news.db): shown after the main page is
 * created; "Gelesen" stores the newest number in Show_News.udx, so the same news are not shown again.
 */
class SetupPageNewsTest {
	/**
	 * Searches every showing window for a node with the style class web-view, which JavaFX gives a
	 * WebView by default.
	 */
	static boolean newsShowing() throws Exception {
		return Fx.fx(() -> {
			for (Window w : Window.getWindows())
				if (w.isShowing() && w.getScene().getRoot().lookup(".web-view") != null)
					return true;
			return false;
		});
	}

	@Test
	void newsShownAtStartUntilMarkedRead() throws Exception {
		Fx.start();
		Fx.waitUntil(() -> {
			WebView v = (WebView) servicemodul._webview1.getObject();
			return v != null && v.getEngine().getDocument() != null
					&& v.getEngine().getDocument().getDocumentElement().getTextContent().contains("Willkommen bei UDXLog Win.");
		}, 15000);
		Fx.pressAny("Gelesen");
		Path udx = Fx.home.resolve("UDXLog_Win/Service/Show_News.udx");
		Fx.waitUntil(() -> Files.exists(udx), 5000);
		assertEquals("3", Files.readString(udx));
		assertFalse(newsShowing());

		Fx.run(() -> servicemodul._shownews(Fx.page()._root));
		// The pause gives a news window that would open time to appear before the check.
		Thread.sleep(500);
		assertFalse(newsShowing());
	}
}
