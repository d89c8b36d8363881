package b4j.udxlog_win;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;

public class eqsl_upload {

	public static eqsl_upload mostCurrent = new eqsl_upload();
	public static BA ba;

	static {
		ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.eqsl_upload", null);
		ba.loadHtSubs(eqsl_upload.class);
	}
	public static Class<?> getObject() {
		return eqsl_upload.class;
	}
	public static Common __c = null;
	public static b4j.udxlog_win.main _main = null;
	public static b4j.udxlog_win.starter _starter = null;
	public static b4j.udxlog_win.dbutils _dbutils = null;
	public static b4j.udxlog_win.b4xpages _b4xpages = null;
	public static String _eqsl_user_1 = "";
	public static String _eqsl_pw_1 = "";
	public static String _eqsl_user_2 = "";
	public static String _eqsl_pw_2 = "";
	public static anywheresoftware.b4a.objects.collections.List _liste_home = null;
	public static anywheresoftware.b4a.objects.collections.List _liste_port = null;
	public static anywheresoftware.b4a.objects.collections.List _adif_header = null;

public static String  _process_globals() throws Exception{
_eqsl_user_1 = "";
_eqsl_pw_1 = "";
_eqsl_user_2 = "";
_eqsl_pw_2 = "";
_liste_home = new anywheresoftware.b4a.objects.collections.List();
_liste_port = new anywheresoftware.b4a.objects.collections.List();
_adif_header = new anywheresoftware.b4a.objects.collections.List();
return "";
}
// Uploads the home QSOs with account 1 and the portable QSOs with account 2 and reports the
// reply to the export page (UploadToeQSL_Fin). The upload comes later: for now it reports the counts.
public static String  _eqsl_service_start() throws Exception{
String _txt = "";
_txt = "eQSL: Home "+BA.NumberToString(_liste_home.getSize())+", Portabel "+BA.NumberToString(_liste_port.getSize())+" QSOs, nicht hochgeladen";
Common.LogImpl("8680001",_txt,0);
Common.CallSubDelayed2(ba,(Object)(_main._page_export),"UploadToeQSL_Fin",(Object)(_txt));
return "";
}
}
