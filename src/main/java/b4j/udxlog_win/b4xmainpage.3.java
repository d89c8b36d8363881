package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import b4j.example.cssutils;

import javafx.scene.Node;

/**
 * Main page: entry of QSOs plus the buttons that lead to the other pages.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public JFX _fx = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_send = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_qrg = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_datum = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_zeit = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_recive = null;
	public ComboBoxWrapper _spinner1 = null;
	public ComboBoxWrapper _spinner2 = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_bemerkung = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_vomberg = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_locator_in = null;
	public TextInputControlWrapper.TextFieldWrapper _box_name = null;
	public ComboBoxWrapper _spn_qsl_s = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_call = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_zumberg = null;
	public SQL _sql_s_tmp = null;
	public byte _varclearround = 0;
	public boolean _varclearaftersafe = false;
	public boolean _varspinnerband = false;
	public boolean _change_user_qsl = false;
	public boolean _change_auto = false;
	public LabelWrapper _lbl_dist = null;
	public boolean _setupactive = false;
	public cssutils _cssutils = null;
	public main _main = null;
	public servicemodul _servicemodul = null;
	public starter _starter = null;
	public b4xpages _b4xpages = null;

	public void _jobdone(httpjob _j) throws Exception {
	}

	public void _msgbox_result(int _result) throws Exception {
	}

	public String _btn_add_call_click() throws Exception {
		Common.LogImpl("83538946","btn_add_Call_Click",0);
		 // A separator is appended only after more than two characters. The caret is then moved
		 // past it so the next call can be typed directly.
		 if (_lbl_call.getText().length()>2) {
			Common.LogImpl("83538948",_lbl_call.getText(),0);
			_lbl_call.setText(_lbl_call.getText()+";");
			Common.LogImpl("83538952",_lbl_call.getText(),0);
			_lbl_call.RequestFocus();
			_lbl_call.SetSelection(_lbl_call.getText().length(),_lbl_call.getText().length());
			_checkzumberg_first();
			
		}
		
		return "";
	}
	public String _btn_call_export_click() throws Exception {
		_b4xpages._showpage("Export Page");
		return "";
	}
	public void _btn_call_import_click() throws Exception{
// Runs from state 0 until the first WaitFor; later states run when the awaited event arrives.
ResumableSub_btn_Call_import_Click rsub = new ResumableSub_btn_Call_import_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btn_Call_import_Click extends BA.ResumableSub {
public ResumableSub_btn_Call_import_Click(b4j.udxlog_win.b4xmainpage parent) {
this.parent = parent;
}
b4j.udxlog_win.b4xmainpage parent;
List _items = null;
int _impwas = 0;
String _filetype = "";
String _targetfile = "";
int _ret = 0;
String _ziel = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
Common.LogImpl("82949121","btn_Call_Import_Click",0);
_items = new List();
_items = Common.ArrayToList(new Object[]{(Object)("ADIF"),(Object)("SQL")});
// The list returns the chosen index. Only 0 (ADIF) or 1 (SQL) goes on; any other result ends the
// import.
_impwas = JFX.InputList(b4xpages._getnativeparent(parent),_items,"Zu Importierendes Format wählen","Import",-1);
continue;

case 1:
state = 33;
if (_impwas>=0) { 
this.state = 3;
}
continue;

case 3:
state = 4;
_filetype = "";
continue;

case 4:
state = 9;
// The index picks the file filter: 0 gives "ADI", 1 gives "db".
switch (BA.switchObjectToInt(_impwas,(int)(0),(int)(1))) {
case 0:
state = 6;
break;
case 1:
state = 8;
break;
}
continue;

case 6:
state = 9;
_filetype = "ADI";
continue;

case 8:
state = 9;
_filetype = "db";
continue;

case 9:
this.state = 10;
// Resumes when browse_file raises complete; result[0] is the picked path. An empty path ends the
// sub without importing.
Common.WaitFor("complete", ba, this, servicemodul._browse_file(main._page_logview._varlogtoload_pfad,_filetype,false,b4xpages._getnativeparent(parent)));
this.state = 34;
return;

case 34:
this.state = 10;
_targetfile = (String) result[0];
continue;

case 10:
this.state = 32;
if ((_targetfile).equals("") == false) { 
this.state = 12;
}
continue;

case 12:
this.state = 13;
main._page_import._import_pfad = File.GetFileParent(_targetfile);
main._page_import._import_datei = File.GetName(_targetfile);
// The format is passed on as the index text, "0" or "1".
main._page_import._import_was = BA.NumberToString(_impwas);
_items = new List();
_items.Initialize2(Common.ArrayToList(new Object[]{(Object)(main._loc._localize("txt_rbtn_aktuell")),(Object)(main._loc._localize("txt_rbtn_bestehend")),(Object)(main._loc._localize("txt_rbtn_neu"))}));
_ret = JFX.InputList(b4xpages._getnativeparent(parent),_items,"","Import",-1);
continue;

case 13:
this.state = 31;
// -3 is the cancel response of the dialog
if (_ret!=-3) { 
this.state = 15;
}else {
this.state = 30;
}
continue;

case 15:
this.state = 16;
_ziel = "";
continue;

case 16:
this.state = 23;
// Index 0 imports into the loaded log, 1 browses an existing db, and 2 browses with the third
// argument true. Any other value leaves _ziel empty, and nothing is imported.
switch (BA.switchObjectToInt(_ret,(int)(0),(int)(1),(int)(2))) {
case 0:
this.state = 18;
break;
case 1:
this.state = 20;
break;
case 2:
this.state = 22;
break;
}
continue;

case 18:
this.state = 23;
_ziel = File.Combine(main._page_logview._varlogtoload_pfad,main._page_logview._varlogtoload_file);
continue;

case 20:
this.state = 23;
Common.WaitFor("complete", ba, this, servicemodul._browse_file(main._page_logview._varlogtoload_pfad,"db",false,b4xpages._getnativeparent(parent)));
this.state = 35;
return;

case 35:
this.state = 23;
_ziel = (String) result[0];
continue;

case 22:
this.state = 23;
Common.WaitFor("complete", ba, this, servicemodul._browse_file(main._page_logview._varlogtoload_pfad,"db",true,b4xpages._getnativeparent(parent)));
this.state = 36;
return;

case 36:
this.state = 23;
_ziel = (String) result[0];
continue;

case 23:
this.state = 28;
if (_ziel.equals("") == false) { 
this.state = 25;
}else {
this.state = 27;
}
continue;

case 25:
this.state = 28;
b4xpages._showpage("import Page");
servicemodul._progdiagalt("Import",main._page_import._root);
// The paths are set before _import_start runs. _sql_t is closed at this point, so later users must
// reopen it.
starter._sql_t.Close();
main._page_import._import_z_pfad = File.GetFileParent(_ziel);
main._page_import._import_z_datei = File.GetName(_ziel);
main._page_import._import_start();
continue;

case 27:
this.state = 28;
continue;

case 28:
this.state = 31;
continue;

case 30:
this.state = 31;
continue;

case 31:
this.state = 32;
continue;

case 32:
this.state = 33;
continue;

case 33:
this.state = -1;
continue;

default:
continue;
            }
        }
    }
}
/**
 * The body is empty; the name is the event the import sub waits for.
 */
