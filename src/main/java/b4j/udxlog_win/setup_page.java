/*
 * Keeps the program settings in the key-value store of _kvs and shows them on a B4XPages page.
 * read_setup turns each stored string into a var field and a view, and save_setup collects the
 * views into a Map, stores it as table "setup" and reads it back, so fields and views always match
 * the store. Flags are stored as "1" or "0", combo positions as decimal strings, and the bands as
 * one Band_<name> key for each entry of _bands. The page also starts reference downloads, GPX
 * imports and extra-info transfers in other modules and shows their results in the *_Fin subs.
 * B4XPage_Created must run before read_setup, because it fills the combo boxes that read_setup
 * selects in.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class setup_page extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;
    /**
     * Builds the FxBA once for each instance, but loads the sub table by reflection only for the
     * first instance, which all instances then share through the static htSubs. After that it runs
     * _class_globals, directly in shell mode and otherwise through raiseEvent2.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4j.udxlog_win", "b4j.udxlog_win.setup_page", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", setup_page.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public b4j.udxlog_win.setupservice _kvs = null;
public String _varlogpfad = "";
public String _vardateformat = "";
/**
 * Set by a change of the save mode and reset to false at the end of each save_setup.
 */
public boolean _varchange = false;
/**
 * Set by save_setup when the chosen date format differs from the one last read; nothing in this
 * class sets it back to false.
 */
public boolean _varchangedateform = false;
public boolean _varsetup3_fillzumberg = false;
public boolean _varsetup3_fillzumberg_tol = false;
public boolean _varsetup3_workb4 = false;
public int _varsetup3_workb4_zeit = 0;
public boolean _varsetup3_callup = false;
public boolean _varsetup3_autofill_namen = false;
public boolean _varsetup3_autofill_qsl = false;
public boolean _varsetup3_jumpp = false;
public boolean _varsetup3_save_locator = false;
public boolean _varsetup3_save_namen = false;
public boolean _varsetup3_save_qsl = false;
public boolean _varsetup3_autoclear = false;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_own_call = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _box_setup3_ownloc = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _box_setup_lat = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _box_setup_lon = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_logpfad = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _box_modes = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _spn_dateformat = null;
public b4j.udxlog_win.b4xcombobox _spinnersavemode = null;
public b4j.udxlog_win.b4xcombobox _spn_dateiformat = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_dateinamein = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _spn_callliste = null;
public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _rb_listen_intern = null;
public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _rb_listen_extern = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_setup3_fillzumberg = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_setup3_fillzumberg_tol = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_setup3_wb = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _box_setup3_wb_zeit = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_setup3_callup = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_setup3_autofill_namen = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_setup3_autofill_qsl = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_setup3_jumpp = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_setup3_save_locator = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_setup3_save_namen = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_setup3_save_qsl = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_setup3_autoclear = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _spn_adif_exp = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _spn_setup3_logv = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_setup_save = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_setup_close = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _box_bands = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _spn_ref_art = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _spn_ref_ar = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_ref_ar = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_ref_load = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_gpx_import = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _spn_zinfo = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_zinfo_export = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_zinfo_import = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_zinfo_delete = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_setup_reset = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_setup_backup = null;
public anywheresoftware.b4j.objects.FileChooserWrapper _fc = null;
/**
 * Fixed order of the bands; it sets the order of the bands text and, with the "Band_" prefix, the
 * store keys.
 */
public String[] _bands = null;
public String[] _reftabellen = null;
public b4j.udxlog_win.main _main = null;
public b4j.udxlog_win.starter _starter = null;
public b4j.udxlog_win.servicemodul _servicemodul = null;
public b4j.udxlog_win.b4xpages _b4xpages = null;

