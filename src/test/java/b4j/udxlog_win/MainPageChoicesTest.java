/*
 * Runs several main-page scenarios against one page p, shared by all tests and started once in
 * @BeforeAll. Each test therefore sets up the fields it relies on instead of expecting a fresh
 * page. Side data such as QSL info is written through the app's own services and polled until it
 * reads back. Saves are followed by answering the dialogs they open with Fx.press.
 */
package b4j.udxlog_win;

import static b4j.udxlog_win.MainPageEntryTest.key;
import static b4j.udxlog_win.MainPageEntryTest.style;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import javafx.scene.input.KeyCode;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;


/**
 * The main page's choices: the user's own QSL choice against the autofill, the log file of an
 * entered date, the date/time checks on leaving the fields, Enter in the summit lists, and a date
 * format changed in the setup.
 */
class MainPageChoicesTest {
	static b4xmainpage p;

	@BeforeAll
	static void start() throws Exception {
		Fx.start();
		p = Fx.page();
	}

	@Test
	void ownQslChoiceOutlastsTheAutofillUntilClear() throws Exception {
		Fx.run(() -> {
			main._setuppage._varsetup3_autofill_qsl = true;
			service_zusatz_info._save_z_info("QSL", "OE7QSL", "-");
		});
		// Polls until the stored QSL value reads back; an exception while reading counts as not
		// stored yet.
		Fx.waitUntil(() -> {
			try {
				return service_zusatz_info._get_z_info("QSL", "OE7QSL").equals("-");
			} catch (Exception e) {
				return false;
			}
		}, 5000);
		Fx.run(() -> {
			// Reloads the QSL lookup so the new entry is used. The call is emptied before the QSL
			// is picked, so setting the call afterwards is what runs the autofill.
			service_zusatz_info._updatenamen("QSL");
			p._lbl_call.setText("");
			p._spn_qsl_s.setSelectedIndex(p._spn_qsl_s.getItems().IndexOf("Y ; Gesendet"));
			p._lbl_call.setText("OE7QSL");
		});
		// The user's choice, made before the call was typed, wins over the stored "-".
		assertEquals("Y ; Gesendet", Fx.fx(() -> p._spn_qsl_s.getValue()));
		Fx.run(() -> {
			// A clear with round 0 forgets that choice, so the same call now takes the autofilled
			// value.
			p._varclearround = 0;
			p._btn_clear_click();
			p._lbl_call.setText("OE7QSL");
		});
		assertEquals("- ; Nie", Fx.fx(() -> p._spn_qsl_s.getValue()));
	}

	@Test
	void dateOfAnotherFileAsksAndSavesIntoThatFile() throws Exception {
		// Asks the app for the file name of the entered date, so the expected file need not be
		// spelled out here.
		String file = Fx.fx(() -> servicemodul._gendateiname2(b4j.example.dateutils._setdate(2020, 1, 15)));
		Fx.run(() -> {
			p._lbl_datum.setText("15.01.2020");
			p._lbl_zeit.setText("10:00");
			p._lbl_call.setText("DL1OLD");
			p._btn_save_click();
		});
		// Saving a date other than today's asks which log file to use; the button labelled with
		// that file name is pressed.
		Fx.press("Logdatei", file);
		Fx.press("Gespeichert", "OK");
		String logs = Fx.fx(() -> main._setuppage._varlogpfad).replace("\\", "/");
		// That file holds exactly the one new row.
		assertEquals("[20200115|DL1OLD]", Fx.rows(Path.of(logs, file), "SELECT Datum, Call FROM log").toString());
	}

	@Test
	void badDateAndTimeTurnRedOnLeavingAndEnterInTheSummitListsMovesOn() throws Exception {
		// The window must have focus, or the focus moves below fire no focus-lost checks.
		Fx.run(() -> main._mainform.stage.requestFocus());
		Fx.waitUntil(() -> main._mainform.stage.isFocused(), 3000);
		// Day 32, month 13 and hour 25 are out of range; moving on to the next field is what runs
		// each check.
		Fx.run(() -> {
			p._lbl_datum.RequestFocus();
			p._lbl_datum.setText("32.13.2020");
			p._lbl_zeit.RequestFocus();
			p._lbl_zeit.setText("25:61");
			p._lbl_call.RequestFocus();
		});
		assertTrue(style(p._lbl_datum.getObject()).contains("-fx-background-color: RED"), style(p._lbl_datum.getObject()));
		assertTrue(style(p._lbl_zeit.getObject()).contains("-fx-background-color: rgba(255,0,0"), style(p._lbl_zeit.getObject()));

		Fx.run(() -> {
			p._lbl_vomberg.setText("");
			p._lbl_vomberg.setText("DM");
			p._listview_vberg.setSelectedIndex(0);
		});
		// Enter on a selected summit puts its reference in the field and moves focus to the call
		// field; in the other list it moves focus to Save.
		key(p._listview_vberg.getObject(), KeyCode.ENTER);
		Fx.waitUntil(() -> p._lbl_vomberg.getText().equals("DM/BW-001"), 3000);
		assertEquals(p._lbl_call.getObject(), Fx.fx(() -> main._mainform.stage.getScene().getFocusOwner()));
		Fx.run(() -> {
			p._lbl_zumberg.setText("");
			p._lbl_zumberg.setText("DM");
			p._listview_zberg.setSelectedIndex(1);
		});
		key(p._listview_zberg.getObject(), KeyCode.ENTER);
		Fx.waitUntil(() -> p._lbl_zumberg.getText().equals("DM/BW-002"), 3000);
		assertEquals(p._btn_save.getObject(), Fx.fx(() -> main._mainform.stage.getScene().getFocusOwner()));
	}
}
