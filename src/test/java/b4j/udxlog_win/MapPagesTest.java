/*
 * Checks how the main page's Karte and Profil boxes open and close the map and profile pages and
 * store their state in the setup key-value store. It also checks that the map window writes its
 * position to WindowPos.udx when it is closed. The tests run in a fixed order because the program
 * stays up between them: test 1 leaves Karte ticked, and test 2 only ticks it if needed.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.control.CheckBox;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/** The main page's Karte and Profil boxes show and close the pages and are saved; the map window's position is saved on close. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MapPagesTest {
	static Stage stage(Object page) {
		return b4xpages._getnativeparent(page).stage;
	}

	static int osm(String key) {
		// Reads an entry of the setup's OSM store as an int, 1 for ticked and 0 for unticked.
		return (int) BA.ObjectToNumber(main._setuppage._kvs._osm_key.Get(key));
	}

	@Test
	@Order(1)
	void boxesShowCloseAndSaveThePages() throws Exception {
		Fx.start();
		b4xmainpage p = Fx.page();
		// Profil stays disabled until the map page is showing.
		assertFalse(Fx.fx(() -> p._view_profil.getEnabled()));
		Fx.run(() -> ((CheckBox) p._view_karte.getObject()).fire());
		assertTrue(Fx.fx(() -> stage(main._page_osm_karte).isShowing() && p._view_profil.getEnabled()));
		Fx.run(() -> ((CheckBox) p._view_profil.getObject()).fire());
		assertTrue(Fx.fx(() -> stage(main._page_streckenprofil).isShowing()));
		assertEquals(1, osm("View"));
		assertEquals(1, osm("View_Profil"));

		// Unticking Karte closes both pages and disables Profil. View_Profil keeps 1, which is
		// what lets the profile come back with the map.
		Fx.run(() -> ((CheckBox) p._view_karte.getObject()).fire());
		assertFalse(Fx.fx(() -> stage(main._page_osm_karte).isShowing() || stage(main._page_streckenprofil).isShowing()));
		assertFalse(Fx.fx(() -> p._view_profil.getChecked() || p._view_profil.getEnabled()));
		assertEquals(0, osm("View"));
		assertEquals(1, osm("View_Profil"));
		// ticked again, the map comes back with the profile as it was
		Fx.run(() -> ((CheckBox) p._view_karte.getObject()).fire());
		assertTrue(Fx.fx(() -> p._view_profil.getChecked() && stage(main._page_streckenprofil).isShowing()));
	}

	@Test
	@Order(2)
	void mapWindowPositionSavedOnClose() throws Exception {
		Fx.start();
		b4xmainpage p = Fx.page();
		Fx.run(() -> {
			if (!p._view_karte.getChecked())
				((CheckBox) p._view_karte.getObject()).fire();
		});
		Stage s = stage(main._page_osm_karte);
		Fx.run(() -> {
			s.setX(123);
			s.setY(77);
			// A close request, rather than a hide, runs the page's close handling, which writes
			// the position.
			s.fireEvent(new WindowEvent(s, WindowEvent.WINDOW_CLOSE_REQUEST));
		});
		Fx.waitUntil(() -> !s.isShowing(), 5000);
		// The position is stored under osm_page_left and osm_page_top.
		anywheresoftware.b4a.objects.collections.Map m = Common.File.ReadMap(starter._pfad_service, "WindowPos.udx");
		assertEquals(123, (int) BA.ObjectToNumber(m.Get("osm_page_left")));
		assertEquals(77, (int) BA.ObjectToNumber(m.Get("osm_page_top")));
	}
}
