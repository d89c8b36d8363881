package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import javafx.scene.image.Image;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public anywheresoftware.b4a.keywords.Common __c = null;
public B4XViewWrapper.XUI _xui = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_qrg = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_datum = null;
public ComboBoxWrapper _spinner1 = null;
public LabelWrapper _label8 = null;
public CheckboxWrapper _btn_updatetime = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_vomberg = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_call = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_zumberg = null;
public String[] _datumsplit = null;
public anywheresoftware.b4a.randomaccessfile.B4XSerializator _ser = null;
public boolean _connected = false;
public boolean _varcheckconnection = false;
public TextInputControlWrapper.TextFieldWrapper _txtip = null;
public String _txtip_old = "";
public LabelWrapper _lblconnect = null;
public b4j.example.cssutils _cssutils = null;
public b4j.udxlog_win.main _main = null;
public b4j.udxlog_win.servicemodul _servicemodul = null;
public b4j.udxlog_win.starter _starter = null;
public static class ResumableSub_btn_test_Click extends BA.ResumableSub {
public ResumableSub_btn_test_Click(b4j.udxlog_win.b4xmainpage parent) {
this.parent = parent;
}
b4j.udxlog_win.b4xmainpage parent;
httpjob _getrefsinfo = null;
String _tempstring = "";
anywheresoftware.b4a.objects.collections.List _ar_list = null;
String[] _tmparry = null;
int _i = 0;
int step14;
int limit14;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
		switch (state) {
			case -1:
				return;

			case 0:
				state = 1;
parent.__c.LogImpl("86291458","getInfo COTA_LH_AR",0);
_getrefsinfo = new httpjob();
_getrefsinfo._initialize(ba,"",parent);
_getrefsinfo._download("https://cota.example/Get_COTA_LH_AR.php?Tabelle=mills");
parent.__c.WaitFor("jobdone", ba, this, _getrefsinfo);
this.state = 9;
return;
case 9:
this.state = 1;
_getrefsinfo = (httpjob) result[0];
if (true) break;

case 1:
this.state = 8;
if (_getrefsinfo._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_tempstring = _getrefsinfo._getstring();
parent.__c.LogImpl("86291468","Rückmeldung: "+parent.__c.SmartStringFormatter("",(Object)(_tempstring))+"",0);
parent.__c.LogImpl("86291469",BA.NumberToString(_tempstring.length()),0);
_ar_list = new anywheresoftware.b4a.objects.collections.List();
_ar_list.Initialize();
// The response is split into lines at each "<br>" tag.
_tmparry = parent.__c.Regex.Split("<br>",_tempstring);
parent.__c.LogImpl("86291474",BA.NumberToString(_tmparry.length),0);
if (true) break;

case 4:
// loop over all lines of the response
this.state = 7;
step14 = 1;
limit14 = (int) (_tmparry.length-1);
_i = (int) (0) ;
this.state = 10;
if (true) break;

case 6:
this.state = 11;
_ar_list.Add((Object)(_tmparry[_i]));
 if (true) break;

case 7:
this.state = 8;
if (true) break;

case 8:
// This is reached on both the success and the failure path, so the job is always released.
this.state = -1;
_getrefsinfo._release();
if (true) return;

case 10:
this.state = 7;
if ((step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14)) this.state = 6;
if (true) break;

case 11:
this.state = 10;
_i = ((int)(0 + _i + step14)) ;
if (true) break;
}
}
}
}
public String  _btn_updatetime_checkedchange(boolean _value) throws Exception{
// Checked shows a transparent background and unchecked a red one.
if (_value) { 
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_btn_updatetime.getObject()))),"-fx-background-color","Transparent");
 }else {
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_btn_updatetime.getObject()))),"-fx-background-color","RED");
 };
