/*
 * Runs QSL sending through the export page. The menu button picks a send code, replaces starter's
 * global filter with one on QSL_SND and opens the export page with its QSL flag set. export_page
 * later calls _qsl_export_fin, which marks the matching rows as sent in the export's input file
 * and puts the saved filter back. qsl_snd and filter_alt carry state between these two calls, so
 * the menu must run before the fin call.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class qsl_page extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4j.udxlog_win", "b4j.udxlog_win.qsl_page", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", qsl_page.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_qsl_snd_mnu = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_qsl_info = null;
/**
 * Chosen code, "P" or "C", kept for _qsl_export_fin.
 */
public String _qsl_snd = "";
/**
 * starter._varfilter saved before the menu overwrites it; _qsl_export_fin puts it back.
 */
public String _filter_alt = "";
public b4j.udxlog_win.main _main = null;
public b4j.udxlog_win.starter _starter = null;
public b4j.udxlog_win.servicemodul _servicemodul = null;
public b4j.udxlog_win.dbutils _dbutils = null;
public b4j.udxlog_win.b4xpages _b4xpages = null;

public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_btn_qsl_snd_mnu = new anywheresoftware.b4j.objects.ButtonWrapper();
_lbl_qsl_info = new anywheresoftware.b4j.objects.LabelWrapper();
_qsl_snd = "";
_filter_alt = "";
return "";
}
// Menu of the QSL sending: the QSOs of the loaded log whose QSL_SND is the chosen "to send" value
// ("P" Print/Export or "C" CBA) go to the export page through the log filter, with _vonqsl set, so
// that the export page hands its result to _qsl_export_fin.
public String  _btn_qsl_snd_mnu_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _items = null;
int _ret = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("8640001","QSL Send Menue",0);
_items = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("P ; Print/Export"),(Object)("C ; CBA")});
_ret = anywheresoftware.b4j.objects.JFX.InputList(_b4xpages._getnativeparent(this),_items,"QSL senden","QSL",-1);
// A negative result, when no item was picked, leaves the filter and the export page unchanged.
if (_ret<0) { 
return "";};
// Example: "C ; CBA" splits on ";" into "C " and " CBA"; trimmed, qsl_snd is "C".
_qsl_snd = anywheresoftware.b4a.keywords.Common.Regex.Split(";",BA.ObjectToString(_items.Get(_ret)))[0].trim();
_filter_alt = _starter._varfilter;
_starter._varfilter = "QSL_SND = '"+_qsl_snd+"'";
_main._page_export._vonqsl = __c.True;
// The export reads the current log of the log view page; _qsl_export_fin opens the file named in
// this label.
_main._page_export._lbl_export_in_datei.setText(anywheresoftware.b4a.keywords.Common.File.Combine(_main._page_logview._varlogtoload_pfad,_main._page_logview._varlogtoload_file));
_main._page_export._chk_usefilter.setChecked(__c.True);
_lbl_qsl_info.setText("QSL "+BA.ObjectToString(_items.Get(_ret))+": Export");
_b4xpages._showpage("Export Page");
return "";
}
// Result of the QSL export of export_page (keys Export_Pfad, Export_Datei, fin_txt, finCount, ...):
// without an export error the exported QSOs are marked sent ("P" becomes "Y", "C" becomes "Y_C")
// with today's date (yyyyMMdd), then the log filter is set back.
public String  _qsl_export_fin(anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
anywheresoftware.b4j.objects.SQL _sql = null;
String _gesendet = "";
anywheresoftware.b4a.keywords.Common.LogImpl("8640002","QSL Export Fin: "+BA.ObjectToString(_m.GetDefault((Object)("fin_txt"),(Object)(""))),0);
// A Map without varFehler counts as no error.
if (BA.ObjectToBoolean(_m.GetDefault((Object)("varFehler"),(Object)(__c.False)))==__c.False) { 
// Only "C" maps to "Y_C"; every other code, here "P", maps to "Y".
_gesendet = (_qsl_snd).equals("C") ? "Y_C" : "Y";
_sql = new anywheresoftware.b4j.objects.SQL();
_sql.InitializeSQLite(anywheresoftware.b4a.keywords.Common.File.GetFileParent(_main._page_export._lbl_export_in_datei.getText()),anywheresoftware.b4a.keywords.Common.File.GetName(_main._page_export._lbl_export_in_datei.getText()),__c.False);
// Every row of the file whose QSL_SND equals the code, in any letter case, is updated; the date is
// the Date entry of servicemodul._datum_ymd("").
_sql.ExecNonQuery2("UPDATE log SET QSL_SND = ?, QSL_SND_Date = ? WHERE QSL_SND = ? COLLATE NOCASE",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_gesendet),_servicemodul._datum_ymd("").Get((Object)("Date")),(Object)(_qsl_snd)}));
_sql.Close();
 };
// Filter and flag are restored whether or not the export failed.
_starter._varfilter = _filter_alt;
_main._page_export._vonqsl = __c.False;
_lbl_qsl_info.setText(BA.ObjectToString(_m.GetDefault((Object)("fin_txt"),(Object)("")))+" QSL: "+BA.ObjectToString(_m.GetDefault((Object)("finCount"),(Object)(0))));
return "";
}
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("QSLPage",ba);
_b4xpages._settitle(this,"QSL");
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
