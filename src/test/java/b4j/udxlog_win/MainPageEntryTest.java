/*
 * Covers the typing helpers of the main page on one page p shared by every test. @BeforeEach
 * empties the text fields and resets band and mode, while setup flags and saved QSOs carry over
 * between tests. Key presses are fired as KEY_PRESSED events straight at a node, and styles are
 * read back as the node's inline CSS. Saves go through Save plus the OK of the saved dialog, and
 * results are read from the day's log file.
 */
package b4j.udxlog_win;

import static b4j.udxlog_win.MainPageQsoTest.dateTime;
import static b4j.udxlog_win.MainPageQsoTest.doubleClick;
import static b4j.udxlog_win.MainPageQsoTest.logFile;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The main page's entry jobs: call, worked before, summits, locator, band/mode/date/time, window and keys. */
class MainPageEntryTest {
	static b4xmainpage p;

	@BeforeAll
	static void start() throws Exception {
		Fx.start();
		p = Fx.page();
	}

	/** Empties the entry fields, as after a full clear. */
	@BeforeEach
	void emptyFields() throws Exception {
		Fx.run(() -> {
			// Only these six text fields are emptied; the report fields and the QSL choice keep
			// what earlier tests left.
			for (anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper t : new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper[] {
					p._lbl_call, p._lbl_vomberg, p._lbl_zumberg, p._lbl_locator_in, p._box_name, p._lbl_bemerkung })
				t.setText("");
			// Index 0 of band and mode, not a named value, so the start values depend on the list
			// order.
			p._spinner1.setSelectedIndex(0);
			p._spinner2.setSelectedIndex(0);
		});
	}

	static String style(Object view) throws Exception {
		return Fx.fx(() -> ((Node) view).getStyle());
	}

	static void key(Object view, KeyCode code) throws Exception {
		// Only a key-pressed event is fired, with empty character and text; no typed or released
		// event follows.
		Fx.run(() -> ((Node) view).fireEvent(new KeyEvent(KeyEvent.KEY_PRESSED, "", "", code, false, false, false, false)));
	}

	static Object focusOwner() throws Exception {
		return Fx.fx(() -> main._mainform.stage.getScene().getFocusOwner());
	}

	/** Saves the QSO in the fields through Save and the OK of the saved dialog. */
	static void save() throws Exception {
		Fx.run(() -> p._btn_save_click());
		Fx.press("Gespeichert", "OK");
	}

