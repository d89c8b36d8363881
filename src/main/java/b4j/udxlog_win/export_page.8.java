package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import java.util.Arrays;

/**
 * Page that exports rows of the "log" table as EDI data, writing one _write_edi output per band.
 */
public class export_page extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public JFX _fx = null;
    public SQL _sql_exp = null;
    public byte _err_pos = 0;
    public boolean _varfehler = false;
    public int _finish_count = 0;
    public String _exdatei = "";
    public String _varsort = "";
    public boolean _chk_usefilter_checked = false;
    public TextInputControlWrapper.TextFieldWrapper _cd_owncall = null;
    public TextInputControlWrapper.TextFieldWrapper _cd_ownlocator = null;
    public TextInputControlWrapper.TextFieldWrapper _cd_h_nn = null;
    public TextInputControlWrapper.TextFieldWrapper _cd_bm_5_7ghz = null;
    public TextInputControlWrapper.TextFieldWrapper _cd_bm_3_4ghz = null;
    public TextInputControlWrapper.TextFieldWrapper _cd_bm_2_3ghz = null;
    public TextInputControlWrapper.TextFieldWrapper _cd_bm_1_3ghz = null;
    public TextInputControlWrapper.TextFieldWrapper _cd_bm_432mhz = null;
    public TextInputControlWrapper.TextFieldWrapper _cd_bm_144mhz = null;
    public TextInputControlWrapper.TextFieldWrapper _cd_bm_70mhz = null;
    public TextInputControlWrapper.TextFieldWrapper _cd_bm_50mhz = null;
    public TextInputControlWrapper.TextFieldWrapper _cd_bm_10ghz = null;
    public TextInputControlWrapper.TextFieldWrapper _cd_bm_24ghz = null;
    public TextInputControlWrapper.TextFieldWrapper _cd_bm_47ghz = null;
    public TextInputControlWrapper.TextFieldWrapper _cd_bm_76ghz = null;
    public TextInputControlWrapper.TextFieldWrapper _cd_bm_120ghz = null;
    public TextInputControlWrapper.TextFieldWrapper _cd_bm_144ghz = null;
    public TextInputControlWrapper.TextFieldWrapper _cd_bm_248ghz = null;
    public main _main = null;
    public servicemodul _servicemodul = null;
    public starter _starter = null;
    public dbutils _dbutils = null;
    public get_gma_refs _get_gma_refs = null;
    public loc_service _loc_service = null;
    public b4xpages _b4xpages = null;

    /**
     * The EDI export as a resumable state machine. Every Wait For or Sleep saves the next state
     * and returns, and the next resume call continues from there. Locals are fields so they
     * survive those returns.
     */
    public static class ResumableSub_EDI_Export_Service extends BA.ResumableSub {
        export_page parent;
        Form _form = null;
        List _liste_in = null;
        Map _map_von = null;
        StringBuilderWrapper _query_export = null;
        StringBuilderWrapper _vartowrite = null;
        b4xdialog _cld = null;
        B4XViewWrapper _p = null;
        Map _retmap = null;
        boolean _fehlt = false;
        Common.ResumableSubWrapper _rs = null;
        int _ret = 0;
        List _listetowrite_50mhz = null;
        List _listetowrite_70mhz = null;
        List _listetowrite_144mhz = null;
        List _listetowrite_432mhz = null;
        List _listetowrite_1_3ghz = null;
        List _listetowrite_2_3ghz = null;
        List _listetowrite_3_4ghz = null;
        List _listetowrite_5_7ghz = null;
        List _listetowrite_10ghz = null;
        List _listetowrite_24ghz = null;
        List _listetowrite_47ghz = null;
        List _listetowrite_76ghz = null;
        List _listetowrite_120ghz = null;
        List _listetowrite_144ghz = null;
        List _listetowrite_248ghz = null;
        double _sum_entfernung_50mhz = 0;
        double _sum_entfernung_70mhz = 0;
        double _sum_entfernung_144mhz = 0;
        double _sum_entfernung_432mhz = 0;
        double _sum_entfernung_1_3ghz = 0;
        double _sum_entfernung_2_3ghz = 0;
        double _sum_entfernung_3_4ghz = 0;
        double _sum_entfernung_5_7ghz = 0;
        double _sum_entfernung_10ghz = 0;
        double _sum_entfernung_24ghz = 0;
        double _sum_entfernung_47ghz = 0;
        double _sum_entfernung_76ghz = 0;
        double _sum_entfernung_120ghz = 0;
        double _sum_entfernung_144ghz = 0;
        double _sum_entfernung_248ghz = 0;
        Map _map_wwl_50mhz = null;
        Map _map_wwl_70mhz = null;
        Map _map_wwl_144mhz = null;
        Map _map_wwl_432mhz = null;
        Map _map_wwl_1_3ghz = null;
        Map _map_wwl_2_3ghz = null;
        Map _map_wwl_3_4ghz = null;
        Map _map_wwl_5_7ghz = null;
        Map _map_wwl_10ghz = null;
        Map _map_wwl_24ghz = null;
        Map _map_wwl_47ghz = null;
        Map _map_wwl_76ghz = null;
        Map _map_wwl_120ghz = null;
        Map _map_wwl_144ghz = null;
        Map _map_wwl_248ghz = null;
        Map _map_calls_50mhz = null;

        @Override
		public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                switch (state) {
                    case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("886441985","EDI_Export_Service",0);
anywheresoftware.b4a.keywords.Common.LogImpl("886441988","Set Window Size",0);
_form = b4xpages._getnativeparent(this.parent);
if (true) break;

case 1:
this.state = 6;
// The height is raised to 680 only when it is below 670. Windows between 670 and 680 are left as
// they are.
if (_form.getWindowHeight()<670) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
_form.setWindowHeight((int) (680));
 if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
// The width is raised to at least 1000.
if (_form.getWindowWidth()<1000) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
_form.setWindowWidth((int) (1000));
 if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.LogImpl("886441994","fin Window Size",0);
_liste_in = new List();
_map_von = new Map();
_query_export = new StringBuilderWrapper();
_vartowrite = new StringBuilderWrapper();
_cld = new b4xdialog();
_cld._initialize(ba,parent._root);
_p = new B4XViewWrapper();
_p = B4XViewWrapper.XUI.CreatePanel(ba,"");
// The _cd_ fields used below are the views from this layout, so LoadLayout has to run before them.
_p.SetLayoutAnimated((int) (0),(float) (0),(float) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (940)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (570)));
_p.LoadLayout("ContestData_EDI",ba);
// light gray
_p.setColor(-3355444);
if (true) break;

case 13:
this.state = 18;
// The setup value is copied only when it is not empty. Otherwise the field keeps its previous
// text.
if (!main._setuppage._lbl_own_call.getText().equals("")) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
parent._cd_owncall.setText(main._setuppage._lbl_own_call.getText());
 if (true) break;

case 18:
// A row whose band is not in this list is never added to a write list, so it is left out of every
// file. It still counts in _daten's distance and date entries and in the N and D tracking.
this.state = 19;
if (true) break;

case 19:
this.state = 24;
if (!main._setuppage._box_setup3_ownloc.getText().equals("")) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 24;
parent._cd_ownlocator.setText(main._setuppage._box_setup3_ownloc.getText());
 if (true) break;

case 24:
this.state = 25;
// Every _cd_bm_ field is reset to 0 on each export. The values the user leaves in the dialog are
// copied into _daten after the loop.
parent._cd_bm_5_7ghz.setText(BA.NumberToString(0));
parent._cd_bm_3_4ghz.setText(BA.NumberToString(0));
parent._cd_bm_2_3ghz.setText(BA.NumberToString(0));
parent._cd_bm_1_3ghz.setText(BA.NumberToString(0));
parent._cd_bm_432mhz.setText(BA.NumberToString(0));
parent._cd_bm_144mhz.setText(BA.NumberToString(0));
parent._cd_bm_70mhz.setText(BA.NumberToString(0));
parent._cd_bm_50mhz.setText(BA.NumberToString(0));
parent._cd_bm_10ghz.setText(BA.NumberToString(0));
parent._cd_bm_24ghz.setText(BA.NumberToString(0));
parent._cd_bm_47ghz.setText(BA.NumberToString(0));
parent._cd_bm_76ghz.setText(BA.NumberToString(0));
parent._cd_bm_120ghz.setText(BA.NumberToString(0));
parent._cd_bm_144ghz.setText(BA.NumberToString(0));
parent._cd_bm_248ghz.setText(BA.NumberToString(0));
_query_export.Initialize();
_query_export.Append("SELECT * FROM log");
if (true) break;

case 25:
this.state = 30;
if (parent._starter._varfilter.length()>1 && parent._chk_usefilter_checked) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 30;
// The filter text is inserted as written, and COLLATE NOCASE follows it. It is added only when the
// filter is longer than one character and the checkbox is set.
_query_export.Append(" WHERE "+parent._starter._varfilter+" COLLATE NOCASE");
 if (true) break;

case 30:
this.state = 31;
anywheresoftware.b4a.keywords.Common.LogImpl("886442034","Query: "+_query_export.ToString(),0);
if (true) break;

case 31:
this.state = 40;
// The try region runs from state 33 to 37, and its catch is state 39.
this.catchState = 39;
this.state = 33;
if (true) break;

case 33:
this.state = 34;
this.catchState = 39;
anywheresoftware.b4a.keywords.Common.LogImpl("886442037","-+-+-+-+-+-+-+-+-+-+-+-+-",0);
parent._err_pos = BA.numberCast(byte.class, 0);
_map_von.Initialize();
// If this lookup or the "vomberg" read below throws, state 39 only logs it and the dialog still
// opens.
_map_von = dbutils._executemap(parent._sql_exp,_query_export.ToString(),(String[])(anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.LogImpl("886442042",BA.ObjectToString(_map_von),0);
if (true) break;

case 34:
this.state = 37;
// When "vomberg" is set, the looked-up "loc" overwrites the locator copied from the setup page
// just above. It also fills _cd_h_nn from "ele".
if ((_map_von.Get((Object)("vomberg"))).equals((Object)(""))==false) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 37;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._get_gma_refs._refinfo_abfragen(BA.ObjectToString(_map_von.Get((Object)("vomberg")))));
this.state = 315;
return;
case 315:
this.state = 37;
_retmap = (anywheresoftware.b4a.objects.collections.Map) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("886442046",BA.ObjectToString(_retmap),0);
anywheresoftware.b4a.keywords.Common.LogImpl("886442047","----------------------------",0);
parent._cd_h_nn.setText(BA.ObjectToString(_retmap.Get((Object)("ele"))));
parent._cd_ownlocator.setText(BA.ObjectToString(_retmap.Get((Object)("loc"))));
 if (true) break;

case 37:
this.state = 40;
if (true) break;

case 39:
this.state = 40;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("886442052","Error bei von",0);
anywheresoftware.b4a.keywords.Common.LogImpl("886442053",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 40:
this.state = 41;
this.catchState = 0;
// This starts as true so the dialog is shown at least once.
_fehlt = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 41:
// repeat the dialog while call or locator is missing
this.state = 68;
while ((_fehlt==anywheresoftware.b4a.keywords.Common.True)) {
this.state = 43;
if (true) break;
}
if (true) break;

case 43:
this.state = 44;
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
// The same panel is shown on every pass, so text the user typed stays in place when the dialog
// reopens.
_rs = _cld._showcustom(_p,main._loc._localize("txt_start"),"","Cancel");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _rs);
this.state = 316;
return;
case 316:
this.state = 44;
_ret = (Integer) result[0];
if (true) break;

case 44:
this.state = 49;
// -3: dialog cancelled
if (_ret==-3) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 49;
// Cancel leaves the loop. Since _ret is not -1, state 68 then goes straight to _export_fertig.
this.state = 68;
if (true) break;

case 49:
this.state = 50;
_fehlt = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 50:
this.state = 55;
// A call needs at least 3 characters and a locator at least 6. Otherwise the loop shows the dialog
// again.
if (parent._cd_owncall.getText().length()<3) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 55;
_fehlt = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 55:
this.state = 56;
if (true) break;

case 56:
this.state = 61;
if (parent._cd_ownlocator.getText().length()<6) { 
this.state = 58;
}if (true) break;

case 58:
this.state = 61;
_fehlt = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 61:
this.state = 62;
if (true) break;

case 62:
this.state = 67;
if (_fehlt) { 
this.state = 64;
}if (true) break;

case 64:
this.state = 67;
// This is not awaited, so the dialog reappears at once behind the message box.
B4XViewWrapper.XUI.MsgboxAsync(ba,"Eintragungen (Call, Locator....) fehlen","Fehlt");
 if (true) break;

case 67:
this.state = 41;
if (true) break;

case 68:
this.state = 314;
// -1: positive dialog response
if (_ret==-1) { 
this.state = 70;
}if (true) break;

case 70:
this.state = 71;
// The query is cleared and rebuilt, so the filter is not appended twice. Unlike the first query,
// it can also take an ORDER BY.
_query_export.Initialize();
_query_export.Append("SELECT * FROM log");
if (true) break;

case 71:
this.state = 76;
if (parent._starter._varfilter.length()>1 && parent._chk_usefilter_checked) { 
this.state = 73;
}if (true) break;

case 73:
this.state = 76;
_query_export.Append(" WHERE "+parent._starter._varfilter+" COLLATE NOCASE");
 if (true) break;

case 76:
this.state = 77;
if (true) break;

case 77:
this.state = 80;
// Row order here sets both the file order and which contacts get the N and D marks.
if (parent._varsort.length()>1) { 
this.state = 79;
}if (true) break;

case 79:
this.state = 80;
_query_export.Append(" ORDER BY "+parent._varsort);
 if (true) break;

case 80:
this.state = 81;
anywheresoftware.b4a.keywords.Common.LogImpl("886442088","Query: "+_query_export.ToString(),0);
if (true) break;

case 81:
this.state = 313;
this.catchState = 312;
this.state = 83;
if (true) break;

case 83:
this.state = 84;
this.catchState = 312;
// _err_pos marks progress for error handling: 0 during the first lookup, 1 during the export
// query, 2 once the file name is built.
parent._err_pos = BA.numberCast(byte.class, 1);
_liste_in.Initialize();
// Each row is a String array. The columns used below are 1 date, 2 time, 3 call, 4 sent report, 5
// received report, 6 frequency, 7 mode and 10 locator source. Any exception from here to the end
// of the loop aborts the whole export through state 312.
_liste_in = dbutils._executememorytable(parent._sql_exp,_query_export.ToString(),(String[])(anywheresoftware.b4a.keywords.Common.Null),(int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("886442094","CL_1: "+BA.NumberToString(_liste_in.getSize()),0);
// The file name is built once for the whole run.
parent._exdatei = parent._getdateiname();
parent._err_pos = BA.numberCast(byte.class, 2);
_vartowrite.Initialize();
if (true) break;

case 84:
this.state = 310;
// With no rows, no file is written, but _finish_count is set to 0 and the database is still
// closed.
if (_liste_in.getSize()>0) { 
this.state = 86;
}if (true) break;

case 86:
this.state = 87;
_listetowrite_50mhz = new List();
_listetowrite_70mhz = new List();
_listetowrite_144mhz = new List();
_listetowrite_432mhz = new List();
_listetowrite_1_3ghz = new List();
_listetowrite_2_3ghz = new List();
_listetowrite_3_4ghz = new List();
_listetowrite_5_7ghz = new List();
_listetowrite_10ghz = new List();
_listetowrite_24ghz = new List();
_listetowrite_47ghz = new List();
_listetowrite_76ghz = new List();
_listetowrite_120ghz = new List();
_listetowrite_144ghz = new List();
_listetowrite_248ghz = new List();
_sum_entfernung_50mhz = 0;
_sum_entfernung_70mhz = 0;
_sum_entfernung_144mhz = 0;
_sum_entfernung_432mhz = 0;
_sum_entfernung_1_3ghz = 0;
_sum_entfernung_2_3ghz = 0;
_sum_entfernung_3_4ghz = 0;
_sum_entfernung_5_7ghz = 0;
_sum_entfernung_10ghz = 0;
_sum_entfernung_24ghz = 0;
_sum_entfernung_47ghz = 0;
_sum_entfernung_76ghz = 0;
_sum_entfernung_120ghz = 0;
_sum_entfernung_144ghz = 0;
_sum_entfernung_248ghz = 0;
_map_wwl_50mhz = new Map();
_map_wwl_70mhz = new Map();
_map_wwl_144mhz = new Map();
_map_wwl_432mhz = new Map();
_map_wwl_1_3ghz = new Map();
_map_wwl_2_3ghz = new Map();
_map_wwl_3_4ghz = new Map();
_map_wwl_5_7ghz = new Map();
_map_wwl_10ghz = new Map();
_map_wwl_24ghz = new Map();
_map_wwl_47ghz = new Map();
_map_wwl_76ghz = new Map();
_map_wwl_120ghz = new Map();
_map_wwl_144ghz = new Map();
_map_wwl_248ghz = new Map();
_map_calls_50mhz = new Map();
_map_calls_70mhz = new Map();
_map_calls_144mhz = new Map();
_map_calls_432mhz = new Map();
_map_calls_1_3ghz = new Map();
_map_calls_2_3ghz = new Map();
_map_calls_3_4ghz = new Map();
_map_calls_5_7ghz = new Map();
_map_calls_10ghz = new Map();
_map_calls_24ghz = new Map();
_map_calls_47ghz = new Map();
_map_calls_76ghz = new Map();
_map_calls_120ghz = new Map();
_map_calls_144ghz = new Map();
_map_calls_248ghz = new Map();
_listetowrite_50mhz.Initialize();
_listetowrite_70mhz.Initialize();
_listetowrite_144mhz.Initialize();
_listetowrite_432mhz.Initialize();
_listetowrite_1_3ghz.Initialize();
_listetowrite_2_3ghz.Initialize();
_listetowrite_3_4ghz.Initialize();
_listetowrite_5_7ghz.Initialize();
_listetowrite_10ghz.Initialize();
_listetowrite_24ghz.Initialize();
_listetowrite_47ghz.Initialize();
_listetowrite_76ghz.Initialize();
_listetowrite_120ghz.Initialize();
_listetowrite_144ghz.Initialize();
_listetowrite_248ghz.Initialize();
_map_wwl_50mhz.Initialize();
_map_wwl_70mhz.Initialize();
_map_wwl_144mhz.Initialize();
_map_wwl_432mhz.Initialize();
_map_wwl_1_3ghz.Initialize();
_map_wwl_2_3ghz.Initialize();
_map_wwl_3_4ghz.Initialize();
_map_wwl_5_7ghz.Initialize();
_map_wwl_10ghz.Initialize();
_map_wwl_24ghz.Initialize();
_map_wwl_47ghz.Initialize();
_map_wwl_76ghz.Initialize();
_map_wwl_120ghz.Initialize();
_map_wwl_144ghz.Initialize();
_map_wwl_248ghz.Initialize();
_map_calls_50mhz.Initialize();
_map_calls_70mhz.Initialize();
_map_calls_144mhz.Initialize();
_map_calls_432mhz.Initialize();
_map_calls_1_3ghz.Initialize();
_map_calls_2_3ghz.Initialize();
_map_calls_3_4ghz.Initialize();
_map_calls_5_7ghz.Initialize();
_map_calls_10ghz.Initialize();
_map_calls_24ghz.Initialize();
_map_calls_47ghz.Initialize();
_map_calls_76ghz.Initialize();
_map_calls_120ghz.Initialize();
_map_calls_144ghz.Initialize();
_map_calls_248ghz.Initialize();
// _daten holds the per-band summary handed to every _write_edi call. _datentmp only records keys
// already seen, for the N and D marks.
_daten = new Map();
_datentmp = new Map();
_daten.Initialize();
_datentmp.Initialize();
if (true) break;

case 87:
this.state = 219;
// This loops over row indexes 0 to size-1 in steps of 1. State 318 advances the index and state
// 317 tests it.
step190 = 1;
limit190 = (int) (_liste_in.getSize()-1);
_i = (int) (0) ;
this.state = 317;
if (true) break;

case 317:
this.state = 219;
if ((step190 > 0 && _i <= limit190) || (step190 < 0 && _i >= limit190)) this.state = 89;
if (true) break;

case 318:
this.state = 317;
_i = ((int)(0 + _i + step190)) ;
if (true) break;

case 89:
this.state = 90;
anywheresoftware.b4a.keywords.Common.LogImpl("886442222","EDI 2, "+BA.NumberToString(_i),0);
_varstr = (String[])(_liste_in.Get(_i));
_vartowrite.Initialize();
_tmpband = servicemodul._qrg_edi(_varstr[(int) (6)]);
// Only the first two characters of the date are dropped, so an 8-character date keeps its last 6.
_vartowrite.Append(_varstr[(int) (1)].substring((int) (2))+";");
// The time must contain a colon. For example "14:05" becomes "1405", and a time without a colon
// throws.
_vartime = Regex.Split(":",_varstr[(int) (2)]);
_vartowrite.Append(_vartime[(int) (0)]+_vartime[(int) (1)]+";");
_vartowrite.Append(_varstr[(int) (3)]+";");
_vartowrite.Append(BA.ObjectToString(starter._mode_edi.Get((Object)(_varstr[(int) (7)])))+";");
// _mode_map is keyed by the upper-case mode, while _mode_edi above is keyed by the mode as stored.
// Unknown modes give 0. In that case _tmprst is not recreated, and the report fields come from
// whatever _tmprst already holds.
_modebyte = (byte) (int) BA.ObjectToNumber(starter._mode_map.GetDefault((Object)(_varstr[(int) (7)].toUpperCase()),(Object)(0)));
if (true) break;

case 90:
this.state = 99;
if (_modebyte>0) { 
this.state = 92;
}if (true) break;

case 92:
this.state = 93;
_tmprst = new String[(int) (2)];
Arrays.fill(_tmprst,"");
if (true) break;

case 93:
// sent report: split into RST and serial number
this.state = 98;
// Mode value 1 splits after 2 characters, for example "59001" becomes "59" and "001". Value 2
// splits after 3, so "599001" becomes "599" and "001". A report shorter than the split point
// throws.
switch (BA.switchObjectToInt(_modebyte,(byte) (1),(byte) (2))) {
case 0: {
this.state = 95;
if (true) break;
}
case 1: {
this.state = 97;
if (true) break;
}
}
if (true) break;

case 95:
this.state = 98;
_tmprst[(int) (0)] = _varstr[(int) (4)].substring((int) (0),(int) (2));
_tmprst[(int) (1)] = _varstr[(int) (4)].substring((int) (2));
 if (true) break;

case 97:
this.state = 98;
_tmprst[(int) (0)] = _varstr[(int) (4)].substring((int) (0),(int) (3));
_tmprst[(int) (1)] = _varstr[(int) (4)].substring((int) (3));
 if (true) break;

case 98:
this.state = 99;
if (true) break;

case 99:
this.state = 100;
_vartowrite.Append(_tmprst[(int) (0)]+";");
_vartowrite.Append(_tmprst[(int) (1)]+";");
_modebyte = (byte) (int) BA.ObjectToNumber(starter._mode_map.GetDefault((Object)(_varstr[(int) (7)].toUpperCase()),(Object)(0)));
if (true) break;

case 100:
this.state = 109;
if (_modebyte>0) { 
this.state = 102;
}if (true) break;

case 102:
this.state = 103;
_tmprst = new String[(int) (2)];
Arrays.fill(_tmprst,"");
if (true) break;

case 103:
// received report: split into RST and serial number
this.state = 108;
switch (BA.switchObjectToInt(_modebyte,(byte) (1),(byte) (2))) {
case 0: {
this.state = 105;
if (true) break;
}
case 1: {
this.state = 107;
if (true) break;
}
}
if (true) break;

case 105:
this.state = 108;
_tmprst[(int) (0)] = _varstr[(int) (5)].substring((int) (0),(int) (2));
_tmprst[(int) (1)] = _varstr[(int) (5)].substring((int) (2));
 if (true) break;

case 107:
this.state = 108;
_tmprst[(int) (0)] = _varstr[(int) (5)].substring((int) (0),(int) (3));
_tmprst[(int) (1)] = _varstr[(int) (5)].substring((int) (3));
 if (true) break;

case 108:
this.state = 109;
if (true) break;

case 109:
this.state = 110;
_vartowrite.Append(_tmprst[(int) (0)]+";");
// The second separator leaves an empty field before the locator.
_vartowrite.Append(_tmprst[(int) (1)]+";;");
// The locator is upper-cased, so locators that differ only in case fall into the same per-band
// entry and N key.
_rcvd_locator = servicemodul._getlocator(_varstr[(int) (10)]).toUpperCase();
_vartowrite.Append(_rcvd_locator+";");
if (true) break;

case 110:
// collect distinct locators per band
this.state = 141;
// These names must match what _qrg_edi returns, character for character. If none matches, nothing
// is counted here and the row falls through to the distance step.
switch (BA.switchObjectToInt(_tmpband,"50MHz","70MHz","144MHz","432MHz","1,3GHz","2,3GHz","3,4GHz","5,7GHz","10GHz","24GHz","47GHz","76GHz","120GHz","144GHz","248GHz")) {
case 0: {
this.state = 112;
if (true) break;
}
case 1: {
this.state = 114;
if (true) break;
}
case 2: {
this.state = 116;
if (true) break;
}
case 3: {
this.state = 118;
if (true) break;
}
case 4: {
this.state = 120;
if (true) break;
}
case 5: {
this.state = 122;
if (true) break;
}
case 6: {
this.state = 124;
if (true) break;
}
case 7: {
this.state = 126;
if (true) break;
}
case 8: {
this.state = 128;
if (true) break;
}
case 9: {
this.state = 130;
if (true) break;
}
case 10: {
this.state = 132;
if (true) break;
}
case 11: {
this.state = 134;
if (true) break;
}
case 12: {
this.state = 136;
if (true) break;
}
case 13: {
this.state = 138;
if (true) break;
}
case 14: {
this.state = 140;
if (true) break;
}
}
if (true) break;

case 112:
this.state = 141;
// The value is irrelevant. The size of the map is the count of distinct locators on the band.
_map_wwl_50mhz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 114:
this.state = 141;
_map_wwl_70mhz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 116:
this.state = 141;
_map_wwl_144mhz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 118:
this.state = 141;
_map_wwl_432mhz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 120:
this.state = 141;
_map_wwl_1_3ghz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 122:
this.state = 141;
_map_wwl_2_3ghz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 124:
this.state = 141;
_map_wwl_3_4ghz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 126:
this.state = 141;
_map_wwl_5_7ghz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 128:
this.state = 141;
_map_wwl_10ghz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 130:
this.state = 141;
_map_wwl_24ghz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 132:
this.state = 141;
_map_wwl_47ghz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 134:
this.state = 141;
_map_wwl_76ghz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 136:
this.state = 141;
_map_wwl_120ghz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 138:
this.state = 141;
_map_wwl_144ghz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 140:
this.state = 141;
_map_wwl_248ghz.Put((Object)(_rcvd_locator),(Object)(1));
 if (true) break;

case 141:
this.state = 142;
// The distance is measured from the own-locator field as it stands after the dialog.
_tmpentfernung = loc_service._getdistloc(parent._cd_ownlocator.getText(),_rcvd_locator);
_vartowrite.Append(BA.NumberToString(_tmpentfernung)).Append(";;");
if (true) break;

case 142:
// first contact with this locator on this band is marked "N"
this.state = 145;
// The key is "WWL_<band>_<locator>". Only the first row in query order with that band and locator
// gets N, so the ORDER BY decides which contact is marked.
if (_datentmp.ContainsKey((Object)("WWL_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tmpband))+"_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_rcvd_locator))+""))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 144;
}if (true) break;

case 144:
this.state = 145;
_vartowrite.Append("N");
_datentmp.Put((Object)("WWL_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tmpband))+"_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_rcvd_locator))+""),(Object)(1));
 if (true) break;

