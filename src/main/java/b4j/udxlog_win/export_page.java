/*
 * Exports a logbook database in one of several formats and can then upload the result. The page
 * collects the source database, the target folder and the format, and btn_Export_Click asks the
 * questions that format needs. Export_Start then copies the database to a temporary file, opens it
 * as _sql_exp and hands over to one service: CSV, GMA list, ADIF, SQLite copy, Cabrillo or EDI.
 * Each service builds the same SELECT on table log from the shared filter and sort, writes its
 * output, stores counts and the _varfehler/_err_pos error state in page fields, and finally starts
 * Export_Fertig. Export_Fertig reports the result, can export summit maps, runs the optional GMA
 * and eQSL uploads in turn, hands _mapu to the QSL page when _vonqsl is set, and closes the page.
 * The services, dialogs and uploads pause on WaitFor and Sleep, so the fields set before
 * Export_Start (mode, locator and reference choices, credentials) must stay unchanged until
 * Export_Fertig has run.
 */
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
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import javafx.scene.image.Image;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import java.util.Arrays;

/**
 * The page object. It holds the views bound from the Export layout and the dialog layouts, the
 * options the user chose for the current export, and the result fields the services fill in. Most
 * work runs in nested resumable-sub classes that reach this state through their parent field, so
 * these fields act as the shared memory between dialog, service and finish steps.
 */
public class export_page extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Table from sub name to method, filled from this class by the first instance that
     * initializes. It is then handed to every later instance's context, so the reflection scan
     * runs only once per process.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Called from _initialize. The null check on ba means a second call does not create another
     * context, although it does run the field defaults again.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (this.ba == null) {
            this.ba = new anywheresoftware.b4j.objects.FxBA("b4j.udxlog_win", "b4j.udxlog_win.export_page", this);
            // The method table is loaded only while the static cache is still empty. After that,
            // every new context just receives the cached table on the next line.
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
            this.ba.htSubs = htSubs;
            
        }
        // Field defaults come from _class_globals. In shell mode that method is invoked directly
        // through reflection; otherwise the same sub is raised as the class_globals event.
        if (BA.isShellModeRuntimeCheck(this.ba))
			this.getClass().getMethod("_class_globals", b4j.udxlog_win.export_page.class).invoke(this, new Object[] {null});
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }

	//region Fields & Components
	//variablen
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Root view of the page. It is assigned in B4XPage_Created before the Export layout is loaded into
 * it, and it is the parent of every dialog the page opens, such as b4xdialog, the preferences
 * dialog and the progress dialogs.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
/**
 * XUI helper that creates the dialog panels and shows the asynchronous message boxes. Their
 * answers are awaited with WaitFor on msgbox_result.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
/**
 * Connection to the temporary copy Export_tmp.db that Export_Start opens. Every service reads from
 * it and closes it when done. In ADIF_GMA mode the ADIF service closes it and reopens it on the
 * chosen source file, so that the exported rows can be marked there.
 */
public anywheresoftware.b4j.objects.SQL _sql_exp = null;
/**
 * One text writer shared by the ADIF, Cabrillo, CSV and EDI outputs. Each use initializes it on a
 * new output stream and closes it again before the next file is opened through it.
 */
public anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _writer = null;
/**
 * Stage at which the last error happened. The services store 1 for the query stage and 2 for the
 * row-conversion stage, and the EDI service starts at 0. Export_Fertig shows the list-error text
 * for 1 and the general error text for any other value.
 */
public byte _err_pos = (byte)0;
/**
 * Error flag of the current export. It is cleared on every Export click and set by any service
 * that catches an exception. Export_Start runs a service only while it is false, and Export_Fertig
 * uses it to choose between the error path and the success path.
 */
public boolean _varfehler = false;
/**
 * Number of records the last service produced. It is shown in the finish message and passed to the
 * QSL page as finCount.
 */
public int _finish_count = 0;
/**
 * Number of rows that failed conversion, or the error count returned by the SQL copy.
 * Export_Fertig adds the error-file line only when it is above zero.
 */
public int _finish_err_count = 0;
/**
 * Name of the main output file in the target folder, built from _getdateiname plus the extension
 * of the format. The EDI service keeps it without an extension, and _write_edi appends the band
 * and ".EDI".
 */
public String _exdatei = "";
/**
 * Sort expression. Every export query appends it as ORDER BY when it is longer than one character,
 * so an empty value leaves the rows in table order.
 */
public String _varsort = "";
/**
 * Error file name. Only the GMA service sets it, and Export_Fertig inserts it into the localized
 * error line together with the error count.
 */
public String _errdatei = "";
/**
 * Name of the ADIF file that carries the GMA login. It is written to the temp folder and is the
 * file the GMA upload sends.
 */
public String _exdatei_gma = "";
/**
 * Own call for this export, taken from the setup page or asked for in a dialog. ADIF uses it as
 * station_callsign and GMA lines use it as their first call field. It is reset at the start of
 * each click.
 */
public String _lbl_own_call_value = "";
/**
 * Whether the locator of the own summit is added as my_gridsquare in ADIF. It is copied from the
 * dialog's chk_own_loc for every mode except GMA and SQL, and is false when no dialog filled it.
 */
public boolean _chk_own_locator = false;
/**
 * Portable answer from the dialog. When it is true, the ADIF and GMA writers append "/p" to the
 * own call, but only on rows that carry own references.
 */
public boolean _rbtn_port_ja_check = false;
/**
 * Reference answer from the dialog. When it is true, rows without any summit reference are still
 * exported in GMA and ADIF_GMA mode, through _addtolist_jn and the check in the GMA service.
 */
public boolean _rbtn_ref_ja_check = false;
/**
 * Whether the locator of the worked summit is added, as gridsquare in ADIF or as the last column
 * of the CSV file.
 */
public boolean _chk_locator = false;
/**
 * ADIF header lines. They are rebuilt at the start of each ADIF export, and the GMA login lines
 * are appended to them only for the temporary GMA file.
 */
public anywheresoftware.b4a.objects.collections.List _liste_adif_head = null;
/**
 * Log row ID of each ADIF record, in record order. A row that is split into several records
 * appears once per record. The list drives the GMA_Upload marking in the source database.
 */
public anywheresoftware.b4a.objects.collections.List _liste_out_id = null;
/**
 * ADIF text of rows without own references, handed to the eQSL upload as the home list.
 */
public anywheresoftware.b4a.objects.collections.List _liste_eqsl_home = null;
/**
 * ADIF text of rows with own references, handed to the eQSL upload as the portable list.
 */
public anywheresoftware.b4a.objects.collections.List _liste_eqsl_port = null;
/**
 * eQSL header: a copy of the ADIF header plus <EOH>, taken before any GMA login line is added, so
 * the eQSL upload never receives those lines.
 */
public anywheresoftware.b4a.objects.collections.List _liste_eqsl_head = null;
/**
 * Result map. The ADIF service stores the eQSL lists in it, and Export_Fertig adds path, file
 * names, mode, error flag, finish text and count before handing it to the QSL page. It is
 * re-initialized on every Export click.
 */
public anywheresoftware.b4a.objects.collections.Map _mapu = null;
/**
 * Number of answered radio groups in the GMA dialog. The dialog repeats until the number reaches
 * 2.
 */
public byte _rbtn_check = (byte)0;
/**
 * Selected format text, for example "ADIF_GMA" or "EDI (Reg1Test)". Several checks use contains(),
 * so "ADIF" matches ADIF_All and ADIF_GMA, and "GMA" matches GMA and ADIF_GMA.
 */
public String _varexpmode = "";
/**
 * ADIF option read from the setup page in Export_Start. The value "MY_CITY" makes the ADIF writer
 * put the own reference text into my_city.
 */
public String _spn_adif_exp_value = "";
/**
 * GMA login, stored only after both user and password were entered. The GMA file header is written
 * when the user is non-empty, and Export_ChkUplod_GMA uploads only when both are non-empty.
 */
public String _gma_up_user = "";
public String _gma_up_pw = "";
/**
 * Views of the Export layout. They are assigned when the layout loads in B4XPage_Created, so they
 * are only usable after that point.
 */
public anywheresoftware.b4j.objects.LabelWrapper _lbl_exp_format = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_export_phat = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_export_phat = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _spn_exp_format = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_export_in = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_export = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_export_close = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_export_in_datei = null;
/**
 * File names of the two summit maps. Both carry the same timestamp suffix and are set just before
 * a map export starts.
 */
public String _export_karte_v = "";
public String _export_karte_z = "";
/**
 * When checked, Export_Fertig also exports the summit maps after the main export has finished.
 */
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_exp_karten = null;
/**
 * Progress bar. It is shown when an export starts and hidden again when Export_Start returns.
 */
public b4j.udxlog_win.anotherprogressbar _anotherprogressbar1 = null;
/**
 * Filter option. It is visible only while a filter is set, and its state is copied into
 * _chk_usefilter_checked by Export_Start.
 */
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_usefilter = null;
/**
 * GMA upload option. It is shown only while ADIF_GMA is selected.
 */
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_gmaup = null;
/**
 * Panels of the cld_Export_GMA layout: reference question, locator boxes and portable question.
 * The layout is loaded again for every dialog round, so these fields always point at the latest
 * copy.
 */
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl_exp = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl_loc = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl_port = null;
/**
 * Radio buttons of the dialog. Only their selected state at state 77 of the click handler is kept.
 */
public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _rbtn_ref_nein = null;
public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _rbtn_ref_ja = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_exp_ref = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_exp_port = null;
public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _rbtn_port_ja = null;
public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _rbtn_port_nein = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_loc = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_own_loc = null;
/**
 * eQSL upload option. It is shown for every format containing "ADIF", and Export_ChkeQSL reads it
 * at the end.
 */
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_upload_eqsl = null;
/**
 * When checked, the target label switches to the temp folder, and the path button and label are
 * hidden.
 */
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_export_nosave = null;
/**
 * Set when the export was started for the QSL page. Export_Fertig then passes _mapu to that page's
 * _qsl_export_fin.
 */
public boolean _vonqsl = false;
/**
 * Snapshot of the filter checkbox, taken in Export_Start. The services read this field instead of
 * the box, which the click handler hides as soon as an export starts.
 */
public boolean _chk_usefilter_checked = false;
/**
 * Finish text built by Export_Fertig. It is handed to the QSL page as fin_txt.
 */
public anywheresoftware.b4a.keywords.StringBuilderWrapper _fin_txt = null;
/**
 * Localized texts, loaded just before Export_Start so that Export_Fertig can use them after the
 * services have run.
 */
public String _txt_err = "";
public String _txt_err_titel = "";
public String _txt_csv_fin = "";
public String _txt_exp_fin = "";
public String _txt_adif_fin = "";
public String _txt_gma_fin = "";
public String _txt_sql_fin = "";
public String _txt_loghead = "";
/**
 * Fields of the ContestData_EDI dialog. Their text goes into the EDI header written by _write_edi.
 */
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
/**
 * Fields of the ContestData_CBR dialog. Their text and combo choices go into the Cabrillo header
 * lines.
 */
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
/**
 * Band multipliers of the EDI dialog, preset to 0 on every run. The points written for a band are
 * its summed distance multiplied by this value.
 */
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
/**
 * References to the modules this page calls, such as starter, servicemodul and dbutils. The
 * resumable subs reach them through parent.
 */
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
// Each flag is 0 or 1, so the sum is below 1 only when neither side found a reference. Example:
// vom 0 and zum 0 lets the radio choice decide, while vom 1 and zum 0 keeps the entry. Any mode
// other than ADIF_GMA keeps every entry.
if (_varexpmode.equals("ADIF_GMA")) {
    if (_vom + _zum < 1) {
        return _rbtn_ref_ja_check;
    }
    return true;
}
return true;
}

/**
 * Starts the ADIF export. The state machine runs until its first Sleep and continues later, so
 * this method returns before the file and the database marking are finished.
 */
public void  _adifexport_service() throws Exception{
new ResumableSub_AdifExport_Service(this).resume(ba, null);
}

/**
 * State machine of the ADIF export. Each case sets the next state and breaks out of the switch,
 * and the outer loop dispatches again. A catchState other than 0 sends an exception to that state
 * instead of out of the method. All locals live in fields so they survive the Sleep at state 334.
 */
