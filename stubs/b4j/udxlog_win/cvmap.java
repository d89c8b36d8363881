// Stand-in for the B4X library map view cvmap: written from this program's callers.
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;

import javafx.geometry.VPos;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.image.Image;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.TextAlignment;

/**
 * The map view: keeps the map (comaputilities._tmap) and draws its shapes, grid, centre, zoom,
 * scale and compass on a Canvas in Web-Mercator pixels around the centre at the zoom level. No
 * tiles are loaded. Raises Ready, MapClicked, ShapesClicked, MenuClicked, CompassClicked,
 * CenterlatlngClicked, ScaleClicked, CenterlatlngChanged, ZoomLevelChanged and
 * CompassDirectionChanged on the callback.
 */
public class cvmap extends B4AClass.ImplB4AClass {
	private static final int TILE = 256;
	private static final int MAXZOOM = 19;
	public Object _mcallback = null;
	public String _meventname = "";
	public Pane _mbase = null;
	public Canvas _cv = null;
	public comaputilities._tmap _mmap = null;
	public boolean _mofflinemode = false;
	public byte _mofflinemode_multi = 0;
	private double pressX, pressY;
	private boolean dragged;

	public Object _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
		ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.cvmap", this);
		ba.loadHtSubs(getClass());
		_mcallback = _callback;
		_meventname = _eventname;
		List _shapes = new List();
		_shapes.Initialize();
		_mmap = comaputilities._initmap(comaputilities._initlatlng(0, 0), 1, 0, false, true, false, false, false,
				false, true, true, false, true, _shapes, true, false,
				comaputilities._initgps(comaputilities._initlatlng(0, 0), 0));
		return this;
	}

	public void _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
		_mbase = (Pane) _base;
		_cv = new Canvas();
		_cv.widthProperty().bind(_mbase.widthProperty());
		_cv.heightProperty().bind(_mbase.heightProperty());
		_cv.widthProperty().addListener((o, a, b) -> draw());
		_cv.heightProperty().addListener((o, a, b) -> draw());
		_cv.setOnMousePressed(this::pressed);
		_cv.setOnMouseDragged(this::dragged);
		_cv.setOnMouseReleased(this::released);
		_cv.setOnMouseClicked(this::clicked);
		_mbase.getChildren().add(_cv);
		BA.runLater(() -> raise("ready"));
	}

	private void raise(String event, Object... args) {
		BA.callSub(_mcallback, _meventname + "_" + event, args);
	}

	// ---- map state (the display flags redraw the map at once) ----

	public void _setmap(comaputilities._tmap _map) throws Exception {
		_mmap = _map;
	}

	public void _setcenterlatlng(comaputilities._tmaplatlng _ll) throws Exception {
		_mmap.fCenter = _ll;
	}

	public int _getzoomlevel() throws Exception {
		return _mmap.fZoom;
	}

	public void _setzoomlevel(int _z) throws Exception {
		_z = Math.max(0, Math.min(MAXZOOM, _z));
		if (_z == _mmap.fZoom)
			return;
		_mmap.fZoom = _z;
		raise("zoomlevelchanged", _z);
	}

	public void _setcompassdirection(double _d) throws Exception {
		if (_d == _mmap.fCompassDirection)
			return;
		_mmap.fCompassDirection = _d;
		raise("compassdirectionchanged", _d);
	}

	public boolean _getofflinemode() throws Exception {
		return _mofflinemode;
	}

	public void _setofflinemode(boolean _b) throws Exception {
		_mofflinemode = _b;
	}

	public byte _getofflinemode_multi() throws Exception {
		return _mofflinemode_multi;
	}

	public void _setofflinemode_multi(byte _b) throws Exception {
		_mofflinemode_multi = _b;
	}

	/** Empties the offline tile store; this view loads no tiles, so the store is always empty. */
	public void _emptydb() throws Exception {
	}

	public boolean _getshowgrid() throws Exception {
		return _mmap.fShowGrid;
	}

	public void _setshowgrid(boolean _b) throws Exception {
		_mmap.fShowGrid = _b;
		draw();
	}

	public boolean _getshowcenter() throws Exception {
		return _mmap.fShowCenter;
	}

	public void _setshowcenter(boolean _b) throws Exception {
		_mmap.fShowCenter = _b;
		draw();
	}

	public boolean _getshowcenterlatlng() throws Exception {
		return _mmap.fShowCenterLatLng;
	}

	public void _setshowcenterlatlng(boolean _b) throws Exception {
		_mmap.fShowCenterLatLng = _b;
		draw();
	}

	public boolean _getshowzoom() throws Exception {
		return _mmap.fShowZoom;
	}

	public void _setshowzoom(boolean _b) throws Exception {
		_mmap.fShowZoom = _b;
		draw();
	}

	public boolean _getshowscale() throws Exception {
		return _mmap.fShowScale;
	}

	public void _setshowscale(boolean _b) throws Exception {
		_mmap.fShowScale = _b;
		draw();
	}

	// ---- projection (Web Mercator, 256 px tiles) ----

	private static double worldX(double lng, int z) {
		return (lng + 180) / 360 * TILE * Math.pow(2, z);
	}

	private static double worldY(double lat, int z) {
		double r = Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, lat)));
		return (1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI) / 2 * TILE * Math.pow(2, z);
	}

	private static double lngOf(double x, int z) {
		return x / (TILE * Math.pow(2, z)) * 360 - 180;
	}

	private static double latOf(double y, int z) {
		return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / (TILE * Math.pow(2, z))))));
	}

	private static comaputilities._tmaptilenumberoffset tile(double world) {
		comaputilities._tmaptilenumberoffset t = new comaputilities._tmaptilenumberoffset();
		t.Initialize();
		t.fTileNumber = (int) Math.floor(world / TILE);
		t.fOffset = (int) (world - t.fTileNumber * (double) TILE);
		return t;
	}

	public comaputilities._tmaptilenumberoffset _lattotiley(double _lat, byte _zoom) throws Exception {
		return tile(worldY(_lat, _zoom));
	}

	public comaputilities._tmaptilenumberoffset _lngtotilex(double _lng, byte _zoom) throws Exception {
		return tile(worldX(_lng, _zoom));
	}

	/** Metres shown by one pixel at the centre. */
	private double metersPerPixel() {
		return 156543.034 * Math.cos(Math.toRadians(center().fLat)) / Math.pow(2, _mmap.fZoom);
	}

	private comaputilities._tmaplatlng center() {
		if (_mmap.fCenterOnGPS && _mmap.fGPS != null && _mmap.fGPS.IsInitialized)
			return _mmap.fGPS.fPos;
		return _mmap.fCenter;
	}

	/** Screen position of a point: x, y. */
	public double[] toScreen(comaputilities._tmaplatlng ll) {
		comaputilities._tmaplatlng c = center();
		int z = _mmap.fZoom;
		return new double[] { worldX(ll.fLng, z) - worldX(c.fLng, z) + _cv.getWidth() / 2,
				worldY(ll.fLat, z) - worldY(c.fLat, z) + _cv.getHeight() / 2 };
	}

	/** The position under a screen point. */
	public comaputilities._tmaplatlng toLatLng(double x, double y) {
		comaputilities._tmaplatlng c = center();
		int z = _mmap.fZoom;
		comaputilities._tmaplatlng ll = new comaputilities._tmaplatlng();
		ll.Initialize();
		ll.fLng = lngOf(worldX(c.fLng, z) + x - _cv.getWidth() / 2, z);
		ll.fLat = latOf(worldY(c.fLat, z) + y - _cv.getHeight() / 2, z);
		return ll;
	}

	// ---- drawing ----

	public void _draw() throws Exception {
		draw();
	}

	private static Image image(Object bmp) {
		if (bmp instanceof ObjectWrapper)
			bmp = ((ObjectWrapper<?>) bmp).getObject();
		return bmp instanceof Image ? (Image) bmp : null;
	}

	/** The screen box of an image shape: x, y, w, h (the image stands on its position). */
	private double[] imageBox(comaputilities._tshapeimage s) {
		Image img = image(s.fBitmap);
		double w = img == null ? 30 : img.getWidth(), h = img == null ? 40 : img.getHeight();
		double[] p = toScreen(s.fPos);
		return new double[] { p[0] - w / 2, p[1] - h, w, h };
	}

	private boolean inside(double x, double y, double[] r) {
		return r != null && x >= r[0] && x <= r[0] + r[2] && y >= r[1] && y <= r[1] + r[3];
	}

	private double[] menuBox() {
		return _mmap.fShowMenu ? new double[] { _cv.getWidth() - 40, 5, 35, 35 } : null;
	}

	private double[] compassBox() {
		return _mmap.fShowCompass ? new double[] { _cv.getWidth() - 45, 45, 40, 40 } : null;
	}

	private double[] zoomInBox() {
		return _mmap.fShowZoom ? new double[] { 5, 5, 30, 30 } : null;
	}

	private double[] zoomOutBox() {
		return _mmap.fShowZoom ? new double[] { 5, 60, 30, 30 } : null;
	}

	private double[] centerLatLngBox() {
		return _mmap.fShowCenterLatLng ? new double[] { _cv.getWidth() / 2 - 90, _cv.getHeight() - 25, 180, 20 } : null;
	}

	private double[] scaleBox() {
		return _mmap.fShowScale ? new double[] { 5, _cv.getHeight() - 30, 130, 25 } : null;
	}

	private void draw() {
		if (_cv == null || _mmap == null)
			return;
		double w = _cv.getWidth(), h = _cv.getHeight();
		GraphicsContext g = _cv.getGraphicsContext2D();
		g.setFill(Color.rgb(232, 238, 242));
		g.fillRect(0, 0, w, h);
		if (w <= 0 || h <= 0)
			return;
		int z = _mmap.fZoom;
		comaputilities._tmaplatlng c = center();
		if (_mmap.fShowGrid) {
			g.setStroke(Color.GRAY);
			g.setLineWidth(1);
			double ox = w / 2 - worldX(c.fLng, z), oy = h / 2 - worldY(c.fLat, z);
			for (double x = ((ox % TILE) + TILE) % TILE; x < w; x += TILE)
				g.strokeLine(x, 0, x, h);
			for (double y = ((oy % TILE) + TILE) % TILE; y < h; y += TILE)
				g.strokeLine(0, y, w, y);
		}
		if (_mmap.fShowShapes && _mmap.fShapes != null && _mmap.fShapes.IsInitialized()) {
			for (int i = 0; i < _mmap.fShapes.getSize(); i++) {
				Object o = _mmap.fShapes.Get(i);
				if (!(o instanceof cvmapshape))
					continue;
				Object d = ((cvmapshape) o)._shapedata;
				if (d instanceof comaputilities._tshapeline) {
					comaputilities._tshapeline l = (comaputilities._tshapeline) d;
					double[] a = toScreen(l.fFrom), b = toScreen(l.fTo);
					g.setStroke(B4XViewWrapper.color(l.fColor));
					g.setLineWidth(Math.max(1, l.fWidth));
					g.strokeLine(a[0], a[1], b[0], b[1]);
				} else if (d instanceof comaputilities._tshapeimage) {
					comaputilities._tshapeimage s = (comaputilities._tshapeimage) d;
					Image img = image(s.fBitmap);
					double[] r = imageBox(s);
					double[] p = toScreen(s.fPos);
					g.save();
					g.translate(p[0], p[1]);
					g.rotate(s.fAngle);
					if (img != null)
						g.drawImage(img, -r[2] / 2, -r[3], r[2], r[3]);
					else {
						g.setFill(Color.ORANGE);
						g.fillOval(-6, -12, 12, 12);
					}
					g.restore();
				}
			}
		}
		if (_mmap.fShowGPS && _mmap.fGPS != null && _mmap.fGPS.IsInitialized && _mmap.fGPS.fPos != null) {
			double[] p = toScreen(_mmap.fGPS.fPos);
			double r = _mmap.fGPS.fAccuracy / metersPerPixel();
			g.setFill(Color.rgb(0, 0, 255, 0.2));
			g.fillOval(p[0] - r, p[1] - r, 2 * r, 2 * r);
			g.setFill(Color.BLUE);
			g.fillOval(p[0] - 5, p[1] - 5, 10, 10);
		}
		g.setFont(Font.font(12));
		g.setTextBaseline(VPos.CENTER);
		g.setTextAlign(TextAlignment.CENTER);
		g.setLineWidth(1);
		if (_mmap.fShowCenter) {
			g.setStroke(Color.BLACK);
			g.strokeLine(w / 2 - 10, h / 2, w / 2 + 10, h / 2);
			g.strokeLine(w / 2, h / 2 - 10, w / 2, h / 2 + 10);
		}
		double[] r = centerLatLngBox();
		if (r != null)
			button(g, r, String.format(java.util.Locale.ROOT, "%.5f, %.5f", c.fLat, c.fLng));
		r = zoomInBox();
		if (r != null) {
			button(g, r, "+");
			button(g, zoomOutBox(), "-");
			g.setFill(Color.BLACK);
			g.fillText(Integer.toString(z), 20, 47);
		}
		r = scaleBox();
		if (r != null) {
			g.setStroke(Color.BLACK);
			g.setLineWidth(2);
			g.strokeLine(r[0], r[1] + 20, r[0] + 128, r[1] + 20);
			g.setFill(Color.BLACK);
			g.fillText(scaleText(128 * metersPerPixel()), r[0] + 64, r[1] + 8);
		}
		r = compassBox();
		if (r != null) {
			g.setFill(Color.WHITE);
			g.fillOval(r[0], r[1], r[2], r[3]);
			g.setStroke(Color.BLACK);
			g.strokeOval(r[0], r[1], r[2], r[3]);
			double a = Math.toRadians(-_mmap.fCompassDirection), cx = r[0] + r[2] / 2, cy = r[1] + r[3] / 2;
			g.setStroke(Color.RED);
			g.setLineWidth(3);
			g.strokeLine(cx, cy, cx + 16 * Math.sin(a), cy - 16 * Math.cos(a));
		}
		r = menuBox();
		if (r != null)
			button(g, r, "\u2261");
	}

	private static String scaleText(double m) {
		return m >= 1000 ? BA.NumberToString(Math.round(m / 100) / 10.0) + " km" : Math.round(m) + " m";
	}

	private static void button(GraphicsContext g, double[] r, String text) {
		g.setFill(Color.rgb(255, 255, 255, 0.85));
		g.fillRect(r[0], r[1], r[2], r[3]);
		g.setStroke(Color.GRAY);
		g.setLineWidth(1);
		g.strokeRect(r[0], r[1], r[2], r[3]);
		g.setFill(Color.BLACK);
		g.fillText(text, r[0] + r[2] / 2, r[1] + r[3] / 2);
	}

	// ---- mouse ----

	private void pressed(MouseEvent e) {
		pressX = e.getX();
		pressY = e.getY();
		dragged = false;
	}

	private void dragged(MouseEvent e) {
		if (!_mmap.fDraggable)
			return;
		int z = _mmap.fZoom;
		comaputilities._tmaplatlng c = _mmap.fCenter;
		double x = worldX(c.fLng, z) - (e.getX() - pressX), y = worldY(c.fLat, z) - (e.getY() - pressY);
		comaputilities._tmaplatlng ll = new comaputilities._tmaplatlng();
		ll.Initialize();
		ll.fLat = latOf(y, z);
		ll.fLng = lngOf(x, z);
		_mmap.fCenter = ll;
		pressX = e.getX();
		pressY = e.getY();
		dragged = true;
		draw();
	}

	private void released(MouseEvent e) {
		if (dragged)
			raise("centerlatlngchanged", _mmap.fCenter);
	}

	private void clicked(MouseEvent e) {
		if (dragged)
			return;
		double x = e.getX(), y = e.getY();
		if (inside(x, y, menuBox()))
			raise("menuclicked");
		else if (inside(x, y, compassBox()))
			raise("compassclicked", _mmap.fCompassDirection);
		else if (inside(x, y, zoomInBox()) || inside(x, y, zoomOutBox())) {
			try {
				_setzoomlevel(_mmap.fZoom + (inside(x, y, zoomInBox()) ? 1 : -1));
			} catch (Exception ex) {
				throw new RuntimeException(ex);
			}
			draw();
		} else if (inside(x, y, centerLatLngBox()))
			raise("centerlatlngclicked", center());
		else if (inside(x, y, scaleBox()))
			raise("scaleclicked", 256 * metersPerPixel());
		else {
			List hits = shapesAt(x, y);
			if (hits.getSize() > 0)
				raise("shapesclicked", toLatLng(x, y), hits);
			else
				raise("mapclicked", toLatLng(x, y));
		}
	}

	/** The shapes under a screen point: images by their box, lines within a few pixels. */
	private List shapesAt(double x, double y) {
		List hits = new List();
		hits.Initialize();
		if (!_mmap.fShowShapes || !_mmap.fShapesClickable || _mmap.fShapes == null || !_mmap.fShapes.IsInitialized())
			return hits;
		for (int i = 0; i < _mmap.fShapes.getSize(); i++) {
			Object o = _mmap.fShapes.Get(i);
			if (!(o instanceof cvmapshape))
				continue;
			Object d = ((cvmapshape) o)._shapedata;
			if (d instanceof comaputilities._tshapeimage) {
				if (inside(x, y, imageBox((comaputilities._tshapeimage) d)))
					hits.Add(o);
			} else if (d instanceof comaputilities._tshapeline) {
				comaputilities._tshapeline l = (comaputilities._tshapeline) d;
				double[] a = toScreen(l.fFrom), b = toScreen(l.fTo);
				double dx = b[0] - a[0], dy = b[1] - a[1], len = dx * dx + dy * dy;
				double t = len == 0 ? 0 : Math.max(0, Math.min(1, ((x - a[0]) * dx + (y - a[1]) * dy) / len));
				if (Math.hypot(x - (a[0] + t * dx), y - (a[1] + t * dy)) <= l.fWidth / 2.0 + 4)
					hits.Add(o);
			}
		}
		return hits;
	}
}
