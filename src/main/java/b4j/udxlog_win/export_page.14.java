package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class export_page extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	 
	public anywheresoftware.b4a.keywords.Common __c = null;
	public B4XViewWrapper.XUI _xui = null;
	
	public anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _writer = null;
	public anywheresoftware.b4j.objects.LabelWrapper _lbl_export_phat = null;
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
	public b4j.udxlog_win.main _main = null;
	public b4j.udxlog_win.servicemodul _servicemodul = null;
/**
 * One upload run: posts a single file to the given URL, then reports success or error in a message
 * box.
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
// The map stays empty, so the request carries only the file part and no extra form fields.
_nv = new anywheresoftware.b4a.objects.collections.Map();
_nv.Initialize();
_fd = new httpjob._multipartfiledata();
_fd.Initialize();
_fd.Dir = _targetdir;
_fd.FileName = _targetfile;
// This is the multipart field name that carries the file.
_fd.KeyName = "filename";
_fd.ContentType = "application/octet-stream";
parent.__c.LogImpl("887556112","-> Starte Upload zu GMA: "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetSecond(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),0);
parent.__c.LogImpl("887556113","GMA 3",0);
_gma_up = new httpjob();
// The job name is empty and the events target this page, so completion reaches the page as
// jobdone.
_gma_up._initialize(ba,"",parent);
_gma_up._postmultipart(_url,_nv,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_fd)}));
// Resumes in state 7 when this job raises jobdone; the job object comes back in result[0].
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
// Each "<br/>" in the server reply is rewritten as "</br>" before logging and display.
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
// Every failure, whatever its cause, is shown with the localized timeout text plus the job's error
// message.
_ruekgma = parent._main._loc._localize("txt_gma_up_Timeout")+","+"\n"+"Error Msg: "+_gma_up._errormessage;
 if (true) break;

case 6:
this.state = -1;
parent.__c.LogImpl("887556144","GMA 8",0);
// Runs after both the success and the error path, so the job is always released once it has
// finished.
_gma_up._release();
// The progress dialog is closed before the result box opens.
parent._servicemodul._progdiagalt_off();
parent._xui.MsgboxAsync(ba,_ruekgma,parent._main._loc._localize("txt_gma_up_Return"));
// Resumes in state 8 once the user closes the message box.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 8;
return;
case 8:
this.state = -1;
_r = (Integer) result[0];
if (true) break;

            }
        }
}
}
	/**
	 * Empty here; the upload's jobdone is taken up by the WaitFor in UploadToGMA.
	 */
	public void _jobdone(httpjob _j) throws Exception{
	}	
/**
 * Shows the localized timeout message with the error title.
 */
public String  _uploadtogma_abbort() throws Exception{
__c.LogImpl("887621633","UploadToGMA_Abbort",0);
_xui.MsgboxAsync(ba,(Object)(_main._loc._localize("txt_gma_up_Timeout")),(Object)(_main._loc._localize("txt_err")));
return "";
}
// Writes the EDI header for one band (file "<from>_<band>.EDI", opened for appending), then the QSO records.
public String  _write_edi(anywheresoftware.b4a.objects.collections.List _q,anywheresoftware.b4a.objects.collections.Map _cd,String _cfrom,String _cband) throws Exception{
// Opened in append mode, so exporting the same source and band again adds a second header and
// record block to the existing file. Commas in the band become underscores only in the file name:
// band "1,3" gives "<from>_1_3.EDI", while PBand and all map keys keep "1,3".
_writer.Initialize(__c.File.OpenOutput(_lbl_export_phat.getText(),BA.ObjectToString(""+__c.SmartStringFormatter("",_cfrom)+"_"+__c.SmartStringFormatter("",_cband.replace(",","_"))+".EDI"),__c.True).getObject());
_writer.WriteLine("[REG1TEST;1]");
_writer.WriteLine("TName="+__c.SmartStringFormatter("",_cd_contestname.getText())+"");
// If a band has no first or last date in the map, "------" is written in its place.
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
_writer.WriteLine("CQSOs="+__c.SmartStringFormatter("",_cd.Get((Object)("Map_Calls_"+__c.SmartStringFormatter("",_cband)+"")))+","+__c.SmartStringFormatter("",_cd.Get((Object)("CD_BM_"+__c.SmartStringFormatter("",_cband)+"")))+"");
// QSO points: summed distance times the band multiplier
_writer.WriteLine("CQSOP="+__c.SmartStringFormatter("",__c.NumberFormat(BA.ObjectToNumber(_cd.Get((Object)("Sum_Dist_"+__c.SmartStringFormatter("",_cband)+"")))*BA.ObjectToNumber(_cd.Get((Object)("CD_BM_"+__c.SmartStringFormatter("",_cband)+""))),1,0).replace(",",""))+"");
_writer.WriteLine("CWWLs="+__c.SmartStringFormatter("",_cd.Get((Object)("Map_WWL_"+__c.SmartStringFormatter("",_cband)+"")))+";0;1");
_writer.WriteLine("CToSc="+__c.SmartStringFormatter("",__c.NumberFormat(BA.ObjectToNumber(_cd.Get((Object)("Sum_Dist_"+__c.SmartStringFormatter("",_cband)+""))),1,0))+"");
_writer.WriteLine("CODXC="+BA.ObjectToString(_cd.Get((Object)("Call_"+__c.SmartStringFormatter("",_cband)+"")))+";"+__c.NumberFormat(BA.ObjectToNumber(_cd.Get((Object)("Entfernung_"+__c.SmartStringFormatter("",_cband)+""))),1,0)+";"+BA.ObjectToString(_cd.Get((Object)("Loc"+_cband))));
// The count in the section header is the list size, so it matches the QSO lines only if each list
// item is exactly one line.
_writer.WriteLine("[QSORecords;"+__c.SmartStringFormatter("",Integer.valueOf(_q.getSize()))+"]");
_writer.WriteList(_q);
// Closing flushes the writer; without it the end of the file may never reach disk.
_writer.Close();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only B4XPage_Created is dispatched by name; any other sub returns SubNotFound.
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
	return _b4xpage_created((B4XViewWrapper) args[0]);
}
return BA.SubDelegator.SubNotFound;
}
}
