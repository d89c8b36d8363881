package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4j.objects.JFX;

import b4j.example.cssutils;

/**
 * Event handlers of the main page: date, time and locator fields, plus the vomBerg and zumBerg
 * fields, each with a list of suggestions.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public JFX _fx;
	public Timer _timer1 = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_datum;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_zeit;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_vomberg;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_locator_in;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_zumberg;
	public anywheresoftware.b4j.objects.ListViewWrapper _listview_vberg;
	public anywheresoftware.b4j.objects.ListViewWrapper _listview_zberg;
	/**
	 * Keys "LVvb" and "LVzb" hold 0, 1 or 2, set by the focus handlers and the list-pick handlers.
	 */
	public anywheresoftware.b4a.objects.collections.Map _hidemap;
	/**
	 * Caret positions saved at the start of TextChanged and put back after the field has been
	 * processed.
	 */
	public int _poscursorvom = 0;
	public int _poscursorzum = 0;
	public cssutils _cssutils;
	public main _main;
	public servicemodul _servicemodul;
	public starter _starter ;
	public loc_service _loc_service;
/**
 * Turns the field red when servicemodul's date test fails and transparent otherwise. OldFocused is
 * not read, so this runs on focus gain and loss alike.
 */
public String  _lbl_datum_focuschanged(boolean _oldfocused) throws Exception{
boolean _testonly = false;
 //BA.debugLine="Sub lbl_datum_FocusChanged(OldFocused As Boolean)";
 //BA.debugLine="Dim TestOnly As Boolean";
_testonly = false;
 //BA.debugLine="TestOnly = TestDate(lbl_datum.Text)";
_testonly = _servicemodul._testdate(_lbl_datum.getText());
 //BA.debugLine="If Not (TestOnly) Then";
if (anywheresoftware.b4a.keywords.Common.Not(_testonly)) { 
 //BA.debugLine="cssutils.setStyleProperty(lbl_datum, \"-fx-backgr";
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lbl_datum.getObject()))),"-fx-background-color","RED");
 }else {
 //BA.debugLine="cssutils.setStyleProperty(lbl_datum, \"-fx-backgr";
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lbl_datum.getObject()))),"-fx-background-color","Transparent");
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Formats the date while it is typed, following DateTime.DateFormat. It acts only when the text
 * grew, so deleting never adds separators or zeros back. Each rewrite puts the caret at the end,
 * because setting the text replaces the whole content.
 */
