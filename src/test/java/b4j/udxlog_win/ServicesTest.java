/*
 * Drives two setup options through the setup page and checks their effect in other modules.
 * saveSetup is the shared path for both tests: it opens the setup page, applies a change, saves,
 * acknowledges the message and closes the page. It returns only once the main page is on top
 * again, because both tests then use starter, the main page or the date helpers.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import anywheresoftware.b4a.keywords.DateTime;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The helper modules' jobs that only the setup reaches: the call and summit lists read from the
 * log folder's "Listen" (starter.Start_GenListen, CallListe), and a date format changed in the
 * setup, which the date helpers (servicemodul.DatumFormatService) must follow.
 */
class ServicesTest {
	@BeforeAll
	static void start() throws Exception {
		Fx.start();
	}

	/** Opens the setup page, changes its views and saves, then goes back to the main page. */
	static void saveSetup(Fx.Step change) throws Exception {
		SetupPageRefsTest.openSetup();
		Fx.run(change);
		SetupPageRefsTest.fire(main._setuppage._btn_setup_save);
		assertEquals("Einstellungen gespeichert", Fx.message("Einstellungen", "OK"));
		Fx.run(() -> b4xpages._closepage(main._setuppage));
		// The following steps read the main page's views, so they must not start while the setup
		// page is still on top.
		Fx.waitUntil(() -> b4xpages._getmanager()._gettoppage().Id.equals("mainpage"), 10000);
	}

	@Test
	void externalListsFromTheLogFolder() throws Exception {
		// The saved log folder may use Windows backslashes, so they are turned into slashes before
		// Listen is resolved.
		Path listen = Path.of(Fx.fx(() -> main._setuppage._varlogpfad).replace("\\", "/"), "Listen");
		Files.createDirectories(listen);
		Files.writeString(listen.resolve("callliste.txt"), "EX1AB\nEX2CD\n");
		// The line "# 9.9" is read as the list's version, as the check of starter._vers_bergliste
		// shows, and it is not offered as a summit.
		Files.writeString(listen.resolve("bergliste.txt"), "# 9.9\nXX/YY-001\n");
		saveSetup(() -> {
			// Index 1 of the call list spinner and the external-list button together make the
			// lists come from the files just written.
			main._setuppage._spn_callliste.setSelectedIndex(1);
			main._setuppage._rb_listen_extern.setSelected(true);
		});
		b4xmainpage p = Fx.page();
		Fx.run(() -> {
			// After the lists are regenerated, typing a prefix into the call and summit fields
			// fills the matching suggestion lists.
			starter._start_genlisten();
			p._lbl_call.setText("EX");
			p._lbl_vomberg.setText("XX");
		});
		assertEquals("[EX1AB, EX2CD]", Fx.fx(() -> p._listview1.getItems().getObject().toString()));
		assertEquals("[XX/YY-001]", Fx.fx(() -> p._listview_vberg.getItems().getObject().toString()));
		assertEquals("Bergliste, Vers. 9.9", Fx.fx(() -> starter._vers_bergliste));
	}

	@Test
	void dateFormatChangedInTheSetupReachesTheDateHelpers() throws Exception {
		saveSetup(() -> main._setuppage._spn_dateformat.setSelectedIndex(main._setuppage._spn_dateformat.getItems().IndexOf("dd/MM/yyyy")));
		// The new format is applied after the save. The wait ends only when DateTime uses the
		// pattern and the setup page has cleared _varchangedateform.
		Fx.waitUntil(() -> DateTime.getDateFormat().equals("dd/MM/yyyy") && !main._setuppage._varchangedateform, 5000);
		// A stored yyyyMMdd value must now come out day first, in the new pattern.
		assertEquals("15/03/2024", Fx.fx(() -> servicemodul._datumformatieren("20240315")));
		// _testdate must accept a date written in the format DateTime currently uses.
		assertTrue(Fx.fx(() -> servicemodul._testdate(DateTime.Date(DateTime.getNow()))));
	}
}
