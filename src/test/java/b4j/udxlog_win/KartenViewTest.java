/*
 * Writes files into the Karten folder under the temp home, opens the map list and checks that only
 * the Summits_ files appear. It then selects one and waits for the web view to show its body.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import javafx.scene.control.Button;

/** Map files from the main page's Karten button: the map export's files are listed, and the chosen one is shown in the web view. */
class KartenViewTest {
	@Test
	void mapFilesListedAndShown() throws Exception {
		Fx.start();
		Path karten = Fx.home.resolve("UDXLog_Win").resolve("Karten");
		// The Karten folder already exists after Fx.start, since Files.writeString creates no
		// folders.
		Files.writeString(karten.resolve("Summits_Worked.htm"), "<html><body>Gearbeitet</body></html>");
		Files.writeString(karten.resolve("Summits_Activated_20240501_100000.htm"), "<html><body>Aktiviert</body></html>");
		Files.writeString(karten.resolve("Statistik.db"), "");
		Files.writeString(karten.resolve("Notiz.htm"), "");
		Fx.run(() -> ((Button) Fx.page()._btn_call_karten_view.getObject()).fire());
		kartenview_page k = main._page_kartenview;
		// Statistik.db and Notiz.htm are left out, and the two map files appear with Activated
		// first.
		assertEquals(java.util.List.of("Summits_Activated_20240501_100000.htm", "Summits_Worked.htm"),
				Fx.fx(() -> new java.util.ArrayList<Object>(k._listview_karten.getObject().getItems())));
		// Index 1 in that order is Summits_Worked.htm, whose body text is "Gearbeitet".
		Fx.run(() -> k._listview_karten.setSelectedIndex(1));
		Fx.waitUntil(() -> {
			Object t = k._webview_karten.getObject().getEngine().executeScript("document.body ? document.body.textContent : ''");
			return "Gearbeitet".equals(t);
		}, 10000);
	}
}
