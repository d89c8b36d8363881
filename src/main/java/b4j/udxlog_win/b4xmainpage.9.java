package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_datum = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _spinner1 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_vomberg = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_zumberg = null;
public String _query = "";
public String[] _datumsplit = null;
public b4j.udxlog_win.main _main = null;
public b4j.udxlog_win.servicemodul _servicemodul = null;
public b4j.udxlog_win.starter _starter = null;
public b4j.udxlog_win.dbutils _dbutils = null;
public b4j.udxlog_win.b4xpages _b4xpages = null;

/**
 * State machine for the count dialog: resume() is re-entered after each WaitFor or Sleep, and
 * `state` picks the step to continue at. Every local of the routine lives in a field so that it
 * survives those returns.
 */
public static class ResumableSub_CountGearbeitet_new extends BA.ResumableSub {
public ResumableSub_CountGearbeitet_new(b4j.udxlog_win.b4xmainpage parent,String _feld,String _vartitel) {
this.parent = parent;
this._feld = _feld;
this._vartitel = _vartitel;
}
b4j.udxlog_win.b4xmainpage parent;
String _feld;
String _vartitel;
String _varpfad = "";
String _vardatei = "";
String _varberg = "";
String _varbergorg = "";
String _varbergorg_2 = "";
String _varbergnew = "";
String _varbergnew_2 = "";
String _varbergreferenz = "";
anywheresoftware.b4a.objects.collections.Map _varcount_all = null;
anywheresoftware.b4a.objects.collections.Map _varcount_ref = null;
anywheresoftware.b4a.objects.collections.Map _varcount_berg2 = null;
int _varcount_temp = 0;
int _varcount_uniqe = 0;
int _varcount_uniqe_all = 0;
int _varcount_call_ref = 0;
String _varbergtitel = "";
String _query_temp = "";
String _reftoname = "";
anywheresoftware.b4j.objects.SQL _sql_c = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb_msg = null;
String[] _var_bergref = null;
int _x = 0;
int _z = 0;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb_b = null;
anywheresoftware.b4a.objects.collections.List _bandliste_source = null;
String _spinner1_item = "";
anywheresoftware.b4a.objects.collections.List _listereferenz = null;
anywheresoftware.b4a.objects.collections.List _bandliste = null;
int _i = 0;
String _varband = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb_q = null;
String _vartoband = "";
boolean _varcount_diff = false;
String _vardatum = "";
int _varcount_uniqe_td = 0;
int step42;
int limit42;
int step62;
int limit62;
int step117;
int limit117;
int step127;
int limit127;
int step180;
int limit180;
int step186;
int limit186;

/**
 * Doubles single quotes so a value can sit inside a '...' SQL literal, e.g. O'Neil becomes
 * O''Neil. The column name in _feld is inserted as it is, without this.
 */
private static String quoteText(String _s) {
return _s.replace("'", "''");
}

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
parent.__c.LogImpl("84194305","Count gearbeitet",0);
parent.__c.LogImpl("84194306","Feld: "+_feld,0);
parent.__c.LogImpl("84194307","Vom: "+parent._lbl_vomberg.getText(),0);
parent.__c.LogImpl("84194308","Zum: "+parent._lbl_zumberg.getText(),0);
_varpfad = "";
_vardatei = "";
_varberg = "";
_varbergorg = "";
_varbergorg_2 = "";
_varbergnew = "";
_varbergnew_2 = "";
_varbergreferenz = "";
_varcount_all = new anywheresoftware.b4a.objects.collections.Map();
_varcount_ref = new anywheresoftware.b4a.objects.collections.Map();
_varcount_berg2 = new anywheresoftware.b4a.objects.collections.Map();
_varcount_temp = (int) (0);
_varcount_uniqe = 0;
_varcount_uniqe_all = 0;
_varcount_call_ref = 0;
_varbergtitel = "";
_query_temp = "";
_reftoname = "";
_sql_c = new anywheresoftware.b4j.objects.SQL();
_varcount_all.Initialize();
_varcount_all.Clear();
_varcount_ref.Initialize();
_varcount_ref.Clear();
_varcount_berg2.Initialize();
_varcount_berg2.Clear();
_sb_msg = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb_msg.Initialize();
_reftoname = "";
parent.__c.LogImpl("84194338","A",0);
parent.__c.LogImpl("84194339","B: "+parent.__c.SmartStringFormatter("",(Object)(_reftoname.length()))+"",0);
parent.__c.LogImpl("84194340","C: "+parent.__c.SmartStringFormatter("",(Object)(_reftoname))+"",0);
_varberg = "";
if (true) break;

case 1:
//select
this.state = 6;
// Only "vomBerg" and "zumBerg" select a source field. _feld is also used as the column name in
// every query below.
switch (BA.switchObjectToInt(_feld,"vomBerg","zumBerg")) {
case 0: {
this.state = 3;
if (true) continue;
}
case 1: {
this.state = 5;
if (true) continue;
}
}
if (true) break;

case 3:
//C
this.state = 6;
_var_bergref = parent.__c.Regex.Split(";",parent._lbl_vomberg.getText());
// Suspends until _reftoname_3 completes. result[0] is its returned string, read in state 180.
parent.__c.WaitFor("complete", ba, this, parent._servicemodul._reftoname_3(parent._lbl_vomberg.getText()));
this.state = 180;
return;
case 180:
//C
this.state = 6;
_reftoname = (String) result[0];
parent.__c.LogImpl("84194347",_reftoname,0);
 if (true) break;

case 5:
//C
this.state = 6;
_var_bergref = parent.__c.Regex.Split(";",parent._lbl_zumberg.getText());
parent.__c.WaitFor("complete", ba, this, parent._servicemodul._reftoname_3(parent._lbl_zumberg.getText()));
this.state = 181;
return;
case 181:
//C
this.state = 6;
_reftoname = (String) result[0];
 if (true) break;

case 6:
//C
this.state = 7;
;
parent.__c.LogImpl("84194353","var_BergRef.lengt: "+BA.NumberToString(_var_bergref.length),0);
 if (true) break;

case 7:
//for
this.state = 10;
step42 = 1;
// The for-loops run from 0 to limit inclusive, so a limit of -1 (an empty array or list) skips the
// body.
limit42 = (int) (_var_bergref.length-1);
_x = (int) (0) ;
this.state = 182;
if (true) break;

case 182:
//C
this.state = 10;
if ((step42 > 0 && _x <= limit42) || (step42 < 0 && _x >= limit42)) this.state = 9;
if (true) break;

case 183:
//C
this.state = 182;
_x = ((int)(0 + _x + step42)) ;
if (true) break;

case 9:
//C
this.state = 183;
parent.__c.LogImpl("84194355",""+parent.__c.SmartStringFormatter("",(Object)(_x))+": "+parent.__c.SmartStringFormatter("",(Object)(_var_bergref[_x]))+"",0);
 if (true) break;

case 10:
//if
this.state = 174;
// With no entries, _sb_msg stays empty and state 174 shows the "nothing found" message.
if (_var_bergref.length>0) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 13;
parent.__c.LogImpl("84194359","A1",0);
_vardatei = parent._servicemodul._gendateiname();
_varpfad = parent._main._page_logview._varlogtoload_pfad;
parent.__c.LogImpl("84194363","A2:"+parent.__c.CRLF+parent.__c.SmartStringFormatter("",(Object)(_varpfad))+parent.__c.CRLF+parent.__c.SmartStringFormatter("",(Object)(_vardatei))+"",0);
if (true) break;

case 13:
//if
this.state = 173;
// A missing log file yields only the name plus a "no entries" line. No queries run and the
// connection is never opened.
if (parent.__c.File.Exists(_varpfad,_vardatei)==parent.__c.False) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
//C
this.state = 173;
parent.__c.LogImpl("84194367","M1",0);
_sb_msg.Append(_reftoname).Append(parent.__c.CRLF);
_sb_msg.Append("Keine Einträge vorhanden");
 if (true) break;

case 17:
//C
this.state = 18;
parent.__c.LogImpl("84194372","Count: \""+parent.__c.SmartStringFormatter("",(Object)(_varpfad))+", "+parent.__c.SmartStringFormatter("",(Object)(_vardatei))+"",0);
_sql_c.InitializeSQLite(_varpfad,_vardatei,parent.__c.False);
_varbergorg = "";
_varbergnew = "";
_varbergorg_2 = "";
_varbergnew_2 = "";
_varbergreferenz = "";
if (true) break;

case 18:
//for
this.state = 35;
step62 = 1;
limit62 = (int) (_var_bergref.length-1);
_z = (int) (0) ;
this.state = 184;
if (true) break;

case 184:
//C
this.state = 35;
if ((step62 > 0 && _z <= limit62) || (step62 < 0 && _z >= limit62)) this.state = 20;
if (true) break;

case 185:
//C
this.state = 184;
_z = ((int)(0 + _z + step62)) ;
if (true) break;

case 20:
//C
this.state = 21;
_varberg = _var_bergref[_z].trim();
parent.__c.LogImpl("84194383",""+parent.__c.SmartStringFormatter("",(Object)(_z))+": "+parent.__c.SmartStringFormatter("",(Object)(_varberg))+"",0);
if (true) break;

case 21:
//if
this.state = 34;
// Each entry goes to the first matching rule, and a later entry of the same kind overwrites the
// earlier one. Example: "Höhe" gives org "Höhe" and new "Hoehe", while "Hoehe" gives org_2 "Hoehe"
// and new_2 "Höhe".
if (_varberg.contains("ö") || _varberg.contains("ä") || _varberg.contains("ü") || _varberg.contains("ß")) { 
this.state = 23;
}else if(_varberg.contains("ae") || _varberg.contains("oe") || _varberg.contains("ue")) { 
this.state = 25;
}else if(_varberg.contains("/")==parent.__c.True && _varberg.contains("-")==parent.__c.True) { 
this.state = 27;
}else if(parent._servicemodul._chk_ref(_varberg).equals("WWFF") && _var_bergref.length>1) { 
this.state = 29;
}else if(parent._servicemodul._chk_ref(_varberg).equals("COTA") && _var_bergref.length>1) { 
this.state = 31;
}else {
this.state = 33;
}if (true) break;

case 23:
//C
this.state = 34;
parent.__c.LogImpl("84194385","Replace äöü->",0);
_varbergnew = _varberg.replace("ä","ae").replace("ö","oe").replace("ü","ue").replace("ß","ss");
_varbergorg = _varberg;
 if (true) break;

case 25:
//C
this.state = 34;
parent.__c.LogImpl("84194389","Replace ->äöü",0);
_varbergnew_2 = _varberg.replace("ae","ä").replace("oe","ö").replace("ue","ü");
_varbergorg_2 = _varberg;
 if (true) break;

case 27:
//C
this.state = 34;
parent.__c.LogImpl("84194393","Ref gefunden",0);
_varbergreferenz = _varberg;
 if (true) break;

case 29:
//C
this.state = 34;
parent.__c.LogImpl("84194396","WWFF erkannt, soll nicht gezählt werden, außer es ist Solo",0);
 if (true) break;

case 31:
//C
this.state = 34;
parent.__c.LogImpl("84194398","COTA erkannt, soll nicht gezählt werden, außer es ist Solo",0);
 if (true) break;

case 33:
//C
this.state = 34;
parent.__c.LogImpl("84194400","else org",0);
_varbergorg = _varberg;
 if (true) break;

case 34:
//C
this.state = 185;
;
 if (true) break;

case 35:
//if
this.state = 40;
// Without a reference-like entry, the plain name is used as the reference for the per-reference
// counts.
if ((_varbergreferenz.equals(""))) { 
this.state = 37;
}if (true) break;

case 37:
//C
this.state = 40;
_varbergreferenz = _varbergorg;
 if (true) break;

case 40:
//C
this.state = 41;
;
parent.__c.LogImpl("84194407",""+parent.__c.CRLF+"varBergOrg: "+parent.__c.SmartStringFormatter("",(Object)(_varbergorg))+parent.__c.CRLF+"varBergNew: "+parent.__c.SmartStringFormatter("",(Object)(_varbergnew))+parent.__c.CRLF+"varBergOrg_2: "+parent.__c.SmartStringFormatter("",(Object)(_varbergorg_2))+parent.__c.CRLF+"varBergNew_2: "+parent.__c.SmartStringFormatter("",(Object)(_varbergnew_2))+parent.__c.CRLF+"varBergReferenz: "+parent.__c.SmartStringFormatter("",(Object)(_varbergreferenz))+"",0);
 if (true) break;

case 41:
//if
this.state = 172;
// Queries are built only if at least one of org, referenz or new_2 is set. Otherwise the file is
// not opened and only the state 174 message follows.
if ((_varbergorg.equals("") && _varbergreferenz.equals("") && _varbergnew_2.equals(""))==parent.__c.False) { 
this.state = 43;
}if (true) break;

case 43:
//C
this.state = 44;
_sb_b = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb_b.Initialize();
// The "(" stays open here. Each per-band query closes it with ") AND Band", and state 155 closes
// it for the final count.
_sb_b.Append("SELECT UPPER(Call) FROM log WHERE (");
if (true) break;

case 44:
//if
this.state = 57;
// " OR " is added only when an earlier clause was written. Example: (vomBerg LIKE '%Höhe%' OR
// vomBerg LIKE '%Hoehe%' OR vomBerg LIKE '%AB/CD-001%' ).
if ((_varbergorg.equals("")==parent.__c.False)) { 
this.state = 46;
}if (true) break;

case 46:
//C
this.state = 47;
// The title takes org first, then org_2, then referenz, whichever is set first.
_varbergtitel = _varbergorg;
_sb_b.Append(_feld).Append(" LIKE '%").Append(quoteText(_varbergorg)).Append("%'");
if (true) break;

case 47:
//if
this.state = 56;
if ((_varbergnew.equals("")==parent.__c.False)) { 
this.state = 49;
}if (true) break;

case 49:
//C
this.state = 50;
if (true) break;

case 50:
//if
this.state = 55;
if ((_varbergorg.equals("")==parent.__c.False)) { 
this.state = 52;
}if (true) break;

case 52:
//C
this.state = 55;
_sb_b.Append(" OR ");
 if (true) break;

case 55:
//C
this.state = 56;
;
_sb_b.Append(_feld).Append(" LIKE '%").Append(quoteText(_varbergnew)).Append("%'");
 if (true) break;

case 56:
//C
this.state = 57;
;
 if (true) break;

case 57:
//if
this.state = 82;
if ((_varbergorg_2.equals("")==parent.__c.False)) { 
this.state = 59;
}if (true) break;

case 59:
//C
this.state = 60;
if (true) break;

case 60:
//if
this.state = 65;
if ((_varbergtitel.equals(""))) { 
this.state = 62;
}if (true) break;

case 62:
//C
this.state = 65;
_varbergtitel = _varbergorg_2;
 if (true) break;

case 65:
//C
this.state = 66;
;
if (true) break;

case 66:
//if
this.state = 71;
if ((_varbergorg.equals("")==parent.__c.False)) { 
this.state = 68;
}if (true) break;

case 68:
//C
this.state = 71;
_sb_b.Append(" OR ");
 if (true) break;

case 71:
//C
this.state = 72;
;
_sb_b.Append(_feld).Append(" LIKE '%").Append(quoteText(_varbergorg_2)).Append("%'");
if (true) break;

case 72:
//if
this.state = 81;
if ((_varbergnew_2.equals("")==parent.__c.False)) { 
this.state = 74;
}if (true) break;

case 74:
//C
this.state = 75;
if (true) break;

case 75:
//if
this.state = 80;
if ((_varbergorg.equals("")==parent.__c.False || _varbergorg_2.equals("")==parent.__c.False)) { 
this.state = 77;
}if (true) break;

case 77:
//C
this.state = 80;
_sb_b.Append(" OR ");
 if (true) break;

case 80:
//C
this.state = 81;
;
_sb_b.Append(_feld).Append(" LIKE '%").Append(quoteText(_varbergnew_2)).Append("%'");
 if (true) break;

case 81:
//C
this.state = 82;
;
 if (true) break;

case 82:
//if
this.state = 97;
if ((_varbergreferenz.equals("")==parent.__c.False)) { 
this.state = 84;
}if (true) break;

case 84:
//C
this.state = 85;
if (true) break;

case 85:
//if
this.state = 90;
if ((_varbergtitel.equals(""))) { 
this.state = 87;
}if (true) break;

case 87:
//C
this.state = 90;
_varbergtitel = _varbergreferenz;
 if (true) break;

case 90:
//C
this.state = 91;
;
if (true) break;

case 91:
//if
this.state = 96;
if ((_varbergorg.equals("")==parent.__c.False || _varbergnew_2.equals("")==parent.__c.False)) { 
this.state = 93;
}if (true) break;

case 93:
//C
this.state = 96;
_sb_b.Append(" OR ");
 if (true) break;

case 96:
//C
this.state = 97;
;
_sb_b.Append(_feld).Append(" LIKE '%").Append(quoteText(_varbergreferenz)).Append("%' ");
 if (true) break;

case 97:
//C
this.state = 98;
;
// Turns the call query into a band list. Example: "SELECT  DISTINCT Band FROM log WHERE (vomBerg
// LIKE '%X%')". replace(" %","%") drops a space right before a percent sign.
parent._query = _sb_b.ToString().replace(" %","%").replace("UPPER(Call)"," DISTINCT Band")+")";
parent.__c.LogImpl("84194446","Query: "+parent._query,0);
_bandliste_source = new anywheresoftware.b4a.objects.collections.List();
_bandliste_source.Initialize2(parent._dbutils._executememorytable_1(_sql_c,parent._query,(String[])(parent.__c.Null),(int) (0)));
if (true) break;

case 98:
//for
this.state = 105;
step117 = 1;
// Adds every spinner band that is not already in the list, so each known band gets its own query
// even without log rows.
limit117 = (int) (parent._b4xpages._mainpage()._spinner1.getItems().getSize()-1);
_z = (int) (0) ;
this.state = 186;
if (true) break;

case 186:
//C
this.state = 105;
if ((step117 > 0 && _z <= limit117) || (step117 < 0 && _z >= limit117)) this.state = 100;
if (true) break;

case 187:
//C
this.state = 186;
_z = ((int)(0 + _z + step117)) ;
if (true) break;

case 100:
//C
this.state = 101;
_spinner1_item = BA.ObjectToString(parent._b4xpages._mainpage()._spinner1.getItems().Get(_z));
if (true) break;

case 101:
//if
this.state = 104;
if (_bandliste_source.IndexOf((Object)(_spinner1_item))==-1) { 
this.state = 103;
}if (true) break;

case 103:
//C
this.state = 104;
_bandliste_source.Add((Object)(_spinner1_item));
 if (true) break;

case 104:
//C
this.state = 187;
;
 if (true) break;

case 105:
//C
this.state = 106;
;
_listereferenz = new anywheresoftware.b4a.objects.collections.List();
// The order of this list decides the output order that _sortlistbyref produces.
_listereferenz.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"2m","70cm","23cm","13cm","9cm","6cm","3cm","1,2cm","6mm","4mm","6m","10m","12m","15m","17m","20m","30m","40m","60m","80m","160m"}));
_bandliste = new anywheresoftware.b4a.objects.collections.List();
_bandliste.Initialize2(parent._servicemodul._sortlistbyref(_bandliste_source,_listereferenz));
if (true) break;

