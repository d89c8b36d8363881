package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;

public class export_page extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
public SQL _sql_exp = null;
public File.TextWriterWrapper _writer = null;
public byte _err_pos = 0;
public boolean _varfehler = false;
public int _finish_count = 0;
public int _finish_err_count = 0;
public String _exdatei = "";
public String _varsort = "";
public String _exdatei_gma = "";
public String _lbl_own_call_value = "";
public boolean _chk_own_locator = false;
public boolean _rbtn_port_ja_check = false;
public boolean _chk_locator = false;
public List _liste_adif_head = null;
public List _liste_out_id = null;
public List _liste_eqsl_home = null;
public List _liste_eqsl_port = null;
public List _liste_eqsl_head = null;
public Map _mapu = null;
public String _varexpmode = "";
public String _spn_adif_exp_value = "";
public String _gma_up_user = "";
public String _gma_up_pw = "";
public LabelWrapper _lbl_export_phat = null;
public boolean _chk_usefilter_checked = false;
public main _main = null;
public servicemodul _servicemodul = null;
public starter _starter = null;
public dbutils _dbutils = null;

public static class ResumableSub_AdifExport_Service extends BA.ResumableSub {
b4j.udxlog_win.export_page parent;
anywheresoftware.b4a.objects.collections.List _liste_in = null;
anywheresoftware.b4a.objects.collections.List _liste_out = null;
anywheresoftware.b4a.objects.collections.List _liste_err = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _varqso = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _varqsosigs = null;
String _vardatum = "";
byte _varfoundref_v = 0;
byte _varfoundref_z = 0;
int _varcountexp = 0;
String _vargmarefv = "";
String _vargmarefz = "";
String _varstr_8 = "";
String _varstr_9 = "";
String _varstr_10 = "";
String _timestamp = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _query_export = null;
String _expdateiname = "";
int _z = 0;
int _i = 0;
String[] _varstr = null;
String[] _vardate = null;
String _vardatumtosplit = "";
String[] _vardatesplit = null;
String[] _vartime = null;
String _qrg_adif = "";
String[] _tmp = null;
String[] _var_v_bergref = null;
int _b = 0;
String _tmpref = "";
String[] _var_z_bergref = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _k = "";
String _s = "";
String _varloctmp = "";
int _x = 0;
anywheresoftware.b4a.objects.collections.Map _mapvom = null;
anywheresoftware.b4a.objects.collections.Map _mapzum = null;
anywheresoftware.b4a.objects.collections.List _tmpliste = null;
String[] _tmpstring = null;
anywheresoftware.b4a.objects.collections.Map _maptransvervom = null;
anywheresoftware.b4a.objects.collections.Map _maptmpvom = null;
anywheresoftware.b4a.objects.collections.Map _maptransverzum = null;
anywheresoftware.b4a.objects.collections.Map _maptmpzum = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _tmpsb = null;
byte _expvom = 0;
byte _expzum = 0;
int _t = 0;
String _varqso_exp = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _varerrstr = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbq = null;
int _c = 0;
int step54;
int limit54;
int step61;
int limit61;
int step78;
int limit78;
int step120;
int limit120;
int step131;
int limit131;
BA.IterableList group145;
int index145;
int groupLen145;
int step173;
int limit173;
int step199;
int limit199;
int step252;
int limit252;
int step267;
int limit267;
int step277;
int limit277;
int step292;
int limit292;
int step319;
int limit319;
int step358;
int limit358;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {
while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("886179841","AdifExport_Service",0);
_liste_in = new anywheresoftware.b4a.objects.collections.List();
_liste_out = new anywheresoftware.b4a.objects.collections.List();
_liste_err = new anywheresoftware.b4a.objects.collections.List();
parent._liste_out_id = new anywheresoftware.b4a.objects.collections.List();
_varqso = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_varqsosigs = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_vardatum = "";
_varfoundref_v = (byte)(0);
_varfoundref_z = (byte)(0);
_varcountexp = (int)(0);
_vargmarefv = "";
_vargmarefz = "";
_varstr_8 = "";
_varstr_9 = "";
_varstr_10 = "";
// date and time parts are joined without zero padding
_timestamp = BA.NumberToString(DateTime.GetYear(DateTime.getNow()))+BA.NumberToString(DateTime.GetMonth(DateTime.getNow()))+BA.NumberToString(DateTime.GetDayOfMonth(DateTime.getNow()))+BA.NumberToString(DateTime.GetHour(DateTime.getNow()))+BA.NumberToString(DateTime.GetMinute(DateTime.getNow()))+BA.NumberToString(DateTime.GetSecond(DateTime.getNow()));
_liste_in.Initialize();
_liste_out.Initialize();
_liste_err.Initialize();
parent._liste_adif_head.Initialize();
parent._liste_out_id.Initialize();
parent._liste_eqsl_home.Initialize();
parent._liste_eqsl_port.Initialize();
_query_export = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_query_export.Initialize();
_query_export.Append("SELECT * FROM log");
if (true) break;

case 1:
this.state = 6;
if (parent._starter._varfilter.length()>1 && parent._chk_usefilter_checked) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
_query_export.Append(" WHERE "+parent._starter._varfilter+" COLLATE NOCASE");
 if (true) break;

case 6:
this.state = 7;
 if (true) break;

case 7:
this.state = 12;
if (parent._varsort.length()>1) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
_query_export.Append(" ORDER BY "+parent._varsort);
 if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.LogImpl("886179883","Query ADIF: "+_query_export.ToString(),0);
if (true) break;

case 13:
this.state = 18;
this.catchState = 17;
this.state = 15;
if (true) break;

case 15:
this.state = 18;
this.catchState = 17;
_liste_in = parent._dbutils._executememorytable(parent._sql_exp,_query_export.ToString(),(String[])(anywheresoftware.b4a.keywords.Common.Null),(int)(0));
_expdateiname = parent._getdateiname();
parent._exdatei = _expdateiname+".adi";
parent._exdatei_gma = _expdateiname+"_GMA.adi";
anywheresoftware.b4a.keywords.Common.LogImpl("886179893","ExpDatei: "+_expdateiname,0);
 if (true) break;

case 17:
this.state = 18;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("886179895",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
parent._varfehler = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 18:
this.state = 19;
this.catchState = 0;
parent._liste_adif_head.Clear();
parent._liste_adif_head.Add((Object)("UDXLog ADIF Export File"));
parent._liste_adif_head.Add((Object)("<adif_ver:5>3.0.4"));
parent._liste_adif_head.Add((Object)("<created_timestamp:"+BA.NumberToString(_timestamp.length())+">"+_timestamp));
parent._liste_adif_head.Add((Object)("<programid:6>UDXLog"));
parent._liste_adif_head.Add((Object)("<programversion:"+BA.NumberToString(parent._main._varversion.length())+">"+parent._main._varversion));
parent._liste_adif_head.Add((Object)("<userdef2:6>MY_WCA"));
parent._liste_adif_head.Add((Object)("<userdef3:7>MY_COTA"));
parent._liste_adif_head.Add((Object)("<userdef4:6>MY_WFF"));
parent._liste_adif_head.Add((Object)("<userdef5:13>MY_LIGHTHOUSE"));
parent._liste_adif_head.Add((Object)("<userdef6:5>MY_LH"));
parent._liste_adif_head.Add((Object)("<userdef7:3>WCA"));
parent._liste_adif_head.Add((Object)("<userdef8:4>COTA"));
parent._liste_adif_head.Add((Object)("<userdef9:3>WFF"));
parent._liste_adif_head.Add((Object)("<userdef10:10>LIGHTHOUSE"));
parent._liste_adif_head.Add((Object)("<userdef11:2>LH"));
parent._liste_adif_head.Add((Object)("<userdef12:7>MY_MOTA"));
parent._liste_adif_head.Add((Object)("<userdef13:4>MOTA"));
parent._liste_eqsl_head.Initialize();
if (true) break;

case 19:
this.state = 22;
step54 = 1;
limit54 = (int) (parent._liste_adif_head.getSize()-1);
_z = (int) (0) ;
this.state = 335;
if (true) break;

case 21:
this.state = 336;
parent._liste_eqsl_head.Add(parent._liste_adif_head.Get(_z));
 if (true) break;

case 22:
this.state = 23;
parent._liste_eqsl_head.Add((Object)("<EOH>"+anywheresoftware.b4a.keywords.Common.CRLF));
anywheresoftware.b4a.keywords.Common.LogImpl("886179929","ADIF Header erstellt",0);
 if (true) break;

case 23:
this.state = 315;
if (_liste_in.getSize()>0) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
anywheresoftware.b4a.keywords.Common.LogImpl("886179934","Verabeite "+BA.NumberToString(_liste_in.getSize())+" Datensätze",0);
if (true) break;

case 26:
this.state = 295;
step61 = 1;
limit61 = (int) (_liste_in.getSize()-1);
_i = (int) (0) ;
this.state = 337;
if (true) break;

case 28:
this.state = 29;
if (true) break;

case 29:
this.state = 294;
this.catchState = 289;
this.state = 31;
if (true) break;

case 31:
this.state = 32;
this.catchState = 289;
_varstr_8 = "";
_varstr_9 = "";
_varstr_10 = "";
_varfoundref_v = (byte)(0);
_varfoundref_z = (byte)(0);
_vargmarefv = "";
_vargmarefz = "";
_varqso.Initialize();
_varqsosigs.Initialize();
_varstr = (String[])(_liste_in.Get(_i));
_vardate = new String[(int) (3)];
java.util.Arrays.fill(_vardate,"");
if (true) break;

case 32:
this.state = 51;
if (_varstr[(int) (1)].length()==8) { 
this.state = 34;
}else {
this.state = 36;
}if (true) break;

case 34:
this.state = 51;
_vardatum = _varstr[(int) (1)];
 if (true) break;

case 36:
this.state = 37;
_vardatumtosplit = _varstr[(int) (1)];
if (true) break;

case 37:
this.state = 50;
step78 = 1;
limit78 = (int) (5);
_z = (int) (1) ;
this.state = 339;
if (true) break;

case 39:
this.state = 40;
if (true) break;

case 40:
this.state = 49;
// the first non-digit character is taken as the date separator
if (anywheresoftware.b4a.keywords.Common.IsNumber(_vardatumtosplit.substring((int) (_z-1),_z))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 42;
}if (true) break;

case 42:
this.state = 43;
_vardatesplit = anywheresoftware.b4a.keywords.Common.Regex.Split("\\"+_vardatumtosplit.substring((int) (_z-1),_z),_varstr[(int) (1)]);
 if (true) break;

case 43:
this.state = 48;
switch (BA.switchObjectToInt(_vardatesplit[(int) (0)].length(),2,4)) {
case 0: {
this.state = 45;
break;
}
case 1: {
this.state = 47;
break;
}
}
if (true) break;

case 45:
this.state = 48;
_vardate[(int) (0)] = _vardatesplit[(int) (0)];
_vardate[(int) (2)] = _vardatesplit[(int) (2)];
 if (true) break;

case 47:
this.state = 48;
_vardate[(int) (0)] = _vardatesplit[(int) (2)];
_vardate[(int) (2)] = _vardatesplit[(int) (0)];
 if (true) break;

case 48:
this.state = 49;
_vardate[(int) (1)] = _vardatesplit[(int) (1)];
// separator found, leave the loop
this.state = 50;
 if (true) break;

case 49:
this.state = 340;
 if (true) break;

case 340:
this.state = 339;
_z = ((int)(0 + _z + step78)) ;
 if (true) break;

case 50:
this.state = 51;
_vardatum = _vardate[(int) (2)]+_vardate[(int) (1)]+_vardate[(int) (0)];
 if (true) break;

case 51:
this.state = 52;
_vartime = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_varstr[(int) (2)]);
_varqso.Append("<qso_date:8>"+_vardatum);
_varqso.Append("<time_on:4>"+_vartime[(int) (0)]+_vartime[(int) (1)]);
_varqso.Append("<call:"+BA.NumberToString(_varstr[(int) (3)].length())+">"+_varstr[(int) (3)]);
if (true) break;

case 52:
this.state = 69;
if (_varstr[(int) (6)].toLowerCase().contains("m")) { 
this.state = 54;
}else {
this.state = 56;
}if (true) break;

case 54:
this.state = 69;
_varqso.Append("<band:"+BA.NumberToString(_varstr[(int) (6)].length())+">"+_varstr[(int) (6)]);
 if (true) break;

case 56:
this.state = 57;
_qrg_adif = "";
if (true) break;

case 57:
this.state = 68;
if (_varstr[(int) (6)].contains(".")) { 
this.state = 59;
}else {
this.state = 67;
}if (true) break;

case 59:
this.state = 60;
_tmp = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",_varstr[(int) (6)]);
 if (true) break;

case 60:
this.state = 65;
if (_tmp[(int) (1)].length()>=2) { 
this.state = 62;
}else {
this.state = 64;
}if (true) break;

case 62:
this.state = 65;
_qrg_adif = _varstr[(int) (6)];
 if (true) break;

case 64:
this.state = 65;
_qrg_adif = BA.NumberToString((double)(Double.parseDouble(_varstr[(int) (6)])/(double)1000));
 if (true) break;

case 65:
this.state = 68;
 if (true) break;

case 67:
this.state = 68;
_qrg_adif = BA.NumberToString((double)(Double.parseDouble(_varstr[(int) (6)])/(double)1000));
 if (true) break;

case 68:
this.state = 69;
_varqso.Append("<freq:"+BA.NumberToString(_qrg_adif.length())+">"+_qrg_adif);
 if (true) break;

case 69:
this.state = 70;
_varqso.Append("<mode:"+BA.NumberToString(_varstr[(int) (7)].length())+">"+_varstr[(int) (7)]);
_varqso.Append("<rst_sent:"+BA.NumberToString(_varstr[(int) (4)].length())+">"+_varstr[(int) (4)]);
_varqso.Append("<rst_rcvd:"+BA.NumberToString(_varstr[(int) (5)].length())+">"+_varstr[(int) (5)]);
if (true) break;

case 70:
this.state = 81;
if (anywheresoftware.b4a.keywords.Common.Not(_varstr[(int) (8)].equals(""))) { 
this.state = 72;
}if (true) break;

case 72:
this.state = 73;
_var_v_bergref = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_varstr[(int) (8)]);
if (true) break;

case 73:
this.state = 80;
step120 = 1;
limit120 = (int) (_var_v_bergref.length-1);
_b = (int) (0) ;
this.state = 341;
if (true) break;

case 75:
this.state = 76;
_tmpref = parent._servicemodul._chk_ref(_var_v_bergref[_b].trim());
 if (true) break;

case 76:
this.state = 79;
if (_tmpref.equals("SOTA") || _tmpref.equals("GMA")) { 
this.state = 78;
}if (true) break;

case 78:
this.state = 79;
_vargmarefv = _var_v_bergref[_b].trim();
_varfoundref_v = (byte)(1);
// first SOTA/GMA reference wins
this.state = 80;
 if (true) break;

case 79:
this.state = 342;
 if (true) break;

case 342:
this.state = 341;
_b = ((int)(0 + _b + step120)) ;
 if (true) break;

case 80:
this.state = 81;
 if (true) break;

case 81:
this.state = 92;
if (anywheresoftware.b4a.keywords.Common.Not(_varstr[(int) (9)].equals(""))) { 
this.state = 83;
}if (true) break;

case 83:
this.state = 84;
_var_z_bergref = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_varstr[(int) (9)]);
if (true) break;