case 145:
this.state = 146;
_vartowrite.Append(";;");
if (true) break;

case 146:
// repeated call on the same band is marked "D"
this.state = 183;
// The key is "Double_<band>_<call>", built from the call exactly as stored. Calls that differ only
// in letter case count as different calls here.
if (_datentmp.ContainsKey((Object)("Double_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tmpband))+"_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_varstr[(int) (3)]))+""))) { 
this.state = 148;
}else {
this.state = 150;
}if (true) break;

case 148:
this.state = 183;
_vartowrite.Append("D");
 if (true) break;

case 150:
this.state = 151;
_datentmp.Put((Object)("Double_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tmpband))+"_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_varstr[(int) (3)]))+""),(Object)(1));
if (true) break;

case 151:
this.state = 182;
switch (BA.switchObjectToInt(_tmpband,"50MHz","70MHz","144MHz","432MHz","1,3GHz","2,3GHz","3,4GHz","5,7GHz","10GHz","24GHz","47GHz","76GHz","120GHz","144GHz","248GHz")) {
case 0: {
this.state = 153;
if (true) break;
}
case 1: {
this.state = 155;
if (true) break;
}
case 2: {
this.state = 157;
if (true) break;
}
case 3: {
this.state = 159;
if (true) break;
}
case 4: {
this.state = 161;
if (true) break;
}
case 5: {
this.state = 163;
if (true) break;
}
case 6: {
this.state = 165;
if (true) break;
}
case 7: {
this.state = 167;
if (true) break;
}
case 8: {
this.state = 169;
if (true) break;
}
case 9: {
this.state = 171;
if (true) break;
}
case 10: {
this.state = 173;
if (true) break;
}
case 11: {
this.state = 175;
if (true) break;
}
case 12: {
this.state = 177;
if (true) break;
}
case 13: {
this.state = 179;
if (true) break;
}
case 14: {
this.state = 181;
if (true) break;
}
}
if (true) break;