case 106:
//for
this.state = 131;
step127 = 1;
limit127 = (int) (_bandliste.getSize()-1);
_i = (int) (0) ;
this.state = 188;
if (true) break;

case 188:
//C
this.state = 131;
if ((step127 > 0 && _i <= limit127) || (step127 < 0 && _i >= limit127)) this.state = 108;
if (true) break;

case 189:
//C
this.state = 188;
_i = ((int)(0 + _i + step127)) ;
if (true) break;

case 108:
//C
this.state = 109;
_varband = BA.ObjectToString(_bandliste.Get(_i));
parent.__c.LogImpl("84194469","------",0);
parent.__c.LogImpl("84194470","Band: "+_varband,0);
_sb_q = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb_q.Initialize();
_sb_q.Append(_sb_b.ToString());
_sb_q.Append(") AND Band = '"+quoteText(_varband)+"'");
parent._query = _sb_q.ToString().replace(" %","%");
parent.__c.LogImpl("84194479","Query: "+parent._query,0);
_vartoband = "";
if (true) break;

case 109:
//if
this.state = 114;
// Names containing "m" ("2m", "70cm") are used as they are. Other values go through _qrg_band.
if ((_varband.toLowerCase().contains("m"))) { 
this.state = 111;
}else {
this.state = 113;
}if (true) break;

