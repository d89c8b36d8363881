/*
 * Tests the log check with a day's log built on LogViewTest's rows. start adds a load listener to
 * the log view's web engine and opens the check. walk then treats each finished load as one hit:
 * it records starter._varfilter for it and presses next or abort, until the "Doppelte QSOs"
 * summary appears. The counter loads is shared by all tests in the class, and walk only looks at
 * whether it rose.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

import javafx.concurrent.Worker;

/** Log check (main page's Logcheck): each hit in the log view with next/abort, the summary. */
class LogCheckTest {
	/**
	 * Each start adds a listener to the same engine, so after several tests one load raises the
	 * count by more than one; walk only compares it with the last value.
	 */
	static final AtomicInteger loads = new AtomicInteger();

	/** The day's log: the view's rows plus a second pair of equal QSOs and a QSO without call. */
	static void writeLog() throws Exception {
		String d = LogViewTest.today();
		List<String[]> r = new ArrayList<String[]>(Arrays.asList(LogViewTest.rows()));
		// Adds two equal QSOs with DL6DUP and one QSO without a call to the view's rows.
		r.add(new String[] { d, "11:00", "DL6DUP", "59", "59", "2m", "CW", "DM/BW-003", "", "" });
		r.add(new String[] { d, "11:02", "DL6DUP", "59", "59", "2m", "CW", "DM/BW-003", "", "" });
		r.add(new String[] { d, "11:10", "", "59", "59", "2m", "FM", "DM/BW-003", "", "" });
		// Written under the day's file name in the setup page's log folder, so "Aktuelle Datei"
		// checks this log.
		LogViewTest.writeLog(main._setuppage._varlogpfad, servicemodul._gendateiname(), r.toArray(new String[0][]));
	}

	/** Starts the check of the day's log. */
	static void start() throws Exception {
		Fx.start();
		Fx.run(() -> LogViewTest.engine().getLoadWorker().stateProperty().addListener((o, a, b) -> {
			if (b == Worker.State.SUCCEEDED)
				loads.incrementAndGet();
		}));
		Fx.run(() -> Fx.page()._btn_logcheck_click());
		Fx.press("Log prüfen", "Aktuelle Datei");
	}

	/** Walks the hits: the filter of each one shown; stops after `stop` hits with abort. */
	static List<String> walk(int stop) throws Exception {
		List<String> seen = new ArrayList<String>();
		int done = loads.get();
		// The loop ends as soon as the summary box is showing.
		while (Fx.window("Doppelte QSOs") == null) {
			final int d = done;
			Fx.waitUntil(() -> loads.get() > d || Fx.stage("Doppelte QSOs") != null, 10000);
			// The wait also ends on the summary; with no new load in that case there is no further
			// hit to record.
			if (loads.get() == d)
				break;
			done = loads.get();
			Thread.sleep(300);
			seen.add(Fx.fx(() -> starter._varfilter));
			// stop -1 never equals a size, so walk(-1) goes through all hits, while walk(1)
			// records one hit and presses abort.
			boolean abort = seen.size() == stop;
			Fx.run(() -> (abort ? main._page_logview._btn_dups_abbruch : main._page_logview._btn_dups_weiter)
					.getObject().fire());
			if (abort)
				break;
		}
		return seen;
	}

	@Test
	void everyHitIsShownOnceThenTheSummary() throws Exception {
		Fx.start();
		writeLog();
		start();
		List<String> seen = walk(-1);
		String sum = Fx.message("Doppelte QSOs", "OK");
		assertTrue(seen.get(0).contains("Call LIKE 'DL1ABC'"));
		assertTrue(seen.get(1).contains("Call LIKE 'DL6DUP'"));
		assertTrue(seen.get(2).contains("Zeit = '10:20'"));
		assertTrue(seen.get(3).contains("Zeit = '11:10'"));
		assertTrue(seen.get(4).contains("Call LIKE 'DL4RRR'"));
		// Seven hits: DL1ABC and DL6DUP come up a second time after DL4RRR.
		assertEquals(7, seen.size());
		assertTrue(seen.get(5).contains("Call LIKE 'DL1ABC'"));
		assertTrue(seen.get(6).contains("Call LIKE 'DL6DUP'"));
		assertTrue(sum.startsWith("Doppelte QSOs entfernt in:"));
		assertTrue(sum.contains(servicemodul._gendateiname()));
		// After the summary is closed, the log view closes too.
		Fx.waitUntil(() -> Fx.stage("LogView") == null, 5000);
	}