public void _complete(String targetfile) throws Exception{
}
public String _btn_call_karten_view_click() throws Exception {
_b4xpages._showpage("KartenView Page");
_main._page_kartenview._updatefiles();
return "";
}
public String _btn_call_logview_click() throws Exception {
		Common.LogImpl("82621441","btn_Call_LogView_Click",0);
// Without the log file only an error box is shown, and the log page is not opened.
if (File.Exists(_main._page_logview._varlogtoload_pfad,_main._page_logview._varlogtoload_file)) { 
_b4xpages._showpage("Logview Page");
_servicemodul._progdiagalt("Lade Log",_main._page_logview._root);
_main._page_logview._settologview();
_main._page_logview._generate_tbl();
// With index 0 every filter spinner is cleared to -1, then the date filter is preset to the date
// in _lbl_datum and the filter is switched on.
if (_main._setuppage._spn_setup3_logv.getSelectedIndex()==0) { 
_main._page_logfilter._fill_spinner_norm();
_main._page_logfilter._spn_vomberg._setselectedindex(-1);
_main._page_logfilter._spn_zumberg._setselectedindex(-1);
_main._page_logfilter._spn_call._setselectedindex(-1);
_main._page_logfilter._spn_datum._setselectedindex(-1);
_main._page_logfilter._spn_bisdatum._setselectedindex(-1);
_main._page_logfilter._spn_mode._setselectedindex(-1);
_main._page_logfilter._spn_band._setselectedindex(-1);
_main._page_logfilter._spn_gma_upload._setselectedindex(-1);
_main._page_logfilter._spn_flt_qsl_send._setselectedindex(-1);
_main._page_logfilter._spn_datum._setselectedindex(_main._page_logfilter._spn_datum._indexof(_lbl_datum.getText()));
_main._page_logfilter._gen_filter((byte)(0));
_main._page_logview._switch_filter._setvalue(__c.True);
_main._page_logview._filter_on_off(__c.True);
 };
_servicemodul._progdiagalt_off();
 }else {
_xui.MsgboxAsync(ba,_main._loc._localize("txt_keinLogFile"),_main._loc._localize("txt_err"));
 };
return "";
}
public String _btn_call_sbw_abrechnung_click() throws Exception {
_b4xpages._showpage("SBW Page");
_main._page_sbw_abrechung._sbw_einstieg();
return "";
}
public void _btn_call_setup_click() throws Exception{
ResumableSub_btn_Call_Setup_Click rsub = new ResumableSub_btn_Call_Setup_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btn_Call_Setup_Click extends BA.ResumableSub {
public ResumableSub_btn_Call_Setup_Click(b4j.udxlog_win.b4xmainpage parent) {
this.parent = parent;
}
b4j.udxlog_win.b4xmainpage parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = -1;
parent._setupactive = parent.__c.True;
parent._b4xpages._showpage("Setup Page");
parent._main._setuppage._updatevalues(parent);
// Resumes once updatevalues_fin is raised. _varchange is cleared only after that, so the values
// loaded by _updatevalues do not count as user changes.
parent.__c.WaitFor("updatevalues_fin", ba, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
parent._main._setuppage._varchange = parent.__c.False;
continue;

default:
continue;
            }
        }
    }
}
/**
 * The body is empty; the name is the event the setup sub waits for.
 */