public static class ResumableSub_AdifExport_Service extends BA.ResumableSub {

public ResumableSub_AdifExport_Service(export_page parent) {
this.parent = parent;
}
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
/**
 * Step and limit pair of each For loop. Every loop keeps its own pair because its body spans
 * several states.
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
// Start state. It creates every list and builder, takes the export timestamp, resets the page
// lists that carry data between exports, and begins the query text.
anywheresoftware.b4a.keywords.Common.LogImpl("886179841","AdifExport_Service",0);
_liste_in = new anywheresoftware.b4a.objects.collections.List();
_liste_out = new anywheresoftware.b4a.objects.collections.List();
_liste_err = new anywheresoftware.b4a.objects.collections.List();
// A new list is assigned and initialized at 316, so the IDs of an earlier export are dropped
// before any new one is added.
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
// The header list is shared with the GMA branch at 1611, which appends the login lines. Resetting
// it here, and clearing it again at 381, keeps those lines from carrying over into this run.
parent._liste_adif_head.Initialize();
parent._liste_out_id.Initialize();
parent._liste_eqsl_home.Initialize();
parent._liste_eqsl_port.Initialize();
_query_export = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_query_export.Initialize();
// Base query. Filter and sort are appended in the following states.
_query_export.Append("SELECT * FROM log");
if (true) break;

case 1:
this.state = 6;
// The filter is used only when it holds more than one character and the filter box was checked
// when Export_Start ran. COLLATE NOCASE is appended after the filter text.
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
// The sort is appended as ORDER BY under the same more-than-one-character rule as the filter.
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
// catchState 17 guards the query. A failure logs the exception and sets the error flag, and
// _liste_in stays the empty list from 312, so the record loop is skipped and no ADIF file is
// written.
this.catchState = 17;
this.state = 15;
if (true) break;

case 15:
this.state = 18;
this.catchState = 17;
// Reads every matching row into memory as a list of String arrays. The temporary copy is the
// source, so the original file is not touched by the reading.
_liste_in = parent._dbutils._executememorytable(parent._sql_exp,_query_export.ToString(),(String[])(anywheresoftware.b4a.keywords.Common.Null),(int)(0));
// One base name serves both files, so the plain file and the _GMA file carry the same timestamp.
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
// The header is built from scratch. The lines up to MOTA are the same on every run, and the
// timestamp and version tags differ.
parent._liste_adif_head.Clear();
parent._liste_adif_head.Add((Object)("UDXLog ADIF Export File"));
parent._liste_adif_head.Add((Object)("<adif_ver:5>3.0.4"));
// The length tag is counted from the timestamp text itself, so a timestamp that is shorter because
// of single-digit parts still gets a matching tag.
parent._liste_adif_head.Add((Object)("<created_timestamp:"+BA.NumberToString(_timestamp.length())+">"+_timestamp));
parent._liste_adif_head.Add((Object)("<programid:6>UDXLog"));
parent._liste_adif_head.Add((Object)("<programversion:"+BA.NumberToString(parent._main._varversion.length())+">"+parent._main._varversion));
// The userdef lines declare the field names that ref2map produces for the less common reference
// types: MY_WCA/WCA, MY_COTA/COTA, MY_WFF/WFF, MY_LIGHTHOUSE and MY_LH/LH, and MY_MOTA/MOTA.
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
// The eQSL header is copied from this list in states 19 to 22, before anything else can be
// appended to it.
parent._liste_eqsl_head.Initialize();
if (true) break;

case 19:
this.state = 22;
// For loop over the header indexes 0 to size-1. State 335 tests the bound, state 21 copies one
// line, and state 336 advances.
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
// The eQSL header ends with <EOH> and a line break inside the last list entry. The main file
// instead writes <EOH> as its own line at 1594.
parent._liste_eqsl_head.Add((Object)("<EOH>"+anywheresoftware.b4a.keywords.Common.CRLF));
anywheresoftware.b4a.keywords.Common.LogImpl("886179929","ADIF Header erstellt",0);
 if (true) break;

case 23:
this.state = 315;
// With no rows the loop and the file writing are skipped and the machine jumps to the GMA marking
// at state 315. The counts set at 334 are then zero.
if (_liste_in.getSize()>0) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
anywheresoftware.b4a.keywords.Common.LogImpl("886179934","Verabeite "+BA.NumberToString(_liste_in.getSize())+" Datensätze",0);
if (true) break;

case 26:
this.state = 295;
// Row loop. State 337 tests _i, state 28 starts one row and state 338 advances. Each row runs
// under catchState 289, so a failing row is logged into the error list and the loop carries on
// with the next row.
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
// The per-row scratch values are reset, so a row without references cannot inherit the previous
// row's summit or flags.
_varstr_8 = "";
_varstr_9 = "";
_varstr_10 = "";
_varfoundref_v = (byte)(0);
_varfoundref_z = (byte)(0);
_vargmarefv = "";
_vargmarefz = "";
_varqso.Initialize();
_varqsosigs.Initialize();
// Each entry is one row of table log. The code reads index 0 as ID, 1 date, 2 time, 3 call, 4 and
// 5 the sent and received reports, 6 band or frequency, 7 mode, 8 own references, 9 worked
// references, 10 comment, and 13 and 14 the QSL dates.
_varstr = (String[])(_liste_in.Get(_i));
_vardate = new String[(int) (3)];
java.util.Arrays.fill(_vardate,"");
if (true) break;

case 32:
this.state = 51;
// A date of exactly eight characters is taken as already being in yyyymmdd form and is used
// unchanged.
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
// Any other date text is scanned over its first five characters for the first non-digit, which is
// taken as the separator.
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
// The backslash escapes the separator, because Regex.Split takes a pattern and a bare '.' would
// match every character.
_vardatesplit = anywheresoftware.b4a.keywords.Common.Regex.Split("\\"+_vardatumtosplit.substring((int) (_z-1),_z),_varstr[(int) (1)]);
 if (true) break;

case 43:
this.state = 48;
// A two-character first part means day first, and a four-character first part means year first.
// Both "dd.mm.yyyy" and "yyyy-mm-dd" end as vardate = [dd, mm, yyyy]. Any other length leaves day
// and year empty and sets only the month.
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
// The parts are joined as year, month, day. If no separator was found, all three are still the
// empty strings from 464 and the date becomes empty.
_vardatum = _vardate[(int) (2)]+_vardate[(int) (1)]+_vardate[(int) (0)];
 if (true) break;

case 51:
this.state = 52;
// The time is stored as "HH:MM", possibly with more parts. Only the first two parts are kept,
// giving the four digits of time_on.
_vartime = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_varstr[(int) (2)]);
_varqso.Append("<qso_date:8>"+_vardatum);
_varqso.Append("<time_on:4>"+_vartime[(int) (0)]+_vartime[(int) (1)]);
// Every ADIF field is written as <name:length>value, with the length counted from the value
// itself, so values with unusual characters still get a matching tag.
_varqso.Append("<call:"+BA.NumberToString(_varstr[(int) (3)].length())+">"+_varstr[(int) (3)]);
if (true) break;

case 52:
this.state = 69;
// A value containing "m" in any case, such as "2m" or "70cm", is written as a band name instead of
// a frequency.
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
// Frequency branch. A value with at least two decimals is kept as written, and anything else is
// divided by 1000. Example: "145500" has no dot, takes state 67 and becomes "145.5".
if (_varstr[(int) (6)].contains(".")) { 
this.state = 59;
}else {
this.state = 67;
}if (true) break;

case 59:
this.state = 60;
// Splits on an escaped dot, so _tmp[1] is the fractional part whose length decides the branch.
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
// Only the first SOTA or GMA reference of the own list is kept. It selects my_gridsquare and feeds
// the reference check in _addtolist_jn.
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
// chk_ref classifies one trimmed reference and returns a type name. Only "SOTA" and "GMA" count
// here.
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
// Same search on the worked references. The summit found here selects the gridsquare.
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
// trennadif turns the ADIF-style comment into a map from field name to value. Each pair is written
// back as its own field, with umlauts replaced and the length recounted from the replaced text.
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
// A plain comment is written as a single comment field, with umlauts replaced before the length is
// counted.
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
// gridsquare is added only when the comment fields did not already supply one and a worked summit
// was found. The locator comes from starter._liste_gma, so a summit missing from that map adds
// nothing.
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
// my_gridsquare comes from the same summit map, keyed by the own summit found at 636, and is added
// only when the own-locator box was checked.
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
// The portable callsign needs the portable answer, an ADIF mode, a known own call and own
// references on this row. Its length tag adds 2 for "/p". Otherwise the plain call is written,
// with length 0 when no own call is known.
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
// The optional columns from index 11 onward are cleaned only for rows with more than 13 columns,
// before the QSL dates are read.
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
// Each column is cleaned under its own catchState 140. A null entry throws on length() and lands
// in state 140, which also stores an empty string, and catchState then returns to 289 for the rest
// of the row.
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
// A non-empty QSL-sent date marks the card as sent and writes the date. The received date at 954
// is handled the same way.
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
// The two reference maps decide how many records this row produces. Both start empty, so a row
// without references gives exactly one record.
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
// Umlauts are replaced before the own references are written into ADIF fields, so the length tags
// count the replaced text.
_varstr_8 = parent._servicemodul._replace_umlaut(_varstr[(int) (8)]);
if (true) break;

case 153:
this.state = 171;
// With the MY_CITY option the own reference text goes into my_city and is scanned again for a
// summit, and only ADIF_GMA also turns it into my_ reference fields. Without the option it always
// becomes my_ reference fields.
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
// ref2map with prefix "my_" gives entries such as key "<my_sota_ref:9>AB/CD-123" with value
// "my_sota_ref". The key is the finished field and the value is its type.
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
// Worked references go into qth as plain text and into _mapzum as reference fields without a
// prefix.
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
// Single-record case: the one own and the one worked reference field are appended, each followed
// by sig fields when it is a WWFF reference.
if (_mapvom.getSize()>0) { 
this.state = 181;
}if (true) break;

case 181:
this.state = 182;
_varqso.Append(BA.ObjectToString(_mapvom.GetKeyAt((int) (0))));
if (true) break;

case 182:
this.state = 191;
// For a WWFF reference the key is split at ">", so element 1 is the bare reference. It is repeated
// as my_sig wwff with my_sig_info.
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
// The record closes with <eor>. The row ID is stored at 1188 right after the record, so the ID
// list stays aligned with the records.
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
// Split case: each pass of the loop at 212 builds one record from the shared text in _varqso plus
// at most one reference of each type per side. References whose type was already used wait in the
// transfer maps for the next pass.
_maptransvervom = new anywheresoftware.b4a.objects.collections.Map();
_maptmpvom = new anywheresoftware.b4a.objects.collections.Map();
_maptransverzum = new anywheresoftware.b4a.objects.collections.Map();
_maptmpzum = new anywheresoftware.b4a.objects.collections.Map();
_tmpsb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
// These flags become 1 on the first pass that has references on their side and are not reset for
// later passes, so the follow-up records also pass _addtolist_jn.
_expvom = (byte)(0);
_expzum = (byte)(0);
if (true) break;

case 212:
this.state = 281;
// Example: own references A and B, both SOTA, and worked reference C of type WWFF. Pass 1 writes A
// and C, pass 2 writes B, then both maps are empty and the loop ends with two records and the row
// ID stored twice.
if (_mapvom.getSize()>0 || _mapzum.getSize()>0) {
this.state = 214;
}if (true) break;

case 214:
this.state = 215;
_tmpsb.Initialize();
// The shared fields are copied for every record. The reference fields of this pass are appended
// after them.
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
// the signature belongs to this record, which is built in tmpsb
_tmpsb.Append("<my_sig:4>wwff"+"<my_sig_info:"+BA.NumberToString(_tmpstring[(int) (1)].length())+">"+_tmpstring[(int) (1)]);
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
// The own map is cleared and refilled with only the deferred entries, so each pass removes at
// least one entry and the loop ends.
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
_tmpsb.Append("<sig:4>wwff"+"<sig_info:"+BA.NumberToString(_tmpstring[(int) (1)].length())+">"+_tmpstring[(int) (1)]);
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
// The worked map shrinks in the same way, so the loop at 212 ends once both sides are used up.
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
// <eor> is added here because the builder holds only the shared part plus this pass's references.
// The ID is stored alongside as in the single case.
_liste_out.Add((Object)(_tmpsb.ToString()+"<eor>"));
parent._liste_out_id.Add((Object)(_varstr[(int) (0)]));
_varcountexp = (int) (_varcountexp+1);
 if (true) break;

case 280:
// Back to the test at 212, which repeats while either map still holds deferred references.
this.state = 212;
if (true) break;

case 281:
this.state = 282;
 if (true) break;

case 282:
this.state = 287;
// The eQSL lists receive the row's _varqso text. In the single-record case that includes the
// references and <eor>; in the split case it is the shared part only. Rows with own references go
// to the portable list.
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
// Row failure: the flag and stage 2 are set, and an error line is built from all columns joined by
// commas, then " == ", then the lowercased partial record.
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
// Error lines, if any, go to a fixed file name in the target folder before the export file is
// written, so both exist after a partial export.
anywheresoftware.b4a.keywords.Common.File.WriteList(parent._lbl_export_phat.getText(),"UDXLog_Export_Err.txt",_liste_err);
 if (true) break;

case 303:
this.state = 304;
if (true) break;

case 304:
this.state = 311;
// The ADIF file is written only if at least one record was kept. OpenOutput is called with append
// true, so an existing file of the same name is extended.
if (_varcountexp>0) { 
this.state = 306;
}if (true) break;

case 306:
this.state = 307;
anywheresoftware.b4a.keywords.Common.LogImpl("886180299","Schreibe das \"Normale\" ADIF File: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._exdatei))+" nach "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._lbl_export_phat.getText()))+"",0);
parent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(parent._lbl_export_phat.getText(),parent._exdatei,anywheresoftware.b4a.keywords.Common.True).getObject()));
parent._writer.WriteList(parent._liste_adif_head);
// In the main file <EOH> stands on its own line between the header and the records.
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
// The login lines are appended to the shared header after the eQSL copy was taken and after the
// main file was written, so only the temporary GMA file carries them.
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
// Count of kept records. State 334 sets it again from the size of _liste_out, which grows together
// with this counter.
parent._finish_count = _varcountexp;
 if (true) break;

case 313:
this.state = 314;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("886180326",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
// A failure while writing the files only shows a toast. The GMA marking and the hand-over at 334
// still follow.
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
// The upload mark goes into the chosen log itself, not into its temporary copy.
parent._sql_exp.Close();
parent._sql_exp.InitializeSQLite(anywheresoftware.b4a.keywords.Common.File.GetFileParent(parent._lbl_export_in_datei.getText()),anywheresoftware.b4a.keywords.Common.File.GetName(parent._lbl_export_in_datei.getText()),anywheresoftware.b4a.keywords.Common.False);
// The four text columns are requested first, so the UPDATE below finds its GMA_Upload column in
// the source log.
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
// The IDs are joined with commas for the IN list. Example: IDs 4, 4 and 9 give "4,4,9", and the
// repeat does not change which rows match.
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
// Every exported row gets the same export timestamp in GMA_Upload, whether or not an upload
// follows. A failure here is only logged and does not set the error flag.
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
// The eQSL lists and header are handed over in _mapu. Upload_eQSL also reads them from the page
// fields.
parent._mapu.Put((Object)("ADIF_Header"),(Object)(parent._liste_eqsl_head.getObject()));
parent._mapu.Put((Object)("Liste_Home"),(Object)(parent._liste_eqsl_home.getObject()));
parent._mapu.Put((Object)("Liste_Port"),(Object)(parent._liste_eqsl_port.getObject()));
parent._finish_count = _liste_out.getSize();
parent._finish_err_count = _liste_err.getSize();
// The short Sleep returns control before the database is closed and Export_Fertig is started at
// state 363.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (100));
this.state = 363;
return;

case 335:
this.state = 22;
// Bound test shared by all For loops here. With step 1 the body runs while the index is at most
// the limit, and an empty list gives limit -1, so the body is skipped.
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
// Export_Fertig is started through CallSubNew; the other services call _export_fertig directly.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,parent,"Export_Fertig");
if (true) break;
}
}
}
catch (Exception e) {
// An exception with catchState 0 leaves the method. Otherwise it is stored for LastException and
// execution goes on in the catch state on the next pass of the loop.
if (this.catchState == 0) {
throw e;
}
this.state = this.catchState;
ba.setLastException(e);
}
}
}
}
	//endregion

	public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
		// Starts the close request at once and returns its wrapper, so the caller can wait for the
		// answer that the sub passes to ReturnFromResumableSub.
		ResumableSub_B4XPage_CloseRequest request = new ResumableSub_B4XPage_CloseRequest(this);
		request.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), request);
	}

	public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
		export_page parent;

		public ResumableSub_B4XPage_CloseRequest(export_page parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						state = -1;
						Common.LogImpl("887228417", "Page: " + b4xpages._getpageid(parent) + " CloseRequest", 0);
						
						// The filter box is hidden on close. B4XPage_Appear or B4XPage_Foreground
						// shows it again only while a filter is set.
						parent._chk_usefilter.setVisible(false);
						// Passes the native form and the page ID to starter._formtomap_save before
						// the page closes. Disappear does the same.
						starter._formtomap_save(b4xpages._getnativeparent(parent), b4xpages._getpageid(parent));
						
						// Returning true lets the page close; there is no condition under which
						// this request refuses.
						Common.ReturnFromResumableSub(this, true);
						return;
					default:
						continue;
				}
			}
		}
	}

	public String _b4xpage_appear() throws Exception {
		Common.LogImpl("886966273", "Page: " + b4xpages._getpageid(this) + " Appear", 0);
		// Checks the filter on every appearance, so the filter option shows up once a filter has
		// been set elsewhere.
		_checkfiltervisible();
		return "";
	}

	public String _b4xpage_background() throws Exception {
		Common.LogImpl("887162881", "Page: " + b4xpages._getpageid(this) + " Background", 0);
		return "";
	}

	public String _b4xpage_disappear() throws Exception {
		Common.LogImpl("887031809", "Page: " + b4xpages._getpageid(this) + " Disappear", 0);
		// Same call as in the close request, so the form settings are kept even when the page is
		// only hidden.
		starter._formtomap_save(b4xpages._getnativeparent(this), b4xpages._getpageid(this));
		
		return "";
	}

	public String _b4xpage_foreground() throws Exception {
		Common.LogImpl("887097345", "Page: " + b4xpages._getpageid(this) + " Foreground", 0);
		_checkfiltervisible();
		return "";
	}

	public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
		Common.LogImpl("885721089", "Page Export Create....", 0);
		_root = _root1;
		// The layout must load before the format list is filled, because loading it assigns the
		// view fields used below.
		_root.LoadLayout("Export",ba);
		b4xpages._settitle(this, "Export");
		
		b4xpages._getnativeparent(this).setIcon(JFX.LoadImage(File.getDirAssets(),"logo.png").getObject());

		
		// Format list. The texts are compared literally throughout the page, for example "EDI
		// (Reg1Test)", so renaming an entry changes which branches run. Index 0 makes ADIF_All the
		// default.
		_spn_exp_format.getItems().AddAll(Common.ArrayToList(new String[]{"ADIF_All","ADIF_GMA","CSV","GMA","SQL","Karte","Cabrillo","EDI (Reg1Test)"}));
		_spn_exp_format.setSelectedIndex(0);
		_chk_usefilter.setVisible(false);
		// starter._modemaps_init is called once on page creation. The Cabrillo and EDI services
		// later read starter._mode_map, _mode_cbr and _mode_edi.
		starter._modemaps_init();
		Common.LogImpl("885721116", "....finish", 0);
		return "";
	}

	public String _b4xpage_resize(int _width, int _height) throws Exception {
		Common.LogImpl("887293953", "=> Resize TabLogView: " + BA.NumberToString(_width) + ", " + BA.NumberToString(_height), 0);
		Form frm = b4xpages._getnativeparent(this);  
		// keep the window at least 650 x 650
		if (_height < 650)
				frm.setWindowHeight(650.0);
		 
			if (_width < 650)
				frm.setWindowWidth(650.0);      
		return "";
	}

	public void _btn_export_click() throws Exception {
		// Starts the export click handler. It shows dialogs and returns at the first WaitFor, so
		// the export continues in callbacks.
		new ResumableSub_btn_Export_Click(this).resume(ba, null);
	}

// State machine of the resumable sub btn_Export_Click
public static class ResumableSub_btn_Export_Click extends BA.ResumableSub {
public ResumableSub_btn_Export_Click(b4j.udxlog_win.export_page parent) {
this.parent = parent;
}
b4j.udxlog_win.export_page parent;

/**
 * Dialog host for the GMA and locator questions, created on the page root.
 */
b4xdialog _cld = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.collections.Map _m_u = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
b4j.udxlog_win.preferencesdialog _prefdialog = null;
int _result = 0;
anywheresoftware.b4a.objects.collections.Map _ms = null;
int _hoehe = 0;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
int _ret = 0;
int _r = 0;
anywheresoftware.b4a.objects.collections.Map _userpass = null;
String _user = "";
String _pass = "";
anywheresoftware.b4a.objects.collections.Map _kartmap = null;
boolean _success = false;
String _namekarteadd = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("885917697","export go",0);
// The selected format text becomes the mode for the whole export, including Export_Fertig.
parent._varexpmode = BA.ObjectToString(parent._spn_exp_format.getItems().Get(parent._spn_exp_format.getSelectedIndex()));
 if (true) break;

case 1:
this.state = 4;
if (parent._chk_export_nosave.getChecked()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// With "no save" the target label is set to the temp folder, and every writer uses that label as
// its directory.
parent._lbl_export_phat.setText(anywheresoftware.b4a.keywords.Common.File.getDirTemp());
 if (true) break;

case 4:
this.state = 5;
anywheresoftware.b4a.keywords.Common.LogImpl("885917715","Export von: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._lbl_export_in_datei.getText())+"",0);
anywheresoftware.b4a.keywords.Common.LogImpl("885917716","Export nach: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._lbl_export_phat.getText())+"",0);
// The own call is cleared so it is always taken fresh from setup or from the dialog.
parent._lbl_own_call_value = "";
_cld = new b4xdialog();
_cld._initialize(ba,parent._root);
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
// Panel for the cld_Export_GMA layout. Both dialog variants load into this panel and size it.
_p = parent._xui.CreatePanel(ba,"");
_p.SetLayoutAnimated((int) (0),(double) (0),(double) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (400)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (380)));
// light grey
_p.setColor(-3355444);
_m_u = new anywheresoftware.b4a.objects.collections.Map();
_m = new anywheresoftware.b4a.objects.collections.Map();
_m_u.Initialize();
_m.Initialize();
// mapu is re-initialised and the error flag cleared on every click, so each export starts afresh.
parent._mapu.Initialize();
parent._varfehler = false;
 if (true) break;

case 5:
this.state = 20;
// GMA formats need an own call. When the setup page has none, a preferences dialog built from
// OwnCall.json asks for it.
if (parent._varexpmode.contains("GMA") && parent._main._setuppage._lbl_own_call.getText().equals("")) { 
this.state = 7;
}else {
this.state = 19;
}if (true) break;

case 7:
this.state = 8;
_prefdialog = new b4j.udxlog_win.preferencesdialog();
_prefdialog._loadfromjson(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"OwnCall.json"));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _prefdialog._showdialog(_m_u,"OK","CANCEL"));
this.state = 108;
return;
case 108:
this.state = 8;
_result = (Integer) result[0];
if (true) break;

case 8:
this.state = 17;
// -1: positive dialog response
if (_result==-1) { 
this.state = 10;
}else {
this.state = 16;
}if (true) break;

case 10:
this.state = 11;
parent._lbl_own_call_value = BA.ObjectToString(_m_u.Get((Object)("User")));
 if (true) break;

case 11:
this.state = 14;
// With Save checked, the entered call is written to the setup page and stored under "Setup" as
// OwnCall.
if (BA.ObjectToBoolean(_m_u.Get((Object)("Save")))) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
parent._main._setuppage._lbl_own_call.setText(parent._lbl_own_call_value);
_ms = new anywheresoftware.b4a.objects.collections.Map();
_ms.Initialize();
_ms.Put((Object)("OwnCall"),(Object)(parent._main._setuppage._lbl_own_call.getText()));
parent._main._setuppage._kvs._savesetupmap("Setup",_ms);
 if (true) break;

case 14:
this.state = 17;
 if (true) break;

case 16:
this.state = 17;
anywheresoftware.b4a.keywords.Common.LogImpl("885917751","Abbruch click",0);
 if (true) break;

case 17:
this.state = 20;
 if (true) break;

case 19:
this.state = 20;
parent._lbl_own_call_value = parent._main._setuppage._lbl_own_call.getText();
 if (true) break;

case 20:
this.state = 80;
// ADIF formats with a known own call get the full dialog at state 22. CSV, and ADIF_All without an
// own call, get the locator-only dialog at state 79. GMA, SQL, Cabrillo, EDI, Karte and ADIF_GMA
// without a call go straight to state 80 with _ret still 0.
if (parent._varexpmode.contains("ADIF") && parent._lbl_own_call_value.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 22;
}else if(!parent._varexpmode.contains("GMA") && !parent._varexpmode.contains("SQL") && !parent._varexpmode.equals("Cabrillo") && !parent._varexpmode.equals("EDI (Reg1Test)") && !parent._varexpmode.equals("Karte")) { 
this.state = 79;
}if (true) break;

case 22:
this.state = 23;
parent._rbtn_check = (byte) (0);
 if (true) break;

case 23:
// repeat the dialog until both choices are made
this.state = 57;
if (parent._rbtn_check<2) {
this.state = 25;
}
if (true) break;

case 25:
this.state = 26;
// Each round reloads the layout, so the views are fresh copies, and the count of answers starts
// again from zero.
parent._rbtn_check = (byte) (0);
// blue
anywheresoftware.b4a.keywords.Common.LogImpl("885917763","Pos 1",-16776961);
_p.LoadLayout("cld_Export_GMA",ba);
parent._chk_loc.setText(parent._main._loc._localize("txt_erg_loc"));
parent._chk_own_loc.setText(parent._main._loc._localize("txt_erg_my_loc"));
parent._lbl_exp_ref.setText(parent._main._loc._localize("txt_GMA_Exp_F"));
parent._lbl_exp_port.setText(parent._main._loc._localize("txt_GMA_Exp_P"));
parent._rbtn_ref_ja.setText(parent._main._loc._localize("txt_ja"));
parent._rbtn_ref_nein.setText(parent._main._loc._localize("txt_nein"));
parent._rbtn_port_ja.setText(parent._main._loc._localize("txt_ja"));
parent._rbtn_port_nein.setText(parent._main._loc._localize("txt_nein"));
parent._pnl_exp.SetSize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),parent._pnl_exp.getHeight());
parent._pnl_port.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._pnl_exp.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._pnl_loc.setVisible(anywheresoftware.b4a.keywords.Common.True);
_hoehe = (int) (360);
 if (true) break;

case 26:
this.state = 29;
// Without GMA the reference panel is hidden and the portable panel moves to the top, which shrinks
// the dialog from 360 to 230 pixels.
if (parent._varexpmode.contains("GMA")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
parent._pnl_exp.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._pnl_port.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
_hoehe = (int) (230);
 if (true) break;

case 29:
this.state = 30;
_p.setHeight(_hoehe);
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_rs = _cld._showcustom(_p,parent._main._loc._localize("txt_start"),"","CANCEL");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _rs);
this.state = 109;
return;
case 109:
this.state = 30;
_ret = (Integer) result[0];
if (true) break;

case 30:
this.state = 35;
// -3: dialog cancelled
if (_ret==-3) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 57;
 if (true) break;

