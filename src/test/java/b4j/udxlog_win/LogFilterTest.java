/*
 * Tests the filter page opened from the log view, reaching its lists through the window titled
 * "LogView-Filter". combo, helpBox and warning search the showing windows and must be called on
 * the FX thread, as the tests do inside Fx.fx, Fx.run or waitUntil. Each test writes today's log,
 * opens the log view, waits for its table, then opens the filter and drives its lists, buttons and
 * boxes. After each apply it checks the log view's table, starter._varfilter and the info label.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import javafx.scene.control.ComboBox;
import javafx.scene.layout.Pane;

/** Log filter page, opened from the log view: cascading lists, apply, values from the main page, clear, help, cancel. */
class LogFilterTest {
	/** The drop-down of the filter page's b4xcombobox with this id, null without the page (call on the FX thread). */
	@SuppressWarnings("unchecked")
	static ComboBox<String> combo(String id) {
		javafx.stage.Stage s = Fx.stage("LogView-Filter");
		// The element with the id is taken as a Pane whose first child is the drop-down. Without
		// the window the result is null, which the waits use to tell that the page is not open
		// yet.
		return s == null ? null : (ComboBox<String>) ((Pane) s.getScene().getRoot().lookup("#" + id)).getChildren().get(0);
	}

	/** A window opened since `before` that shows the summit-to-summit help (call on the FX thread). */
	static javafx.stage.Window helpBox(java.util.List<javafx.stage.Window> before) {
		// Windows open before are skipped, so an earlier window with a web view is not mistaken
		// for the help box. The script returns the body's text, or an empty string while the page
		// has no body yet.
		for (javafx.stage.Window w : javafx.stage.Window.getWindows())
			if (w.isShowing() && !before.contains(w))
				for (javafx.scene.Node n : w.getScene().getRoot().lookupAll(".web-view"))
					if (String.valueOf(((javafx.scene.web.WebView) n).getEngine().executeScript("document.body ? document.body.innerText : ''"))
							.contains("Berg-zu-Berg-Filter"))
						return w;
		return null;
	}

	/** The showing box with the date change's warning, or null (call on the FX thread). */
	static javafx.stage.Window warning() {
		// The box is found by its label text, since it is looked up without a title.
		for (javafx.stage.Window w : javafx.stage.Window.getWindows())
			if (w.isShowing() && w.getScene().getRoot().lookupAll(".label").stream()
					.anyMatch(l -> "Filter werden zurück gesetzt".equals(((javafx.scene.control.Label) l).getText())))
				return w;
		return null;
	}