case 111:
//C
this.state = 114;
_vartoband = _varband;
 if (true) break;

case 113:
//C
this.state = 114;
_vartoband = parent._servicemodul._qrg_band(_varband);
 if (true) break;

case 114:
//C
this.state = 115;
parent.__c.LogImpl("84194487","varToBand: "+_vartoband,0);
_varcount_temp = parent._countcalls(_sql_c,parent._query);
parent.__c.LogImpl("84194490","2 - varCount_temp: "+BA.NumberToString(_varcount_temp),0);
 if (true) break;

case 115:
//if
this.state = 120;
// Several raw band values can map to the same name, so their counts are added together rather than
// overwritten.
if (_varcount_all.ContainsKey((Object)(_vartoband))) { 
this.state = 117;
}else {
this.state = 119;
}if (true) break;

case 117:
//C
this.state = 120;
_varcount_all.Put((Object)(_vartoband),(Object)(BA.ObjectToNumber(_varcount_all.Get((Object)(_vartoband)))+_varcount_temp));
 if (true) break;

case 119:
//C
this.state = 120;
_varcount_all.Put((Object)(_vartoband),(Object)(_varcount_temp));
 if (true) break;

case 120:
//C
this.state = 121;
;
parent.__c.LogImpl("84194496","3 - Count All: "+BA.ObjectToString(_varcount_all.Get((Object)(_vartoband))),0);
if (true) break;