case 35:
this.state = 36;
 if (true) break;

case 36:
this.state = 41;
// One point for an answered portable question, whichever answer was picked.
if (parent._rbtn_port_ja.getSelected() || parent._rbtn_port_nein.getSelected()) { 
this.state = 38;
}if (true) break;

case 38:
this.state = 41;
parent._rbtn_check = (byte) (1);
 if (true) break;

case 41:
this.state = 42;
if (true) break;

case 42:
this.state = 53;
// Outside GMA modes the reference question is hidden, so it counts as answered.
if (parent._varexpmode.contains("GMA")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 44;
}else {
this.state = 46;
}if (true) break;

case 44:
this.state = 53;
parent._rbtn_check = (byte) (parent._rbtn_check+1);
 if (true) break;

case 46:
this.state = 47;
if (true) break;

case 47:
this.state = 52;
if (parent._rbtn_ref_ja.getSelected() || parent._rbtn_ref_nein.getSelected()) { 
this.state = 49;
}if (true) break;

case 49:
this.state = 52;
parent._rbtn_check = (byte) (parent._rbtn_check+1);
 if (true) break;

case 52:
this.state = 53;
 if (true) break;

case 53:
this.state = 56;
// Fewer than two answers shows a message, and state 56 returns to the loop test at 23, which shows
// the dialog again.
if (parent._rbtn_check<2) { 
this.state = 55;
}if (true) break;

case 55:
this.state = 56;
parent._xui.MsgboxAsync(ba,parent._main._loc._localize("txt_GMA_Exp_AU"),parent._main._loc._localize("txt_GMA_Exp_AU"));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 110;
return;
case 110:
this.state = 56;
_r = (Integer) result[0];
 if (true) break;

case 56:
this.state = 23;
 if (true) break;

case 57:
this.state = 58;
// The dialog closes after two answers or after a cancel.
_cld._close(0);
 if (true) break;

case 58:
this.state = 77;
// -2: negative dialog response
if (parent._chk_gmaup.getChecked() && _ret!=-2 && (parent._varexpmode.equals("ADIF_GMA"))) { 
this.state = 60;
}if (true) break;

case 60:
this.state = 61;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._getuserpw("GMA_User_PW.udx","GMA Login",parent._root));
this.state = 111;
return;
case 111:
this.state = 61;
_userpass = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 61:
this.state = 64;
// A cancelled login dialog leaves the credential fields unchanged and goes on to state 77.
if ((_userpass.Get((Object)("abbruch"))).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
this.state = 63;
}if (true) break;

case 63:
this.state = 64;
anywheresoftware.b4a.keywords.Common.LogImpl("885917854","GetUserPW Abgebrochen",0);
this.state = 77;
if (true) break;

case 64:
this.state = 65;
_user = BA.ObjectToString(_userpass.GetDefault((Object)("User"),(Object)("")));
_pass = BA.ObjectToString(_userpass.GetDefault((Object)("Pass"),(Object)("")));
 if (true) break;

case 65:
this.state = 76;
// An empty user or password opens a yes/no box. Msgbox2Async puts the second button in the cancel
// position, so "no" returns -3 and gives up, while any other answer returns to state 58 and asks
// again.
if (_user.equals("") || _pass.equals("")) { 
this.state = 67;
}else {
this.state = 75;
}if (true) break;

