// Stand-in for the B4X library B4XCollections (module b4xcollections): written from this program's callers.
package b4j.udxlog_win;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

/** A code module that the program names as a field; none of its subs is called. */
public class b4xcollections {
	public static BA ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.b4xcollections", null);

	static {
		ba.loadHtSubs(b4xcollections.class);
	}

	public static String _process_globals() throws Exception {
		return "";
	}

	public static Class<?> getObject() {
		return b4xcollections.class;
	}
}