case 153:
this.state = 182;
// Each call is put once per band, on its first contact, so the map size is the count of distinct
// calls.
_map_calls_50mhz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 155:
this.state = 182;
_map_calls_70mhz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 157:
this.state = 182;
_map_calls_144mhz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 159:
this.state = 182;
_map_calls_432mhz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 161:
this.state = 182;
_map_calls_1_3ghz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 163:
this.state = 182;
_map_calls_2_3ghz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 165:
this.state = 182;
_map_calls_3_4ghz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 167:
this.state = 182;
_map_calls_5_7ghz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 169:
this.state = 182;
_map_calls_10ghz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 171:
this.state = 182;
_map_calls_24ghz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 173:
this.state = 182;
_map_calls_47ghz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 175:
this.state = 182;
_map_calls_76ghz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 177:
this.state = 182;
_map_calls_120ghz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 179:
this.state = 182;
_map_calls_144ghz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 181:
this.state = 182;
_map_calls_248ghz.Put((Object)(_varstr[(int) (3)]),(Object)(1));
 if (true) break;

case 182:
this.state = 183;
if (true) break;

case 183:
// remember the longest distance per band
this.state = 186;
// The comparison is strict, so a tie keeps the earlier row and a distance of 0 is never stored.
// The locator key is "Loc<band>", with no underscore.
if (_tmpentfernung>BA.ObjectToNumber(_daten.GetDefault((Object)("Entfernung_"+_tmpband),(Object)(0)))) { 
this.state = 185;
}if (true) break;