case 67:
this.state = 68;
parent._xui.Msgbox2Async(ba,parent._main._loc._localize("txt_UserPass_leer_1")+anywheresoftware.b4a.keywords.Common.CRLF+parent._main._loc._localize("txt_UserPass_leer_2"),parent._main._loc._localize("txt_spot_sota_upfail_T"),parent._main._loc._localize("txt_ja"),parent._main._loc._localize("txt_nein"),"",(Image)(anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 112;
return;
case 112:
this.state = 68;
_r = (Integer) result[0];
 if (true) break;

case 68:
this.state = 73;
if (_r==-3) { 
this.state = 70;
}if (true) break;

case 70:
this.state = 77;
if (true) break;

case 73:
this.state = 76;
 if (true) break;

case 75:
this.state = 76;
// With both values given they are stored on the page for the GMA file header and the upload.
parent._gma_up_user = _user;
parent._gma_up_pw = _pass;
this.state = 77;
if (true) break;

case 76:
this.state = 58;
 if (true) break;

case 77:
this.state = 80;
// The radio choices are copied into booleans, and the locator boxes into _m, while the dialog's
// views are still loaded.
parent._rbtn_port_ja_check = parent._rbtn_port_ja.getSelected();
// These copies are what the services read later. The dialog views are replaced the next time the
// layout loads.
parent._rbtn_ref_ja_check = parent._rbtn_ref_ja.getSelected();
_m.Put((Object)("chk_loc_zum"),(Object)(parent._chk_loc.getChecked()));
_m.Put((Object)("chk_loc_vom"),(Object)(parent._chk_own_loc.getChecked()));
 if (true) break;

case 79:
this.state = 80;
anywheresoftware.b4a.keywords.Common.LogImpl("885917883","Pos 2",-16776961);
// Locator-only variant: the reference and portable panels are hidden, the locator panel moves up,
// and the panel height follows the locator panel.
_p.LoadLayout("cld_Export_GMA",ba);
parent._chk_loc.setText(parent._main._loc._localize("txt_erg_loc"));
parent._chk_own_loc.setText(parent._main._loc._localize("txt_erg_my_loc"));
parent._chk_own_loc.setTop(parent._chk_loc.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
parent._pnl_exp.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._pnl_port.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._pnl_loc.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_p.setHeight(parent._pnl_loc.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_hoehe = (int) (parent._chk_loc.getHeight()+parent._chk_own_loc.getHeight());
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_rs = _cld._showcustom(_p,parent._main._loc._localize("txt_start"),"","Cancel");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _rs);
this.state = 117;
return;
case 117:
// The answer and the locator boxes are taken over at state 77, as for the full dialog.
this.state = 77;
// The answer is stored here. State 77 then copies the radio and locator choices exactly as for the
// full dialog.
_ret = (Integer) result[0];
 if (true) break;

case 80:
this.state = 107;
// -3 cancels the export. An own-call hint is shown when no call is known, and the start controls
// are made visible.
if (_ret==-3) { 
this.state = 82;
}else {
this.state = 90;
}if (true) break;

case 82:
this.state = 83;
if (true) break;

case 83:
this.state = 88;
if (parent._lbl_own_call_value.equals("")) { 
this.state = 85;
}if (true) break;

case 85:
this.state = 88;
parent._xui.MsgboxAsync(ba,parent._main._loc._localize("txt_own_Fehlt"),parent._main._loc._localize("txt_own_Fehlt_T"));
 if (true) break;

case 88:
this.state = 107;
parent._lbl_exp_format.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._spn_exp_format.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._btn_export_in.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._lbl_export_in_datei.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._btn_export_phat.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._lbl_export_phat.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._chk_upload_eqsl.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 90:
this.state = 91;
// The progress bar is shown and the filter box hidden. Export_Start hides the bar when it returns.
parent._anotherprogressbar1._setvisible(anywheresoftware.b4a.keywords.Common.True);
parent._chk_usefilter.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 91:
this.state = 106;
// Karte mode exports only the maps. The database is copied to the service folder, the map module
// is configured through its fields and started, and this sub waits for exportkarte_fin.
if (parent._varexpmode.equals("Karte")) { 
this.state = 93;
}else {
this.state = 101;
}if (true) break;

case 93:
this.state = 94;
anywheresoftware.b4a.keywords.Common.LogImpl("885917939","Karten Export via SPN Karte",0);
_kartmap = new anywheresoftware.b4a.objects.collections.Map();
// copy the database into the service folder
anywheresoftware.b4a.keywords.Common.File.Delete(parent._starter._pfad_service,"Export_tmp.db");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, anywheresoftware.b4a.keywords.Common.File.CopyAsync(ba,anywheresoftware.b4a.keywords.Common.File.GetFileParent(parent._lbl_export_in_datei.getText()),anywheresoftware.b4a.keywords.Common.File.GetName(parent._lbl_export_in_datei.getText()),parent._starter._pfad_service,"Export_tmp.db"));
this.state = 113;
return;
case 113:
this.state = 94;
_success = (Boolean) result[0];
_kartmap.Initialize();
// Key 0 holds the directory and file name of the copy the map module should read.
_kartmap.Put((Object)(0),(Object)(new String[] {parent._starter._pfad_service,"Export_tmp.db"}));
 if (true) break;

case 94:
this.state = 99;
if (parent._chk_usefilter.getChecked()) { 
this.state = 96;
}if (true) break;

case 96:
this.state = 99;
parent._karte._filter = parent._starter._varfilter;
 if (true) break;

case 99:
this.state = 106;
parent._karte._listedatein.Initialize();
parent._karte._listedatein = _kartmap;
parent._karte._ordner = parent._lbl_export_phat.getText();
// Event name given to the map module. The WaitFor below listens for the same name.
parent._karte._target = "ExportKarte_Fin";
// timestamp suffix _yyyyMMdd_HHmmss
_namekarteadd = "_"+BA.NumberToString(DateTime.GetYear(DateTime.getNow()))+anywheresoftware.b4a.keywords.Common.NumberFormat2(DateTime.GetMonth(DateTime.getNow()),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+anywheresoftware.b4a.keywords.Common.NumberFormat2(DateTime.GetDayOfMonth(DateTime.getNow()),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+"_"+anywheresoftware.b4a.keywords.Common.NumberFormat2(DateTime.GetHour(DateTime.getNow()),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+anywheresoftware.b4a.keywords.Common.NumberFormat2(DateTime.GetMinute(DateTime.getNow()),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+anywheresoftware.b4a.keywords.Common.NumberFormat2(DateTime.GetSecond(DateTime.getNow()),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
parent._karte._nameadd = _namekarteadd;
parent._export_karte_v = "Summits_Activated"+_namekarteadd+".htm";
parent._export_karte_z = "Summits_Worked"+_namekarteadd+".htm";
parent._servicemodul._progdiagalt(parent._main._loc._localize("txt_Karten_Go"),parent._root);
parent._karte._service_start();
anywheresoftware.b4a.keywords.Common.WaitFor("exportkarte_fin", ba, this, null);
this.state = 114;
return;
case 114:
this.state = 106;
_success = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("885917970","Karten Export Finish",0);
anywheresoftware.b4a.keywords.Common.LogImpl("885917972","F\u00fcge Karte Akt Hinzu",0);
// The finished maps are also copied under fixed names into the map folder, one for activated
// summits and one for worked summits.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, anywheresoftware.b4a.keywords.Common.File.CopyAsync(ba,parent._lbl_export_phat.getText(),parent._export_karte_v,parent._starter._pfad_karten,"Summits_Activated.htm"));
this.state = 115;
return;
case 115:
this.state = 106;
_success = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("885917974","Copy Karten Akt Success: "+BA.ObjectToString(_success),0);
anywheresoftware.b4a.keywords.Common.LogImpl("885917975","F\u00fcge Karte wrk Hinzu",0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, anywheresoftware.b4a.keywords.Common.File.CopyAsync(ba,parent._lbl_export_phat.getText(),parent._export_karte_z,parent._starter._pfad_karten,"Summits_Worked.htm"));
this.state = 116;
return;
case 116:
this.state = 106;
_success = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("885917977","Copy Karten Akt Success: "+BA.ObjectToString(_success),0);
// Karte mode closes the page here because Export_Fertig does not run on this path.
parent._b4xpages._closepage(parent._main._page_export);
parent._servicemodul._progdiagalt_off();
anywheresoftware.b4a.keywords.Common.LogImpl("885917993","Fin eQSL, Starte Mail",0);
 if (true) break;

case 101:
this.state = 102;
if (true) break;

case 102:
this.state = 105;
// Locator choices apply to every mode except GMA and SQL. They default to false where no dialog
// filled _m, for example for Cabrillo or EDI.
if (!parent._varexpmode.equals("GMA") && !parent._varexpmode.equals("SQL")) { 
this.state = 104;
}if (true) break;

case 104:
this.state = 105;
parent._chk_locator = BA.ObjectToBoolean(_m.GetDefault((Object)("chk_loc_zum"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
parent._chk_own_locator = BA.ObjectToBoolean(_m.GetDefault((Object)("chk_loc_vom"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
 if (true) break;

case 105:
this.state = 106;
// The finish texts are loaded now, before any service starts, so Export_Fertig finds them filled.
parent._txt_loghead = parent._main._loc._localize("txt_LogHead");
parent._txt_err = parent._main._loc._localize("txt_err_1");
parent._txt_err_titel = parent._main._loc._localize("txt_err_T");
parent._txt_csv_fin = parent._main._loc._localize("txt_csv_fin");
parent._txt_adif_fin = parent._main._loc._localize("txt_adif_fin");
parent._txt_gma_fin = parent._main._loc._localize("txt_gma_fin");
parent._txt_exp_fin = parent._main._loc._localize("txt_exp_fin");
parent._txt_sql_fin = parent._main._loc._localize("txt_sql_fin");
// Every mode except Karte continues in Export_Start, which copies the database and picks the
// service.
parent._export_start();
if (true) break;

case 106:
this.state = 107;
 if (true) break;

case 107:
this.state = -1;
 if (true) break;

default:
 if (true) break;
}
}
}
}
/**
 * Starts the Cabrillo export. It returns at the first dialog wait.
 */
public void  _cbr_export_service() throws Exception{
ResumableSub_CBR_Export_Service rsub = new ResumableSub_CBR_Export_Service(this);
rsub.resume(ba, null);
}
/**
 * Cabrillo state machine. The contest dialog repeats until call and locator are long enough or it
 * is cancelled. On confirmation the rows are read and written as fixed-width QSO lines between the
 * header and END-OF-LOG.
 */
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
// Dialog panel of 600 by 550 pixels, filled from the ContestData_CBR layout.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),Common.DipToCurrent((int) (600)),Common.DipToCurrent((int) (550)));
_p.LoadLayout("ContestData_CBR",ba);
// light gray
_p.setColor(0xFFCCCCCC);
if (true) break;

case 1:
this.state = 6;
// Own call and locator are copied from the setup page only when they are set there.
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
// Combo entries and defaults: SINGLE-OP, LOW, ALL bands, MIXED mode and NON-ASSISTED.
parent._cd_cbr_op_mode.getItems().AddAll(Common.ArrayToList(new String[]{"SINGLE-OP","MULTI-OP","CHECKLOG"}));
parent._cd_cbr_power.getItems().AddAll(Common.ArrayToList(new String[]{"HIGH","LOW","QRP"}));
parent._cd_cbr_band.getItems().AddAll(Common.ArrayToList(new String[]{"ALL","160M","80M","40M","20M","15M","10M","6M","4M","2M","222","432","902","1.2G","2.3G","3.4G","5.7G","10G","24G","47G","75G","122G","134G","241G"}));
parent._cd_cbr_mode.getItems().AddAll(Common.ArrayToList(new String[]{"CW","DIGI","FM","RTTY","SSB","MIXED"}));
parent._cd_cbr_assyst.getItems().AddAll(Common.ArrayToList(new String[]{"ASSISTED","NON-ASSISTED"}));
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
// The loop runs while _fehlt is true. It starts true, so the dialog shows at least once.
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
// The call needs at least 3 characters and the locator at least 6. Either one too short sets
// _fehlt, shows a message and repeats the dialog with the entered values still in place.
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
// Only a confirmed dialog exports. A cancel reaches Export_Fertig directly through state 87.
this.state = 42;
}if (true) break;

case 42:
this.state = 43;
_query_export.Initialize();
_query_export.Append("SELECT * FROM log");
 if (true) break;

case 43:
this.state = 48;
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
// Column widths come from the longest values in the whole log table: call width is the maximum
// plus 1, and the report widths are the maximum minus 2. Example: a longest Send of "59001" gives
// 3.
_cb_max_call = (byte) (int) (Double.parseDouble(parent._sql_exp.ExecQuerySingleResult("SELECT max(length(Call)) FROM log"))+1.0);
_cb_max_recive = (byte) (int) (Double.parseDouble(parent._sql_exp.ExecQuerySingleResult("SELECT max(length(Recive)) FROM log"))-2.0);
_cb_max_sende = (byte) (int) (Double.parseDouble(parent._sql_exp.ExecQuerySingleResult("SELECT max(length(Send)) FROM log"))-2.0);
parent._err_pos = (byte) (1);
_liste_in.Initialize();
// Rows are read from the temporary copy with the page filter and sort.
_liste_in = dbutils._executememorytable(parent._sql_exp,_query_export.ToString(),(String[])(Common.Null),(int) (0));
Common.LogImpl("886376517","CL_1: "+BA.NumberToString(_liste_in.getSize()),0);
// Output file name with the .CBR extension, in the target folder.
parent._exdatei = parent._getdateiname()+".CBR";
parent._err_pos = (byte) (2);
_vartowrite.Initialize();
if (true) break;

case 56:
this.state = 83;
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
_varstr = (String[])(_liste_in.Get(_i));
_vartowrite.Initialize();
_vartowrite.Append("QSO: ");
// Start of each QSO line: "QSO: ", the frequency from qrg_cbr, and the mode from
// starter._mode_cbr, which is two spaces for an unknown mode.
_vartowrite.Append(servicemodul._qrg_cbr(_varstr[(int) (6)])).Append(" ");
_vartowrite.Append(BA.ObjectToString(starter._mode_cbr.GetDefault((Object)(_varstr[(int) (7)]),(Object)("  ")))+" ");
// The date is cut as yyyy-mm-dd from an eight-character yyyymmdd value.
_vardate = ""+Common.SmartStringFormatter("",_varstr[(int) (1)].substring((int) (0),(int) (4)))+"-"+Common.SmartStringFormatter("",_varstr[(int) (1)].substring((int) (4),(int) (6)))+"-"+Common.SmartStringFormatter("",_varstr[(int) (1)].substring((int) (6)))+"";
_vartowrite.Append(_vardate+" ");
_vartime = Regex.Split(":",_varstr[(int) (2)]);
_vartowrite.Append(_vartime[(int) (0)]+_vartime[(int) (1)]+" ");
// The own call of the QSO lines is the one of the dialog, as in the CALLSIGN header.
_vartowrite.Append(parent._cd_cbr_owncall.getText()+" ");
// starter._mode_map decides the report layout: 1 means a two-character report and 2 a
// three-character report, each followed by the serial.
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
// Example: "59001" gives "59  " and "001" followed by twelve spaces, ready to be cut to fixed
// widths.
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
// The report is cut to 4 columns and the serial to the computed width, so "59001" with width 3
// becomes "59  001".
_vartowrite.Append(_tmprst[(int) (0)].substring((int) (0),(int) (4)));
_vartowrite.Append(_tmprst[(int) (1)].substring((int) (0),(int) (_cb_max_sende)));
// The call is padded with 13 spaces and cut to the longest call length plus 1, so the columns
// after it line up in every line.
_tmpcall = _varstr[(int) (3)]+"             ";
_vartowrite.Append(_tmpcall.substring((int) (0),(int) (_cb_max_call)));
// The mode is looked up again for the received report, which is laid out the same way.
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
// The header lines are written in a fixed order, then all QSO lines. The file is opened in append
// mode.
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
// The Sleep returns control before the database is closed at state 91.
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
// Any failure in the query or the writing ends here and marks the export as failed.
parent._varfehler = true;
 if (true) break;

case 86:
this.state = 87;
this.catchState = 0;
Common.LogImpl("886376622","CL_2: "+BA.NumberToString(_liste_in.getSize()),0);
// The finish count is the number of rows read, and the error count is always 0 for Cabrillo.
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
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}

	/**
	 * Shows the filter box when starter._varfilter is non-empty. It never hides the box;
	 * B4XPage_Created, the close request and the click handler do that.
	 */
	public String _checkfiltervisible() throws Exception {


	if (starter._varfilter.equals("") == false) {
	_chk_usefilter.setVisible(true);
	};


	return "";
	}
	public String _chk_export_nosave_checkedchange(boolean _checked) throws Exception {


	// While "no save" is checked the path button and label are hidden, because the click then
	// writes to the temp folder.
	if (_checked) {
	//ausblenden
	_btn_export_phat.setVisible(false);
	_lbl_export_phat.setVisible(false);
	}
	else {
	_btn_export_phat.setVisible(true);
	_lbl_export_phat.setVisible(true);
	};


	return "";
	}
// Chooses the log database to export; a cancelled choice keeps the earlier one.
public void  _btn_export_in_click() throws Exception{
ResumableSub_btn_export_in_Click rsub = new ResumableSub_btn_export_in_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btn_export_in_Click extends BA.ResumableSub {
public ResumableSub_btn_export_in_Click(b4j.udxlog_win.export_page parent) {
this.parent = parent;
}
b4j.udxlog_win.export_page parent;
String _datei = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The file browser starts in the log view's folder and offers files with extension db. An empty
// result means the choice was cancelled.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._servicemodul._browse_file(parent._main._page_logview._varlogtoload_pfad,"db",anywheresoftware.b4a.keywords.Common.False,b4xpages._getnativeparent(parent)));
this.state = 4;
return;
case 4:
this.state = 1;
_datei = (String) result[0];
if (true) break;

case 1:
this.state = 3;
if (_datei.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 2;
}if (true) break;

case 2:
this.state = 3;
parent._lbl_export_in_datei.setText(_datei);
 if (true) break;

case 3:
this.state = -1;
 if (true) break;
}
}
}
}
// Chooses the folder the export is written to; a cancelled choice keeps the earlier one.
public String  _btn_export_phat_click() throws Exception{
String _phat = "";
// The folder browser starts at the current target. An empty result keeps the old target.
_phat = _servicemodul._browse_dir("Zielordner",_lbl_export_phat.getText(),b4xpages._getnativeparent(this));
if (_phat.equals("")==__c.False) { 
_lbl_export_phat.setText(_phat);
 };
return "";
}
public String  _btn_export_close_click() throws Exception{
// Closes the page without exporting.
b4xpages._closepage(this);
return "";
}
	public boolean _chkcontgmaref(String _check_wert) throws Exception {
	String _pattern = "";


	// Tests the whole trimmed text: 1 to 3 letters, "/", 1 to 3 letters, "-", 3 or 4 digits.
	// "AB/CD-123" and "A/BC-1234" match; "AB/CD-12" and "AB-CD-123" do not.
	_pattern = "[A-Za-z]{1,3}/[A-Za-z]{1,3}-\\d{3,4}";
	if (anywheresoftware.b4a.keywords.Common.Regex.IsMatch(_pattern,_check_wert.trim())) {
	return true;} else {
	return false;
	}
	}
	/**
	 * Default values of all fields, run by innerInitialize. Collections and views only get new
	 * wrappers here; they are initialized later or bound when a layout loads.
	 */
	public String _class_globals() throws Exception {
	_root = new B4XViewWrapper();
	_xui = new B4XViewWrapper.XUI();
	_fx = new JFX();
	_sql_exp = new SQL();
	_writer = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
	_err_pos = (byte)(0);
	_varfehler = false;
	_finish_count = 0;
	_finish_err_count = 0;
	_exdatei = "";
	_varsort = "";
	_exdatei = "";
	_errdatei = "";
	_exdatei_gma = "";
	_lbl_own_call_value = "";
	_chk_own_locator = false;
	_rbtn_port_ja_check = false;
	_rbtn_ref_ja_check = false;
	_chk_locator = false;
	_liste_adif_head =new List();
	_liste_out_id =new List();
	_liste_eqsl_home =new List();
	_liste_eqsl_port =new List();
	_liste_eqsl_head =new List();
	_mapu =new Map();
	_rbtn_check = (byte)(0);
	_varexpmode = "";
	_spn_adif_exp_value = "";
	_gma_up_user = "";
	_gma_up_pw = "";
	_lbl_exp_format = new LabelWrapper();
	_btn_export_phat = new ButtonWrapper();
	_lbl_export_phat = new LabelWrapper();
	_spn_exp_format = new ComboBoxWrapper();
	_btn_export_in = new ButtonWrapper();
	_btn_export = new ButtonWrapper();
	_btn_export_close = new ButtonWrapper();
	_lbl_export_in_datei = new LabelWrapper();
	_export_karte_v = "";
	_export_karte_z = "";
	_chk_exp_karten = new CheckboxWrapper();
	_anotherprogressbar1 = new anotherprogressbar();
	_chk_usefilter = new CheckboxWrapper();
	_chk_gmaup = new CheckboxWrapper();
	_pnl_exp = new PaneWrapper.ConcretePaneWrapper();
	_pnl_loc = new PaneWrapper.ConcretePaneWrapper();
	_pnl_port = new PaneWrapper.ConcretePaneWrapper();
	_rbtn_ref_nein = new ButtonWrapper.RadioButtonWrapper();
	_rbtn_ref_ja = new ButtonWrapper.RadioButtonWrapper();
	_lbl_exp_ref = new LabelWrapper();
	_lbl_exp_port = new LabelWrapper();
	_rbtn_port_ja = new ButtonWrapper.RadioButtonWrapper();
	_rbtn_port_nein = new ButtonWrapper.RadioButtonWrapper();
	_chk_loc = new CheckboxWrapper();
	_chk_own_loc = new CheckboxWrapper();
	_chk_upload_eqsl = new CheckboxWrapper();
	_chk_export_nosave = new CheckboxWrapper();
	_vonqsl = false;
	_chk_usefilter_checked = false;
	_fin_txt = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
	_txt_err = "";
	_txt_err_titel = "";
	_txt_csv_fin = "";
	_txt_exp_fin = "";
	_txt_adif_fin = "";
	_txt_gma_fin = "";
	_txt_sql_fin = "";
	_txt_loghead = "";
	_txt_exp_fin = "";
	_cd_owncall = new TextInputControlWrapper.TextFieldWrapper();
	_cd_contestname = new TextInputControlWrapper.TextFieldWrapper();
	_cd_ownlocator = new TextInputControlWrapper.TextFieldWrapper();
	_cd_excange = new TextInputControlWrapper.TextFieldWrapper();
	_cd_ownname = new TextInputControlWrapper.TextFieldWrapper();
	_cd_adress_1 = new TextInputControlWrapper.TextFieldWrapper();
	_cd_adress_2 = new TextInputControlWrapper.TextFieldWrapper();
	_cd_email = new TextInputControlWrapper.TextFieldWrapper();
	_cd_tx_pwr = new TextInputControlWrapper.TextFieldWrapper();
	_cd_antenne = new TextInputControlWrapper.TextFieldWrapper();
	_cd_club = new TextInputControlWrapper.TextFieldWrapper();
	_cd_plz = new TextInputControlWrapper.TextFieldWrapper();
	_cd_city = new TextInputControlWrapper.TextFieldWrapper();
	_cd_eq = new TextInputControlWrapper.TextFieldWrapper();
	_cd_h_ant = new TextInputControlWrapper.TextFieldWrapper();
	_cd_h_nn = new TextInputControlWrapper.TextFieldWrapper();
	_cd_cbr_contestname = new TextInputControlWrapper.TextFieldWrapper();
	_cd_cbr_owncall = new TextInputControlWrapper.TextFieldWrapper();
	_cd_cbr_ownname = new TextInputControlWrapper.TextFieldWrapper();
	_cd_cbr_adress_1 = new TextInputControlWrapper.TextFieldWrapper();
	_cd_cbr_plz = new TextInputControlWrapper.TextFieldWrapper();
	_cd_cbr_city = new TextInputControlWrapper.TextFieldWrapper();
	_cd_cbr_email = new TextInputControlWrapper.TextFieldWrapper();
	_cd_cbr_club = new TextInputControlWrapper.TextFieldWrapper();
	_cd_cbr_band = new ComboBoxWrapper();
	_cd_cbr_power = new ComboBoxWrapper();
	_cd_cbr_op_mode = new ComboBoxWrapper();
	_cd_cbr_ownlocator = new TextInputControlWrapper.TextFieldWrapper();
	_cd_cbr_mode = new ComboBoxWrapper();
	_cd_cbr_assyst = new ComboBoxWrapper();
	_cd_bm_5_7ghz = new TextInputControlWrapper.TextFieldWrapper();
	_cd_bm_3_4ghz = new TextInputControlWrapper.TextFieldWrapper();
	_cd_bm_2_3ghz = new TextInputControlWrapper.TextFieldWrapper();
	_cd_bm_1_3ghz = new TextInputControlWrapper.TextFieldWrapper();
	_cd_bm_432mhz = new TextInputControlWrapper.TextFieldWrapper();
	_cd_bm_144mhz = new TextInputControlWrapper.TextFieldWrapper();
	_cd_bm_70mhz = new TextInputControlWrapper.TextFieldWrapper();
	_cd_bm_50mhz = new TextInputControlWrapper.TextFieldWrapper();
	_cd_bm_10ghz = new TextInputControlWrapper.TextFieldWrapper();
	_cd_bm_24ghz = new TextInputControlWrapper.TextFieldWrapper();
	_cd_bm_47ghz = new TextInputControlWrapper.TextFieldWrapper();
	_cd_bm_76ghz = new TextInputControlWrapper.TextFieldWrapper();
	_cd_bm_120ghz = new TextInputControlWrapper.TextFieldWrapper();
	_cd_bm_144ghz = new TextInputControlWrapper.TextFieldWrapper();
	_cd_bm_248ghz = new TextInputControlWrapper.TextFieldWrapper();
	return "";
	}
	/**
	 * Starts the CSV export. It writes the whole file in the first call and returns at its Sleep.
	 */
	public void _csvexport_service() throws Exception {
	// runs the CSV export as a resumable sub
	new ResumableSub_CSVExport_Service(this).resume(ba, null);
	}

	/**
	 * CSV export. Unlike the other services it does all the work in one pass and sleeps once.
	 * Resuming with state 90 closes the database and calls Export_Fertig.
	 */
	public static class ResumableSub_CSVExport_Service extends BA.ResumableSub {
		public ResumableSub_CSVExport_Service(b4j.udxlog_win.export_page parent) {
			this.parent = parent;
		}
		b4j.udxlog_win.export_page parent;
		List _liste_in = null;
		String _varvomberg = "";
		String _varzumberg = "";
		String _vardatum = "";
		String _varkommentar = "";
		StringBuilderWrapper _query_export = null;
		StringBuilderWrapper _vartowrite = null;
		int _i = 0;
		String[] _varstr= null;
		int _x = 0;
		String[] _var_v_bergref= null;
		String _var_v_bergref_found = "";
		String[] _var_z_bergref= null;
		String _var_z_bergref_found = "";
		int _s = 0;
		int step41;
		int limit41;
		int step60;
		int limit60;
		int step79;
		int limit79;
		int step89;
		int limit89;

		@Override
		public void resume(final BA ba, final Object[] result) throws Exception{

    // A finished instance ignores any further resume.
    if (state == -1) {
        return;
    }
    if (state == 90) {    //continued after the Sleep: close the database and finish
        try {
            this.parent._sql_exp.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            parent._varfehler = true;
        }
        state = -1;
        this.parent._export_fertig();
        return;
    }

    Common.LogImpl("886114305","CSVExport_Service",0);
    _liste_in = new List();
    _varvomberg = "";
    _varzumberg = "";
    _vardatum = "";
    _varkommentar = "";
    _query_export = new StringBuilderWrapper();
    _vartowrite = new StringBuilderWrapper();
    _query_export.Initialize();
    //
    _query_export.Append("SELECT * FROM log");
    // The filter is used when it has more than one character and the filter box was checked when
    // the export started.
    if (parent._starter._varfilter.length() >1 && parent._chk_usefilter_checked == true) {    //need to use filter
    _query_export.Append( " WHERE " + parent._starter._varfilter + " COLLATE NOCASE");
    }
    if (parent._varsort.length() >1) {    //need to use sort
    _query_export.Append(" ORDER BY " + parent._varsort);
    }
    Common.LogImpl("886114320","Query CSV: " + _query_export.ToString(),0);
    try {
            // Stage 1 covers the query. The result list is wrapped with Initialize2 and the file
            // name gets the .csv extension.
            parent._err_pos = (byte) (1);
    //Query the Database and get the content into "Liste_in"
    _liste_in.Initialize2(parent._dbutils._executememorytable(parent._sql_exp,_query_export.ToString(),(String[])(Common.Null),(int)(0)));
    Common.LogImpl("886114325","CL_1: " +BA.NumberToString(_liste_in.getSize()),0);
    //
    //Start writing to the CSV-file
    parent._exdatei = parent._getdateiname() + ".csv";
    parent._err_pos = (byte) (2);
    _vartowrite.Initialize();
    // The file is created only when rows exist; an empty result writes nothing but still reports a
    // count of 0.
    if (_liste_in.getSize() >0) {    //content can be written to file
    // The header uses column aliases 0 to 9, one index below the row columns, because the ID in
    // column 0 is not written. Aliases 7 and 8 therefore name the reference columns 8 and 9.
    parent._writer.Initialize(Common.File.OpenOutput(parent._lbl_export_phat.getText(),parent._exdatei,Common.True).getObject());
    //First we write the header
    _vartowrite.Append(parent._starter._colnamealias[(int) (0)] + ";");
    _vartowrite.Append(parent._starter._colnamealias[(int) (1)] + ";");
    _vartowrite.Append(parent._starter._colnamealias[(int) (2)] + ";");
    _vartowrite.Append(parent._starter._colnamealias[(int) (3)] + ";");
    _vartowrite.Append(parent._starter._colnamealias[(int) (4)] + ";");
    _vartowrite.Append(parent._starter._colnamealias[(int) (5)] + ";");
    _vartowrite.Append(parent._starter._colnamealias[(int) (6)] + ";");
    _vartowrite.Append(parent._starter._colnamealias[(int) (7)] + ";");
    _vartowrite.Append(parent._starter._colnamealias[(int) (8)] + ";");
    _vartowrite.Append(parent._starter._colnamealias[(int) (9)] + ";");
    _vartowrite.Append("QSL Send ;");
    _vartowrite.Append("QSL Send Date ;");
    _vartowrite.Append("QSL Rcvd Date");
      
    if (parent._chk_locator == true) {    //export with locator info
    _vartowrite.Append(";Locator (" + parent._starter._colnamealias[7] + ")");
    _vartowrite.Append(";Locator (" + parent._starter._colnamealias[8] + ")");
              }
    // Chr(13) is written before the line break that WriteLine adds, so every line ends with CR LF.
    parent._writer.WriteLine(_vartowrite.ToString() + BA.ObjectToString(Common.Chr((int) (13))));    //First line written! header end
      
    // One output line per row. The builder is emptied at the top of each iteration.
    for (_i = 0; _i <= _liste_in.getSize()-1 ; _i = _i + 1) {    //process the queried data line by line
    _vartowrite.Remove((int) (0),_vartowrite.getLength());    //delete content for next step
    _varstr = (String[])(_liste_in.Get(_i));    //get query result row (one DB dataset)
    // Semicolons inside the reference lists become commas, so they cannot split the CSV field.
    _varvomberg = _varstr[(int) (8)].replace(";",",");
    _varzumberg = _varstr[(int) (9)].replace(";",",");
    //
    //Correct the date if needed
    if (_varstr[(int) (1)].length() ==8) {
    // An eight-character date is reformatted by _datumformatieren; any other form is written as
    // stored.
    _vardatum = parent._servicemodul._datumformatieren(_varstr[(int) (1)]);}
    else {_vardatum = _varstr[(int) (1)];}
          
    //Get the comment text from the comment field
    _varkommentar = parent._servicemodul._trenncomment(_varstr[(int) (10)],(byte) (2));
          
    //Write the row to a temp-buffer 
    _vartowrite.Append(_vardatum + ";");
    _vartowrite.Append(_varstr[(int) (2)] + ";");
    _vartowrite.Append(_varstr[(int) (3)] + ";");
    _vartowrite.Append(_varstr[(int) (4)] + ";");
    _vartowrite.Append(_varstr[(int) (5)] + ";");
    _vartowrite.Append(_varstr[(int) (6)] + ";");
    _vartowrite.Append(_varstr[(int) (7)] + ";");
    _vartowrite.Append(_varvomberg + ";");
    _vartowrite.Append(_varzumberg + ";");
    _vartowrite.Append(_varkommentar);
    if ((_varstr).length>13) {    //Comment and qsl infos filled 
    try {
        
    // Columns from index 11 on are cleaned: null, empty and "null" become empty strings. Here the
    // null test comes first, so it cannot throw.
    for (_x = 11; _x <= _varstr.length-1 ; _x = _x + 1) {
    if (_varstr[(int) (_x)]== null || _varstr[(int) (_x)].length() ==0 || _varstr[(int) (_x)].toLowerCase().equals("null")) {    //empty or null field
    _varstr[(int) (_x)] = "";
                  }
              }    //for loop end
          } catch (Exception e) {
  			ba.setLastException(e);_varstr[(int) (_x)] = "";};
      
    // The QSL columns 12, 13 and 14 follow, matching the three QSL headers.
    _vartowrite.Append(";");
    _vartowrite.Append(_varstr[(int) (12)] + ";");    //QSL-S
    _vartowrite.Append(_varstr[(int) (13)] + ";");    //QSL-S-D
    _vartowrite.Append(_varstr[(int) (14)]);    //QSL-R-D
          }    //end: Comment and QSL info
    if (parent._chk_locator == true) {    //we want to write locator info also
    _var_v_bergref = Common.Regex.Split(";",_varstr[(int) (8)]);
    _var_v_bergref_found = "";
    _var_z_bergref = Common.Regex.Split(";",_varstr[(int) (9)]);
    _var_z_bergref_found = "";
              
    //Now find suitable entry in LISTE_GMA for correct locator output
    _vartowrite.Append(";");
    // Locator columns: the first reference matching the summit pattern is looked up in
    // starter._liste_gma. The search stops at that first match whether or not it has a locator,
    // and an empty field remains when nothing matches.
    if (_var_v_bergref.length >0) {
    for (_s = 0; _s <= _var_v_bergref.length-1 ; _s = _s + 1) {
    if (parent._chkcontgmaref(_var_v_bergref[(int) (_s)]) == true) {    //there is a valid reference
    _var_v_bergref_found = _var_v_bergref[(int) (_s)];
    if (parent._starter._liste_gma.ContainsKey(_var_v_bergref_found)) {    //it is in LISTE_GMA
    _vartowrite.Append(BA.ObjectToString(parent._starter._liste_gma.Get(_var_v_bergref_found)));
                      }    //end ref found in the list
                      break;}
                  }    //for loop end (all references)      
              }    //length array >0 
    _vartowrite.Append(";");
    if (_var_z_bergref.length >0) {
    for (_s = 0; _s <= _var_z_bergref.length-1 ; _s = _s + 1) {
    if (parent._chkcontgmaref(_var_z_bergref[(int) (_s)]) == true) {    //there is a valid reference
    _var_z_bergref_found = _var_z_bergref[(int) (_s)];
    if (parent._starter._liste_gma.ContainsKey(_var_z_bergref_found)) {    //it is in LISTE_GMA
    _vartowrite.Append(BA.ObjectToString(parent._starter._liste_gma.Get(_var_z_bergref_found)));
                      }    //end ref found in the list
                      break;}
                  }    //for loop end (all references)      
              }    //length array >0 
          }    //end chk locator is checked
    // Each finished row is written with the same CR LF ending as the header.
    parent._writer.WriteLine(_vartowrite.ToString() + BA.ObjectToString(Common.Chr((int) (13))));    //Write the datarecord to the file
          }    //next row in query_result
    parent._writer.Close();
          }    //need to have data before writing to file
    Common.LogImpl("886114430","CL_2: " +BA.NumberToString(_liste_in.getSize()),0);
    // The count is the number of rows read, which equals the lines written.
    parent._finish_count = _liste_in.getSize();
    Common.LogImpl("886114432","CL_3: " +BA.NumberToString(parent._finish_count),0);
    // Sleep, then resume in state 90 to close the database and finish.
    Common.Sleep(ba, this, 100);
    state = 90;
    return;
	} catch (Exception e) {
		// On an exception the flag is set and Export_Fertig is called at once, without the Sleep.
		ba.setLastException(e);
		parent._varfehler = true;
	}
    state = -1;
    this.parent._export_fertig();
        }
    }

    /**
     * Starts the EDI export. It returns at the first wait.
     */
    public void _edi_export_service() throws Exception {
        new ResumableSub_EDI_Export_Service(this).resume(ba, null);
    }


    /**
     * EDI state machine. It enlarges the window and prefills the contest dialog, repeats the
     * dialog until call and locator are valid, then reads the rows and builds one QSO record per
     * row with distance, new-locator and duplicate markers. It also keeps per-band statistics and
     * writes one file per band through _write_edi.
     */
    public static class ResumableSub_EDI_Export_Service extends BA.ResumableSub {

public ResumableSub_EDI_Export_Service(b4j.udxlog_win.export_page parent) {
this.parent = parent;
}
b4j.udxlog_win.export_page parent;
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
Map _map_calls_70mhz = null;
Map _map_calls_144mhz = null;
Map _map_calls_432mhz = null;
Map _map_calls_1_3ghz = null;
Map _map_calls_2_3ghz = null;
Map _map_calls_3_4ghz = null;
Map _map_calls_5_7ghz = null;
Map _map_calls_10ghz = null;
Map _map_calls_24ghz = null;
Map _map_calls_47ghz = null;
Map _map_calls_76ghz = null;
Map _map_calls_120ghz = null;
Map _map_calls_144ghz = null;
Map _map_calls_248ghz = null;
Map _daten = null;
Map _datentmp = null;
int _i = 0;
String[] _varstr = null;
String _tmpband = "";
String[] _vartime = null;
byte _modebyte = 0;
String[] _tmprst = null;
String _rcvd_locator = "";
double _tmpentfernung = 0;
String _tmpdatum = "";
int step190;
int limit190;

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
// The window is enlarged to at least 680 by 1000 so the 940-wide dialog fits.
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
_p.SetLayoutAnimated((int) (0),(float) (0),(float) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (940)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (570)));
_p.LoadLayout("ContestData_EDI",ba);
// light gray
_p.setColor(-3355444);
if (true) break;

case 13:
this.state = 18;
if (!main._setuppage._lbl_own_call.getText().equals("")) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
parent._cd_owncall.setText(main._setuppage._lbl_own_call.getText());
 if (true) break;

case 18:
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
// All band multipliers start at "0" on every run, so a band's points stay 0 unless a value is
// entered.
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
_query_export.Append(" WHERE "+parent._starter._varfilter+" COLLATE NOCASE");
 if (true) break;

case 30:
this.state = 31;
anywheresoftware.b4a.keywords.Common.LogImpl("886442034","Query: "+_query_export.ToString(),0);
if (true) break;

case 31:
this.state = 40;
this.catchState = 39;
this.state = 33;
if (true) break;

case 33:
this.state = 34;
this.catchState = 39;
anywheresoftware.b4a.keywords.Common.LogImpl("886442037","-+-+-+-+-+-+-+-+-+-+-+-+-",0);
parent._err_pos = BA.numberCast(byte.class, 0);
_map_von.Initialize();
// The filtered query, without ORDER BY, is run through dbutils._executemap, and the returned map
// is read for a "vomberg" entry as the own reference.
_map_von = dbutils._executemap(parent._sql_exp,_query_export.ToString(),(String[])(anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.LogImpl("886442042",BA.ObjectToString(_map_von),0);
if (true) break;

case 34:
this.state = 37;
// With an own reference, _refinfo_abfragen supplies elevation and locator. These overwrite the
// height field and the locator taken from setup. Any error here is only logged.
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
_fehlt = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 41:
// repeat the dialog while call or locator is missing
this.state = 68;
// The loop repeats while call or locator is missing, and the dialog keeps the entered values
// between rounds.
while ((_fehlt==anywheresoftware.b4a.keywords.Common.True)) {
this.state = 43;
if (true) break;
}
if (true) break;

case 43:
this.state = 44;
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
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
this.state = 68;
if (true) break;

case 49:
this.state = 50;
_fehlt = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 50:
this.state = 55;
// Same minimums as Cabrillo: 3 characters for the call and 6 for the locator.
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
parent._err_pos = BA.numberCast(byte.class, 1);
_liste_in.Initialize();
_liste_in = dbutils._executememorytable(parent._sql_exp,_query_export.ToString(),(String[])(anywheresoftware.b4a.keywords.Common.Null),(int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("886442094","CL_1: "+BA.NumberToString(_liste_in.getSize()),0);
// _exdatei gets no extension here, because _write_edi builds "<name>_<band>.EDI" from it.
parent._exdatei = parent._getdateiname();
parent._err_pos = BA.numberCast(byte.class, 2);
_vartowrite.Initialize();
if (true) break;

case 84:
this.state = 310;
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
_daten = new Map();
_datentmp = new Map();
_daten.Initialize();
_datentmp.Initialize();
if (true) break;

case 87:
this.state = 219;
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
// _qrg_edi maps the frequency column to a band name such as "144MHz" or "1,3GHz". These names
// select the per-band lists and statistics below.
_tmpband = servicemodul._qrg_edi(_varstr[(int) (6)]);
// The date is cut to yymmdd by dropping the first two characters of yyyymmdd.
_vartowrite.Append(_varstr[(int) (1)].substring((int) (2))+";");
_vartime = Regex.Split(":",_varstr[(int) (2)]);
_vartowrite.Append(_vartime[(int) (0)]+_vartime[(int) (1)]+";");
_vartowrite.Append(_varstr[(int) (3)]+";");
// The mode code comes from starter._mode_edi, and _mode_map again decides the report split.
_vartowrite.Append(BA.ObjectToString(starter._mode_edi.Get((Object)(_varstr[(int) (7)])))+";");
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
// The report is split as in Cabrillo, but without padding: "59001" becomes "59" and "001".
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
// After the received serial an empty field follows, then the locator that _getlocator extracts
// from the comment, in upper case.
_vartowrite.Append(_tmprst[(int) (1)]+";;");
_rcvd_locator = servicemodul._getlocator(_varstr[(int) (10)]).toUpperCase();
_vartowrite.Append(_rcvd_locator+";");
if (true) break;

case 110:
// collect distinct locators per band
this.state = 141;
// Distinct locators per band are counted through map keys, so repeated locators count once.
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
// Distance from the dialog's own locator to the received locator. It is written as the record's
// points and summed per band.
_tmpentfernung = loc_service._getdistloc(parent._cd_ownlocator.getText(),_rcvd_locator);
_vartowrite.Append(BA.NumberToString(_tmpentfernung)).Append(";;");
if (true) break;

case 142:
// first contact with this locator on this band is marked "N"
this.state = 145;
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
// The first contact with a call on a band is remembered and added to the band's call map, so CQSOs
// counts distinct calls and duplicates are marked "D".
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
// Longest distance per band, with its call and locator. With equal distances the earlier row
// stays.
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
// Earliest and latest date per band, compared as numbers. The defaults 22220101 and 0 lose against
// any yyyymmdd date, so the first row sets both.
_tmpdatum = parent._minstring(BA.ObjectToString(_daten.GetDefault((Object)("Datum_"+_tmpband+"_Min"),(Object)(22220101))),_varstr[(int) (1)]);
_daten.Put((Object)("Datum_"+_tmpband+"_Min"),(Object)(_tmpdatum));
_tmpdatum = parent._maxstring(BA.ObjectToString(_daten.GetDefault((Object)("Datum_"+_tmpband+"_Max"),(Object)(0))),_varstr[(int) (1)]);
_daten.Put((Object)("Datum_"+_tmpband+"_Max"),(Object)(_tmpdatum));
if (true) break;

case 187:
this.state = 218;
// The finished record joins its band list and its distance the band sum. A band name outside the
// fifteen listed drops the record.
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
// Totals are stored under band-suffixed keys, such as "Sum_Dist_144MHz", which _write_edi reads
// back.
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
// A file is written only for bands that have records, each file with its own header.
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
parent._finish_count = _liste_in.getSize();
anywheresoftware.b4a.keywords.Common.LogImpl("886442514","CL_3: "+BA.NumberToString(parent._finish_count),0);
// The Sleep returns control before the database is closed in state 319.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (100));
this.state = 319;
return;
case 319:
this.state = 313;
parent._sql_exp.Close();
 if (true) break;

case 312:
this.state = 313;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("886442520","EDI Error",0);
anywheresoftware.b4a.keywords.Common.LogImpl("886442521",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
// Any failure in the query or the writing ends here and marks the export as failed.
parent._varfehler = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 313:
this.state = 314;
this.catchState = 0;
 if (true) break;

case 314:
this.state = -1;
// Both success and failure end in Export_Fertig.
parent._export_fertig();
 if (true) break;

                }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

	
	/**
	 * eQSL step run by Export_Fertig. When the box is checked it runs Upload_eQSL, waits for
	 * UploadToeQSL_Fin carrying the reply or a cancel text, and shows that text in an HTML box. It
	 * always ends by raising Export_ChkeQSL_Fin.
	 */
	public static class ResumableSub_Export_ChkeQSL extends BA.ResumableSub {

		public ResumableSub_Export_ChkeQSL(b4j.udxlog_win.export_page parent) {
			this.parent = parent;
		}

		b4j.udxlog_win.export_page parent;
		String _ruegabe = "";
		int _r = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						
						return;

					case 0:
						state = 1;
						
						Common.LogImpl("887687169","Prüfe ob Upload zu eQSL",0);
						if (true) break;

					case 1:
						this.state = 4;
						if (parent._chk_upload_eqsl.getChecked()) { 
							this.state = 3;
						}if (true) break;

					case 3:
						this.state = 4;
						parent._upload_eqsl();
						Common.WaitFor("uploadtoeqsl_fin", ba, this, null);
						this.state = 5;
						return;
					case 5:
						this.state = 4;
						_ruegabe = (String) result[0];
						// The progress dialog from Upload_eQSL is closed before the reply is
						// shown.
						parent._servicemodul._progdiagalt_off();
						// show the eQSL reply in a web view dialog
						Common.WaitFor("complete", ba, this, parent._servicemodul._msgbox_webview(("\t<!-- Reply form eQSL.cc ADIF Real-time Interface -->\n"
+"\t\t\t<HTML>\n"
+"\t\t\t  <HEAD>\n"
+"\t\t\t  </HEAD>\n"
+"\t\t\t  <BODY>\n"
+"\t\t\t  ")+Common.SmartStringFormatter("",(Object)(_ruegabe))+"\n"
+"\t\t\t  </BODY>\n"
+"\t\t\t</HTML>","eQSL Log Upload","o.k.","","","",parent._root));
						this.state = 6;
						return;
					case 6:
						this.state = 4;
						_r = (Integer) result[0];
						parent._servicemodul._progdiagalt_off();
						 if (true) break;
					case 4:
						this.state = -1;
						// Delayed, so the event reaches Export_Fertig's WaitFor even when nothing
						// is uploaded and this sub finishes within the same call.
						Common.CallSubDelayed(ba,parent,"Export_ChkeQSL_Fin");
						if (true) break;

			}
		}
		}
}
/**
 * GMA upload step run by Export_Fertig. It needs the checkbox, both credentials and ADIF_GMA. It
 * tries the upload, tries once more after a failure, and shows the abort message when the second
 * try also fails.
 */
public static class ResumableSub_Export_ChkUplod_GMA extends BA.ResumableSub {

		public ResumableSub_Export_ChkUplod_GMA(b4j.udxlog_win.export_page parent) {
			this.parent = parent;
		}

		b4j.udxlog_win.export_page parent;
		String _vargma_link_1 = "";
		String _vargma_link_2 = "";
		boolean _fin = false;
		boolean _success = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						
						return;

					case 0:
						state = 1;
						
						Common.LogImpl("887490561","Prüfe ob Upload zu GMA",0);
						if (true) break;

					case 1:
						this.state = 12;
						// A run without the checkbox, without credentials or in another mode goes
						// straight to state 12 and only raises the finish event.
						if (parent._chk_gmaup.getChecked() && parent._gma_up_user.equals("") == false && parent._gma_up_pw.equals("") == false && parent._varexpmode.equals("ADIF_GMA")) { 
							this.state = 3;
						}if (true) break;

					case 3:
						this.state = 4;
						_vargma_link_1 = "https://www.cqgma.org/rx.php";
						_vargma_link_2 = "https://www.cqgma.org/rx.php";
						Common.WaitFor("complete", ba, this, parent._servicemodul._progdiagalt(parent._main._loc._localize("txt_UpFile_GMA"),parent._root));
						this.state = 13;
						return;
					case 13:
						this.state = 4;
						_fin = (Boolean) result[0];
						// The temporary GMA file carries the .adi name with "_GMA" inserted, the
						// same name kept in _exdatei_gma.
						parent._uploadtogma(Common.File.getDirTemp(),parent._exdatei.replace(".adi","_GMA.adi"),_vargma_link_1);
						Common.WaitFor("uploadtogma_fin", ba, this, null);
						this.state = 14;
						return;
					case 14:
						this.state = 4;
						// The success flag comes from UploadToGMA_Fin, which the upload raises
						// after its reply box was closed.
						_success = (Boolean) result[0];
						if (true) break;

					case 4:
						this.state = 11;
						if (!_success) { 
							this.state = 6;
						}if (true) break;

					case 6:
						// first upload failed, try the second link
						this.state = 7;
						// Second attempt, made only after the first one failed.
						parent._uploadtogma(Common.File.getDirTemp(),parent._exdatei.replace(".adi","_GMA.adi"),_vargma_link_2);
						Common.LogImpl("887490582","Upload to GMA: "+_vargma_link_2,0);
						Common.WaitFor("uploadtogma_fin", ba, this, null);
						this.state = 15;
						return;
					case 15:
						this.state = 7;
						_success = (Boolean) result[0];
						if (true) break;

					case 7:
						this.state = 10;
						if (!_success) { 
							this.state = 9;
						}if (true) break;

					case 9:
						this.state = 10;
						parent._servicemodul._progdiagalt_off();
						parent._uploadtogma_abbort();
						 if (true) break;

					case 10:
						this.state = 11;
						 if (true) break;

					case 11:
						this.state = 12;
						parent._servicemodul._progdiagalt_off();
						 if (true) break;

					case 12:
						this.state = -1;
						// Delayed for the same reason as the eQSL step, so Export_Fertig's WaitFor
						// receives it.
						Common.CallSubDelayed(ba,parent,"Export_ChkUplod_Fin");
						if (true) break;

			}
		}
		}
}
/**
 * Starts the eQSL step. Export_Fertig waits for its finish event.
 */
public void  _export_chkeqsl() throws Exception{
new ResumableSub_Export_ChkeQSL(this).resume(ba, null);
}
/**
 * Empty body. While Export_ChkeQSL waits for this name, the result goes to its WaitFor instead.
 */
public void  _uploadtoeqsl_fin(String _ruegabe) throws Exception{
}
/**
 * Starts the GMA upload step. Export_Fertig waits for Export_ChkUplod_Fin.
 */
public void  _export_chkuplod_gma() throws Exception{
new ResumableSub_Export_ChkUplod_GMA(this).resume(ba, null);
}
/**
 * Empty body. While Export_ChkUplod_GMA waits for this name, the flag goes to its WaitFor instead.
 */
public void  _uploadtogma_fin(boolean _success) throws Exception{
}
/**
 * Starts the finishing sequence. Every export path except Karte and a failed copy ends here.
 */
public void  _export_fertig() throws Exception{
new ResumableSub_Export_Fertig(this).resume(ba, null);
}

	// Shows the export result, optionally exports the summit maps and hands the result to the QSL page.
	public static class ResumableSub_Export_Fertig extends BA.ResumableSub {
		public ResumableSub_Export_Fertig(b4j.udxlog_win.export_page parent) {
			this.parent = parent;
		}
		b4j.udxlog_win.export_page parent;
		String _finish_txt = "";
		int _r = 0;
		String _namekarteadd = "";
		Map _retmap = null;
		boolean _success = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
		switch (state) {
			case -1:
				return;

			case 0:
this.state = 1;
parent.__c.LogImpl("886048769","Export Fertig",0);
_finish_txt = "";
parent._fin_txt.Initialize();
parent.__c.LogImpl("886048774",("varFehler: "+parent.__c.SmartStringFormatter("",(Object)(parent._varfehler))+""),0);
 if (true) break;

case 1:
this.state = 83;
// Branch on the error flag: true builds the error details and shows a fixed message; false builds
// the success text for the format.
switch (BA.switchObjectToInt(parent._varfehler,parent.__c.True,parent.__c.False)) {
case 0: {
this.state = 3;
break; }
case 1: {
this.state = 57;
break; }
}
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
// Stage 1, the query stage, gets the list-error text; any other stage gets the general error text.
if (parent._err_pos==1) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent._fin_txt.Append(parent._main._loc._localize("txt_exp_liste_err")).Append(parent.__c.CRLF);
 if (true) break;

case 8:
this.state = 9;
parent._fin_txt.Append(parent._txt_err).Append(parent.__c.CRLF);
 if (true) break;

case 9:
this.state = 50;
// Even after an error the partial counts are added, for CSV, GMA and the ADIF and SQL formats.
switch (BA.switchObjectToInt(parent._varexpmode,"CSV","GMA","ADIF_GMA","ADIF_All","SQL")) {
case 0: {
this.state = 11;
break; }
case 1: {
this.state = 19;
break; }
case 2: {
this.state = 27;
break; }
case 3: {
this.state = 35;
break; }
case 4: {
this.state = 43;
break; }
}
if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
this.state = 17;
if (parent._finish_count>0) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 17;
parent._fin_txt.Append(BA.NumberToString(parent._finish_count)+parent._txt_csv_fin);
 if (true) break;

case 17:
this.state = 50;
 if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = 25;
if (parent._finish_count>0) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 25;
parent._fin_txt.Append(BA.NumberToString(parent._finish_count)+parent._txt_gma_fin);
 if (true) break;

case 25:
this.state = 50;
 if (true) break;

case 27:
this.state = 28;
if (true) break;

case 28:
this.state = 33;
if (parent._finish_count>0) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 33;
parent._fin_txt.Append(BA.NumberToString(parent._finish_count)+parent._txt_adif_fin);
 if (true) break;

case 33:
this.state = 50;
 if (true) break;

case 35:
this.state = 36;
if (true) break;

case 36:
this.state = 41;
if (parent._finish_count>0) { 
this.state = 38;
}if (true) break;

case 38:
this.state = 41;
parent._fin_txt.Append(BA.NumberToString(parent._finish_count)+parent._txt_adif_fin);
 if (true) break;

case 41:
this.state = 50;
 if (true) break;

case 43:
this.state = 44;
if (true) break;

case 44:
this.state = 49;
if (parent._finish_count>0) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 49;
parent._fin_txt.Append(BA.NumberToString(parent._finish_count)+parent._txt_sql_fin);
 if (true) break;

case 49:
this.state = 50;
 if (true) break;

case 50:
this.state = 55;
// An error count above zero adds the localized line with the count and the error file name.
if (parent._finish_err_count>0) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 55;
parent._fin_txt.Append(parent.__c.CRLF).Append(parent._main._loc._localizeparams("txt_exp_err",parent.__c.ArrayToList(new Object[]{(Object)(parent._finish_err_count),(Object)(parent._errdatei)})));
 if (true) break;

case 55:
this.state = 83;
// The box shows a fixed text. The detailed _fin_txt only goes to the QSL page.
_finish_txt = "Fehler beim Export";
parent._starter._toast._show(_finish_txt);
parent._xui.MsgboxAsync(ba,_finish_txt,"Fertig");
this.state = 107;
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 107;
return;
case 107:
this.state = 83;
_r = (Integer) result[0];
;
 if (true) break;

case 57:
this.state = 58;
_finish_txt = "";
 if (true) break;

case 58:
this.state = 73;
// Success text per format. Karte and unlisted modes leave it empty, and then no box is shown.
switch (BA.switchObjectToInt(parent._varexpmode,"CSV","GMA","ADIF_GMA","ADIF_All","SQL","Cabrillo","EDI (Reg1Test)")) {
case 0: {
this.state = 60;
break; }
case 1: {
this.state = 62;
break; }
case 2: {
this.state = 64;
break; }
case 3: {
this.state = 66;
break; }
case 4: {
this.state = 68;
break; }
case 5: {
this.state = 70;
break; }
case 6: {
this.state = 72;
break; }
}
if (true) break;

case 60:
this.state = 73;
_finish_txt = BA.NumberToString(parent._finish_count)+parent._txt_csv_fin;
 if (true) break;

case 62:
this.state = 73;
_finish_txt = BA.NumberToString(parent._finish_count)+parent._txt_gma_fin;
 if (true) break;

case 64:
this.state = 73;
_finish_txt = BA.NumberToString(parent._finish_count)+parent._txt_adif_fin;
 if (true) break;

case 66:
this.state = 73;
_finish_txt = BA.NumberToString(parent._finish_count)+parent._txt_adif_fin;
 if (true) break;

case 68:
this.state = 73;
_finish_txt = BA.NumberToString(parent._finish_count)+parent._txt_sql_fin;
 if (true) break;

case 70:
this.state = 73;
_finish_txt = BA.NumberToString(parent._finish_count)+" QSO's (erfolgreich) im Cabrillo Format exportiert";
 if (true) break;

case 72:
this.state = 73;
_finish_txt = BA.NumberToString(parent._finish_count)+" QSO's (erfolgreich) im EDI (Reg1Test) Format exportiert";
 if (true) break;

case 73:
this.state = 82;
if (_finish_txt.equals("") == false) { 
this.state = 75;
}if (true) break;

case 75:
this.state = 76;
if (true) break;

case 76:
this.state = 81;
// In ADIF_GMA mode this count box is skipped.
if (parent._varexpmode.equals("ADIF_GMA") == false) { 
this.state = 78;
}if (true) break;

case 78:
this.state = 81;
parent._starter._toast._show(_finish_txt);
parent._xui.MsgboxAsync(ba,_finish_txt,"Fertig");
this.state = 108;
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 108;
return;
case 108:
this.state = 81;
_r = (Integer) result[0];
;
 if (true) break;

case 81:
this.state = 82;
;
 if (true) break;

case 82:
this.state = 83;
;
 if (true) break;

case 83:
this.state = 84;
;
// The map names are reset, so a run without maps leaves them empty.
_namekarteadd = "";
parent._export_karte_v = "";
parent._export_karte_z = "";
parent.__c.LogImpl("886048831","Export Karten: "+parent.__c.SmartStringFormatter("",(Object)(parent._chk_exp_karten.getChecked()))+"",0);
if (true) break;

case 84:
this.state = 93;
// The map export reads Export_tmp.db, the copy Export_Start made. The filter is passed on only
// when the filter box is checked.
if (parent._chk_exp_karten.getChecked()) { 
this.state = 86;
}if (true) break;

case 86:
this.state = 87;
parent.__c.LogImpl("886048833","Karten Export",0);
_retmap = new Map();
_retmap.Initialize();
_retmap.Put((Object)(0),(Object)(new String[]{parent._starter._pfad_service,"Export_tmp.db"}));
if (true) break;

case 87:
this.state = 92;
if (parent._chk_usefilter.getChecked()) { 
this.state = 89;
}if (true) break;

case 89:
this.state = 92;
parent._karte._filter = parent._starter._varfilter;
 if (true) break;

case 92:
this.state = 93;
;
parent._karte._listedatein.Initialize();
parent._karte._listedatein = _retmap;
parent._karte._ordner = parent._lbl_export_phat.getText();
parent._karte._target = "ExportKarte_Fin";
// Timestamp suffix for the map file names: _yyyyMMdd_HHmmss
_namekarteadd = "_"+BA.NumberToString(DateTime.GetYear(DateTime.getNow()))+parent.__c.NumberFormat2(DateTime.GetMonth(DateTime.getNow()),2,0,0,parent.__c.False)+parent.__c.NumberFormat2(DateTime.GetDayOfMonth(DateTime.getNow()),2,0,0,parent.__c.False)+"_"+parent.__c.NumberFormat2(DateTime.GetHour(DateTime.getNow()),2,0,0,parent.__c.False)+parent.__c.NumberFormat2(DateTime.GetMinute(DateTime.getNow()),2,0,0,parent.__c.False)+parent.__c.NumberFormat2(DateTime.GetSecond(DateTime.getNow()),2,0,0,parent.__c.False);
parent._karte._nameadd = _namekarteadd;
parent._export_karte_v = "Summits_Activated"+_namekarteadd+".htm";
parent._export_karte_z = "Summits_Worked"+_namekarteadd+".htm";
parent._servicemodul._progdiagalt(parent._main._loc._localize("txt_Karten_Go"),parent._root);
parent._karte._service_start();
this.state = 109;
parent.__c.WaitFor("exportkarte_fin", ba, this, null);
this.state = 109;
return;
case 109:
this.state = 93;
_success = (Boolean) result[0];
;
parent.__c.LogImpl("886048857","Karten Export Finish",0);
parent._servicemodul._progdiagalt_off();
 if (true) break;

case 93:
this.state = 94;
// "Export beendet" is not awaited, so the next steps run while it is open.
parent._xui.MsgboxAsync(ba,"Export beendet","Fertig");
 if (true) break;

case 94:
this.state = 97;
// Only the checkbox is tested here; Export_ChkUplod_GMA checks credentials and mode itself.
if (parent._chk_gmaup.getChecked()) { 
this.state = 96;
}if (true) break;

case 96:
this.state = 97;
parent._export_chkuplod_gma();
this.state = 110;
parent.__c.WaitFor("export_chkuplod_fin", ba, this, null);
this.state = 110;
return;
case 110:
this.state = 97;
;
 if (true) break;

case 97:
this.state = 106;
// Only for the QSL page: paths, file names, mode, error flag, finish text and count are added to
// _mapu.
if (parent._vonqsl) { 
this.state = 99;
}if (true) break;

case 99:
this.state = 100;
parent._mapu.Put((Object)("Export_Pfad"),(Object)(parent._lbl_export_phat.getText()));
parent._mapu.Put((Object)("Export_Datei"),(Object)(parent._exdatei));
if (true) break;

case 100:
this.state = 105;
if (parent._varexpmode.equals("ADIF_GMA")) { 
this.state = 102;
}if (true) break;

case 102:
this.state = 105;
parent._mapu.Put((Object)("Export_Datei_GMA"),(Object)(parent._exdatei_gma));
 if (true) break;

case 105:
this.state = 106;
;
parent._mapu.Put((Object)("varExpMode"),(Object)(parent._varexpmode));
parent._mapu.Put((Object)("varFehler"),(Object)(parent._varfehler));
parent._mapu.Put((Object)("fin_txt"),(Object)(parent._fin_txt.getObject()));
parent._mapu.Put((Object)("finCount"),(Object)(parent._finish_count));
parent.__c.LogImpl("886048895","Fertsch",0);
// The QSL page receives the whole map, including the eQSL lists stored by the ADIF service.
parent._main._page_qsl._qsl_export_fin(parent._mapu);
 if (true) break;

case 106:
this.state = -1;
parent.__c.LogImpl("886048900","Rufe \u00dcberpr\u00fcfung eQSL auf",0);
// The eQSL step runs last, and the page closes only after its finish event.
parent._export_chkeqsl();
this.state = 111;
parent.__c.WaitFor("export_chkeqsl_fin", ba, this, null);
this.state = 111;
return;
case 111:
this.state = -1;
;
parent._b4xpages._closepage(parent);
if (true) break;

			}
		}
}
}
/**
 * Empty body. The finish event is taken by the WaitFor in Export_Fertig.
 */
public void  _export_chkuplod_fin() throws Exception{
return;
}
public void  _export_chkeqsl_fin() throws Exception{
return;
}
/**
 * Starts the copy-and-dispatch step. The progress bar stays until it returns.
 */
public void  _export_start() throws Exception{
ResumableSub_Export_Start rsub = new ResumableSub_Export_Start(this);
rsub.resume(ba, null);
}

/**
 * Copies the chosen database to the service folder as Export_tmp.db, opens it and starts the
 * service for the mode. A failed copy only shows a message.
 */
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
// The ADIF setup option is read now, so a change on the setup page during the export does not
// affect it.
parent._spn_adif_exp_value = BA.ObjectToString(parent._main._setuppage._spn_adif_exp.getItems().Get(parent._main._setuppage._spn_adif_exp.getSelectedIndex()));
// The old copy is deleted first, so CopyAsync writes a fresh file.
parent.__c.File.Delete(parent._starter._pfad_service,"Export_tmp.db");
// work on a temporary copy of the chosen database
parent.__c.WaitFor("complete", ba, this, parent.__c.File.CopyAsync(ba,parent.__c.File.GetFileParent(parent._lbl_export_in_datei.getText()),parent.__c.File.GetName(parent._lbl_export_in_datei.getText()),parent._starter._pfad_service,"Export_tmp.db"));
this.state = 25;
return;

case 1:
//if
this.state = 24;
// A failed copy shows a message. No service runs and Export_Fertig is not reached.
if (_success) { 
this.state = 3;
}else {
this.state = 23;
}if (true) break;

case 3:
//C
this.state = 4;
// Opened without create. All services read this copy, so only the ADIF_GMA marking touches the
// source file.
parent._sql_exp.InitializeSQLite(parent._starter._pfad_service,"Export_tmp.db",parent.__c.False);
 if (true) break;

case 4:
//if
this.state = 21;
if (parent._varfehler==parent.__c.False) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
parent.__c.LogImpl("885983244","Export Mode: "+parent._varexpmode,0);
// The filter choice is frozen here for the service.
parent._chk_usefilter_checked = parent._chk_usefilter.getChecked();
 if (true) break;

case 7:
//select
this.state = 20;
// ADIF_All, ADIF_GMA and plain ADIF share the ADIF service. Any other text, such as Karte, runs no
// service.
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
// Hidden when this sub ends, once the copy has finished and the chosen service has returned from
// its first call. The service may still be waiting at a Sleep.
parent._anotherprogressbar1._setvisible(parent.__c.False);
 if (true) break;

case 25:
//C
this.state = 1;
_success = (Boolean) result[0];
;
 if (true) break;

            }
        }
    }
}
/**
 * Builds the base file name from the current date and time, each part zero-padded to two digits,
 * so names sort by time.
 */
