/*
 * Shows a SQLite log file as a clickable HTML table in a WebView and opens a clicked QSO in the
 * edit page. The mode flags set by _settologview, _settodups, _sel_other_logfile and
 * _filter_on_off decide which file generate_tbl opens and whether starter's filter text joins the
 * query. generate_tbl fills tbl_rows and the WebView from one query text, so the row numbers in
 * the HTML links match positions in tbl_rows. hookLinks, installed in _b4xpage_created, turns link
 * clicks into webview1_locationchanged, which looks up the row and passes its id to the edit page.
 * In duplicate mode two extra buttons answer logcheck's dups_weiter with true or false.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class logview_page extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub table loaded by reflection once per class and shared by every instance, so later
     * instances skip loadHtSubs.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates the instance's BA only on the first call, then runs class_globals, by reflection in
     * shell mode or through raiseEvent2 otherwise; a repeated call keeps the BA but resets every
     * global.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4j.udxlog_win", "b4j.udxlog_win.logview_page", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", logview_page.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Folder and file of the current log; never assigned in this class beyond the reset, and also read
 * by qsl_page and sbw_page.
 */
public String _varlogtoload_file = "";
public String _varlogtoload_pfad = "";
/**
 * When true, generate_tbl reads alterphat and alterfile instead of varlogtoload; set by
 * _sel_other_logfile and cleared by _settologview.
 */
public boolean _alterlogfile = false;
public String _alterphat = "";
public String _alterfile = "";
/**
 * Appended after ORDER BY as it stands; an empty value leaves the query unsorted.
 */
public String _varsort = "";
/**
 * Either this flag or filteron lets starter._varfilter into the WHERE clause.
 */
public boolean _dupsmode = false;
public boolean _filteron = false;
/**
 * Left open after generate_tbl because _webview1_locationchanged hands it to the edit page; it is
 * closed and reopened on every rebuild.
 */
public anywheresoftware.b4j.objects.SQL _sql_lv = null;
/**
 * Rows of the last query, each a String array, in the same order as the HTML table; a clicked row
 * number counts from 1 into it.
 */
public anywheresoftware.b4a.objects.collections.List _tbl_rows = null;
public b4j.udxlog_win.b4xswitch _switch_filter = null;
public anywheresoftware.b4j.objects.WebViewWrapper _webview1 = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_logview_info = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_filter = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_dups_weiter = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_dups_abbruch = null;
public b4j.udxlog_win.main _main = null;
public b4j.udxlog_win.starter _starter = null;
public b4j.udxlog_win.dbutils _dbutils = null;
public b4j.udxlog_win.logcheck _logcheck = null;
public b4j.udxlog_win.b4xpages _b4xpages = null;

/**
 * Body of generate_tbl as a resumable state machine; it has no wait point, so all the work runs in
 * state 0 during the first resume call and finishes with _ok as the result.
 */
