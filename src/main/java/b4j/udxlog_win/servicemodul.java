/*
 * Static helper module shared by the logging application's pages. It opens file and directory
 * choosers, shows progress, HTML and multi-select dialogs, classifies and completes award
 * references typed into text fields, parses ADIF tag strings, formats and checks dates by the
 * system date format, and maps frequencies to band names. All state is static: chooser and dialog
 * objects, the three-slot date buffer and the colour values live here, while date positions,
 * separator, reference lists and dialog-running flags live in _starter. _process_globals must run
 * before any method that touches those fields, and _datumformatservice must fill the _starter date
 * settings before _datumformatieren or _testdate are used. Methods that wait on a dialog or on
 * another resumable sub build a state-machine object, run it until its first WaitFor or Sleep, and
 * return a wrapper the caller can wait on for the final value.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.DirectoryChooserWrapper;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4j.objects.WebViewWrapper;

import b4j.example.cssutils;
import b4j.example.dateutils;

import java.lang.reflect.Method;
import java.util.Arrays;

import javafx.scene.text.Font;
import javafx.scene.text.TextBoundsType;

public class servicemodul {
public static servicemodul mostCurrent = new servicemodul();
public static BA ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.servicemodul", null);
static {
    // Loads this class's subs into the BA; the SHELL and CREATE events are raised only when the
    // BA's class name ends in ShellBA.
    ba.loadHtSubs(servicemodul.class);
    if (ba.getClass().getName().endsWith("ShellBA")) {
        ba.raiseEvent2(null, true, "SHELL", false);
        ba.raiseEvent2(null, true, "CREATE", true, "b4j.udxlog_win.servicemodul", ba);
    }
}
public static Class<?> getObject() {
    return servicemodul.class;
}
public static Common __c = null ;
public static B4XViewWrapper.XUI _xui = null ;
public static JFX _fx = null ;
/**
 * Three-slot buffer written by _datumformatieren and _datumformatieren_sbw; it is created in
 * _process_globals, so formatting before that call fails on a null array.
 */
public static String[] _datumanzeiger = null ;
/**
 * Holds the most recently formatted date; each formatter overwrites it and returns it.
 */
public static String _datumanzeige = "" ;
/**
 * One file chooser and one directory chooser are shared by every browse method and re-initialized
 * at the start of each call.
 */
public static FileChooserWrapper _fc = null ;
public static DirectoryChooserWrapper _dc = null ;
/**
 * Label and progress bar of the spinner dialog; _progdiagspin and its helpers write to them after
 * the dialog is shown.
 */
public static LabelWrapper _lbl_progdiagspin = null ;
public static circularprogressbar _cpb = null ;
/**
 * Both dialog objects are kept across calls and only initialized when IsInitialized is false.
 */
public static b4xdialog _cld_progdiagspin = null ;
public static b4xdialog _cld_progdiagalt = null ;
public static b4xloadingindicator _b4xloadingindicator1 = null ;
public static LabelWrapper _lbl_progdiagalt = null ;
/**
 * WebView that msgbox_html and msgbox_WebView fill with HTML after loading the "WebView" layout.
 */
public static WebViewWrapper _webview1 = null ;
/**
 * Dialog colours, set in _process_globals and copied into every dialog built here.
 */
public static int _bgc = 0 ;
public static int _buttoncolor = 0 ;
public static int _textcolor = 0 ;
public static cssutils _cssutils = null ;
public static dateutils _dateutils = null ;
public static b4j.udxlog_win.main _main = null ;
public static b4j.udxlog_win.starter _starter = null ;
public static b4j.udxlog_win.dbutils _dbutils = null ;
public static b4j.udxlog_win.service_zusatz_info _service_zusatz_info = null ;
public static b4j.udxlog_win.comaputilities _comaputilities = null ;
public static b4j.udxlog_win.eqsl_upload _eqsl_upload = null ;
public static b4j.udxlog_win.get_gma_refs _get_gma_refs = null ;
public static b4j.udxlog_win.gpx_service _gpx_service = null ;
public static b4j.udxlog_win.karte _karte = null ;
public static b4j.udxlog_win.loc_service _loc_service = null ;
public static b4j.udxlog_win.logcheck _logcheck = null ;
public static b4j.udxlog_win.merge_service _merge_service = null ;
public static b4j.udxlog_win.setup _setup = null ;
public static b4j.udxlog_win.b4xcollections _b4xcollections = null ;
public static b4j.udxlog_win.b4xpages _b4xpages = null ;
public static b4j.udxlog_win.httputils2service _httputils2service = null ;
public static b4j.udxlog_win.xuiviewsutils _xuiviewsutils = null ;
/**
 * Maps a stored integer flag to a boolean: 1 gives true, and every other value, including 0 and
 * negatives, gives false.
 */
public static boolean  _bintobool(int _i) throws Exception{
try {
if (_i==1) { 
if (true) return __c.True;
 }else {
if (true) return __c.False;
 };
} catch (Exception e) {
ba.setLastException(e);
return false;
}
return false;
}
/**
 * Shows a directory chooser over the given form and returns the chosen path; _zielform is cast to
 * Form without a check, so it must be one.
 */
public static String  _browse_dir(String _title,String _initdir,Object _zielform) throws Exception{
_dc.Initialize();
// File.Exists with an empty name tests the directory itself; when it is missing the initial
// directory is left unset.
if (__c.File.Exists(_initdir,"")==__c.True) { 
_dc.setInitialDirectory(_initdir);
 };
if (true) return _dc.Show((Form)(_zielform));
return "";
}
/**
 * Shows an open or save dialog filtered to one extension and hands back the chosen path through a
 * resumable-sub wrapper, so callers wait for it even though nothing inside waits.
 */
public static Common.ResumableSubWrapper  _browse_file(String _initdir,String _extension,boolean _save,Object _zielform) throws Exception{
// The state machine is built with a null parent and run at once; every parent access in it reaches
// a static member, which Java resolves by type, so the null reference is never dereferenced.
ResumableSub_Browse_File rsub = new ResumableSub_Browse_File(null,_initdir,_extension,_save,_zielform);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Browse_File extends BA.ResumableSub {
public ResumableSub_Browse_File(b4j.udxlog_win.servicemodul parent,String _initdir,String _extension,boolean _save,Object _zielform) {
this.parent = parent;
this._initdir = _initdir;
this._extension = _extension;
this._save = _save;
this._zielform = _zielform;
}
b4j.udxlog_win.servicemodul parent;
String _initdir;
String _extension;
boolean _save;
Object _zielform;
String _path = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

        // Each pass runs the code of the current state and sets the next one; state -1 ends the
        // sub with null, and state 12 returns the path.
        while (true) {
            switch (state) {
                case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
parent._fc.Initialize();
if (true) break;

case 1:
this.state = 6;
// Only when _initdir exists is the chooser pointed at its parent folder, so _initdir is treated as
// a file path; a directory path opens one level up.
if (parent.__c.File.Exists(_initdir,"")==parent.__c.True) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._fc.setInitialDirectory(parent.__c.File.GetFileParent(_initdir));
 if (true) break;

case 6:
this.state = 7;
// The extension is used both as the filter description and in its single pattern, e.g. "adi" gives
// "*.adi".
parent._fc.SetExtensionFilter(_extension,parent.__c.ArrayToList(new Object[]{(Object)("*."+parent.__c.SmartStringFormatter("",(Object)(_extension))+"")}));
_path = "";
 if (true) break;

case 7:
this.state = 12;
// _save picks ShowSave, otherwise ShowOpen; both results land in _path, which state 12 returns.
if (_save) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
_path = parent._fc.ShowSave((Form)(_zielform));
 if (true) break;

case 11:
this.state = 12;
_path = parent._fc.ShowOpen((Form)(_zielform));
 if (true) break;

case 12:
this.state = -1;
parent.__c.ReturnFromResumableSub(this,(Object)(_path));
return;
            }
        }
    }
}
/**
 * Synchronous variant of _browse_file that lets the user pick several files, with the same
 * parent-folder and extension rules; the list from ShowOpenMultiple is returned directly.
 */
