// Stand-in for the B4X library class comaputilities (map types and helpers of cvmap): written from this program's callers.
package b4j.udxlog_win;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/** The map's types (map, position, GPS, tile offset) and the builders of maps and shapes. */
public class comaputilities {
	/** A position in degrees. */
	public static class _tmaplatlng {
		public boolean IsInitialized;
		public double fLat;
		public double fLng;

		public void Initialize() {
			IsInitialized = true;
			fLat = 0;
			fLng = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/** A GPS position with its accuracy in metres. */
	public static class _tgps {
		public boolean IsInitialized;
		public _tmaplatlng fPos;
		public int fAccuracy;

		public void Initialize() {
			IsInitialized = true;
			fPos = new _tmaplatlng();
			fAccuracy = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/** The tile a coordinate falls in at a zoom level and its pixel offset (0-255) inside that tile. */
	public static class _tmaptilenumberoffset {
		public boolean IsInitialized;
		public int fTileNumber;
		public int fOffset;

		public void Initialize() {
			IsInitialized = true;
			fTileNumber = 0;
			fOffset = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/** What the map view shows: centre, zoom, the display flags and the shapes. */
	public static class _tmap {
		public boolean IsInitialized;
		public _tmaplatlng fCenter;
		public int fZoom;
		public double fCompassDirection;
		public boolean fShowCompass;
		public boolean fShowMenu;
		public boolean fShowGrid;
		public boolean fShowCenter;
		public boolean fShowCenterLatLng;
		public boolean fShowScale;
		public boolean fShowZoom;
		public boolean fShowShapes;
		public boolean fShowGPS;
		public boolean fShapesClickable;
		public List fShapes;
		public boolean fDraggable;
		public boolean fCenterOnGPS;
		public _tgps fGPS;

		public void Initialize() {
			IsInitialized = true;
			fCenter = new _tmaplatlng();
			fZoom = 0;
			fCompassDirection = 0;
			fShowCompass = false;
			fShowMenu = false;
			fShowGrid = false;
			fShowCenter = false;
			fShowCenterLatLng = false;
			fShowScale = false;
			fShowZoom = false;
			fShowShapes = false;
			fShowGPS = false;
			fShapesClickable = false;
			fShapes = new List();
			fDraggable = false;
			fCenterOnGPS = false;
			fGPS = new _tgps();
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/** A line from one position to another. */
	public static class _tshapeline {
		public boolean IsInitialized;
		public _tmaplatlng fFrom;
		public _tmaplatlng fTo;
		public int fColor;
		public int fWidth;
		public Object fName;

		public void Initialize() {
			IsInitialized = true;
			fFrom = new _tmaplatlng();
			fTo = new _tmaplatlng();
			fColor = 0;
			fWidth = 0;
			fName = null;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/** A bitmap standing on a position (its bottom centre), turned by fAngle degrees. */
	public static class _tshapeimage {
		public boolean IsInitialized;
		public _tmaplatlng fPos;
		public Object fBitmap;
		public double fAngle;
		public Object fLabel;

		public void Initialize() {
			IsInitialized = true;
			fPos = new _tmaplatlng();
			fBitmap = null;
			fAngle = 0;
			fLabel = null;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static _tmaplatlng _initlatlng(double _lat, double _lng) throws Exception {
		_tmaplatlng _ll = new _tmaplatlng();
		_ll.Initialize();
		_ll.fLat = _lat;
		_ll.fLng = _lng;
		return _ll;
	}

	public static _tgps _initgps(_tmaplatlng _pos, int _accuracy) throws Exception {
		_tgps _g = new _tgps();
		_g.Initialize();
		_g.fPos = _pos;
		_g.fAccuracy = _accuracy;
		return _g;
	}

	public static _tmap _initmap(_tmaplatlng _center, int _zoom, int _compassdirection, boolean _showcompass,
			boolean _showmenu, boolean _showgrid, boolean _showcenter, boolean _showcenterlatlng, boolean _showscale,
			boolean _showzoom, boolean _showshapes, boolean _showgps, boolean _shapesclickable, List _shapes,
			boolean _draggable, boolean _centerongps, _tgps _gps) throws Exception {
		_tmap _m = new _tmap();
		_m.Initialize();
		_m.fCenter = _center;
		_m.fZoom = _zoom;
		_m.fCompassDirection = _compassdirection;
		_m.fShowCompass = _showcompass;
		_m.fShowMenu = _showmenu;
		_m.fShowGrid = _showgrid;
		_m.fShowCenter = _showcenter;
		_m.fShowCenterLatLng = _showcenterlatlng;
		_m.fShowScale = _showscale;
		_m.fShowZoom = _showzoom;
		_m.fShowShapes = _showshapes;
		_m.fShowGPS = _showgps;
		_m.fShapesClickable = _shapesclickable;
		_m.fShapes = _shapes;
		_m.fDraggable = _draggable;
		_m.fCenterOnGPS = _centerongps;
		_m.fGPS = _gps;
		return _m;
	}

	public static _tshapeline _initshapeline(_tmaplatlng _from, _tmaplatlng _to, int _color, int _width, Object _name)
			throws Exception {
		_tshapeline _l = new _tshapeline();
		_l.Initialize();
		_l.fFrom = _from;
		_l.fTo = _to;
		_l.fColor = _color;
		_l.fWidth = _width;
		_l.fName = _name;
		return _l;
	}

	/** bitmap: the loaded bitmap (a wrapper or a javafx Image). */
	public static _tshapeimage _initshapeimage(_tmaplatlng _pos, Object _bitmap, double _angle, Object _label)
			throws Exception {
		_tshapeimage _i = new _tshapeimage();
		_i.Initialize();
		_i.fPos = _pos;
		_i.fBitmap = _bitmap;
		_i.fAngle = _angle;
		_i.fLabel = _label;
		return _i;
	}

	/** The shape object the map draws and hands back in ShapesClicked. */
	public static Object _instanceshapeline(cvmap _map, _tshapeline _line) throws Exception {
		cvmapshape _s = new cvmapshape();
		_s._initialize(_map.ba, "line", _line);
		return _s;
	}

	public static Object _instanceshapeimage(cvmap _map, _tshapeimage _img) throws Exception {
		cvmapshape _s = new cvmapshape();
		_s._initialize(_map.ba, "image", _img);
		return _s;
	}
}
