package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;

public class export_page extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;
	public B4XViewWrapper.XUI _xui = null;
	public SQL _sql_exp = null;
	public boolean _varfehler = false;
	public String _varexpmode = "";
	public String _spn_adif_exp_value = "";
	public LabelWrapper _lbl_export_in_datei = null;
	public anotherprogressbar _anotherprogressbar1 = null;
	public CheckboxWrapper _chk_usefilter = null;
	public boolean _chk_usefilter_checked = false;
	public main _main = null;
	public starter _starter = null;

public static class ResumableSub_Export_Start extends BA.ResumableSub {
public ResumableSub_Export_Start(b4j.udxlog_win.export_page parent) {
this.parent = parent;
}
b4j.udxlog_win.export_page parent;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
parent.__c.LogImpl("885983233","Export Start",0);
parent._spn_adif_exp_value = BA.ObjectToString(parent._main._setuppage._spn_adif_exp.getItems().Get(parent._main._setuppage._spn_adif_exp.getSelectedIndex()));
// Export_tmp.db in the service folder is reused on every run, so any copy left from an earlier
// export is removed before the new copy is made.
parent.__c.File.Delete(parent._starter._pfad_service,"Export_tmp.db");
// work on a temporary copy of the chosen database
parent.__c.WaitFor("complete", ba, this, parent.__c.File.CopyAsync(ba,parent.__c.File.GetFileParent(parent._lbl_export_in_datei.getText()),parent.__c.File.GetName(parent._lbl_export_in_datei.getText()),parent._starter._pfad_service,"Export_tmp.db"));
this.state = 25;
return;

case 1:
//if
this.state = 24;
if (_success) { 
this.state = 3;
}else {
this.state = 23;
}if (true) break;

case 3:
//C
this.state = 4;
// Opened only after a successful copy, with create set to false, so a missing copy is not replaced
// by an empty database.
parent._sql_exp.InitializeSQLite(parent._starter._pfad_service,"Export_tmp.db",parent.__c.False);
 if (true) break;

case 4:
//if
this.state = 21;
// When _varfehler is set, no export runs and the flow goes straight to hiding the progress bar.
if (parent._varfehler==parent.__c.False) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
parent.__c.LogImpl("885983244","Export Mode: "+parent._varexpmode,0);
// The checkbox state is captured once here so that the export services read a fixed value.
parent._chk_usefilter_checked = parent._chk_usefilter.getChecked();
 if (true) break;

case 7:
//select
this.state = 20;
// The index follows the order of these strings, and the three ADIF modes share one service. A mode
// not in this list matches no case, so nothing is exported.
switch (BA.switchObjectToInt(parent._varexpmode,"CSV","GMA","ADIF_All","ADIF_GMA","ADIF","SQL","Cabrillo","EDI (Reg1Test)")) {
case 0: {
this.state = 9;
if (true) break;
}
case 1: {
this.state = 11;
if (true) break;
}
case 2:
case 3:
case 4: {
this.state = 13;
if (true) break;
}
case 5: {
this.state = 15;
if (true) break;
}
case 6: {
this.state = 17;
if (true) break;
}
case 7: {
this.state = 19;
if (true) break;
}
}
if (true) break;

case 9:
//C
this.state = 20;
parent._csvexport_service();
 if (true) break;

case 11:
//C
this.state = 20;
parent._gmaexport_service();
 if (true) break;

case 13:
//C
this.state = 20;
parent._adifexport_service();
 if (true) break;

case 15:
//C
this.state = 20;
parent._sqlexport_service();
 if (true) break;

case 17:
//C
this.state = 20;
parent._cbr_export_service();
 if (true) break;

case 19:
//C
this.state = 20;
parent._edi_export_service();
 if (true) break;

case 20:
//C
this.state = 21;
;
 if (true) break;

case 21:
//C
this.state = 24;
;
 if (true) break;

case 23:
//C
this.state = 24;
parent._xui.MsgboxAsync(ba,"Fehler beim einlesen der Datei",parent._main._loc._localize("txt_err"));
 if (true) break;

case 24:
//C
this.state = -1;
;
// Every path ends here, including a failed copy, so the progress bar is always hidden.
parent._anotherprogressbar1._setvisible(parent.__c.False);
 if (true) break;

case 25:
//C
this.state = 1;
// CopyAsync completes with a single Boolean; false sends the flow to the error message box instead
// of opening the database.
_success = (Boolean) result[0];
;
 if (true) break;

            }
        }
    }
}
public String  _getdateiname() throws Exception{
String _dat = "";
__c.LogImpl("886769665","getDateiName",0);
// file name pattern: UDXLog_yyyyMMdd_HHmmss
_dat = ("UDXLog_"+BA.NumberToString(DateTime.GetYear(DateTime.getNow()))+__c.NumberFormat2(DateTime.GetMonth(DateTime.getNow()),(int) (2),(int) (0),(int) (0),false)+__c.NumberFormat2(DateTime.GetDayOfMonth(DateTime.getNow()),(int) (2),(int) (0),(int) (0),false)+"_");
_dat = (_dat+__c.NumberFormat2(DateTime.GetHour(DateTime.getNow()),(int) (2),(int) (0),(int) (0),false)+__c.NumberFormat2(DateTime.GetMinute(DateTime.getNow()),(int) (2),(int) (0),(int) (0),false)+__c.NumberFormat2(DateTime.GetSecond(DateTime.getNow()),(int) (2),(int) (0),(int) (0),false));
return _dat;
}
/**
 * The dialog flow runs until its first wait and then returns the wrapper. Callers get the map when
 * they wait for completion.
 */