	@Test
	void filterNarrowsListsAndTheLogView() throws Exception {
		Fx.start();
		// QSL_RCV is set on DL2XYZ's QSO only, so the later QSL filter has exactly one row to
		// keep.
		Fx.sql(LogViewTest.writeTodaysLog(), "UPDATE log SET QSL_RCV = '20240101' WHERE Call = 'DL2XYZ'");
		Fx.run(() -> Fx.page()._btn_call_logview_click());
		LogViewTest.waitTable("DL1ABC");
		Fx.run(() -> main._page_logview._btn_filter.getObject().fire());
		// The wait needs DL2XYZ in the call list before it can be selected.
		Fx.waitUntil(() -> combo("spn_call") != null && combo("spn_call").getItems().contains("DL2XYZ"), 5000);
		// the user picks a call: the other lists only keep that call's values
		Fx.run(() -> combo("spn_call").getSelectionModel().select("DL2XYZ"));
		// After DL2XYZ is picked, the mode list holds SSB but no FM.
		assertFalse(Fx.fx(() -> combo("spn_mode").getItems().contains("FM")));
		assertTrue(Fx.fx(() -> combo("spn_mode").getItems().contains("SSB")));
		Fx.run(() -> main._page_logfilter._btn_anwenden.getObject().fire());
		String t = LogViewTest.waitTable("DL2XYZ");
		assertFalse(t.contains("DL1ABC"));
		// The info label ends with the number of QSOs shown, 1 for DL2XYZ.
		assertTrue(Fx.fx(() -> main._page_logview._lbl_logview_info.getText()).endsWith(": 1 QSO"));
		// summit of the main page, summit-to-summit from the layout's list
		Fx.run(() -> {
			Fx.page()._lbl_vomberg.setText("DM/BW-001");
			// Clear empties the earlier choices, and btn_ed_actberg then takes the summit from the
			// main page's label.
			main._page_logfilter._btn_clearfilter.getObject().fire();
			main._page_logfilter._btn_ed_actberg.getObject().fire();
		});
		assertEquals("DM/BW-001", Fx.fx(() -> combo("spn_vomberg").getValue()));
		// Index 1 of the summit-to-summit list makes the filter require non-empty vomberg and
		// zumBerg; three QSOs of the log meet that.
		Fx.run(() -> combo("spn_bzb_filter").getSelectionModel().select(1));
		Fx.run(() -> main._page_logfilter._btn_anwenden.getObject().fire());
		t = LogViewTest.waitTable("DL4RRR");
		assertTrue(Fx.fx(() -> starter._varfilter).startsWith("(vomberg <>'' AND zumBerg <>''"));
		assertFalse(t.contains("DL2XYZ"));
		assertTrue(Fx.fx(() -> main._page_logview._lbl_logview_info.getText()).endsWith(": 3 QSO"));
		// QSL received alone: only the confirmed QSO
		Fx.run(() -> {
			main._page_logfilter._btn_clearfilter.getObject().fire();
			main._page_logfilter._chk_flt_qsl_rcvd.setChecked(true);
			main._page_logfilter._btn_anwenden.getObject().fire();
		});
		t = LogViewTest.waitTable("DL2XYZ");
		assertFalse(t.contains("DL1ABC"));
		// Unchecked again so the box does not carry into the next steps.
		Fx.run(() -> main._page_logfilter._chk_flt_qsl_rcvd.setChecked(false));
		// the date of the main page
		Fx.run(() -> {
			// The main page's date label gets today's date in servicemodul's format, and
			// btn_ed_today copies it into the date list.
			Fx.page()._lbl_datum.setText(servicemodul._datumformatieren(LogViewTest.today()));
			main._page_logfilter._btn_ed_today.getObject().fire();
		});
		assertEquals(servicemodul._datumformatieren(LogViewTest.today()), Fx.fx(() -> combo("spn_datum").getValue()));
		// help boxes, then cancel closes the page
		Fx.run(() -> main._page_logfilter._btn_gma_upload_hlp.getObject().fire());
		assertTrue(Fx.message("Berg zu Berg", "OK").startsWith("GMA-Export:"));
		// The windows open before the help button is pressed, for helpBox to compare against.
		java.util.List<javafx.stage.Window> before = Fx.fx(() -> new java.util.ArrayList<javafx.stage.Window>(javafx.stage.Window.getWindows()));
		Fx.run(() -> main._page_logfilter._btn_bzb_filter_hlp.getObject().fire());
		Fx.waitUntil(() -> helpBox(before) != null, 5000);
		// The help box closes with its "o.K." button.
		Fx.run(() -> Fx.find(helpBox(before).getScene().getRoot(), "o.K.").fire());
		Fx.waitUntil(() -> helpBox(before) == null, 5000);
		Fx.run(() -> main._page_logfilter._btn_cancel.getObject().fire());
		assertEquals(null, Fx.window("LogView-Filter"));
		// the page's place is kept under its id, which the start restores with "logfilter"
		assertTrue(anywheresoftware.b4a.keywords.Common.File.ReadMap(starter._pfad_service, "WindowPos.udx")
				.ContainsKey("logfilter_left"));
	}

	@Test
	void anotherDateResetsTheOtherChoices() throws Exception {
		Fx.start();
		LogViewTest.writeTodaysLog();
		Fx.run(() -> Fx.page()._btn_call_logview_click());
		LogViewTest.waitTable("DL1ABC");
		Fx.run(() -> main._page_logview._btn_filter.getObject().fire());
		Fx.waitUntil(() -> combo("spn_call") != null, 5000);
		Fx.run(() -> {
			main._page_logfilter._btn_clearfilter.getObject().fire();
			// Index 1 of the GMA upload list is picked before the date, to check that it survives
			// the reset.
			combo("spn_gma_upload").getSelectionModel().select(1);
		});
		// the user picks the old day: the warning, then the lists of that day only, the GMA choice kept
		Fx.run(() -> combo("spn_datum").getSelectionModel().select(servicemodul._datumformatieren("20200101")));
		Fx.waitUntil(() -> warning() != null, 5000);
		// The warning is confirmed with its first node that has the .button style class.
		Fx.run(() -> ((javafx.scene.control.Button) warning().getScene().getRoot().lookup(".button")).fire());
		// After the date change the call list holds only that day's calls: DL5SSS but not DL1ABC.
		Fx.waitUntil(() -> combo("spn_call").getItems().contains("DL5SSS"), 5000);
		assertFalse(Fx.fx(() -> combo("spn_call").getItems().contains("DL1ABC")));
		assertEquals(1, (int) Fx.fx(() -> combo("spn_gma_upload").getSelectionModel().getSelectedIndex()));
		Fx.run(() -> main._page_logfilter._btn_anwenden.getObject().fire());
		String t = LogViewTest.waitTable("DL5SSS");
		assertFalse(t.contains("DL1ABC"));
	}
}
