// Stand-in for the B4X library XUI Views (module xuiviewsutils): written from this program's callers.
package b4j.udxlog_win;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

/** A code module that the program names as a field; none of its subs is called. */
public class xuiviewsutils {
	public static BA ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.xuiviewsutils", null);

	static {
		ba.loadHtSubs(xuiviewsutils.class);
	}

	public static String _process_globals() throws Exception {
		return "";
	}

	public static Class<?> getObject() {
		return xuiviewsutils.class;
	}
}