case 84:
this.state = 91;
step131 = 1;
limit131 = (int) (_var_z_bergref.length-1);
_b = (int) (0) ;
this.state = 343;
if (true) break;

case 86:
this.state = 87;
_tmpref = parent._servicemodul._chk_ref(_var_z_bergref[_b].trim());
 if (true) break;

case 87:
this.state = 90;
if (_tmpref.equals("SOTA") || _tmpref.equals("GMA")) { 
this.state = 89;
}if (true) break;

case 89:
this.state = 90;
_vargmarefz = _var_z_bergref[_b].trim();
_varfoundref_z = (byte)(1);
this.state = 91;
 if (true) break;

case 90:
this.state = 344;
 if (true) break;

case 344:
this.state = 343;
_b = ((int)(0 + _b + step131)) ;
 if (true) break;

case 91:
this.state = 92;
 if (true) break;

case 92:
this.state = 93;
_varqso.Append(_varqsosigs.ToString());
if (true) break;

case 93:
this.state = 106;
if (anywheresoftware.b4a.keywords.Common.Not(_varstr[(int) (10)].equals(""))) { 
this.state = 95;
}if (true) break;

case 95:
this.state = 96;
if (true) break;

case 96:
this.state = 105;
// a comment in ADIF form is split into its fields
if (_varstr[(int) (10)].startsWith("<") && _varstr[(int) (10)].contains(">") && _varstr[(int) (10)].contains(":")) { 
this.state = 98;
}else {
this.state = 104;
}if (true) break;