	@Test
	void callEntryRewritesSuggestsAutofillsAndSavesSeveralCalls() throws Exception {
		// Turns on name and QSL autofill and upper-casing of calls, and stores name, locator and
		// QSL for OE5XYZ before any typing.
		Fx.run(() -> {
			main._setuppage._varsetup3_autofill_namen = true;
			main._setuppage._varsetup3_autofill_qsl = true;
			main._setuppage._varsetup3_callup = true;
			p._take_loc.setChecked(true);
			service_zusatz_info._save_z_info("Name", "OE5XYZ", "Fritz");
			service_zusatz_info._save_z_info("Locator", "OE5XYZ", "JN78AB");
			service_zusatz_info._save_z_info("QSL", "OE5XYZ", "-");
		});
		// Waits until the QSL entry reads back as "-"; the lookups are reloaded only after that.
		Fx.waitUntil(() -> {
			try {
				return service_zusatz_info._get_z_info("QSL", "OE5XYZ").equals("-");
			} catch (Exception e) {
				return false;
			}
		}, 5000);
		Fx.run(() -> {
			service_zusatz_info._updatenamen("Name");
			service_zusatz_info._updatenamen("Locator");
			service_zusatz_info._updatenamen("QSL");
			// Typing "o" and then "oe5x" is upper-cased to OE5X and offers the stored OE5XYZ in
			// the list.
			p._lbl_call.setText("");
			p._lbl_call.setText("o");
			p._lbl_call.setText("oe5x");
		});
		assertEquals("OE5X", Fx.fx(() -> p._lbl_call.getText()));
		assertEquals("[OE5XYZ]", Fx.fx(() -> p._listview1.getItems().getObject().toString()));
		assertTrue(Fx.fx(() -> p._listview1.getVisible()));
		Fx.run(() -> {
			p._listview1.setSelectedIndex(0);
			p._listview1_click();
		});
		// Picking the suggestion fills the call and autofills name, locator and QSL choice; the
		// stored "-" shows as "- ; Nie".
		assertEquals("OE5XYZ|Fritz|JN78AB|- ; Nie", Fx.fx(() -> p._lbl_call.getText() + "|" + p._box_name.getText() + "|"
				+ p._lbl_locator_in.getText() + "|" + p._spn_qsl_s.getValue()));

		// A trailing # is replaced by /p.
		Fx.run(() -> p._lbl_call.setText(p._lbl_call.getText() + "#"));
		assertEquals("OE5XYZ/p", Fx.fx(() -> p._lbl_call.getText()));
		Fx.run(() -> {
			// A space after a prefix becomes a slash, so "EA8 " reads "EA8/".
			p._lbl_call.setText("EA8");
			p._lbl_call.setText("EA8 ");
		});
		assertEquals("EA8/", Fx.fx(() -> p._lbl_call.getText()));

		dateTime(p);
		Fx.run(() -> {
			p._lbl_call.setText("DL2XYZ");
			// After Add, the next letters start a second call, upper-cased, so the field holds
			// both calls separated by a semicolon.
			p._btn_add_call_click();
			p._lbl_call.setText(p._lbl_call.getText() + "d");
			p._lbl_call.setText(p._lbl_call.getText() + "k3qw");
			p._box_name.setText("");
			p._lbl_locator_in.setText("");
		});
		assertEquals("DL2XYZ;DK3QW", Fx.fx(() -> p._lbl_call.getText()));
		save();
		// Saving such a field writes one log row per call.
		assertEquals("[DK3QW, DL2XYZ]", Fx.rows(logFile(), "SELECT Call FROM log WHERE Call IN ('DL2XYZ','DK3QW') ORDER BY Call").toString());
		// The combined entry stays one row in log_MultiOP of the temporary save file.
		assertEquals("[DL2XYZ;DK3QW]", Fx.rows(Fx.home.resolve("Tmp_QSO_Save.db"), "SELECT Call FROM log_MultiOP").toString());
	}

	@Test
	void workedBeforeColoursTheCall() throws Exception {
		dateTime(p);
		Fx.run(() -> {
			p._spinner1.setSelectedIndex(0);
			p._lbl_call.setText("HB9ABC");
			p._lbl_zumberg.setText("HB/BE-001");
		});
		// Saves HB9ABC with a summit reference on the first band of the list.
		save();
		Fx.run(() -> {
			p._lbl_zumberg.setText("HB/BE-001");
			p._lbl_call.setText("");
			p._lbl_call.setText("HB9ABC");
		});
		// Same call, band and summit again gives red and bold, with the two style entries in
		// either order.
		assertTrue(style(p._lbl_call.getObject()).matches(".*-fx-text-fill: RED.*-fx-font-weight: bold.*|.*-fx-font-weight: bold.*-fx-text-fill: RED.*"),
				style(p._lbl_call.getObject()));
		Fx.run(() -> {
			p._spinner1.setSelectedIndex(p._spinner1.getItems().IndexOf("70cm"));
			p._lbl_call.setText("");
			p._lbl_call.setText("HB9ABC");
		});
		// The same call on 70cm is green instead.
		assertTrue(style(p._lbl_call.getObject()).contains("-fx-text-fill: GREEN"), style(p._lbl_call.getObject()));
		Fx.run(() -> {
			p._lbl_call.setText("");
			p._lbl_call.setText("HB9XYZ");
		});
		// A call not worked before gets normal weight.
		assertTrue(style(p._lbl_call.getObject()).contains("-fx-font-weight: normal"), style(p._lbl_call.getObject()));
	}