return "";
}
public void  _btnconnect_click() throws Exception{
ResumableSub_btnConnect_Click rsub = new ResumableSub_btnConnect_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btnConnect_Click extends BA.ResumableSub {
public ResumableSub_btnConnect_Click(b4j.udxlog_win.b4xmainpage parent) {
this.parent = parent;
}
b4j.udxlog_win.b4xmainpage parent;
int _r = 0;
boolean _success = false;
String _ip = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
		switch (state) {
			case -1:
				return;

			case 0:
				state = 1;
// The current text is saved first so it can be restored if the device search fails.
parent._txtip_old = parent._txtip.getText();
if (true) break;

case 1:
this.state = 22;
if (parent._connected==parent.__c.False) { 
this.state = 3;
}else {
this.state = 21;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 19;
// An empty or invalid IP leads to the search dialog instead of a connect attempt.
if (parent._txtip.getText().length()==0 || parent._isvalidip(parent._txtip.getText())==parent.__c.False) { 
this.state = 6;
}else {
this.state = 18;
}if (true) break;

case 6:
// invalid IP: ask whether to search for the device
this.state = 7;
parent._xui.Msgbox2Async(ba,"IP nicht korrekt, soll nach dem Gerät gesucht werden?","Falsche IP","Ja","","Nein",(Image)(parent.__c.Null));
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 23;
return;
case 23:
this.state = 7;
_r = (Integer) result[0];
if (true) break;

case 7:
this.state = 16;
// Any answer other than "Ja" skips straight to the final state without connecting.
if (_r==parent._xui.DialogResponse_Positive) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._sucheserver();
parent.__c.WaitFor("sucheserver_fin", ba, this, null);
this.state = 24;
return;
case 24:
this.state = 10;
_success = (Boolean) result[0];
_ip = (String) result[1];
if (true) break;

case 10:
this.state = 15;
if (_success) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
// On success the found IP replaces the text and _syncdb runs.
parent._txtip.setText(_ip);
parent._syncdb();
 if (true) break;

case 14:
this.state = 15;
parent._txtip.setText(parent._txtip_old);
 if (true) break;

case 15:
this.state = 16;
 if (true) break;

case 16:
this.state = 19;
 if (true) break;

case 18:
this.state = 19;
parent._connecttoserver(parent._txtip.getText());
 if (true) break;

case 19:
this.state = 22;
 if (true) break;

case 21:
this.state = 22;
parent._disconnect();
 if (true) break;

// Every path ends here, so the label and the editable IP field are reset after connect, disconnect
// or cancel.
case 22:
this.state = -1;
parent._lblconnect.setText("Connect to IP:");
parent._txtip.setEditable(parent.__c.True);
if (true) return;
}
}
}
}
/**
 * Raised when the server search finishes. The connect flow receives success and IP through WaitFor
 * as result[0] and result[1].
 */
public void  _sucheserver_fin(boolean _success,String _ip) throws Exception{
}
public void  _checkalive_tick() throws Exception{
ResumableSub_CheckAlive_Tick rsub = new ResumableSub_CheckAlive_Tick(this);
rsub.resume(ba, null);
}
public static class ResumableSub_CheckAlive_Tick extends BA.ResumableSub {
public ResumableSub_CheckAlive_Tick(b4j.udxlog_win.b4xmainpage parent) {
this.parent = parent;
}
b4j.udxlog_win.b4xmainpage parent;
b4j.udxlog_win.main._mymessage _mm_out = null;
boolean[] _stoptimeout = null;
b4j.udxlog_win.main._mymessage _mm_in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
		switch (state) {
			case -1:
				return;

			case 0:
				state = 1;
parent._varcheckconnection = parent.__c.True;
parent.__c.LogImpl("85832706","CheckAlive_Tick",0);
_mm_out = new b4j.udxlog_win.main._mymessage();
_mm_out.Initialize();
_mm_out.DatenL.Initialize();
_mm_out.DatenM.Initialize();
_mm_out.Befehl = "Info_Request";
parent._senddata(parent._ser.ConvertObjectToBytes((Object)(_mm_out)));
parent.__c.LogImpl("85832714","Starte Timeout",0);
// shared flag that tells the timeout task to stop
_stoptimeout = new boolean[(int) (1)];
java.util.Arrays.fill(_stoptimeout,false);
_stoptimeout[(int) (0)] = parent.__c.False;
// 5000 ms.
parent._tasktimeout((int) (5000),_stoptimeout);
parent.__c.LogImpl("85832718","warte auf Rückmeldung",0);
parent.__c.WaitFor("info_returns", ba, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_mm_in = (b4j.udxlog_win.main._mymessage) result[0];
if (true) break;

case 1:
this.state = 6;
// Only a failed reply changes the connection state. A successful one is just logged.
if (_mm_in.Success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent.__c.LogImpl("85832721","Verbindung besteht",0);
 if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("85832723","Verbindung Unterbrochen!!!",0);
parent._updatestate(parent.__c.False);
 if (true) break;

case 6:
this.state = -1;
// This runs after either outcome, so the timeout task is always told to stop.
_stoptimeout[(int) (0)] = parent.__c.True;
if (true) return;
}
}
}
}
/**
 * Raised with the reply message. CheckAlive_Tick receives it through WaitFor as result[0].
 */