case 185:
this.state = 186;
_daten.Put((Object)("Entfernung_"+_tmpband),(Object)(_tmpentfernung));
_daten.Put((Object)("Call_"+_tmpband),(Object)(_varstr[(int) (3)]));
_daten.Put((Object)("Loc"+_tmpband),(Object)(_rcvd_locator));
 if (true) break;

case 186:
this.state = 187;
// This keeps the earliest and latest raw date strings per band. The defaults apply only until the
// first row of that band is seen.
_tmpdatum = parent._minstring(BA.ObjectToString(_daten.GetDefault((Object)("Datum_"+_tmpband+"_Min"),(Object)(22220101))),_varstr[(int) (1)]);
_daten.Put((Object)("Datum_"+_tmpband+"_Min"),(Object)(_tmpdatum));
_tmpdatum = parent._maxstring(BA.ObjectToString(_daten.GetDefault((Object)("Datum_"+_tmpband+"_Max"),(Object)(0))),_varstr[(int) (1)]);
_daten.Put((Object)("Datum_"+_tmpband+"_Max"),(Object)(_tmpdatum));
if (true) break;

case 187:
this.state = 218;
switch (BA.switchObjectToInt(_tmpband,"50MHz","70MHz","144MHz","432MHz","1,3GHz","2,3GHz","3,4GHz","5,7GHz","10GHz","24GHz","47GHz","76GHz","120GHz","144GHz","248GHz")) {
case 0: {
this.state = 189;
if (true) break;
}
case 1: {
this.state = 191;
if (true) break;
}
case 2: {
this.state = 193;
if (true) break;
}
case 3: {
this.state = 195;
if (true) break;
}
case 4: {
this.state = 197;
if (true) break;
}
case 5: {
this.state = 199;
if (true) break;
}
case 6: {
this.state = 201;
if (true) break;
}
case 7: {
this.state = 203;
if (true) break;
}
case 8: {
this.state = 205;
if (true) break;
}
case 9: {
this.state = 207;
if (true) break;
}
case 10: {
this.state = 209;
if (true) break;
}
case 11: {
this.state = 211;
if (true) break;
}
case 12: {
this.state = 213;
if (true) break;
}
case 13: {
this.state = 215;
if (true) break;
}
case 14: {
this.state = 217;
if (true) break;
}
}
if (true) break;