public static List  _browse_file_multi(String _initdir,String _extension,Object _zielform) throws Exception{
List _files = null;
_fc.Initialize();
if (__c.File.Exists(_initdir,"")==__c.True) { 
_fc.setInitialDirectory(__c.File.GetFileParent(_initdir));
 };
_fc.SetExtensionFilter(_extension,__c.ArrayToList(new Object[]{(Object)("*."+__c.SmartStringFormatter("",(Object)(_extension))+"")}));
_files = new List();
_files.Initialize();
if (true) return _fc.ShowOpenMultiple((Form)(_zielform));
return null;
}
// Completes a reference prefix with "/" or "-" depending on the length of the typed text
public static String  _check_referenz(String _call,String _ref) throws Exception{
// As called from _chk_refs, _call is the text typed before and _ref the current text ending in a
// space; the result is _call upper-cased plus "/" or "-", or _ref unchanged when no rule applies.
String _varreturn = "";
__c.LogImpl("86553601","check_Referenz",0);
__c.LogImpl("86553602",BA.NumberToString(_ref.length()),0);
_varreturn = "";
// Branches on the length of _ref: index 0 is length 2, index 1 length 3, index 2 length 4, index 3
// length 5, and indexes 4 and 5 are lengths 6 and 7; any other length leaves the result empty.
switch (BA.switchObjectToInt(_ref.length(),new Object[]{(Object)(2),(Object)(3),(Object)(4),(Object)(5),(Object)(6),(Object)(7)})) {
case 0: {
// With length 2, a single-character prefix found in _starter._varrefprefix_1 gets "/", e.g. "X"
// becomes "X/" when X is in that list.
if (_starter._varrefprefix_1.IndexOf(_call.toUpperCase())>=0) { 
_varreturn = _call.toUpperCase()+"/";
 };
 break; }
case 1: {
// Two-character prefixes in any of the three _varrefprefix_2 lists get "/", otherwise a prefix in
// _variotalist gets "-"; the "/" lists win when a prefix is in both.
if (_starter._varrefprefix_2.IndexOf(_call.toUpperCase())>=0 || _starter._varrefprefix_2_a.IndexOf(_call.toUpperCase())>=0 || _starter._varrefprefix_2_b.IndexOf(_call.toUpperCase())>=0) { 
_varreturn = _call.toUpperCase()+"/";
 }else if(_starter._variotalist.IndexOf(_call.toUpperCase())>=0) { 
_varreturn = _call.toUpperCase()+"-";
 };
 break; }
case 2: {
// Three-character prefixes follow the same scheme with the _varrefprefix_3 lists and
// _varcotadllist, and any prefix ending in FF also gets "-".
if (_starter._varrefprefix_3.IndexOf(_call.toUpperCase())>=0 || _starter._varrefprefix_3_a.IndexOf(_call.toUpperCase())>=0 || _starter._varrefprefix_3_b.IndexOf(_call.toUpperCase())>=0) { 
_varreturn = _call.toUpperCase()+"/";
 }else if(_starter._varcotadllist.IndexOf(_call.toUpperCase())>=0) { 
_varreturn = _call.toUpperCase()+"-";
 }else if(_call.toUpperCase().endsWith("FF")) { 
_varreturn = _call.toUpperCase()+"-";
 };
 break; }
case 3: {
// With length 5, a first character from _varrefprefix_1 plus exactly two characters after "/"
// appends "-", e.g. "X/AB" becomes "X/AB-"; without "/" indexOf is -1, so the count is the whole
// length.
if (_starter._varrefprefix_1.IndexOf(_call.substring((int) (0),(int) (1)).toUpperCase())>=0 && (_call.length()-_call.indexOf("/")-1)==2) { 
_varreturn = _call.toUpperCase()+"-";
 }else if(_call.toUpperCase().startsWith("G") && _call.indexOf("/")>1) { 
if ((_call.length()-_call.indexOf("/")-1)==3 && _call.toUpperCase().substring(_call.indexOf("/"),_call.indexOf("/")+2).equals("/H")) { 
_varreturn = _call.toUpperCase()+"-";
 };
 };
// These later checks may overwrite a result set above, but every rule in this branch appends "-",
// so they only decide whether a dash is added.
if (_call.toUpperCase().endsWith("FF")==__c.True) { 
_varreturn = _call.toUpperCase()+"-";
 };
if (_starter._vartplist.IndexOf(_call.toUpperCase())>=0) { 
_varreturn = _call.toUpperCase()+"-";
 };
 break; }
case 4: 
case 5: {
// Lengths 6 and 7 react only when _call contains "/" after its first character; both the G.../H..
// rule and the two-characters-after-"/" rule append "-".
if (_call.indexOf("/")>0) { 
if (_call.toUpperCase().startsWith("G") && _call.indexOf("/")>0) { 
if ((_call.length()-_call.indexOf("/")-1)==3 && _call.toUpperCase().substring(_call.indexOf("/"),_call.indexOf("/")+2).equals("/H")) { 
_varreturn = _call.toUpperCase()+"-";
 };
 };
if ((_call.length()-_call.indexOf("/")-1)==2) { 
_varreturn = _call.toUpperCase()+"-";
 };
 };
 break; }
default: {
 break; }
}
;
// An empty result means no rule applied, so the caller gets its own text back.
if ((_varreturn).equals("")) { 
__c.LogImpl("86553679","varReturn leer, Return = neu",0);
if (true) return _ref;
 }else {
__c.LogImpl("86553682","Return: "+_varreturn,0);
if (true) return _varreturn;
 };
return "";
}
// Returns the award program a reference belongs to, or "" if none matches
public static String  _chk_ref(String _ref) throws Exception{
String _b = "";
_b = "";
// IsMatch tests the whole trimmed string and the first matching branch decides; IOTA, COTA, STPW
// and GMA are tested on upper-cased text, the others accept either case through their letter
// classes.
if (__c.Regex.IsMatch("(EU|AS|AF|NA|SA|OC|AN)-\\d{3}",_ref.trim().toUpperCase())) { 
_b = "IOTA";
 }else if(__c.Regex.IsMatch("[A-Za-z]{2}-\\d{5}",_ref.trim())) { 
_b = "WCA";
 }else if(__c.Regex.IsMatch("\\d{1}[A-Za-z]{1}-\\d{5}",_ref.trim())) { 
_b = "WCA";
 }else if(__c.Regex.IsMatch("\\d{1}[A-Za-z]{1}\\d{1}-\\d{5}",_ref.trim())) { 
_b = "WCA";
 }else if(__c.Regex.IsMatch("[A-Za-z]{1}\\d{1}-\\d{5}",_ref.trim())) { 
if (_ref.trim().length()==8) { 
_b = "WCA";};
 }else if(__c.Regex.IsMatch("[A-Za-z]{2}\\d{1}-\\d{5}",_ref.trim())) { 
_b = "WCA";
 }else if(__c.Regex.IsMatch("[A-Za-z]{2}\\d{4}",_ref.trim())) { 
// WLOTA, ILLW and MOTA return at once, while the other programs set _b and fall through to the
// single return at the end.
if (true) return "WLOTA";
 }else if(__c.Regex.IsMatch("(L|l)\\d{4}",_ref.trim())) { 
// ILLW accepts "L" in either case followed by four digits, with or without one whitespace
// character between.
if (true) return "ILLW";
 }else if(__c.Regex.IsMatch("(L|l)\\s\\d{4}",_ref.trim())) { 
if (true) return "ILLW";
 }else if(__c.Regex.IsMatch("[A-Za-z]{2}(FF|ff)-\\d{4}",_ref.trim())) { 
// WWFF references carry "FF" in either case before the dash and four digits, e.g. "ABFF-1234".
_b = "WWFF";
 }else if(__c.Regex.IsMatch("\\d{1}[A-Za-z]{1}(FF|ff)-\\d{4}",_ref.trim())) { 
_b = "WWFF";
 }else if(__c.Regex.IsMatch("[A-Za-z]{1}(FF|ff)-\\d{4}",_ref.trim())) { 
_b = "WWFF";
 }else if(__c.Regex.IsMatch("\\d{1}[A-Za-z]{1}\\d{1}(FF|ff)-\\d{4}",_ref.trim())) { 
_b = "WWFF";
 }else if(__c.Regex.IsMatch("[A-Za-z]{1}\\d{1}(FF|ff)-\\d{4}",_ref.trim())) { 
if (_ref.trim().length()==8) { 
_b = "WWFF";};
 }else if(__c.Regex.IsMatch("[A-Za-z]{2}\\d{1}(FF|ff)-\\d{4}",_ref.trim())) { 
_b = "WWFF";
 }else if(__c.Regex.IsMatch("(BBN|BLB|BOB|BRB|FBN|HBN|HHB|KAB|MVB|NBN|NRB|NSB|OBB|RBN|RPB|SAB|SAR|SAX|SHB|SWB|THB|WBB|WNB|WSB)-\\d{3}",_ref.trim().toUpperCase())) { 
_b = "COTA";
 }else if(__c.Regex.IsMatch("[A-Za-z]{3}\\s\\d{3}",_ref.trim())) { 
_b = "ARLHS";
 }else if(__c.Regex.IsMatch("[A-Za-z]{3}-\\d{3}",_ref.trim())) { 
_b = "ARLHS";
 }else if(__c.Regex.IsMatch("TP[A-Za-z]{2}-\\d{3}",_ref.trim().toUpperCase())) { 
_b = "STPW";
 }else if(__c.Regex.IsMatch("([A-Za-z]{1,3}|[A-Za-z]{1,3}\\d{1}|[A-Za-z]{1}\\d{2}|\\d{1}[A-Za-z]{1}\\d{1}|[A-Za-z]{1,2}\\d{1}[A-Za-z]{1}|\\d{1}[A-Za-z]{1})/[A-Za-z]{1,3}-\\d{3,4}",_ref.trim().toUpperCase())) { 
_b = "GMA";
// summits of a known SOTA association are SOTA, all others GMA
try {
// The part before the first "/" is looked up in _starter._sota_assoz; if the lookup throws, the
// error is only logged and the result stays GMA.
if (_starter._sota_assoz.ContainsKey(__c.Regex.Split("/",_ref.trim())[(int) (0)])) { 
_b = "SOTA";
 };
 } 
       catch (Exception e516) {
			ba.setLastException(e516);
__c.LogImpl("88650798","chk_Ref Error",0);
__c.LogImpl("88650799",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }else if(__c.Regex.IsMatch("(X|x)\\d{5}",_ref.trim())) { 
if (true) return "MOTA";
 };
if (true) return _b;
return "";
}
public static String  _chk_refs(String _txt_new,String _txt_old,final TextInputControlWrapper.TextFieldWrapper _lbl) throws Exception{
// Called with the new and previous text of a reference field; it may rewrite _lbl's text with a
// completed prefix and always returns an empty string.
String _var_return = "";
String _check = "";
String _txt_new_part = "";
String _txt_old_part = "";
String[] _teil = null;
String[] _teil_a = null;
StringBuilderWrapper _s = null;
int _i = 0;
__c.LogImpl("86488065","Chk_Refs:\n\t"+"alt: +"+__c.SmartStringFormatter("",(Object)(_txt_old))+"+ "+__c.SmartStringFormatter("",(Object)(_txt_old.length()))+"\n\t"+"neu: +"+__c.SmartStringFormatter("",(Object)(_txt_new))+"+ "+__c.SmartStringFormatter("",(Object)(_txt_new.length()))+"",0);
// With ";" present the field holds several references and only the last one is being typed; a
// trailing ";" means a new entry has just begun, the parts stay empty and nothing is completed.
if (_txt_new.contains(";")==__c.True) { 
__c.LogImpl("86488072","neu Contains ;",0);
if (_txt_new.endsWith(";")==__c.False) { 
__c.LogImpl("86488074","end with ; false",0);
_teil = __c.Regex.Split(";",_txt_new);
_teil_a = __c.Regex.Split(";",_txt_old);
// only the last part of each list is checked
_txt_new_part = _teil[(int) (_teil.length-1)];
_txt_old_part = _teil_a[(int) (_teil_a.length-1)];
__c.LogImpl("86488081","Neu",0);
{
final int step84 = 1;
// Only logs each new part; the loop has no other effect.
final int limit84 = (int) (_teil.length-1);
_i = (int) (0) ;
for (;_i <= limit84 ;_i = _i + step84 ) {
__c.LogImpl("86488083",""+__c.SmartStringFormatter("",(Object)(_i))+", "+__c.SmartStringFormatter("",(Object)(_teil[_i]))+"",0);
 }
};
__c.LogImpl("86488086","alt",0);
_s = new StringBuilderWrapper();
_s.Initialize();
{
final int step87 = 1;
// Rebuilds every old part except the last, each followed by ";", as the text kept in front of the
// completed reference; old "A;B;CD" gives "A;B;".
final int limit87 = (int) (_teil_a.length -2);
_i = (int) (0) ;
for (;_i <= limit87 ;_i = _i + step87 ) {
_s.Append(_teil_a[_i]).Append(";");
__c.LogImpl("86488091",""+__c.SmartStringFormatter("",(Object)(_i))+", "+__c.SmartStringFormatter("",(Object)(_teil_a[_i]))+"",0);
 }
};
_check = _s.ToString();
 }else {
_check = _txt_new;
 };
 }else {
_txt_new_part = _txt_new;
_txt_old_part = _txt_old;
 };
__c.LogImpl("86488102","Chk_Refs, txt_:\n\t"+"alt: +"+__c.SmartStringFormatter("",(Object)(_txt_old_part))+"+ "+__c.SmartStringFormatter("",(Object)(_txt_old_part.length()))+"\n\t"+"neu: +"+__c.SmartStringFormatter("",(Object)(_txt_new_part))+"+ "+__c.SmartStringFormatter("",(Object)(_txt_new_part.length()))+"\n\t"+"vorhanden: +"+__c.SmartStringFormatter("",(Object)(_check))+"+ "+__c.SmartStringFormatter("",(Object)(_check.length()))+"",0);
// Completion is tried only when the current part ends in a space, has at most 7 characters and
// something was typed before; old "X;AB" and new "X;AB " pass "AB" and "AB " to _check_referenz,
// and if AB is a known prefix the field becomes "X;AB/".
if (_txt_new_part.endsWith(" ")==__c.True && _txt_new_part.length()<=7 && _txt_old_part.length()>=1) { 
_var_return = _check_referenz(_txt_old_part,_txt_new_part);
 };
// _check_referenz echoes the typed part when no rule applies, so the field is also rewritten then,
// with the same text.
if ((_var_return).equals("") == false && (_var_return).equals(" ") == false) { 
__c.LogImpl("86488150","txt_replace <>''",0);
// Whether the kept text is prepended depends on the old text; when the old text has no ";", _check
// is empty anyway.
if (_txt_old.contains(";")==__c.True) { 
__c.LogImpl("86488152","alt contains ;",0);
_lbl.setText(_check+_var_return);
 }else {
__c.LogImpl("86488155","lbl=replace ;",0);
_lbl.setText(_var_return);
 };
 };
if (true) return "";
return "";
}
/**
 * True when the comment contains at least one ADIF-style tag such as "<qth:12>", that is letters,
 * a colon and one to three digits in angle brackets.
 */
public static boolean  _chkcommentcontadif(String _str_comment) throws Exception{
Regex.MatcherWrapper _m = null;
_m = new Regex.MatcherWrapper();
_m = __c.Regex.Matcher("<[A-Za-z]+:\\d{1,3}>",_str_comment);
if (_m.Find()) { 
if (true) return __c.True;
 }else {
if (true) return __c.False;
 };
return false;
}
/**
 * Returns true when the maps differ and false when they match: same size and every key of _map_a
 * present in _map_b with an equal value, regardless of entry order.
 */
public static boolean  _comp_map(Map _map_a,Map _map_b) throws Exception{
int _i = 0;
// Different sizes settle it at once; with equal sizes, checking only the keys of _map_a is enough,
// because _map_b cannot then hold an extra key.
if (_map_a.getSize()!=_map_b.getSize()) { 
if (true) return __c.True;
 };
{
final int step2 = 1;
final int limit2 = (int) (_map_a.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if (_map_b.ContainsKey(_map_a.GetKeyAt(_i))==__c.False) { 
if (true) return __c.True;
 };
// Values are compared with equals, so the Integer 1 and the String "1" count as different.
if ((_map_b.Get(_map_a.GetKeyAt(_i))).equals(_map_a.GetValueAt(_i)) == false) { 
if (true) return __c.True;
 };
 }
};
if (true) return __c.False;
return false;
}
/**
 * Builds the current local date and time as strings: "Date" is yyyyMMdd, "Time" is HH:mm and "All"
 * joins them with _p between, so _p " " gives "yyyyMMdd HH:mm".
 */
public static Map  _datum_ymd(String _p) throws Exception{
Map _return = null;
String _test = "";
String _year_inp = "";
String _month_inp = "";
String _day_inp = "";
String _hour_inp = "";
String _minute_inp = "";
_return = new Map();
// Now is stored once as a string and parsed back for each component, so all five values come from
// the same instant.
_test = BA.NumberToString(DateTime.getNow());
_year_inp = BA.NumberToString(DateTime.GetYear((long)(Double.parseDouble(_test))));
// NumberFormat2 with a minimum of 2 integer digits pads single digits, so month 3 becomes "03".
_month_inp = __c.NumberFormat2(DateTime.GetMonth((long)(Double.parseDouble(_test))),(int) (2),(int) (0),(int) (0),__c.False);
_day_inp = __c.NumberFormat2(DateTime.GetDayOfMonth((long)(Double.parseDouble(_test))),(int) (2),(int) (0),(int) (0),__c.False);
_hour_inp = __c.NumberFormat2(DateTime.GetHour((long)(Double.parseDouble(_test))),(int) (2),(int) (0),(int) (0),__c.False);
_minute_inp = __c.NumberFormat2(DateTime.GetMinute((long)(Double.parseDouble(_test))),(int) (2),(int) (0),(int) (0),__c.False);
_return.Initialize();
_return.Put((Object)("Date"),(Object)(_year_inp+_month_inp+_day_inp));
_return.Put((Object)("Time"),(Object)(_hour_inp+":"+_minute_inp));
_return.Put((Object)("All"),(Object)(_year_inp+_month_inp+_day_inp+_p+_hour_inp+":"+_minute_inp));
if (true) return _return;
return null;
}
/**
 * Turns a stored yyyyMMdd string into the order found by _datumformatservice; with day, month,
 * year at positions 0, 1, 2 and separator ".", "YYYYMMDD" becomes "DD.MM.YYYY".
 */
public static String  _datumformatieren(String _datum) throws Exception{
// The three positions must be distinct values from 0 to 2, or a slot keeps text from an earlier
// call; input shorter than 6 characters makes substring throw.
_datumanzeiger[_starter._vardatumposy] = _datum.substring((int) (0),(int) (4));
_datumanzeiger[_starter._vardatumposm] = _datum.substring((int) (4),(int) (6));
_datumanzeiger[_starter._vardatumposd] = _datum.substring((int) (6));
_datumanzeige = _datumanzeiger[(int) (0)]+_starter._vardatumtrenn+_datumanzeiger[(int) (1)]+_starter._vardatumtrenn+_datumanzeiger[(int) (2)];
if (true) return _datumanzeige;
return "";
}
/**
 * Same as _datumformatieren but with the fixed order day, month, year; only the separator comes
 * from _starter.
 */
public static String  _datumformatieren_sbw(String _datum) throws Exception{
_datumanzeiger[(int) (2)] = _datum.substring((int) (0),(int) (4));
_datumanzeiger[(int) (1)] = _datum.substring((int) (4),(int) (6));
_datumanzeiger[(int) (0)] = _datum.substring((int) (6));
_datumanzeige = _datumanzeiger[(int) (0)]+_starter._vardatumtrenn+_datumanzeiger[(int) (1)]+_starter._vardatumtrenn+_datumanzeiger[(int) (2)];
if (true) return _datumanzeige;
return "";
}
// Derives separator and day/month/year positions from the system date format
public static String  _datumformatservice() throws Exception{
String _datformat = "";
int _i = 0;
String _trenner2 = "";
byte _trenn2 = 0;
_datformat = "";
_i = 0;
_trenner2 = "";
_trenn2 = (byte) (0);
// Reads the date pattern used by DateTime, e.g. "dd.MM.yyyy" or "yyyy/MM/dd".
_datformat = DateTime.getDateFormat();
{
final int step5 = 1;
final int limit5 = (int) (5);
_i = (int) (1) ;
// Scans the first five characters for "." or "/"; each character tried is written to
// _starter._vardatumtrenn, so with neither present the separator is left as the fifth character
// and the positions stay unchanged. A pattern shorter than five characters makes substring throw.
for (;_i <= limit5 ;_i = _i + step5 ) {
_starter._vardatumtrenn = _datformat.substring((int) (_i-1),_i);
if ((_starter._vardatumtrenn).equals(".") || (_starter._vardatumtrenn).equals("/")) { 
_trenner2 = "\\"+_datformat.substring((int) (_i-1),_i);
// The separator is escaped for Regex.Split and the length of the first field is kept: 2 for a day-
// or month-first pattern, 4 for a year-first one.
_trenn2 = (byte)(BA.ObjectToNumber(__c.Regex.Split(_trenner2,DateTime.getDateFormat())[(int) (0)].length()));
if (true) break;
 };
 }
};
switch (BA.switchObjectToInt(_trenn2,(byte) (2),(byte) (4))) {
case 0: {
// Two-character first field: the first letter picks day or month first and the year goes last;
// "dd.MM.yyyy" gives day 0, month 1, year 2, while "MM/dd/yyyy" gives month 0, day 1.
switch (BA.switchObjectToInt(DateTime.getDateFormat().substring((int) (0),(int) (1)).toLowerCase(),"d","m")) {
case 0: {
_starter._vardatumposd = (int) (0);
_starter._vardatumposm = (int) (1);
 break; }
case 1: {
_starter._vardatumposd = (int) (1);
_starter._vardatumposm = (int) (0);
 break; }
}
;
_starter._vardatumposy = (int) (2);
 break; }
case 1: {
// Four-character first field: the year goes first and the character at index 5, right after "yyyy"
// and the separator, decides; "yyyy/MM/dd" gives month 1, day 2.
switch (BA.switchObjectToInt(DateTime.getDateFormat().substring((int) (5),(int) (6)).toLowerCase(),"d","m")) {
case 0: {
_starter._vardatumposd = (int) (1);
_starter._vardatumposm = (int) (2);
 break; }
case 1: {
_starter._vardatumposd = (int) (2);
_starter._vardatumposm = (int) (1);
 break; }
}
;
_starter._vardatumposy = (int) (0);
 break; }
}
;
if (true) return "";
return "";
}
/**
 * Refills _lst with the items of _l1 whose text contains _s, ignoring case, in _l1's order; an
 * empty _s keeps every item.
 */
public static String  _executelistview_1(String _s,List _l1,ListViewWrapper _lst) throws Exception{
String _obj = "";
int _i_v = 0;
_obj = "";
__c.LogImpl("86619137","Execute List View, Main: "+_s,0);
_lst.getItems().Clear();
{
final int step5 = 1;
final int limit5 = (int) (_l1.getSize() -1);
_i_v = (int) (0) ;
for (;_i_v <= limit5 ;_i_v = _i_v + step5 ) {
_obj = BA.ObjectToString(_l1.Get(_i_v));
if (_obj.toUpperCase().contains(_s.toUpperCase())) { 
_lst.getItems().Add((Object)(_obj));
 };
 }
};
if (true) return "";
return "";
}
/**
 * Returns the first GMA-style reference found anywhere in the text, e.g. "at AB/CD-123 now" gives
 * "AB/CD-123", or "" when there is none.
 */
public static String  _ext_gma_ref(String _call_inp) throws Exception{
String _str_gma_ref = "";
Regex.MatcherWrapper _m = null;
_str_gma_ref = "";
_m = new Regex.MatcherWrapper();
_m = __c.Regex.Matcher("([A-Za-z]{1,3}|[A-Za-z]{1,3}\\d{1}|[A-Za-z]{1}\\d{2}|\\d{1}[A-Za-z]{1}\\d{1}|[A-Za-z]{1,2}"+"\\d{1}[A-Za-z]{1}|\\d{1}[A-Za-z]{1})/[A-Za-z]{1,3}-\\d{3,4}",_call_inp);
while (_m.Find()==__c.True) {
_str_gma_ref = _m.getMatch().trim();
if ((_str_gma_ref).equals("") == false) { 
if (true) break;
 };
 }
;
if (true) return _str_gma_ref;
return "";
}
/**
 * Returns the first candidate, in the order collected, that _chk_ref classifies, or "" when none
 * does.
 */
public static String  _ext_ref(String _call_inp) throws Exception{
String _myreturn = "";
String[] _b = null;
byte _for_b = 0;
String[] _c = null;
String[] _d = null;
int _fix_c = 0;
int _i_e = 0;
_myreturn = "";
// Candidates go into a fixed array indexed by a byte counter; after 128 entries the counter wraps
// to -128 and the next write throws.
_b = new String[(int) (200)];
Arrays.fill(_b,"");
_for_b = (byte) (0);
// collects every ";"-separated part and each of its words as candidates
_c = __c.Regex.Split(";",_call_inp);
{
final int step5 = 1;
final int limit5 = (int) (_c.length-1);
_fix_c = (int) (0) ;
for (;_fix_c <= limit5 ;_fix_c = _fix_c + step5 ) {
_b[(int) (_for_b)] = _c[_fix_c].trim();
_for_b = (byte) (_for_b+1);
// Words are split on single spaces, so two spaces in a row add an empty candidate, which _chk_ref
// rejects.
_d = __c.Regex.Split(" ",_c[_fix_c].trim());
{
final int step13 = 1;
final int limit13 = (int) (_d.length-1);
_i_e = (int) (0) ;
for (;_i_e <= limit13 ;_i_e = _i_e + step13 ) {
_b[(int) (_for_b)] = _d[_i_e].trim();
_for_b = (byte) (_for_b+1);
 }
};
 }
};
{
final int step20 = 1;
final int limit20 = (int) (_for_b - 1);
_i_e = (int) (0) ;
for (;_i_e <= limit20 ;_i_e = _i_e + step20 ) {
// For "AB/CD-123 summit" the candidates are the whole part, "AB/CD-123" and "summit"; the whole
// part fails the full-string patterns, so "AB/CD-123" is returned.
if ((_chk_ref(_b[_i_e])).equals("") == false) { 
_myreturn = _b[_i_e];
if (true) break;};
 }
};
if (true) return _myreturn;
return "";
}
/**
 * Like _ext_ref, but collects every classified candidate into a map from program name to
 * reference; a later candidate of the same program replaces an earlier one.
 */
public static Map  _ext_ref_map(String _call_inp) throws Exception{
String _bi = "";
String[] _b = null;
byte _for_b = 0;
String[] _c = null;
String[] _d = null;
int _fix_c = 0;
int _i_e = 0;
Map _mreturn = null;
_bi = "";
_b = new String[(int) (200)];
Arrays.fill(_b,"");
_for_b = (byte) (0);
_c = __c.Regex.Split(";",_call_inp);
_mreturn = new Map();
_mreturn.Initialize();
_mreturn.Clear();
{
final int step9 = 1;
final int limit9 = (int) (_c.length-1);
_fix_c = (int) (0) ;
for (;_fix_c <= limit9 ;_fix_c = _fix_c + step9 ) {
_b[(int) (_for_b)] = _c[_fix_c].trim();
_for_b = (byte) (_for_b+1);
_d = __c.Regex.Split(" ",_c[_fix_c].trim());
{
final int step17 = 1;
final int limit17 = (int) (_d.length-1);
_i_e = (int) (0) ;
for (;_i_e <= limit17 ;_i_e = _i_e + step17 ) {
_b[(int) (_for_b)] = _d[_i_e].trim();
_for_b = (byte) (_for_b+1);
 }
};
 }
};
{
final int step24 = 1;
final int limit24 = (int) (_for_b - 1);
_i_e = (int) (0) ;
for (;_i_e <= limit24 ;_i_e = _i_e + step24 ) {
_bi = _chk_ref(_b[_i_e]);
if ((_bi).equals("") == false) { 
// E.g. "AB/CD-123;EU-123" gives the key GMA or SOTA for "AB/CD-123" and IOTA for "EU-123".
_mreturn.Put((Object)(_bi),(Object)(_b[_i_e]));
 };
 }
};
if (true) return _mreturn;
return null;
}
/**
 * DateTime.TimeZoneOffset is in hours, so offset times 3,600,000 ms is subtracted; an offset of 2
 * shifts by 7,200,000 ms, so the date fields show UTC wall-clock values.
 */
public static String  _gendateiname() throws Exception{
if (true) return _gendateiname2((long) (DateTime.getNow()-(60*DateTime.getTimeZoneOffset()*60*1000)));
return "";
}
/**
 * Builds the log database name from the save mode and the name format chosen on the setup page.
 */
public static String  _gendateiname2(long _time) throws Exception{
String _tmp_year = "";
String _tmp_month = "";
String _tmp_day = "";
String _tmp_week = "";
String _return_value = "";
_tmp_year = BA.NumberToString(DateTime.GetYear(_time));
_tmp_month = __c.NumberFormat2(DateTime.GetMonth(_time),(int) (2),(int) (0),(int) (0),__c.False);
_tmp_day = __c.NumberFormat2(DateTime.GetDayOfMonth(_time),(int) (2),(int) (0),(int) (0),__c.False);
// The week number is not zero-padded, so week 7 yields "_7", not "_07".
_tmp_week = BA.NumberToString(_getweekofyear(_time));
// The switch lists selected indexes 3, 2, 1, 0, 4, so case 0 handles index 3 (day-based name),
// then week, month, year and a user-given name; any other index returns "".
switch (BA.switchObjectToInt(_main._setuppage._spinnersavemode._getselectedindex(),new Object[]{(Object)(3),(Object)(2),(Object)(1),(Object)(0),(Object)(4)})) {
case 0: {
// Only the exact day-first spinner item gives day_month_year; any other item gives year_month_day.
if ((_main._setuppage._spn_dateiformat._getselecteditem()).equals("UDXLog_dd_mm_yyyy")) { 
_return_value = "UDXLog_"+_tmp_day+"_"+_tmp_month+"_"+_tmp_year+".db";
 }else {
_return_value = "UDXLog_"+_tmp_year+"_"+_tmp_month+"_"+_tmp_day+".db";
 };
 break; }
case 1: {
if ((_main._setuppage._spn_dateiformat._getselecteditem()).equals("UDXLog_yyyy_ww")) { 
_return_value = "UDXLog_"+_tmp_year+"_"+_tmp_week+".db";
 }else {
_return_value = "UDXLog_"+_tmp_week+"_"+_tmp_year+".db";
 };
 break; }
case 2: {
if ((_main._setuppage._spn_dateiformat._getselecteditem()).equals("UDXLog_yyyy_mm")) { 
_return_value = "UDXLog_"+_tmp_year+"_"+_tmp_month+".db";
 }else {
_return_value = "UDXLog_"+_tmp_month+"_"+_tmp_year+".db";
 };
 break; }
case 3: {
_return_value = "UDXLog_"+_tmp_year+".db";
 break; }
case 4: {
// A user-given name gets ".db" appended unless it already ends with it in any case; an empty label
// falls back to a fixed default name.
if ((_main._setuppage._lbl_dateinamein.getText()).equals("") == false) { 
if (_main._setuppage._lbl_dateinamein.getText().toLowerCase().endsWith(".db")) { 
_return_value = _main._setuppage._lbl_dateinamein.getText();
 }else {
_return_value = _main._setuppage._lbl_dateinamein.getText()+".db";
 };
 }else {
_return_value = "UDXLog_Logfile.db";
 };
 break; }
}
;
if (true) return _return_value;
return "";
}
/**
 * Splits on "/" and returns the last part that looks like a callsign (letters, one or two digits,
 * letters, or digit-letter-digit then letters); short prefixes and suffixes such as "P" fail both
 * patterns, and no match gives "".
 */
public static String  _getcall(String _str_to_test) throws Exception{
String _call_test = "";
String[] _res = null;
int _i_res = 0;
_call_test = "";
_res = __c.Regex.Split("/",_str_to_test.trim());
{
final int step8 = 1;
final int limit8 = (int) (_res.length-1);
_i_res = (int) (0) ;
for (;_i_res <= limit8 ;_i_res = _i_res + step8 ) {
if (__c.Regex.IsMatch("[A-Za-z]{1,2}\\d{1,2}[A-Za-z]{1,4}",_res[_i_res])==__c.True || __c.Regex.IsMatch("\\d{1}[A-Za-z]{1}\\d{1}[A-Za-z]{1,4}",_res[_i_res])==__c.True) { 
_call_test = _res[_i_res];
 };
 }
};
if (true) return _call_test;
return "";
}
/**
 * Reads Locale.getDefault().getCountry() through reflection, i.e. the default locale's country
 * code such as "DE", or "" when the locale has none.
 */
public static String  _getcountry() throws Exception{
String _country = "";
Reflection _ref = null;
_country = "";
_ref = new Reflection();
_ref.Target = _ref.RunStaticMethod("java.util.Locale","getDefault",(Object[])(__c.Null),(String[])(__c.Null));
_country = BA.ObjectToString(_ref.RunMethod("getCountry"));
_ref = (Reflection)(__c.Null);
if (true) return _country;
return "";
}
/**
 * Parses ADIF-style text the way _trennadif does and returns the "gridsquare" value, or "" when
 * that tag is missing; a "<" part without ":" makes substring throw.
 */
public static String  _getlocator(String _c) throws Exception{
String[] _t = null;
int _no = 0;
int _pos = 0;
Map _map_a = null;
_map_a = new Map();
_map_a.Initialize();
_t = __c.Regex.Split("<",_c);
{
final int step4 = 1;
final int limit4 = (int) (_t.length-1);
_no = (int) (1) ;
for (;_no <= limit4 ;_no = _no + step4 ) {
_pos = _t[_no].indexOf(":");
_map_a.Put((Object)(_t[_no].substring((int) (0),_pos).toLowerCase()),(Object)(_t[_no].substring((int) (_t[_no].indexOf(">")+1))));
 }
};
if (true) return BA.ObjectToString(_map_a.GetDefault((Object)("gridsquare"),(Object)("")));
return "";
}
/**
 * Week number where weeks begin on the weekday that GetDayOfWeek numbers 1 and week 1 holds the
 * first day of the year.
 */
public static int  _getweekofyear(long _time) throws Exception{
int _wday1_1 = 0;
// Offset of the year's first day within its week, 0 to 6, taken from _dateutils._setdate for that
// day.
_wday1_1 = (int) (DateTime.GetDayOfWeek(_dateutils._setdate(DateTime.GetYear(_time),(int) (1),(int) (1)))-1);
// If the year starts on weekday number 4 the offset is 3, so day of year 5 gives floor((4 + 3) /
// 7) + 1 = 2.
if (true) return (int) (__c.Floor((DateTime.GetDayOfYear(_time)-1+_wday1_1)/(double)7)+1);
return 0;
}
/**
 * Turns an HTTP error message into localized text by searching it for known fragments in this
 * order: SSL handshake, unresolved host, permission denied, assets folder; anything else gets the
 * generic text.
 */
public static String  _http_err_check(String _neu,String _anzeige) throws Exception{
StringBuilderWrapper _tmp = null;
_tmp = new StringBuilderWrapper();
_tmp.Initialize();
if (_neu.toLowerCase().contains("sslhandshakeexception")) { 
// The "GPX_DL" display gets a leading line break and its own message keys; every other display
// gets a single shorter text.
switch (BA.switchObjectToInt(_anzeige,"GPX_DL")) {
case 0: {
_tmp.Append(__c.CRLF);
_tmp.Append(_main._loc._localize("txt_err_code_1")).Append(__c.CRLF);
_tmp.Append(_main._loc._localize("txt_err_code_2"));
 break; }
default: {
_tmp.Append(_main._loc._localize("txt_err_code_6"));
 break; }
}
;
 }else if(_neu.toLowerCase().contains("unable to resolve host")) { 
switch (BA.switchObjectToInt(_anzeige,"GPX_DL")) {
case 0: {
_tmp.Append(__c.CRLF);
_tmp.Append(_main._loc._localize("txt_err_code_3"));
 break; }
default: {
_tmp.Append(_main._loc._localize("txt_err_code_4"));
 break; }
}
;
 }else if(_neu.toLowerCase().contains("permission denied")) { 
_tmp.Append(_main._loc._localize("txt_err_code_7"));
 }else if(_neu.toLowerCase().contains("assets folder")) { 
_tmp.Append("Assets Folder, keine Schreibrechte");
 }else {
_tmp.Append(_main._loc._localize("txt_err_code_5"));
 };
if (true) return _tmp.ToString();
return "";
}
/**
 * Measures the height of wrapped text by calling the static Java method MeasureMultilineTextHeight
 * of this class through JavaObject.
 */
public static double  _measuremultilinetextheight(JFX.FontWrapper _font,double _maxwidth,String _text) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
// The Class object is wrapped so RunMethod reaches the static method; the arguments follow its
// order: font, text, width.
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), getObject());
if (true) return BA.ObjectToNumber(_jo.RunMethod("MeasureMultilineTextHeight",new Object[]{(Object)(_font.getObject()),(Object)(_text),(Object)(_maxwidth)}));
return 0;
}
/**
 * Shows a list of lines as HTML in a WebView dialog and returns the pressed button's result code
 * through a resumable-sub wrapper.
 */