case 121:
//if
this.state = 130;
// The per-band reference count runs only when a reference exists, so _varcount_ref can stay empty.
if ((_varbergreferenz.equals("")==parent.__c.False)) { 
this.state = 123;
}if (true) break;

case 123:
//C
this.state = 124;
_query_temp = "SELECT UPPER(Call) FROM log WHERE "+_feld+" LIKE '%"+quoteText(_varbergreferenz)+"%' AND Band = '"+quoteText(_varband)+"'";
parent._query = _query_temp.replace(" %","%");
parent.__c.LogImpl("84194503","Query Referenz: "+parent._query,0);
_varcount_temp = parent._countcalls(_sql_c,parent._query);
if (true) break;

case 124:
//if
this.state = 129;
if (_varcount_ref.ContainsKey((Object)(_vartoband))) { 
this.state = 126;
}else {
this.state = 128;
}if (true) break;

case 126:
//C
this.state = 129;
_varcount_ref.Put((Object)(_vartoband),(Object)(BA.ObjectToNumber(_varcount_ref.Get((Object)(_vartoband)))+_varcount_temp));
 if (true) break;

case 128:
//C
this.state = 129;
_varcount_ref.Put((Object)(_vartoband),(Object)(_varcount_temp));
 if (true) break;

case 129:
//C
this.state = 130;
;
 if (true) break;

