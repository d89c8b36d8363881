// Stand-in for the B4X library B4XPages (module B4XPages): written from this program's callers.
package b4j.udxlog_win;

import anywheresoftware.b4j.objects.Form;

/** The pages of the program, through the one b4xpagesmanager (ids: lower case, main page "mainpage"). */
public class b4xpages {
	private static b4xpagesmanager manager;

	/** The one manager; main calls its _initialize with the main form. */
	public static b4xpagesmanager _getmanager() {
		if (manager == null)
			manager = new b4xpagesmanager();
		return manager;
	}

	public static String _addpageandcreate(String id, Object page) {
		return _getmanager()._addpageandcreate(id, page);
	}

	public static String _showpage(String id) {
		return _getmanager()._showpage(id);
	}

	public static String _closepage(Object page) {
		return _getmanager()._closepage(page);
	}

	public static Object _getpage(String id) {
		return _getmanager()._getpage(id);
	}

	public static String _getpageid(Object page) {
		return _getmanager()._getpageid(page);
	}

	public static Form _getnativeparent(Object page) {
		return _getmanager()._getnativeparent(page);
	}

	public static String _settitle(Object page, String title) {
		return _getmanager()._settitle(page, title);
	}

	public static b4xmainpage _mainpage() {
		return (b4xmainpage) _getmanager()._getpage("mainpage");
	}
}