public String  _getdateiname() throws Exception{
String _dat = "";
__c.LogImpl("886769665","getDateiName",0);
// file name pattern: UDXLog_yyyyMMdd_HHmmss
_dat = ("UDXLog_"+BA.NumberToString(DateTime.GetYear(DateTime.getNow()))+__c.NumberFormat2(DateTime.GetMonth(DateTime.getNow()),(int) (2),(int) (0),(int) (0),false)+__c.NumberFormat2(DateTime.GetDayOfMonth(DateTime.getNow()),(int) (2),(int) (0),(int) (0),false)+"_");
// Hour, minute and second are read through separate DateTime.Now calls and appended after the
// underscore.
_dat = (_dat+__c.NumberFormat2(DateTime.GetHour(DateTime.getNow()),(int) (2),(int) (0),(int) (0),false)+__c.NumberFormat2(DateTime.GetMinute(DateTime.getNow()),(int) (2),(int) (0),(int) (0),false)+__c.NumberFormat2(DateTime.GetSecond(DateTime.getNow()),(int) (2),(int) (0),(int) (0),false));
return _dat;
}
/**
 * Shows a login dialog and returns its map wrapped for WaitFor. The map holds the dialog fields
 * plus "abbruch", which is true when the dialog was not confirmed.
 */