public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_kvs = new b4j.udxlog_win.setupservice();
_varlogpfad = "";
_vardateformat = "dd.MM.yyyy";
_varchange = __c.False;
_varchangedateform = __c.False;
_varsetup3_workb4_zeit = 60;
_lbl_own_call = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_box_setup3_ownloc = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_box_setup_lat = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_box_setup_lon = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_lbl_logpfad = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_box_modes = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_spn_dateformat = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_spinnersavemode = new b4j.udxlog_win.b4xcombobox();
_spn_dateiformat = new b4j.udxlog_win.b4xcombobox();
_lbl_dateinamein = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_spn_callliste = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_rb_listen_intern = new anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper();
_rb_listen_extern = new anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper();
_chk_setup3_fillzumberg = new anywheresoftware.b4j.objects.CheckboxWrapper();
_chk_setup3_fillzumberg_tol = new anywheresoftware.b4j.objects.CheckboxWrapper();
_chk_setup3_wb = new anywheresoftware.b4j.objects.CheckboxWrapper();
_box_setup3_wb_zeit = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_chk_setup3_callup = new anywheresoftware.b4j.objects.CheckboxWrapper();
_chk_setup3_autofill_namen = new anywheresoftware.b4j.objects.CheckboxWrapper();
_chk_setup3_autofill_qsl = new anywheresoftware.b4j.objects.CheckboxWrapper();
_chk_setup3_jumpp = new anywheresoftware.b4j.objects.CheckboxWrapper();
_chk_setup3_save_locator = new anywheresoftware.b4j.objects.CheckboxWrapper();
_chk_setup3_save_namen = new anywheresoftware.b4j.objects.CheckboxWrapper();
_chk_setup3_save_qsl = new anywheresoftware.b4j.objects.CheckboxWrapper();
_chk_setup3_autoclear = new anywheresoftware.b4j.objects.CheckboxWrapper();
_spn_adif_exp = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_spn_setup3_logv = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_btn_setup_save = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn_setup_close = new anywheresoftware.b4j.objects.ButtonWrapper();
_box_bands = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_spn_ref_art = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_spn_ref_ar = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_btn_ref_ar = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn_ref_load = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn_gpx_import = new anywheresoftware.b4j.objects.ButtonWrapper();
_spn_zinfo = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_btn_zinfo_export = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn_zinfo_import = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn_zinfo_delete = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn_setup_reset = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn_setup_backup = new anywheresoftware.b4j.objects.ButtonWrapper();
_fc = new anywheresoftware.b4j.objects.FileChooserWrapper();
_bands = new String[]{"2m","70cm","23cm","13cm","9cm","3cm","1,2cm","6mm","4mm","6m","4m","10m","12m","15m","17m","20m","30m","40m","60m","80m","160m"};
// The tables of the reference server, in the order of spn_ref_art.
_reftabellen = new String[]{"summits","tv_cota","lh","mills"};
return "";
}
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
/**
 * The item order of each combo box matters, because several are stored by index (SaveMode,
 * ADIF_Exp, LogV) and the switches in fill_dateiformat and btn_ref_load_click go by position.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("8600001","=== Setup Page Created ===",0);
_root = _root1;
_root.LoadLayout("SetupPage",ba);
_b4xpages._settitle(this,"Setup");
// The date format is stored as the item text itself; read_setup finds it again with IndexOf.
_spn_dateformat.getItems().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"dd.MM.yyyy","yyyy/MM/dd","MM/dd/yyyy","dd/MM/yyyy"}));
// The position in this list is the mode that fill_dateiformat gets and is stored as SaveMode.
_spinnersavemode._setitems(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Jahr","Monat","Woche","Tag","Eigener Name"}));
_spn_callliste.getItems().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Intern","Extern","Auto"}));
_spn_adif_exp.getItems().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"MY_SIG","MY_CITY"}));
_spn_setup3_logv.getItems().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Heute","Alle"}));
// The positions match _reftabellen and the switch in btn_ref_load_click: 0 summits through
// gpx_service, 1 COTA, 2 lighthouses, 3 mills.
_spn_ref_art.getItems().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Gipfel","COTA","Leuchttürme","Mühlen"}));
_spn_ref_art.setSelectedIndex((int) (0));
_spn_zinfo.getItems().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"QSL","Locator","Name"}));
_spn_zinfo.setSelectedIndex((int) (0));
// The mill areas of the reference server come as "dxcc/regio"; get_gma_refs.MILLS_Update splits them here.
_starter._liste_gma_ar_trenner = "/";
return "";
}
/**
 * Each time the page is hidden, the native window and the page id go to starter.formtomap_save.
 */