case 130:
//C
this.state = 189;
;
 if (true) break;

case 131:
//C
this.state = 132;
;
parent.__c.LogImpl("84194514","------",0);
_varcount_diff = parent._servicemodul._comp_map(_varcount_all,_varcount_ref);
parent.__c.LogImpl("84194518","Count diff: "+BA.ObjectToString(_varcount_diff),0);
parent.__c.LogImpl("84194521","erstelle Ausgabe_GMA",0);
if (true) break;

case 132:
//if
this.state = 137;
if (_reftoname.length()>0) { 
this.state = 134;
}else {
this.state = 136;
}if (true) break;

case 134:
//C
this.state = 137;
// Chr(10) is a line feed. The header uses the resolved name when there is one, otherwise the
// title.
_sb_msg.Append(_reftoname+BA.ObjectToString(parent.__c.Chr((int) (10))));
 if (true) break;

case 136:
//C
this.state = 137;
_sb_msg.Append(_varbergtitel+BA.ObjectToString(parent.__c.Chr((int) (10))));
 if (true) break;

case 137:
//C
this.state = 138;
;
parent.__c.LogImpl("84194531","2: "+_sb_msg.ToString(),0);
_sb_msg.Append(BA.ObjectToString(parent.__c.Chr((int) (10))));
if (true) break;

