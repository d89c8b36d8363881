/*
 * Presses Info through the main page's layout and checks that the info page is on top, showing the
 * program text and the summit list's version from starter.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Info from the main page's Info button: the page shows the program info and the summit list's version. */
class InfoTest {
	@Test
	void infoPageShowsItsLabels() throws Exception {
		Fx.start();
		// btn_Info has no field in the page: the button of the layout itself is pressed
		Fx.run(() -> ((javafx.scene.control.Button) ((javafx.scene.Parent) Fx.page()._root.getObject()).lookup("#btn_Info")).fire());
		assertEquals("info page", Fx.fx(() -> b4xpages._getmanager()._gettoppage().Id));
		// The label has to show exactly starter._vers_bergliste, read on the FX thread like the
		// label itself.
		assertEquals(Fx.fx(() -> starter._vers_bergliste), Fx.fx(() -> main._page_info._lbl_vers_berg.getText()));
		assertTrue(Fx.fx(() -> main._page_info._lbl_vers_berg.getText()).startsWith("Bergliste, Vers. "));
		assertEquals("UDXLog Win: Logbuch für Funkverbindungen.", Fx.fx(() -> main._page_info._lbl_info.getText()));
	}
}