case 98:
this.state = 99;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = parent._servicemodul._trennadif(_varstr[(int) (10)]);
if (true) break;

case 99:
this.state = 102;
group145 = _m.Keys();
index145 = 0;
groupLen145 = group145.getSize();
this.state = 345;
 if (true) break;

case 101:
this.state = 346;
_s = parent._servicemodul._replace_umlaut(BA.ObjectToString(_m.Get((Object)(_k))));
_varqso.Append("<"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_k))+":"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_s.length()))+">"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_s))+"");
 if (true) break;

case 346:
this.state = 345;
index145++;
if (true) break;

case 102:
this.state = 105;
 if (true) break;

case 104:
this.state = 105;
_varstr_10 = parent._servicemodul._replace_umlaut(_varstr[(int) (10)]);
_varqso.Append("<comment:"+BA.NumberToString(_varstr_10.length())+">"+_varstr_10);
 if (true) break;

case 105:
this.state = 106;
 if (true) break;

case 106:
this.state = 107;
_varloctmp = "";
if (true) break;

case 107:
this.state = 114;
if (parent._chk_locator) { 
if (anywheresoftware.b4a.keywords.Common.Not(_varqso.ToString().contains("<gridsquare:")) && _vargmarefz.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 109;
}
}if (true) break;

case 109:
this.state = 110;
 if (true) break;