case 138:
//if
this.state = 141;
if ((_varbergreferenz.equals("")==parent.__c.False)) { 
this.state = 140;
}if (true) break;

case 140:
//C
this.state = 141;
_sb_msg.Append(parent._main._loc._localize("txt_Count_alle"));
_sb_msg.Append(BA.ObjectToString(parent.__c.Chr((int) (10))));
 if (true) break;

case 141:
//C
this.state = 142;
;
parent.__c.LogImpl("84194538","3: "+_sb_msg.ToString(),0);
if (true) break;

case 142:
//for
this.state = 145;
step180 = 1;
limit180 = (int) (_varcount_all.getSize()-1);
_x = (int) (0) ;
this.state = 190;
if (true) break;

case 190:
//C
this.state = 145;
if ((step180 > 0 && _x <= limit180) || (step180 < 0 && _x >= limit180)) this.state = 144;
if (true) break;

case 191:
//C
this.state = 190;
_x = ((int)(0 + _x + step180)) ;
if (true) break;

case 144:
//C
this.state = 191;
// NumberFormat with 1 and 0 prints whole numbers, e.g. 12.0 as "12".
_sb_msg.Append(BA.ObjectToString(_varcount_all.GetKeyAt(_x))+": "+parent.__c.NumberFormat(BA.ObjectToNumber(_varcount_all.GetValueAt(_x)),(int) (1),(int) (0))+BA.ObjectToString(parent.__c.Chr((int) (10))));
 if (true) break;

