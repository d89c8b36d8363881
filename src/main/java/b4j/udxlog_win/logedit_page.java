/*
 * A page for editing or deleting one QSO of an open log. _loadqso has to run first: it stores the
 * connection and the row id that save and delete use, and fills the fields from that row. Save
 * turns the shown date back into yyyyMMdd, updates the row, records its id in ChangedIDs, closes
 * the page and rebuilds the log view. Delete asks first through a resumable message box. The
 * connection is never closed here; it stays with the caller.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class logedit_page extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4j.udxlog_win", "b4j.udxlog_win.logedit_page", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", logedit_page.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _spinner1_e = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _spinner2_e = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_id_e = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txt_datum_e = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txt_zeit_e = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txt_call_e = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txt_send_e = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txt_recive_e = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txt_vomberg_e = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txt_zumberg_e = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txt_kommentar_e = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txt_gma_upload_e = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txt_qsl_snd_e = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txt_qsl_rcv_e = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_save_e = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_delete_e = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_cancel_e = null;
/**
 * Set by _loadqso to the caller's connection; the object made in class_globals is only a
 * placeholder until then.
 */
public anywheresoftware.b4j.objects.SQL _sql_e = null;
/**
 * The id of the shown row; update and delete both match on it.
 */
public String _varid = "";
public b4j.udxlog_win.main _main = null;
public b4j.udxlog_win.starter _starter = null;
public b4j.udxlog_win.servicemodul _servicemodul = null;
public b4j.udxlog_win.dbutils _dbutils = null;
public b4j.udxlog_win.b4xpages _b4xpages = null;

