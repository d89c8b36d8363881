/*
 * Checks the main page's band chooser and input helpers in one test on one page. A double click on
 * _label8 opens the "Bänder" list. The setup's Band_ keys decide which bands a clear puts into
 * both the main and the edit spinners, and choosing QRG switches the field to a frequency. The
 * date and time fields add their separators as the user types.
 */
package b4j.udxlog_win;

import static b4j.udxlog_win.MainPageQsoTest.doubleClick;
import static b4j.udxlog_win.MainPageEntryTest.style;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.control.CheckBox;

import org.junit.jupiter.api.Test;

/** The main page's band and QRG chooser, the band list from the setup, mode reports and the date/time helpers. */
class MainPageBandTest {
	@Test
	void bandModeDateAndTimeHelpers() throws Exception {
		Fx.start();
		b4xmainpage p = Fx.page();
		doubleClick(p._label8.getObject());
		Fx.pick("Bänder", "6m");
		Fx.waitUntil(() -> "6m".equals(p._spinner1.getValue()), 5000);
		assertEquals(javafx.scene.paint.Color.GRAY, Fx.fx(() -> ((javafx.scene.control.Label) p._lbl_band_col.getObject()).getTextFill()));
		Fx.run(() -> {
			// keySet().toArray() copies the keys, so Put writes the map while no live key view is
			// being walked; only 6m and 2m get "1".
			for (Object k : main._setuppage._kvs._setupkey.getObject().keySet().toArray())
				if (k.toString().startsWith("Band_"))
					main._setuppage._kvs._setupkey.Put(k, k.equals("Band_6m") || k.equals("Band_2m") ? "1" : "0");
			// A clear with _varclearround set to 1 reloads both band lists from these keys, as the
			// next two asserts show.
			p._varclearround = 1;
			p._btn_clear_click();
		});
		assertEquals("[2m, 6m]", Fx.fx(() -> p._spinner1.getItems().getObject().toString()));
		assertEquals("[2m, 6m]", Fx.fx(() -> main._page_logedit._spinner1_e.getItems().getObject().toString()));
		doubleClick(p._label8.getObject());
		Fx.pick("Bänder", "QRG");
		Fx.waitUntil(() -> p._lbl_qrg.getVisible(), 5000);
		assertEquals("QRG", Fx.fx(() -> p._label8.getText()));

		Fx.run(() -> p._spinner2.setSelectedIndex(p._spinner2.getItems().IndexOf("CW")));
		// CW gives three-digit reports, 599, in both report fields.
		assertEquals("599|599", Fx.fx(() -> p._lbl_send.getText() + "|" + p._lbl_recive.getText()));

		Fx.run(() -> {
			// Emptying first makes "7" a fresh entry; a single hour digit becomes "07:".
			p._lbl_zeit.setText("");
			p._lbl_zeit.setText("7");
		});
		assertEquals("07:", Fx.fx(() -> p._lbl_zeit.getText()));
		Fx.run(() -> {
			// Each setText is one typing step: two day digits give "15.", and two month digits
			// after that add the second dot.
			p._lbl_datum.setText("");
			p._lbl_datum.setText("1");
			p._lbl_datum.setText("15");
		});
		assertEquals("15.", Fx.fx(() -> p._lbl_datum.getText()));
		Fx.run(() -> {
			p._lbl_datum.setText("15.1");
			p._lbl_datum.setText("15.12");
		});
		assertEquals("15.12.", Fx.fx(() -> p._lbl_datum.getText()));
		Fx.run(() -> {
			// Checking and then unchecking the button leaves it styled red.
			CheckBox c = (CheckBox) p._btn_updatetime.getObject();
			c.setSelected(true);
			c.setSelected(false);
		});
		assertTrue(style(p._btn_updatetime.getObject()).contains("RED"), style(p._btn_updatetime.getObject()));
	}

}