case 189:
this.state = 218;
_listetowrite_50mhz.Add((Object)(_vartowrite.ToString()));
// The sum includes rows marked D as well.
_sum_entfernung_50mhz = _sum_entfernung_50mhz+_tmpentfernung;
 if (true) break;

case 191:
this.state = 218;
_listetowrite_70mhz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_70mhz = _sum_entfernung_70mhz+_tmpentfernung;
 if (true) break;

case 193:
this.state = 218;
_listetowrite_144mhz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_144mhz = _sum_entfernung_144mhz+_tmpentfernung;
 if (true) break;

case 195:
this.state = 218;
_listetowrite_432mhz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_432mhz = _sum_entfernung_432mhz+_tmpentfernung;
 if (true) break;

case 197:
this.state = 218;
_listetowrite_1_3ghz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_1_3ghz = _sum_entfernung_1_3ghz+_tmpentfernung;
 if (true) break;

case 199:
this.state = 218;
_listetowrite_2_3ghz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_2_3ghz = _sum_entfernung_2_3ghz+_tmpentfernung;
 if (true) break;

case 201:
this.state = 218;
_listetowrite_3_4ghz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_3_4ghz = _sum_entfernung_3_4ghz+_tmpentfernung;
 if (true) break;

case 203:
this.state = 218;
_listetowrite_5_7ghz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_5_7ghz = _sum_entfernung_5_7ghz+_tmpentfernung;
 if (true) break;

