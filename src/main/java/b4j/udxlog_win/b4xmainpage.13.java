package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import java.util.Arrays;

/**
 * Main page of the logging form. The handlers below react to the call field and to the band/QRG
 * label. The call field may hold several calls separated by ";".
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public JFX _fx = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_qrg = null;
public LabelWrapper _lbl_khz = null;
public LabelWrapper _lbl_band_col = null;
public ComboBoxWrapper _spinner1 = null;
public LabelWrapper _label8 = null;
public CheckboxWrapper _take_loc = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_locator_in = null;
public TextInputControlWrapper.TextFieldWrapper _box_name = null;
public ComboBoxWrapper _spn_qsl_s = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_call = null;
public LabelWrapper _barname = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_zumberg = null;
public ListViewWrapper _listview_vberg = null;
public ListViewWrapper _listview_zberg = null;
public ListViewWrapper _listview1 = null;
/**
 * Index just past a "/" prefix in the current call, or 0 when there is none. It is held in a byte.
 */
public byte _varoffset = (byte)0;
/**
 * Set by the first Enter in the call field. While it is set, the next text change saves instead of
 * editing.
 */
public boolean _varsavecalls = false;
public byte _varclearround = (byte)0;
public boolean _varcallenter = false;
public boolean _varspinnerband = false;
/**
 * While true, QSL autofill from stored values is skipped.
 */
public boolean _change_user_qsl = false;
/**
 * True only while the QSL spinner is being set automatically.
 */
public boolean _change_auto = false;
/**
 * Key "LV2" is set to 1 when the call field loses focus and to 2 when the call list is shown.
 */
public Map _hidemap = null;
/**
 * Last caret end above 0 in the call field. It is kept between events and restored after the text
 * is rewritten.
 */
public int _poscursorcall = 0;
public main _main = null;
public servicemodul _servicemodul = null;
public starter _starter = null;
public b4xpages _b4xpages = null;
/**
 * A double click offers a list. Entry 0 switches between frequency entry and band entry, and any
 * other entry picks that band. A negative result changes nothing. Any other choice sets
 * varSpinnerBand.
 */
public String  _label8_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
String[] _strings = null;
int _ret = 0;
 //BA.debugLine="If eventdata.ClickCount >= 2 Then";