case 110:
this.state = 113;
if (parent._starter._liste_gma.ContainsKey((Object)(_vargmarefz))) { 
this.state = 112;
}if (true) break;

case 112:
this.state = 113;
_varloctmp = BA.ObjectToString(parent._starter._liste_gma.Get((Object)(_vargmarefz)));
_varqso.Append("<gridsquare:"+BA.NumberToString(_varloctmp.length())+">"+_varloctmp);
if (true) break;

case 113:
this.state = 114;
 if (true) break;

case 114:
this.state = 121;
if (parent._chk_own_locator && _vargmarefv.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 116;
}if (true) break;

case 116:
this.state = 117;
if (true) break;

case 117:
this.state = 120;
if (parent._starter._liste_gma.ContainsKey((Object)(_vargmarefv))) { 
this.state = 119;
}if (true) break;

case 119:
this.state = 120;
_varloctmp = BA.ObjectToString(parent._starter._liste_gma.Get((Object)(_vargmarefv)));
_varqso.Append("<my_gridsquare:"+BA.NumberToString(_varloctmp.length())+">"+_varloctmp);
 if (true) break;

case 120:
this.state = 121;
 if (true) break;

case 121:
this.state = 126;
if (parent._rbtn_port_ja_check && parent._varexpmode.contains("ADIF") && parent._lbl_own_call_value.equals("")==anywheresoftware.b4a.keywords.Common.False && _varstr[(int) (8)].equals("")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 123;
}else {
this.state = 125;
}if (true) break;

case 123:
this.state = 126;
_varqso.Append("<station_callsign:"+BA.NumberToString(parent._lbl_own_call_value.length()+2)+">"+parent._lbl_own_call_value+"/p");
 if (true) break;

case 125:
this.state = 126;
_varqso.Append("<station_callsign:"+BA.NumberToString(parent._lbl_own_call_value.length())+">"+parent._lbl_own_call_value);
 if (true) break;

case 126:
this.state = 149;
if (_varstr.length>13) { 
this.state = 128;
}if (true) break;

case 128:
this.state = 129;
if (true) break;

case 129:
this.state = 142;
step173 = 1;
limit173 = (int) (_varstr.length-1);
_x = (int) (11) ;
this.state = 347;
if (true) break;

case 131:
this.state = 132;
if (true) break;

case 132:
this.state = 141;
this.catchState = 140;
this.state = 134;
if (true) break;

case 134:
this.state = 135;
this.catchState = 140;
if (true) break;

case 135:
this.state = 138;
// empty, "null" and missing values become empty strings
if (_varstr[_x].length()==0 || _varstr[_x].toLowerCase().equals("null") || _varstr[_x]==null) { 
this.state = 137;
}if (true) break;

case 137:
this.state = 138;
_varstr[_x] = "";
 if (true) break;

case 138:
this.state = 141;
 if (true) break;

case 140:
this.state = 141;
this.catchState = 289;
_varstr[_x] = "";
 if (true) break;

case 141:
this.state = 348;
this.catchState = 289;
 if (true) break;

case 348:
this.state = 347;
_x = ((int)(0 + _x + step173)) ;
 if (true) break;

case 142:
this.state = 145;
if (anywheresoftware.b4a.keywords.Common.Not(_varstr[(int) (13)].equals(""))) { 
this.state = 144;
}if (true) break;

case 144:
this.state = 145;
_varqso.Append("<QSL_SENT:1>Y");
_varqso.Append("<QSLSDATE:"+BA.NumberToString(_varstr[(int) (13)].length())+">"+_varstr[(int) (13)]);
 if (true) break;

case 145:
this.state = 148;
if (anywheresoftware.b4a.keywords.Common.Not(_varstr[(int) (14)].equals(""))) { 
this.state = 147;
}if (true) break;

case 147:
this.state = 148;
_varqso.Append("<QSL_RCVD:1>Y");
_varqso.Append("<QSLRDATE:"+BA.NumberToString(_varstr[(int) (14)].length())+">"+_varstr[(int) (14)]);
 if (true) break;

case 148:
this.state = 149;
 if (true) break;

case 149:
this.state = 150;
_mapvom = new anywheresoftware.b4a.objects.collections.Map();
_mapzum = new anywheresoftware.b4a.objects.collections.Map();
_mapvom.Initialize();
_mapzum.Initialize();
if (true) break;

