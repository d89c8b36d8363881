/*
 * Exercises saving and clearing on one main page p shared by the tests. dateTime fills date and
 * time from the clock, and logFile names the day's log so saved rows can be checked with SQL.
 * doubleClick posts a synthetic double click for later, so a handler that opens a modal list does
 * not block the caller; Fx.pick or Fx.press then answers that list.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javafx.event.ActionEvent;
import javafx.scene.Node;
import javafx.scene.control.TextField;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The main page's QSO jobs: save with its checks, the harmless mistake, clear in rounds and the shadow list. */
class MainPageQsoTest {
	static b4xmainpage p;

	@BeforeAll
	static void start() throws Exception {
		Fx.start();
		p = Fx.page();
	}

	/** Today's UTC date as the date field shows it, and a time a minute ago (UTC). */
	static void dateTime(b4xmainpage p) throws Exception {
		// Both formats are pinned to UTC, and the time is taken one minute back from now.
		SimpleDateFormat d = new SimpleDateFormat("dd.MM.yyyy"), t = new SimpleDateFormat("HH:mm");
		d.setTimeZone(TimeZone.getTimeZone("UTC"));
		t.setTimeZone(TimeZone.getTimeZone("UTC"));
		Date now = new Date(System.currentTimeMillis() - 60000);
		Fx.run(() -> {
			p._lbl_datum.setText(d.format(now));
			p._lbl_zeit.setText(t.format(now));
		});
	}

	static Path logFile() throws Exception {
		return Path.of(Fx.fx(() -> main._setuppage._varlogpfad).replace("\\", "/"), Fx.fx(() -> servicemodul._gendateiname()));
	}