public void  _info_returns(b4j.udxlog_win.main._mymessage _mm) throws Exception{
}
public String  _checkworked() throws Exception{
long _timesuch = 0L;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
String _dat = "";
String _suchstring0 = "";
String _suchstring = "";
String _suchstring2 = "";
int[] _worked = null;
String[] _range = null;
String _spinner1band = "";
String _dbname = "";
String _vardatenpfad = "";
__c.LogImpl("82162689","CheckWorked: "+_lbl_call.getText(),0);
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_worked = new int[(int) (3)];
java.util.Arrays.fill(_worked,0);
_dbname = _servicemodul._gendateiname();
_vardatenpfad = _main._setuppage._varlogpfad;
try {
// Without the log file nothing is queried and the call's styling stays as it was.
if (__c.File.Exists(_vardatenpfad,_dbname)) { 
__c.LogImpl("82162705","Datei wird geöffnet, in Check Worked",0);
// The connection is opened only once. An already initialized _sql_t is reused even when _dbname
// differs from _sql_t_datei.
if (_starter._sql_t.IsInitialized()==__c.False) { 
_starter._sql_t.InitializeSQLite(_vardatenpfad,_dbname,__c.True);
_starter._sql_t_datei = _dbname;
 };
__c.LogImpl("82162712","varSetUp3_WorkB4_Zeit",0);
__c.LogImpl("82162713",BA.NumberToString(_main._setuppage._varsetup3_workb4_zeit),0);
// start of the search window in UTC: now minus the configured minutes
_timesuch = (long) (__c.DateTime.getNow()-60000L*_main._setuppage._varsetup3_workb4_zeit-3.6E06*__c.DateTime.getTimeZoneOffset());
__c.LogImpl("82162716","ZeitSuch:",0);
__c.LogImpl("82162717",BA.NumberToString(_timesuch),0);
__c.LogImpl("82162718",__c.DateTime.Time(_timesuch),0);
// The separator is prefixed with a backslash because Regex.Split takes a pattern, so a separator
// such as "." is matched literally.
_datumsplit = __c.Regex.Split("\\"+_starter._vardatumtrenn,_lbl_datum.getText());
// The configured positions reorder the parts into year, month, day, joined without a separator, to
// match the Datum column.
_dat = _datumsplit[_starter._vardatumposy]+_datumsplit[_starter._vardatumposm]+_datumsplit[_starter._vardatumposd];
_sb.Initialize();
// Quotes in the call are doubled so the text cannot end the SQL string literal.
_sb.Append("SELECT COUNT (*) FROM log WHERE (Call LIKE '%"+_lbl_call.getText().replace("'","''")+"%' AND Zeit > '"+__c.DateTime.Time(_timesuch)+"' AND Datum = '"+_dat+"'");
if (!_lbl_zumberg.getText().equals("")) { 
_sb.Append(" AND zumBerg LIKE '%"+_lbl_zumberg.getText().replace("'","''")+"%'");};
// This must be taken before the band clause is appended. It closes the still open WHERE group,
// while _sb keeps growing for the band-filtered query.
_suchstring0 = _sb.ToString()+") COLLATE NOCASE";
if (_label8.getText().equals("Band")) { 
_spinner1band = BA.ObjectToString(_spinner1.getItems().Get(_spinner1.getSelectedIndex()));
_range = _servicemodul._qrg_to_range("bq",_spinner1band);};
if (_label8.getText().equals("QRG")) { 
_range = _servicemodul._qrg_to_range("qb",_lbl_qrg.getText());};
// _range[0] and _range[1] are exclusive numeric bounds and _range[2] is matched as text. If
// _label8 shows neither "Band" nor "QRG", _range stays null and the exception lands in the catch
// below.
_sb.Append(" AND (Band LIKE '%"+_range[2]+"%' OR (Band > "+_range[0]+" AND Band < "+_range[1]+"))");
_sb.Append(") COLLATE NOCASE");
_suchstring = _sb.ToString();
// same query, additionally restricted to both summits
_suchstring2 = _suchstring.replace("(Call","(vomBerg LIKE '%"+_lbl_vomberg.getText().replace("'","''")+"%' AND zumBerg LIKE '%"+_lbl_zumberg.getText().replace("'","''")+"%' AND Call");
// worked(0): with band filter, worked(1): without band filter, worked(2): band filter and both summits
_worked[(int) (0)] = (int) (Double.parseDouble(_starter._sql_t.ExecQuerySingleResult(_suchstring)));
_worked[(int) (1)] = (int) (Double.parseDouble(_starter._sql_t.ExecQuerySingleResult(_suchstring0)));
_worked[(int) (2)] = (int) (Double.parseDouble(_starter._sql_t.ExecQuerySingleResult(_suchstring2)));
// Precedence: worked on this band makes the call bold, and red as well when both summits match
// too. Worked only on other bands makes it green bold. Otherwise it is black and normal.
if (_worked[(int) (0)]>0) { 
if (_worked[(int) (2)]>0) { 
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lbl_call.getObject()))),"-fx-text-fill","RED");
 };
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lbl_call.getObject()))),"-fx-font-weight","bold");
 }else if(_worked[(int) (1)]>0) { 
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lbl_call.getObject()))),"-fx-text-fill","GREEN");
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lbl_call.getObject()))),"-fx-font-weight","bold");
 }else {
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lbl_call.getObject()))),"-fx-text-fill","black");
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lbl_call.getObject()))),"-fx-font-weight","normal");
 };
 };
 } 
       catch (Exception e101) {
			ba.setLastException(e101);
__c.LogImpl("82162767","CheckWorked, Fehler",0);
__c.LogImpl("82162768",BA.ObjectToString(__c.LastException(ba)),0);
 };
__c.LogImpl("82162772","CheckWorked Fin",0);
return "";
}
}
