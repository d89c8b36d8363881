package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Page class whose subs are found by name through htSubs, so renaming a method here also changes
 * the name it is looked up under.
 */
public class export_page extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the table is built from the class once and then handed to every new
     * ba.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call builds ba; later calls reuse it and go straight to resetting the
        // globals below.
        if (this.ba == null) {
            this.ba = new anywheresoftware.b4j.objects.FxBA("b4j.udxlog_win", "b4j.udxlog_win.export_page", this);
            // The table is filled on the first instance only, so later instances skip the
            // reflection scan.
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
            // Every instance's ba must point at the same static table, also when it was built by
            // an earlier instance.
            this.ba.htSubs = htSubs;
            
        }
        // Runs on every call, even when ba already existed, so calling innerInitialize again
        // resets all class globals. In shell mode the sub is called directly by reflection with a
        // single null argument; otherwise it is raised as the "class_globals" event.
        if (BA.isShellModeRuntimeCheck(this.ba))
			this.getClass().getMethod("_class_globals", b4j.udxlog_win.export_page.class).invoke(this, new Object[] {null});
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.SQL _sql_exp = null;
public anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _writer = null;
/**
 * A byte holds only -128 to 127.
 */
public byte _err_pos = (byte)0;
public boolean _varfehler = false;
public int _finish_count = 0;
public int _finish_err_count = 0;
public String _exdatei = "";
public String _varsort = "";
public String _errdatei = "";
public String _exdatei_gma = "";
public String _lbl_own_call_value = "";
public boolean _chk_own_locator = false;
public boolean _rbtn_port_ja_check = false;
public boolean _rbtn_ref_ja_check = false;
public boolean _chk_locator = false;
public anywheresoftware.b4a.objects.collections.List _liste_adif_head = null;
public anywheresoftware.b4a.objects.collections.List _liste_out_id = null;
public anywheresoftware.b4a.objects.collections.List _liste_eqsl_home = null;
public anywheresoftware.b4a.objects.collections.List _liste_eqsl_port = null;
public anywheresoftware.b4a.objects.collections.List _liste_eqsl_head = null;
public anywheresoftware.b4a.objects.collections.Map _mapu = null;
public byte _rbtn_check = (byte)0;
public String _varexpmode = "";
public String _spn_adif_exp_value = "";
public String _gma_up_user = "";
public String _gma_up_pw = "";
public anywheresoftware.b4j.objects.LabelWrapper _lbl_exp_format = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_export_phat = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_export_phat = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _spn_exp_format = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_export_in = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_export = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_export_close = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_export_in_datei = null;
public String _export_karte_v = "";
public String _export_karte_z = "";
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_exp_karten = null;
public b4j.udxlog_win.anotherprogressbar _anotherprogressbar1 = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_usefilter = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_gmaup = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl_exp = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl_loc = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl_port = null;
public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _rbtn_ref_nein = null;
public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _rbtn_ref_ja = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_exp_ref = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_exp_port = null;
public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _rbtn_port_ja = null;
public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _rbtn_port_nein = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_loc = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_own_loc = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_upload_eqsl = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_export_nosave = null;
public boolean _vonqsl = false;
public boolean _chk_usefilter_checked = false;
public anywheresoftware.b4a.keywords.StringBuilderWrapper _fin_txt = null;
public String _txt_err = "";
public String _txt_err_titel = "";
public String _txt_csv_fin = "";
public String _txt_exp_fin = "";
public String _txt_adif_fin = "";
public String _txt_gma_fin = "";
public String _txt_sql_fin = "";
public String _txt_loghead = "";
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_owncall = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_contestname = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_ownlocator = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_excange = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_ownname = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_adress_1 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_adress_2 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_email = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_antenne = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_club = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_plz = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_city = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_eq = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_h_ant = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_h_nn = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_cbr_contestname = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_cbr_owncall = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_cbr_ownname = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_cbr_adress_1 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_cbr_plz = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_cbr_city = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_cbr_email = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_cbr_club = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _cd_cbr_band = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _cd_cbr_power = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _cd_cbr_op_mode = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_cbr_ownlocator = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _cd_cbr_mode = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _cd_cbr_assyst = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_bm_5_7ghz = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_bm_3_4ghz = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_bm_2_3ghz = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_bm_1_3ghz = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_bm_432mhz = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_bm_144mhz = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_bm_70mhz = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_bm_50mhz = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_bm_10ghz = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_bm_24ghz = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_bm_47ghz = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_bm_76ghz = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_bm_120ghz = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_bm_144ghz = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cd_bm_248ghz = null;
public b4j.example.cssutils _cssutils = null;
public b4j.example.dateutils _dateutils = null;
public b4j.udxlog_win.main _main = null;
public b4j.udxlog_win.servicemodul _servicemodul = null;
public b4j.udxlog_win.starter _starter = null;
public b4j.udxlog_win.dbutils _dbutils = null;
public b4j.udxlog_win.service_zusatz_info _service_zusatz_info = null;
public b4j.udxlog_win.comaputilities _comaputilities = null;
public b4j.udxlog_win.eqsl_upload _eqsl_upload = null;
public b4j.udxlog_win.get_gma_refs _get_gma_refs = null;
public b4j.udxlog_win.gpx_service _gpx_service = null;
public b4j.udxlog_win.karte _karte = null;
public b4j.udxlog_win.loc_service _loc_service = null;
public b4j.udxlog_win.logcheck _logcheck = null;
public b4j.udxlog_win.merge_service _merge_service = null;
public b4j.udxlog_win.setup _setup = null;
public b4j.udxlog_win.b4xcollections _b4xcollections = null;
public b4j.udxlog_win.b4xpages _b4xpages = null;
public b4j.udxlog_win.httputils2service _httputils2service = null;
public b4j.udxlog_win.xuiviewsutils _xuiviewsutils = null;

