/*
 * Feeds files to the setup page's GPX import button and checks what reaches BergePos.db.
 * importFile writes the content to a new temp folder, makes the file dialog return that path,
 * fires the button and returns the text of the "Referenzen" message. Every import test then checks
 * that the progress timer has stopped. BeforeAll opens the setup page once, so all the tests share
 * that page and the database.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import anywheresoftware.b4j.objects.FileChooserWrapper;

/**
 * The setup page's GPX import: the chosen file goes through gpx_service.Service_Start ("Parse") into
 * BergePos.db and GPX_Service_Fin (through main) reports to the page; a file that is no GPX is
 * reported and stores nothing.
 */
class SetupPageGpxTest {
	@BeforeAll
	static void start() throws Exception {
		Fx.start();
		SetupPageRefsTest.openSetup();
	}

	static String importFile(String name, String content) throws Exception {
		// A new temp folder for each call keeps files of the same name apart between tests.
		Path f = Files.createTempDirectory("udxlog-gpx").resolve(name);
		Files.write(f, content.getBytes(StandardCharsets.UTF_8));
		// The answer ignores what the dialog is asked and always returns this file.
		FileChooserWrapper.answer = m -> f.toString();
		SetupPageRefsTest.fire(main._setuppage._btn_gpx_import);
		return Fx.message("Referenzen", "OK");
	}

	@Test
	void waypointsOfAGpxFileAreStored() throws Exception {
		// Worked example for the expected rows: the first comment ends in a locator, which is
		// split off and leaves "Zugspitze " with its trailing space. The second has no locator, so
		// one is computed from lat 47.38 and lon 10.4367: field J and N, square 5 and 7, subsquare
		// F (0.4367·12 = 5.2) and J (0.38·24 = 9.1), giving JN57FJ.
		String msg = importFile("summits.gpx", "<?xml version=\"1.0\"?>\n<gpx version=\"1.1\" creator=\"test\">\n"
				+ "<wpt lat=\"47.4211\" lon=\"10.9853\"><ele>2962</ele><name>DL/AL-001</name><cmt>Zugspitze JN57LK</cmt></wpt>\n"
				+ "<wpt lat=\"47.3800\" lon=\"10.4367\"><ele>0</ele><name>DL/AL-002</name><cmt>Hochvogel</cmt></wpt>\n"
				+ "</gpx>\n");
		assertEquals("Daten geladen", msg);
		// the locator comes from the comment, else from the position; a height of 1 or less is dropped
		assertEquals(List.of("DL/AL-001|Zugspitze |JN57LK", "DL/AL-002|Hochvogel|JN57FJ"), SetupPageRefsTest.berge("DL/AL-%"));
		assertFalse(gpx_service._timer_dl.getEnabled());
		// The progress dialog must be closed again once the import has finished.
		assertFalse(Fx.showing("lbl_ProgDiagAlt"));
	}

	/** The progress timer puts gpx_service's progress text into the progress dialog (opening it the first time). */
	@Test
	void progressTimerShowsTheText() throws Exception {
		Fx.run(() -> {
			gpx_service._gpx_prog_txt = "Lade Summit # 10";
			// The text is set before the timer starts, so the timer's work is tested apart from
			// any import.
			gpx_service._starttimer();
		});
		// IsInitialized is checked first because the label exists only once the dialog has been
		// opened.
		Fx.waitUntil(() -> servicemodul._lbl_progdiagalt.IsInitialized()
				&& servicemodul._lbl_progdiagalt.getText().equals("Lade Summit # 10"), 5000);
		Fx.run(() -> {
			// Timer and dialog are stopped by hand, so later imports find them off.
			gpx_service._endtimer();
			servicemodul._progdiagalt_off();
		});
	}

	@Test
	void aGpxFileWithTracksOnlyIsLoadedWithoutWaypoints() throws Exception {
		String msg = importFile("track.gpx", "<?xml version=\"1.0\"?>\n<gpx version=\"1.1\" creator=\"test\">\n"
				+ "<trk><name>Tour</name><trkseg><trkpt lat=\"47.4211\" lon=\"10.9853\"/><trkpt lat=\"47.4212\" lon=\"10.9854\"/></trkseg></trk>\n"
				+ "</gpx>\n");
		// A file with no waypoints still counts as loaded.
		assertEquals("Daten geladen", msg);
		assertFalse(gpx_service._timer_dl.getEnabled());
	}

	@Test
	void fileThatIsNoGpxIsReported() throws Exception {
		String msg = importFile("broken.gpx", "no xml at all");
		assertTrue(msg.startsWith("Fehler beim Laden"), msg);
		// Checks that no row was made from the file's text.
		assertTrue(SetupPageRefsTest.berge("no xml%").isEmpty());
		assertFalse(gpx_service._timer_dl.getEnabled());
	}
}