public static Common.ResumableSubWrapper  _msgbox_html(List _msg,String _titel,String _pos,String _can,String _neg,String _showprog,B4XViewWrapper _target) throws Exception{
ResumableSub_msgbox_html rsub = new ResumableSub_msgbox_html(null,_msg,_titel,_pos,_can,_neg,_showprog,_target);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_msgbox_html extends BA.ResumableSub {
public ResumableSub_msgbox_html(b4j.udxlog_win.servicemodul parent,List _msg,String _titel,String _pos,String _can,String _neg,String _showprog,B4XViewWrapper _target) {
this.parent = parent;
this._msg = _msg;
this._titel = _titel;
this._pos = _pos;
this._can = _can;
this._neg = _neg;
this._showprog = _showprog;
this._target = _target;
}
b4j.udxlog_win.servicemodul parent;
List _msg;
String _titel;
String _pos;
String _can;
String _neg;
String _showprog;
B4XViewWrapper _target;
/**
 * True while a <ul> is open, so consecutive "-" entries share one list and any other entry closes
 * it first.
 */
boolean _vargentable = false;
StringBuilderWrapper _sbn = null;
int _i = 0;
String _toch = "";
String[] _str = null;
String[] _org = null;
b4xdialog _dialog = null;
B4XViewWrapper _pwv = null;
Common.ResumableSubWrapper _rs = null;
int _ret = 0;
int step10;
int limit10;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
parent.__c.LogImpl("89568257","msgbox_html",0);
if (true) break;

case 1:
this.state = 6;
// Empty captions for the positive, negative and cancel buttons are replaced by a single space
// before the dialog is built.
if ((_pos).equals("")) { 
this.state = 3;
;}if (true) break;

case 3:
this.state = 6;
_pos = " ";
 if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
if ((_neg).equals("")) { 
this.state = 9;
;}if (true) break;

case 9:
this.state = 12;
_neg = " ";
 if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 18;
if ((_can).equals("")) { 
this.state = 15;
;}if (true) break;

case 15:
this.state = 18;
_can = " ";
 if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 70;
// An empty list skips the HTML and the dialog, and the sub ends returning null.
if (_msg.getSize()>0) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
_vargentable = parent.__c.False;
_sbn = new StringBuilderWrapper();
_sbn.Initialize();
// Document header; the title only goes into the <title> element.
_sbn.Append("\n"+("<!DOCTYPE html Public \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">\n"));
_sbn.Append(("   <html>\n"));
_sbn.Append(("\t\t<head>\n"));
_sbn.Append(("\t\t<meta content=\"text/html; charset=UTF-8\" http-equiv=\"content-type\">\n"));
_sbn.Append(("\t\t<title>UDXLog "+parent.__c.SmartStringFormatter("",(Object)(_titel))+"</title>\n"));
_sbn.Append(("\t\t</head>\n"));
_sbn.Append(("\t<body>\n"));
_sbn.Append("");
if (true) break;

case 22:
this.state = 66;
step10 = 1;
limit10 = (int) (_msg.getSize()-1);
_i = (int) (0) ;
this.state = 71;
if (true) break;

case 71:
this.state = 66;
if ((step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10)) this.state = 24;
if (true) break;

case 72:
this.state = 71;
_i = ((int)(0 + _i + step10)) ;
if (true) break;

case 24:
this.state = 25;
_toch = "";
_str = new String[(int) (2)];
Arrays.fill(_str,"");
if (true) break;

case 25:
// entries are either plain strings or String arrays of text and marker
this.state = 46;
if (parent.__c.GetType(_msg.Get(_i)).startsWith("[")) { 
this.state = 27;
}else {
this.state = 45;
}if (true) break;

case 27:
this.state = 28;
_org = (String[])(_msg.Get(_i));
if (true) break;

case 28:
this.state = 35;
// Element 0 is the text; null or the word "null" in any case leaves _toch as "", so the text is
// empty.
if ((_org[(int) (0)]!= null && (_org[(int) (0)]).toLowerCase().equals("null") == false)) { 
this.state = 32;
}else {
this.state = 30;
}if (true) break;

case 30:
this.state = 35;
_str[(int) (0)] = "";
 if (true) break;

case 32:
this.state = 35;
_toch = _org[(int) (0)];
 if (true) break;

case 35:
this.state = 36;
if (true) break;

case 36:
this.state = 43;
// Element 1 is the marker, with the same null handling.
if ((_org[(int) (1)]!= null && (_org[(int) (1)]).toLowerCase().equals("null") == false)) { 
this.state = 40;
}else {
this.state = 38;
}if (true) break;

case 38:
this.state = 43;
_str[(int) (1)] = "";
 if (true) break;

case 40:
this.state = 43;
_str[(int) (1)] = _org[(int) (1)];
 if (true) break;

case 43:
this.state = 46;
if (true) break;

case 45:
this.state = 46;
// A plain entry is its string value with an empty marker, so it becomes its own line.
_toch = BA.ObjectToString(_msg.Get(_i));
_str[(int) (1)] = "";
 if (true) break;

case 46:
this.state = 47;
// "<" and ">" are escaped so the text is shown literally.
_str[(int) (0)] = _toch.replace("<","&lt;").replace(">","&gt;");
if (true) break;

case 47:
this.state = 50;
// An open list is closed before any entry whose marker is not "-".
if ((_str[(int) (1)].trim().equals("-") == false) && _vargentable) { 
this.state = 49;
}if (true) break;

case 49:
this.state = 50;
_sbn.Append(("</ul>"));
_vargentable = parent.__c.False;
 if (true) break;

case 50:
this.state = 65;
if (_str[(int) (1)]== null) { 
this.state = 52;
}else {
this.state = 54;
}if (true) break;

case 52:
this.state = 65;
_sbn.Append("<br>").Append(_str[(int) (0)]).Append(parent.__c.CRLF);
 if (true) break;

case 54:
this.state = 55;
if (true) break;

case 55:
// "-" marks an entry of a bullet list
this.state = 64;
switch (BA.switchObjectToInt(_str[(int) (1)].trim(),"-")) {
case 0: 
this.state = 57;
break;
default: 
this.state = 63;
break;
}
if (true) break;

case 57:
this.state = 58;
if (true) break;

case 58:
this.state = 61;
// The first "-" entry opens the list; entries "Hi", {"a","-"}, {"b","-"}, "Bye" produce "<br>Hi",
// "<ul>", "<li>a</li>", "<li>b</li>", "</ul>", "<br>Bye".
if (_vargentable==parent.__c.False) { 
this.state = 60;
}if (true) break;

case 60:
this.state = 61;
_sbn.Append(("<ul>")).Append(parent.__c.CRLF);
 if (true) break;

case 61:
this.state = 64;
_sbn.Append(("  <li>"+parent.__c.SmartStringFormatter("",(Object)(_str[(int) (0)]))+"</li>")).Append(parent.__c.CRLF);
_vargentable = parent.__c.True;
 if (true) break;

case 63:
this.state = 64;
_sbn.Append(("<br>"+parent.__c.SmartStringFormatter("",(Object)(_str[(int) (0)]))+"")).Append(parent.__c.CRLF);
 if (true) break;

case 64:
this.state = 65;
if (true) break;

case 65:
this.state = 72;
if (true) break;

case 66:
this.state = 69;
// A list still open after the last entry is closed here.
if (_vargentable) { 
this.state = 68;
}if (true) break;

case 68:
this.state = 69;
_sbn.Append(("</ul>")).Append(parent.__c.CRLF);
_vargentable = parent.__c.False;
 if (true) break;

case 69:
this.state = 70;
_sbn.Append(("</body>")).Append(parent.__c.CRLF);
_sbn.Append(("</html>"));
parent.__c.LogImpl("89568339","msgbox_html, Lade html",0);
parent.__c.LogImpl("89568340","HTML zum Anzeigen:",0);
parent.__c.LogImpl("89568341",_sbn.ToString(),0);
parent.__c.LogImpl("89568342","--------------------------------------",0);
// A new dialog is built for every call on _target, with _putattop set.
_dialog = new b4xdialog();
_dialog._initialize(ba,_target);
_dialog._putattop = parent.__c.True;
parent.__c.LogImpl("89568348","Create Panel und Load Layout",0);
_pwv = new B4XViewWrapper();
_pwv = parent._xui.CreatePanel(ba,"");
// The content panel is 400 by 500; msgbox_WebView uses 600 by 500.
_pwv.SetLayoutAnimated((int) (0),(int) (0),(int) (0),400.0,500.0);
_pwv.LoadLayout("WebView",ba);
parent.__c.LogImpl("89568355","Show Custom",0);
_rs = new Common.ResumableSubWrapper();
// _showcustom returns a wrapper straight away; the button positions and colours are set afterwards
// and the wrapper is waited on below.
_rs = _dialog._showcustom(_pwv,_pos,_neg,_can);
// The positive button starts at 0, the negative one at 200 with width 200 and left-aligned text.
_dialog._getbutton(parent._xui.DialogResponse_Positive).setLeft((int) (0));
_dialog._getbutton(parent._xui.DialogResponse_Negative).setLeft((int) (200));
_dialog._getbutton(parent._xui.DialogResponse_Negative).setWidth((int) (200));
_dialog._getbutton(parent._xui.DialogResponse_Negative).SetTextAlignment("CENTER","LEFT");
_dialog._buttonscolor = parent._buttoncolor;
_dialog._buttonstextcolor = parent._textcolor;
_dialog._buttonsheight = parent.__c.DipToCurrent((int) (30));
parent.__c.LogImpl("89568368","Lade HTML String",0);
// The HTML goes into the shared _webview1 only after the "WebView" layout has been loaded for this
// dialog.
parent._webview1.LoadHtml(_sbn.ToString());
parent.__c.LogImpl("89568377","Warte auf Entscheidung",0);
// Suspends until the dialog completes; resume then runs with state 73 and result[0] holding the
// response code.
parent.__c.WaitFor("complete", ba, this, _rs);
this.state = 73;
return;
case 73:
this.state = 70;
// The response code (positive, negative or cancel) becomes the sub's return value.
_ret = (int) result[0];
parent.__c.ReturnFromResumableSub(this,(Object)(_ret));
return;

case 70:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static void  _complete(int _result) throws Exception{
}
/**
 * Shows ready-made HTML in a 600 by 500 WebView dialog and returns the response code; unlike
 * msgbox_html, captions are passed as given and _putattop is not set.
 */
public static Common.ResumableSubWrapper  _msgbox_webview(String _msg,String _titel,String _pos,String _can,String _neg,String _showprog,B4XViewWrapper _target) throws Exception{
ResumableSub_msgbox_WebView rsub = new ResumableSub_msgbox_WebView(null,_msg,_titel,_pos,_can,_neg,_showprog,_target);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_msgbox_WebView extends BA.ResumableSub {
public ResumableSub_msgbox_WebView(b4j.udxlog_win.servicemodul parent,String _msg,String _titel,String _pos,String _can,String _neg,String _showprog,B4XViewWrapper _target) {
this.parent = parent;
this._msg = _msg;
this._titel = _titel;
this._pos = _pos;
this._can = _can;
this._neg = _neg;
this._showprog = _showprog;
this._target = _target;
}
b4j.udxlog_win.servicemodul parent;
String _msg;
String _titel;
String _pos;
String _can;
String _neg;
String _showprog;
B4XViewWrapper _target;
b4xdialog _dialog = null;
B4XViewWrapper _p = null;
Common.ResumableSubWrapper _rs = null;
int _ret = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
parent.__c.LogImpl("89633793","msgbox_WebView",0);
parent.__c.LogImpl("89633794","Pos: "+parent.__c.SmartStringFormatter("",(Object)(_pos))+parent.__c.CRLF+"Neg: "+parent.__c.SmartStringFormatter("",(Object)(_neg))+parent.__c.CRLF+"Can: "+parent.__c.SmartStringFormatter("",(Object)(_can))+"",0);
_dialog = new b4xdialog();
_dialog._initialize(ba,_target);
parent.__c.LogImpl("89633803","Create Panel und Load Layout",0);
_p = new B4XViewWrapper();
_p = parent._xui.CreatePanel(ba,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),600.0,500.0);
_p.LoadLayout("WebView",ba);
parent.__c.LogImpl("89633810","Show Custom",0);
_rs = new Common.ResumableSubWrapper();
_rs = _dialog._showcustom(_p,_pos,_neg,_can);
_dialog._getbutton(parent._xui.DialogResponse_Positive).setLeft((int) (0));
if (true) break;

case 1:
this.state = 4;
// The negative button is only moved and widened when its caption is non-empty.
if ((_neg).equals("") == false) { 
this.state = 3;
;}if (true) break;

case 3:
this.state = 4;
_dialog._getbutton(parent._xui.DialogResponse_Negative).setLeft((int) (200));
_dialog._getbutton(parent._xui.DialogResponse_Negative).setWidth((int) (200));
_dialog._getbutton(parent._xui.DialogResponse_Negative).SetTextAlignment("CENTER","LEFT");
 if (true) break;

case 4:
this.state = -1;
_dialog._buttonscolor = parent._buttoncolor;
_dialog._buttonstextcolor = parent._textcolor;
_dialog._buttonsheight = parent.__c.DipToCurrent((int) (30));
parent.__c.LogImpl("89633825","Lade HTML String",0);
// The HTML string is loaded as given, without any escaping.
parent._webview1.LoadHtml(_msg);
parent.__c.LogImpl("89633834","Warte auf Entscheidung",0);
parent.__c.WaitFor("complete", ba, this, _rs);
this.state = 5;
return;
case 5:
this.state = -1;
_ret = (int) result[0];
parent.__c.ReturnFromResumableSub(this,(Object)(_ret));
return;

            }
        }
    }
}
/**
 * Shows _items in a multi-select list dialog styled with the module colours; OK returns the
 * template's selected items, any other response an empty list.
 */
public static Common.ResumableSubWrapper  _multilist(List _items,String _title,B4XViewWrapper _target) throws Exception{
ResumableSub_MultiList rsub = new ResumableSub_MultiList(null,_items,_title,_target);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_MultiList extends BA.ResumableSub {
public ResumableSub_MultiList(b4j.udxlog_win.servicemodul parent,List _items,String _title,B4XViewWrapper _target) {
this.parent = parent;
this._items = _items;
this._title = _title;
this._target = _target;
}
b4j.udxlog_win.servicemodul parent;
List _items;
String _title;
B4XViewWrapper _target;
b4xdialog _dialog = null;
b4xlisttemplate _options = null;
Common.ResumableSubWrapper _rs = null;
int _z = 0;
int _result = 0;
List _l = null;
int step23;
int limit23;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_dialog = new b4xdialog();
_dialog._initialize(ba,_target);
_dialog._backgroundcolor = parent._bgc;
_dialog._putattop = parent.__c.True;
_dialog._buttonsheight = parent.__c.DipToCurrent((int) (30));
_dialog._buttonscolor = parent._buttoncolor;
_dialog._buttonstextcolor = parent._textcolor;
_dialog._title = _title;
_dialog._titlebartextcolor = parent._textcolor;
_options = new b4xlisttemplate();
_options._initialize(ba);
_options._options = _items;
// Multi-selection is enabled with a minimum of one item.
_options._allowmultiselection = parent.__c.True;
_options._multiselectionminimum = (int) (1);
_options._customlistview1._defaulttextcolor = parent._textcolor;
_options._customlistview1._defaulttextbackgroundcolor = parent._bgc;
_options._customlistview1._pressedcolor = parent._xui.Color_Red;
_options._mbase.setColor(parent._bgc);
_options._customlistview1._designerlabel.setAlignment("CENTER_LEFT");
_options._customlistview1._sv.setColor(parent._bgc);
_rs = new Common.ResumableSubWrapper();
_rs = _dialog._showtemplate(_options,"OK","","Cancel");
parent.__c.LogImpl("89502746",BA.NumberToString(_options._customlistview1._getsize()),0);
if (true) break;

case 1:
this.state = 4;
step23 = 1;
// After _showtemplate each list item, from index 0 to size minus one, is resized to 40 dip before
// the sub waits for the answer.
limit23 = (int) (_options._customlistview1._getsize()-1);
_z = (int) (0) ;
this.state = 11;
if (true) break;

case 11:
this.state = 4;
if ((step23 > 0 && _z <= limit23) || (step23 < 0 && _z >= limit23)) this.state = 3;
if (true) break;

case 12:
this.state = 11;
_z = ((int)(0 + _z + step23)) ;
if (true) break;

case 3:
this.state = 12;
_options._customlistview1._resizeitem(_z,parent.__c.DipToCurrent((int) (40)));
 if (true) break;

case 4:
this.state = 5;
parent.__c.WaitFor("complete", ba, this, _rs);
this.state = 13;
return;
case 13:
this.state = 5;
_result = (int) result[0];
if (true) break;

case 5:
this.state = 10;
// Only the positive response returns the selected items; cancel and any other response return a
// new empty list, so callers never get null here.
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
this.state = 10;
parent.__c.LogImpl("89502763",BA.NumberToString(_options._selecteditem.length()),0);
parent.__c.ReturnFromResumableSub(this,(Object)(_options._selecteditems));
return;

case 9:
this.state = 10;
_l = new List();
_l.Initialize();
parent.__c.ReturnFromResumableSub(this,(Object)(_l));
return;

case 10:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Creates every shared object and sets the colours; must run once before any other method of the
 * module uses them.
 */
public static String  _process_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
_fx = new JFX();
_datumanzeiger = new String[(int) (3)];
Arrays.fill(_datumanzeiger,"");
_datumanzeige = "";
_fc = new FileChooserWrapper();
_dc = new DirectoryChooserWrapper();
_lbl_progdiagspin = new LabelWrapper();
_cpb = new circularprogressbar();
_cld_progdiagspin = new b4xdialog();
_cld_progdiagalt = new b4xdialog();
_b4xloadingindicator1 = new b4xloadingindicator();
_lbl_progdiagalt = new LabelWrapper();
_webview1 = new WebViewWrapper();
// Opaque background with red, green and blue all 245, a light grey.
_bgc = _xui.Color_ARGB((int) (255),(int) (245),(int) (245),(int) (245));
_buttoncolor = _xui.Color_LightGray;
_textcolor = _xui.Color_Black;
return "";
}
/**
 * Shows or updates the simple progress dialog with _text and always returns true; the dialog's own
 * result is not awaited.
 */
public static Common.ResumableSubWrapper  _progdiagalt(String _text,B4XViewWrapper _target) throws Exception{
ResumableSub_ProgDiagAlt rsub = new ResumableSub_ProgDiagAlt(null,_text,_target);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ProgDiagAlt extends BA.ResumableSub {
public ResumableSub_ProgDiagAlt(b4j.udxlog_win.servicemodul parent,String _text,B4XViewWrapper _target) {
this.parent = parent;
this._text = _text;
this._target = _target;
}
b4j.udxlog_win.servicemodul parent;
String _text;
B4XViewWrapper _target;
B4XViewWrapper _p = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
parent.__c.LogImpl("89240577","ProgDiagAlt: "+_text,0);
if (true) break;

case 1:
// an already visible dialog only gets its text updated
this.state = 10;
if (parent.mostCurrent._starter._progdialogalt_run==parent.__c.False) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
 if (true) break;

case 4:
this.state = 7;
// The dialog object is reused and only initialized on first use.
if (parent._cld_progdiagalt.IsInitialized()==parent.__c.False) { 
this.state = 6;
};
 if (true) break;

case 6:
this.state = 7;
parent._cld_progdiagalt._initialize(ba,_target);
 if (true) break;

case 7:
this.state = 10;
_p = new B4XViewWrapper();
_p = parent._xui.CreatePanel(ba,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),300.0,150.0);
_p.LoadLayout("ProgDiagAlt",ba);
_p.setColor(parent._xui.Color_White);
parent._lbl_progdiagalt.setText(_text);
// _showcustom is started with empty captions and not waited on, so this sub goes on and marks the
// dialog as running.
parent._cld_progdiagalt._showcustom(_p,"","","");
 if (true) break;

case 9:
this.state = 10;
_progdiagalt_change(_text,_target);
 if (true) break;

case 10:
this.state = -1;
// The running flag is set on both paths, including the update path.
parent.mostCurrent._starter._progdialogalt_run = parent.__c.True;
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.True));
return;

            }
        }
    }
}
/**
 * Updates the progress text; when the label throws because it was never initialized, the flag is
 * cleared, the dialog is shown again and a 50 ms pause follows.
 */
