package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;

import javafx.scene.image.Image;

public class export_page extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public SQL _sql_exp = null;

	public boolean _varfehler = false;
	public int _finish_count = 0;
	public int _finish_err_count = 0;
	public String _exdatei = "";
	public String _varsort = "";

	public List _liste_eqsl_home = null;
	public List _liste_eqsl_port = null;
	public List _liste_eqsl_head = null;

	public LabelWrapper _lbl_export_phat = null;
	public CheckboxWrapper _chk_gmaup = null;
	public CheckboxWrapper _chk_upload_eqsl = null;
	public boolean _chk_usefilter_checked = false;

	public main _main = null;
	public servicemodul _servicemodul = null;
	public starter _starter = null;
	public dbutils _dbutils = null;
	public eqsl_upload _eqsl_upload = null;

	public Object _initialize(BA ba) throws Exception {
		innerInitialize(ba);
		return this;
	}

	/**
	 * Both values are compared as numbers, so maxstring("10","9") returns "10", where a text
	 * comparison would pick "9". On a tie the first value is returned. Non-numeric input throws
	 * NumberFormatException.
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
	 * Numeric comparison as in maxstring; on a tie the first value is returned.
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
	
	public Map _ref2map(String _i_string,String _kat) throws Exception {
		int _idx = 0;
		String _ntx = "";
		int _nl = 0;
		String _rtype = "";
		Map _rm = new Map();

		_rm.Initialize();
		_ntx = "";
		// Entries are separated by ';' and trimmed before they are classified.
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
				// References classified with the empty type are dropped; anything unmatched
				// becomes "ref".
				case 11: {
					 _rtype = ""; 
					break; }	
									
				default: {
					 _rtype = "ref"; 
					break; }
				}
				if (_rtype.equals("") == false) {				
					// ADIF field: <KAT+TYPE:LENGTH>VALUE
					_nl = _ntx.length();					
					// The key is the whole ADIF field, for example "ABC" of type sota_ref gives
					// "<" + kat + "sota_ref:3>ABC". A repeated reference overwrites its earlier
					// entry.
					_rm.Put("<"+__c.SmartStringFormatter("",_kat)+__c.SmartStringFormatter("",_rtype)+":"+__c.SmartStringFormatter("",_nl)+">"+__c.SmartStringFormatter("",_ntx),_kat+_rtype);
					_ntx = "";
				}
			}
		return _rm;
	}
	//export format
	public String _spn_exp_format_valuechanged(Object _value) throws Exception {	
		String _ret="";
					
		// The GMA checkbox needs this exact value, while the eQSL checkbox below shows for any
		// format containing "ADIF".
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


	
public void _sqlexport_service() throws Exception {
    new ResumableSub_SQLExport_Service(this).resume(ba, null);
}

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
parent._exdatei = parent._getdateiname()+".db";
// The export file is created in the chosen folder if it does not exist, and the table is created
// before any rows are copied.
_sql_out.InitializeSQLite(parent._lbl_export_phat.getText(),parent._exdatei,parent.__c.True);
_sql_out.ExecNonQuery(parent._starter._tablegenquery);
_query_export.Initialize();
_query_export.Append("SELECT * FROM log");
if (true) break;

case 4:
this.state = 9;
// The stored filter is used only when it has more than one character and the filter checkbox is
// set. It is inserted into the SQL as it stands.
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
// A sort expression of one character or less is ignored.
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
// The result map is expected to hold "Count" and "Error". It replaces the empty map created at
// state 0.
_m = parent._dbutils._sql_to_sql(parent._sql_exp,_sql_out,BA.ObjectToString(_query_export),"");
if (true) break;

case 17:
//catch
this.state = 18;
// Clearing catchState makes an exception raised in the finally steps propagate instead of looping
// back here.
this.catchState = 0;
parent.__c.LogImpl("886310936",BA.ObjectToString(parent.__c.LastException(ba)),0);
parent._varfehler = parent.__c.True;
if (true) break;

case 18:
//finally
this.state = 19;
this.catchState = 0;
// Both databases are closed only when this sleep resumes at state 25, so they stay open for
// another 100 ms after the copy or the error.
parent.__c.Sleep(ba,this,100);
this.state = 25;
return;
case 25:
this.state = 19;
// This also closes the shared source connection, so it must be opened again before the next
// export.
parent._sql_exp.Close();
_sql_out.Close();
parent._finish_count = (int) (BA.ObjectToNumber(_m.Get((Object)("Count"))));
parent._finish_err_count = (int) (BA.ObjectToNumber(_m.Get((Object)("Error"))));
 if (true) break;

case 19:
this.state = 24;
// An export that copied no rows counts as a failure even when no errors were counted. The check
// runs after both the success path and the catch path.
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
              // catchState 0 means no try block is active, so the exception leaves the sub.
              if (this.catchState == 0) {
                  throw e;
              }
              this.state = this.catchState;
              ba.setLastException(e);
          }
        }
    }
}

public void _upload_eqsl() throws Exception {
    new ResumableSub_Upload_eQSL(this).resume(ba, null);
}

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
// Any start value other than -3 makes the loop run at least once.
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
if (_userpass.Get((Object)("abbruch")).equals((Object)(parent.__c.True))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.__c.LogImpl("887752718","GetUserPW Abgebrochen",0);
// A cancelled login leaves the loop with the user and password from the previous pass, which are
// empty on the first pass.
this.state = 20;
if (true) break;

case 7:
this.state = 8;
_user = BA.ObjectToString(_userpass.GetDefault((Object)("User"),(Object)("")));
_pass = BA.ObjectToString(_userpass.GetDefault((Object)("Pass"),(Object)("")));
parent.__c.LogImpl("887752723","user:"+parent.__c.SmartStringFormatter("",_user),0);
parent.__c.LogImpl("887752724","pass:"+(_pass.equals("") ? "" : "***"),0);
_pass_2 = BA.ObjectToString(_userpass.GetDefault((Object)("PW_2"),(Object)("")));
_user_2 = BA.ObjectToString(_userpass.GetDefault((Object)("User_2"),(Object)("")));
if (true) break;

case 8:
this.state = 19;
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
// Only -3 ends the loop; any other answer asks for the login again.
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
// The upload starts only with both user and password. Otherwise UploadToeQSL_Fin receives the
// cancel text.
if (!(_user.equals("")) && !(_pass.equals(""))) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 26;
parent._servicemodul._progdiagalt(parent._main._loc._localize("txt_UpFile_eQSL"),parent._root);
// Credentials and lists must be set before the service starts.
parent._eqsl_upload._eqsl_user_1 = _user;
parent._eqsl_upload._eqsl_pw_1 = _pass;
parent._eqsl_upload._eqsl_user_2 = _user_2;
parent._eqsl_upload._eqsl_pw_2 = _pass_2;
parent._eqsl_upload._liste_home = parent._liste_eqsl_home;
parent._eqsl_upload._liste_port = parent._liste_eqsl_port;
parent._eqsl_upload._adif_header = parent._liste_eqsl_head;
parent._eqsl_upload._eqsl_service_start();
if (true) break;

case 25:
this.state = 26;
parent.__c.CallSubDelayed2(ba,(Object)(parent),"UploadToeQSL_Fin",(Object)(parent._main._loc._localize("txt_Cancel")));
if (true) break;

case 26:
this.state = -1;
if (true) break;

            }
        }
    }
}

public void _uploadtogma(String _file,String _user,String _pass) throws Exception {
    new ResumableSub_UploadToGMA(this,_file,_user,_pass).resume(ba, null);
}
}
