// Stand-in for the B4X library module HttpUtils2Service: written from this program's callers.
package b4j.udxlog_win;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

/** The module the program names beside httpjob; the requests themselves run in httpjob. */
public class httputils2service {
	public static httputils2service mostCurrent = new httputils2service();
	public static BA ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.httputils2service", null);
	static {
		ba.loadHtSubs(httputils2service.class);
	}

	public static Class<?> getObject() {
		return httputils2service.class;
	}

	public static String _process_globals() throws Exception {
		return "";
	}
}
