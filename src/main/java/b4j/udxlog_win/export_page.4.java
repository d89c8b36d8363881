package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;

import javafx.scene.image.Image;

/**
 * Export page. btn_Export_Click asks for missing settings in dialogs, then either builds the
 * summit maps or hands off to export_start. The fields below carry the chosen options to that
 * step.
 */
public class export_page extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public JFX _fx = null;
	public String _lbl_own_call_value = "";
	public boolean _chk_own_locator = false;
	public boolean _rbtn_port_ja_check = false;
	public boolean _rbtn_ref_ja_check = false;
	public boolean _chk_locator = false;
	public Map _mapu = null;
	public byte _rbtn_check = 0;
	public String _varexpmode = "";
	public String _gma_up_user = "";
	public String _gma_up_pw = "";
	public LabelWrapper _lbl_exp_format = null;
	public ButtonWrapper _btn_export_phat = null;
	public LabelWrapper _lbl_export_phat = null;
	public ComboBoxWrapper _spn_exp_format = null;
	public ButtonWrapper _btn_export_in = null;
	public LabelWrapper _lbl_export_in_datei = null;
	public String _export_karte_v = "";
	public String _export_karte_z = "";
	public anotherprogressbar _anotherprogressbar1 = null;
	public CheckboxWrapper _chk_usefilter = null;
	public CheckboxWrapper _chk_gmaup = null;
	public PaneWrapper.ConcretePaneWrapper _pnl_exp = null;
	public PaneWrapper.ConcretePaneWrapper _pnl_loc = null;
	public PaneWrapper.ConcretePaneWrapper _pnl_port = null;
	public ButtonWrapper.RadioButtonWrapper _rbtn_ref_nein = null;
	public ButtonWrapper.RadioButtonWrapper _rbtn_ref_ja = null;
	public LabelWrapper _lbl_exp_ref = null;
	public LabelWrapper _lbl_exp_port = null;
	public ButtonWrapper.RadioButtonWrapper _rbtn_port_ja = null;
	public ButtonWrapper.RadioButtonWrapper _rbtn_port_nein = null;
	public CheckboxWrapper _chk_loc = null;
	public CheckboxWrapper _chk_own_loc = null;
	public CheckboxWrapper _chk_upload_eqsl = null;
	public CheckboxWrapper _chk_export_nosave = null;
	public String _txt_err = "";
	public String _txt_err_titel = "";
	public String _txt_csv_fin = "";
	public String _txt_exp_fin = "";
	public String _txt_adif_fin = "";
	public String _txt_gma_fin = "";
	public String _txt_sql_fin = "";
	public String _txt_loghead = "";
	public main _main = null;
	public servicemodul _servicemodul = null;
	public starter _starter = null;
	public karte _karte = null;
	public b4xpages _b4xpages = null;

