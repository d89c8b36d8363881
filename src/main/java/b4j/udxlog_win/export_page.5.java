package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import java.util.Arrays;

public class export_page extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public JFX _fx = null;
public SQL _sql_exp = null;
public File.TextWriterWrapper _writer = null;
public byte _err_pos = 0;
public boolean _varfehler = false;
public int _finish_count = 0;
public int _finish_err_count = 0;
public String _exdatei = "";
public String _varsort = "";
public String _lbl_own_call_value = "";
public LabelWrapper _lbl_export_phat = null;
public boolean _chk_usefilter_checked = false;
public TextInputControlWrapper.TextFieldWrapper _cd_cbr_contestname = null;
public TextInputControlWrapper.TextFieldWrapper _cd_cbr_owncall = null;
public TextInputControlWrapper.TextFieldWrapper _cd_cbr_ownname = null;
public TextInputControlWrapper.TextFieldWrapper _cd_cbr_adress_1 = null;
public TextInputControlWrapper.TextFieldWrapper _cd_cbr_plz = null;
public TextInputControlWrapper.TextFieldWrapper _cd_cbr_city = null;
public TextInputControlWrapper.TextFieldWrapper _cd_cbr_club = null;
public ComboBoxWrapper _cd_cbr_band = null;
public ComboBoxWrapper _cd_cbr_power = null;
public ComboBoxWrapper _cd_cbr_op_mode = null;
public TextInputControlWrapper.TextFieldWrapper _cd_cbr_ownlocator = null;
public ComboBoxWrapper _cd_cbr_mode = null;
public ComboBoxWrapper _cd_cbr_assyst = null;
public main _main = null;
public servicemodul _servicemodul = null;
public starter _starter = null;
public dbutils _dbutils = null;
public static class ResumableSub_CBR_Export_Service extends BA.ResumableSub {
public ResumableSub_CBR_Export_Service(export_page parent) {
this.parent = parent;
}
export_page parent;
List _liste_in = null;
StringBuilderWrapper _query_export = null;
StringBuilderWrapper _vartowrite = null;
b4xdialog _cld = null;
B4XViewWrapper _p = null;
boolean _fehlt = false;
Common.ResumableSubWrapper _rs = null;
int _ret = 0;
byte _cb_max_call = (byte)0;
byte _cb_max_recive = (byte)0;
byte _cb_max_sende = (byte)0;
List _listetowrite = null;
int _i = 0;
String[] _varstr = null;
String _vardate = "";
String[] _vartime = null;
byte _modebyte = (byte)0;
String[] _tmprst = null;
String _tmpcall = "";
int step55;
int limit55;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("886376449","CBR_Export_Service",0);
_liste_in = new List();
_query_export = new StringBuilderWrapper();
_vartowrite = new StringBuilderWrapper();
_cld = new b4xdialog();
_cld._initialize(ba,parent._root);
_p = new B4XViewWrapper();
_p = parent._xui.CreatePanel(ba,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),Common.DipToCurrent((int) (600)),Common.DipToCurrent((int) (550)));
_p.LoadLayout("ContestData_CBR",ba);
// light gray
_p.setColor(0xFFCCCCCC);
if (true) break;