case 145:
//if
this.state = 152;
// The reference-only block appears only when _comp_map reports a difference and reference counts
// exist.
if (_varcount_diff && _varcount_ref.getSize()>0) { 
this.state = 147;
}if (true) break;

case 147:
//C
this.state = 148;
_sb_msg.Append(parent.__c.Chr((int) (10))+_varbergreferenz+BA.ObjectToString(parent.__c.Chr((int) (10))));
_sb_msg.Append(parent._main._loc._localize("txt_Count_only_ref")).Append(parent.__c.CRLF);
if (true) break;

case 148:
//for
this.state = 151;
step186 = 1;
limit186 = (int) (_varcount_ref.getSize()-1);
_x = (int) (0) ;
this.state = 192;
if (true) break;

case 192:
//C
this.state = 151;
if ((step186 > 0 && _x <= limit186) || (step186 < 0 && _x >= limit186)) this.state = 150;
if (true) break;

case 193:
//C
this.state = 192;
_x = ((int)(0 + _x + step186)) ;
if (true) break;

case 150:
//C
this.state = 193;
_sb_msg.Append(BA.ObjectToString(_varcount_ref.GetKeyAt(_x))+": "+BA.ObjectToString(_varcount_ref.GetValueAt(_x))+BA.ObjectToString(parent.__c.Chr((int) (10))));
 if (true) break;

case 151:
//C
this.state = 152;
;
 if (true) break;

case 152:
//if
this.state = 155;
if ((_varbergreferenz.equals("")==parent.__c.False)) { 
this.state = 154;
}if (true) break;

case 154:
//C
this.state = 155;
// Counts only the reference clause, while state 155 counts the full OR clause. Both are shown only
// when they differ and the reference count is above 0.
parent._query = "SELECT UPPER(Call) FROM log WHERE "+_feld+" LIKE '%"+quoteText(_varbergreferenz)+"%'";
parent.__c.LogImpl("84194556","Query Unique: "+parent._query,0);
_varcount_uniqe = parent._countcalls(_sql_c,parent._query);
 if (true) break;

case 155:
//C
this.state = 156;
;
// Closes the open parenthesis for good. _sb_b is not reused after this.
_sb_b.Append(")");
parent._query = _sb_b.ToString().replace(" %","%");
parent.__c.LogImpl("84194562","Query Unique All: "+parent._query,0);
_varcount_uniqe_all = parent._countcalls(_sql_c,parent._query);
_sb_msg.Append(parent.__c.CRLF);
if (true) break;

case 156:
//if
this.state = 161;
if ((_varcount_uniqe!=_varcount_uniqe_all && _varcount_uniqe>0)) { 
this.state = 158;
}else {
this.state = 160;
}if (true) break;

case 158:
//C
this.state = 161;
_sb_msg.Append(parent._main._loc._localize("txt_Count_Unique_All")+" "+BA.NumberToString(_varcount_uniqe_all)).Append(parent.__c.CRLF);
_sb_msg.Append(parent._main._loc._localize("txt_Count_Unique")+" "+BA.NumberToString(_varcount_uniqe));
 if (true) break;

case 160:
//C
this.state = 161;
_sb_msg.Append(parent._main._loc._localize("txt_Count_Unique_E")+" "+BA.NumberToString(_varcount_uniqe_all));
 if (true) break;

case 161:
//if
this.state = 171;
// These "today" counts are skipped when save mode index 3 is selected.
if (parent._main._setuppage._spinnersavemode._getselectedindex()!=3) { 
this.state = 163;
}if (true) break;