	@Test
	void aLogWhoseOnlyHitIsAReferenceGroupShowsIt() throws Exception {
		Fx.start();
		String d = LogViewTest.today();
		// the same summit written once with a trailing blank: no duplicate by text, but by reference
		LogViewTest.writeLog(main._setuppage._varlogpfad, servicemodul._gendateiname(), new String[][] {
				{ d, "12:00", "DL7REF", "59", "59", "2m", "FM", "DM/BW-001", "", "" },
				{ d, "12:05", "DL7REF", "59", "59", "2m", "FM", "DM/BW-001 ", "", "" } });
		start();
		List<String> seen = walk(-1);
		assertEquals(1, seen.size());
		// The filter matches the summit with LIKE and % on both sides, so "DM/BW-001 " with its
		// trailing blank falls in the same group.
		assertTrue(seen.get(0).contains("vomBerg  LIKE '%DM/BW-001%'"));
		assertTrue(Fx.message("Doppelte QSOs", "OK").contains(servicemodul._gendateiname()));
	}

	@Test
	void abortEndsTheCheckAndChosenFilesAreCheckedAfter() throws Exception {
		Fx.start();
		writeLog();
		start();
		assertEquals(1, walk(1).size());
		String sum = Fx.message("Doppelte QSOs", "OK");
		// After abort, the summary holds only this text.
		assertEquals("Prüfung beendet.", sum);
		// a second run over chosen files: a clean one and the day's log
		String dir = main._setuppage._varlogpfad;
		String day = servicemodul._gendateiname();
		LogViewTest.writeLog(dir, "clean.db", new String[][] {
				{ "20190505", "12:00", "OE1OLD", "59", "59", "2m", "FM", "OE/TI-001", "", "" } });
		// The answer is a list, as for a choice of several files, with clean.db first.
		anywheresoftware.b4j.objects.FileChooserWrapper.answer = k -> Arrays.asList(
				new File(dir.replace('\\', '/'), "clean.db").getPath(),
				new File(dir.replace('\\', '/'), day).getPath());
		Fx.run(() -> Fx.page()._btn_logcheck_click());
		Fx.press("Log prüfen", "Dateien wählen");
		List<String> seen = walk(-1);
		// clean.db adds no hit, so the day's log gives the same seven hits as before.
		assertEquals(7, seen.size());
		sum = Fx.message("Doppelte QSOs", "OK");
		assertTrue(sum.startsWith("Keine doppelten QSOs in:"));
		// Files are listed by result: clean.db under "Keine doppelten QSOs in:", and the day's log
		// after "Doppelte QSOs entfernt in:".
		assertTrue(sum.indexOf("clean.db") < sum.indexOf("Doppelte QSOs entfernt in:"));
		assertTrue(sum.indexOf(servicemodul._gendateiname()) > sum.indexOf("Doppelte QSOs entfernt in:"));
	}

	@Test
	void aFileThatIsNoLogIsListedAsErrorAndTheRunGoesOn() throws Exception {
		Fx.start();
		String dir = main._setuppage._varlogpfad.replace('\\', '/');
		java.nio.file.Path noLog = java.nio.file.Path.of(dir, "nolog.db");
		// A database with a table but no log table.
		Fx.sql(noLog, "CREATE TABLE IF NOT EXISTS notes (a TEXT)");
		LogViewTest.writeLog(main._setuppage._varlogpfad, "clean.db", new String[][] {
				{ "20190505", "12:00", "OE1OLD", "59", "59", "2m", "FM", "OE/TI-001", "", "" } });
		anywheresoftware.b4j.objects.FileChooserWrapper.answer = k -> Arrays.asList(noLog.toString(),
				new File(dir, "clean.db").getPath());
		Fx.run(() -> Fx.page()._btn_logcheck_click());
		Fx.press("Log prüfen", "Dateien wählen");
		String sum = Fx.message("Doppelte QSOs", "OK");
		// nolog.db comes first in the answer, yet clean.db is still listed as checked, so the run
		// went on past the error.
		assertTrue(sum.startsWith("Keine doppelten QSOs in:") && sum.indexOf("clean.db") < sum.indexOf("Fehler bei:")
				&& sum.indexOf("nolog.db") > sum.indexOf("Fehler bei:"), sum);
	}
}