public String  _b4xpage_disappear() throws Exception{
_starter._formtomap_save(_b4xpages._getnativeparent(this),_b4xpages._getpageid(this));
return "";
}
// Fills the file name formats that fit the save mode (0 year, 1 month, 2 week, 3 day, 4 own name).
public String  _fill_dateiformat(int _mode) throws Exception{
// Example: mode 1 gives the two month formats. Mode 0, mode 4 and any other value, such as -1,
// fall to the default with only "UDXLog_yyyy".
switch (_mode) {
case 1: {
_spn_dateiformat._setitems(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"UDXLog_yyyy_mm","UDXLog_mm_yyyy"}));
 break; }
case 2: {
_spn_dateiformat._setitems(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"UDXLog_yyyy_ww","UDXLog_ww_yyyy"}));
 break; }
case 3: {
_spn_dateiformat._setitems(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"UDXLog_yyyy_mm_dd","UDXLog_dd_mm_yyyy"}));
 break; }
default: {
_spn_dateiformat._setitems(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"UDXLog_yyyy"}));
 break; }
}
// Always selects the first format, so a stored SaveFormat must be applied after this call, as
// read_setup does.
_spn_dateiformat._setselectedindex((int) (0));
// The own-name field can be edited only in mode 4.
_lbl_dateinamein.setEnabled(_mode==4);
return "";
}
/**
 * Refilling the formats also resets the file name format to its first entry.
 */
public String  _spinnersavemode_selectedindexchanged(int _index) throws Exception{
_fill_dateiformat(_index);
_varchange = __c.True;
return "";
}
private String  _key(String _k,String _default) throws Exception{
// A missing key gives the default. The stored object is turned into a string.
return BA.ObjectToString(_kvs._setupkey.GetDefault((Object)(_k),(Object)(_default)));
}
/**
 * A missing key reads as "0" and so as false. Only "1" or "true" in any letter case count as true,
 * so "yes" is false.
 */
private boolean  _keybool(String _k) throws Exception{
String _v = _key(_k,"0");
return _v.equals("1") || _v.equalsIgnoreCase("true");
}
/**
 * Parses as a double and then truncates, so "60.0" gives 60 and "2.9" gives 2. A missing key or
 * text such as "abc" gives the default.
 */
private int  _keyint(String _k,int _default) throws Exception{
try { return (int) (Double.parseDouble(_key(_k,BA.NumberToString(_default)))); }
catch (Exception e) { return _default; }
}
/**
 * Writes the form that _keybool reads back as true or false.
 */
private String  _bool2key(boolean _b) throws Exception{
if (_b) return "1";
return "0";
}
// Reads the settings of the "setup" table into the var fields and the views of the page.
public String  _read_setup() throws Exception{
String _band = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.keywords.Common.LogImpl("8600002","Read Setup",0);
// A store without Band_2m counts as a first start. Every band is switched on with "1" and saved
// before the text is built.
if (_kvs._setupkey.ContainsKey((Object)("Band_2m"))==__c.False) { 
for (String _b : _bands) {
_band = "Band_"+_b;
_kvs._setupkey.Put((Object)(_band),(Object)("1"));
}
_kvs._savesetup();
 };
// The bands switched on, as "2m; 70cm; ..." (the band "1,2cm" holds a comma).
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
// Example: with Band_2m and Band_70cm set to "1" and all other bands "0", the text is "2m; 70cm".
for (String _b : _bands) {
if (_keybool("Band_"+_b)) { 
if (_sb.getLength()>0) _sb.Append("; ");
_sb.Append(_b);
 };
}
_box_bands.setText(_sb.ToString());
_varlogpfad = _key("LogPfad","");
// An empty LogPfad falls back to a Logs folder under DirData("UDXLog_Win"), made if it is missing.
// The fallback reaches the store only through the next save_setup, which reads the field.
if ((_varlogpfad).equals("")) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.DirData("UDXLog_Win"),"Logs")==__c.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.DirData("UDXLog_Win"),"Logs");};
_varlogpfad = anywheresoftware.b4a.keywords.Common.File.DirData("UDXLog_Win")+"\\Logs";
 };