// In ADIF_GMA mode an entry without any reference is only added when references are to be exported.
public boolean  _addtolist_jn(byte _vom,byte _zum) throws Exception{
// In every mode other than exactly "ADIF_GMA" each entry is added.
if (_varexpmode.equals("ADIF_GMA")) {
    // Both counts must be zero or less before the reference option decides.
    if (_vom + _zum < 1) {
        return _rbtn_ref_ja_check;
    }
    return true;
}
return true;
}

/**
 * Returns as soon as the export first waits; the caller cannot tell when the export has finished
 * from this call.
 */
public void  _adifexport_service() throws Exception{
// A fresh state object is made per call, so two overlapping calls run separate exports that share
// only the page's fields.
new ResumableSub_AdifExport_Service(this).resume(ba, null);
}

/**
 * Holds the export's working values as fields rather than locals so they survive each pause and
 * resume.
 */
public static class ResumableSub_AdifExport_Service extends BA.ResumableSub {
/**
 * Results and UI state go through the page; fields such as _finish_count live there, not here.
 */
export_page parent;

public ResumableSub_AdifExport_Service(export_page parent) {
this.parent = parent;
}

/**
 * These are per-run values. Each call starts from the defaults shown here and not from values left
 * by an earlier export.
 */
anywheresoftware.b4a.objects.collections.List _liste_in = null;
anywheresoftware.b4a.objects.collections.List _liste_out = null;
anywheresoftware.b4a.objects.collections.List _liste_err = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _varqso = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _varqsosigs = null;
String _vardatum = "";
/**
 * Byte counters hold at most 127 before wrapping.
 */
byte _varfoundref_v = (byte)0;
byte _varfoundref_z = (byte)0;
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
byte _expvom = (byte)0;
byte _expzum = (byte)0;
int _t = 0;
String _varqso_exp = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _varerrstr = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbq = null;
int _c = 0;
/**
 * Each stepN/limitN pair keeps one loop's step and end value across a pause, so a resumed loop
 * carries on with the bounds it started with.
 */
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
/**
 * The list, its position and its length are kept together so iteration can continue after a pause.
 */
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
}
}