public Common.ResumableSubWrapper  _getuserpw(String _savefile,String _titel,B4XViewWrapper _target) throws Exception{
ResumableSub_GetUserPW rsub = new ResumableSub_GetUserPW(this,_savefile,_titel,_target);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine of the login dialog. The saved file, if present, prefills the fields, and the map
 * is saved again when Save is checked.
 */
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
_prefdialog._initialize(ba,_target,_titel,parent.__c.DipToCurrent((int) (300)),parent.__c.DipToCurrent((int) (300)));
parent.__c.LogImpl("887949320","B",0);
_mapup.Initialize();
parent.__c.LogImpl("887949323","C",0);
if (true) break;

case 1:
//if
this.state = 4;
// The saved map is read from the service folder, so earlier entries appear in the dialog.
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
// The form is defined by UserPass.json; the dialog writes its values into _mapup.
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
// Only a positive answer counts as confirmed. Any other answer sets abbruch to true.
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
if (BA.ObjectToBoolean(_mapup.Get((Object)("Save")))==parent.__c.True) { 
this.state = 10;
}if (true) break;

case 10:
//C
this.state = 11;
// WriteMap stores the whole map as entered under the given file name in the service folder.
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
_mapup.Put((Object)("abbruch"),(Object)(parent.__c.True));
 if (true) break;

case 14:
//C
this.state = -1;
;
parent.__c.LogImpl("887949345","---",0);
parent.__c.LogImpl("887949346",BA.ObjectToString(_mapup.Get((Object)("abbruch"))),0);
parent.__c.LogImpl("887949347","---",0);
// The map is returned to the caller's WaitFor, in both the confirmed and the cancelled case.
parent.__c.ReturnFromResumableSub(this,_mapup);
return;

            }
        }
    }
}
/**
 * Starts the GMA list export. It returns at its final Sleep.
 */
