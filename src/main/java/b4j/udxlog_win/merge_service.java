/*
 * Merges several SQLite log files into one target file. Callers set merge_appnew, mergefileliste,
 * mergephat and mergefile, then call _service_start, which opens or creates the target, makes sure
 * it has a log table, copies each source into it through dbutils._sql_to_sql, and finally tells
 * the main page with MERGEN_FIN.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;

public class merge_service {

	public static merge_service mostCurrent = new merge_service();
	public static BA ba;

	static {
		ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.merge_service", null);
		ba.loadHtSubs(merge_service.class);
	}
	public static Class<?> getObject() {
		return merge_service.class;
	}
	public static Common __c = null;
	public static b4j.udxlog_win.main _main = null;
	public static b4j.udxlog_win.starter _starter = null;
	public static b4j.udxlog_win.dbutils _dbutils = null;
	public static b4j.udxlog_win.b4xpages _b4xpages = null;
	/**
	 * 1 starts a new target; any other value opens the target without creating it.
	 */
	public static byte _merge_appnew = (byte) 0;
	/**
	 * Full paths of the source files, in the order they are copied.
	 */
	public static anywheresoftware.b4a.objects.collections.List _mergefileliste = null;
	public static String _mergephat = "";
	public static String _mergefile = "";

public static String  _process_globals() throws Exception{
_merge_appnew = (byte) (0);
_mergefileliste = new anywheresoftware.b4a.objects.collections.List();
_mergephat = "";
_mergefile = "";
return "";
}
// Copies the rows of every file of mergefileliste into mergephat\mergefile: merge_appnew 1 makes
// a new file, 2 appends to an existing one. Reports MERGEN_FIN to the main page.
public static String  _service_start() throws Exception{
anywheresoftware.b4j.objects.SQL _sql_nach = null;
anywheresoftware.b4j.objects.SQL _sql_von = null;
anywheresoftware.b4a.objects.collections.Map _res = null;
String _quelle = "";
int _i = 0;
Common.LogImpl("8660001","Merge: "+BA.NumberToString(_merge_appnew)+" -> "+_mergefile,0);
_sql_nach = new anywheresoftware.b4j.objects.SQL();
// Example: with merge_appnew 1 an existing target is deleted first, so the merge starts from an
// empty file; with 2 the file and its rows are kept.
if (_merge_appnew==1 && Common.File.Exists(_mergephat,_mergefile)) { 
Common.File.Delete(_mergephat,_mergefile);};
_sql_nach.InitializeSQLite(_mergephat,_mergefile,_merge_appnew==1);
// The log table comes from starter._tablegenquery when missing, which is always so for a new file.
if (_dbutils._dbtableexists(_sql_nach,"log")==Common.False) { 
_sql_nach.ExecNonQuery(_starter._tablegenquery);};
for (_i = 0; _i <= _mergefileliste.getSize()-1; _i++) {
_quelle = BA.ObjectToString(_mergefileliste.Get(_i));
// Separators are normalized before comparing, so "C:\Logs\a.db" and "C:/Logs/a.db" match and the
// target is never copied into itself.
if ((Common.File.Combine(_mergephat,_mergefile).replace("\\","/")).equals(_quelle.replace("\\","/"))) { 
continue;};
_sql_von = new anywheresoftware.b4j.objects.SQL();
_sql_von.InitializeSQLite(Common.File.GetFileParent(_quelle),Common.File.GetName(_quelle),Common.False);
_res = _dbutils._sql_to_sql(_sql_von,_sql_nach,"","");
// The result Map's Count and Error are only logged; a failed source does not stop the loop.
Common.LogImpl("8660002",_quelle+": "+BA.ObjectToString(_res.Get((Object)("Count")))+", Error "+BA.ObjectToString(_res.Get((Object)("Error"))),0);
_sql_von.Close();
}
_sql_nach.Close();
// Delayed so the main page handles MERGEN_FIN after this sub has returned.
Common.CallSubDelayed(ba,(Object)(_b4xpages._mainpage()),"MERGEN_FIN");
return "";
}
}