public String  _lbl_datum_textchanged(String _old,String _new) throws Exception{
String _mytype = "";
String _dformat = "";
String _v1 = "";
String _v2 = "";
String _v3 = "";
int _i = 0;
String _tok = "";
int _cursor = 0;
Object _key = null;
String _sep = "";
String _separator = "";
 //BA.debugLine="private Sub lbl_datum_TextChanged (Old As String, 	";
 //BA.debugLine="Dim  MyType, dformat , v1,v2,v3,tok, Sep As String	";
_mytype = "";
_dformat = "";
_v1 = "";
_v2 = "";
_v3 = "";
_tok = "";
_sep = "";
 //BA.debugLine="Dim CURSOR As Int";
_cursor = 0;
 //BA.debugLine="Dim separator As String";
_separator = "";
 //BA.debugLine="separator=\"\"";
_separator = "";
 //BA.debugLine="If New.Length > Old.Length Then";
if (_new.length()>_old.length()) { 
 //BA.debugLine="For i = 1 To 5";
{
// Scans the first five characters of DateTime.DateFormat for the first "." or "/" and keeps the
// field before it as tok. With "dd.MM.yyyy" tok is "dd", and with "yyyy/MM/dd" it is "yyyy". The
// separator gets a backslash because Regex.Split takes a pattern, and a bare "." would match every
// character. Any other separator leaves tok empty, so no case below matches and the text stays as
// typed.
final int step15 = 1;
final int limit15 = (int) (5);
_i = (int) (1) ;
for (;(step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15) ;_i = ((int)(0 + _i + step15)) ) {
 //BA.debugLine="dformat = DateTime.DateFormat";
_dformat = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
 //BA.debugLine="If dformat.SubString2(i-1,i).Equals(\".\") Or dfo";
if (_dformat.substring((int) (_i-1),_i).equals(".") || _dformat.substring((int) (_i-1),_i).equals("/")) { 
 //BA.debugLine="Dim Separator As String";
_separator = "";
 //BA.debugLine="Dim SEP As String";
_sep = "";
 //BA.debugLine="Separator=dformat.SubString2(i-1,i)";
_separator = _dformat.substring((int) (_i-1),_i);
 //BA.debugLine="SEP=\"\\\"&Separator";
_sep = "\\"+_separator;
 //BA.debugLine="tok=Regex.Split(SEP,DateUtils.GetDateFormat)(0";
_tok = anywheresoftware.b4a.keywords.Common.Regex.Split(_sep,anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat())[(int) (0)];
 //BA.debugLine="Exit";
if (true) break;
 };
 }
};
 //BA.debugLine="Select Case (tok.Length)";
switch (anywheresoftware.b4a.BA.switchObjectToInt((byte) _tok.length(),(byte) (2),(byte) (4))) {
// The leading field has two characters, so the fields start at index 0 and 3, and v1 and v2 are
// the first letters of the first and second field. Cases 0 to 3 stand for text lengths 1, 2, 4 and
// 5.
case 0: {
 //BA.debugLine="v1=(DateTime.DateFormat).SubString2(0,1)";
_v1 = (anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat()).substring((int) (0),(int) (1));
 //BA.debugLine="v2=(DateTime.DateFormat).SubString2(3,4)";
_v2 = (anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat()).substring((int) (3),(int) (4));
 //BA.debugLine="Select Case (New.Length)";
switch (anywheresoftware.b4a.BA.switchObjectToInt(_new.length(),(int) (1),(int) (2),(int) (4),(int) (5))) {
// One digit in the first field. A month can't start with 2 to 9 and a day can't start with 4 to 9,
// so such a digit is padded and closed at once: with "dd.MM.yyyy", "5" becomes "05.". The result
// has length 3, which no case handles.
case 0: {
 //BA.debugLine="If v1.ToLowerCase.Equals(\"m\") And Double.Parse";
if (_v1.toLowerCase().equals("m") && (double)(Double.parseDouble(_new))>(double)(1)) { 
 //BA.debugLine="lbl_datum.Text=\"0\"&New&separator";
_lbl_datum.setText("0"+_new+_separator);
 //BA.debugLine="lbl_datum.SetSelection(lbl_datum.Text.Length,";
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
 //BA.debugLine="If v1.ToLowerCase.Equals(\"d\") And Double.Parse";
if (_v1.toLowerCase().equals("d") && (double)(Double.parseDouble(_new))>(double)(3)) { 
 //BA.debugLine="lbl_datum.Text=\"0\"&New&separator";
_lbl_datum.setText("0"+_new+_separator);
 //BA.debugLine="lbl_datum.SetSelection(lbl_datum.Text.Length,";
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
 //BA.debugLine="Return";
if (true) return "";
 break; }
// Two digits mean the first field is full, so the separator is appended: "12" becomes "12.".
case 1: {
 //BA.debugLine="lbl_datum.Text=New&separator";
_lbl_datum.setText(_new+_separator);
 //BA.debugLine="lbl_datum.SetSelection(lbl_datum.Text.Length, l";
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 break; }
// The first digit of the second field sits at index 3 and follows the same padding rule: with
// "dd.MM.yyyy", "12.5" becomes "12.05".
case 2: {
 //BA.debugLine="If v2.ToLowerCase.Equals(\"m\") And Double.Parse";
if (_v2.toLowerCase().equals("m") && (double)(Double.parseDouble(_new.substring((int) (3))))>(double)(1)) { 
 //BA.debugLine="lbl_datum.Text=New.SubString2(0,3)&\"0\"&New.SubS";
_lbl_datum.setText(_new.substring((int) (0),(int) (3))+"0"+_new.substring((int) (3)));
 //BA.debugLine="lbl_datum.SetSelection(lbl_datum.Text.Length,";
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
 //BA.debugLine="If v2.ToLowerCase.Equals(\"d\") And Double.Parse";
if (_v2.toLowerCase().equals("d") && (double)(Double.parseDouble(_new.substring((int) (3))))>(double)(3)) { 
 //BA.debugLine="lbl_datum.Text=New.SubString2(0,3)&\"0\"&New.SubS";
_lbl_datum.setText(_new.substring((int) (0),(int) (3))+"0"+_new.substring((int) (3)));
 //BA.debugLine="lbl_datum.SetSelection(lbl_datum.Text.Length,";
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
 //BA.debugLine="Return";
if (true) return "";
 break; }
// The second field is full at length 5, so "12.05" becomes "12.05.".
case 3: {
 //BA.debugLine="lbl_datum.Text=New&separator";
_lbl_datum.setText(_new+_separator);
 //BA.debugLine="lbl_datum.SetSelection(lbl_datum.Text.Length, l";
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 break; }
}
;
 break; }
// The leading field has four characters, so the second and third fields start at index 5 and 8.
// Cases 0 to 3 stand for text lengths 4, 6, 7 and 9.
case 1: {
 //BA.debugLine="v1=(DateTime.DateFormat).SubString2(5,6)";
_v1 = (anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat()).substring((int) (5),(int) (6));
 //BA.debugLine="v2=(DateTime.DateFormat).SubString2(8,9)";
_v2 = (anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat()).substring((int) (8),(int) (9));
 //BA.debugLine="Select Case (New.Length)";
switch (anywheresoftware.b4a.BA.switchObjectToInt(_new.length(),(int) (4),(int) (6),(int) (7),(int) (9))) {
// The four-character field is full, so the separator is appended.
case 0: {
 //BA.debugLine="lbl_datum.Text=New&separator";
_lbl_datum.setText(_new+_separator);
 //BA.debugLine="lbl_datum.SetSelection(lbl_datum.Text.Length, l";
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 break; }
// The first digit of the second field sits at index 5: with "yyyy/MM/dd", "nnnn/5" becomes
// "nnnn/05".
case 1: {
 //BA.debugLine="If v1.ToLowerCase.Equals(\"m\") And Double.Parse";
if (_v1.toLowerCase().equals("m") && (double)(Double.parseDouble(_new.substring((int) (5))))>(double)(1)) { 
 //BA.debugLine="lbl_datum.Text=New.SubString2(0,5)&\"0\"&New.SubS";
_lbl_datum.setText(_new.substring((int) (0),(int) (5))+"0"+_new.substring((int) (5)));
 //BA.debugLine="lbl_datum.SetSelection(lbl_datum.Text.Length,";
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
 //BA.debugLine="If v1.ToLowerCase.Equals(\"d\") And Double.Parse";
if (_v1.toLowerCase().equals("d") && (double)(Double.parseDouble(_new.substring((int) (5))))>(double)(3)) { 
 //BA.debugLine="lbl_datum.Text=New.SubString2(0,5)&\"0\"&New.SubS";
_lbl_datum.setText(_new.substring((int) (0),(int) (5))+"0"+_new.substring((int) (5)));
 //BA.debugLine="lbl_datum.SetSelection(lbl_datum.Text.Length,";
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
 //BA.debugLine="Return";
if (true) return "";
 break; }
case 2: {
 //BA.debugLine="lbl_datum.Text=New&separator";
_lbl_datum.setText(_new+_separator);
 //BA.debugLine="lbl_datum.SetSelection(lbl_datum.Text.Length, l";
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 break; }
// The first digit of the third field sits at index 8 and is padded by the same month and day
// limits.
case 3: {
 //BA.debugLine="If v2.ToLowerCase.Equals(\"m\") And Double.Parse";
if (_v2.toLowerCase().equals("m") && (double)(Double.parseDouble(_new.substring((int) (8))))>(double)(1)) { 
 //BA.debugLine="lbl_datum.Text=New.SubString2(0,8)&\"0\"&New.SubS";
_lbl_datum.setText(_new.substring((int) (0),(int) (8))+"0"+_new.substring((int) (8)));
 //BA.debugLine="lbl_datum.SetSelection(lbl_datum.Text.Length,";
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
 //BA.debugLine="If v2.ToLowerCase.Equals(\"d\") And Double.Parse";
if (_v2.toLowerCase().equals("d") && (double)(Double.parseDouble(_new.substring((int) (8))))>(double)(3)) { 
 //BA.debugLine="lbl_datum.Text=New.SubString2(0,8)&\"0\"&New.SubS";
_lbl_datum.setText(_new.substring((int) (0),(int) (8))+"0"+_new.substring((int) (8)));
 //BA.debugLine="lbl_datum.SetSelection(lbl_datum.Text.Length,";
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
 //BA.debugLine="Return";
if (true) return "";
 break; }
}
;
 break; }
}
;
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * The locator is upper-cased only when the text grew, with the caret moved to the end. loc_check
 * and setLocStatus run on every change, deletions included.
 */
public String  _lbl_locator_in_textchanged(String _old,String _new) throws Exception{
 //BA.debugLine="Sub lbl_locator_in_TextChanged (Old As String, New";
 //BA.debugLine="If New.Length > Old.Length Then";
if (_new.length()>_old.length()) { 
 //BA.debugLine="lbl_locator_in.Text=New.ToUpperCase";
_lbl_locator_in.setText(_new.toUpperCase());
 //BA.debugLine="lbl_locator_in.SetSelection(lbl_locator_in.Text.";
_lbl_locator_in.SetSelection(_lbl_locator_in.getText().length(),_lbl_locator_in.getText().length());
 };
 //BA.debugLine="loc_check";
_loc_check();
 //BA.debugLine="loc_service.setLocStatus";
_loc_service._setlocstatus();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Counts under the "vomBerg" key, with the localized label.
 */
public String  _lbl_log_vom_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _e) throws Exception{
 //BA.debugLine="Sub lbl_log_vom_MouseClicked (E As MouseEvent)";
 //BA.debugLine="countGearbeitet_new(\"vomBerg\", loc(\"txt_lbl_log_vo";
_countgearbeitet_new("vomBerg",_main._loc._localize("txt_lbl_log_vom"));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Counts under the "zumBerg" key, with the localized label.
 */
public String  _lbl_log_zum_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _e) throws Exception{
 //BA.debugLine="Sub lbl_log_zum_MouseClicked (E As MouseEvent)";
 //BA.debugLine="Log(\"lbl_log zum click\")";
anywheresoftware.b4a.keywords.Common.LogImpl("84063233","lbl_log zum click",0);
 //BA.debugLine="countGearbeitet_new(\"zumBerg\", loc(\"txt_lbl_log_zu";
_countgearbeitet_new("zumBerg",_main._loc._localize("txt_lbl_log_zum"));
 //BA.debugLine="Log(\"lbl_log zum click.....fertig\")";
anywheresoftware.b4a.keywords.Common.LogImpl("84063235","lbl_log zum click.....fertig",0);
 //BA.debugLine="End Sub";
return "";
}
/**
 * hideMap gets 2 for "LVvb" when the field loses focus and 1 when it gains focus.
 */
public String  _lbl_vomberg_focuschanged(boolean _oldfocused) throws Exception{
 //BA.debugLine="Sub lbl_vomBerg_FocusChanged (OldFocused As Boolea";
 //BA.debugLine="If OldFocused Then                  'It had the curs";
if (_oldfocused) { 
 //BA.debugLine="hideMap.Put(\"LVvb\", 2)";
_hidemap.Put((Object)("LVvb"),(Object)(2));
 //BA.debugLine="Log (\"vom Berg, Focus\")";
anywheresoftware.b4a.keywords.Common.LogImpl("81245188","vom Berg, Focus",0);
 }else {
 //BA.debugLine="hideMap.Put(\"LVvb\", 1)";
_hidemap.Put((Object)("LVvb"),(Object)(1));
 //BA.debugLine="Log (\"vom Berg, NO Focus\")";
anywheresoftware.b4a.keywords.Common.LogImpl("81245191","vom Berg, NO Focus",0);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * The caret is saved before chk_refs, which gets the field itself, and before the list refresh. It
 * is restored only when the text grew. chk_refs runs only for a single inserted character, so a
 * paste of several characters skips it.
 */
public String  _lbl_vomberg_textchanged(String _old,String _new) throws Exception{
int _l = 0;
 //BA.debugLine="Sub lbl_vomBerg_TextChanged (Old As String, New As";
 //BA.debugLine="Log(\"lbl_vomBerg Cange\")";
anywheresoftware.b4a.keywords.Common.LogImpl("81179649","lbl_vomBerg Cange",0);
 //BA.debugLine="Dim l As Int";
_l = 0;
 //BA.debugLine="poscursorVOM = lbl_vomberg.SelectionStart";
_poscursorvom = _lbl_vomberg.getSelectionStart();
 //BA.debugLine="If New.Length > Old.Length And New.Length - Old.L";
if (_new.length()>_old.length() && (_new.length()-_old.length())<=1) { 
 //BA.debugLine="servicemodul.chk_refs(New, Old, lbl_vomberg)";
_servicemodul._chk_refs(_new,_old,_lbl_vomberg);
 };
 //BA.debugLine="servicemodul.executelistview(lbl_vomberg.Text, l";
_servicemodul._executelistview_1(_lbl_vomberg.getText(),_starter._liste_berge,_listview_vberg);
 //BA.debugLine="If New.Length > Old.Length Then";
if (_new.length()>_old.length()) { 
 //BA.debugLine="lbl_vomberg.SetSelection( poscursorVOM,poscursorV";
_lbl_vomberg.SetSelection(_poscursorvom,_poscursorvom);
 };
 //BA.debugLine="loc_service.setLocStatus";
_loc_service._setlocstatus();
 //BA.debugLine="If lbl_vomberg.Text.Length>0 Then";
if (_lbl_vomberg.getText().length()>0) { 
 //BA.debugLine="l=listview_vBerg.Items.Size";
_l = _listview_vberg.getItems().getSize();
 //BA.debugLine="Select Case(l)";
switch (anywheresoftware.b4a.BA.switchObjectToInt(_l,(int) (0))) {
// No suggestions, so the list is hidden. It is also hidden when the field is empty.
case 0: {
 //BA.debugLine="listview_vBerg.Visible=False";
_listview_vberg.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
// The height is 33 per item, kept between 50 and 300: 1 item gives 50, 4 give 132, and 10 give
// 330, cut to 300.
default: {
 //BA.debugLine="listview_vBerg.Visible=True";
_listview_vberg.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="listview_vBerg.PrefHeight=Min(300, Max(50,listv";
_listview_vberg.setPrefHeight(anywheresoftware.b4a.keywords.Common.Min((double) (300),anywheresoftware.b4a.keywords.Common.Max((double) (50),_listview_vberg.getItems().getSize()*33)));
 break; }
}
;
 }else {
 //BA.debugLine="listview_vBerg.Visible=False";
_listview_vberg.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * The time field turns red when TestTime fails and transparent otherwise. TestTime runs twice, and
 * the first result only goes to the log.
 */
public String  _lbl_zeit_focuschanged(boolean _oldfocused) throws Exception{
 //BA.debugLine="Sub lbl_zeit_FocusChanged(OldFocused As Boolean)";
 //BA.debugLine="Log(\"lbl_Zeit_FocusChanged\")";
anywheresoftware.b4a.keywords.Common.LogImpl("8983041","lbl_Zeit_FocusChanged",0);
 //BA.debugLine="Log(TestTime(lbl_Zeit.Text))";
anywheresoftware.b4a.keywords.Common.LogImpl("8983043",BA.ObjectToString(_servicemodul._testtime(_lbl_zeit.getText())) ,0);
 //BA.debugLine="If Not (TestTime( lbl_Zeit.Text)) Then";
if (anywheresoftware.b4a.keywords.Common.Not(_servicemodul._testtime(_lbl_zeit.getText()))) { 
 //BA.debugLine="Log(\"A\")";
anywheresoftware.b4a.keywords.Common.LogImpl("8983045","A",0);
 //BA.debugLine="cssutils.setBackgroundColor(lbl_zeit,fx.Colors.R";
_cssutils._setbackgroundcolor((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lbl_zeit.getObject()))),(anywheresoftware.b4j.objects.JFX.PaintWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.JFX.PaintWrapper(), _fx.Colors.Red)));
 }else {
 //BA.debugLine="Log(\"B\")";
anywheresoftware.b4a.keywords.Common.LogImpl("8983049","B",0);
 //BA.debugLine="cssutils.setBackgroundColor(lbl_zeit,fx.Colors.T";
_cssutils._setbackgroundcolor((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lbl_zeit.getObject()))),(anywheresoftware.b4j.objects.JFX.PaintWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.JFX.PaintWrapper(), _fx.Colors.Transparent)));
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Formats the time while it is typed, only when the text grew, so deleting leaves the text as it
 * is.
 */
public String  _lbl_zeit_textchanged(String _old,String _new) throws Exception{
 //BA.debugLine="Sub lbl_zeit_TextChanged (Old As String, New As St";
 //BA.debugLine="If New.Length > Old.Length Then";
if (_new.length()>_old.length()) { 
 //BA.debugLine="Select Case (New.Length)";
switch (anywheresoftware.b4a.BA.switchObjectToInt(_new.length(),(int) (1),(int) (2))) {
// A first digit above 2 can't start an hour, so "7" becomes "07:".
case 0: {
 //BA.debugLine="If Double.Parse(New)>2 Then      'falsche Zeit";
if ((double)(Double.parseDouble(_new))>2) { 
 //BA.debugLine="lbl_zeit.Text=\"0\"&New&\":\"";
_lbl_zeit.setText("0"+_new+":");
 };
 break; }
// Two characters: ":" is appended unless the second one is already ":", so "14" becomes "14:" and
// "7:" stays as it is.
case 1: {
 //BA.debugLine="If lbl_zeit.Text.SubString(1).Equals(\":\") Then";
if (_lbl_zeit.getText().substring((int) (1)).equals(":")) { 
 }else {
 //BA.debugLine="lbl_zeit.Text=New&\":\"";
_lbl_zeit.setText(_new+":");
 };
 break; }
}
// Whenever the text grew, the caret goes to the end, even if no case rewrote the text.
;
 //BA.debugLine="lbl_zeit.SetSelection(lbl_zeit.Text.Length, lbl_";
_lbl_zeit.SetSelection(_lbl_zeit.getText().length(),_lbl_zeit.getText().length());
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * hideMap gets 2 for "LVzb" when the field loses focus and 1 when it gains focus.
 */
public String  _lbl_zumberg_focuschanged(boolean _oldfocused) throws Exception{
 //BA.debugLine="Sub lbl_zumBerg_FocusChanged (OldFocused As Boolea";
 //BA.debugLine="If OldFocused Then                  'It had the curs";
if (_oldfocused) { 
 //BA.debugLine="hideMap.Put(\"LVzb\", 2)";
_hidemap.Put((Object)("LVzb"),(Object)(2));
 }else {
 //BA.debugLine="hideMap.Put(\"LVzb\", 1)";
_hidemap.Put((Object)("LVzb"),(Object)(1));
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Works like the vomBerg handler, with two differences. loc_set runs once the text is longer than
 * 5 characters and contains "/". The caret is restored last, after loc_set and setLocStatus.
 */
public String  _lbl_zumberg_textchanged(String _old,String _new) throws Exception{
int _l = 0;
 //BA.debugLine="Sub lbl_zumBerg_TextChanged (Old As String, New As";
 //BA.debugLine="Log(\"lbl_zumBerg Cange\")";
anywheresoftware.b4a.keywords.Common.LogImpl("81441793","lbl_zumBerg Cange",0);
 //BA.debugLine="Dim l As Int";
_l = 0;
 //BA.debugLine="poscursorZUM = lbl_zumberg.SelectionStart";
_poscursorzum = _lbl_zumberg.getSelectionStart();
 //BA.debugLine="If New.Length > Old.Length And New.Length - Old.L";
if (_new.length()>_old.length() && (_new.length()-_old.length())<=1) { 
 //BA.debugLine="servicemodul.chk_refs(New, Old, lbl_zumberg)";
_servicemodul._chk_refs(_new,_old,_lbl_zumberg);
 };
 //BA.debugLine="servicemodul.executelistview(lbl_zumberg.Text, li";
_servicemodul._executelistview_1(_lbl_zumberg.getText(),_starter._liste_berge,_listview_zberg);
 //BA.debugLine="If lbl_zumberg.Text.Length > 0 Then";
if (_lbl_zumberg.getText().length()>0) { 
 //BA.debugLine="If lbl_zumberg.Text.Length > 0 Then";
if (_lbl_zumberg.getText().length()>0) { 
 //BA.debugLine="l=listview_zBerg.Items.Size";
_l = _listview_zberg.getItems().getSize();
 //BA.debugLine="Select Case(l)";
switch (anywheresoftware.b4a.BA.switchObjectToInt(_l,(int) (0))) {
case 0: {
 //BA.debugLine="listview_zBerg.Visible=False";
_listview_zberg.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
default: {
 //BA.debugLine="listview_zBerg.Visible=True";
_listview_zberg.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="listview_zBerg.PrefHeight=Min(300, Max(50,lis";
_listview_zberg.setPrefHeight(anywheresoftware.b4a.keywords.Common.Min((double) (300),anywheresoftware.b4a.keywords.Common.Max((double) (50),_listview_zberg.getItems().getSize()*33)));
 break; }
}
;
 }else {
 //BA.debugLine="listview_zBerg.Visible=False";
_listview_zberg.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
 //BA.debugLine="If lbl_zumberg.Text.Length>5 Then";
if (_lbl_zumberg.getText().length()>5) { 
 //BA.debugLine="If lbl_zumberg.Text.Contains(\"/\") Then";
if (_lbl_zumberg.getText().contains("/")) { 
 //BA.debugLine="loc_set";
_loc_set();
 };
 };
 //BA.debugLine="loc_service.setLocStatus";
_loc_service._setlocstatus();
 //BA.debugLine="Log(\"AAA\")";
anywheresoftware.b4a.keywords.Common.LogImpl("81441825","AAA",0);
 //BA.debugLine="If New.Length > Old.Length Then";
if (_new.length()>_old.length()) { 
 //BA.debugLine="lbl_zumberg.SetSelection(poscursorZUM, poscursorZ";
_lbl_zumberg.SetSelection(_poscursorzum,_poscursorzum);
 };
 //BA.debugLine="Log(\"BBB\")";
anywheresoftware.b4a.keywords.Common.LogImpl("81441832","BBB",0);
 //BA.debugLine="End Sub";
return "";
}
public void  _listview_vberg_click() throws Exception{
ResumableSub_ListView_vBerg_Click rsub = new ResumableSub_ListView_vBerg_Click(this);
rsub.resume(ba, null);
}
/**
 * A resumable sub. State 0 copies the selected item into the field and sleeps, state 1 hides the
 * list, and -1 ends it.
 */
public static class ResumableSub_ListView_vBerg_Click extends BA.ResumableSub {
public ResumableSub_ListView_vBerg_Click(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = -1;
 //BA.debugLine="lbl_vomberg.Text=listview_vBerg.SelectedItem";
parent._lbl_vomberg.setText(BA.ObjectToString(parent._listview_vberg.getSelectedItem()));
 //BA.debugLine="Sleep(0)";
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
// Sleep(0) goes back to the message loop once, so the list is hidden only after the events raised
// by the text change. The TextChanged handler can make the list visible again, so hiding has to
// come after it.
this.state = 1;
return;
case 1:
//C
this.state = -1;
;
 //BA.debugLine="listview_vBerg.Visible=False";
parent._listview_vberg.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="hideMap.Put(\"LVvb\", 2)";
parent._hidemap.Put((Object)("LVvb"),(Object)(2));
 // After a pick, hideMap holds 2 for "LVvb".
 if (true) break;

            }
        }
    }
}
/**
 * OldFocused is true when the list had focus. The timer runs while the list has focus and stops
 * when it loses it.
 */
public String  _listview_vberg_focuschanged(boolean _oldfocused) throws Exception{
 //BA.debugLine="Sub ListView_vBerg_FocusChanged (OldFocused As Boo";
 //BA.debugLine="If OldFocused Then                  'It had the curs";
if (_oldfocused) { 
 //BA.debugLine="timer1.Enabled=False";
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
 //BA.debugLine="timer1.Enabled=True";
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Consume keeps the click from passing on to parent nodes. The pick is then applied through the
 * click sub.
 */
public String  _listview_vberg_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _e) throws Exception{
 //BA.debugLine="Sub ListView_vBerg_MouseClicked (E As MouseEvent)";
 //BA.debugLine="Log(\"ListView_vBerg_ItemClick\")";
anywheresoftware.b4a.keywords.Common.LogImpl("81310721","ListView_vBerg_ItemClick",0);
 //BA.debugLine="e.Consume";
_e.Consume();
 //BA.debugLine="ListView_vBerg_click";
_listview_vberg_click();
 //BA.debugLine="End Sub";
return "";
}
public void  _listview_zberg_click() throws Exception{
ResumableSub_ListView_zBerg_Click rsub = new ResumableSub_ListView_zBerg_Click(this);
rsub.resume(ba, null);
}
/**
 * Same two-step pick as for the vBerg list, for the zumBerg field.
 */
public static class ResumableSub_ListView_zBerg_Click extends BA.ResumableSub {
public ResumableSub_ListView_zBerg_Click(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = -1;
 //BA.debugLine="lbl_zumberg.Text=listview_zBerg.SelectedItem";
parent._lbl_zumberg.setText(BA.ObjectToString(parent._listview_zberg.getSelectedItem()));
 //BA.debugLine="Sleep(0)";
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 1;
return;
case 1:
//C
this.state = -1;
;
 //BA.debugLine="listview_zBerg.Visible=False";
parent._listview_zberg.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="hideMap.Put(\"LVzb\", 0)";
parent._hidemap.Put((Object)("LVzb"),(Object)(0));
 // After a pick, hideMap holds 0 for "LVzb".
 if (true) break;

            }
        }
    }
}
/**
 * The timer runs while this list has focus and stops when it loses focus.
 */
public String  _listview_zberg_focuschanged(boolean _oldfocused) throws Exception{
 //BA.debugLine="Sub ListView_zBerg_FocusChanged (OldFocused As Boo";
 //BA.debugLine="If OldFocused Then                  'it had the cur";
if (_oldfocused) { 
 //BA.debugLine="timer1.Enabled=False";
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
 //BA.debugLine="timer1.Enabled=True";
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Consume keeps the click from passing on to parent nodes before the pick is applied.
 */
public String  _listview_zberg_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _e) throws Exception{
 //BA.debugLine="Sub ListView_zBerg_MouseClicked (E As MouseEvent)";
 //BA.debugLine="Log(\"ListView_zBerg_ItemClick\")";
anywheresoftware.b4a.keywords.Common.LogImpl("81572865","ListView_zBerg_ItemClick",0);
 //BA.debugLine="e.Consume";
_e.Consume();
 //BA.debugLine="ListView_zBerg_click";
_listview_zberg_click();
 //BA.debugLine="End Sub";
return "";
}
}
