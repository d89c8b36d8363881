/*
 * Merges two log files into a new one through the Merge button. The file choosers are answered in
 * advance, the dialogs are answered in the order they appear, and the resulting rows are read from
 * the target file.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import anywheresoftware.b4j.objects.FileChooserWrapper;

/** Merge from the main page's Merge button: two logs into a new file. */
class MergeTest {
	@Test
	void twoLogsIntoNewFile() throws Exception {
		Fx.start();
		Path dir = Fx.home.resolve("merge");
		Path a = Fx.log(dir.resolve("a.db"), new String[][] { { "20240501", "10:00", "DL1AB" }, { "20240501", "10:00", "DL2CD" } });
		Path b = Fx.log(dir.resolve("b.db"), new String[][] { { "20240501", "10:00", "OK1X" } });
		Path ziel = dir.resolve("ziel.db");
		// The answer depends on which chooser call is made: ShowOpenMultiple receives both logs,
		// and any other call receives the target path.
		FileChooserWrapper.answer = k -> k.equals("ShowOpenMultiple") ? java.util.List.of(a.toString(), b.toString()) : ziel.toString();
		// The click is queued without waiting, so the modal dialogs it opens can be answered by
		// the calls that follow.
		Fx.later(() -> Fx.page()._btn_merge_click());
		// Option 0 of the merge-mode question is chosen.
		Fx.choose("Wie sollen die Datein Zusammengefügt werden?", 0);
		Fx.press("Merge", "o.k.");
		Fx.press("Merge", "o.k.");
		Fx.press("Mergen fertig", "OK");
		// Rows come back as "Call|Datum", sorted by call, three in all.
		assertEquals(java.util.List.of("DL1AB|20240501", "DL2CD|20240501", "OK1X|20240501"),
				Fx.rows(ziel, "SELECT Call, Datum FROM log ORDER BY Call"));
	}
}