_vardateformat = _key("DateFormat","dd.MM.yyyy");
_varsetup3_fillzumberg = _keybool("Setup3_FillZumBerg");
_varsetup3_fillzumberg_tol = _keybool("Setup3_FillZumBerg_Tol");
_varsetup3_workb4 = _keybool("Setup3_WorkB4");
_varsetup3_workb4_zeit = _keyint("Setup3_WorkB4_Zeit",60);
_varsetup3_callup = _keybool("Setup3_CallUp");
_varsetup3_autofill_namen = _keybool("Setup3_AutoFill_Namen");
_varsetup3_autofill_qsl = _keybool("Setup3_AutoFill_QSL");
_varsetup3_jumpp = _keybool("Setup3_JumpP");
_varsetup3_save_locator = _keybool("Setup3_Save_Locator");
_varsetup3_save_namen = _keybool("Setup3_Save_Namen");
_varsetup3_save_qsl = _keybool("Setup3_Save_QSL");
_varsetup3_autoclear = _keybool("Setup3_AutoClear");
_lbl_own_call.setText(_key("OwnCall",""));
_box_setup3_ownloc.setText(_key("OwnLoc",""));
_box_setup_lat.setText(_key("Lat",""));
_box_setup_lon.setText(_key("Lon",""));
_lbl_logpfad.setText(_varlogpfad);
_box_modes.setText(_key("Modes","FM,SSB,CW,RTTY,PSK,FT8"));
_spn_dateformat.setSelectedIndex(_spn_dateformat.getItems().IndexOf((Object)(_vardateformat)));
// With no stored SaveMode, mode 3 (day) is used.
_spinnersavemode._setselectedindex(_keyint("SaveMode",3));
// fill_dateiformat selects index 0, so the stored SaveFormat is applied afterwards and only when
// it is smaller than the number of items. Example: SaveFormat 1 with mode 0 (one item) keeps index
// 0.
_fill_dateiformat(_spinnersavemode._getselectedindex());
if (_keyint("SaveFormat",0)<_spn_dateiformat._getsize()) { 
_spn_dateiformat._setselectedindex(_keyint("SaveFormat",0));};
_lbl_dateinamein.setText(_key("SaveName",""));
// Stored as the item text ("Intern", "Extern" or "Auto"), with "Intern" as the default.
_spn_callliste.setSelectedIndex(_spn_callliste.getItems().IndexOf((Object)(_key("Setup_Pos_CallListe","Intern"))));
_rb_listen_extern.setSelected(_keybool("Listen_Extern"));
// Both radio buttons follow the single key Listen_Extern, so they always get opposite states.
_rb_listen_intern.setSelected(__c.Not(_keybool("Listen_Extern")));
_chk_setup3_fillzumberg.setChecked(_varsetup3_fillzumberg);
_chk_setup3_fillzumberg_tol.setChecked(_varsetup3_fillzumberg_tol);
_chk_setup3_wb.setChecked(_varsetup3_workb4);
_box_setup3_wb_zeit.setText(BA.NumberToString(_varsetup3_workb4_zeit));
_chk_setup3_callup.setChecked(_varsetup3_callup);
_chk_setup3_autofill_namen.setChecked(_varsetup3_autofill_namen);
_chk_setup3_autofill_qsl.setChecked(_varsetup3_autofill_qsl);
_chk_setup3_jumpp.setChecked(_varsetup3_jumpp);
_chk_setup3_save_locator.setChecked(_varsetup3_save_locator);
_chk_setup3_save_namen.setChecked(_varsetup3_save_namen);
_chk_setup3_save_qsl.setChecked(_varsetup3_save_qsl);
_chk_setup3_autoclear.setChecked(_varsetup3_autoclear);
// ADIF_Exp and LogV are stored as indices into the lists filled in b4xpage_created.
_spn_adif_exp.setSelectedIndex(_keyint("ADIF_Exp",0));
_spn_setup3_logv.setSelectedIndex(_keyint("LogV",0));
// The main page and LogEdit offer the bands switched on here.
_b4xpages._mainpage()._spinner1_update();
return "";
}
// Writes the views into the "setup" table and reads them back.
public String  _save_setup() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _on = null;
String _dateformat = "";
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_dateformat = BA.ObjectToString(_spn_dateformat.getValue());
// An empty combo box value turns into "null" or "". The format read last is then kept, so no
// change of date format is flagged.
if ((_dateformat).equals("null") || (_dateformat).equals("")) { 
_dateformat = _vardateformat;};
if ((_dateformat).equals(_vardateformat)==__c.False) { 
_varchangedateform = __c.True;};
_m.Put((Object)("DateFormat"),(Object)(_dateformat));
// The call sign is trimmed and stored in upper case; for example " dl1abc " becomes "DL1ABC".
_m.Put((Object)("OwnCall"),(Object)(_lbl_own_call.getText().trim().toUpperCase()));
_m.Put((Object)("OwnLoc"),(Object)(_box_setup3_ownloc.getText().trim()));
_m.Put((Object)("Lat"),(Object)(_box_setup_lat.getText().trim()));
_m.Put((Object)("Lon"),(Object)(_box_setup_lon.getText().trim()));
_m.Put((Object)("LogPfad"),(Object)(_lbl_logpfad.getText().trim()));
_m.Put((Object)("Modes"),(Object)(_box_modes.getText().trim()));
_m.Put((Object)("SaveMode"),(Object)(BA.NumberToString(_spinnersavemode._getselectedindex())));
_m.Put((Object)("SaveFormat"),(Object)(BA.NumberToString(_spn_dateiformat._getselectedindex())));
_m.Put((Object)("SaveName"),(Object)(_lbl_dateinamein.getText().trim()));
// With nothing selected, the map gets no Setup_Pos_CallListe entry.
if (_spn_callliste.getSelectedIndex()>=0) { 
_m.Put((Object)("Setup_Pos_CallListe"),_spn_callliste.getItems().Get(_spn_callliste.getSelectedIndex()));};
_m.Put((Object)("Listen_Extern"),(Object)(_bool2key(_rb_listen_extern.getSelected())));
_m.Put((Object)("Setup3_FillZumBerg"),(Object)(_bool2key(_chk_setup3_fillzumberg.getChecked())));
_m.Put((Object)("Setup3_FillZumBerg_Tol"),(Object)(_bool2key(_chk_setup3_fillzumberg_tol.getChecked())));
_m.Put((Object)("Setup3_WorkB4"),(Object)(_bool2key(_chk_setup3_wb.getChecked())));
// Stored as the text typed in. On reading, _keyint falls back to 60 if it is not a number.
_m.Put((Object)("Setup3_WorkB4_Zeit"),(Object)(_box_setup3_wb_zeit.getText().trim()));
_m.Put((Object)("Setup3_CallUp"),(Object)(_bool2key(_chk_setup3_callup.getChecked())));
_m.Put((Object)("Setup3_AutoFill_Namen"),(Object)(_bool2key(_chk_setup3_autofill_namen.getChecked())));
_m.Put((Object)("Setup3_AutoFill_QSL"),(Object)(_bool2key(_chk_setup3_autofill_qsl.getChecked())));
_m.Put((Object)("Setup3_JumpP"),(Object)(_bool2key(_chk_setup3_jumpp.getChecked())));
_m.Put((Object)("Setup3_Save_Locator"),(Object)(_bool2key(_chk_setup3_save_locator.getChecked())));
_m.Put((Object)("Setup3_Save_Namen"),(Object)(_bool2key(_chk_setup3_save_namen.getChecked())));
_m.Put((Object)("Setup3_Save_QSL"),(Object)(_bool2key(_chk_setup3_save_qsl.getChecked())));
_m.Put((Object)("Setup3_AutoClear"),(Object)(_bool2key(_chk_setup3_autoclear.getChecked())));
_m.Put((Object)("ADIF_Exp"),(Object)(BA.NumberToString(_spn_adif_exp.getSelectedIndex())));
_m.Put((Object)("LogV"),(Object)(BA.NumberToString(_spn_setup3_logv.getSelectedIndex())));
// Splits on semicolons with any spaces around them, so "2m ;70cm; 6m" gives 2m, 70cm and 6m. A
// band is on only if its exact name appears, so "2M" switches 2m off, and names not in _bands are
// dropped. Every Band_ key is written, so a band missing from the text gets "0".
_on = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Regex.Split("\\s*;\\s*",_box_bands.getText().trim()));
for (String _b : _bands) {
_m.Put((Object)("Band_"+_b),(Object)(_bool2key(_on.IndexOf((Object)(_b))>=0)));
}
// Reading back right after writing makes the views show the stored form, such as the upper-case
// call and the rebuilt band text. It also updates the main page's band list.
_kvs._savesetupmap("setup",_m);
_read_setup();
_varchange = __c.False;
return "";
}
public String  _btn_setup_save_click() throws Exception{
_save_setup();
// The message appears only after save_setup has finished, including the read back.
_xui.MsgboxAsync(ba,"Einstellungen gespeichert","Einstellungen");
return "";
}
public String  _btn_setup_close_click() throws Exception{
_b4xpages._closepage(this);
return "";
}
// Brings the views up to date with the stored settings and reports UpdateValues_Fin to the caller.
public String  _updatevalues(Object _caller) throws Exception{
_read_setup();
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_caller,"UpdateValues_Fin");
return "";
}
// Reported by get_gma_refs (summits, COTA, lighthouses, mills) and, through main, by gpx_service.
public String  _gpx_service_fin(boolean _ok,String _err) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("8600003","GPX_Service_Fin: "+BA.ObjectToString(_ok)+" "+_err,0);
// The timer and both progress dialogs are stopped before the result is shown.
gpx_service._endtimer();
_servicemodul._progdiagspin_off();
_servicemodul._progdiagalt_off();
if (_ok) { 
_xui.MsgboxAsync(ba,"Daten geladen","Referenzen");
 }else {
_xui.MsgboxAsync(ba,"Fehler beim Laden "+_err,"Referenzen");
 };
