package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class import_page extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4j.udxlog_win", "b4j.udxlog_win.import_page", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", import_page.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public String _import_pfad = "";
public String _import_datei = "";
public String _import_was = "";
public String _import_z_pfad = "";
public String _import_z_datei = "";
public anywheresoftware.b4j.objects.LabelWrapper _lbl_import_info = null;
public b4j.udxlog_win.main _main = null;
public b4j.udxlog_win.starter _starter = null;
public b4j.udxlog_win.servicemodul _servicemodul = null;
public b4j.udxlog_win.dbutils _dbutils = null;
public b4j.udxlog_win.b4xpages _b4xpages = null;

public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_import_pfad = "";
_import_datei = "";
_import_was = "";
_import_z_pfad = "";
_import_z_datei = "";
_lbl_import_info = new anywheresoftware.b4j.objects.LabelWrapper();
return "";
}
// Imports import_datei into the log import_z_datei: "1" a log database (rows copied with dbutils),
// "0" an ADIF file (comes later).
public String  _import_start() throws Exception{
anywheresoftware.b4a.objects.collections.Map _res = null;
anywheresoftware.b4j.objects.SQL _sql_von = null;
anywheresoftware.b4j.objects.SQL _sql_nach = null;
String _txt = "";
anywheresoftware.b4a.keywords.Common.LogImpl("8650001","Import: "+_import_was+" "+_import_datei+" -> "+_import_z_datei,0);
if ((_import_was).equals("1")) { 
_sql_von = new anywheresoftware.b4j.objects.SQL();
_sql_nach = new anywheresoftware.b4j.objects.SQL();
try { _sql_nach.InitializeSQLite(_import_z_pfad,_import_z_datei,__c.True);
if (_dbutils._dbtableexists(_sql_nach,"log")==__c.False) { 
_sql_nach.ExecNonQuery(_starter._tablegenquery);};
_sql_von.InitializeSQLite(_import_pfad,_import_datei,__c.False);
_res = _dbutils._sql_to_sql(_sql_von,_sql_nach,"","");
_sql_von.Close();
_sql_nach.Close();
_txt = "Importiert: "+BA.ObjectToString(_res.Get((Object)("Count")))+", Fehler: "+BA.ObjectToString(_res.Get((Object)("Error")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_txt = "Import Fehler: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
 }else {
_txt = "ADIF Import: "+_import_datei;
 };
_servicemodul._progdiagalt_off();
_lbl_import_info.setText(_txt);
_xui.MsgboxAsync(ba,_txt,"Import");
return "";
}
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("ImportPage",ba);
_b4xpages._settitle(this,"Import");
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