public void  _gmaexport_service() throws Exception{
ResumableSub_GMAExport_Service rsub = new ResumableSub_GMAExport_Service(this);
rsub.resume(ba, null);
}

    /**
     * GMA list export. It writes one comma line per QSO: "v2", own call, own summit, dd/mm/yyyy,
     * HHMM, band, mode, call, worked summit, comment. A line is kept only when a side has a valid
     * summit or reference-less rows are wanted. The output file is .csv.
     */
    public static class ResumableSub_GMAExport_Service extends BA.ResumableSub {
public ResumableSub_GMAExport_Service(b4j.udxlog_win.export_page parent) {
this.parent = parent;
}
        b4j.udxlog_win.export_page parent;
        anywheresoftware.b4a.objects.collections.List _liste_in = null;
        anywheresoftware.b4a.objects.collections.List _liste_out = null;
        anywheresoftware.b4a.objects.collections.List _liste_err = null;
        String _varqsos = "";
        String _varqrg = "";
        byte _varcheckref = (byte)0;
        int _varcountexp = 0;
        String[] _vardate = null;
        String _vardatumtosplit = "";
        String _varkommentar = "";
        anywheresoftware.b4a.keywords.StringBuilderWrapper _query_export = null;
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
        anywheresoftware.b4a.keywords.StringBuilderWrapper _varerrstr = null;
        String _varqso_exp = "";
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

        @Override
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

                while (true) {
                    try {
                        switch (state) {
                            case -1: {
                                return;
                            }
                            case 0: {
                                state = 1;
                                anywheresoftware.b4a.keywords.Common.LogImpl("886245377", "GMAExport_Service", 0);
                                _liste_in = new anywheresoftware.b4a.objects.collections.List();
                                _liste_out = new anywheresoftware.b4a.objects.collections.List();
                                _liste_err = new anywheresoftware.b4a.objects.collections.List();
                                _varqsos = "";
                                _varqrg = "";
                                _varcheckref = (byte) (0);
                                _varcountexp = 0;
                                // day, month, year
                                _vardate = new String[(int) (3)];
                                java.util.Arrays.fill(_vardate, "");
                                _vardatumtosplit = "";
                                _varkommentar = "";
                                _varcountexp = (int) (0);
                                _query_export = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
                                _query_export.Initialize();
                                _query_export.Append("SELECT * FROM log");
                                if (true) break;
                            }

                            case 1:
                                this.state = 6;
                                if (parent._starter._varfilter.length()>1 && parent._chk_usefilter_checked==true) {
                                    this.state = 3;
                                }
                                if (true) break;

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
                                }
                                if (true) break;

                            case 9:
                                this.state = 12;
                                _query_export.Append(" ORDER BY "+parent._varsort);
                                if (true) break;

                            case 12:
                                this.state = 13;
                                anywheresoftware.b4a.keywords.Common.LogImpl("886245401","Query GMA: "+_query_export.ToString(),0);
                                if (true) break;

                            case 13:
                                this.state = 18;
                                this.catchState = 17;
                                this.state = 15;
                                if (true) break;

                            case 15:
                                this.state = 18;
                                this.catchState = 17;
                                _liste_in = parent._dbutils._executememorytable(parent._sql_exp,_query_export.ToString(),(String[])(anywheresoftware.b4a.keywords.Common.Null),(int) (0));
                                _expdateiname = parent._getdateiname();
                                parent._exdatei = _expdateiname+".csv";
                                // Error file name reported by Export_Fertig, built from the same
                                // base name.
                                parent._errdatei = _expdateiname+"_Error.txt";
                                if (true) break;

                            case 17:
                                this.state = 18;
                                this.catchState = 0;
                                anywheresoftware.b4a.keywords.Common.LogImpl("886245411","Fehler bei erstellen der Liste",0);
                                anywheresoftware.b4a.keywords.Common.LogImpl("886245412",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
                                parent._varfehler = anywheresoftware.b4a.keywords.Common.True;
                                parent._err_pos = (byte) (1);
                                if (true) break;

                            case 18:
                                this.state = 19;
                                this.catchState = 0;
                                _liste_out.Initialize();
                                _liste_err.Initialize();
                                if (true) break;

                            case 19:
                                this.state = 154;
                                step32 = 1;
                                limit32 = (int) (_liste_in.getSize()-1);
                                _i = (int) (0) ;
                                this.state = 172;
                                if (true) break;

                            case 21:
                                this.state = 22;
                                if (true) break;

                            case 22:
                                this.state = 153;
                                this.catchState = 148;
                                this.state = 24;
                                if (true) break;

                            case 24:
                                this.state = 25;
                                this.catchState = 148;
                                _varqsos = "";
                                _varstr = (String[])(_liste_in.Get(_i));
                                if (true) break;

                            case 25:
                                this.state = 53;
                                // date stored as YYYYMMDD
                                if (_varstr[(int) (1)].length()==8) {
                                    this.state = 27;
                                }else {
                                    this.state = 29;
                                }
                                if (true) break;

                            case 27:
                                this.state = 53;
                                // An eight-character date is split into year, month and day.
                                _vardate[(int) (2)] = _varstr[(int) (1)].substring((int) (0),(int) (4));
                                _vardate[(int) (1)] = _varstr[(int) (1)].substring((int) (4),(int) (6));
                                _vardate[(int) (0)] = _varstr[(int) (1)].substring((int) (6));
                                if (true) break;

                            case 29:
                                this.state = 30;
                                _vardatumtosplit = _varstr[(int) (1)];
                                if (true) break;

                            case 30:
                                // look for the separator within the first five characters
                                this.state = 43;
                                step42 = 1;
                                limit42 = (int) (5);
                                _z = (int) (1) ;
                                this.state = 174;
                                if (true) break;

                            case 32:
                                this.state = 33;
                                if (true) break;

                            case 33:
                                this.state = 42;
                                if (anywheresoftware.b4a.keywords.Common.IsNumber(_vardatumtosplit.substring((int) (_z-1),_z))==anywheresoftware.b4a.keywords.Common.False) {
                                    this.state = 35;
                                }
                                if (true) break;

                            case 35:
                                this.state = 36;
                                _vardatesplit = anywheresoftware.b4a.keywords.Common.Regex.Split("\\"+_vardatumtosplit.substring((int) (_z-1),_z),_varstr[(int) (1)]);
                                if (true) break;

                            case 36:
                                // first part of length 2 means day first, of length 4 means year first
                                this.state = 41;
                                switch (BA.switchObjectToInt(_vardatesplit[(int) (0)].length(),(int) (2),(int) (4))) {
                                    case 0: {
                                        this.state = 38;
                                        break; }
                                    case 1: {
                                        this.state = 40;
                                        break; }
                                }
                                if (true) break;

                            case 38:
                                this.state = 41;
                                _vardate[(int) (0)] = _vardatesplit[(int) (0)];
                                _vardate[(int) (2)] = _vardatesplit[(int) (2)];
                                if (true) break;

                            case 40:
                                this.state = 41;
                                _vardate[(int) (0)] = _vardatesplit[(int) (2)];
                                _vardate[(int) (2)] = _vardatesplit[(int) (0)];
                                if (true) break;

                            case 41:
                                this.state = 42;
                                _vardate[(int) (1)] = _vardatesplit[(int) (1)];
                                this.state = 43;
                                if (true) break;

                            case 42:
                                this.state = 175;
                                if (true) break;

                            case 43:
                                this.state = 52;
                                step57 = 1;
                                limit57 = (int) (2);
                                _d = (int) (0) ;
                                this.state = 176;
                                if (true) break;

                            case 45:
                                this.state = 46;
                                if (true) break;

                            case 46:
                                this.state = 51;
                                // Parts of length 1 get a leading zero, so "5.3.yyyy" gives day
                                // "05" and month "03".
                                if (_vardate[_d].length()==1) {
                                    this.state = 48;
                                }
                                if (true) break;

                            case 48:
                                this.state = 51;
                                _vardate[_d] = "0"+_vardate[_d];
                                if (true) break;

                            case 51:
                                this.state = 177;
                                if (true) break;

                            case 52:
                                this.state = 53;
                                if (true) break;

                            case 53:
                                this.state = 54;
                                _vartime = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_varstr[(int) (2)]);
                                if (true) break;

                            case 54:
                                this.state = 59;
                                // A single-digit hour gets a leading zero, so the time field
                                // always starts with two digits.
                                if (_vartime[(int) (0)].length()==1) {
                                    this.state = 56;
                                }
                                if (true) break;

                            case 56:
                                this.state = 59;
                                _vartime[(int) (0)] = "0"+_vartime[(int) (0)];
                                if (true) break;

                            case 59:
                                this.state = 60;
                                if (true) break;

                            case 60:
                                this.state = 65;
                                // A frequency is converted with _qrg_to_band; a value containing
                                // "m" is already a band and is kept.
                                if ((_varstr[(int) (6)].toLowerCase()).contains("m")==anywheresoftware.b4a.keywords.Common.False) {
                                    this.state = 62;
                                }else {
                                    this.state = 64;
                                }
                                if (true) break;

                            case 62:
                                this.state = 65;
                                _varqrg = parent._servicemodul._qrg_to_band(_varstr[(int) (6)]);
                                if (true) break;

                            case 64:
                                this.state = 65;
                                _varqrg = _varstr[(int) (6)];
                                if (true) break;

                            case 65:
                                this.state = 66;
                                _var_v_berg = "";
                                _var_z_berg = "";
                                if (true) break;

                            case 66:
                                this.state = 92;
                                if ((_varstr[(int) (8)]).equals("") == false) {
                                    this.state = 68;
                                }
                                if (true) break;

                            case 68:
                                this.state = 69;
                                _var_v_bergref = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_varstr[(int) (8)]);
                                if (true) break;

                            case 69:
                                this.state = 78;
                                step72 = 1;
                                limit72 = (int) (_var_v_bergref.length-1);
                                _b = (int) (0) ;
                                this.state = 178;
                                if (true) break;

                            case 71:
                                this.state = 72;
                                if (true) break;

                            case 72:
                                this.state = 77;
                                // Every own reference matching the summit pattern replaces the
                                // previous one, so the last match is kept.
                                if (parent._chkcontgmaref(_var_v_bergref[_b])) {
                                    this.state = 74;
                                }
                                if (true) break;

                            case 74:
                                this.state = 77;
                                _var_v_berg = _var_v_bergref[_b];
                                if (true) break;

                            case 77:
                                this.state = 179;
                                if (true) break;

                            case 78:
                                this.state = 91;
                                // When no entry matched, entries for which _chk_ref returns the
                                // text of True are taken instead, again the last one.
                                if ((_var_v_berg).equals("")) {
                                    this.state = 80;
                                }
                                if (true) break;

                            case 80:
                                this.state = 81;
                                if (true) break;

                            case 81:
                                this.state = 90;
                                step76 = 1;
                                limit76 = (int) (_var_v_bergref.length-1);
                                _b = (int) (0) ;
                                this.state = 180;
                                if (true) break;

                            case 83:
                                this.state = 84;
                                if (true) break;

                            case 84:
                                this.state = 89;
                                if ((parent._servicemodul._chk_ref(_var_v_bergref[_b])).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True))) {
                                    this.state = 86;
                                }
                                if (true) break;

                            case 86:
                                this.state = 89;
                                _var_v_berg = _var_v_bergref[_b];
                                if (true) break;

                            case 89:
                                this.state = 181;
                                if (true) break;

                            case 90:
                                this.state = 91;
                                if (true) break;

                            case 91:
                                this.state = 92;
                                if (true) break;

                            case 92:
                                this.state = 114;
                                if ((_varstr[(int) (9)]).equals("") == false) {
                                    this.state = 94;
                                }
                                if (true) break;

                            case 94:
                                this.state = 95;
                                _var_z_bergref = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_varstr[(int) (9)]);
                                if (true) break;

                            case 95:
                                this.state = 102;
                                step83 = 1;
                                limit83 = (int) (_var_z_bergref.length-1);
                                _b = (int) (0) ;
                                this.state = 182;
                                if (true) break;

                            case 97:
                                this.state = 98;
                                if (true) break;

                            case 98:
                                this.state = 101;
                                // The worked references are searched the same way, again keeping
                                // the last match.
                                if (parent._chkcontgmaref(_var_z_bergref[_b])) {
                                    this.state = 100;
                                }
                                if (true) break;

                            case 100:
                                this.state = 101;
                                _var_z_berg = _var_z_bergref[_b];
                                if (true) break;

                            case 101:
                                this.state = 183;
                                if (true) break;

                            case 102:
                                this.state = 113;
                                if ((_var_z_berg).equals("")) {
                                    this.state = 104;
                                }
                                if (true) break;

                            case 104:
                                this.state = 105;
                                if (true) break;

                            case 105:
                                this.state = 112;
                                step89 = 1;
                                limit89 = (int) (_var_z_bergref.length-1);
                                _b = (int) (0) ;
                                this.state = 184;
                                if (true) break;

                            case 107:
                                this.state = 108;
                                if (true) break;

                            case 108:
                                this.state = 111;
                                if ((parent._servicemodul._chk_ref(_var_z_bergref[_b])).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True))) {
                                    this.state = 110;
                                }
                                if (true) break;

                            case 110:
                                this.state = 111;
                                _var_z_berg = _var_z_bergref[_b];
                                if (true) break;

                            case 111:
                                this.state = 185;
                                if (true) break;

                            case 112:
                                this.state = 113;
                                if (true) break;

                            case 113:
                                this.state = 114;
                                if (true) break;

                            case 114:
                                this.state = 115;
                                // The comment text is taken from _trenncomment with mode 2, as in
                                // the CSV export.
                                _varkommentar = parent._servicemodul._trenncomment(_varstr[(int) (10)],(byte) (2));
                                if (true) break;

                            case 115:
                                this.state = 120;
                                // "/p" is added when the portable answer was yes and the row has
                                // own references.
                                if ((parent._rbtn_port_ja_check) && (_varstr[(int) (8)].length()>0)) {
                                    this.state = 117;
                                }else {
                                    this.state = 119;
                                }
                                if (true) break;

                            case 117:
                                // portable operation: own call gets "/p"
                                this.state = 120;
                                _varqsos = "v2"+","+parent._lbl_own_call_value+"/p"+","+_var_v_berg+","+_vardate[(int) (0)]+"/"+_vardate[(int) (1)]+"/"+_vardate[(int) (2)]+","+_vartime[(int) (0)]+_vartime[(int) (1)]+","+_varqrg+","+_varstr[(int) (7)]+","+_varstr[(int) (3)]+","+_var_z_berg+","+_varkommentar;
                                if (true) break;

                            case 119:
                                this.state = 120;
                                _varqsos = "v2"+","+parent._lbl_own_call_value+","+_var_v_berg+","+_vardate[(int) (0)]+"/"+_vardate[(int) (1)]+"/"+_vardate[(int) (2)]+","+_vartime[(int) (0)]+_vartime[(int) (1)]+","+_varqrg+","+_varstr[(int) (7)]+","+_varstr[(int) (3)]+","+_var_z_berg+","+_varkommentar;
                                if (true) break;

                            case 120:
                                this.state = 121;
                                _varcheckref = (byte) (0);
                                if (true) break;

                            case 121:
                                this.state = 126;
                                // _varcheckref counts the sides whose chosen reference matches the
                                // summit pattern: 0, 1 or 2.
                                if (parent._chkcontgmaref(_var_v_berg)==anywheresoftware.b4a.keywords.Common.True) {
                                    this.state = 123;
                                }
                                if (true) break;

                            case 123:
                                this.state = 126;
                                _varcheckref = (byte) (1);
                                if (true) break;

                            case 126:
                                this.state = 127;
                                if (true) break;

                            case 127:
                                this.state = 132;
                                if (parent._chkcontgmaref(_var_z_berg)==anywheresoftware.b4a.keywords.Common.True) {
                                    this.state = 129;
                                }
                                if (true) break;

                            case 129:
                                this.state = 132;
                                _varcheckref = (byte) (_varcheckref+1);
                                if (true) break;

                            case 132:
                                this.state = 133;
                                anywheresoftware.b4a.keywords.Common.LogImpl("886245528",_var_z_berg+"; "+BA.NumberToString(_varcheckref),0);
                                if (true) break;

                            case 133:
                                this.state = 146;
                                // A line without a summit is kept only when reference-less rows
                                // are wanted, the same rule _addtolist_jn applies for ADIF.
                                if (_varcheckref<1) {
                                    this.state = 135;
                                }else {
                                    this.state = 141;
                                }
                                if (true) break;

                            case 135:
                                this.state = 136;
                                if (true) break;

                            case 136:
                                this.state = 139;
                                if (parent._rbtn_ref_ja_check==anywheresoftware.b4a.keywords.Common.True) {
                                    this.state = 138;
                                }
                                if (true) break;

                            case 138:
                                this.state = 139;
                                _liste_out.Add((Object)(_varqsos));
                                _varcountexp = (int) (_varcountexp+1);
                                if (true) break;

                            case 139:
                                this.state = 146;
                                if (true) break;

                            case 141:
                                this.state = 142;
                                if (true) break;

                            case 142:
                                this.state = 145;
                                if (_varcheckref>0) {
                                    this.state = 144;
                                }
                                if (true) break;

                            case 144:
                                this.state = 145;
                                _liste_out.Add((Object)(_varqsos));
                                _varcountexp = (int) (_varcountexp+1);
                                if (true) break;

                            case 145:
                                this.state = 146;
                                if (true) break;

                            case 146:
                                this.state = 153;
                                if (true) break;

                            case 148:
                                this.state = 149;
                                this.catchState = 0;
                                // Row failure: the flag and stage 2 are set, and the row's columns
                                // plus the partial line go to the error list.
                                anywheresoftware.b4a.keywords.Common.LogImpl("886245544","GMA CSV Fehler",0);
                                anywheresoftware.b4a.keywords.Common.LogImpl("886245545",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
                                parent._varfehler = anywheresoftware.b4a.keywords.Common.True;
                                parent._err_pos = (byte) (2);
                                _varerrstr = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
                                _varqso_exp = _varqsos;
                                _varerrstr.Initialize();
                                if (true) break;

                            case 149:
                                this.state = 152;
                                step125 = 1;
                                limit125 = (int) (_varstr.length-1);
                                _z = (int) (0) ;
                                this.state = 186;
                                if (true) break;

                            case 151:
                                this.state = 187;
                                _varerrstr.Append(_varstr[_z]).Append(",");
                                if (true) break;

                            case 152:
                                this.state = 153;
                                _liste_err.Add((Object)(BA.ObjectToString(_varerrstr)+" == "+_varqso_exp));
                                if (true) break;

                            case 153:
                                this.state = 173;
                                this.catchState = 0;
                                if (true) break;

                            case 154:
                                this.state = 171;
                                this.catchState = 170;
                                this.state = 156;
                                if (true) break;

                            case 156:
                                this.state = 157;
                                this.catchState = 170;
                                if (true) break;

                            case 157:
                                this.state = 162;
                                if (_liste_err.getSize()>0) {
                                    this.state = 159;
                                }
                                if (true) break;

                            case 159:
                                this.state = 162;
                                // Error lines go to a fixed file name in the target folder.
                                anywheresoftware.b4a.keywords.Common.File.WriteList(parent._lbl_export_phat.getText(),"UDXLog_Export_Err.txt",_liste_err);
                                if (true) break;

                            case 162:
                                this.state = 163;
                                if (true) break;

                            case 163:
                                this.state = 168;
                                if (_varcountexp>0) {
                                    this.state = 165;
                                }
                                if (true) break;

                            case 165:
                                this.state = 168;
                                // Lines are written only when at least one was kept, replacing the
                                // whole file in one WriteList call.
                                anywheresoftware.b4a.keywords.Common.File.WriteList(parent._lbl_export_phat.getText(),parent._exdatei,_liste_out);
                                if (true) break;

                            case 168:
                                this.state = 171;
                                parent._finish_count = _varcountexp;
                                if (true) break;

                            case 170:
                                this.state = 171;
                                this.catchState = 0;
                                parent._starter._toast._show(parent._main._loc._localize("txt_err_3"));
                                if (true) break;

                            case 171:
                                this.state = -1;
                                this.catchState = 0;
                                // The Sleep returns control before the database is closed and
                                // Export_Fertig runs at state 188.
                                anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (100));
                                this.state = 188;
                                return;

                            case 188:
                                this.state = -1;
                                parent._sql_exp.Close();
                                parent._export_fertig();
                                if (true) break;

                            case 172:
                                this.state = 154;
                                if (step32 > 0 && _i <= limit32 || step32 < 0 && _i >= limit32) this.state = 21;
                                if (true) break;

                            case 173:
                                this.state = 172;
                                _i = ((int)(0 + _i + step32)) ;
                                if (true) break;

                            case 174:
                                this.state = 43;
                                if (step42 > 0 && _z <= limit42 || step42 < 0 && _z >= limit42) this.state = 32;
                                if (true) break;

                            case 175:
                                this.state = 174;
                                _z = ((int)(0 + _z + step42)) ;
                                if (true) break;

                            case 176:
                                this.state = 52;
                                if (step57 > 0 && _d <= limit57 || step57 < 0 && _d >= limit57) this.state = 45;
                                if (true) break;

                            case 177:
                                this.state = 176;
                                _d = ((int)(0 + _d + step57)) ;
                                if (true) break;

                            case 178:
                                this.state = 78;
                                if (step72 > 0 && _b <= limit72 || step72 < 0 && _b >= limit72) this.state = 71;
                                if (true) break;

                            case 179:
                                this.state = 178;
                                _b = ((int)(0 + _b + step72)) ;
                                if (true) break;

                            case 180:
                                this.state = 90;
                                if (step76 > 0 && _b <= limit76 || step76 < 0 && _b >= limit76) this.state = 83;
                                if (true) break;

                            case 181:
                                this.state = 180;
                                _b = ((int)(0 + _b + step76)) ;
                                if (true) break;

                            case 182:
                                this.state = 102;
                                if (step83 > 0 && _b <= limit83 || step83 < 0 && _b >= limit83) this.state = 97;
                                if (true) break;

                            case 183:
                                this.state = 182;
                                _b = ((int)(0 + _b + step83)) ;
                                if (true) break;

                            case 184:
                                this.state = 112;
                                if (step89 > 0 && _b <= limit89 || step89 < 0 && _b >= limit89) this.state = 107;
                                if (true) break;

                            case 185:
                                this.state = 184;
                                _b = ((int)(0 + _b + step89)) ;
                                if (true) break;

                            case 186:
                                this.state = 152;
                                if (step125 > 0 && _z <= limit125 || step125 < 0 && _z >= limit125) this.state = 151;
                                if (true) break;

                            case 187:
                                this.state = 186;
                                _z = ((int)(0 + _z + step125)) ;
                                if (true) break;
                        }
                    } catch (Exception e) {
                        if (catchState == 0)
                            throw e;
                        state = catchState;
                        ba.setLastException(e);
                    }
                }
            }
        }

	/**
	 * Initializes the page context and returns the page.
	 */
	public Object _initialize(BA ba) throws Exception {
		innerInitialize(ba);
		return this;
	}

	/**
	 * Compares the two texts as numbers and returns the original text of the larger; equal values
	 * return the first. Example: "120" and "95" give "120", where a text comparison would pick
	 * "95". Non-numeric text throws from Double.parseDouble.
	 */
	public String _maxstring(String _v1, String _v2) throws Exception {
		double _r1 = 0,_r2=0;		
			_r1 = Double.parseDouble(_v1);
			_r2 = Double.parseDouble(_v2);
			if (_r1 < _r2) {
				return _v2;
			}else {
				return _v1;
			}

	}

	/**
	 * Returns the smaller of the two texts compared as numbers, the first on a tie, under the same
	 * parsing rule.
	 */
	public String _minstring(String _v1, String _v2) throws Exception {
		double _r1 = 0,_r2=0;		
			_r1 = Double.parseDouble(_v1);
			_r2 = Double.parseDouble(_v2);
			if (_r1 > _r2) {
				return _v2;
			}else {
				return _v1;
			}

	}
	
	/**
	 * Turns a semicolon-separated reference list into a map from finished ADIF field to field
	 * type, with _kat as the prefix.
	 */
	public Map _ref2map(String _i_string,String _kat) throws Exception {
		int _idx = 0;
		String _ntx = "";
		int _nl = 0;
		String _rtype = "";
		Map _rm = new Map();

		_rm.Initialize();
		_ntx = "";
		// Each piece is trimmed before _chk_ref classifies it.
		String[] _b = Regex.Split(";", _i_string);
			for (_idx = 0 ; _idx <= _b.length-1; _idx++) {
				_ntx = _b[_idx].trim();
				// 0:SOTA 1:GMA 2:IOTA 3:WCA 4:WLOTA 5:ILLW 6:WWFF 7:COTA 8:ARLHS 9:STPW 10:MOTA 11:none
				switch (BA.switchObjectToInt(servicemodul._chk_ref(_ntx),"SOTA","GMA","IOTA","WCA","WLOTA","ILLW","WWFF","COTA","ARLHS","STPW","MOTA","")) {
				case 0: {
					 _rtype = "sota_ref"; 
					break; }
				case 1: {
					 _rtype = "gma_ref"; 
					break; }
				case 2: {
					 _rtype = "iota"; 
					break; }	
					
				case 3: {
					 _rtype = "WCA";
					break; }
				case 4: {
					 _rtype = "LH"; 
					break; }
				case 5: {
					 _rtype = "LH"; 
					break; }	
				case 6: {
					 _rtype = "WFF"; 
					break; }	
				case 7: {
					 _rtype = "COTA"; 
					break; }	
				case 8: {
					 _rtype = "LH"; 
					break; }	
								
				case 9: {
					 _rtype = "STPW";
					break; }	
				case 10: {
					 _rtype = "MOTA"; 
					break; }	
				case 11: {
					 _rtype = ""; 
					break; }	
									
				// Any other _chk_ref result becomes the generic type "ref".
				default: {
					 _rtype = "ref"; 
					break; }
				}
				if (_rtype.equals("") == false) {				
					// ADIF field: <KAT+TYPE:LENGTH>VALUE
					_nl = _ntx.length();					
					// Example: prefix "my_" and "AB/CD-123" classified SOTA give key
					// "<my_sota_ref:9>AB/CD-123" with value "my_sota_ref". The same reference
					// listed twice collapses into one key.
					_rm.Put("<"+__c.SmartStringFormatter("",_kat)+__c.SmartStringFormatter("",_rtype)+":"+__c.SmartStringFormatter("",_nl)+">"+__c.SmartStringFormatter("",_ntx),_kat+_rtype);
					_ntx = "";
				}
			}
		return _rm;
	}
	//export format
	public String _spn_exp_format_valuechanged(Object _value) throws Exception {	
		String _ret="";
					
		// The GMA upload box is shown only for ADIF_GMA, and the eQSL box for every format
		// containing "ADIF".
		if (_value.equals("ADIF_GMA")) {
			_chk_gmaup.setVisible(true);
	
			}else {
				_chk_gmaup.setVisible(false);			
			}
	//eQSL
		if (BA.ObjectToString(_value).contains("ADIF")) {
			_chk_upload_eqsl.setVisible(true);
			}else {
			_chk_upload_eqsl.setVisible(false);	
			}
		return _ret;		
	}


	