case 205:
this.state = 218;
_listetowrite_10ghz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_10ghz = _sum_entfernung_10ghz+_tmpentfernung;
 if (true) break;

case 207:
this.state = 218;
_listetowrite_24ghz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_24ghz = _sum_entfernung_24ghz+_tmpentfernung;
 if (true) break;

case 209:
this.state = 218;
_listetowrite_47ghz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_47ghz = _sum_entfernung_47ghz+_tmpentfernung;
 if (true) break;

case 211:
this.state = 218;
_listetowrite_76ghz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_76ghz = _sum_entfernung_76ghz+_tmpentfernung;
 if (true) break;

case 213:
this.state = 218;
_listetowrite_120ghz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_120ghz = _sum_entfernung_120ghz+_tmpentfernung;
 if (true) break;

case 215:
this.state = 218;
_listetowrite_144ghz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_144ghz = _sum_entfernung_144ghz+_tmpentfernung;
 if (true) break;

case 217:
this.state = 218;
_listetowrite_248ghz.Add((Object)(_vartowrite.ToString()));
_sum_entfernung_248ghz = _sum_entfernung_248ghz+_tmpentfernung;
 if (true) break;

case 218:
this.state = 318;
if (true) break;

case 219:
this.state = 220;
// The summary keys spell bands with a comma, as in "1,3GHz", because they are built from the band
// names. They are filled only after the loop, so every _write_edi call sees the totals for the
// whole run. All bands share one _daten map.
_daten.Put((Object)("Sum_Dist_50MHz"),(Object)(_sum_entfernung_50mhz));
_daten.Put((Object)("Sum_Dist_70MHz"),(Object)(_sum_entfernung_70mhz));
_daten.Put((Object)("Sum_Dist_144MHz"),(Object)(_sum_entfernung_144mhz));
_daten.Put((Object)("Sum_Dist_432MHz"),(Object)(_sum_entfernung_432mhz));
_daten.Put((Object)("Sum_Dist_1,3GHz"),(Object)(_sum_entfernung_1_3ghz));
_daten.Put((Object)("Sum_Dist_2,3GHz"),(Object)(_sum_entfernung_2_3ghz));
_daten.Put((Object)("Sum_Dist_3,4GHz"),(Object)(_sum_entfernung_3_4ghz));
_daten.Put((Object)("Sum_Dist_5,7GHz"),(Object)(_sum_entfernung_5_7ghz));
_daten.Put((Object)("Sum_Dist_10GHz"),(Object)(_sum_entfernung_10ghz));
_daten.Put((Object)("Sum_Dist_24GHz"),(Object)(_sum_entfernung_24ghz));
_daten.Put((Object)("Sum_Dist_47GHz"),(Object)(_sum_entfernung_47ghz));
_daten.Put((Object)("Sum_Dist_76GHz"),(Object)(_sum_entfernung_76ghz));
_daten.Put((Object)("Sum_Dist_120GHz"),(Object)(_sum_entfernung_120ghz));
_daten.Put((Object)("Sum_Dist_144GHz"),(Object)(_sum_entfernung_144ghz));
_daten.Put((Object)("Sum_Dist_248GHz"),(Object)(_sum_entfernung_248ghz));
_daten.Put((Object)("Map_WWL_50MHz"),(Object)(_map_wwl_50mhz.getSize()));
_daten.Put((Object)("Map_WWL_70MHz"),(Object)(_map_wwl_70mhz.getSize()));
_daten.Put((Object)("Map_WWL_144MHz"),(Object)(_map_wwl_144mhz.getSize()));
_daten.Put((Object)("Map_WWL_432MHz"),(Object)(_map_wwl_432mhz.getSize()));
_daten.Put((Object)("Map_WWL_1,3GHz"),(Object)(_map_wwl_1_3ghz.getSize()));
_daten.Put((Object)("Map_WWL_2,3GHz"),(Object)(_map_wwl_2_3ghz.getSize()));
_daten.Put((Object)("Map_WWL_3,4GHz"),(Object)(_map_wwl_3_4ghz.getSize()));
_daten.Put((Object)("Map_WWL_5,7GHz"),(Object)(_map_wwl_5_7ghz.getSize()));
_daten.Put((Object)("Map_WWL_10GHz"),(Object)(_map_wwl_10ghz.getSize()));
_daten.Put((Object)("Map_WWL_24GHz"),(Object)(_map_wwl_24ghz.getSize()));
_daten.Put((Object)("Map_WWL_47GHz"),(Object)(_map_wwl_47ghz.getSize()));
_daten.Put((Object)("Map_WWL_76GHz"),(Object)(_map_wwl_76ghz.getSize()));
_daten.Put((Object)("Map_WWL_120GHz"),(Object)(_map_wwl_120ghz.getSize()));
_daten.Put((Object)("Map_WWL_144GHz"),(Object)(_map_wwl_144ghz.getSize()));
_daten.Put((Object)("Map_WWL_248GHz"),(Object)(_map_wwl_248ghz.getSize()));
_daten.Put((Object)("Map_Calls_50MHz"),(Object)(_map_calls_50mhz.getSize()));
_daten.Put((Object)("Map_Calls_70MHz"),(Object)(_map_calls_70mhz.getSize()));
_daten.Put((Object)("Map_Calls_144MHz"),(Object)(_map_calls_144mhz.getSize()));
_daten.Put((Object)("Map_Calls_432MHz"),(Object)(_map_calls_432mhz.getSize()));
_daten.Put((Object)("Map_Calls_1,3GHz"),(Object)(_map_calls_1_3ghz.getSize()));
_daten.Put((Object)("Map_Calls_2,3GHz"),(Object)(_map_calls_2_3ghz.getSize()));
_daten.Put((Object)("Map_Calls_3,4GHz"),(Object)(_map_calls_3_4ghz.getSize()));
_daten.Put((Object)("Map_Calls_5,7GHz"),(Object)(_map_calls_5_7ghz.getSize()));
_daten.Put((Object)("Map_Calls_10GHz"),(Object)(_map_calls_10ghz.getSize()));
_daten.Put((Object)("Map_Calls_24GHz"),(Object)(_map_calls_24ghz.getSize()));
_daten.Put((Object)("Map_Calls_47GHz"),(Object)(_map_calls_47ghz.getSize()));
_daten.Put((Object)("Map_Calls_76GHz"),(Object)(_map_calls_76ghz.getSize()));
_daten.Put((Object)("Map_Calls_120GHz"),(Object)(_map_calls_120ghz.getSize()));
_daten.Put((Object)("Map_Calls_144GHz"),(Object)(_map_calls_144ghz.getSize()));
_daten.Put((Object)("Map_Calls_248GHz"),(Object)(_map_calls_248ghz.getSize()));
// These are read after the dialog has closed, so they hold what the user entered, or 0.
_daten.Put((Object)("CD_BM_50MHz"),(Object)(parent._cd_bm_50mhz.getText()));
_daten.Put((Object)("CD_BM_70MHz"),(Object)(parent._cd_bm_70mhz.getText()));
_daten.Put((Object)("CD_BM_144MHz"),(Object)(parent._cd_bm_144mhz.getText()));
_daten.Put((Object)("CD_BM_432MHz"),(Object)(parent._cd_bm_432mhz.getText()));
_daten.Put((Object)("CD_BM_1,3GHz"),(Object)(parent._cd_bm_1_3ghz.getText()));
_daten.Put((Object)("CD_BM_2,3GHz"),(Object)(parent._cd_bm_2_3ghz.getText()));
_daten.Put((Object)("CD_BM_3,4GHz"),(Object)(parent._cd_bm_3_4ghz.getText()));
_daten.Put((Object)("CD_BM_5,7GHz"),(Object)(parent._cd_bm_5_7ghz.getText()));
_daten.Put((Object)("CD_BM_10GHz"),(Object)(parent._cd_bm_10ghz.getText()));
_daten.Put((Object)("CD_BM_24GHz"),(Object)(parent._cd_bm_24ghz.getText()));
_daten.Put((Object)("CD_BM_47GHz"),(Object)(parent._cd_bm_47ghz.getText()));
_daten.Put((Object)("CD_BM_76GHz"),(Object)(parent._cd_bm_76ghz.getText()));
_daten.Put((Object)("CD_BM_120GHz"),(Object)(parent._cd_bm_120ghz.getText()));
_daten.Put((Object)("CD_BM_144GHz"),(Object)(parent._cd_bm_144ghz.getText()));
_daten.Put((Object)("CD_BM_248GHz"),(Object)(parent._cd_bm_248ghz.getText()));
if (true) break;

