/*
 * Covers two views of the export page itself. The first test ticks "no save" and checks that the
 * output folder button and label are hidden. It then expects the SQL database in the temp folder
 * under the page's _exdatei name, with no .db file in the output folder. The finally block deletes
 * that file even when an assertion fails. The second test shrinks the window below its minimum,
 * then closes it first by a close request and, after reopening, by the page's close button.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import anywheresoftware.b4a.keywords.Common;
import javafx.scene.control.Button;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

/** The export page's own views: "no save" (temp folder), the window size and its closing. */
class ExportPageTest {
	@Test
	void noSaveExportsIntoTheTempFolder() throws Exception {
		ExportRun.start("DL1XYZ");
		Path dir = Fx.home.resolve("nosave");
		export_page e = ExportRun.open(ExportRun.log(dir), dir.resolve("out"), "SQL");
		ExportRun.check(e._chk_export_nosave.getObject());
		assertFalse(Fx.fx(() -> e._btn_export_phat.getVisible() || e._lbl_export_phat.getVisible()));
		ExportRun.export(e);
		Fx.press("Fertig", "OK");
		ExportRun.closed(e);
		Path db = Path.of(Common.File.getDirTemp(), e._exdatei);
		try {
			assertEquals(5, Fx.rows(db, "SELECT Call FROM log").size());
			assertTrue(ExportRun.files(dir.resolve("out"), ".db").isEmpty());
		} finally {
			Files.deleteIfExists(db);
		}
	}

	@Test
	void windowKeepsItsMinimumSizeAndIsSavedOnClose() throws Exception {
		ExportRun.start("DL1XYZ");
		Path dir = Fx.home.resolve("window");
		Path log = ExportRun.log(dir);
		export_page e = ExportRun.open(log, dir.resolve("out"), "CSV");
		Stage st = b4xpages._getnativeparent(e).stage;
		Fx.run(() -> {
			st.setWidth(400);
			st.setHeight(400);
		});
		// After being set to 400 by 400, the window must grow back to at least 650 by 650 within
		// five seconds.
		Fx.waitUntil(() -> st.getWidth() >= 650 && st.getHeight() >= 650, 5000);
		// the window's close box: CloseRequest saves the window and lets it close
		Fx.run(() -> st.fireEvent(new WindowEvent(st, WindowEvent.WINDOW_CLOSE_REQUEST)));
		ExportRun.closed(e);
		Path pos = Path.of(Fx.fx(() -> starter._pfad_service).replace("\\", "/"), "WindowPos.udx");
		// The width key of the export page in WindowPos.udx shows that the close request saved the
		// window before it closed.
		assertTrue(Files.readString(pos).contains("export_page_width"), Files.readString(pos));
		// the page's close button
		ExportRun.open(log, dir.resolve("out"), "CSV");
		Fx.run(() -> ((Button) e._btn_export_close.getObject()).fire());
		ExportRun.closed(e);
	}
}