case 1:
this.state = 6;
if ((main._setuppage._lbl_own_call.getText()).equals("") == false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._cd_cbr_owncall.setText(main._setuppage._lbl_own_call.getText());
 if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
if ((main._setuppage._box_setup3_ownloc.getText()).equals("") == false) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
parent._cd_cbr_ownlocator.setText(main._setuppage._box_setup3_ownloc.getText());
 if (true) break;

case 12:
this.state = 13;
parent._cd_cbr_op_mode.getItems().AddAll(Common.ArrayToList(new String[]{"SINGLE-OP","MULTI-OP","CHECKLOG"}));
parent._cd_cbr_power.getItems().AddAll(Common.ArrayToList(new String[]{"HIGH","LOW","QRP"}));
parent._cd_cbr_band.getItems().AddAll(Common.ArrayToList(new String[]{"ALL","160M","80M","40M","20M","15M","10M","6M","4M","2M","222","432","902","1.2G","2.3G","3.4G","5.7G","10G","24G","47G","75G","122G","134G","241G"}));
parent._cd_cbr_mode.getItems().AddAll(Common.ArrayToList(new String[]{"CW","DIGI","FM","RTTY","SSB","MIXED"}));
parent._cd_cbr_assyst.getItems().AddAll(Common.ArrayToList(new String[]{"ASSISTED","NON-ASSISTED"}));
// Defaults are SINGLE-OP, LOW, ALL, MIXED and NON-ASSISTED. The header lines read the selected
// index again, so these indexes must stay within the item lists above.
parent._cd_cbr_op_mode.setSelectedIndex((int) (0));
parent._cd_cbr_power.setSelectedIndex((int) (1));
parent._cd_cbr_band.setSelectedIndex((int) (0));
parent._cd_cbr_mode.setSelectedIndex((int) (5));
parent._cd_cbr_assyst.setSelectedIndex((int) (1));
_fehlt = true;
 if (true) break;

case 13:
// repeat the dialog while entries are missing
this.state = 40;
// The dialog is shown again as long as an entry is missing. A cancel leaves the loop with _ret =
// -3, so nothing is exported and only _export_fertig runs.
if (_fehlt) {
this.state = 15;
}
if (true) break;

case 15:
this.state = 16;
_rs = new Common.ResumableSubWrapper();
_rs = _cld._showcustom(_p,main._loc._localize("txt_start"),"","Cancel");
Common.WaitFor("complete", ba, this, _rs);
this.state = 88;
return;
case 88:
this.state = 16;
// result[0] is the dialog result code: -1 confirmed, -3 cancelled.
_ret = (Integer) result[0];
if (true) break;

case 16:
this.state = 21;
// -3: dialog cancelled
if (_ret == -3) { 
this.state = 18;
}
if (true) break;

case 18:
this.state = 40;
if (true) break;

case 21:
this.state = 22;
_fehlt = false;
if (true) break;

case 22:
this.state = 27;
// A callsign needs at least 3 characters and a locator at least 6, otherwise the dialog is
// repeated after the message.
if (parent._cd_cbr_owncall.getText().length()<3) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 27;
_fehlt = true;
 if (true) break;

case 27:
this.state = 28;
if (true) break;

case 28:
this.state = 33;
if (parent._cd_cbr_ownlocator.getText().length()<6) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 33;
_fehlt = true;
 if (true) break;

case 33:
this.state = 34;
if (true) break;

case 34:
this.state = 39;
if (_fehlt) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 39;
parent._xui.MsgboxAsync(ba,"Eintragungen (Call, Locator....) fehlen","Fehlt");
 if (true) break;

case 39:
this.state = 13;
 if (true) break;

case 40:
this.state = 87;
// -1: dialog confirmed
if (_ret == -1) { 
this.state = 42;
}if (true) break;

case 42:
this.state = 43;
_query_export.Initialize();
_query_export.Append("SELECT * FROM log");
 if (true) break;

case 43:
this.state = 48;
// The filter is appended as raw SQL and only when it is longer than one character and the filter
// box is checked.
if (starter._varfilter.length()>1 && parent._chk_usefilter_checked) { 
this.state = 45;
}if (true) break;

case 45:
this.state = 48;
_query_export.Append(" WHERE "+starter._varfilter+" COLLATE NOCASE");
 if (true) break;

case 48:
this.state = 49;
if (true) break;

case 49:
this.state = 52;
if (parent._varsort.length()>1) { 
this.state = 51;
}if (true) break;

case 51:
this.state = 52;
_query_export.Append(" ORDER BY "+parent._varsort);
 if (true) break;

case 52:
this.state = 53;
Common.LogImpl("886376505","Query: "+_query_export.ToString(),0);
if (true) break;

case 53:
//try
this.state = 86;
this.catchState = 85;
this.state = 55;
if (true) break;

case 55:
this.state = 56;
this.catchState = 85;
// The three widths are derived from the whole log table, so they hold for every row. The callsign
// width is the longest callsign plus 1, leaving at least one trailing space. The exchange widths
// are the longest value minus 2, the part left after the two-character prefix: a longest Send of 8
// gives 6. An empty table makes max() return no number, so parsing throws and state 85 sets
// _varfehler.
_cb_max_call = (byte) (int) (Double.parseDouble(parent._sql_exp.ExecQuerySingleResult("SELECT max(length(Call)) FROM log"))+1.0);
_cb_max_recive = (byte) (int) (Double.parseDouble(parent._sql_exp.ExecQuerySingleResult("SELECT max(length(Recive)) FROM log"))-2.0);
_cb_max_sende = (byte) (int) (Double.parseDouble(parent._sql_exp.ExecQuerySingleResult("SELECT max(length(Send)) FROM log"))-2.0);
// _err_pos records how far the export got: 1 after the widths, 2 after the rows were read.
parent._err_pos = (byte) (1);
_liste_in.Initialize();
_liste_in = dbutils._executememorytable(parent._sql_exp,_query_export.ToString(),(String[])(Common.Null),(int) (0));
Common.LogImpl("886376517","CL_1: "+BA.NumberToString(_liste_in.getSize()),0);
parent._exdatei = parent._getdateiname()+".CBR";
parent._err_pos = (byte) (2);
_vartowrite.Initialize();
if (true) break;

case 56:
this.state = 83;
// With no rows no file is written, but the database is still closed at state 83.
if (_liste_in.getSize()>0) { 
this.state = 58;
}if (true) break;

case 58:
this.state = 59;
_listetowrite = new List();
_listetowrite.Initialize();
if (true) break;

case 59:
//for
this.state = 82;
step55 = 1;
limit55 = (int) (_liste_in.getSize()-1);
_i = (int) (0) ;
this.state = 89;
if (true) break;

case 61:
this.state = 62;
// Row columns used: 1 date, 2 time, 3 callsign, 4 sent exchange, 5 received exchange, 6 frequency,
// 7 mode.
_varstr = (String[])(_liste_in.Get(_i));
_vartowrite.Initialize();
_vartowrite.Append("QSO: ");
_vartowrite.Append(servicemodul._qrg_cbr(_varstr[(int) (6)])).Append(" ");
// Modes missing from _mode_cbr are written as two spaces.
_vartowrite.Append(BA.ObjectToString(starter._mode_cbr.GetDefault((Object)(_varstr[(int) (7)]),(Object)("  ")))+" ");
// Column 1 must hold at least 6 characters in year-month-day order: "12345678" becomes
// "1234-56-78".
_vardate = ""+Common.SmartStringFormatter("",_varstr[(int) (1)].substring((int) (0),(int) (4)))+"-"+Common.SmartStringFormatter("",_varstr[(int) (1)].substring((int) (4),(int) (6)))+"-"+Common.SmartStringFormatter("",_varstr[(int) (1)].substring((int) (6)))+"";
_vartowrite.Append(_vardate+" ");
// Column 2 needs at least one colon. Hours and minutes are joined, so "07:45" is written as
// "0745".
_vartime = Regex.Split(":",_varstr[(int) (2)]);
_vartowrite.Append(_vartime[(int) (0)]+_vartime[(int) (1)]+" ");
_vartowrite.Append(parent._lbl_own_call_value+" ");
// Mode names are looked up in upper case. An unlisted mode yields 0, which skips the split below,
// so _tmprst is not rebuilt for this row.
_modebyte = (byte) (int) (BA.ObjectToNumber(starter._mode_map.GetDefault((Object)(_varstr[(int) (7)].toUpperCase()),(Object)(0))));
if (true) break;

case 62:
this.state = 71;
if (_modebyte>0) { 
this.state = 64;
}if (true) break;

case 64:
this.state = 65;
_tmprst = new String[(int) (3)];
Arrays.fill(_tmprst,"");
if (true) break;

case 65:
//select
this.state = 70;
switch (BA.switchObjectToInt(_modebyte,(byte) (1),(byte) (2))) {
case 0: {
this.state = 67;
break;
}
case 1: {
this.state = 69;
break;
}
}
if (true) break;

case 67:
this.state = 70;
// first two characters fixed, the rest left-aligned and padded
_tmprst[0] = _varstr[(int) (4)].substring((int) (0),(int) (2))+"  ";
_tmprst[1] = _varstr[(int) (4)].substring((int) (2))+"            ";
 if (true) break;

case 69:
this.state = 70;
// first three characters fixed, the rest left-aligned and padded
_tmprst[0] = _varstr[(int) (4)].substring((int) (0),(int) (3))+"  ";
_tmprst[1] = _varstr[(int) (4)].substring((int) (3))+"            ";
 if (true) break;

case 70:
this.state = 71;
 if (true) break;

case 71:
this.state = 72;
// The prefix is cut to 4 characters: a 2-character prefix plus "  " fills it exactly, and a
// 3-character prefix keeps one space. For example "59" becomes "59  " and "599" becomes "599 ".
_vartowrite.Append(_tmprst[(int) (0)].substring((int) (0),(int) (4)));
// The 12 padding spaces on the remainder let this cut succeed while the remainder plus 12 is at
// least _cb_max_sende long.
_vartowrite.Append(_tmprst[(int) (1)].substring((int) (0),(int) (_cb_max_sende)));
// Padding with 13 spaces before cutting to _cb_max_call gives every callsign the same column
// width.
_tmpcall = _varstr[(int) (3)]+"             ";
_vartowrite.Append(_tmpcall.substring((int) (0),(int) (_cb_max_call)));
_modebyte = (byte) (int) (BA.ObjectToNumber(starter._mode_map.GetDefault((Object)(_varstr[(int) (7)].toUpperCase()),(Object)(0))));
if (true) break;

case 72:
this.state = 81;
if (_modebyte>0) { 
this.state = 74;
}if (true) break;

case 74:
this.state = 75;
_tmprst = new String[(int) (2)];
Arrays.fill(_tmprst,"");
if (true) break;

case 75:
//select
this.state = 80;
switch (BA.switchObjectToInt(_modebyte,(byte) (1),(byte) (2))) {
case 0: {
this.state = 77;
break;
}
case 1: {
this.state = 79;
break;
}
}
if (true) break;

case 77:
this.state = 80;
// first two characters fixed, the rest left-aligned and padded
_tmprst[0] = _varstr[(int) (5)].substring((int) (0),(int) (2))+"  ";
_tmprst[1] = _varstr[(int) (5)].substring((int) (2))+"            ";
 if (true) break;

case 79:
this.state = 80;
// first three characters fixed, the rest left-aligned and padded
_tmprst[0] = _varstr[(int) (5)].substring((int) (0),(int) (3))+"  ";
_tmprst[1] = _varstr[(int) (5)].substring((int) (3))+"            ";
 if (true) break;

case 80:
this.state = 81;
 if (true) break;

case 81:
this.state = 90;
_vartowrite.Append(_tmprst[(int) (0)].substring((int) (0),(int) (4)));
_vartowrite.Append(_tmprst[(int) (1)].substring((int) (0),(int) (_cb_max_recive)));
_listetowrite.Add(_vartowrite.ToString());
 if (true) break;

case 82:
this.state = 83;
// The file is opened with append set to true, so an existing file with the same name gets a second
// log added to its end.
parent._writer.Initialize(File.OpenOutput(parent._lbl_export_phat.getText(),parent._exdatei,true).getObject());
parent._writer.WriteLine("START-OF-Log: 3.0");
parent._writer.WriteLine("CREATED-BY: UDXLog "+Common.SmartStringFormatter("",main._varversion)+" ");
parent._writer.WriteLine("CALLSIGN: "+Common.SmartStringFormatter("",parent._cd_cbr_owncall.getText())+"");
parent._writer.WriteLine("CONTEST: "+Common.SmartStringFormatter("",parent._cd_cbr_contestname.getText())+"");
parent._writer.WriteLine("CATEGORY-OPERATOR: "+Common.SmartStringFormatter("",parent._cd_cbr_op_mode.getItems().Get(parent._cd_cbr_op_mode.getSelectedIndex()))+"");
parent._writer.WriteLine("CATEGORY-BAND: "+Common.SmartStringFormatter("",parent._cd_cbr_band.getItems().Get(parent._cd_cbr_band.getSelectedIndex()))+"");
parent._writer.WriteLine("CATEGORY-Power: "+Common.SmartStringFormatter("",parent._cd_cbr_power.getItems().Get(parent._cd_cbr_power.getSelectedIndex()))+"");
parent._writer.WriteLine("CLUB: "+Common.SmartStringFormatter("",parent._cd_cbr_club.getText())+"");
parent._writer.WriteLine("GRID-LOCATOR: "+Common.SmartStringFormatter("",parent._cd_cbr_ownlocator.getText())+"");
parent._writer.WriteLine("NAME: "+Common.SmartStringFormatter("",parent._cd_cbr_ownname.getText())+"");
parent._writer.WriteLine("ADDRESS: "+Common.SmartStringFormatter("",parent._cd_cbr_adress_1.getText())+"");
parent._writer.WriteLine("ADDRESS-CITY: "+Common.SmartStringFormatter("",parent._cd_cbr_city.getText())+"");
parent._writer.WriteLine("ADDRESS-POSTALCODE: "+Common.SmartStringFormatter("",parent._cd_cbr_plz.getText())+"");
parent._writer.WriteLine("CATEGORY-ASSISTED: "+Common.SmartStringFormatter("",parent._cd_cbr_assyst.getItems().Get(parent._cd_cbr_assyst.getSelectedIndex()))+"");
parent._writer.WriteLine("CATEGORY-MODE: "+Common.SmartStringFormatter("",parent._cd_cbr_mode.getItems().Get(parent._cd_cbr_mode.getSelectedIndex()))+"");
parent._writer.WriteList(_listetowrite);
parent._writer.WriteLine("END-OF-LOG:");
parent._writer.Close();
 if (true) break;

case 83:
this.state = 86;
Common.Sleep(ba,this,(int) (100));
this.state = 91;
return;
case 91:
this.state = 86;
parent._sql_exp.Close();
 if (true) break;

case 85:
this.state = 86;
this.catchState = 0;
parent._varfehler = true;
 if (true) break;

case 86:
this.state = 87;
this.catchState = 0;
Common.LogImpl("886376622","CL_2: "+BA.NumberToString(_liste_in.getSize()),0);
// The count is set to the number of rows read even when an exception was caught, and no error
// count is kept.
parent._finish_count = _liste_in.getSize();
Common.LogImpl("886376624","CL_3: "+BA.NumberToString(parent._finish_count),0);
parent._finish_err_count = (int) (0);
 if (true) break;

case 87:
this.state = -1;
parent._export_fertig();
 if (true) break;

case 89:
//for
this.state = 82;
if ((step55 > 0 && _i <= limit55) || (step55 < 0 && _i >= limit55)) this.state = 61;
if (true) break;

case 90:
this.state = 89;
_i = _i + step55 ;
if (true) break;
}
        } catch (Exception e) {
            // catchState 0 means the current state lies outside the try region, so the exception
            // is passed on to the caller. Otherwise it jumps to the catch state.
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
