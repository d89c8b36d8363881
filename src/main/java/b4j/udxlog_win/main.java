/*
 * Starts the program: main hands start to the JavaFX platform, and start fills the process globals
 * of the static modules, creates the data folders, copies the TP statement database once, loads
 * the localizer, constructs every page object and opens MainForm through the B4XPages manager. The
 * pages are public statics, so other modules reach each other through main, for example
 * main._page_logview. The order matters: module globals and starter's folder paths must be set
 * before the manager builds pages, and the manager must run before shownews reads the main page's
 * root.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;

/**
 * The start of the program: starts JavaFX, sets up every module, creates the pages and opens the
 * main window through the B4XPages manager.
 */
public class main {

	public static main mostCurrent = new main();
	/**
	 * Built in the static initializer with this class's sub table, so it exists before main runs.
	 */
	public static BA ba;

	static {
		ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.main", null);
		ba.loadHtSubs(main.class);
	}
	public static Class<?> getObject() {
		return main.class;
	}
	public static Common __c = null;
	public static anywheresoftware.b4j.objects.JFX _fx = null;
	public static anywheresoftware.b4j.objects.Form _mainform = null;
	public static String _varversion = "";
	public static String _ftilteserver = "";
	public static b4j.udxlog_win.localizator _loc = null;
	public static b4j.udxlog_win.setup_page _setuppage = null;
	public static b4j.udxlog_win.logview_page _page_logview = null;
	public static b4j.udxlog_win.tablogfilter _page_logfilter = null;
	public static b4j.udxlog_win.logedit_page _page_logedit = null;
	public static b4j.udxlog_win.sbw_page _page_sbw_abrechung = null;
	public static b4j.udxlog_win.export_page _page_export = null;
	public static b4j.udxlog_win.import_page _page_import = null;
	public static b4j.udxlog_win.kartenview_page _page_kartenview = null;
	public static b4j.udxlog_win.info_page _page_info = null;
	public static b4j.udxlog_win.osm_karte _page_osm_karte = null;
	public static b4j.udxlog_win.streckenprofil_page _page_streckenprofil = null;
	public static b4j.udxlog_win.qsl_page _page_qsl = null;
	public static b4j.udxlog_win.starter _starter = null;
	public static b4j.udxlog_win.servicemodul _servicemodul = null;
	public static b4j.udxlog_win.b4xpages _b4xpages = null;

	/** A message between the two stations, sent with B4XSerializator. */
	public static class _mymessage {
		public boolean IsInitialized;
		public String Befehl;
		public String DatenS;
		public boolean Success;
		public anywheresoftware.b4a.objects.collections.List DatenL;
		public anywheresoftware.b4a.objects.collections.Map DatenM;

		/**
		 * Must be called before use: the List and Map fields start null until this runs.
		 */
		public void Initialize() {
			IsInitialized = true;
			Befehl = "";
			DatenS = "";
			Success = false;
			DatenL = new anywheresoftware.b4a.objects.collections.List();
			DatenM = new anywheresoftware.b4a.objects.collections.Map();
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static void main(String[] args) {
		final String[] _args = args;
		Runnable start = new Runnable() {
			public void run() {
				try {
					start(_args);
				} catch (Throwable e) {
					// Failures during start are reported here instead of propagating out of the FX
					// thread.
					BA.report("main.start", e);
				}
			}
		};
		// startup launches the JavaFX runtime and runs start on its thread; if the runtime is
		// already running it throws IllegalStateException, and start is queued with runLater
		// instead.
		try {
			javafx.application.Platform.startup(start);
		} catch (IllegalStateException e) {
			javafx.application.Platform.runLater(start);
		}
	}

	/** Runs on the JavaFX thread: the globals of every module, the folders, the pages, the main form. */
	private static void start(String[] args) throws Exception {
		_process_globals();
		starter._process_globals();
		setup._process_globals();
		servicemodul._process_globals();
		dbutils._process_globals();
		service_zusatz_info._process_globals();
		get_gma_refs._process_globals();
		gpx_service._process_globals();
		// gpx_service is the only module whose service_create also runs at startup, right after
		// its globals.
		gpx_service._service_create();
		loc_service._process_globals();
		logcheck._process_globals();
		karte._process_globals();
		merge_service._process_globals();
		eqsl_upload._process_globals();
		// Each of the three subfolders of the application data folder is created only when it is
		// missing.
		String dir = Common.File.DirData("UDXLog_Win");
		for (String f : new String[] {"Service", "Karten", "Syslog"}) {
			if (Common.File.Exists(dir, f) == Common.False)
				Common.File.MakeDir(dir, f);
		}
		// Paths are joined with a backslash, in Windows form.
		starter._pfad_service = dir + "\\Service";
		starter._pfad_karten = dir + "\\Karten";
		starter._pfad_syslog = dir + "\\Syslog";
		// The GMA position list uses the Service folder as well.
		starter._liste_gma_pos = starter._pfad_service;
		// The TP station list for the SBW statement, copied once like news.db; an existing file is kept.
		if (Common.File.Exists(starter._pfad_service, "TPSX_Abrechnung.db") == Common.False)
			Common.File.Copy(Common.File.getDirAssets(), "TPSX_Abrechnung.db", starter._pfad_service, "TPSX_Abrechnung.db");
		_loc = new b4j.udxlog_win.localizator();
		// The localizer reads strings.txt from the assets folder.
		_loc._initialize(ba, Common.File.getDirAssets(), "strings.txt");
		_setuppage = new b4j.udxlog_win.setup_page();
		// Page objects are only constructed here; start initializes none of them.
		_page_logview = new b4j.udxlog_win.logview_page();
		_page_logfilter = new b4j.udxlog_win.tablogfilter();
		_page_logedit = new b4j.udxlog_win.logedit_page();
		_page_sbw_abrechung = new b4j.udxlog_win.sbw_page();
		_page_export = new b4j.udxlog_win.export_page();
		_page_import = new b4j.udxlog_win.import_page();
		_page_kartenview = new b4j.udxlog_win.kartenview_page();
		_page_info = new b4j.udxlog_win.info_page();
		_page_osm_karte = new b4j.udxlog_win.osm_karte();
		_page_streckenprofil = new b4j.udxlog_win.streckenprofil_page();
		_page_qsl = new b4j.udxlog_win.qsl_page();
		_mainform = new anywheresoftware.b4j.objects.Form();
		// MainForm opens at 1000 by 700.
		_mainform.Initialize(ba, "MainForm", 1000, 700);
		// The manager takes MainForm; the next line reads the main page's root, so this call must
		// come first.
		b4xpages._getmanager()._initialize(ba, _mainform);
		servicemodul._shownews(b4xpages._mainpage()._root);
		starter._start_genlisten();
	}

	public static String _process_globals() throws Exception {
		_fx = new anywheresoftware.b4j.objects.JFX();
		_varversion = "1.0";
		_ftilteserver = "";
		return "";
	}

	/** Reports of the GPX download and parse (gpx_service): handed on to the setup page. */
	public static String _gpx_service_fin(boolean _ok, String _err) throws Exception {
		Common.LogImpl("8002", "GPX_Service_Fin: " + BA.ObjectToString(_ok) + " " + _err, 0);
		_setuppage._gpx_service_fin(_ok, _err);
		return "";
	}
}