public static void  _progdiagalt_change(String _text,B4XViewWrapper _target) throws Exception{
new ResumableSub_ProgDiagAlt_Change(null,_text,_target).resume(ba, null);
}
public static class ResumableSub_ProgDiagAlt_Change extends BA.ResumableSub {
public ResumableSub_ProgDiagAlt_Change(b4j.udxlog_win.servicemodul parent,String _text,B4XViewWrapper _target) {
this.parent = parent;
this._text = _text;
this._target = _target;
}
b4j.udxlog_win.servicemodul parent;
String _text;
B4XViewWrapper _target;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
        try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
// catchState 5 sends an exception from the label update to state 5, which checks its message; any
// other exception ends there without effect.
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 10;
this.catchState = 5;
parent._lbl_progdiagalt.setText(_text);
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
if (true) break;

case 6:
// the dialog is gone, so it is shown again
this.state = 9;
if (parent.__c.LastException(ba).getMessage().contains("Object should first be initialized")) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
parent.mostCurrent._starter._progdialogalt_run = parent.__c.False;
_progdiagalt(_text,_target);
parent.__c.Sleep(ba,this,(int) (50));
this.state = 11;
return;
case 11:
this.state = 9;
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
            // With no catch state active the exception leaves the sub; otherwise control jumps to
            // the catch state and the exception is stored for LastException.
            if (this.catchState == 0) throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
        }
    }
}
/**
 * Closes the simple progress dialog with a positive result and clears its flag; if closing throws,
 * the error is only logged and the flag stays set.
 */