	@Test
	void summitFieldsCompleteSuggestAutofillAndCount() throws Exception {
		Fx.run(() -> {
			p._lbl_vomberg.setText("");
			// "DM" followed by a space completes to "DM/" and lists that prefix's four references.
			p._lbl_vomberg.setText("DM");
			p._lbl_vomberg.setText("DM ");
		});
		assertEquals("DM/", Fx.fx(() -> p._lbl_vomberg.getText()));
		assertEquals("[DM/BW-001, DM/BW-002, DM/BM-001, DM/SX-001]", Fx.fx(() -> p._listview_vberg.getItems().getObject().toString()));
		Fx.run(() -> {
			// The same rule for a region: "DM/BW " becomes "DM/BW-".
			p._lbl_vomberg.setText("DM/BW");
			p._lbl_vomberg.setText("DM/BW ");
		});
		assertEquals("DM/BW-", Fx.fx(() -> p._lbl_vomberg.getText()));
		Fx.run(() -> {
			// Index 1 of the list is DM/BW-002; the click writes it into the field and hides the
			// list.
			p._listview_vberg.setSelectedIndex(1);
			p._listview_vberg_click();
		});
		Fx.waitUntil(() -> !p._listview_vberg.getVisible(), 3000);
		assertEquals("DM/BW-002", Fx.fx(() -> p._lbl_vomberg.getText()));

		dateTime(p);
		Fx.run(() -> {
			// Enables filling the summit field from earlier QSOs, both in the variable and in its
			// check box.
			main._setuppage._varsetup3_fillzumberg = true;
			main._setuppage._chk_setup3_fillzumberg.setChecked(true);
			p._spinner1.setSelectedIndex(0);
			p._lbl_call.setText("S51AB");
			p._lbl_zumberg.setText("OE/ST-001");
		});
		save();
		// With the summit field empty, picking S51AB from the suggestions finds the QSO saved to
		// that summit and asks what to take over.
		Fx.run(() -> {
			p._lbl_zumberg.setText("");
			p._lbl_call.setText("S51");
			p._listview1.setSelectedIndex(0);
			p._listview1_click();
		});
		// The answer "Band, Call, QTH" restores the summit and sets the band as well.
		Fx.press("zum Berg gefunden", "Band, Call, QTH");
		Fx.waitUntil(() -> p._lbl_zumberg.getText().equals("OE/ST-001"), 5000);
		assertEquals("70cm", Fx.fx(() -> p._spinner1.getValue()));

		// A double click on the summit's log label lists the QSOs worked to that summit.
		doubleClick(p._lbl_log_zum.getObject());
		String m = Fx.text("Gearbeitet zum Berg");
		assertTrue(m.contains("OE/ST-001"), m);
	}

	@Test
	void locatorShowsDistanceAndChecksTheSummit() throws Exception {
		Fx.run(() -> {
			// The setup position is the start point of every distance.
			main._setuppage._box_setup_lat.setText("48.1458");
			main._setuppage._box_setup_lon.setText("11.625");
			p._lbl_zumberg.setText("DM/SX-001");
			// The five-character step comes first, as a user would type it; the full JO60LK gives
			// a white background, JO60LA a yellow one.
			p._lbl_locator_in.setText("JO60L");
			p._lbl_locator_in.setText("JO60LK");
		});
		assertTrue(style(p._lbl_locator_in.getObject()).contains("rgba(255,255,255"), style(p._lbl_locator_in.getObject()));
		Fx.run(() -> p._lbl_locator_in.setText("JO60LA"));
		assertTrue(style(p._lbl_locator_in.getObject()).contains("rgba(255,255,0"), style(p._lbl_locator_in.getObject()));

		// from JN58TD (the setup's position) to the north-north-east and to the west-south-west
		assertEquals("272.8km, 20°", dist("jo60lk"));
		// The lower-case input was upper-cased in the field.
		assertEquals("JO60LK", Fx.fx(() -> p._lbl_locator_in.getText()));
		assertEquals("268.2km, 265°", dist("JN47AV"));
	}