public static class ResumableSub_btn_Delete_E_Click extends BA.ResumableSub {
public ResumableSub_btn_Delete_E_Click(b4j.udxlog_win.logedit_page parent) {
this.parent = parent;
}
b4j.udxlog_win.logedit_page parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The switch runs until a return: after the message box the sub is suspended, and the answer
    // resumes it in state 3.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The empty cancel text leaves only the Ja and Nein buttons.
parent._xui.Msgbox2Async(ba,"QSO "+parent._txt_call_e.getText()+" löschen?","Löschen","Ja","","Nein",(javafx.scene.image.Image)(anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 3;
return;
case 3:
this.state = -1;
_result = (Integer) result[0];
// Only Ja deletes; Nein or closing the dialog leaves the row as it is.
if (_result==parent._xui.DialogResponse_Positive) { 
parent._dbutils._deleterecord(parent._sql_e,"log",anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("id"),(Object)(parent._varid)}));
// The page is closed before the log view is rebuilt, so the table the user returns to no longer
// shows the row.
parent._b4xpages._closepage(parent);
parent._main._page_logview._generate_tbl();
 };
if (true) break;
}
}
}
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_spinner1_e = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_spinner2_e = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_lbl_id_e = new anywheresoftware.b4j.objects.LabelWrapper();
_txt_datum_e = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_txt_zeit_e = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_txt_call_e = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_txt_send_e = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_txt_recive_e = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_txt_vomberg_e = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_txt_zumberg_e = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_txt_kommentar_e = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_txt_gma_upload_e = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_txt_qsl_snd_e = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_txt_qsl_rcv_e = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btn_save_e = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn_delete_e = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn_cancel_e = new anywheresoftware.b4j.objects.ButtonWrapper();
_sql_e = new anywheresoftware.b4j.objects.SQL();
_varid = "";
return "";
}
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("LogEditPage",ba);
_b4xpages._settitle(this,"LogEdit");
return "";
}
public String  _b4xpage_disappear() throws Exception{
_starter._formtomap_save(_b4xpages._getnativeparent(this),_b4xpages._getpageid(this));
return "";
}
// Shows the QSO with this id of the open log; a date YYYYMMDD is shown in the program's date format.
public String  _loadqso(anywheresoftware.b4j.objects.SQL _sql,String _id) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
String _dat = "";
// Save and delete work on this connection and id, so they are only valid after this call.
_sql_e = _sql;
_varid = _id;
// The map keys are read in lower case ("datum", "call") below.
_m = _dbutils._executemap(_sql_e,"SELECT * FROM log WHERE id = ?",new String[]{_id});
_lbl_id_e.setText("ID: "+_id);
_dat = BA.ObjectToString(_m.Get((Object)("datum")));
// Only an 8-character value, the stored yyyyMMdd form, is reformatted; anything else is shown as
// it stands.
if (_dat.length()==8) { 
_dat = _servicemodul._datumformatieren(_dat);};
_txt_datum_e.setText(_dat);
_txt_zeit_e.setText(BA.ObjectToString(_m.Get((Object)("zeit"))));
_txt_call_e.setText(BA.ObjectToString(_m.Get((Object)("call"))));
_txt_send_e.setText(BA.ObjectToString(_m.Get((Object)("send"))));
_txt_recive_e.setText(BA.ObjectToString(_m.Get((Object)("recive"))));
_setspinner(_spinner1_e,BA.ObjectToString(_m.Get((Object)("band"))));
_setspinner(_spinner2_e,BA.ObjectToString(_m.Get((Object)("mode"))));
_txt_vomberg_e.setText(BA.ObjectToString(_m.Get((Object)("vomberg"))));
_txt_zumberg_e.setText(BA.ObjectToString(_m.Get((Object)("zumberg"))));
_txt_kommentar_e.setText(BA.ObjectToString(_m.Get((Object)("kommentar"))));
_txt_gma_upload_e.setText(BA.ObjectToString(_m.Get((Object)("gma_upload"))));
_txt_qsl_snd_e.setText(BA.ObjectToString(_m.Get((Object)("qsl_snd"))));
_txt_qsl_rcv_e.setText(BA.ObjectToString(_m.Get((Object)("qsl_rcv"))));
return "";
}
// Selects the value; a value that the list lacks (an empty band, an old mode) is added first.
public String  _setspinner(anywheresoftware.b4j.objects.ComboBoxWrapper _spn,String _wert) throws Exception{
// Adding a missing value first means IndexOf below never returns -1; for example an empty band
// adds an empty item.
if (_spn.getItems().IndexOf((Object)(_wert))<0) { 
_spn.getItems().Add((Object)(_wert));};
_spn.setSelectedIndex(_spn.getItems().IndexOf((Object)(_wert)));
return "";
}
// Writes the fields back into the row and shows the log again.
public String  _btn_save_e_click() throws Exception{
String _dat = "";
String[] _d = null;
_dat = _txt_datum_e.getText();
// The separator is escaped for the regex, since "." would match any character. With separator "."
// and positions d 0, m 1, y 2, "DD.MM.YYYY" becomes "YYYYMMDD"; a date without the separator is
// saved as typed.
if (_dat.contains(_starter._vardatumtrenn)) { 
_d = anywheresoftware.b4a.keywords.Common.Regex.Split("\\"+_starter._vardatumtrenn,_dat);
_dat = _d[_starter._vardatumposy]+_d[_starter._vardatumposm]+_d[_starter._vardatumposd];
 };
// All edited fields are written back in one update, matched on the id kept by _loadqso.
_dbutils._updaterecord2(_sql_e,"log",anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("Datum"),(Object)(_dat),(Object)("Zeit"),(Object)(_txt_zeit_e.getText()),(Object)("Call"),(Object)(_txt_call_e.getText()),(Object)("Send"),(Object)(_txt_send_e.getText()),(Object)("Recive"),(Object)(_txt_recive_e.getText()),(Object)("Band"),(Object)(BA.ObjectToString(_spinner1_e.getValue())),(Object)("Mode"),(Object)(BA.ObjectToString(_spinner2_e.getValue())),(Object)("vomBerg"),(Object)(_txt_vomberg_e.getText()),(Object)("zumBerg"),(Object)(_txt_zumberg_e.getText()),(Object)("Kommentar"),(Object)(_txt_kommentar_e.getText()),(Object)("GMA_Upload"),(Object)(_txt_gma_upload_e.getText()),(Object)("QSL_SND"),(Object)(_txt_qsl_snd_e.getText()),(Object)("QSL_RCV"),(Object)(_txt_qsl_rcv_e.getText())}),anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("id"),(Object)(_varid)}));
// The row counts as changed for the sync with the other station, which drops the table afterwards.
_sql_e.ExecNonQuery("CREATE TABLE IF NOT EXISTS ChangedIDs (ChangedID TEXT)");
// Every save adds a row, so saving the same QSO twice lists its id twice.
_sql_e.ExecNonQuery2("INSERT INTO ChangedIDs (ChangedID) VALUES (?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_varid)}));
_b4xpages._closepage(this);
// The log view is rebuilt only after the row is written, so it shows the new values.
_main._page_logview._generate_tbl();
return "";
}
public void  _btn_delete_e_click() throws Exception{
ResumableSub_btn_Delete_E_Click rsub = new ResumableSub_btn_Delete_E_Click(this);
rsub.resume(ba, null);
}
/**
 * Left empty; the answer reaches the delete sub through WaitFor.
 */
public void  _msgbox_result(int _result) throws Exception{
}
public String  _btn_cancel_e_click() throws Exception{
// Closes the page without writing anything, so the changes in the fields are lost.
_b4xpages._closepage(this);
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
// Only B4XPAGE_CREATED is dispatched here; other names return SubNotFound.
if (BA.fastSubCompare(_sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) _args[0]);
return BA.SubDelegator.SubNotFound;
}
}