public static class ResumableSub_generate_tbl extends BA.ResumableSub {
public ResumableSub_generate_tbl(b4j.udxlog_win.logview_page parent) {
this.parent = parent;
}
b4j.udxlog_win.logview_page parent;
String _pfad = "";
String _datei = "";
String _query = "";
boolean _ok = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_ok = anywheresoftware.b4a.keywords.Common.True;
if (parent._alterlogfile) { 
_pfad = parent._alterphat;
_datei = parent._alterfile;
 }else {
_pfad = parent._varlogtoload_pfad;
_datei = parent._varlogtoload_file;
 };
// Column order as ExecuteHTMLDatum expects it: Datum first (date column 0), vomBerg and zumBerg at
// 7 and 8, Kommentar second to last and the id last (hidden; it names the row for the edit page).
_query = "SELECT Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, GMA_Upload, QSL_SND, QSL_RCV, Kommentar, id FROM log";
// Example: with filteron true and varfilter "Mode = 'FM'", the query gains " WHERE Mode = 'FM'"
// before any ORDER BY; an empty filter adds nothing even in filter or duplicate mode.
if ((parent._filteron || parent._dupsmode) && (parent._starter._varfilter).equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_query = _query+" WHERE "+parent._starter._varfilter;};
if ((parent._varsort).equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_query = _query+" ORDER BY "+parent._varsort;};
// The previous connection is closed first so a switch to another file does not keep the old one
// open; IsInitialized guards the first run, when nothing was opened yet.
try { if (parent._sql_lv.IsInitialized()) { 
parent._sql_lv.Close();};
// The last argument False asks SQLite not to create the file if it is missing.
parent._sql_lv.InitializeSQLite(_pfad,_datei,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("8610001","Query: "+_query,0);
// The query runs twice, once into tbl_rows for the count and the click lookup and once as HTML for
// display; both use the same text, so their row order agrees.
parent._tbl_rows = parent._dbutils._executememorytable(parent._sql_lv,_query,(String[])(anywheresoftware.b4a.keywords.Common.Null),(int) (0));
parent._webview1.LoadHtml(parent._dbutils._executehtmldatum(parent._sql_lv,_query,(String[])(anywheresoftware.b4a.keywords.Common.Null),(int) (0),anywheresoftware.b4a.keywords.Common.True,(byte) (0)));
parent._lbl_logview_info.setText(_datei+": "+BA.NumberToString(parent._tbl_rows.getSize())+" QSO");
 } 
       catch (Exception e) {
			// Any failure while opening or querying is logged and makes the result false; views
			// not yet reached keep their previous contents.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("8610002","generate_tbl: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_ok = anywheresoftware.b4a.keywords.Common.False;
 };
// Callers that wait for this sub receive _ok; the calls in this class ignore it.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(_ok));
return;
default:
continue;
}
}
}
}
/**
 * Resets every global on each initialize; the sort starts on date, then time.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_varlogtoload_file = "";
_varlogtoload_pfad = "";
_alterlogfile = __c.False;
_alterphat = "";
_alterfile = "";
_varsort = "Datum, Zeit";
_dupsmode = __c.False;
_filteron = __c.False;
_sql_lv = new anywheresoftware.b4j.objects.SQL();
_tbl_rows = new anywheresoftware.b4a.objects.collections.List();
_switch_filter = new b4j.udxlog_win.b4xswitch();
_webview1 = new anywheresoftware.b4j.objects.WebViewWrapper();
_lbl_logview_info = new anywheresoftware.b4j.objects.LabelWrapper();
_btn_filter = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn_dups_weiter = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn_dups_abbruch = new anywheresoftware.b4j.objects.ButtonWrapper();
return "";
}
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
/**
 * The layout must load before hookLinks reads webview1, because loading binds the view fields.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("8610003","=== LogView Created ===",0);
_root = _root1;
_root.LoadLayout("LogView",ba);
_b4xpages._settitle(this,"LogView");
hookLinks(_webview1.getObject());
// Sets normal mode only; it does not build the table.
_settologview();
return "";
}
public String  _b4xpage_disappear() throws Exception{
_starter._formtomap_save(_b4xpages._getnativeparent(this),_b4xpages._getpageid(this));
return "";
}
/**
 * Runs the resumable body at once and wraps it so a caller can wait for its boolean result.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _generate_tbl() throws Exception{
ResumableSub_generate_tbl rsub = new ResumableSub_generate_tbl(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
// Normal view of the current log file.
public String  _settologview() throws Exception{
// Leaves filteron and the loaded table unchanged.
_dupsmode = __c.False;
_alterlogfile = __c.False;
_btn_dups_weiter.setVisible(__c.False);
_btn_dups_abbruch.setVisible(__c.False);
return "";
}
// Duplicate check (logcheck): each hit is shown filtered, the buttons report dups_weiter.
public String  _settodups() throws Exception{
// alterlogfile is left as it is, so a duplicate check can run on another chosen file.
_dupsmode = __c.True;
_btn_dups_weiter.setVisible(__c.True);
_btn_dups_abbruch.setVisible(__c.True);
return "";
}
// Shows another log file than the current one.
public String  _sel_other_logfile(String _path) throws Exception{
_alterlogfile = __c.True;
// Example: "C:\Logs\berg.db" gives the folder "C:\Logs" and the file "berg.db".
_alterphat = anywheresoftware.b4a.keywords.Common.File.GetFileParent(_path);
_alterfile = anywheresoftware.b4a.keywords.Common.File.GetName(_path);
_generate_tbl();
return "";
}
public String  _filter_on_off(boolean _on) throws Exception{
_filteron = _on;
_generate_tbl();
return "";
}
public String  _switch_filter_valuechanged(boolean _value) throws Exception{
_filter_on_off(_value);
return "";
}
public String  _btn_filter_click() throws Exception{
_b4xpages._showpage("LogFilter");
// The filter page is shown first and then told to load its settings.
_main._page_logfilter._logfiltereinstellen();
return "";
}
public String  _btn_dups_weiter_click() throws Exception{
// Delayed so logcheck receives dups_weiter with true after this click handler has returned.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,(Object)(_logcheck.getObject()),"dups_weiter",(Object)(__c.True));
return "";
}
public String  _btn_dups_abbruch_click() throws Exception{
// Same delayed dups_weiter event as the Weiter button, but with false.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,(Object)(_logcheck.getObject()),"dups_weiter",(Object)(__c.False));
return "";
}
// A click on a cell: its link "http://<column>.<row>.com" names the row (from 1) of the table; the
// row's id (last column) opens the QSO in the edit page.
public String  _webview1_locationchanged(String _location) throws Exception{
String[] _teile = null;
int _row = 0;
String[] _daten = null;
_teile = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",_location.replace("http://","").replace("/",""));
// Addresses with fewer than three parts are ignored.
if (_teile.length<3) { 
return "";};
_row = (int)(Double.parseDouble(_teile[(int) (1)]));
_daten = (String[])(_tbl_rows.Get((int) (_row-1)));
_b4xpages._showpage("LogEdit Page");
// The last element of the row is the id column, the last column of the query.
_main._page_logedit._loadqso(_sql_lv,_daten[_daten.length-1]);
return "";
}
// The table's links are not followed: a click on one raises LocationChanged with its address.
public void hookLinks(final javafx.scene.web.WebView wv) {
wv.getEngine().getLoadWorker().stateProperty().addListener((o, oldS, newS) -> {
// The listener fires on every state change; only a finished load that has a document is handled.
if (newS != javafx.concurrent.Worker.State.SUCCEEDED || wv.getEngine().getDocument() == null)
	return;
org.w3c.dom.NodeList links = wv.getEngine().getDocument().getElementsByTagName("a");
for (int i = 0; i < links.getLength(); i++) {
	final org.w3c.dom.Element a = (org.w3c.dom.Element) links.item(i);
	((org.w3c.dom.events.EventTarget) a).addEventListener("click", ev -> {
		ev.preventDefault();
		ba.raiseEvent(_webview1, "webview1_locationchanged", a.getAttribute("href"));
	}, false);
}
});
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
if (BA.fastSubCompare(_sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) _args[0]);
return BA.SubDelegator.SubNotFound;
}
}