case 220:
this.state = 225;
// Only bands that have at least one row produce a file. All bands use the same _exdatei and pass
// their band name.
if (_listetowrite_50mhz.getSize()>0) { 
this.state = 222;
}if (true) break;

case 222:
this.state = 225;
parent._write_edi(_listetowrite_50mhz,_daten,parent._exdatei,"50MHz");
 if (true) break;

case 225:
this.state = 226;
if (true) break;

case 226:
this.state = 231;
if (_listetowrite_70mhz.getSize()>0) { 
this.state = 228;
}if (true) break;

case 228:
this.state = 231;
parent._write_edi(_listetowrite_70mhz,_daten,parent._exdatei,"70MHz");
 if (true) break;

case 231:
this.state = 232;
if (true) break;

case 232:
this.state = 237;
if (_listetowrite_144mhz.getSize()>0) { 
this.state = 234;
}if (true) break;

case 234:
this.state = 237;
parent._write_edi(_listetowrite_144mhz,_daten,parent._exdatei,"144MHz");
 if (true) break;

case 237:
this.state = 238;
if (true) break;

case 238:
this.state = 243;
if (_listetowrite_432mhz.getSize()>0) { 
this.state = 240;
}if (true) break;

case 240:
this.state = 243;
parent._write_edi(_listetowrite_432mhz,_daten,parent._exdatei,"432MHz");
 if (true) break;

