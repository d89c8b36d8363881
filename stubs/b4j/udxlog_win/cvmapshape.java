// Stand-in for the B4X library's map shape class (shapes of cvmap): written from this program's callers.
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

/** A shape on the map: a line (comaputilities._tshapeline) or an image (comaputilities._tshapeimage). */
public class cvmapshape extends B4AClass.ImplB4AClass {
	public String _shapetype = "";
	public Object _shapedata = null;

	public Object _initialize(BA _ba, String _type, Object _data) throws Exception {
		ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.cvmapshape", this);
		ba.loadHtSubs(getClass());
		_shapetype = _type;
		_shapedata = _data;
		return this;
	}

	/** "line" or "image". */
	public String _getshape_type() throws Exception {
		return _shapetype;
	}

	/** The line's name or the image's label. */
	public Object _getshape_data() throws Exception {
		if (_shapedata instanceof comaputilities._tshapeline)
			return ((comaputilities._tshapeline) _shapedata).fName;
		return ((comaputilities._tshapeimage) _shapedata).fLabel;
	}
}
