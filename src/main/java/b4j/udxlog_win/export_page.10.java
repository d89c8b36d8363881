package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;

public class export_page extends B4AClass.ImplB4AClass implements BA.SubDelegator {

public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public byte _err_pos = 0;
public boolean _varfehler = false;
public int _finish_count = 0;
public int _finish_err_count = 0;
public String _exdatei = "";
public String _errdatei = "";
public String _exdatei_gma = "";
public Map _mapu = null;
public String _varexpmode = "";
public LabelWrapper _lbl_export_phat = null;
public String _export_karte_v = "";
public String _export_karte_z = "";
public CheckboxWrapper _chk_exp_karten = null;
public CheckboxWrapper _chk_usefilter = null;
public CheckboxWrapper _chk_gmaup = null;
public boolean _vonqsl = false;
public StringBuilderWrapper _fin_txt = null;
public String _txt_err = "";
public String _txt_csv_fin = "";
public String _txt_adif_fin = "";
public String _txt_gma_fin = "";
public String _txt_sql_fin = "";
public main _main = null;
public servicemodul _servicemodul = null;
public starter _starter = null;
public karte _karte = null;
public b4xpages _b4xpages = null;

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
// A true _varfehler selects the error branch (state 3); false selects the success branch (state
// 57).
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
// An _err_pos of 1 uses the localized list error text; any other value appends the stored
// _txt_err.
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
// In the error branch, Cabrillo and EDI (Reg1Test) have no case, so no count line is added for
// them. A mode that matches no case also goes straight to state 50.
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
if (parent._finish_err_count>0) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 55;
// The error count and the error file name are filled into the localized txt_exp_err template.
parent._fin_txt.Append(parent.__c.CRLF).Append(parent._main._loc._localizeparams("txt_exp_err",parent.__c.ArrayToList(new Object[]{(Object)(parent._finish_err_count),(Object)(parent._errdatei)})));
 if (true) break;

case 55:
this.state = 83;
// The dialog shows only this fixed text. The assembled _fin_txt reaches only the QSL page, through
// _mapu.
_finish_txt = "Fehler beim Export";
parent._starter._toast._show(_finish_txt);
parent._xui.MsgboxAsync(ba,_finish_txt,"Fertig");
// The state is set before WaitFor returns, so the msgbox_result event resumes at case 107.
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
// A mode that matches no case leaves _finish_txt empty, so no dialog is shown.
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
// A successful ADIF_GMA export shows no result dialog here.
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
// The map file names are cleared on every run and stay empty when map export is off.
_namekarteadd = "";
parent._export_karte_v = "";
parent._export_karte_z = "";
parent.__c.LogImpl("886048831","Export Karten: "+parent.__c.SmartStringFormatter("",(Object)(parent._chk_exp_karten.getChecked()))+"",0);
if (true) break;

case 84:
this.state = 93;
if (parent._chk_exp_karten.getChecked()) { 
this.state = 86;
}if (true) break;

case 86:
this.state = 87;
parent.__c.LogImpl("886048833","Karten Export",0);
_retmap = new Map();
_retmap.Initialize();
// Key 0 holds the service path and the database file name as one String array.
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
// This target has to match the "exportkarte_fin" event awaited below; B4X event names ignore case.
parent._karte._target = "ExportKarte_Fin";
// Timestamp suffix for the map file names: _yyyyMMdd_HHmmss
_namekarteadd = "_"+BA.NumberToString(DateTime.GetYear(DateTime.getNow()))+parent.__c.NumberFormat2(DateTime.GetMonth(DateTime.getNow()),2,0,0,parent.__c.False)+parent.__c.NumberFormat2(DateTime.GetDayOfMonth(DateTime.getNow()),2,0,0,parent.__c.False)+"_"+parent.__c.NumberFormat2(DateTime.GetHour(DateTime.getNow()),2,0,0,parent.__c.False)+parent.__c.NumberFormat2(DateTime.GetMinute(DateTime.getNow()),2,0,0,parent.__c.False)+parent.__c.NumberFormat2(DateTime.GetSecond(DateTime.getNow()),2,0,0,parent.__c.False);
parent._karte._nameadd = _namekarteadd;
// This gives, for example, Summits_Activated_yyyyMMdd_HHmmss.htm. The sibling map uses the
// Summits_Worked prefix with the same suffix.
parent._export_karte_v = "Summits_Activated"+_namekarteadd+".htm";
parent._export_karte_z = "Summits_Worked"+_namekarteadd+".htm";
// The progress dialog opens before the service starts and is shown while this sub waits for the
// map service to finish.
parent._servicemodul._progdiagalt(parent._main._loc._localize("txt_Karten_Go"),parent._root);
parent._karte._service_start();
this.state = 109;
parent.__c.WaitFor("exportkarte_fin", ba, this, null);
this.state = 109;
return;
case 109:
this.state = 93;
// result[0] is the success flag passed with the exportkarte_fin event.
_success = (Boolean) result[0];
;
parent.__c.LogImpl("886048857","Karten Export Finish",0);
 if (true) break;

case 93:
this.state = 94;
// This message is shown whatever the outcome and is not awaited, so the steps after it run at
// once.
parent._xui.MsgboxAsync(ba,"Export beendet","Fertig");
 if (true) break;

case 94:
this.state = 97;
if (parent._chk_gmaup.getChecked()) { 
this.state = 96;
}if (true) break;

case 96:
this.state = 97;
// The sub resumes at case 110 when export_chkuplod_fin is raised.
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
// The result map is filled and passed on only when _vonqsl is true.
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
// The GMA file name is added only for ADIF_GMA, the one mode that writes a second file.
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
parent._main._page_qsl._qsl_export_fin(parent._mapu);
 if (true) break;

case 106:
this.state = -1;
parent.__c.LogImpl("886048900","Rufe \u00dcberpr\u00fcfung eQSL auf",0);
// The eQSL check always runs, in the error branch as well.
parent._export_chkeqsl();
this.state = 111;
parent.__c.WaitFor("export_chkeqsl_fin", ba, this, null);
this.state = 111;
return;
case 111:
this.state = -1;
;
// The page closes only after the eQSL check has signalled export_chkeqsl_fin.
parent._b4xpages._closepage(parent);
if (true) break;

			}
		}
}
}
/**
 * This sub does nothing itself; the wait in Export_Fertig receives export_chkuplod_fin.
 */
public void  _export_chkuplod_fin() throws Exception{
return;
}
/**
 * This sub does nothing itself; the wait in Export_Fertig receives export_chkeqsl_fin.
 */
public void  _export_chkeqsl_fin() throws Exception{
return;
}
public void  _export_start() throws Exception{
ResumableSub_Export_Start rsub = new ResumableSub_Export_Start(this);
// A null result starts the resumable sub at state 0.
rsub.resume(ba, null);
}
}