public void _updatevalues_fin() throws Exception{
}
public String _btn_clear_click() throws Exception {
 String _band = "";
 String _mode = "";
 String _qsl_snd = "";
 long _timer = 0L;
 long _zeit_qso = 0L;
 Common.LogImpl("83276801","btn_Clear_Click",0);
try {
_lbl_dist.setText("");
// A spinner with no selection has index -1, and Get then throws. The catch below logs it and skips
// the cache, but the fields are still cleared.
_band = BA.ObjectToString(_spinner1.getItems().Get(_spinner1.getSelectedIndex()));
_mode = BA.ObjectToString(_spinner2.getItems().Get(_spinner2.getSelectedIndex()));
_qsl_snd = BA.ObjectToString(_spn_qsl_s.getItems().Get(_spn_qsl_s.getSelectedIndex()));
// Calls of up to two characters are never cached.
if ((_lbl_call.getText()).equals("") == false && _lbl_call.getText().length()>2) { 
// Caching is skipped right after a save. The flag is reset below, so it only affects this one
// press.
if ((_varclearaftersafe)==(anywheresoftware.b4a.keywords.Common.False)) { 
// Keep the unsaved QSO in a temporary database for 20 minutes
Common.LogImpl("83276811","in die Datenbank Zwischenspeichern, folgende Daten:",0);
_timer = DateTime.getNow();
// The file is opened, or created, in the app directory on each press and closed again after the
// prune.
_sql_s_tmp.InitializeSQLite(File.getDirApp(),"Tmp_QSO_Save.db",anywheresoftware.b4a.keywords.Common.True);
_sql_s_tmp.ExecNonQuery("CREATE TABLE IF NOT EXISTS log_tmp (id INTEGER PRIMARY KEY, Timer INTEGER, Datum TEXT, Zeit TEXT, Call TEXT, Send TEXT, Recive TEXT, Band TEXT, QRG TEXT, Mode TEXT, vomBerg TEXT, zumBerg TEXT, Kommentar TEXT, QSL_SND TEXT, Locator TEXT, Name TEXT)");
_sql_s_tmp.ExecNonQuery("CREATE TABLE IF NOT EXISTS log_MultiOP (id INTEGER PRIMARY KEY, Timer INTEGER, Datum TEXT, Zeit TEXT, Call TEXT, Send TEXT, Recive TEXT, Band TEXT, QRG TEXT, Mode TEXT, vomBerg TEXT, zumBerg TEXT, Kommentar TEXT, QSL_SND TEXT, Locator TEXT, Name TEXT)");
// The id subquery matches the call case-insensitively, so a call already cached gets its row
// replaced in place; an unknown call yields a NULL id and SQLite assigns a new one. Only one row
// per call is kept.
_sql_s_tmp.ExecNonQuery2("INSERT OR REPLACE INTO log_tmp (id, Timer , Datum, Zeit, Call, Send, Recive, Band, QRG, Mode, vomBerg, zumBerg, Kommentar, QSL_SND, Locator, Name)\n"+"\t\t\t\t\t\t\t\t\tVALUES ((SELECT id FROM log_tmp WHERE UPPER(Call)=?), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_lbl_call.getText().toUpperCase()),(Object)(_timer),(Object)(_lbl_datum.getText()),(Object)(_lbl_zeit.getText()),(Object)(_lbl_call.getText()),(Object)(_lbl_send.getText()),(Object)(_lbl_recive.getText()),(Object)(_band),(Object)(_lbl_qrg.getText()),(Object)(_mode),(Object)(_lbl_vomberg.getText()),(Object)(_lbl_zumberg.getText()),(Object)(_lbl_bemerkung.getText()),(Object)(_qsl_snd),(Object)(_lbl_locator_in.getText()),(Object)(_box_name.getText())}));
// The cutoff is twenty minutes before now: 20 × 60,000 ms = 1,200,000 ms. Rows whose Timer is
// older than this are pruned from both tables on every cache write.
_zeit_qso = (long) (DateTime.getNow()-DateTime.TicksPerMinute*20);
_sql_s_tmp.ExecNonQuery("DELETE FROM log_tmp WHERE Timer < "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_zeit_qso))+"");
_sql_s_tmp.ExecNonQuery("DELETE FROM log_MultiOP WHERE Timer < "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_zeit_qso))+"");
_sql_s_tmp.Close();
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("83276841",BA.ObjectToString(Common.LastException(ba)),0);
 };
