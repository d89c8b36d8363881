/*
 * Opens the map through MapLineTest.start and works its two dialogs with clicks at canvas
 * coordinates: near the top-right corner for Settings, and at the bottom centre for the lat/lng
 * shown there. After Settings' OK the test checks both the map's live flags and the values written
 * into the OSM key store. It then moves the map centre through goto Lat/Lng.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.control.CheckBox;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

import anywheresoftware.b4a.BA;

/** The map page's dialogs: the settings (applied and saved in the OSM settings) and go to lat/lng. */
class MapDialogTest {
	@Test
	void settingsAppliedAndSavedThenGotoLatLng() throws Exception {
		MapLineTest.start();
		cvmap map = main._page_osm_karte._fcvmap;
		// The canvas size yields the click points, such as 20 px in from the top-right corner.
		double w = Fx.fx(() -> map._cv.getWidth()), h = Fx.fx(() -> map._cv.getHeight());
		MapMouseTest.click(w - 20, 20);
		Stage s = Fx.waitWindow("Settings");
		Fx.run(() -> {
			((CheckBox) s.getScene().lookup("#showGrid")).setSelected(true);
			((CheckBox) s.getScene().lookup("#showCenterLatLng")).setSelected(true);
			((CheckBox) s.getScene().lookup("#showZoom")).setSelected(false);
			((TextField) s.getScene().lookup("#T_Server")).setText("http://127.0.0.1:9/{z}/{x}/{y}.png");
		});
		Fx.press("Settings", "OK");
		// Waits for the grid flag, then reads the other flags that OK applies with it.
		Fx.waitUntil(() -> map._mmap.fShowGrid, 5000);
		assertTrue(map._mmap.fShowCenterLatLng);
		assertEquals(false, map._mmap.fShowZoom);
		// _getofflinemode_multi is expected to report 4 after OK, the same value found stored
		// below.
		assertEquals(4, map._getofflinemode_multi());
		assertEquals("http://127.0.0.1:9/{z}/{x}/{y}.png", main._ftilteserver);
		// stored as the page's start reads them back
		anywheresoftware.b4a.objects.collections.Map osm = main._setuppage._kvs._osm_key;
		assertEquals(1, (int) BA.ObjectToNumber(osm.Get("ShowGrid")));
		assertEquals(1, (int) BA.ObjectToNumber(osm.Get("fShowCenterLatLng")));
		assertEquals(0, (int) BA.ObjectToNumber(osm.Get("fShowZoom")));
		assertEquals(4, (int) BA.ObjectToNumber(osm.Get("OfflineMode_Multi")));

		// the centre's lat/lng, now shown at the bottom, opens "goto Lat/Lng"
		MapMouseTest.click(w / 2, h - 15);
		Stage g = Fx.waitWindow("goto Lat/Lng");
		assertEquals("51", Fx.fx(() -> ((TextField) g.getScene().lookup("#lat")).getText()));
		Fx.run(() -> {
			((TextField) g.getScene().lookup("#lat")).setText("48.5");
			((TextField) g.getScene().lookup("#lng")).setText("9.25");
		});
		Fx.press("goto Lat/Lng", "OK");
		// Compared exactly: 48.5 and 9.25 are exact binary fractions, so the parsed value matches
		// with ==.
		Fx.waitUntil(() -> map._mmap.fCenter.fLat == 48.5, 5000);
		assertEquals(9.25, map._mmap.fCenter.fLng);
	}
}