	/** Types the locator and returns the distance label. */
	static String dist(String locator) throws Exception {
		// a reference look-up of an earlier step may still come back and clear the label: type again then
		String dist = "";
		// Retries up to 10 times, 200 ms apart, until the label reads like "<number>km,
		// <degrees>°". After the last try the label is returned as it is, so a failing assert
		// shows it.
		for (int i = 0; i < 10 && !dist.matches("[\\d.,]+km, \\d+°"); i++) {
			Fx.run(() -> {
				// Emptying the summit field on each try keeps the summit look-up out of the
				// result.
				p._lbl_zumberg.setText("");
				p._lbl_locator_in.setText("");
				p._lbl_locator_in.setText(locator);
			});
			Thread.sleep(200);
			dist = Fx.fx(() -> p._lbl_dist.getText());
		}
		return dist;
	}

	@Test
	void alwaysOnTopKeysAndClosingSaveTheWindow() throws Exception {
		// Always-on-top applies to the stage and is stored as "1" under OnTop in the OSM settings.
		Fx.run(() -> ((CheckBox) p._chk_alwaysontop.getObject()).setSelected(true));
		assertTrue(Fx.fx(() -> main._mainform.stage.isAlwaysOnTop()));
		assertEquals("1", Fx.fx(() -> String.valueOf(main._setuppage._kvs._osm_key.Get("OnTop"))));

		Fx.run(() -> {
			p._lbl_call.setText("DL1ABC");
			p._lbl_send.setText("57");
			p._lbl_bemerkung.setText("abc");
			p._lbl_call.RequestFocus();
		});
		// Escape in the send field resets the report to 59 and leaves the call.
		key(p._lbl_send.getObject(), KeyCode.ESCAPE);
		assertEquals("59|DL1ABC", Fx.fx(() -> p._lbl_send.getText() + "|" + p._lbl_call.getText()));
		Thread.sleep(800);
		// Escape in the call field clears the call first and keeps the remark; the next Escape
		// clears the remark too.
		key(p._lbl_call.getObject(), KeyCode.ESCAPE);
		assertEquals("|abc", Fx.fx(() -> p._lbl_call.getText() + "|" + p._lbl_bemerkung.getText()));
		key(p._lbl_call.getObject(), KeyCode.ESCAPE);
		assertEquals("", Fx.fx(() -> p._lbl_bemerkung.getText()));

		// Tab from the call skips straight to the summit field.
		key(p._lbl_call.getObject(), KeyCode.TAB);
		assertEquals(p._lbl_zumberg.getObject(), focusOwner());
		Fx.run(() -> {
			p._lbl_call.setText("");
			p._lbl_call.setText("DL1A");
		});
		// Down moves focus into the suggestion list; Enter there takes DL1ABC and returns focus to
		// the summit field.
		key(p._lbl_call.getObject(), KeyCode.DOWN);
		assertEquals(p._listview1.getObject(), focusOwner());
		Fx.run(() -> p._listview1.setSelectedIndex(0));
		key(p._listview1.getObject(), KeyCode.ENTER);
		assertEquals("DL1ABC", Fx.fx(() -> p._lbl_call.getText()));
		assertEquals(p._lbl_zumberg.getObject(), focusOwner());

		// The close request writes the window position file into the starter's service folder.
		Fx.run(() -> p._b4xpage_closerequest());
		String pos = new String(Files.readAllBytes(Path.of(Fx.fx(() -> starter._pfad_service).replace("\\", "/"), "WindowPos.udx")));
		assertTrue(pos.contains("mainpage_left="), pos);
	}
}