/**
 * Starts the SQLite copy export.
 */
public void _sqlexport_service() throws Exception {
    new ResumableSub_SQLExport_Service(this).resume(ba, null);
}

/**
 * SQLite export. It creates a new database file in the target folder, creates the table there,
 * copies the query result with _sql_to_sql and takes the counts from the returned map.
 */
public static class ResumableSub_SQLExport_Service extends BA.ResumableSub {

   export_page parent;

    public ResumableSub_SQLExport_Service(export_page parent) {

      this.parent = parent;

    }

    StringBuilderWrapper _query_export = null;
	SQL _sql_out = null;
	Map _m = null;

    @Override
    public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
          try {
            switch (state) {
                case -1:
                    return;

                case 0:
this.state = 1;
parent.__c.LogImpl("886310913","SQLExport_Service",0);
_query_export = new StringBuilderWrapper();
_sql_out = new SQL();
_m = new Map();
_m.Initialize();
// errors in the export go to state 17
this.catchState = 17;
this.state = 3;
if (true) break;

case 3:
//try
this.state = 4;
// The new file gets a .db name with the shared timestamp base and is created when missing.
parent._exdatei = parent._getdateiname()+".db";
_sql_out.InitializeSQLite(parent._lbl_export_phat.getText(),parent._exdatei,parent.__c.True);
// starter._tablegenquery creates the log table in the new file before any rows are copied.
_sql_out.ExecNonQuery(parent._starter._tablegenquery);
_query_export.Initialize();
_query_export.Append("SELECT * FROM log");
if (true) break;

case 4:
this.state = 9;
if (parent._starter._varfilter.length()>1 && parent._chk_usefilter_checked) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
_query_export.Append(" WHERE "+parent._starter._varfilter+" COLLATE NOCASE");
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 15;
if (parent._varsort.length()>1) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 15;
_query_export.Append(" ORDER BY "+parent._varsort);
if (true) break;

case 15:
this.state = 18;
parent.__c.LogImpl("886310932","Query SQL: "+_query_export.ToString(),0);
// _sql_to_sql copies the rows and returns a map whose Count and Error entries become the finish
// counts.
_m = parent._dbutils._sql_to_sql(parent._sql_exp,_sql_out,BA.ObjectToString(_query_export),"");
if (true) break;

case 17:
//catch
this.state = 18;
this.catchState = 0;
parent.__c.LogImpl("886310936",BA.ObjectToString(parent.__c.LastException(ba)),0);
parent._varfehler = parent.__c.True;
if (true) break;

case 18:
//finally
this.state = 19;
this.catchState = 0;
// After the Sleep both databases are closed, on success and after an error alike.
parent.__c.Sleep(ba,this,100);
this.state = 25;
return;
case 25:
this.state = 19;
parent._sql_exp.Close();
_sql_out.Close();
parent._finish_count = (int) (BA.ObjectToNumber(_m.GetDefault((Object)("Count"),(Object)(0))));
parent._finish_err_count = (int) (BA.ObjectToNumber(_m.GetDefault((Object)("Error"),(Object)(0))));
 if (true) break;

case 19:
this.state = 24;
// No copied rows marks the export as failed; the second condition holds for any error count of
// zero or more.
if (parent._finish_count<=0 && parent._finish_err_count>=0) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 24;
parent._varfehler = parent.__c.True;
if (true) break;

case 24:
this.state = -1;
parent._export_fertig();
if (true) break;

            }
          } catch (Exception e) {
              if (this.catchState == 0) {
                  throw e;
              }
              this.state = this.catchState;
              ba.setLastException(e);
          }
        }
    }
}

/**
 * Starts the eQSL login and upload. Export_ChkeQSL waits for UploadToeQSL_Fin.
 */
public void _upload_eqsl() throws Exception {
    new ResumableSub_Upload_eQSL(this).resume(ba, null);
}

/**
 * Asks for the eQSL login until it is complete or cancelled. It then starts the eQSL upload module
 * with both logins and the lists from the ADIF export; without a login it raises UploadToeQSL_Fin
 * with the cancel text.
 */
public static class ResumableSub_Upload_eQSL extends BA.ResumableSub {

   export_page parent;

    public ResumableSub_Upload_eQSL(export_page parent) {

      this.parent = parent;

    }

    int _r = 0;
	Map _userpass = null;
	String _user = "";
	String _pass = "";
	String _pass_2 = "";
	String _user_2 = "";

    @Override
    public void resume(BA ba, Object[] result) throws Exception {


        while (true) {
            switch (state) {
                case -1:
                    return;

                case 0:
this.state = 1;
parent.__c.LogImpl("887752706","Upload_eQSL",0);
// 20 is simply a value other than -3, so the loop runs at least once.
_r = 20;
parent.__c.LogImpl("887752710","A1",0);
if (true) break;

case 1:
// ask for user/password until the dialog is cancelled (-3)
this.state = 20;
if (_r != -3) {
this.state = 3;
}
if (true) break;

case 3:
this.state = 4;
parent.__c.LogImpl("887752712","A2",0);
parent.__c.WaitFor("complete", ba, this, parent._getuserpw("eQSL_User_PW.udx","eQSL Login",parent._root));
this.state = 27;
return;
case 27:
this.state = 4;
_userpass = (Map) result[0];
parent.__c.LogImpl("887752714","A3",0);
parent.__c.LogImpl("887752715","userpass entries: "+_userpass.getSize(),0);
if (true) break;

case 4:
this.state = 7;
// A cancelled login dialog leaves the loop with empty fields, which leads to the cancel path at
// state 25.
if (_userpass.Get((Object)("abbruch")).equals((Object)(parent.__c.True))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.__c.LogImpl("887752718","GetUserPW Abgebrochen",0);
this.state = 20;
if (true) break;

case 7:
this.state = 8;
_user = BA.ObjectToString(_userpass.GetDefault((Object)("User"),(Object)("")));
_pass = BA.ObjectToString(_userpass.GetDefault((Object)("Pass"),(Object)("")));
parent.__c.LogImpl("887752723","user:"+parent.__c.SmartStringFormatter("",_user),0);
parent.__c.LogImpl("887752724","pass:"+(_pass.equals("") ? "" : "***"),0);
// An optional second login is read from the keys PW_2 and User_2.
_pass_2 = BA.ObjectToString(_userpass.GetDefault((Object)("PW_2"),(Object)("")));
_user_2 = BA.ObjectToString(_userpass.GetDefault((Object)("User_2"),(Object)("")));
if (true) break;

case 8:
this.state = 19;
// Empty fields open the same yes/no box as the GMA login. -3 ends the loop; any other answer asks
// again.
if ((_user.equals("")) || (_pass.equals(""))) { 
this.state = 10;
}else {
this.state = 18;
}if (true) break;

case 10:
this.state = 11;
parent.__c.LogImpl("887752730","user oder Pass leer",0);
B4XViewWrapper.XUI.Msgbox2Async(ba,parent._main._loc._localize("txt_UserPass_leer_1")+parent.__c.CRLF+parent._main._loc._localize("txt_UserPass_leer_3"),parent._main._loc._localize("txt_spot_sota_upfail_T"),parent._main._loc._localize("txt_ja"),parent._main._loc._localize("txt_nein"),"",(Image)(parent.__c.Null));
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 28;
return;
case 28:
this.state = 11;
_r = (Integer) result[0];
if (true) break;

case 11:
this.state = 16;
if (_r == -3) {
this.state = 13;
}
if (true) break;

case 13:
this.state = 20;
if (true) break;

case 16:
this.state = 19;
if (true) break;

case 18:
this.state = 19;
parent.__c.LogImpl("887752737","exit...",0);
this.state = 20;
if (true) break;

case 19:
this.state = 1;
parent.__c.LogImpl("887752740","A4",0);
if (true) break;

case 20:
this.state = 21;
parent.__c.LogImpl("887752743","A5",0);
if (true) break;

case 21:
this.state = 26;
// The upload starts only with both user and password.
if (!(_user.equals("")) && !(_pass.equals(""))) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 26;
parent._servicemodul._progdiagalt(parent._main._loc._localize("txt_UpFile_eQSL"),parent._root);
parent._eqsl_upload._eqsl_user_1 = _user;
parent._eqsl_upload._eqsl_pw_1 = _pass;
parent._eqsl_upload._eqsl_user_2 = _user_2;
parent._eqsl_upload._eqsl_pw_2 = _pass_2;
// The home, portable and header lists were prepared by the ADIF export.
parent._eqsl_upload._liste_home = parent._liste_eqsl_home;
parent._eqsl_upload._liste_port = parent._liste_eqsl_port;
parent._eqsl_upload._adif_header = parent._liste_eqsl_head;
parent._eqsl_upload._eqsl_service_start();
if (true) break;

case 25:
this.state = 26;
// Delayed, so the WaitFor in Export_ChkeQSL receives the cancel text.
parent.__c.CallSubDelayed2(ba,(Object)(parent),"UploadToeQSL_Fin",(Object)(parent._main._loc._localize("txt_Cancel")));
if (true) break;

case 26:
this.state = -1;
if (true) break;

            }
        }
    }
}

/**
 * The three arguments are used by the upload sub as directory, file name and URL, in that order.
 */
public void _uploadtogma(String _file,String _user,String _pass) throws Exception {
    new ResumableSub_UploadToGMA(this,_file,_user,_pass).resume(ba, null);
}
/**
 * GMA upload job. It posts the file as multipart data, waits for the job and shows the server
 * reply or the error. It then raises UploadToGMA_Fin with the success flag.
 */
public static class ResumableSub_UploadToGMA extends BA.ResumableSub {
	public ResumableSub_UploadToGMA(b4j.udxlog_win.export_page parent,String _targetdir,String _targetfile,String _url) {
		this.parent = parent;
		this._targetdir = _targetdir;
		this._targetfile = _targetfile;
		this._url = _url;
	}
	b4j.udxlog_win.export_page parent;
	String _targetdir;
	String _targetfile;
	String _url;
	String _ruekgma = "";
	anywheresoftware.b4a.objects.collections.Map _nv = null;
	httpjob._multipartfiledata _fd = null;
	httpjob _gma_up = null;
	int _r = 0;

	// State machine: uploads the file as multipart data, waits for the job, then shows the server reply.
	@Override
	public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_ruekgma = "";
_nv = new anywheresoftware.b4a.objects.collections.Map();
_nv.Initialize();
_fd = new httpjob._multipartfiledata();
_fd.Initialize();
_fd.Dir = _targetdir;
_fd.FileName = _targetfile;
// The file is sent under the form field "filename" as octet-stream, with no other form fields.
_fd.KeyName = "filename";
_fd.ContentType = "application/octet-stream";
parent.__c.LogImpl("887556112","-> Starte Upload zu GMA: "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetSecond(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),0);
parent.__c.LogImpl("887556113","GMA 3",0);
_gma_up = new httpjob();
// The job's target is the page, and the WaitFor below receives its completion.
_gma_up._initialize(ba,"",parent);
_gma_up._postmultipart(_url,_nv,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_fd)}));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_gma_up));
this.state = 7;
return;
case 7:
this.state = 1;
_gma_up = (httpjob) result[0];
parent.__c.LogImpl("887556121","GMA 5",0);
if (true) break;

case 1:
this.state = 6;
if (_gma_up._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent.__c.LogImpl("887556125","GMA 6",0);
parent.__c.LogImpl("887556126","Success: "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetSecond(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),0);
// The reply text is shown with "<br/>" replaced by "</br>".
_ruekgma = _gma_up._getstring().replace("<br/>","</br>");
parent.__c.LogImpl("887556129","--Ausgabe GMA",0);
parent.__c.LogImpl("887556130",_ruekgma,0);
parent.__c.LogImpl("887556131","--Ende Ausgabe",0);
parent.__c.LogImpl("887556132","GMA 7",0);
 if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("887556136","----------------",0);
parent.__c.LogImpl("887556137","Response Error",0);
parent.__c.LogImpl("887556138","Error Time: "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetSecond(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),0);
parent.__c.LogImpl("887556139","Error MSG:"+_gma_up._errormessage,0);
parent.__c.LogImpl("887556140","----------------",0);
// On failure the box shows the localized timeout text and the job's error message.
_ruekgma = parent._main._loc._localize("txt_gma_up_Timeout")+","+"\n"+"Error Msg: "+_gma_up._errormessage;
 if (true) break;

case 6:
this.state = -1;
parent.__c.LogImpl("887556144","GMA 8",0);
// The job is released before the box is shown, after its reply text has been read.
_gma_up._release();
parent._servicemodul._progdiagalt_off();
parent._xui.MsgboxAsync(ba,_ruekgma,parent._main._loc._localize("txt_gma_up_Return"));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 8;
return;
case 8:
this.state = -1;
_r = (Integer) result[0];
// Export_ChkUplod_GMA waits for this to retry or go on.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,parent,"UploadToGMA_Fin",(Object)(_gma_up._success));
if (true) break;

            }
        }
}
}
	/**
	 * Empty body. Completions of the upload job are taken by the WaitFor in UploadToGMA.
	 */
	public void _jobdone(httpjob _j) throws Exception{
	}	
/**
 * Shown after both upload attempts failed.
 */
public String  _uploadtogma_abbort() throws Exception{
__c.LogImpl("887621633","UploadToGMA_Abbort",0);
_xui.MsgboxAsync(ba,(Object)(_main._loc._localize("txt_gma_up_Timeout")),(Object)(_main._loc._localize("txt_err")));
return "";
}
// Writes the EDI header for one band (file "<from>_<band>.EDI", opened for appending), then the QSO records.
public String  _write_edi(anywheresoftware.b4a.objects.collections.List _q,anywheresoftware.b4a.objects.collections.Map _cd,String _cfrom,String _cband) throws Exception{
// Example: band "1,3GHz" gives "<name>_1_3GHz.EDI" in the target folder, opened in append mode.
_writer.Initialize(__c.File.OpenOutput(_lbl_export_phat.getText(),BA.ObjectToString(""+__c.SmartStringFormatter("",_cfrom)+"_"+__c.SmartStringFormatter("",_cband.replace(",","_"))+".EDI"),__c.True).getObject());
_writer.WriteLine("[REG1TEST;1]");
_writer.WriteLine("TName="+__c.SmartStringFormatter("",_cd_contestname.getText())+"");
// TDate is the band's earliest and latest date, or "------" when one is missing.
_writer.WriteLine("TDate="+BA.ObjectToString(__c.SmartStringFormatter("",_cd.GetDefault((Object)("Datum_"+_cband+"_Min"),(Object)("------"))))+";"+BA.ObjectToString(__c.SmartStringFormatter("",_cd.GetDefault((Object)("Datum_"+_cband+"_Max"),(Object)("------"))))+"");
_writer.WriteLine("PCall="+__c.SmartStringFormatter("",_cd_owncall.getText())+"");
_writer.WriteLine("PWWLo="+__c.SmartStringFormatter("",_cd_ownlocator.getText())+"");
_writer.WriteLine("PExch="+__c.SmartStringFormatter("",_cd_excange.getText())+"");
_writer.WriteLine("PAdr1="+__c.SmartStringFormatter("",_cd_adress_1.getText())+"");
_writer.WriteLine("PAdr2="+__c.SmartStringFormatter("",_cd_adress_2.getText())+"");
_writer.WriteLine("RPoCo="+__c.SmartStringFormatter("",_cd_plz.getText())+"");
_writer.WriteLine("RCity="+__c.SmartStringFormatter("",_cd_city.getText())+"");
_writer.WriteLine("PBand="+__c.SmartStringFormatter("",_cband)+"");
_writer.WriteLine("RName="+__c.SmartStringFormatter("",_cd_ownname.getText())+"");
_writer.WriteLine("PClub="+__c.SmartStringFormatter("",_cd_club.getText())+"");
_writer.WriteLine("RHBBS="+__c.SmartStringFormatter("",_cd_email.getText())+"");
_writer.WriteLine("STXEq="+__c.SmartStringFormatter("",_cd_eq.getText())+"");
_writer.WriteLine("SRXEq="+__c.SmartStringFormatter("",_cd_eq.getText())+"");
_writer.WriteLine("SPowe="+__c.SmartStringFormatter("",_cd_tx_pwr.getText())+"");
_writer.WriteLine("SAnte="+__c.SmartStringFormatter("",_cd_antenne.getText())+"");
_writer.WriteLine("SSAntH="+__c.SmartStringFormatter("",_cd_h_ant.getText())+";"+__c.SmartStringFormatter("",_cd_h_nn.getText())+"");
// CQSOs is the number of distinct calls on the band, then the multiplier text.
_writer.WriteLine("CQSOs="+__c.SmartStringFormatter("",_cd.Get((Object)("Map_Calls_"+__c.SmartStringFormatter("",_cband)+"")))+","+__c.SmartStringFormatter("",_cd.Get((Object)("CD_BM_"+__c.SmartStringFormatter("",_cband)+"")))+"");
// QSO points: summed distance times the band multiplier
_writer.WriteLine("CQSOP="+__c.SmartStringFormatter("",__c.NumberFormat(BA.ObjectToNumber(_cd.Get((Object)("Sum_Dist_"+__c.SmartStringFormatter("",_cband)+"")))*BA.ObjectToNumber(_cd.Get((Object)("CD_BM_"+__c.SmartStringFormatter("",_cband)+""))),1,0).replace(",",""))+"");
_writer.WriteLine("CWWLs="+__c.SmartStringFormatter("",_cd.Get((Object)("Map_WWL_"+__c.SmartStringFormatter("",_cband)+"")))+";0;1");
// CToSc is the summed distance without the multiplier. Example: 1234.6 formats as "1,235" and is
// written as "1235".
_writer.WriteLine("CToSc="+__c.SmartStringFormatter("",__c.NumberFormat(BA.ObjectToNumber(_cd.Get((Object)("Sum_Dist_"+__c.SmartStringFormatter("",_cband)+""))),1,0).replace(",",""))+"");
// CODXC is the longest-distance contact: call, distance formatted the same way, and locator.
_writer.WriteLine("CODXC="+BA.ObjectToString(_cd.Get((Object)("Call_"+__c.SmartStringFormatter("",_cband)+"")))+";"+__c.NumberFormat(BA.ObjectToNumber(_cd.Get((Object)("Entfernung_"+__c.SmartStringFormatter("",_cband)+""))),1,0).replace(",","")+";"+BA.ObjectToString(_cd.Get((Object)("Loc"+_cband))));
// The record count in the header equals the number of lines written right after it.
_writer.WriteLine("[QSORecords;"+__c.SmartStringFormatter("",Integer.valueOf(_q.getSize()))+"]");
_writer.WriteList(_q);
_writer.Close();
return "";
}
/**
 * Only B4XPAGE_CREATED is dispatched here; any other name returns SubNotFound to the caller.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
	return _b4xpage_created((B4XViewWrapper) args[0]);
}
return BA.SubDelegator.SubNotFound;
}

}