if (_eventdata.getClickCount()>=2) { 
 //BA.debugLine="Log(\"Label8_LongClick\")";
__c.LogImpl("83473411","Label8_LongClick",0);
 //BA.debugLine="eventdata.Consume";
_eventdata.Consume();
// This empty array is replaced before use.
_strings = new String[(int) (0)];
Arrays.fill(_strings,"");
 //BA.debugLine="Strings = Array As String(\"QRG\", \"2m\", \"70cm\",";
_strings = new String[]{"QRG","2m","70cm","23cm","13cm","9cm","6cm","3cm","1,2cm","6mm","4mm","6m","4m","10m","12m","15m","17m","20m","30m","40m","60m","80m","160m"};
 //BA.debugLine="If lbl_QRG.Visible Then Strings = Array As Stri";
if (_lbl_qrg.getVisible()) { 
// Entry 0 names the mode it switches to. It reads "Band" while the frequency field is shown and
// "QRG" while the band spinner is shown.
_strings = new String[]{"Band","2m","70cm","23cm","13cm","9cm","6cm","3cm","1,2cm","6mm","4mm","6m","4m","10m","12m","15m","17m","20m","30m","40m","60m","80m","160m"};};
 //BA.debugLine="Dim ret As Int = fx.InputList(Me.TopLevelParent";
_ret = _fx.InputList(_b4xpages._getnativeparent(this),__c.ArrayToList(_strings),_main._loc._localize("txt_btn_Baender"),"",-1);
// a negative result means the selection was cancelled
if (_ret>=0) { 
 //BA.debugLine="If ret = 0 Then";
if (_ret==0) { 
 //BA.debugLine="If lbl_QRG.Visible Then";
if (_lbl_qrg.getVisible()) { 
 //BA.debugLine="lbl_QRG.Visible = False";
_lbl_qrg.setVisible(__c.False);
 //BA.debugLine="lbl_KHZ.Visible = False";
_lbl_khz.setVisible(__c.False);
 //BA.debugLine="Spinner1.Visible = True";
_spinner1.setVisible(__c.True);
 //BA.debugLine="lbl_band_col.Visible = True";
_lbl_band_col.setVisible(__c.True);
 //BA.debugLine="Label8.Text = \"Band\"";
_label8.setText("Band");
 //BA.debugLine="If varclearround = 3 Then varclearround = 0";
if (_varclearround==3) { 
// Switching to band mode resets varclearround from 3 to 0. Other values are kept.
_varclearround = (byte) (0);};
 }else {
 //BA.debugLine="lbl_KHZ.Visible = True";
_lbl_khz.setVisible(__c.True);
 //BA.debugLine="lbl_QRG.Visible = True";
_lbl_qrg.setVisible(__c.True);
 //BA.debugLine="Spinner1.Visible = False";
_spinner1.setVisible(__c.False);
 //BA.debugLine="lbl_band_col.Visible = False";
_lbl_band_col.setVisible(__c.False);
 //BA.debugLine="Label8.Text = \"QRG\"";
_label8.setText("QRG");
 };
 }else {
 //BA.debugLine="lbl_QRG.Visible = False";
_lbl_qrg.setVisible(__c.False);
 //BA.debugLine="lbl_KHZ.Visible = False";
_lbl_khz.setVisible(__c.False);
 //BA.debugLine="Spinner1.Visible = True";
_spinner1.setVisible(__c.True);
 //BA.debugLine="lbl_band_col.Visible = True";
_lbl_band_col.setVisible(__c.True);
 //BA.debugLine="Label8.Text = \"Band\"";
_label8.setText("Band");
 //BA.debugLine="If varclearround = 3 Then varclearround = 0";
if (_varclearround==3) { 
// This is the same reset when a band is picked directly. A band missing from the spinner is added
// before selection, so IndexOf finds it.
_varclearround = (byte) (0);};
 //BA.debugLine="If Spinner1.Items.INdexof(Strings(ret))=-1 Th";
if ((_strings[_ret]).equals("") == false && _spinner1.getItems().IndexOf(_strings[_ret])==-1) { 
 //BA.debugLine="Spinner1.Items.Add(Strings(ret))";
_spinner1.getItems().Add(_strings[_ret]);
 //BA.debugLine="Spinner1.SelectedIndex = Spinner1.Items.INdexo";
_spinner1.setSelectedIndex(_spinner1.getItems().IndexOf(_strings[_ret]));
 }else {
 //BA.debugLine="Spinner1.SelectedIndex = Spinner1.Items.INdexo";
_spinner1.setSelectedIndex(_spinner1.getItems().IndexOf(_strings[_ret]));
 };
 //BA.debugLine="spinner1_SetCol(Strings(ret))";
_spinner1_setcol(_strings[_ret]);
 };
 };
 //BA.debugLine="varSpinnerBand = True";
_varspinnerband = __c.True;
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Puts the caret after the last character with nothing selected. A failure is logged, not thrown.
 */
public String  _lbl_call_cursortoend() throws Exception{
 //BA.debugLine="Private Sub lbl_Call_CourorToEnd";
 //BA.debugLine="Log(\"lbl_Call_CourorToEnd\")";
__c.LogImpl("81900545","lbl_Call_CourorToEnd",0);
 //BA.debugLine="Try: lbl_Call.SetSelection(lbl_Call.Text.Length,";
try {_lbl_call.SetSelection(_lbl_call.getText().length(),_lbl_call.getText().length());
 } 
       catch (Exception e8) {
			// Storing the exception lets LastException log it on the next line.
			ba.setLastException(e8);
 //BA.debugLine="Log(LastException)";
__c.LogImpl("81900549",BA.ObjectToString(__c.LastException(ba)),0);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * On focus loss with at least 3 characters and no ";", the ZumBerg and worked checks run, each
 * only if its setup option is on. On focus gain both lists are hidden.
 */
public String  _lbl_call_focuschanged(boolean _hasfocus) throws Exception{
 //BA.debugLine="Private Sub lbl_Call_FocusChanged (HasFocus As Boo";
 //BA.debugLine="Log(\"lbl_Call_FocusChanged\")";
__c.LogImpl("81966081","lbl_Call_FocusChanged",0);
 //BA.debugLine="If HasFocus = False Then";
if (_hasfocus==__c.False) { 
 //BA.debugLine="Log(\"has NO Focus\")";
__c.LogImpl("81966084","has NO Focus",0);
 //BA.debugLine="HideMap.Put(\"LV2\",1)";
_hidemap.Put((Object)("LV2"),(Object)(1));
 //BA.debugLine="If Me.lbl_Call.Text.Length >= 3 And Me.lbl_Call.";
if (_lbl_call.getText().length()>=3 && _lbl_call.getText().contains(";")==__c.False) {
if (_main._setuppage._varsetup3_fillzumberg==__c.True) { 
_checkzumberg_first();};
if (_main._setuppage._varsetup3_workb4==__c.True) { 
_checkworked();};};
 }else {
 //BA.debugLine="ListView_Vberg.Visible = False";
_listview_vberg.setVisible(__c.False);
 //BA.debugLine="ListView_ZBerg.Visible = False";
_listview_zberg.setVisible(__c.False);
 //BA.debugLine="Log(\"SetSelection bei Call_FocusChanged\")";
__c.LogImpl("81966100","SetSelection bei Call_FocusChanged",0);
 //BA.debugLine="lbl_Call.SetSelection(lbl_Call.Text.Length,lbl_Ca";
_lbl_call.SetSelection(_lbl_call.getText().length(),_lbl_call.getText().length());
 //BA.debugLine="If lbl_Call.Text.Contains(\";\") = False Then lbl_C";
if (_lbl_call.getText().contains(";")==__c.False) { 
// Only a single call is selected whole, so typing replaces it. With ";" the caret stays at the
// end, so the next call can be appended.
_lbl_call.SelectAll();};
 //BA.debugLine="lbl_Call.RequestFocus";
_lbl_call.RequestFocus();
 //BA.debugLine="Log(\"Focus\")";
__c.LogImpl("81966105","Focus",0);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Only the part after the last ";" is worked on (txt_new). Earlier calls are kept when the text is
 * rebuilt.
 */
public String  _lbl_call_textchanged(String _old,String _new) throws Exception{
String _txt_new = "";
Regex.MatcherWrapper _m = null;
String _calli = "";
String _quali = "";
String _lowc = "";
String _upc = "";
String _loc_call = "";
String _suffix = "";
Long _dif = null;
boolean _timer = false;
boolean _enterpress = false;
String _c = "";
String _qsl = "";
 //BA.debugLine="Private Sub lbl_Call_TextChanged (Old As String, N";
 //BA.debugLine="Dim txt_new As String = \"\"";
_txt_new = "";
 //BA.debugLine="Dim m As Matcher";
_m = new Regex.MatcherWrapper();
 //BA.debugLine="Dim calli As String = \"\"";
_calli = "";
 //BA.debugLine="Dim quali As String = \"\"";
_quali = "";
 //BA.debugLine="Dim lowc As String = \"\"";
_lowc = "";
 //BA.debugLine="Dim upc As String = \"\"";
_upc = "";
 //BA.debugLine="Dim loc_call As String = \"\"";
_loc_call = "";
 //BA.debugLine="Dim suffix As String = \"\"";
_suffix = "";
 //BA.debugLine="Dim dif As Long";
_dif = 0L;
 //BA.debugLine="Dim timer As Boolean = False";
_timer = __c.False;
 //BA.debugLine="Log(\"--------------------------------\")";
__c.LogImpl("81835009","--------------------------------",0);
 //BA.debugLine="Log(\"lbl_Call TextCange -\" & Old & \"-\" & New & \"-\"";
__c.LogImpl("81835010","lbl_Call TextCange -"+_old+"-"+_new+"-"+BA.NumberToString(_new.length()),0);
 //BA.debugLine="Log(\"Position: \" & lbl_Call.SelectionStart & \", \"";
__c.LogImpl("81835011","Position: "+__c.SmartStringFormatter("",(Object)(_lbl_call.getSelectionStart()))+", "+__c.SmartStringFormatter("",(Object)(_lbl_call.getSelectionEnd()))+"",0);
 //BA.debugLine="If lbl_Call.SelectionEnd>0 Then poscursorCall = l";
if (_lbl_call.getSelectionEnd()>0) { 
// The caret end is stored only when it is past 0, so an event that moves the caret to 0 does not
// overwrite the saved position.
_poscursorcall = _lbl_call.getSelectionEnd();};
 //BA.debugLine="Dim enterpress As Boolean = False";
_enterpress = __c.False;
 //BA.debugLine="If New.Length > Old.Length Then";
if (_new.length()>_old.length()) { 
 //BA.debugLine="If Asc(lbl_Call.Text.CharAt(lbl_Call.Text.Length-";
if (__c.Asc(_lbl_call.getText().charAt((int) (_lbl_call.getText().length()-1)))==10) { 
// A line feed as the last character of grown text counts as Enter. The first Enter only sets
// varsavecalls and removes the line feed. btn_save_click runs on a later change while varsavecalls
// is set. In that path txt_new stays empty, so lookups and the /p jump are skipped.
_enterpress = __c.True;};
 };
 //BA.debugLine="If enterpress = True Or varsavecalls = True Then";
if (_enterpress==__c.True || _varsavecalls==__c.True) { 
 //BA.debugLine="Log(\"Enter Press\")";
__c.LogImpl("81835024","Enter Press",0);
 //BA.debugLine="If varsavecalls = True Then";
if (_varsavecalls==__c.True) { 
 //BA.debugLine="btn_save_Click";
_btn_save_click();
 }else {
 //BA.debugLine="Log(\"es wurde Enter gedrückt\")";
__c.LogImpl("81835028","es wurde Enter gedr\u00fcckt",0);
 //BA.debugLine="varsavecalls = True";
_varsavecalls = __c.True;
 //BA.debugLine="lbl_Call.Text = lbl_Call.Text.SubString2(0,lbl_C";
_lbl_call.setText(_lbl_call.getText().substring((int) (0),(int) (_lbl_call.getText().length()-1)));
 };
 }else {
 //BA.debugLine="ListView_Vberg.Visible = False";
_listview_vberg.setVisible(__c.False);
 //BA.debugLine="ListView_ZBerg.Visible = False";
_listview_zberg.setVisible(__c.False);
 //BA.debugLine="Log(\"S/M, lbl_call: \" & lbl_Call.Text)";
__c.LogImpl("81835039","S/M, lbl_call: "+__c.SmartStringFormatter("",(Object)(_lbl_call.getText()))+"",0);
 //BA.debugLine="If lbl_Call.Text.Contains(\";\") Then";
if (_lbl_call.getText().contains(";")) { 
 //BA.debugLine="Log(\"Mehrere Calls\")";
__c.LogImpl("81835041","Mehrere Calls",0);
 //BA.debugLine="txt_new = Regex.Split(\";\", New)(Regex.Split(\";\",";
_txt_new = __c.Regex.Split(";",_new)[(int) (__c.Regex.Split(";",_new).length-1)];
 }else {
 //BA.debugLine="Log(\"Ein Calls\")";
__c.LogImpl("81835045","Ein Calls",0);
 //BA.debugLine="txt_new = New";
_txt_new = _new;
 };
 //BA.debugLine="Log(\"txt_new: \" & txt_new)";
__c.LogImpl("81835049","txt_new: "+__c.SmartStringFormatter("",(Object)(_txt_new))+"",0);
 //BA.debugLine="If New.Length > Old.Length And New.Length >= 1 T";
if (_new.length()>_old.length() && _new.length()>=1) { 
 //BA.debugLine="If (txt_new.EndsWith(\"#\") Or txt_new.EndsWith(\".";
if ((_txt_new.endsWith("#") || _txt_new.endsWith(".")) && _txt_new.length()>=2) { 
 //BA.debugLine="lbl_Call.Text = Old & \"/p\"";
_lbl_call.setText(_old+"/p");
 //BA.debugLine="lbl_Call_CourorToEnd";
_lbl_call_cursortoend();
 }else if(_txt_new.endsWith(" ")) { 
 //BA.debugLine="lbl_Call.Text = Old.ToUpperCase & \"/\"";
_lbl_call.setText(_old.toUpperCase()+"/");
 //BA.debugLine="lbl_Call_CourorToEnd";
_lbl_call_cursortoend();
 };
 //BA.debugLine="If varsetup3_callUp = True Then";
if (_main._setuppage._varsetup3_callup==__c.True) { 
 //BA.debugLine="Dim loc_call As String = \"\"";
_loc_call = "";
 //BA.debugLine="Dim quali As String = \"\"";
_quali = "";
 //BA.debugLine="Dim suffix As String = \"\"";
_suffix = "";
 //BA.debugLine="Dim calli As String = \"\"";
_calli = "";
 //BA.debugLine="If txt_new.Contains(\"/\") Then";
if (_txt_new.contains("/")) { 
 //BA.debugLine="calli = txt_new.SubString2(0,txt_new.LastInde";
_calli = _txt_new.substring((int) (0),_txt_new.lastIndexOf("/"));
 //BA.debugLine="quali = txt_new.SubString(txt_new.LastIndexOf";
_quali = _txt_new.substring(_txt_new.lastIndexOf("/"));
 //BA.debugLine="If quali = \"/p\" Or quali = \"/m\" Or quali = \"/";
if (_quali.equals("/p") || _quali.equals("/m") || _quali.equals("/mm") || _quali.equals("/a")) {
// Only /p, /m, /mm and /a count as qualifiers. For example, "dl1abc/p" gives loc_call "dl1abc",
// which keeps the lowercase qualifier out of the uppercase test below. Any other text after the
// last "/" stays part of loc_call.
_loc_call = _calli;}
else {
_loc_call = _txt_new;};
 }else {
 //BA.debugLine="loc_call = txt_new";
_loc_call = _txt_new;
 };
 //BA.debugLine="Dim suffix1 As String = \"\"";
_suffix = "";
 //BA.debugLine="If Old.Contains(\";\") Then suffix1 = Old.SubStri";
if (_old.contains(";")) { 
// Keeps every earlier call up to and including the last ";". For example, Old "DL1ABC;dk" gives
// "DL1ABC;". Without it, uppercasing the last call would drop the earlier ones.
_suffix = _old.substring((int) (0),_old.lastIndexOf(";")+1);};
 //BA.debugLine="If Regex.Matcher(\"\\p{javaLowerCase}\",loc_call).";
if (__c.Regex.Matcher("\\p{javaLowerCase}",_loc_call).Find()) {
 //BA.debugLine="If quali = \"/p\" Or quali = \"/m\" Or quali = \"/";
if (_quali.equals("/p") || _quali.equals("/m") || _quali.equals("/mm") || _quali.equals("/a")) {
// With a known qualifier, the text becomes the uppercased call plus the qualifier as typed, so
// "dl1abc/p" becomes "DL1ABC/p". suffix is not prepended here.
_lbl_call.setText(_calli.toUpperCase()+_quali);}
else {
// Kept calls plus the uppercased last call. For example, "DL1ABC;" and "dk2" give "DL1ABC;DK2".
_lbl_call.setText(_suffix+_txt_new.toUpperCase());};
 //BA.debugLine="lbl_Call_CourorToEnd";
_lbl_call_cursortoend();
 };
 //BA.debugLine="If New.Length > Old.Length Then";
if (_new.length()>_old.length()) { 
 //BA.debugLine="lbl_Call.SetSelection(poscursorCall, poscursor";
_lbl_call.SetSelection(_poscursorcall,_poscursorcall);
 };
 };
 //BA.debugLine="CheckWorked";
_checkworked();
 };
 //BA.debugLine="varOffset = 0";
_varoffset = (byte) (0);
 //BA.debugLine="If lbl_Call.Text.Length > 1 Then '
if (_lbl_call.getText().length()>1) { 
 //BA.debugLine="If txt_new.IndexOf(\"/\") > 0 Then varOffset = txt";
if (_txt_new.indexOf("/")>0) { 
// Points just past the first "/" when the slash is not the first character. For example,
// "EA/DL1ABC" gives 3, and the list lookup uses "DL1ABC". For slash positions that fit the byte
// (up to 126), the value is at least 2 and passes the check below.
_varoffset = (byte) (_txt_new.indexOf("/")+1);};
 }else {
 //BA.debugLine="varOffset = 0";
_varoffset = (byte) (0);
 };
 //BA.debugLine="If New.Length < Old.Length Then varcallenter = Fa";
if (_new.length()<_old.length()) { 
// Deleting text clears varcallenter, so the rule that hides the list for a single call no longer
// applies.
_varcallenter = __c.False;};
 //BA.debugLine="Log(\"Starte Liste\")";
__c.LogImpl("81835127","Starte Liste",0);
 //BA.debugLine="Log(\"varOffset: \" & varOffset)";
__c.LogImpl("81835128","varOffset: "+BA.NumberToString(_varoffset),0);
 //BA.debugLine="If varOffset > 1 Then";
if (_varoffset>1) { 
 //BA.debugLine="servicemodul.Executelistview_1(txt_new.SubString";
_servicemodul._executelistview_1(_txt_new.substring(_varoffset),_starter._liste2,_listview1);
 }else {
 //BA.debugLine="servicemodul.Executelistview_1(txt_new, starter.";
_servicemodul._executelistview_1(_txt_new,_starter._liste2,_listview1);
 };
 //BA.debugLine="If txt_new.length >0 Then";
if (_txt_new.length()>0) { 
 //BA.debugLine="ListView1.Visible = True";
_listview1.setVisible(__c.True);
 //BA.debugLine="HideMap.Put(\"LV2\",2)";
_hidemap.Put((Object)("LV2"),(Object)(2));
 }else {
 //BA.debugLine="ListView1.Visible = False";
_listview1.setVisible(__c.False);
 };
 //BA.debugLine="Select ListView1.Items.Size";
switch (BA.switchObjectToInt(_listview1.getItems().getSize(),(int) (0))) {
case 0: {
 //BA.debugLine="ListView1.Visible = False";
_listview1.setVisible(__c.False);
 break; }
// Height is 33 per item, capped at 300. For example, 4 items give 132, and 10 or more give 300.
default: {
 //BA.debugLine="ListView1.PrefHeight = Min(300,ListView1.Items";
_listview1.setPrefHeight(__c.Min(300,_listview1.getItems().getSize()*33));
 break; }
}
;
 //BA.debugLine="If varcallenter = True Then";
if (_varcallenter==__c.True) {
 //BA.debugLine="If lbl_Call.Text.Contains(\";\")= False Then";
if (_lbl_call.getText().contains(";")==__c.False) { 
 //BA.debugLine="ListView1.Visible = False";
_listview1.setVisible(__c.False);
 };
 };
// the call used for the lookups below starts empty
_calli = "";
// The name lookup is for a single call only, with keys matched in upper case. The name bar is
// rewritten only when the name differs, and box_name follows only with name autofill on. A
// multi-call entry clears both.
try { //BA.debugLine="Log(\"->Name\")";
__c.LogImpl("81835171","->Name",0);
 //BA.debugLine="Dim timer As Boolean = False";
_timer = __c.False;
if (_lbl_call.getText().contains(";")==__c.False) { 
 //BA.debugLine="Log(\"Ohne ;\")";
__c.LogImpl("81835173","Ohne ;",0);
 //BA.debugLine="Dim calli As String = servicemodul.GetCall(txt";
_calli = _servicemodul._getcall(_txt_new);
 //BA.debugLine="Dim c As String = \"\"";
_c = "";
 //BA.debugLine="If starter.callname.ContainsKey(calli.ToUpperCa";
if (_starter._callname.ContainsKey((Object)(_calli.toUpperCase()))) { 
 //BA.debugLine="c = starter.callname.Get(calli.ToUpperCase)";
_c = BA.ObjectToString(_starter._callname.Get((Object)(_calli.toUpperCase())));
 };
 //BA.debugLine="If barname.Text = c Then";
if ((_barname.getText()).equals(_c)) { 
 }else {
 //BA.debugLine="barname.Text = c.Trim";
_barname.setText(_c.trim());
 //BA.debugLine="If varsetup3_autofill_namen = True Then";
if (_main._setuppage._varsetup3_autofill_namen==__c.True) { 
 //BA.debugLine="box_name.text = c.trim";
_box_name.setText(_c.trim());
 };
 };
 }else {
 //BA.debugLine="Log(\"mit ;\")";
__c.LogImpl("81835187","mit ;",0);
 //BA.debugLine="barname.Text = \"\"";
_barname.setText("");
 //BA.debugLine="box_name.text = \"\"";
_box_name.setText("");
 };
 }
       catch (Exception e98) {
			// The error is logged, and the locator and QSL steps still run.
			ba.setLastException(e98);__c.LogImpl("81835192","Chk Call<-> Name Error",0);__c.LogImpl("81835193",BA.ObjectToString(__c.LastException(ba)),0);
 //BA.debugLine="Log(\"Chk Call<-> Name Error\")";
 //BA.debugLine="Log(LastException)";
 };
 //BA.debugLine="Try";
try { //BA.debugLine="If take_loc.Checked = True Then";
// A stored locator is used only with the checkbox ticked and the locator field empty.
if (_take_loc.getChecked()==__c.True) { 
 //BA.debugLine="If Me.lbl_Locator_in.Text = \"\" Then";
if ((_lbl_locator_in.getText()).equals("")) { 
 //BA.debugLine="If Me.lbl_Call.Text.Contains(\"/\") = False Then";
if (_lbl_call.getText().contains("/")==__c.False) { 
 //BA.debugLine="If Me.lbl_Call.Text.Contains(\";\") = False Th";
if (_lbl_call.getText().contains(";")==__c.False) { 
 //BA.debugLine="If starter.callloc.ContainsKey(calli.ToUpper";
if (_starter._callloc.ContainsKey((Object)(_calli.toUpperCase()))) { 
 //BA.debugLine="c = starter.callloc.Get(calli.ToUpperCase)";
_c = BA.ObjectToString(_starter._callloc.Get((Object)(_calli.toUpperCase())));
 }else {
 //BA.debugLine="c = \"\"";
_c = "";
 };
 //BA.debugLine="lbl_Locator_in.Text = c";
_lbl_locator_in.setText(_c);
// A call without a stored locator, or one containing "/" or ";", goes to loc_set instead.
if ((_c).equals("")) { 
_loc_set();};
 }else {
_loc_set();
 };
 }else {
_loc_set();
 };
 };
 };
 } 
       catch (Exception e120) {
			// The error is logged, and the QSL step still runs.
			ba.setLastException(e120);__c.LogImpl("81835212","Chk Call<-> Loc Error",0);__c.LogImpl("81835213",BA.ObjectToString(__c.LastException(ba)),0);
 //BA.debugLine="Log(\"Chk Call<-> Loc Error\")";
 //BA.debugLine="Log(LastException)";
 };
 //BA.debugLine="Try";
try { //BA.debugLine="If varsetup3_autofill_QSL = True Then";
// QSL is filled only for a single call and only until the user has changed QSL.
if (_main._setuppage._varsetup3_autofill_qsl==__c.True) { 
 //BA.debugLine="If change_user_QSL = False Then 'QSL wurde vom";
if (_change_user_qsl==__c.False) { 
 //BA.debugLine="If lbl_Call.Text.Contains(\";\") = False Then 's";
if (_lbl_call.getText().contains(";")==__c.False) { 
 //BA.debugLine="Dim qsl As String = \"\"";
_qsl = "";
 //BA.debugLine="If starter.callqsl.containskey(calli.ToUpperCa";
if (_starter._callqsl.ContainsKey((Object)(_calli.toUpperCase()))) { 
 //BA.debugLine="qsl = starter.callqsl.Get(calli.ToUpperCase)";
_qsl = BA.ObjectToString(_starter._callqsl.Get((Object)(_calli.toUpperCase())));
 };
 //BA.debugLine="change_auto = True";
_change_auto = __c.True;
 //BA.debugLine="Select qsl";
switch (BA.switchObjectToInt(_qsl,"-","C")) {
// A stored "-" selects the txt_QSL_Never item, and "C" selects the item localized from "C ; CBA".
// Any other value leaves the selection unchanged.
case 0: {
 //BA.debugLine="spn_QSL_s.SelectedIndex = spn_QSL_s.Items.Ind";
_spn_qsl_s.setSelectedIndex(_spn_qsl_s.getItems().IndexOf((Object)(_main._loc._localize("txt_QSL_Never"))));
 break; }
case 1: {
 //BA.debugLine="spn_QSL_s.SelectedIndex = spn_QSL_s.Items.Ind";
_spn_qsl_s.setSelectedIndex(_spn_qsl_s.getItems().IndexOf((Object)(_main._loc._localize("C ; CBA"))));
 break; }
}
;
 //BA.debugLine="change_auto = False";
_change_auto = __c.False;
 };
 };
 };
 } 
       catch (Exception e149) {
			ba.setLastException(e149);__c.LogImpl("81835235","Chk Call<-> Loc Error",0);__c.LogImpl("81835236",BA.ObjectToString(__c.LastException(ba)),0);
 //BA.debugLine="Log(\"Chk Call<-> Loc Error\")";
 //BA.debugLine="Log(LastException)";
 };
 };
 //BA.debugLine="If txt_new.Length > 3 Then";
if (_txt_new.length()>3) {
 //BA.debugLine="Log(\"txt_new länge >3\")";
__c.LogImpl("81835243","txt_new l\u00e4nge >3",0);
 //BA.debugLine="If txt_new.SubString(txt_new.Length-2).ToLowerCa";
if ((_txt_new.substring((int) (_txt_new.length()-2)).toLowerCase()).equals("/p") && _main._setuppage._varsetup3_jumpp==__c.True) {
 //BA.debugLine="If lbl_zumberg.Text = \"\" Then";
if ((_lbl_zumberg.getText()).equals("")) { 
 //BA.debugLine="If New.Length> Old.Length Then";
if (_new.length()>_old.length()) { 
 //BA.debugLine="Log(\"Request Focus\")";
__c.LogImpl("81835245","Request Focus",0);
 //BA.debugLine="lbl_zumberg.RequestFocus";
_lbl_zumberg.RequestFocus();
 //BA.debugLine="Return";
if (true) return "";
 };
 };
 };
 //BA.debugLine="Log(\"Request Focus & SetSelection\")";
__c.LogImpl("81835248","Request Focus & SetSelection",0);
 //BA.debugLine="lbl_Call.RequestFocus ' beim journal besser dings";
_lbl_call.RequestFocus();
 //BA.debugLine="If New.Length > Old.Length Then lbl_Call.SetSelec";
if (_new.length()>_old.length()) { 
// This runs only for more than 3 characters, and only if the /p jump did not already move focus to
// lbl_zumberg and return. That jump needs a "/p" ending in any case, the jumpp option, an empty
// lbl_zumberg and grown text. The caret is restored only when text was added.
_lbl_call.SetSelection(_poscursorcall,_poscursorcall);};
 };
 //BA.debugLine="End Sub";
return "";
}
}
