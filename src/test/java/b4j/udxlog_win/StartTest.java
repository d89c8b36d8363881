/*
 * Checks the program after start: the main form is showing with the version in its title, the main
 * page is on top, and the band spinner is filled from the setup page's _bands. The test also
 * checks that the clock label ticks. It clears the label after the first HH:mm value and waits for
 * a new one, which shows the clock keeps refreshing rather than setting the text once.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The program's start, through main, reaches the main page with its views bound and the clock running. */
class StartTest {
	@Test
	void startShowsMainPageWithTicking() throws Exception {
		Fx.start();
		b4xmainpage p = Fx.page();
		assertTrue(Fx.fx(() -> main._mainform.stage.isShowing()));
		assertTrue(Fx.fx(() -> main._mainform.getTitle().contains(main._varversion)));
		assertEquals("mainpage", Fx.fx(() -> b4xpages._getmanager()._gettoppage().Id));
		assertEquals(java.util.List.of(main._setuppage._bands), Fx.fx(() -> p._spinner1.getItems().getObject()));
		Fx.run(() -> ((javafx.scene.control.CheckBox) p._btn_updatetime.getObject()).fire());
		Fx.waitUntil(() -> p._lbl_zeit.getText().matches("\\d\\d:\\d\\d"), 5000);
		Fx.run(() -> p._lbl_zeit.setText(""));
		Fx.waitUntil(() -> p._lbl_zeit.getText().matches("\\d\\d:\\d\\d"), 3000);
	}
}