public Common.ResumableSubWrapper  _getuserpw(String _savefile,String _titel,B4XViewWrapper _target) throws Exception{
ResumableSub_GetUserPW rsub = new ResumableSub_GetUserPW(this,_savefile,_titel,_target);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_GetUserPW extends BA.ResumableSub {
public ResumableSub_GetUserPW(b4j.udxlog_win.export_page parent,String _savefile,String _titel,B4XViewWrapper _target) {
this.parent = parent;
this._savefile = _savefile;
this._titel = _titel;
this._target = _target;
}
b4j.udxlog_win.export_page parent;
String _savefile;
String _titel;
B4XViewWrapper _target;
preferencesdialog _prefdialog = null;
Map _mapup = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
//C
this.state = 1;
parent.__c.LogImpl("887949313","getUserPW",0);
_prefdialog = new preferencesdialog();
_mapup = new Map();
parent.__c.LogImpl("887949318","A",0);
// The dialog is 300 by 300 dip on the given target view.
_prefdialog._initialize(ba,_target,_titel,parent.__c.DipToCurrent((int) (300)),parent.__c.DipToCurrent((int) (300)));
parent.__c.LogImpl("887949320","B",0);
_mapup.Initialize();
parent.__c.LogImpl("887949323","C",0);
if (true) break;

case 1:
//if
this.state = 4;
if (parent.__c.File.Exists(parent._starter._pfad_service,_savefile)) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
// prefill the dialog with the saved values
_mapup = parent.__c.File.ReadMap(parent._starter._pfad_service,_savefile);
 if (true) break;

case 4:
//C
this.state = 5;
;
parent.__c.LogImpl("887949328","D",0);
// The field layout is read from UserPass.json in the assets on every call.
_prefdialog._loadfromjson(parent.__c.File.ReadString(parent.__c.File.getDirAssets(),"UserPass.json"));
parent.__c.LogImpl("887949330","E",0);
parent.__c.WaitFor("complete", ba, this, _prefdialog._showdialog(_mapup,"OK","CANCEL"));
this.state = 15;
return;

case 15:
//C
this.state = 5;
_result = (Integer) result[0];
;
parent.__c.LogImpl("887949333","F",0);
if (true) break;

case 5:
//if
this.state = 14;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 7;
}else {
this.state = 13;
}if (true) break;

case 7:
//C
this.state = 8;
if (true) break;

case 8:
//if
this.state = 11;
// "Save" is read from the same map handed to the dialog, so it reflects what was entered.
if (BA.ObjectToBoolean(_mapup.Get((Object)("Save")))==parent.__c.True) { 
this.state = 10;
}if (true) break;

case 10:
//C
this.state = 11;
// The map is written before "abbruch" is added, so the saved file never holds that flag.
parent.__c.File.WriteMap(parent._starter._pfad_service,_savefile,_mapup);
 if (true) break;

case 11:
//C
this.state = 14;
;
_mapup.Put((Object)("abbruch"),(Object)(parent.__c.False));
 if (true) break;

case 13:
//C
this.state = 14;
// Any response other than positive counts as a cancel.
_mapup.Put((Object)("abbruch"),(Object)(parent.__c.True));
 if (true) break;

case 14:
//C
this.state = -1;
;
parent.__c.LogImpl("887949345","---",0);
parent.__c.LogImpl("887949346",BA.ObjectToString(_mapup.Get((Object)("abbruch"))),0);
parent.__c.LogImpl("887949347","---",0);
// The map is returned even after a cancel, so callers must check "abbruch" before using the
// values.
parent.__c.ReturnFromResumableSub(this,_mapup);
return;

            }
        }
    }
}
/**
 * The export sub runs until its first wait and then returns. The caller is not told when the
 * export finishes.
 */
public void  _gmaexport_service() throws Exception{
ResumableSub_GMAExport_Service rsub = new ResumableSub_GMAExport_Service(this);
rsub.resume(ba, null);
}
public static class ResumableSub_GMAExport_Service extends BA.ResumableSub {
public ResumableSub_GMAExport_Service(b4j.udxlog_win.export_page parent) {
this.parent = parent;
}
b4j.udxlog_win.export_page parent;
List _liste_in = null;
List _liste_out = null;
List _liste_err = null;
String _varqsos = "";
String _varqrg = "";
byte _varcheckref = 0;
int _varcountexp = 0;
String[] _vardate = null;
String _vardatumtosplit = "";
String _varkommentar = "";
StringBuilderWrapper _query_export = null;
String _expdateiname = "";
int _i = 0;
String[] _varstr = null;
int _z = 0;
String[] _vardatesplit = null;
int _d = 0;
String[] _vartime = null;
String _var_v_berg = "";
String _var_z_berg = "";
String[] _var_v_bergref = null;
int _b = 0;
String[] _var_z_bergref = null;
StringBuilderWrapper _varerrstr = null;
String _varqso_exp = "";
/**
 * These step and limit pairs keep the loop bounds across resumes of the state machine.
 */
int step32;
int limit32;
int step42;
int limit42;
int step57;
int limit57;
int step72;
int limit72;
int step76;
int limit76;
int step83;
int limit83;
int step89;
int limit89;
int step125;
int limit125;
}
}
