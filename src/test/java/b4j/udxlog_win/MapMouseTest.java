/*
 * Checks the map page's mouse handling on a map prepared through MapLineTest with one summit.
 * Synthetic mouse and scroll events are fired at the map's canvas and root pane. A click on the
 * target pin or on the middle of the line opens an info dialog, which is read and closed. Two
 * clicks on an empty spot zoom in one level, centred there. Three wheel steps then bring the zoom
 * back.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javafx.geometry.Point2D;
import javafx.scene.canvas.Canvas;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.ScrollEvent;

import org.junit.jupiter.api.Test;

/** The map page's mouse: a click on a shape shows its info, a double click and the wheel zoom. */
class MapMouseTest {
	/**
	 * The map control of the OSM page.
	 */
	static cvmap map() {
		return main._page_osm_karte._fcvmap;
	}

	/** A mouse click on the map view at (x, y) of its canvas. */
	static void click(double x, double y) throws Exception {
		// MouseEvent takes scene coordinates, so the canvas point is first converted with
		// localToScene.
		Fx.run(() -> {
			Canvas cv = map()._cv;
			Point2D p = cv.localToScene(x, y);
			// The press is followed by a click and both carry click count 1. The double click
			// further down therefore rests on the page pairing two separate clicks.
			cv.fireEvent(new MouseEvent(MouseEvent.MOUSE_PRESSED, p.getX(), p.getY(), 0, 0, MouseButton.PRIMARY, 1,
					false, false, false, false, true, false, false, false, false, true, null));
			cv.fireEvent(new MouseEvent(MouseEvent.MOUSE_CLICKED, p.getX(), p.getY(), 0, 0, MouseButton.PRIMARY, 1,
					false, false, false, false, false, false, false, false, false, true, null));
		});
	}

	@Test
	void shapeInfoDoubleClickAndWheel() throws Exception {
		b4xmainpage p = MapLineTest.start();
		MapLineTest.berg("DM/BM-001", 47.421, 10.985, "2962");
		Fx.run(() -> p._lbl_zumberg.setText("DM/BM-001"));
		Fx.waitUntil(() -> MapLineTest.shapes().getSize() == 4, 5000);

		// the target pin (its tip stands on the position) and the middle of the line
		double[] ziel = Fx.fx(() -> map().toScreen(((comaputilities._tshapeimage) MapLineTest.data(3)).fPos));
		// The pin's tip stands on the position, so the offset (-6, -28) lands on the pin's body
		// above the tip.
		click(ziel[0] - 6, ziel[1] - 28);
		assertEquals("DM/BM-001\n", Fx.text("Berg"));
		Fx.press("Berg", "OK");
		comaputilities._tshapeline line = (comaputilities._tshapeline) MapLineTest.data(0);
		double[] a = Fx.fx(() -> map().toScreen(line.fFrom)), b = Fx.fx(() -> map().toScreen(line.fTo));
		// The middle of the line on screen is the average of its two screen ends.
		click((a[0] + b[0]) / 2, (a[1] + b[1]) / 2);
		assertEquals("Home nach DM/BM-001, 450.8km\n", Fx.text("Info"));
		Fx.press("Info", "OK");

		// double click on an empty spot: one level in, centred there
		int z = map()._getzoomlevel();
		// The position under (60, 300) is read before the zoom, because the new centre must equal
		// the point that was clicked.
		comaputilities._tmaplatlng spot = Fx.fx(() -> map().toLatLng(60, 300));
		click(60, 300);
		click(60, 300);
		assertEquals(z + 1, map()._getzoomlevel());
		assertEquals(spot.fLat, map()._mmap.fCenter.fLat, 1e-9);
		assertEquals(spot.fLng, map()._mmap.fCenter.fLng, 1e-9);

		// the wheel: away from the user zooms in, towards the user out
		for (double dy : new double[] { 40, -40, -40 })
			Fx.run(() -> b4xpages._getnativeparent(main._page_osm_karte).getRootPane().getObject().fireEvent(
					new ScrollEvent(ScrollEvent.SCROLL, 100, 100, 100, 100, false, false, false, false, false, false, 0,
							dy, 0, dy, ScrollEvent.HorizontalTextScrollUnits.NONE, 0,
							ScrollEvent.VerticalTextScrollUnits.NONE, 0, 0, null)));
		assertEquals(z, map()._getzoomlevel());
	}
}
