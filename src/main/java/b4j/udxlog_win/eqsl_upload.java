/*
 * Sends the QSOs in liste_home and liste_port to the eQSL ADIF import as two separate multipart
 * uploads, then passes the collected server replies to the export page. The upload only reads the
 * static user, password, list and header fields, so they must be filled before _eqsl_service_start
 * runs; _process_globals resets them. The work runs as a resumable state machine: states 1 to 4
 * step k over the two lists, state 5 builds the file and posts it, state 10 takes the finished
 * job, state 6 records its reply and state 9 reports.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;

public class eqsl_upload {

	public static eqsl_upload mostCurrent = new eqsl_upload();
	public static BA ba;

	static {
		ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.eqsl_upload", null);
		ba.loadHtSubs(eqsl_upload.class);
	}
	public static Class<?> getObject() {
		return eqsl_upload.class;
	}
	public static Common __c = null;
	public static b4j.udxlog_win.main _main = null;
	public static b4j.udxlog_win.starter _starter = null;
	public static b4j.udxlog_win.dbutils _dbutils = null;
	public static b4j.udxlog_win.b4xpages _b4xpages = null;
	public static String _eqsl_user_1 = "";
	public static String _eqsl_pw_1 = "";
	public static String _eqsl_user_2 = "";
	public static String _eqsl_pw_2 = "";
	public static anywheresoftware.b4a.objects.collections.List _liste_home = null;
	public static anywheresoftware.b4a.objects.collections.List _liste_port = null;
	public static anywheresoftware.b4a.objects.collections.List _adif_header = null;
	public static String _eqsl_link = "";

public static String  _process_globals() throws Exception{
_eqsl_user_1 = "";
_eqsl_pw_1 = "";
_eqsl_user_2 = "";
_eqsl_pw_2 = "";
_liste_home = new anywheresoftware.b4a.objects.collections.List();
_liste_port = new anywheresoftware.b4a.objects.collections.List();
_adif_header = new anywheresoftware.b4a.objects.collections.List();
// Every upload goes to this one address; both the home and the portable file are posted here.
_eqsl_link = "https://www.eqsl.cc/qslcard/importADIF.cfm";
return "";
}
// Uploads the home QSOs with account 1 and the portable QSOs with account 2 (account 1 when no
// second user is given) to eQSL's ADIF upload, one file each, and hands the replies to the export
// page (UploadToeQSL_Fin).
public static void  _eqsl_service_start() throws Exception{
ResumableSub_eQSL_Service_Start rsub = new ResumableSub_eQSL_Service_Start();
rsub.resume(ba, null);
}
public static class ResumableSub_eQSL_Service_Start extends BA.ResumableSub {
anywheresoftware.b4a.keywords.StringBuilderWrapper _antwort = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _adif = null;
anywheresoftware.b4a.objects.collections.List _liste = null;
anywheresoftware.b4a.objects.collections.Map _nv = null;
httpjob._multipartfiledata _fd = null;
httpjob _j = null;
String _user = "";
String _pass = "";
String _datei = "";
String _rec = "";
int _k = 0;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each break goes back into the switch with the new state; the return after WaitFor suspends
    // the sub until jobdone resumes it in state 10.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("8680001","eQSL: Home "+BA.NumberToString(_liste_home.getSize())+", Portabel "+BA.NumberToString(_liste_port.getSize())+" QSOs",0);
_antwort = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_antwort.Initialize();
_k = 0;
if (true) break;

case 1:
// k 0: home list, k 1: portable list
this.state = 9;
if (_k<2) { 
this.state = 2;
}if (true) break;

case 2:
this.state = 3;
// With no second user given, the portable list is sent with account 1 but keeps its own file name.
if (_k==0) { 
_liste = _liste_home;
_user = _eqsl_user_1;
_pass = _eqsl_pw_1;
_datei = "UDXLog_eQSL_Home.adi";
}else {
_liste = _liste_port;
_user = _eqsl_user_2;
_pass = _eqsl_pw_2;
_datei = "UDXLog_eQSL_Port.adi";
if (_user.equals("")) { 
_user = _eqsl_user_1;
_pass = _eqsl_pw_1;
 };
 };
if (true) break;

case 3:
this.state = 5;
// An empty list is skipped: no file is written, no request is sent and nothing is added to the
// reply.
if (_liste.getSize()==0) { 
this.state = 4;
}if (true) break;

case 4:
this.state = 1;
_k = _k+1;
if (true) break;

case 5:
this.state = 6;
_adif = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_adif.Initialize();
// The ADIF header lines come first, each on its own CRLF line, in every uploaded file.
for (_i = 0; _i <= _adif_header.getSize()-1; _i++) {
_adif.Append(BA.ObjectToString(_adif_header.Get(_i))).Append(Common.CRLF);
}
// every entry is one QSO; the export leaves the end mark off some of them
for (_i = 0; _i <= _liste.getSize()-1; _i++) {
_rec = BA.ObjectToString(_liste.Get(_i));
// The test is on lower case, so a record ending "<EOR>" is kept as it is, while "...<mode:3>SSB"
// becomes "...<mode:3>SSB<eor>".
if (_rec.toLowerCase().endsWith("<eor>")==Common.False) { 
_rec = _rec+"<eor>";
 };
_adif.Append(_rec).Append(Common.CRLF);
}
// The file goes into the temp folder under a fixed name, so each run overwrites the last one; the
// multipart part below reads it from there.
Common.File.WriteString(Common.File.getDirTemp(),_datei,_adif.ToString());
_nv = new anywheresoftware.b4a.objects.collections.Map();
_nv.Initialize();
_nv.Put((Object)("EQSL_USER"),(Object)(_user));
_nv.Put((Object)("EQSL_PSWD"),(Object)(_pass));
_fd = new httpjob._multipartfiledata();
_fd.Initialize();
_fd.Dir = Common.File.getDirTemp();
_fd.FileName = _datei;
// The file part is sent under the form field "Filename", next to the EQSL_USER and EQSL_PSWD
// fields.
_fd.KeyName = "Filename";
_fd.ContentType = "application/octet-stream";
_j = new httpjob();
_j._initialize(ba,"eQSL",eqsl_upload.getObject());
_j._postmultipart(_eqsl_link,_nv,Common.ArrayToList(new Object[]{(Object)(_fd)}));
// state 10 is not set yet; the next line sets it before the return, so the resumed call lands
// there with the finished job in result[0].
Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 10;
return;
case 10:
this.state = 6;
_j = (httpjob) result[0];
if (true) break;

case 6:
this.state = 4;
// Replies are joined with no separator, home first, then portable; only a failed job adds "<BR>"
// after its error text.
if (_j._success) { 
_antwort.Append(_j._getstring());
}else {
_antwort.Append("Error: "+_j._errormessage+"<BR>");
 };
_j._release();
if (true) break;

case 9:
this.state = -1;
// This runs even when both lists were empty, and then the export page gets an empty string.
Common.CallSubDelayed2(ba,(Object)(_main._page_export),"UploadToeQSL_Fin",(Object)(_antwort.ToString()));
if (true) break;
}
}
}
}
}
