package b4j.udxlog_win;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;

public class karte {

	public static karte mostCurrent = new karte();
	public static BA ba;

	static {
		ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.karte", null);
		ba.loadHtSubs(karte.class);
	}
	public static Class<?> getObject() {
		return karte.class;
	}
	public static Common __c = null;
	public static b4j.udxlog_win.main _main = null;
	public static b4j.udxlog_win.starter _starter = null;
	public static b4j.udxlog_win.dbutils _dbutils = null;
	public static b4j.udxlog_win.b4xpages _b4xpages = null;
	public static String _filter = "";
	public static anywheresoftware.b4a.objects.collections.Map _listedatein = null;
	public static String _ordner = "";
	public static String _target = "";
	public static String _nameadd = "";

public static String  _process_globals() throws Exception{
_filter = "";
_listedatein = new anywheresoftware.b4a.objects.collections.Map();
_ordner = "";
_target = "";
_nameadd = "";
return "";
}
// Writes the summit maps Summits_Activated<nameadd>.htm and Summits_Worked<nameadd>.htm into
// ordner from the logs of listedatein (filter: where clause) and reports target(Boolean) to the
// export page. The maps come later: for now it reports False.
public static String  _service_start() throws Exception{
Common.LogImpl("8670001","Karte: "+BA.NumberToString(_listedatein.getSize())+" Dateien -> "+_ordner,0);
Common.CallSubDelayed2(ba,(Object)(_main._page_export),_target,(Object)(Common.False));
return "";
}
}