case 243:
this.state = 244;
if (true) break;

case 244:
this.state = 249;
if (_listetowrite_1_3ghz.getSize()>0) { 
this.state = 246;
}if (true) break;

case 246:
this.state = 249;
parent._write_edi(_listetowrite_1_3ghz,_daten,parent._exdatei,"1,3GHz");
 if (true) break;

case 249:
this.state = 250;
if (true) break;

case 250:
this.state = 255;
if (_listetowrite_2_3ghz.getSize()>0) { 
this.state = 252;
}if (true) break;

case 252:
this.state = 255;
parent._write_edi(_listetowrite_2_3ghz,_daten,parent._exdatei,"2,3GHz");
 if (true) break;

case 255:
this.state = 256;
if (true) break;

case 256:
this.state = 261;
if (_listetowrite_3_4ghz.getSize()>0) { 
this.state = 258;
}if (true) break;

case 258:
this.state = 261;
parent._write_edi(_listetowrite_3_4ghz,_daten,parent._exdatei,"3,4GHz");
 if (true) break;

case 261:
this.state = 262;
if (true) break;

case 262:
this.state = 267;
if (_listetowrite_5_7ghz.getSize()>0) { 
this.state = 264;
}if (true) break;

case 264:
this.state = 267;
parent._write_edi(_listetowrite_5_7ghz,_daten,parent._exdatei,"5,7GHz");
 if (true) break;

case 267:
this.state = 268;
if (true) break;

case 268:
this.state = 273;
if (_listetowrite_10ghz.getSize()>0) { 
this.state = 270;
}if (true) break;

case 270:
this.state = 273;
parent._write_edi(_listetowrite_10ghz,_daten,parent._exdatei,"10GHz");
 if (true) break;

case 273:
this.state = 274;
if (true) break;

case 274:
this.state = 279;
if (_listetowrite_24ghz.getSize()>0) { 
this.state = 276;
}if (true) break;

case 276:
this.state = 279;
parent._write_edi(_listetowrite_24ghz,_daten,parent._exdatei,"24GHz");
 if (true) break;

case 279:
this.state = 280;
if (true) break;

case 280:
this.state = 285;
if (_listetowrite_47ghz.getSize()>0) { 
this.state = 282;
}if (true) break;

case 282:
this.state = 285;
parent._write_edi(_listetowrite_47ghz,_daten,parent._exdatei,"47GHz");
 if (true) break;

case 285:
this.state = 286;
if (true) break;

case 286:
this.state = 291;
if (_listetowrite_76ghz.getSize()>0) { 
this.state = 288;
}if (true) break;

case 288:
this.state = 291;
parent._write_edi(_listetowrite_76ghz,_daten,parent._exdatei,"76GHz");
 if (true) break;

case 291:
this.state = 292;
if (true) break;

case 292:
this.state = 297;
if (_listetowrite_120ghz.getSize()>0) { 
this.state = 294;
}if (true) break;

case 294:
this.state = 297;
parent._write_edi(_listetowrite_120ghz,_daten,parent._exdatei,"120GHz");
 if (true) break;

case 297:
this.state = 298;
if (true) break;

case 298:
this.state = 303;
if (_listetowrite_144ghz.getSize()>0) { 
this.state = 300;
}if (true) break;

case 300:
this.state = 303;
parent._write_edi(_listetowrite_144ghz,_daten,parent._exdatei,"144GHz");
 if (true) break;

case 303:
this.state = 304;
if (true) break;

case 304:
this.state = 309;
if (_listetowrite_248ghz.getSize()>0) { 
this.state = 306;
}if (true) break;

case 306:
this.state = 309;
parent._write_edi(_listetowrite_248ghz,_daten,parent._exdatei,"248GHz");
 if (true) break;

case 309:
this.state = 310;
if (true) break;

case 310:
this.state = 313;
anywheresoftware.b4a.keywords.Common.LogImpl("886442512","CL_2: "+BA.NumberToString(_liste_in.getSize()),0);
// This counts every row read, including rows whose band was not written.
parent._finish_count = _liste_in.getSize();
anywheresoftware.b4a.keywords.Common.LogImpl("886442514","CL_3: "+BA.NumberToString(parent._finish_count),0);
// The routine yields for 100 ms before closing the database.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (100));
this.state = 319;
return;
case 319:
this.state = 313;
// The database is closed only on the success path. After an error in state 312, _sql_exp stays
// open.
parent._sql_exp.Close();
 if (true) break;

case 312:
this.state = 313;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("886442520","EDI Error",0);
anywheresoftware.b4a.keywords.Common.LogImpl("886442521",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
// Nothing in this routine sets this back to false.
parent._varfehler = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 313:
this.state = 314;
this.catchState = 0;
 if (true) break;

case 314:
this.state = -1;
// This runs on every path: cancel, another dialog result, an empty result, success and error.
parent._export_fertig();
 if (true) break;

                }
                } catch (Exception e) {
                    // Exceptions are routed by catchState. At 0 they propagate to the caller.
                    // Otherwise the routine jumps to the catch state and keeps the exception for
                    // LastException. This is why each try region sets catchState both on entry and
                    // in its first state.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