case 150:
this.state = 172;
if (anywheresoftware.b4a.keywords.Common.Not(_varstr[(int) (8)].equals(""))) { 
this.state = 152;
}if (true) break;

case 152:
this.state = 153;
_varstr_8 = parent._servicemodul._replace_umlaut(_varstr[(int) (8)]);
if (true) break;

case 153:
this.state = 171;
if (parent._spn_adif_exp_value.equals("MY_CITY")) { 
this.state = 155;
}else {
this.state = 170;
}if (true) break;

case 155:
this.state = 156;
_varqso.Append("<my_city:"+BA.NumberToString(_varstr_8.length())+">"+_varstr_8);
_var_v_bergref = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_varstr_8);
if (true) break;

case 156:
this.state = 163;
step199 = 1;
limit199 = (int) (_var_v_bergref.length-1);
_b = (int) (0) ;
this.state = 349;
if (true) break;

case 158:
this.state = 159;
_tmpref = parent._servicemodul._chk_ref(_var_v_bergref[_b].trim());
anywheresoftware.b4a.keywords.Common.LogImpl("886180128","VRef "+_var_v_bergref[_b].trim()+", "+_tmpref,0);
 if (true) break;

case 159:
this.state = 162;
if (_tmpref.equals("SOTA") || _tmpref.equals("GMA")) { 
this.state = 161;
}if (true) break;

case 161:
this.state = 162;
_vargmarefv = _var_v_bergref[_b].trim();
_varfoundref_v = (byte)(1);
 if (true) break;

case 162:
this.state = 350;
 if (true) break;

case 350:
this.state = 349;
_b = ((int)(0 + _b + step199)) ;
 if (true) break;

case 163:
this.state = 168;
if (parent._varexpmode.equals("ADIF_GMA")) { 
this.state = 165;
}if (true) break;

case 165:
this.state = 168;
_mapvom = parent._ref2map(_varstr_8,"my_");
 if (true) break;

case 168:
this.state = 171;
 if (true) break;

case 170:
this.state = 171;
_mapvom = parent._ref2map(_varstr_8,"my_");
 if (true) break;

case 171:
this.state = 172;
 if (true) break;

case 172:
this.state = 175;
if (anywheresoftware.b4a.keywords.Common.Not(_varstr[(int) (9)].equals(""))) { 
this.state = 174;
}if (true) break;

case 174:
this.state = 175;
_varstr_9 = parent._servicemodul._replace_umlaut(_varstr[(int) (9)]);
_varqso.Append("<qth:"+BA.NumberToString(_varstr_9.length())+">"+_varstr_9);
_mapzum = parent._ref2map(_varstr_9,"");
 if (true) break;

case 175:
this.state = 176;
_tmpliste = new anywheresoftware.b4a.objects.collections.List();
_tmpliste.Initialize();
if (true) break;

case 176:
this.state = 282;
// at most one reference on each side: one record, otherwise one record per reference combination
if (_mapvom.getSize()<2 && _mapzum.getSize()<2) { 
this.state = 178;
}else {
this.state = 211;
}if (true) break;

case 178:
this.state = 179;
if (true) break;

case 179:
this.state = 192;
if (_mapvom.getSize()>0) { 
this.state = 181;
}if (true) break;

case 181:
this.state = 182;
_varqso.Append(BA.ObjectToString(_mapvom.GetKeyAt((int) (0))));
if (true) break;

case 182:
this.state = 191;
if (_mapvom.GetValueAt((int) (0)).equals((Object)("my_WFF"))) { 
this.state = 184;
}if (true) break;

case 184:
this.state = 185;
_tmpstring = anywheresoftware.b4a.keywords.Common.Regex.Split(">",BA.ObjectToString(_mapvom.GetKeyAt((int) (0))));
if (true) break;

case 185:
this.state = 190;
if (_tmpstring.length>0) { 
this.state = 187;
}if (true) break;

case 187:
this.state = 190;
_varqso.Append("<my_sig:4>wwff"+"<my_sig_info:"+BA.NumberToString(_tmpstring[(int) (1)].length())+">"+_tmpstring[(int) (1)]);
 if (true) break;

case 190:
this.state = 191;
 if (true) break;

case 191:
this.state = 192;
 if (true) break;

case 192:
this.state = 205;
if (_mapzum.getSize()>0) { 
this.state = 194;
}if (true) break;

case 194:
this.state = 195;
_varqso.Append(BA.ObjectToString(_mapzum.GetKeyAt((int) (0))));
if (true) break;

case 195:
this.state = 204;
if (_mapzum.GetValueAt((int) (0)).equals((Object)("WFF"))) { 
this.state = 197;
}if (true) break;

case 197:
this.state = 198;
_tmpstring = anywheresoftware.b4a.keywords.Common.Regex.Split(">",BA.ObjectToString(_mapzum.GetKeyAt((int) (0))));
if (true) break;

case 198:
this.state = 203;
if (_tmpstring.length>0) { 
this.state = 200;
}if (true) break;

case 200:
this.state = 203;
_varqso.Append("<sig:4>wwff"+"<sig_info:"+BA.NumberToString(_tmpstring[(int) (1)].length())+">"+_tmpstring[(int) (1)]);
 if (true) break;

case 203:
this.state = 204;
 if (true) break;

case 204:
this.state = 205;
 if (true) break;

case 205:
this.state = 206;
_varqso.Append("<eor>");
if (true) break;

case 206:
this.state = 209;
if (parent._addtolist_jn(_varfoundref_v,_varfoundref_z)) { 
this.state = 208;
}if (true) break;

case 208:
this.state = 209;
_liste_out.Add((Object)(_varqso.ToString()));
parent._liste_out_id.Add((Object)(_varstr[(int) (0)]));
_varcountexp = (int) (_varcountexp+1);
 if (true) break;