	/** A double click on the node; run later, as the handler may open a modal list. */
	static void doubleClick(Object node) {
		// A primary-button click with a click count of 2, the primary button marked down.
		Fx.later(() -> ((Node) node).fireEvent(new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0,
				MouseButton.PRIMARY, 2, false, false, false, false, true, false, false, true, false, false, null)));
	}

	@Test
	void enterSavesRowWithCommentNameCallsAndContestSerial() throws Exception {
		Fx.run(() -> {
			// Turns on storing name, locator and QSL per call, and turns autoclear off.
			main._setuppage._varsetup3_save_namen = true;
			main._setuppage._varsetup3_save_locator = true;
			main._setuppage._varsetup3_save_qsl = true;
			main._setuppage._varsetup3_autoclear = false;
		});
		dateTime(p);
		Fx.run(() -> {
			p._lbl_call.setText("DK9NEW");
			// A five-digit send report, with 001 after the 59 as contest serial.
			p._lbl_send.setText("59001");
			p._lbl_bemerkung.setText("nice");
			p._lbl_locator_in.setText("JN58SA");
			p._box_name.setText("Hans");
			p._spn_qsl_s.setSelectedIndex(p._spn_qsl_s.getItems().IndexOf("C ; CBA"));
			((TextField) p._lbl_call.getObject()).fireEvent(new ActionEvent());
		});
		Fx.press("Gespeichert", "Clear");
		// Agreeing to contest mode after the clear raises the serial by one, 59001 to 59002.
		Fx.press("ContestMode?", "Ja");
		Fx.waitUntil(() -> p._lbl_send.getText().equals("59002"), 5000);
		assertEquals("", Fx.fx(() -> p._lbl_call.getText()));
		// Turns dd.MM.yyyy into yyyyMMdd, as the Datum column stores it.
		String date = Fx.fx(() -> {
			String[] s = p._lbl_datum.getText().split("\\.");
			return s[2] + s[1] + s[0];
		});
		// Joining the whole log expects this to be its only row. Remark, locator and name are
		// packed into Kommentar as tags with their lengths (nice 4, JN58SA 6, Hans 4), and only
		// the code C of "C ; CBA" is kept.
		assertEquals(date + "|DK9NEW|59001|2m|FM|<comment:4>nice<gridsquare:6>JN58SA<name:4>Hans|C",
				String.join(";", Fx.rows(logFile(), "SELECT Datum, Call, Send, Band, Mode, Kommentar, QSL_SND FROM log")));
		assertEquals("Hans", Fx.fx(() -> service_zusatz_info._get_z_info("Name", "DK9NEW")));
		assertEquals("JN58SA", Fx.fx(() -> service_zusatz_info._get_z_info("Locator", "DK9NEW")));
		assertEquals("C", Fx.fx(() -> service_zusatz_info._get_z_info("QSL", "DK9NEW")));
		Path calls = Path.of(Fx.fx(() -> starter._pfad_service).replace("\\", "/"), "calls.db");
		// One save gives the new call a counter of 1, and a saved QSO leaves no row in log_tmp.
		assertEquals("[1]", Fx.rows(calls, "SELECT Counter FROM Calls WHERE Call = 'DK9NEW'").toString());
		assertEquals("[]", Fx.rows(Fx.home.resolve("Tmp_QSO_Save.db"), "SELECT Call FROM log_tmp WHERE Call = 'DK9NEW'").toString());
	}

	@Test
	void shortCallAndBadDateAskFirstAndSaveNothing() throws Exception {
		dateTime(p);
		Fx.run(() -> {
			// Day 32, month 13 and a two-letter call each fail a check; both appear in one
			// question.
			p._lbl_datum.setText("32.13.2026");
			p._lbl_call.setText("AB");
			p._btn_save_click();
		});
		String m = Fx.text("QSO-Daten prüfen");
		assertTrue(m.contains("Datum ist falsch") && m.contains("Rufzeichen ist zu kurz"), m);
		Fx.press("QSO-Daten prüfen", "Nein");
		// Gives any save still running time to reach the file before the empty result is checked.
		Thread.sleep(300);
		assertEquals("[]", Fx.rows(logFile(), "SELECT Call FROM log WHERE Call = 'AB'").toString());
		assertEquals("AB", Fx.fx(() -> p._lbl_call.getText()));
	}

	@Test
	void clearInRoundsThenShadowListBringsTheQsoBack() throws Exception {
		dateTime(p);
		Fx.run(() -> {
			// In round 0 the first clear empties call and summit but keeps home summit and mode,
			// and keeps the QSO in log_tmp.
			p._varclearround = 0;
			p._lbl_call.setText("DL3CLR");
			p._lbl_vomberg.setText("DL/AL-001");
			p._lbl_zumberg.setText("DM/BW-001");
			p._spinner2.setSelectedIndex(p._spinner2.getItems().IndexOf("CW"));
			p._btn_clear_click();
		});
		assertEquals("||DL/AL-001|CW", Fx.fx(() -> p._lbl_call.getText() + "|" + p._lbl_zumberg.getText() + "|"
				+ p._lbl_vomberg.getText() + "|" + p._spinner2.getValue()));
		assertEquals("[DL3CLR|DM/BW-001|CW]", Fx.rows(Fx.home.resolve("Tmp_QSO_Save.db"), "SELECT Call, zumBerg, Mode FROM log_tmp").toString());
		// The second clear resets the mode to FM; the third empties the home summit.
		Fx.run(() -> p._btn_clear_click());
		assertEquals("FM|DL/AL-001", Fx.fx(() -> p._spinner2.getValue() + "|" + p._lbl_vomberg.getText()));
		Fx.run(() -> p._btn_clear_click());
		assertEquals("", Fx.fx(() -> p._lbl_vomberg.getText()));

		// The double click on _label4 opens the list of cleared QSOs; picking the entry restores
		// call, summit, home summit and mode.
		doubleClick(p._label4.getObject());
		Fx.pick("", "DL3CLR, 2m,CW, DM/BW-001");
		Fx.waitUntil(() -> p._lbl_call.getText().equals("DL3CLR"), 5000);
		assertEquals("DM/BW-001|DL/AL-001|CW", Fx.fx(() -> p._lbl_zumberg.getText() + "|" + p._lbl_vomberg.getText() + "|"
				+ p._spinner2.getValue()));
	}
}