public static String  _progdiagalt_off() throws Exception{
__c.LogImpl("89371649","ProgDiagAlt_Off",0);
try {
_cld_progdiagalt._close(_xui.DialogResponse_Positive);
_starter._progdialogalt_run = __c.False;
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
__c.LogImpl("89371654",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Shows the spinner progress dialog or, when already running, updates it; either way label and
 * value are set again afterwards and the running flag is set.
 */
public static String  _progdiagspin(String _text,long _wert,B4XViewWrapper _target) throws Exception{
B4XViewWrapper _p = null;
__c.LogImpl("88978433","ProgDiagSpin",0);
if (_starter._progdialogspin_run==__c.False) { 
if (_cld_progdiagspin.IsInitialized()==__c.False) { 
_cld_progdiagspin._initialize(ba,_target);
 };
_p = new B4XViewWrapper();
_p = _xui.CreatePanel(ba,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),300.0,150.0);
_p.LoadLayout("ProgDiagSpin",ba);
_p.setColor(_xui.Color_White);
_cld_progdiagspin._showcustom(_p,"","","");
 }else {
// The change path may itself reshow the dialog when its label turns out uninitialized.
_progdiagspin_change(_text,_wert,_target);
 };
_lbl_progdiagspin.setText(_text);
_cpb._setvalue(_wert);
_starter._progdialogspin_run = __c.True;
return "";
}
/**
 * Same recovery scheme as _progdiagalt_change, applied to the spinner label and value.
 */
public static void  _progdiagspin_change(String _text,long _wert,B4XViewWrapper _target) throws Exception{
new ResumableSub_ProgDiagSpin_Change(null,_text,_wert,_target).resume(ba, null);
}
public static class ResumableSub_ProgDiagSpin_Change extends BA.ResumableSub {
public ResumableSub_ProgDiagSpin_Change(b4j.udxlog_win.servicemodul parent,String _text,long _wert,B4XViewWrapper _target) {
this.parent = parent;
this._text = _text;
this._wert = _wert;
this._target = _target;
}
b4j.udxlog_win.servicemodul parent;
String _text;
long _wert;
B4XViewWrapper _target;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
        try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 10;
this.catchState = 5;
parent._lbl_progdiagspin.setText(_text);
parent._cpb._setvalue(_wert);
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
if (true) break;

case 6:
this.state = 9;
if (parent.__c.LastException(ba).getMessage().contains("Object should first be initialized")) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
parent.mostCurrent._starter._progdialogspin_run = parent.__c.False;
_progdiagspin(_text,_wert,_target);
parent.__c.Sleep(ba,this,(int) (50));
this.state = 11;
return;
case 11:
this.state = 9;
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
            if (this.catchState == 0) throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
        }
    }
}
/**
 * Closes the spinner dialog; on failure it only logs and leaves _starter._progdialogspin_run set.
 */