case 163:
//C
this.state = 164;
// The separator is escaped with a backslash because Regex.Split treats it as a pattern. Example:
// parts "DD","MM","YYYY" at positions 0,1,2 with y=2, m=1, d=0 give "YYYYMMDD".
parent._datumsplit = parent.__c.Regex.Split("\\"+parent._starter._vardatumtrenn,parent._lbl_datum.getText());
_vardatum = parent._datumsplit[parent._starter._vardatumposy]+parent._datumsplit[parent._starter._vardatumposm]+parent._datumsplit[parent._starter._vardatumposd];
parent._query = "SELECT UPPER(Call) FROM log WHERE "+_feld+" LIKE '%"+quoteText(_varbergreferenz)+"%' AND DATUM = '"+quoteText(_vardatum)+"'";
parent.__c.LogImpl("84194578","Query Unique Ref Today: "+parent._query,0);
_varcount_uniqe_td = parent._countcalls(_sql_c,parent._query);
// COUNT(Call) counts every QSO of the day, not distinct calls. The single result comes back as
// text and is parsed through double to int.
parent._query = "SELECT COUNT(Call) FROM log WHERE "+_feld+" LIKE '%"+quoteText(_varbergreferenz)+"%' AND DATUM = '"+quoteText(_vardatum)+"'";
parent.__c.LogImpl("84194582","Query Ref all QSOs Today: "+parent._query,0);
_varcount_call_ref = (int)(Double.parseDouble(_sql_c.ExecQuerySingleResult(parent._query)));
 if (true) break;

case 164:
//if
this.state = 167;
if ((_varcount_uniqe_td!=_varcount_uniqe && _varcount_uniqe_td>0)) { 
this.state = 166;
}if (true) break;

case 166:
//C
this.state = 167;
_sb_msg.Append(parent.__c.CRLF);
_sb_msg.Append(BA.ObjectToString(parent.__c.SmartStringFormatter("",(Object)(parent._main._loc._localize("txt_Count_Unique"))))+" "+BA.ObjectToString(parent.__c.SmartStringFormatter("",(Object)(parent._main._loc._localize("txt_Heute"))))+": "+BA.ObjectToString(parent.__c.SmartStringFormatter("",(Object)(_varcount_uniqe_td))));
 if (true) break;

case 167:
//if
this.state = 170;
if (_varcount_call_ref>0) { 
this.state = 169;
}if (true) break;

case 169:
//C
this.state = 170;
_sb_msg.Append(parent.__c.CRLF);
_sb_msg.Append(BA.ObjectToString(parent.__c.SmartStringFormatter("",(Object)(parent._main._loc._localize("txt_Count_Alle_from_ref"))))+" "+BA.ObjectToString(parent.__c.SmartStringFormatter("",(Object)(parent._main._loc._localize("txt_Heute"))))+": "+BA.ObjectToString(parent.__c.SmartStringFormatter("",(Object)(_varcount_call_ref))));
 if (true) break;

case 170:
//C
this.state = 171;
;
if (true) break;

case 171:
//C
this.state = 172;
;
// Sleep yields to the message loop and resumes at state 194, where the connection is closed. A
// second pause follows before the dialog is shown.
parent.__c.Sleep(ba,this,(int) (100));
this.state = 194;
return;
case 194:
//C
this.state = 172;
_sql_c.Close();
parent.__c.Sleep(ba,this,(int) (300));
this.state = 195;
return;
case 195:
//C
this.state = 172;
;
 if (true) break;

case 172:
//C
this.state = 173;
;
 if (true) break;

case 173:
//C
this.state = 174;
;
 if (true) break;

case 174:
//if
this.state = 179;
// A length of 0 or 1 counts as empty and shows the "nothing found" message instead.
if (_sb_msg.getLength()>1) { 
this.state = 176;
}else {
this.state = 178;
}if (true) break;

case 176:
//C
this.state = 179;
parent.__c.LogImpl("84194605","M2",0);
parent._xui.MsgboxAsync(ba,_sb_msg.ToString(),_vartitel);
 if (true) break;

case 178:
//C
this.state = 179;
parent.__c.LogImpl("84194608","M3",0);
parent._xui.MsgboxAsync(ba,parent._main._loc._localize("txt_Count_nix"),parent._main._loc._localize("txt_Count_nix_T"));
 if (true) break;

case 179:
//C
this.state = -1;
;
if (true) break;
            }
        }
    }

}
}