_varclearaftersafe = __c.False;
_lbl_zumberg.setText("");
_lbl_bemerkung.setText("");
// The mode was read before round 1 resets spinner2, so this uses the mode the QSO had.
_rapport(_mode);
_lbl_call.setText("");
cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) _lbl_call.getObject()),"-fx-text-fill","black");
cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) _lbl_call.getObject()),"-fx-font-weight","normal");
_lbl_locator_in.setText("");
_spn_qsl_s.setSelectedIndex((int) (0));
_box_name.setText("");
_change_user_qsl = __c.False;
_change_auto = __c.False;
// Each further press clears another group of fields
switch (BA.switchObjectToInt(_varclearround,(byte) (0),(byte) (1),(byte) (2),(byte) (3))) {
case 0:
// Round 0 clears only the per-QSO fields above.
_varclearround = (byte) (1);
 break;

case 1:
// The band list is rebuilt first so that index 0 exists before it is selected.
if (_varspinnerband) { 
_spinner1.getItems().Clear();
_spinner1_update();
 };
_spinner1.setSelectedIndex((int) (0));
_spinner1_setcol(_spinner1.getItems().Get(_spinner1.getSelectedIndex()));
_spinner2.setSelectedIndex((int) (0));
_spn_qsl_s.setSelectedIndex((int) (0));
_varclearround = (byte) (2);
 break;

case 2:
_lbl_vomberg.setText("");
// With the QRG field hidden, round 3 has nothing to clear, so the cycle wraps back to 0 here.
if (_lbl_qrg.getVisible()==__c.False) { 
_varclearround = (byte) (0);
_lbl_send.setText("59");
 }else {
_varclearround = (byte) (3);
 };
 break;

case 3:
_lbl_qrg.setText("");
_lbl_send.setText("59");
_varclearround = (byte) (0);
 break;

default:
 break;
}
;
Common.LogImpl("83276894","btn_Clear_Click Finish",0);
return "";
}
}