public static String  _progdiagspin_off() throws Exception{
try {
_cld_progdiagspin._close(_xui.DialogResponse_Positive);
_starter._progdialogspin_run = __c.False;
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
__c.LogImpl("89175046",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Sets only the spinner value; on an uninitialized-object error the dialog is reshown with the
 * current text of _lbl_progdiagalt and this value.
 */
public static void  _progdiagspin_value(byte _wert,B4XViewWrapper _target) throws Exception{
new ResumableSub_ProgDiagSpin_Value(null,_wert,_target).resume(ba, null);
}
public static class ResumableSub_ProgDiagSpin_Value extends BA.ResumableSub {
public ResumableSub_ProgDiagSpin_Value(b4j.udxlog_win.servicemodul parent,byte _wert,B4XViewWrapper _target) {
this.parent = parent;
this._wert = _wert;
this._target = _target;
}
b4j.udxlog_win.servicemodul parent;
byte _wert;
B4XViewWrapper _target;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
        try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 10;
this.catchState = 5;
parent._cpb._setvalue((long) (_wert));
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
if (true) break;

case 6:
this.state = 9;
if (parent.__c.LastException(ba).getMessage().contains("Object should first be initialized")) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
parent.mostCurrent._starter._progdialogspin_run = parent.__c.False;
_progdiagspin(parent._lbl_progdiagalt.getText(),(long) (_wert),_target);
parent.__c.Sleep(ba,this,(int) (50));
this.state = 11;
return;
case 11:
this.state = 9;
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
            if (this.catchState == 0) throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
        }
    }
}
// Maps a frequency in kHz to its amateur band name
public static String  _qrg_band(String _qrg) throws Exception{
String _qrg_str = "";
String _b_str = "";
String[] _t_a = null;
_qrg_str = "";
_b_str = "";
__c.LogImpl("88126465","qrg_band",0);
__c.LogImpl("88126466","QRG Org: "+_qrg,0);
// Empty input returns "".
if ((_qrg).equals("") == false) { 
// Only input made of digits, or digits, one character and digits, is converted; anything else
// returns "".
if (__c.Regex.IsMatch("\\d+",_qrg)==__c.True || __c.Regex.IsMatch("\\d+.\\d+",_qrg)==__c.True) { 
_b_str = "";
// Without a dot the value is taken as kHz.
if (_qrg.contains(".")==__c.False) { 
_b_str = _qrg;
 }else {
_t_a = __c.Regex.Split("\\.",_qrg);
// With two or more decimals the dot is dropped, so "14.074" becomes "14074" and lands in 20m; with
// one decimal, "7100.5" stays as it is and is read as kHz.
if (_t_a[(int) (1)].length()>=2) { 
_b_str = _t_a[(int) (0)]+_t_a[(int) (1)];
 }else {
_b_str = _qrg;
 };
 };
__c.LogImpl("88126481","QRG 'Such': "+_b_str,0);
// Each range is checked on its own; the ranges do not overlap, so at most one band is assigned,
// and a value between bands such as 3950 gives "".
if ((double)(Double.parseDouble(_b_str))>=3500 && (double)(Double.parseDouble(_b_str))<=3900) { 
_qrg_str = "80m";};
if ((double)(Double.parseDouble(_b_str))>=5351 && (double)(Double.parseDouble(_b_str))<=5367) { 
_qrg_str = "60m";};
if ((double)(Double.parseDouble(_b_str))>=7000 && (double)(Double.parseDouble(_b_str))<=7200) { 
_qrg_str = "40m";};
if ((double)(Double.parseDouble(_b_str))>=10100 && (double)(Double.parseDouble(_b_str))<=10150) { 
_qrg_str = "30m";};
if ((double)(Double.parseDouble(_b_str))>=14000 && (double)(Double.parseDouble(_b_str))<=14350) { 
_qrg_str = "20m";};
if ((double)(Double.parseDouble(_b_str))>=18068 && (double)(Double.parseDouble(_b_str))<=18168) { 
_qrg_str = "17m";};
if ((double)(Double.parseDouble(_b_str))>=21000 && (double)(Double.parseDouble(_b_str))<=21450) { 
_qrg_str = "15m";};
if ((double)(Double.parseDouble(_b_str))>=24890 && (double)(Double.parseDouble(_b_str))<=24990) { 
_qrg_str = "12m";};
if ((double)(Double.parseDouble(_b_str))>=28000 && (double)(Double.parseDouble(_b_str))<=29700) { 
_qrg_str = "10m";};
if ((double)(Double.parseDouble(_b_str))>=70150 && (double)(Double.parseDouble(_b_str))<=72800) { 
_qrg_str = "4m";};
if ((double)(Double.parseDouble(_b_str))>=50000 && (double)(Double.parseDouble(_b_str))<=51000) { 
_qrg_str = "6m";};
if ((double)(Double.parseDouble(_b_str))>=144000 && (double)(Double.parseDouble(_b_str))<=146000) { 
_qrg_str = "2m";};
if ((double)(Double.parseDouble(_b_str))>=430000 && (double)(Double.parseDouble(_b_str))<=440000) { 
_qrg_str = "70cm";};
if ((double)(Double.parseDouble(_b_str))>=1260000 && (double)(Double.parseDouble(_b_str))<=1300000) { 
_qrg_str = "23cm";};
if ((double)(Double.parseDouble(_b_str))>=2320000 && (double)(Double.parseDouble(_b_str))<=2450000) { 
_qrg_str = "13cm";};
if ((double)(Double.parseDouble(_b_str))>=3400000 && (double)(Double.parseDouble(_b_str))<=3475000) { 
_qrg_str = "9cm";};
if ((double)(Double.parseDouble(_b_str))>=10000000 && (double)(Double.parseDouble(_b_str))<=10500000) { 
_qrg_str = "3cm";};
if ((double)(Double.parseDouble(_b_str))>=24000000 && (double)(Double.parseDouble(_b_str))<=24250000) { 
_qrg_str = "1,2cm";};
if ((double)(Double.parseDouble(_b_str))>=47000000 && (double)(Double.parseDouble(_b_str))<=47200000) { 
_qrg_str = "6mm";};
if ((double)(Double.parseDouble(_b_str))>=75500000 && (double)(Double.parseDouble(_b_str))<=81000000) { 
_qrg_str = "4mm";};
 };
 };
if (true) return _qrg_str;
return "";
}
/**
 * When the band spinner on the main page is visible its value is the band; otherwise the band
 * comes from the frequency label via _qrg_band.
 */
public static String  _qrg_band_to_band() throws Exception{
__c.LogImpl("87929857","QRG_Band_to_Band",0);
if (_b4xpages._mainpage()._spinner1.getVisible()==__c.True) { 
if (true) return BA.ObjectToString(_b4xpages._mainpage()._spinner1.getValue());
 }else {
if (true) return _qrg_band(_b4xpages._mainpage()._lbl_qrg.getText());
 };
return "";
}
/**
 * Turns a band name, or a frequency resolved through _qrg_band, into a right-aligned band field,
 * e.g. "20m" or "14074" both give "14000".
 */
public static String  _qrg_cbr(String _qrg_inp) throws Exception{
String _band_inp = "";
_band_inp = "";
// Any input containing "m" in either case counts as a band name, which also covers "cm" and "mm"
// names; bands not listed, such as 30m, return "".
if (_qrg_inp.toLowerCase().contains("m")) { 
_band_inp = _qrg_inp;
 }else {
_band_inp = _qrg_band(_qrg_inp);
 };
switch (BA.switchObjectToInt(_band_inp,"80m","40m","20m","15m","10m","6m","4m","2m","70cm","23cm","13cm","9cm","3cm","1,2cm","6mm","4mm")) {
case 0: 
if (true) return " 3500";
case 1: 
if (true) return " 7000";
case 2: 
if (true) return "14000";
case 3: 
if (true) return "21000";
case 4: 
if (true) return "28000";
case 5: 
if (true) return "   50";
case 6: 
if (true) return "   70";
case 7: 
if (true) return "  144";
case 8: 
if (true) return "  432";
case 9: 
if (true) return " 1.2G";
case 10: 
if (true) return " 2.3G";
case 11: 
if (true) return " 3.4G";
case 12: 
if (true) return "  10G";
case 13: 
if (true) return "  24G";
case 14: 
if (true) return "   47G";
case 15: 
if (true) return "   75G";
default: 
if (true) return "";
}
;
return "";
}
/**
 * Same scheme for 6m and the higher bands only; other bands and unknown input return "".
 */
public static String  _qrg_edi(String _qrg_inp) throws Exception{
String _band_inp = "";
_band_inp = "";
if (_qrg_inp.toLowerCase().contains("m")) { 
_band_inp = _qrg_inp;
 }else {
_band_inp = _qrg_band(_qrg_inp);
 };
switch (BA.switchObjectToInt(_band_inp,"6m","4m","2m","70cm","23cm","13cm","9cm","3cm","1,2cm","6mm","4mm")) {
case 0: 
if (true) return "50MHz";
case 1: 
if (true) return "70MHz";
case 2: 
if (true) return "144MHz";
case 3: 
if (true) return "432MHz";
case 4: 
if (true) return "1,3GHz";
case 5: 
if (true) return "2,3GHz";
case 6: 
if (true) return "3,4GHz";
case 7: 
if (true) return "10GHz";
case 8: 
if (true) return "24GHz";
case 9: 
if (true) return "47GHz";
case 10: 
if (true) return "76GHz";
default: 
if (true) return "";
}
;
return "";
}
/**
 * Maps a frequency in kHz to a band by the first table row whose inclusive range holds it; no
 * match gives "", and non-numeric input makes parseDouble throw.
 */
public static String  _qrg_to_band(String _qrg) throws Exception{
int _i = 0;
String[] _b = null;
String _t = "";
List _l = null;
_t = "";
_l = new List();
_l.Initialize();
// This table covers more bands than _qrg_band, such as 160m and 6cm, and some bounds differ, e.g.
// 80m ends at 3800 here.
_l.Add((Object)(new String[]{"1800","2000","160m"}));
_l.Add((Object)(new String[]{"3500","3800","80m"}));
_l.Add((Object)(new String[]{"5351","5367","60m"}));
_l.Add((Object)(new String[]{"7000","7200","40m"}));
_l.Add((Object)(new String[]{"10100","10150","30m"}));
_l.Add((Object)(new String[]{"14000","14350","20m"}));
_l.Add((Object)(new String[]{"18068","18168","17m"}));
_l.Add((Object)(new String[]{"21000","21450","15m"}));
_l.Add((Object)(new String[]{"24890","24990","12m"}));
_l.Add((Object)(new String[]{"28000","29700","10m"}));
_l.Add((Object)(new String[]{"50000","51000","6m"}));
_l.Add((Object)(new String[]{"70150","72800","4m"}));
_l.Add((Object)(new String[]{"144000","146000","2m"}));
_l.Add((Object)(new String[]{"430000","440000","70cm"}));
_l.Add((Object)(new String[]{"1240000","1300000","23cm"}));
_l.Add((Object)(new String[]{"2320000","2450000","13cm"}));
_l.Add((Object)(new String[]{"3400000","3475000","9cm"}));
_l.Add((Object)(new String[]{"5650000","5850000","6cm"}));
_l.Add((Object)(new String[]{"10000000","10500000","3cm"}));
_l.Add((Object)(new String[]{"24000000","24250000","1,2cm"}));
_l.Add((Object)(new String[]{"47000000","47200000","6mm"}));
_l.Add((Object)(new String[]{"75500000","81000000","4mm"}));
{
final int step21 = 1;
final int limit21 = (int) (_l.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit21 ;_i = _i + step21 ) {
// 0 = from, 1 = to, 2 = band
_b = (String[])(_l.Get(_i));
if ((double)(Double.parseDouble(_qrg))>=(double)(Double.parseDouble(_b[(int) (0)])) && (double)(Double.parseDouble(_qrg))<=(double)(Double.parseDouble(_b[(int) (1)]))) { 
_t = _b[(int) (2)];
if (true) break;
 };
 }
};
if (true) return _t;
return "";
}
/**
 * Returns the {from, to, band} row for a frequency in mode "qb" or for an exact band name in any
 * other mode, or three empty strings when nothing matches.
 */
public static String[]  _qrg_to_range(String _modus,String _q) throws Exception{
int _i = 0;
String[] _b = null;
List _l = null;
boolean _t = false;
_b = new String[(int) (2)];
Arrays.fill(_b,"");
__c.LogImpl("87667713","R:"+_modus,0);
__c.LogImpl("87667714","Q:"+_q,0);
_l = new List();
_l.Initialize();
_l.Add((Object)(new String[]{"1800","2000","160m"}));
_l.Add((Object)(new String[]{"3500","3800","80m"}));
_l.Add((Object)(new String[]{"5351","5367","60m"}));
_l.Add((Object)(new String[]{"7000","7200","40m"}));
_l.Add((Object)(new String[]{"10100","10150","30m"}));
_l.Add((Object)(new String[]{"14000","14350","20m"}));
_l.Add((Object)(new String[]{"18068","18168","17m"}));
_l.Add((Object)(new String[]{"21000","21450","15m"}));
_l.Add((Object)(new String[]{"24890","24990","12m"}));
_l.Add((Object)(new String[]{"28000","29700","10m"}));
_l.Add((Object)(new String[]{"50000","51000","6m"}));
_l.Add((Object)(new String[]{"70150","72800","4m"}));
_l.Add((Object)(new String[]{"144000","146000","2m"}));
_l.Add((Object)(new String[]{"430000","440000","70cm"}));
_l.Add((Object)(new String[]{"1240000","1300000","23cm"}));
_l.Add((Object)(new String[]{"2320000","2450000","13cm"}));
_l.Add((Object)(new String[]{"3400000","3475000","9cm"}));
_l.Add((Object)(new String[]{"5650000","5850000","6cm"}));
_l.Add((Object)(new String[]{"10000000","10500000","3cm"}));
_l.Add((Object)(new String[]{"24000000","24250000","1,2cm"}));
_l.Add((Object)(new String[]{"47000000","47200000","6mm"}));
_l.Add((Object)(new String[]{"75500000","81000000","4mm"}));
_t = __c.False;
// "qb" looks up by frequency, otherwise by band name
if ((_modus).equals("qb")) { 
{
final int step23 = 1;
final int limit23 = (int) (_l.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit23 ;_i = _i + step23 ) {
_b = (String[])(_l.Get(_i));
if ((double)(Double.parseDouble(_q))>=(double)(Double.parseDouble(_b[(int) (0)])) && (double)(Double.parseDouble(_q))<=(double)(Double.parseDouble(_b[(int) (1)]))) { 
_t = __c.True;
if (true) break;
 };
 }
};
 }else {
{
final int step31 = 1;
final int limit31 = (int) (_l.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit31 ;_i = _i + step31 ) {
_b = (String[])(_l.Get(_i));
if ((_q).equals(_b[(int) (2)])) { 
_t = __c.True;
if (true) break;
 };
 }
};
 };
// When nothing matched, _b still holds the last table row, so the log shows the 4mm row while the
// result is empty.
__c.LogImpl("87667762",_b[(int) (0)]+","+_b[(int) (1)]+","+_b[(int) (2)],0);
if (_t==__c.True) { 
if (true) return _b;
 }else {
if (true) return new String[]{"","",""};
 };
return new String[0];
}
public static String  _reftoname_2(String _ref) throws Exception{
// Looks up names for ";"-separated references in the local summit database and, when "TP" occurs,
// in the station database; returns "REF: name" lines, or "" when BergePos.db is missing or nothing
// is found.
String _text = "";
StringBuilderWrapper _sb = null;
int _i = 0;
SQL _sql1 = null;
String _ref_num = "";
String _mountain = "";
String _myst = "";
_sb = new StringBuilderWrapper();
__c.LogImpl("88716289","RefToName_2: "+_ref,0);
_sb.Initialize();
// Without BergePos.db in _starter._pfad_service nothing is queried, not even the station lookup.
if (__c.File.Exists(_starter._pfad_service,"BergePos.db")) { 
_sql1 = new SQL();
_sql1.InitializeSQLite(_starter._pfad_service,"BergePos.db",__c.False);
_ref_num = "";
_mountain = "";
{
final int step15 = 1;
final int limit15 = (int) (__c.Regex.Split(";",_ref).length-1);
_i = (int) (0) ;
for (;_i <= limit15 ;_i = _i + step15 ) {
_ref_num = __c.Regex.Split(";",_ref)[_i].trim().toUpperCase();
// Both queries match the reference anywhere in the Berg column by LIKE with "%" on each side; the
// loop stops at the first reference that has an ID.
_mountain = _sql1.ExecQuerySingleResult2("SELECT IFNULL(Cmt,'') FROM Berge WHERE Berg LIKE ?",__c.ArrayToList(new Object[]{(Object)("%"+_ref_num+"%")}));
_text = _sql1.ExecQuerySingleResult2("SELECT ID FROM Berge WHERE Berg LIKE ?",__c.ArrayToList(new Object[]{(Object)("%"+_ref_num+"%")}));
__c.LogImpl("88716307",""+__c.SmartStringFormatter("",(Object)(_i))+", "+__c.SmartStringFormatter("",(Object)(_ref_num))+", "+__c.SmartStringFormatter("",(Object)(_mountain))+", "+__c.SmartStringFormatter("",(Object)(_text))+"",0);
try {
// A query without rows gives null, which is turned into "" before the comparisons.
if (_text== null) { 
_text = "";};
if (_mountain== null) { 
_mountain = "";};
 } 
       catch (Exception e44) {
			ba.setLastException(e44);
__c.LogImpl("88716313",BA.ObjectToString(__c.LastException(ba)),0);
 };
if (_text.equals("")==__c.False) { 
if (true) break;};
 }
};
_sql1.Close();
// _ref_num still holds the reference of the last loop pass, which is the matching one when the
// loop stopped early.
if (_mountain.equals("")==__c.False) { 
_sb.Append(_ref_num).Append(": ").Append(_mountain).Append(__c.CRLF);};
_myst = "";
// The same SQL object is reopened on the second database after Close; "TP" anywhere in the text,
// in any case, triggers this lookup.
if (_ref.toUpperCase().contains("TP")) { 
_sql1.InitializeSQLite(_starter._pfad_service,"TPSX_Abrechnung.db",__c.False);
{
final int step56 = 1;
final int limit56 = (int) (__c.Regex.Split(";",_ref).length-1);
_i = (int) (0) ;
for (;_i <= limit56 ;_i = _i + step56 ) {
_myst = "";
_ref_num = __c.Regex.Split(";",_ref)[_i].trim().toUpperCase();
__c.LogImpl("88716334","Teste: "+_ref_num,0);
// Only parts that _chk_ref classifies as STPW are queried, with the reference itself as the LIKE
// pattern.
if (_chk_ref(_ref_num).equals("STPW")) { 
_myst = _sql1.ExecQuerySingleResult2("SELECT IFNULL(Station,'') FROM Ref_St WHERE Ref LIKE ?",__c.ArrayToList(new Object[]{(Object)(_ref_num)}));
 };
// a reference that Ref_St does not list gives no row (null), like the summits above
if (_myst== null) { 
_myst = "";};
if (_myst.equals("")==__c.False) { 
if (true) break;};
 }
};
_sql1.Close();
 };
try {
if (_myst== null) { 
_myst = "";};
 } 
       catch (Exception e78) {
			ba.setLastException(e78);
__c.LogImpl("88716346",BA.ObjectToString(__c.LastException(ba)),0);
 };
// The station line is appended after the summit line.
if (_myst.equals("")==__c.False) { 
_sb.Append(_ref_num).Append(": ").Append(_myst).Append(__c.CRLF);};
try {
__c.LogImpl("88716358","R\u00fcckgabe ist: "+_sb.ToString(),0);
if (true) return _sb.ToString();
 } 
       catch (Exception e89) {
			ba.setLastException(e89);
__c.LogImpl("88716361","Catch",0);
if (true) return "";
 };
 };
return "";
}
/**
 * Resolves names for a reference; when the first lookup finds nothing it loads the reference
 * through get_gma_refs and looks up again.
 */
public static Common.ResumableSubWrapper  _reftoname_3(String _referenz) throws Exception{
ResumableSub_RefToName_3 rsub = new ResumableSub_RefToName_3(null,_referenz);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_RefToName_3 extends BA.ResumableSub {
public ResumableSub_RefToName_3(b4j.udxlog_win.servicemodul parent,String _referenz) {
this.parent = parent;
this._referenz = _referenz;
}
b4j.udxlog_win.servicemodul parent;
String _referenz;
String _tmpreturn = "";
boolean _r = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
parent.__c.LogImpl("88781825","RefToName_3: "+_referenz,0);
_tmpreturn = _reftoname_2(_referenz);
if (true) break;

case 1:
// unknown references are first loaded into the local database
this.state = 10;
if ((_tmpreturn).equals("")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Waits for _singlereftodb, which yields a boolean; only true triggers the second lookup,
// otherwise "" is returned.
parent.__c.WaitFor("complete", ba, this, parent.mostCurrent._get_gma_refs._singlereftodb(_referenz));
this.state = 11;
return;
case 11:
this.state = 4;
_r = (Boolean) result[0];
if (true) break;

case 4:
this.state = 9;
if (_r) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
_tmpreturn = _reftoname_2(_referenz);
 if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = -1;
parent.__c.LogImpl("88781834","Ref to Name 3 fertig, rufe Return auf",0);
parent.__c.ReturnFromResumableSub(this,(Object)(_tmpreturn));
return;

            }
        }
    }
}
/**
 * Maps every character through _starter._mreplace; a character that is not a key becomes "_", so
 * the map has to contain every character that should survive, plain letters included.
 */