case 209:
this.state = 282;
 if (true) break;

case 211:
this.state = 212;
_maptransvervom = new anywheresoftware.b4a.objects.collections.Map();
_maptmpvom = new anywheresoftware.b4a.objects.collections.Map();
_maptransverzum = new anywheresoftware.b4a.objects.collections.Map();
_maptmpzum = new anywheresoftware.b4a.objects.collections.Map();
_tmpsb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_expvom = (byte)(0);
_expzum = (byte)(0);
if (true) break;

case 212:
this.state = 281;
if (_mapvom.getSize()>0 || _mapzum.getSize()>0) {
this.state = 214;
}if (true) break;

case 214:
this.state = 215;
_tmpsb.Initialize();
_tmpsb.Append(_varqso.ToString());
_maptransvervom.Initialize();
_maptmpvom.Initialize();
if (true) break;

case 215:
this.state = 246;
if (_mapvom.getSize()>0) { 
this.state = 217;
}if (true) break;

case 217:
this.state = 218;
_expvom = (byte)(1);
if (true) break;

case 218:
this.state = 237;
step252 = 1;
limit252 = (int) (_mapvom.getSize()-1);
_t = (int) (0) ;
this.state = 351;
if (true) break;

case 220:
this.state = 221;
if (true) break;

case 221:
this.state = 236;
// one reference per type goes into this record, the rest is kept for the next one
if (anywheresoftware.b4a.keywords.Common.Not(_maptmpvom.ContainsKey(_mapvom.GetValueAt(_t)))) { 
this.state = 223;
}else {
this.state = 235;
}if (true) break;

case 223:
this.state = 224;
_tmpsb.Append(BA.ObjectToString(_mapvom.GetKeyAt(_t)));
_maptmpvom.Put(_mapvom.GetValueAt(_t),(Object)("-"));
if (true) break;

case 224:
this.state = 233;
if (_mapvom.GetValueAt(_t).equals((Object)("my_WFF"))) { 
this.state = 226;
}if (true) break;

case 226:
this.state = 227;
_tmpstring = anywheresoftware.b4a.keywords.Common.Regex.Split(">",BA.ObjectToString(_mapvom.GetKeyAt(_t)));
if (true) break;

case 227:
this.state = 232;
if (_tmpstring.length>0) { 
this.state = 229;
}if (true) break;

case 229:
this.state = 232;
_varqso.Append("<my_sig:4>wwff"+"<my_sig_info:"+BA.NumberToString(_tmpstring[(int) (1)].length())+">"+_tmpstring[(int) (1)]);
 if (true) break;

case 232:
this.state = 233;
 if (true) break;

case 233:
this.state = 236;
 if (true) break;

case 235:
this.state = 236;
_maptransvervom.Put(_mapvom.GetKeyAt(_t),_mapvom.GetValueAt(_t));
 if (true) break;

case 236:
this.state = 352;
 if (true) break;

case 352:
this.state = 351;
_t = ((int)(0 + _t + step252)) ;
 if (true) break;

case 237:
this.state = 238;
_mapvom.Clear();
_maptmpvom.Clear();
if (true) break;

case 238:
this.state = 245;
if (_maptransvervom.getSize()>0) { 
this.state = 240;
}if (true) break;

case 240:
this.state = 241;
if (true) break;

case 241:
this.state = 244;
step267 = 1;
limit267 = (int) (_maptransvervom.getSize()-1);
_t = (int) (0) ;
this.state = 353;
if (true) break;

case 243:
this.state = 354;
_mapvom.Put(_maptransvervom.GetKeyAt(_t),_maptransvervom.GetValueAt(_t));
 if (true) break;

case 354:
this.state = 353;
_t = ((int)(0 + _t + step267)) ;
 if (true) break;

case 244:
this.state = 245;
 if (true) break;

case 245:
this.state = 246;
_maptransvervom.Clear();
 if (true) break;

case 246:
this.state = 277;
if (_mapzum.getSize()>0) { 
this.state = 248;
}if (true) break;

case 248:
this.state = 249;
_expzum = (byte)(1);
_maptransverzum.Initialize();
_maptmpzum.Initialize();
if (true) break;

case 249:
this.state = 268;
step277 = 1;
limit277 = (int) (_mapzum.getSize()-1);
_t = (int) (0) ;
this.state = 355;
if (true) break;

case 251:
this.state = 252;
if (true) break;

case 252:
this.state = 267;
if (anywheresoftware.b4a.keywords.Common.Not(_maptmpzum.ContainsKey(_mapzum.GetValueAt(_t)))) { 
this.state = 254;
}else {
this.state = 266;
}if (true) break;

case 254:
this.state = 255;
_tmpsb.Append(BA.ObjectToString(_mapzum.GetKeyAt(_t)));
_maptmpzum.Put(_mapzum.GetValueAt(_t),(Object)("-"));
if (true) break;

case 255:
this.state = 264;
if (_mapzum.GetValueAt(_t).equals((Object)("WFF"))) { 
this.state = 257;
}if (true) break;

case 257:
this.state = 258;
_tmpstring = anywheresoftware.b4a.keywords.Common.Regex.Split(">",BA.ObjectToString(_mapzum.GetKeyAt(_t)));
if (true) break;

case 258:
this.state = 263;
if (_tmpstring.length>0) { 
this.state = 260;
}if (true) break;

case 260:
this.state = 263;
_varqso.Append("<sig:4>wwff"+"<sig_info:"+BA.NumberToString(_tmpstring[(int) (1)].length())+">"+_tmpstring[(int) (1)]);
 if (true) break;

case 263:
this.state = 264;
 if (true) break;

case 264:
this.state = 267;
 if (true) break;

