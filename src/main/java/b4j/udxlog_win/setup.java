/*
 * Holds a few module-wide values: a JFX helper, the flag _kvs_save with its text _kvs_save_err,
 * and the string _varsetup3_sortlogview. The static block builds the module's BA context and
 * raises SHELL and CREATE only when that context's class name ends with ShellBA. Java runs static
 * initializers in textual order, so the field declarations that follow the static block reset
 * every field to its default once more. _process_globals then gives the fields their working
 * values.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;

public class setup {

	public static setup mostCurrent = new setup();
	public static BA ba;
	
	static {
		ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.setup", null);
		ba.loadHtSubs(setup.class);
        if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "b4j.udxlog_win.setup", ba);
		}
		// These assignments are repeated by the declarations below, since those run afterwards.
		__c = null;
		_fx = null;
		_kvs_save = false;
		_kvs_save_err = "";
		_varsetup3_sortlogview = "";
		_cssutils = null;
		_dateutils = null;
		_main = null;
		_servicemodul = null;
		_starter = null;
		_dbutils = null;
		_service_zusatz_info = null;
		_comaputilities = null;
		_eqsl_upload = null;
		_get_gma_refs = null;
		_gpx_service = null;
		_karte = null;
		_loc_service = null;
		_logcheck = null;
		_merge_service = null;
		_b4xcollections = null;
		_b4xpages = null;
		_httputils2service = null;
		_xuiviewsutils = null;
		;
	}
	public static Class<?> getObject() {
		return setup.class;
	}
	public static Common __c = null;
	public static anywheresoftware.b4j.objects.JFX _fx = null;
	/**
	 * _kvs_save and _kvs_save_err start as false and empty; _process_globals sets them back to
	 * these values.
	 */
	public static boolean _kvs_save = false;
	public static String _kvs_save_err = "";
	public static String _varsetup3_sortlogview = "";
	public static b4j.example.cssutils _cssutils = null;
	public static b4j.example.dateutils _dateutils = null;
	public static b4j.udxlog_win.main _main = null;
	public static b4j.udxlog_win.servicemodul _servicemodul = null;
	public static b4j.udxlog_win.starter _starter = null;
	public static b4j.udxlog_win.dbutils _dbutils = null;
	public static b4j.udxlog_win.service_zusatz_info _service_zusatz_info = null;
	public static b4j.udxlog_win.comaputilities _comaputilities = null;
	public static b4j.udxlog_win.eqsl_upload _eqsl_upload = null;
	public static b4j.udxlog_win.get_gma_refs _get_gma_refs = null;
	public static b4j.udxlog_win.gpx_service _gpx_service = null;
	public static b4j.udxlog_win.karte _karte = null;
	public static b4j.udxlog_win.loc_service _loc_service = null;
	public static b4j.udxlog_win.logcheck _logcheck = null;
	public static b4j.udxlog_win.merge_service _merge_service = null;
	public static b4j.udxlog_win.b4xcollections _b4xcollections = null;
	public static b4j.udxlog_win.b4xpages _b4xpages = null;
	public static b4j.udxlog_win.httputils2service _httputils2service = null;
	public static b4j.udxlog_win.xuiviewsutils _xuiviewsutils = null;
/**
 * Creates the JFX object and clears the flag, its error text and the sort string. In this module,
 * nothing else assigns them after startup.
 */
public static String  _process_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_kvs_save = anywheresoftware.b4a.keywords.Common.False;
_kvs_save_err = "";
_varsetup3_sortlogview = "";
return "";
}
}