public static String  _replace_umlaut(String _i) throws Exception{
int _i_u = 0;
String _check = "";
StringBuilderWrapper _str_return = null;
_str_return = new StringBuilderWrapper();
_str_return.Initialize();
{
final int step8 = 1;
final int limit8 = (int) (_i.length()-1);
_i_u = (int) (0) ;
for (;_i_u <= limit8 ;_i_u = _i_u + step8 ) {
_check = BA.ObjectToString(_i.charAt(_i_u));
// Replacing the one-character string within itself yields just the mapped value.
_str_return.Append(_check.replace(_check,BA.ObjectToString(_starter._mreplace.GetDefault((Object)(_check),(Object)("_")))));
 }
};
if (true) return _str_return.ToString();
return "";
}
/**
 * Shows unread news entries in an HTML dialog and, when the user picks the negative button, stores
 * the newest entry number so those entries are not shown again.
 */
public static void  _shownews(B4XViewWrapper _target) throws Exception{
new ResumableSub_ShowNews(null,_target).resume(ba, null);
}
public static class ResumableSub_ShowNews extends BA.ResumableSub {
public ResumableSub_ShowNews(b4j.udxlog_win.servicemodul parent,B4XViewWrapper _target) {
this.parent = parent;
this._target = _target;
}
b4j.udxlog_win.servicemodul parent;
B4XViewWrapper _target;
SQL _sql_n = null;
String _varlatest = "";
String _varversionnews = "";
String _lang = "";
Map _lang_m = null;
List _datenliste_neu = null;
int _resnews = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
        try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
parent.__c.LogImpl("89699329","====================================",0);
parent.__c.LogImpl("89699330","News",0);
_sql_n = new SQL();
if (true) break;

case 1:
this.state = 30;
this.catchState = 29;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 29;
// news.db is copied from the assets into the service folder on every call; a failed copy jumps to
// catch state 29 and no news are shown.
parent.__c.File.Copy(parent.__c.File.getDirAssets(),"news.db",parent.mostCurrent._starter._pfad_service,"news.db");
_varlatest = BA.NumberToString(0);
_varversionnews = "";
_lang = "";
_lang_m = new Map();
_lang_m.Initialize();
if (true) break;

case 4:
// Show_News.udx holds the number of the last news entry already read
this.state = 13;
if (parent.__c.File.Exists(parent.mostCurrent._starter._pfad_service,"Show_News.udx")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
 if (true) break;

case 7:
this.state = 12;
this.catchState = 11;
this.state = 9;
if (true) break;

case 9:
this.state = 12;
this.catchState = 11;
// The file text is used as the last read number; a read error falls back to 0, which makes every
// entry unread.
_varlatest = parent.__c.File.ReadString(parent.mostCurrent._starter._pfad_service,"Show_News.udx");
parent.__c.LogImpl("89699349","varLatest: "+_varlatest,0);
 if (true) break;

case 11:
this.state = 12;
this.catchState = 29;
parent.__c.LogImpl("89699351","Fehler beim Einlesen von Show_News.udx",0);
_varlatest = BA.NumberToString(0);
 if (true) break;

case 12:
this.state = 13;
this.catchState = 29;
if (true) break;

case 13:
this.state = 14;
_sql_n = new SQL();
_sql_n.InitializeSQLite(parent.mostCurrent._starter._pfad_service,"news.db",parent.__c.False);
// The map returned by _executemap decides whether the current language has a column; otherwise
// "en" is used.
_lang_m = parent.mostCurrent._dbutils._executemap(_sql_n,"SELECT * FROM News",(String[])(parent.__c.Null));
if (true) break;

case 14:
this.state = 19;
if (_lang_m.ContainsKey(parent.mostCurrent._main._loc._getlanguage())==parent.__c.True) { 
this.state = 16;
}else {
this.state = 18;
}if (true) break;

case 16:
this.state = 19;
_lang = parent.mostCurrent._main._loc._getlanguage();
 if (true) break;

case 18:
this.state = 19;
_lang = "en";
 if (true) break;

case 19:
this.state = 20;
_datenliste_neu = new List();
_datenliste_neu.Initialize();
// Selects the text in the chosen language and the Format column of every entry newer than the
// stored number, newest first; msgbox_html reads array rows as text and marker, so a Format of "-"
// makes a bullet.
_datenliste_neu = parent.mostCurrent._dbutils._executememorytable(_sql_n,"SELECT "+_lang+", Format FROM News WHERE Nummer > "+_varlatest+" ORDER BY Nummer DESC",(String[])(parent.__c.Null),(int) (0));
// MAX(Nummer) is taken over all entries, not only the unread ones, and is the value stored later.
_varversionnews = _sql_n.ExecQuerySingleResult("SELECT MAX(Nummer) FROM News");
parent.__c.LogImpl("89699378","News Latest Version: "+_varversionnews,0);
parent.__c.LogImpl("89699379","DatenListe.Size: "+BA.NumberToString(_datenliste_neu.getSize()),0);
if (true) break;

case 20:
this.state = 27;
if (_datenliste_neu.getSize()>0) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
// The negative button carries the localized text for txt_news_gelesen; the empty cancel caption
// becomes a space in msgbox_html.
parent.__c.WaitFor("complete", ba, this, _msgbox_html(_datenliste_neu,"News","o.K.","",parent.mostCurrent._main._loc._localize("txt_news_gelesen"),parent.mostCurrent._main._loc._localizeparams("txt_Lade_x",parent.__c.ArrayToList(new Object[]{(Object)("News")})),_target));
this.state = 31;
return;
case 31:
this.state = 23;
_resnews = (int) result[0];
parent.__c.LogImpl("89699383","++++++++++++++++++",0);
if (true) break;

case 23:
this.state = 26;
// Only the negative response writes the number; positive or cancel leave the entries unread for
// the next call.
if (_resnews==parent._xui.DialogResponse_Negative) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
parent.__c.LogImpl("89699390","schreibe das nicht erneut anzeigen",0);
parent.__c.File.WriteString(parent.mostCurrent._starter._pfad_service,"Show_News.udx",_varversionnews);
 if (true) break;

case 26:
this.state = 27;
if (true) break;

case 27:
this.state = 30;
if (true) break;

// Catch state for errors outside the Show_News.udx read: the error is logged and the sub ends
// without showing news.
case 29:
this.state = 30;
this.catchState = 0;
parent.__c.LogImpl("89699395","Fehler bei Copy von News",0);
parent.__c.LogImpl("89699396",BA.ObjectToString(parent.__c.LastException(ba)),0);
 if (true) break;

case 30:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
            if (this.catchState == 0) throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
        }
    }
}
// Orders the list by the order of ref_list; items not in ref_list follow at the end
public static List  _sortlistbyref(List _list_to_sort,List _ref_list) throws Exception{
Object _i = null;
Object _i_a = null;
Map _map_helper = null;
List _returnlist = null;
// The helper map works as a set of the items to sort, so the membership test needs no list scan.
_map_helper = new Map();
_returnlist = new List();
_map_helper.Initialize();
_returnlist.Initialize();
final BA.IterableList group4 = _list_to_sort;
final int groupLen4 = group4.getSize()
;int index4 = 0;
;
for (; index4 < groupLen4;index4++){
_i = group4.Get(index4);
_map_helper.Put(_i,(Object)(""));
 }
;
final BA.IterableList group6 = _ref_list;
final int groupLen6 = group6.getSize()
;int index6 = 0;
;
for (; index6 < groupLen6;index6++){
_i_a = group6.Get(index6);
// Walks _ref_list in order and keeps the items present in the set; an item listed twice in
// _ref_list is added twice.
if (_map_helper.Get(_i_a)!= null) { 
_returnlist.Add(_i_a);};
 }
;
final BA.IterableList group9 = _list_to_sort;
final int groupLen9 = group9.getSize()
;int index9 = 0;
;
for (; index9 < groupLen9;index9++){
_i = group9.Get(index9);
// Leftover items keep their original order and duplicates in _list_to_sort are added once;
// ["c","a","x"] with ref ["a","b","c"] gives ["a","c","x"].
if (_returnlist.IndexOf(_i)<0) { 
_returnlist.Add(_i);
 };
 }
;
if (true) return _returnlist;
return null;
}
public static boolean  _testdate(String _t_date) throws Exception{
// Checks a date typed in the system format: exactly 10 characters, parseable by DateTime, three
// fields, year from 1950 to the current year, a valid month and day, and not in the future; any
// exception gives false.
String[] _t = null;
int _i = 0;
long _t_date_all_long = 0L;
long _t_date_year = 0L;
long _t_date_month = 0L;
long _t_date_day = 0L;
__c.LogImpl("87274497","TestDate",0);
__c.LogImpl("87274498","To Test: "+__c.SmartStringFormatter("",(Object)(_t_date))+", len "+__c.SmartStringFormatter("",(Object)(_t_date.length()))+"",0);
try {
if (_t_date.length()!=10) { 
if (true) return __c.False;};
__c.LogImpl("87274503","Test Parsen",0);
// DateParse throws on text that does not fit the current date format, and the catch turns that
// into false.
_t_date_all_long = DateTime.DateParse(_t_date);
// Splits on the separator found by _datumformatservice, escaped so "." is taken literally; the
// positions from the same method pick year, month and day.
_t = __c.Regex.Split("\\"+_starter._vardatumtrenn,_t_date);
{
final int step12 = 1;
final int limit12 = (int) (_t.length-1);
_i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
__c.LogImpl("87274513",_t[_i],0);
 }
};
if (_t.length!=3) { 
if (true) return __c.False;};
_t_date_year = (long) (Double.parseDouble(_t[_starter._vardatumposy]));
_t_date_month = (long) (Double.parseDouble(_t[_starter._vardatumposm]));
_t_date_day = (long) (Double.parseDouble(_t[_starter._vardatumposd]));
if (_t_date_year<1950) { 
if (true) return __c.False;};
if (_t_date_year>DateTime.GetYear(DateTime.getNow())) { 
if (true) return __c.False;};
if (_t_date_month>12) { 
if (true) return __c.False;};
// The day limit comes from _dateutils for that month and year, so a 31st in a 30-day month fails.
if (_t_date_day>_dateutils._numberofdaysinmonth((int) (_t_date_month),(int) (_t_date_year))) { 
if (true) return __c.False;};
if (_t_date_day>31) { 
if (true) return __c.False;};
__c.LogImpl("87274532","in Zukunft?",0);
// Full ticks are compared with now, so a later day in the current year is still rejected.
if (_t_date_all_long>DateTime.getNow()) { 
if (true) return __c.False;};
__c.LogImpl("87274535","alles o.k.",0);
if (true) return __c.True;
 } 
       catch (Exception e40) {
			ba.setLastException(e40);
__c.LogImpl("87274539","LastException: "+BA.ObjectToString(__c.LastException(ba)),0);
if (true) return __c.False;
 };