return "";
}
// The areas of the chosen table (get_gma_refs.COTA_LH_Get_AR).
public String  _getdatendb_ar_list_fin(boolean _ok,anywheresoftware.b4a.objects.collections.List _liste) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("8600004","GetDatenDB_AR_List_Fin: "+BA.ObjectToString(_ok),0);
// Whatever list arrives replaces the areas, even when _ok is false. The first area is selected
// only when the list has entries.
_servicemodul._progdiagalt_off();
_spn_ref_ar.getItems().Clear();
_spn_ref_ar.getItems().AddAll(_liste);
if (_liste.getSize()>0) { 
_spn_ref_ar.setSelectedIndex((int) (0));};
if (_ok==__c.False) { 
_xui.MsgboxAsync(ba,"Fehler beim Laden der Gebiete","Referenzen");};
return "";
}
public String  _z_info_service_import_fin(int _good,int _bad) throws Exception{
// Shows the counts of good and failed records from the import.
anywheresoftware.b4a.keywords.Common.LogImpl("8600005","Z_Info_Service_Import_Fin: "+BA.NumberToString(_good)+" / "+BA.NumberToString(_bad),0);
_servicemodul._progdiagalt_off();
_xui.MsgboxAsync(ba,"Importiert: "+BA.NumberToString(_good)+", Fehler: "+BA.NumberToString(_bad),"Import");
return "";
}
// Asks the reference server for the areas of the chosen table.
public String  _btn_ref_ar_click() throws Exception{
// The position of the type combo picks the server table, for example position 2 gives "lh".
get_gma_refs._cota_lh_get_ar(_reftabellen[_spn_ref_art.getSelectedIndex()]);
return "";
}
// Loads the references of the chosen area into BergePos.db; the summits through gpx_service.
public String  _btn_ref_load_click() throws Exception{
String _ar = "";
// The chosen area goes to the loader as text. The type position picks the loader.
_ar = BA.ObjectToString(_spn_ref_ar.getValue());
switch (_spn_ref_art.getSelectedIndex()) {
case 1: {
get_gma_refs._cota_update(_ar);
 break; }
case 2: {
get_gma_refs._lh_update(_ar);
 break; }
case 3: {
get_gma_refs._mills_update(_ar);
 break; }
default: {
// The gpx_service statics are set before service_start, since the service reads its job (Download)
// and the area from them.
gpx_service._gpx_target_neu = _ar;
gpx_service._dowhat = "Download";
gpx_service._starttimer();
gpx_service._service_start();
 break; }
}
;
return "";
}
// Reads the summits of a GPX file into BergePos.db.
public String  _btn_gpx_import_click() throws Exception{
String _pfad = "";
_fc.Initialize();
_fc.SetExtensionFilter("GPX",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("*.gpx")}));
_pfad = _fc.ShowOpen(_b4xpages._getnativeparent(this));
// An empty path, meaning no file was chosen, ends here with nothing started.
if ((_pfad).equals("")) { 
return "";};
// The path is split into folder and file name, which gpx_service reads for the job Parse.
gpx_service._parsfile_pfad = anywheresoftware.b4a.keywords.Common.File.GetFileParent(_pfad);
gpx_service._parsfile_datei = anywheresoftware.b4a.keywords.Common.File.GetName(_pfad);
gpx_service._dowhat = "Parse";
gpx_service._starttimer();
gpx_service._service_start();
return "";
}
public String  _btn_zinfo_export_click() throws Exception{
String _pfad = "";
_fc.Initialize();
_pfad = _fc.ShowSave(_b4xpages._getnativeparent(this));
if ((_pfad).equals("")) { 
return "";};
// The value of spn_zinfo ("QSL", "Locator" or "Name") picks the data set. The boolean result picks
// the message.
if (service_zusatz_info._export(BA.ObjectToString(_spn_zinfo.getValue()),anywheresoftware.b4a.keywords.Common.File.GetFileParent(_pfad),anywheresoftware.b4a.keywords.Common.File.GetName(_pfad))) { 
_xui.MsgboxAsync(ba,"Exportiert: "+_pfad,"Export");
 }else {
_xui.MsgboxAsync(ba,"Fehler beim Export","Export");
 };
return "";
}
public String  _btn_zinfo_import_click() throws Exception{
String _pfad = "";
_fc.Initialize();
_pfad = _fc.ShowOpen(_b4xpages._getnativeparent(this));
if ((_pfad).equals("")) { 
return "";};
// The import shows no message of its own here.
service_zusatz_info._import(BA.ObjectToString(_spn_zinfo.getValue()),anywheresoftware.b4a.keywords.Common.File.GetFileParent(_pfad),anywheresoftware.b4a.keywords.Common.File.GetName(_pfad));
return "";
}
public String  _btn_zinfo_delete_click() throws Exception{
// Deletes the data set named by spn_zinfo's value without asking first.
service_zusatz_info._deletedb(BA.ObjectToString(_spn_zinfo.getValue()));
_xui.MsgboxAsync(ba,"Gelöscht: "+BA.ObjectToString(_spn_zinfo.getValue()),"Löschen");
return "";
}
// Copies Setup_UDX.db into a folder the user picks.
public String  _btn_setup_backup_click() throws Exception{
String _ziel = "";
// An empty folder, meaning none was chosen, ends before copying.
_ziel = _servicemodul._browse_dir("Backup",anywheresoftware.b4a.keywords.Common.File.DirData("UDXLog_Win"),_b4xpages._getnativeparent(this));
if ((_ziel).equals("")) { 
return "";};
_kvs._copykvs_file(_ziel);
// The result is read from the static fields setup._kvs_save and _kvs_save_err, not from a return
// value.
if (setup._kvs_save) { 
_xui.MsgboxAsync(ba,"Einstellungen gesichert in "+_ziel,"Backup");
 }else {
_xui.MsgboxAsync(ba,"Fehler beim Sichern: "+setup._kvs_save_err,"Backup");
 };
return "";
}
public void  _btn_setup_reset_click() throws Exception{
// resume runs state 0 now; Sleep calls resume again later.
ResumableSub_btn_setup_reset_Click rsub = new ResumableSub_btn_setup_reset_Click(this);
rsub.resume(ba, null);
}
// Deletes Setup_UDX.db (setupservice.clearTabels, which waits 100 ms first), then shows the fresh settings.
public static class ResumableSub_btn_setup_reset_Click extends BA.ResumableSub {
public ResumableSub_btn_setup_reset_Click(b4j.udxlog_win.setup_page parent) {
this.parent = parent;
}
b4j.udxlog_win.setup_page parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._kvs._cleartabels();
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (300));
return;
case 1:
this.state = -1;
parent._read_setup();
parent._xui.MsgboxAsync(ba,"Einstellungen zurückgesetzt","Einstellungen");
break;
        }
    }
}
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
// Only B4XPAGE_CREATED is dispatched here by name. Every other name returns SubNotFound.
BA.senderHolder.set(_sender);
if (BA.fastSubCompare(_sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) _args[0]);
return BA.SubDelegator.SubNotFound;
}
}
