// Stand-in for the B4X library B4XCollections (B4XOrderedMap): written from this program's callers.
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.FxBA;

/** A map whose keys keep their order in a list that the callers may sort. */
public class b4xorderedmap extends B4AClass.ImplB4AClass {
	private final java.util.HashMap<Object, Object> map = new java.util.HashMap<Object, Object>();
	private final List keys = new List();

	public String _initialize(BA _ba) throws Exception {
		ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.b4xorderedmap", this);
		ba.loadHtSubs(getClass());
		keys.Initialize();
		map.clear();
		return "";
	}

	public String _put(Object key, Object value) {
		if (!map.containsKey(key))
			keys.Add(key);
		map.put(key, value);
		return "";
	}

	public Object _get(Object key) {
		return map.get(key);
	}

	/** The live list of keys: sorting it changes the order of the map. */
	public List _getkeys() {
		return keys;
	}

	public int _getsize() {
		return map.size();
	}
}