return false;
}
/**
 * Accepts HH:mm with hours 00 to 23 and minutes 00 to 59; "23:59" passes, while "24:00" and "7:05"
 * fail.
 */
public static boolean  _testtime(String _t_time) throws Exception{
__c.LogImpl("87208961","TestTime",0);
if (__c.Regex.IsMatch("(0[0-9]|1[0-9]|2[0-3]):[0-5][0-9]",_t_time)==__c.True) { 
if (true) return __c.True;
 }else {
 };
if (true) return __c.False;
return false;
}
// Splits an ADIF string into a map of lower-case field names and values
public static Map  _trennadif(String _in) throws Exception{
int _i_a = 0;
Map _return = null;
String[] _t = null;
_return = new Map();
_return.Initialize();
// Text before the first "<" is dropped; in each later part the name up to ":" is lower-cased and
// the value is everything after ">", so "<COMMENT:3>abc<GRIDSQUARE:4>AB12" gives comment "abc" and
// gridsquare "AB12".
_t = __c.Regex.Split("<",_in);
{
final int step5 = 1;
final int limit5 = (int) (_t.length-1);
_i_a = (int) (1) ;
for (;_i_a <= limit5 ;_i_a = _i_a + step5 ) {
// The length inside the tag is not used, spaces before the next "<" stay in the value, a repeated
// name keeps its last value, and a part without ":" makes substring throw.
_return.Put((Object)(_t[_i_a].substring((int) (0),_t[_i_a].indexOf(":")).toLowerCase()),(Object)(_t[_i_a].substring((int) (_t[_i_a].indexOf(">")+1))));
 }
};
if (true) return _return;
return null;
}
public static String  _trenncomment(String _in,byte _mode) throws Exception{
// Formats ADIF text for display: comment first, then gridsquare, then every other field, with
// labels chosen by _mode.
int _i_a = 0;
Map _t = null;
StringBuilderWrapper _return = null;
_t = new Map();
_return = new StringBuilderWrapper();
_t.Initialize();
_return.Initialize();
_t = _trennadif(_in);
if (_t.ContainsKey((Object)("comment"))) { 
// Modes 0 and 1 label the comment with _starter._colnamealias[9] and the grid with "Loc: "; modes
// below 3 prefix other fields with their names, and mode 3 and up give values only.
if (_mode<=1) { 
_return.Append(_starter._colnamealias[(int) (9)]).Append(": ");};
_return.Append(BA.ObjectToString(_t.Get((Object)("comment"))));
 };
if (_t.ContainsKey((Object)("gridsquare"))) { 
if (_return.getLength()>0) { 
_return.Append(", ");};
if (_mode<=1) { 
_return.Append("Loc: ");};
_return.Append(BA.ObjectToString(_t.Get((Object)("gridsquare"))));
 };
{
// Other fields follow in the map's order, joined by "," without a space; mode 2 turns
// "<COMMENT:3>abc<GRIDSQUARE:4>AB12<QTH:2>xy" into "abc, AB12,qth: xy".
final int step17 = 1;
final int limit17 = (int) (_t.getSize()-1);
_i_a = (int) (0) ;
for (;_i_a <= limit17 ;_i_a = _i_a + step17 ) {
if ((_t.GetKeyAt(_i_a)).equals("comment") == false && (_t.GetKeyAt(_i_a)).equals("gridsquare") == false) { 
if (_return.getLength()>0) { 
_return.Append(",");};
if (_mode<3) { 
_return.Append(BA.ObjectToString(_t.GetKeyAt(_i_a))).Append(": ");};
_return.Append(BA.ObjectToString(_t.GetValueAt(_i_a)));
 };
 }
};
if (true) return _return.ToString();
return "";
}
// Uses the internal JavaFX skin utility via reflection to measure wrapped text
public static double MeasureMultilineTextHeight(Font font, String text, double width) throws Exception {
// Looks up computeTextHeight by its exact parameter list; if the class or method is absent the
// lookup throws and the exception reaches the caller.
Method m = Class.forName("com.sun.javafx.scene.control.skin.Utils").getDeclaredMethod("computeTextHeight", Font.class, String.class, double.class, TextBoundsType.class);
// Lifts the Java access check so the method can be invoked even when it is not public.
m.setAccessible(true);
// The null target calls it as a static method, with LOGICAL_VERTICAL_CENTER as the bounds type;
// the boxed Double result is unboxed for the caller.
return (Double) m.invoke(null, font, text, width, TextBoundsType.LOGICAL_VERTICAL_CENTER);
}
}