case 266:
this.state = 267;
_maptransverzum.Put(_mapzum.GetKeyAt(_t),_mapzum.GetValueAt(_t));
 if (true) break;

case 267:
this.state = 356;
 if (true) break;

case 356:
this.state = 355;
_t = ((int)(0 + _t + step277)) ;
 if (true) break;

case 268:
this.state = 269;
_mapzum.Clear();
_maptmpzum.Clear();
if (true) break;

case 269:
this.state = 276;
if (_maptransverzum.getSize()>0) { 
this.state = 271;
}if (true) break;

case 271:
this.state = 272;
if (true) break;

case 272:
this.state = 275;
step292 = 1;
limit292 = (int) (_maptransverzum.getSize()-1);
_t = (int) (0) ;
this.state = 357;
if (true) break;

case 274:
this.state = 358;
_mapzum.Put(_maptransverzum.GetKeyAt(_t),_maptransverzum.GetValueAt(_t));
 if (true) break;

case 358:
this.state = 357;
_t = ((int)(0 + _t + step292)) ;
 if (true) break;

case 275:
this.state = 276;
 if (true) break;

case 276:
this.state = 277;
_maptransverzum.Clear();
 if (true) break;

case 277:
this.state = 280;
if (parent._addtolist_jn(_expvom,_expzum)) { 
this.state = 279;
}if (true) break;

case 279:
this.state = 280;
_liste_out.Add((Object)(_tmpsb.ToString()+"<eor>"));
parent._liste_out_id.Add((Object)(_varstr[(int) (0)]));
_varcountexp = (int) (_varcountexp+1);
 if (true) break;

case 280:
this.state = 212;
if (true) break;

case 281:
this.state = 282;
 if (true) break;

case 282:
this.state = 287;
if (anywheresoftware.b4a.keywords.Common.Not(_varstr[(int) (8)].equals(""))) { 
this.state = 284;
}else {
this.state = 286;
}if (true) break;

case 284:
this.state = 287;
parent._liste_eqsl_port.Add((Object)(_varqso.ToString()));
 if (true) break;

case 286:
this.state = 287;
parent._liste_eqsl_home.Add((Object)(_varqso.ToString()));
 if (true) break;

case 287:
this.state = 294;
 if (true) break;

case 289:
this.state = 290;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("886180276","ADIF_Export_Service, Catch",0);
anywheresoftware.b4a.keywords.Common.LogImpl("886180277",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
parent._varfehler = anywheresoftware.b4a.keywords.Common.True;
parent._err_pos = (byte)(2);
_varqso_exp = BA.ObjectToString(_varqso);
_varqso_exp = _varqso_exp.toLowerCase();
_varerrstr = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_varerrstr.Initialize();
if (true) break;

case 290:
this.state = 293;
step319 = 1;
limit319 = (int) (_varstr.length-1);
_z = (int) (0) ;
this.state = 359;
if (true) break;

case 292:
this.state = 360;
_varerrstr.Append(_varstr[_z]+",");
 if (true) break;

case 360:
this.state = 359;
_z = ((int)(0 + _z + step319)) ;
 if (true) break;

case 293:
this.state = 294;
_liste_err.Add((Object)(_varerrstr.ToString()+" == "+_varqso_exp));
 if (true) break;

case 294:
this.state = 338;
this.catchState = 0;
 if (true) break;

case 295:
this.state = 314;
this.catchState = 313;
this.state = 297;
if (true) break;

case 297:
this.state = 298;
this.catchState = 313;
if (true) break;

case 298:
this.state = 303;
if (_liste_err.getSize()>0) { 
this.state = 300;
}if (true) break;

case 300:
this.state = 303;
anywheresoftware.b4a.keywords.Common.File.WriteList(parent._lbl_export_phat.getText(),"UDXLog_Export_Err.txt",_liste_err);
 if (true) break;

case 303:
this.state = 304;
if (true) break;

case 304:
this.state = 311;
if (_varcountexp>0) { 
this.state = 306;
}if (true) break;

case 306:
this.state = 307;
anywheresoftware.b4a.keywords.Common.LogImpl("886180299","Schreibe das \"Normale\" ADIF File: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._exdatei))+" nach "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._lbl_export_phat.getText()))+"",0);
parent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(parent._lbl_export_phat.getText(),parent._exdatei,anywheresoftware.b4a.keywords.Common.True).getObject()));
parent._writer.WriteList(parent._liste_adif_head);
parent._writer.WriteLine("<EOH>");
parent._writer.WriteList(_liste_out);
parent._writer.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("886180306","Fertig mit Schreiben",0);
 if (true) break;

case 307:
this.state = 310;
if (parent._varexpmode.equals("ADIF_GMA") && parent._gma_up_user.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 309;
}if (true) break;

case 309:
this.state = 310;
// the GMA file carries the upload credentials in its header and goes to the temp folder
anywheresoftware.b4a.keywords.Common.LogImpl("886180310","Schreibe das \"GMA\" ADIF File: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._exdatei_gma))+" nach "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._lbl_export_phat.getText()))+"",0);
parent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirTemp(),parent._exdatei_gma,anywheresoftware.b4a.keywords.Common.True).getObject()));
parent._liste_adif_head.Add((Object)("<GMA_USER:"+BA.NumberToString(parent._gma_up_user.length())+">"+parent._gma_up_user));
parent._liste_adif_head.Add((Object)("<GMA_PSWD:"+BA.NumberToString(parent._gma_up_pw.length())+">"+parent._gma_up_pw));
parent._liste_adif_head.Add((Object)("<EOH>"+anywheresoftware.b4a.keywords.Common.CRLF));
parent._writer.WriteList(parent._liste_adif_head);
parent._writer.WriteList(_liste_out);
parent._writer.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("886180320","Fertig GMA Schreiben",0);
 if (true) break;