// State machine of the resumable sub btn_Export_Click
public static class ResumableSub_btn_Export_Click extends BA.ResumableSub {
/**
 * Fields hold the sub's locals so they survive each suspension between WaitFor calls.
 */
public ResumableSub_btn_Export_Click(b4j.udxlog_win.export_page parent) {
this.parent = parent;
}
b4j.udxlog_win.export_page parent;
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

/**
 * Called once to start and again after each awaited event; result[0] holds the event's value, and
 * state says where to continue.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks to loop. A case that calls WaitFor sets the resume
    // state and returns, ending this run until the event arrives.
    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("885917697","export go",0);
// The export mode is the selected combo text; every later branch tests this string by contains or
// equals.
parent._varexpmode = BA.ObjectToString(parent._spn_exp_format.getItems().Get(parent._spn_exp_format.getSelectedIndex()));
 if (true) break;

case 1:
this.state = 4;
// With no-save checked, the output folder becomes the temp directory, and later steps read it from
// lbl_export_phat.
if (parent._chk_export_nosave.getChecked()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._lbl_export_phat.setText(anywheresoftware.b4a.keywords.Common.File.getDirTemp());
 if (true) break;

case 4:
this.state = 5;
anywheresoftware.b4a.keywords.Common.LogImpl("885917715","Export von: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._lbl_export_in_datei.getText())+"",0);
anywheresoftware.b4a.keywords.Common.LogImpl("885917716","Export nach: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._lbl_export_phat.getText())+"",0);
parent._lbl_own_call_value = "";
_cld = new b4xdialog();
_cld._initialize(ba,parent._root);
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = parent._xui.CreatePanel(ba,"");
_p.SetLayoutAnimated((int) (0),(double) (0),(double) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (400)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (380)));
// light grey
_p.setColor(-3355444);
_m_u = new anywheresoftware.b4a.objects.collections.Map();
_m = new anywheresoftware.b4a.objects.collections.Map();
_m_u.Initialize();
_m.Initialize();
// mapu is re-initialised on every click, so it starts empty for each export.
parent._mapu.Initialize();
 if (true) break;

case 5:
this.state = 20;
// GMA modes need an own call. If setup has none, the OwnCall.json dialog asks for it, and its
// answers land in _m_u under "User" and "Save".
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
// Only with "Save" set is the entered call written back to the setup label and stored under
// "OwnCall" in the "Setup" map.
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
// Otherwise the call always comes from setup, and it may still be empty here.
parent._lbl_own_call_value = parent._main._setuppage._lbl_own_call.getText();
 if (true) break;

case 20:
this.state = 80;
// ADIF modes with an own call get the full option dialog. All modes except GMA, SQL, Cabrillo, EDI
// (Reg1Test) and Karte get the locator-only dialog. The rest go straight to state 80.
if (parent._varexpmode.contains("ADIF") && parent._lbl_own_call_value.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 22;
}else if(!parent._varexpmode.contains("GMA") && !parent._varexpmode.contains("SQL") && !parent._varexpmode.equals("Cabrillo") && !parent._varexpmode.equals("EDI (Reg1Test)") && !parent._varexpmode.equals("Karte")) { 
this.state = 79;
}if (true) break;

case 22:
this.state = 23;
// rbtn_check counts answered radio groups, and the loop ends once it reaches 2.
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
// Reset on every pass, so answers from an earlier round never count.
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
// Dialog height is 360 with the reference panel shown, 230 without it.
_hoehe = (int) (360);
 if (true) break;

case 26:
this.state = 29;
// Non-GMA modes hide the reference panel and move the port panel to the top.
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
// The empty second button leaves only start and cancel; cancel gives -3.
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

// A cancel leaves the loop with _ret still -3, which state 80 treats as abort.
case 32:
this.state = 57;
 if (true) break;

case 35:
this.state = 36;
 if (true) break;

case 36:
this.state = 41;
// The port question must always be answered (+1).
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
// Outside GMA the reference question is absent, so it counts as answered (+1). In GMA it adds 1
// only when answered. For example, port answered plus non-GMA gives 1+1=2 and ends the loop; port
// unanswered gives 1 and repeats.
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
if (parent._rbtn_check<2) { 
this.state = 55;
}if (true) break;

case 55:
this.state = 56;
// Shown when a group is still unanswered; after it closes, the dialog opens again.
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
_cld._close(0);
 if (true) break;

// Login loop for the GMA upload, entered only for exactly "ADIF_GMA" with upload checked.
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
// "abbruch" = True means the login dialog was aborted, and the upload credentials stay unset.
if ((_userpass.Get((Object)("abbruch"))).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
this.state = 63;
}if (true) break;

case 63:
this.state = 64;
anywheresoftware.b4a.keywords.Common.LogImpl("885917854","GetUserPW Abgebrochen",0);
// This overrides the state 64 set above, so the credential checks are skipped.
this.state = 77;
if (true) break;

case 64:
this.state = 65;
_user = BA.ObjectToString(_userpass.GetDefault((Object)("User"),(Object)("")));
_pass = BA.ObjectToString(_userpass.GetDefault((Object)("Pass"),(Object)("")));
 if (true) break;

case 65:
this.state = 76;
// Missing keys default to "". Either field empty asks whether to retry.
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
// Only -3 leaves the login loop without credentials; any other answer returns to state 58 and asks
// again.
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
// Credentials are kept on the page only after both are non-empty.
parent._gma_up_user = _user;
parent._gma_up_pw = _pass;
this.state = 77;
if (true) break;

case 76:
this.state = 58;
 if (true) break;

case 77:
this.state = 80;
// The radio choices are copied into booleans while the dialog's views are still loaded.
parent._rbtn_port_ja_check = parent._rbtn_port_ja.getSelected();
parent._rbtn_ref_ja_check = parent._rbtn_ref_ja.getSelected();
 if (true) break;

case 79:
this.state = 80;
anywheresoftware.b4a.keywords.Common.LogImpl("885917883","Pos 2",-16776961);
_p.LoadLayout("cld_Export_GMA",ba);
parent._chk_loc.setText(parent._main._loc._localize("txt_erg_loc"));
parent._chk_own_loc.setText(parent._main._loc._localize("txt_erg_my_loc"));
// Places the own-locator box below the locator box with a 10 dip gap.
parent._chk_own_loc.setTop(parent._chk_loc.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
parent._pnl_exp.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._pnl_port.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._pnl_loc.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// Panel height is the locator panel plus 50 dip.
_p.setHeight(parent._pnl_loc.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_hoehe = (int) (parent._chk_loc.getHeight()+parent._chk_own_loc.getHeight());
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_rs = _cld._showcustom(_p,parent._main._loc._localize("txt_start"),"","Cancel");
 if (true) break;

case 80:
this.state = 107;
// -3 means the user cancelled. The page restores its export controls instead of exporting.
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
// Warns when the export stopped with no own call available.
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
// From here the export runs: progress bar on, filter box hidden.
parent._anotherprogressbar1._setvisible(anywheresoftware.b4a.keywords.Common.True);
parent._chk_usefilter.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 91:
this.state = 106;
if (parent._varexpmode.equals("Karte")) { 
this.state = 93;
}else {
this.state = 101;
}if (true) break;

case 93:
this.state = 94;
anywheresoftware.b4a.keywords.Common.LogImpl("885917939","Karten Export via SPN Karte",0);
// Karte mode copies the input database to the service folder as Export_tmp.db and passes it to
// karte as entry 0 = {folder, file name}. Any earlier copy is deleted first.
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
_kartmap.Put((Object)(0),(Object)(new String[] {parent._starter._pfad_service,"Export_tmp.db"}));
 if (true) break;

case 94:
this.state = 99;
// The global filter goes to karte only when the filter box is checked.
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
// The wait below listens for "exportkarte_fin", which is this target name in lower case. Renaming
// one means renaming the other.
parent._karte._target = "ExportKarte_Fin";
// timestamp suffix _yyyyMMdd_HHmmss
_namekarteadd = "_"+BA.NumberToString(DateTime.GetYear(DateTime.getNow()))+anywheresoftware.b4a.keywords.Common.NumberFormat2(DateTime.GetMonth(DateTime.getNow()),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+anywheresoftware.b4a.keywords.Common.NumberFormat2(DateTime.GetDayOfMonth(DateTime.getNow()),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+"_"+anywheresoftware.b4a.keywords.Common.NumberFormat2(DateTime.GetHour(DateTime.getNow()),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+anywheresoftware.b4a.keywords.Common.NumberFormat2(DateTime.GetMinute(DateTime.getNow()),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+anywheresoftware.b4a.keywords.Common.NumberFormat2(DateTime.GetSecond(DateTime.getNow()),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
// The suffix is "_" + year + two-digit month and day + "_" + two-digit hour, minute and second.
// For example, month 3, day 5, 9:07:02 gives "...0305_090702".
parent._karte._nameadd = _namekarteadd;
// Both map files get the same suffix so the copies below can find them in the output folder.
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
// Each map is also copied into the maps folder under a fixed name without the suffix.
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
// The page and the progress dialog close only after both copies have completed.
parent._b4xpages._closepage(parent._main._page_export);
parent._servicemodul._progdiagalt_off();
anywheresoftware.b4a.keywords.Common.LogImpl("885917993","Fin eQSL, Starte Mail",0);
 if (true) break;

case 101:
this.state = 102;
if (true) break;

case 102:
this.state = 105;
// For modes other than exactly "GMA" or "SQL", the locator flags are read from _m, and a missing
// key gives False.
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
// The localised texts are set before export_start runs, so they are ready when it starts.
parent._txt_loghead = parent._main._loc._localize("txt_LogHead");
parent._txt_err = parent._main._loc._localize("txt_err_1");
parent._txt_err_titel = parent._main._loc._localize("txt_err_T");
parent._txt_csv_fin = parent._main._loc._localize("txt_csv_fin");
parent._txt_adif_fin = parent._main._loc._localize("txt_adif_fin");
parent._txt_gma_fin = parent._main._loc._localize("txt_gma_fin");
parent._txt_exp_fin = parent._main._loc._localize("txt_exp_fin");
parent._txt_sql_fin = parent._main._loc._localize("txt_sql_fin");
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
}
