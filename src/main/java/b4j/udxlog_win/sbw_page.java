/*
 * Builds the text of the SBW accounting page: _sbw_einstieg collects the SBW settings, today's
 * date and the TP QSOs of the current log into one string and shows it in lbl_sbw_info. It takes
 * the log file location from the log view page and the settings from the setup page through main,
 * and turns references into names with servicemodul.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class sbw_page extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4j.udxlog_win", "b4j.udxlog_win.sbw_page", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", sbw_page.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_sbw_info = null;
public b4j.udxlog_win.main _main = null;
public b4j.udxlog_win.starter _starter = null;
public b4j.udxlog_win.servicemodul _servicemodul = null;
public b4j.udxlog_win.dbutils _dbutils = null;
public b4j.udxlog_win.b4xpages _b4xpages = null;

public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_lbl_sbw_info = new anywheresoftware.b4j.objects.LabelWrapper();
return "";
}
// Entry of the SBW accounting, called when the page is shown: the entries of the SBW settings,
// today's date, then each QSO of the loaded log with a TP reference, its date (DD.MM.YYYY), time,
// call and the names that servicemodul._reftoname_2 finds for the reference (BergePos.db,
// TPSX_Abrechnung.db), and the number of these QSOs.
public String  _sbw_einstieg() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.collections.Map _keys = null;
anywheresoftware.b4j.objects.SQL _sql = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
String _datum = "";
String _namen = "";
int _n = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("8620001","SBW Einstieg",0);
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
// Settings map of the setup page; each key and value becomes one line, in map order.
_keys = _main._setuppage._kvs._sbw_key;
for (int _i = 0; _i <= _keys.getSize()-1; _i++) {
_sb.Append(BA.ObjectToString(_keys.GetKeyAt(_i))).Append(": ").Append(BA.ObjectToString(_keys.GetValueAt(_i))).Append(__c.CRLF);
}
_sb.Append("Datum: ").Append(_servicemodul._datumformatieren_sbw(BA.ObjectToString(_servicemodul._datum_ymd("").Get((Object)("Date"))))).Append(__c.CRLF).Append(__c.CRLF);
// When the current log file is missing, only the header and "QSOs: 0" are shown.
if (__c.File.Exists(_main._page_logview._varlogtoload_pfad,_main._page_logview._varlogtoload_file)) { 
_sql = new anywheresoftware.b4j.objects.SQL();
_sql.InitializeSQLite(_main._page_logview._varlogtoload_pfad,_main._page_logview._varlogtoload_file,__c.False);
// IFNULL turns missing values into empty strings, so the length and contains checks below never
// meet null; SQLite's LIKE ignores ASCII case, so "tp" also matches.
_rs = _sql.ExecQuery2("SELECT IFNULL(Datum,''), Zeit, Call, IFNULL(vomBerg,''), IFNULL(zumBerg,'') FROM log WHERE vomBerg LIKE ? OR zumBerg LIKE ? ORDER BY Datum, Zeit",__c.ArrayToList(new Object[]{(Object)("%TP%"),(Object)("%TP%")}));
while (_rs.NextRow()) {
_datum = _rs.GetString2(0);
// Only eight-character dates go to datumformatieren_sbw; others are shown as stored.
if (_datum.length()==8) { 
_datum = _servicemodul._datumformatieren_sbw(_datum);};
_namen = "";
// Each reference that holds TP adds its names, vomBerg first, then zumBerg.
if (_rs.GetString2(3).toUpperCase().contains("TP")) { 
_namen = _namen+_servicemodul._reftoname_2(_rs.GetString2(3));};
if (_rs.GetString2(4).toUpperCase().contains("TP")) { 
_namen = _namen+_servicemodul._reftoname_2(_rs.GetString2(4));};
// No CRLF is added after the names.
_sb.Append(_datum).Append(" ").Append(_rs.GetString2(1)).Append(" ").Append(_rs.GetString2(2)).Append(__c.CRLF).Append(_namen);
_n = _n+1;
}
_rs.Close();
_sql.Close();
 };
// Example: three matching rows end the text with "QSOs: 3".
_sb.Append(__c.CRLF).Append("QSOs: ").Append(BA.NumberToString(_n));
_lbl_sbw_info.setText(_sb.ToString());
return "";
}
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("SBWPage",ba);
_b4xpages._settitle(this,"SBW Abrechnung");
return "";
}
public String  _b4xpage_disappear() throws Exception{
_starter._formtomap_save(_b4xpages._getnativeparent(this),_b4xpages._getpageid(this));
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
if (BA.fastSubCompare(_sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) _args[0]);
return BA.SubDelegator.SubNotFound;
}
}