case 310:
this.state = 311;
 if (true) break;

case 311:
this.state = 314;
parent._finish_count = _varcountexp;
 if (true) break;

case 313:
this.state = 314;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("886180326",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
parent._starter._toast._show(parent._main._loc._localize("txt_err_3"));
 if (true) break;

case 314:
this.state = 315;
this.catchState = 0;
 if (true) break;

case 315:
this.state = 334;
if (parent._varexpmode.equals("ADIF_GMA")) { 
this.state = 317;
}if (true) break;

case 317:
this.state = 318;
if (true) break;

case 318:
this.state = 333;
this.catchState = 332;
this.state = 320;
if (true) break;

case 320:
this.state = 321;
this.catchState = 332;
parent._dbutils._addcolumnstotable(parent._sql_exp,"log",anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("GMA_Upload"),(Object)("TEXT"),(Object)("QSL_SND"),(Object)("TEXT"),(Object)("QSL_SND_Date"),(Object)("TEXT"),(Object)("QSL_RCV"),(Object)("TEXT")}));
_sbq = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sbq.Initialize();
if (true) break;

case 321:
this.state = 330;
step358 = 1;
limit358 = (int) (parent._liste_out_id.getSize()-1);
_c = (int) (0) ;
this.state = 361;
if (true) break;

case 323:
this.state = 324;
if (true) break;

case 324:
this.state = 329;
if (_c>0) { 
this.state = 326;
}if (true) break;

case 326:
this.state = 329;
_sbq.Append(",");
 if (true) break;

case 329:
this.state = 362;
_sbq.Append(BA.ObjectToString(parent._liste_out_id.Get(_c)));
 if (true) break;

case 362:
this.state = 361;
_c = ((int)(0 + _c + step358)) ;
 if (true) break;

case 330:
this.state = 333;
anywheresoftware.b4a.keywords.Common.LogImpl("886180347","UPDATE log SET GMA_Upload = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_timestamp))+"' WHERE ID IN ("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_sbq.ToString()))+")",0);
parent._sql_exp.ExecNonQuery("UPDATE log SET GMA_Upload = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_timestamp))+"' WHERE ID IN ("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_sbq.ToString()))+")");
 if (true) break;

case 332:
this.state = 333;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("886180351","Fehler beim Schreiben GMA Send",0);
anywheresoftware.b4a.keywords.Common.LogImpl("886180352",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 333:
this.state = 334;
this.catchState = 0;
 if (true) break;

case 334:
this.state = -1;
parent._mapu.Put((Object)("ADIF_Header"),(Object)(parent._liste_eqsl_head.getObject()));
parent._mapu.Put((Object)("Liste_Home"),(Object)(parent._liste_eqsl_home.getObject()));
parent._mapu.Put((Object)("Liste_Port"),(Object)(parent._liste_eqsl_port.getObject()));
parent._finish_count = _liste_out.getSize();
parent._finish_err_count = _liste_err.getSize();
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (100));
this.state = 363;
return;

case 335:
this.state = 22;
if (step54 > 0 && _z <= limit54 || step54 < 0 && _z >= limit54) {
this.state = 21;
}if (true) break;

case 336:
this.state = 335;
_z = ((int)(0 + _z + step54)) ;
 if (true) break;

case 337:
this.state = 295;
if (step61 > 0 && _i <= limit61 || step61 < 0 && _i >= limit61) {
this.state = 28;
}if (true) break;

case 338:
this.state = 337;
_i = ((int)(0 + _i + step61)) ;
 if (true) break;

case 339:
this.state = 50;
if (step78 > 0 && _z <= limit78 || step78 < 0 && _z >= limit78) {
this.state = 39;
}if (true) break;

case 341:
this.state = 80;
if (step120 > 0 && _b <= limit120 || step120 < 0 && _b >= limit120) {
this.state = 75;
}if (true) break;

case 343:
this.state = 91;
if (step131 > 0 && _b <= limit131 || step131 < 0 && _b >= limit131) {
this.state = 86;
}if (true) break;

case 345:
this.state = 102;
if (index145 < groupLen145) {
this.state = 101;
_k = BA.ObjectToString(group145.Get(index145));}
if (true) break;

case 347:
this.state = 142;
if (step173 > 0 && _x <= limit173 || step173 < 0 && _x >= limit173) {
this.state = 131;
}if (true) break;

case 349:
this.state = 163;
if (step199 > 0 && _b <= limit199 || step199 < 0 && _b >= limit199) {
this.state = 158;
}if (true) break;

case 351:
this.state = 237;
if (step252 > 0 && _t <= limit252 || step252 < 0 && _t >= limit252) {
this.state = 220;
}if (true) break;

case 353:
this.state = 244;
if (step267 > 0 && _t <= limit267 || step267 < 0 && _t >= limit267) {
this.state = 243;
}if (true) break;

case 355:
this.state = 268;
if (step277 > 0 && _t <= limit277 || step277 < 0 && _t >= limit277) {
this.state = 251;
}if (true) break;

case 357:
this.state = 275;
if (step292 > 0 && _t <= limit292 || step292 < 0 && _t >= limit292) {
this.state = 274;
}if (true) break;

case 359:
this.state = 293;
if (step319 > 0 && _z <= limit319 || step319 < 0 && _z >= limit319) {
this.state = 292;
}if (true) break;

case 361:
this.state = 330;
if (step358 > 0 && _c <= limit358 || step358 < 0 && _c >= limit358) {
this.state = 323;
}if (true) break;

case 363:
this.state = -1;
parent._sql_exp.Close();
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,parent,"Export_Fertig");
if (true) break;
}
}
}
catch (Exception e) {
if (this.catchState == 0) {
throw e;
}
this.state = this.catchState;
ba.setLastException(e);
}
}
}
}

}
