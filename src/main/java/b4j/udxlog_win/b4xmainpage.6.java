package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c;
    public TextInputControlWrapper.TextFieldWrapper _lbl_datum;
    public TextInputControlWrapper.TextFieldWrapper _lbl_call;
    public TextInputControlWrapper.TextFieldWrapper _lbl_zumberg;
    public SQL _sql_s_tmp;
    public String _query = "";
    public String[] _datumsplit;
    public b4j.udxlog_win.main _main;
    public b4j.udxlog_win.servicemodul _servicemodul;
    public b4j.udxlog_win.starter _starter;
    public b4j.udxlog_win.dbutils _dbutils;
    /**
     * Looks in the temporary MultiOP database first and falls back to _checkzumberg_neu when the
     * file is missing, no call matches, or any step throws.
     */
    public String  _checkzumberg_first() throws Exception{
long _zub = 0L;
String _callpattern = "";
String _datum = "";
String _newzumbergall = "";
String _newzumberg = "";
List _retbands = null;
Map _values = null;
__c.LogImpl("82228225","CheckZumBergFirst",0);
if (File.Exists(File.getDirApp(),"Tmp_QSO_Save.db")) { 
_sql_s_tmp.InitializeSQLite(File.getDirApp(),"Tmp_QSO_Save.db",__c.True);
_sql_s_tmp.ExecNonQuery("CREATE TABLE IF NOT EXISTS log_MultiOP (id INTEGER PRIMARY KEY, Timer INTEGER, Datum TEXT, Zeit TEXT, Call TEXT, Send TEXT, Recive TEXT, Band TEXT, QRG TEXT, Mode TEXT, vomBerg TEXT, zumBerg TEXT, Kommentar TEXT, QSL_SND TEXT, Locator TEXT, Name TEXT)");
// MultiOP entries older than 20 minutes are discarded
_zub = DateTime.getNow()-20*60*1000;
_sql_s_tmp.ExecNonQuery("DELETE FROM log_MultiOP WHERE Timer < "+BA.NumberToString(_zub));
// Upper-cased and stripped of semicolons, then wrapped in % so LIKE matches the call anywhere
// inside a stored call. An empty field gives "%%", which matches every row.
_callpattern = "%"+_lbl_call.getText().toUpperCase().replace(";","")+"%";
// Null when no row matches, and only the first matching row is used.
_newzumberg = _sql_s_tmp.ExecQuerySingleResult2("SELECT Call FROM log_MultiOP WHERE Call LIKE ?",__c.ArrayToList(new Object[] {_callpattern}));
try {
if (_newzumberg!= null) { 
__c.LogImpl("82228242","MultiOP gefunden",0);
__c.LogImpl("82228243",_newzumberg,0);
_newzumbergall = _sql_s_tmp.ExecQuerySingleResult2("SELECT zumBerg FROM log_MultiOP WHERE Call LIKE ?",__c.ArrayToList(new Object[] {_callpattern}));
_retbands = new List();
// The separator is escaped because Regex.Split takes a pattern, so a separator such as "." is
// matched literally. A date with fewer parts than the largest configured index throws here.
_datumsplit = Regex.Split("\\"+_starter._vardatumtrenn,_lbl_datum.getText());
// Rebuilt as year, month, day with no separator, to compare with the stored Datum.
_datum = _datumsplit[_starter._vardatumposy]+_datumsplit[_starter._vardatumposm]+_datumsplit[_starter._vardatumposd];
// bands worked within the last 20 minutes, time shifted by the time zone offset
_retbands.Initialize2(_dbutils._executememorytable_1(_sql_s_tmp,"SELECT DISTINCT Band FROM log_MultiOP WHERE (Call LIKE ? AND Zeit > ? AND Datum = ?)",new String[] {"%"+_newzumberg+"%",DateTime.Time((long) (DateTime.getNow()-20*60*1000-DateTime.getTimeZoneOffset()*60*60*1000)),_datum},(int)(0)));
_values = new Map();
_values.Initialize();
_values.Put((Object)("retZumBerg"),(Object)(_newzumbergall));
_values.Put((Object)("retZumBerg_Call"),(Object)(_newzumberg));
_values.Put((Object)("retBands"),_retbands.getObject());
_values.Put((Object)("MultiCall"),(Object)(__c.True));
// The panel is skipped while the call text contains ";,".
if (_lbl_call.getText().contains(";,")==__c.False) { 
_checkzumberg_panel(_values);
 };
 }else {
__c.LogImpl("82228262","Keine MultiOP",0);
_checkzumberg_neu();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("82228266","Fehler, CheckZumBerg_First",0);
__c.LogImpl("82228267",BA.ObjectToString(__c.LastException(ba)),0);
_checkzumberg_neu();
 };
}else {
_checkzumberg_neu();
 };
__c.LogImpl("82228273","CheckZumBerg_First Fin",0);
return "";
}
/**
 * Only runs when zumBerg is empty, the fill option is on, and the call has more than two
 * characters and no ";". An exception while splitting the date is not caught here.
 */
public String  _checkzumberg_neu() throws Exception{
long _zub = 0L;
String _datum = "";
String _logpfad = "";
String _dateiname = "";
String _query2 = "";
String _query3 = "";
String[] _queryargs = null;
String _newzumbergall = "";
String _newzumberg = "";
List _retbands = null;
Map _values = null;
__c.LogImpl("82293761","CheckZumBerg_Neu",0);
__c.LogImpl("82293762","lbl_Call: "+_lbl_call.getText(),0);
__c.LogImpl("82293774","+++++++++++++++++++++++ \n1: "+_lbl_zumberg.getText()+__c.CRLF+"2: "+BA.ObjectToString(_main._setuppage._varsetup3_fillzumberg)+__c.CRLF+"3: "+_lbl_call.getText()+__c.CRLF+"4: "+BA.NumberToString(_lbl_call.getText().length())+__c.CRLF+"5: "+BA.ObjectToString(_lbl_call.getText().contains(";"))+__c.CRLF+"=======================",0);
if ((_lbl_zumberg.getText()).equals("") && _main._setuppage._varsetup3_fillzumberg==__c.True && (_lbl_call.getText()).equals("")==__c.False && _lbl_call.getText().length()>2) { 
if (_lbl_call.getText().contains(";")==__c.False) { 
// start of the last 20 minutes, shifted by the time zone offset
_zub = (long) (DateTime.getNow()-20*60*1000-DateTime.getTimeZoneOffset()*60*60*1000);
_datumsplit = Regex.Split("\\"+_starter._vardatumtrenn,_lbl_datum.getText());
_datum = _datumsplit[_starter._vardatumposy]+_datumsplit[_starter._vardatumposm]+_datumsplit[_starter._vardatumposd];
_logpfad = _main._setuppage._varlogpfad;
_dateiname = _servicemodul._gendateiname();
if (File.Exists(_logpfad,_dateiname)) { 
__c.LogImpl("82293797","Datei wird geöffnet, Check zum Berg Neu",0);
try {
// The shared connection is opened once, and the file name is recorded with it.
if (_starter._sql_t.IsInitialized()==__c.False) { 
_starter._sql_t.InitializeSQLite(_logpfad,_dateiname,__c.True);
_starter._sql_t_datei = _dateiname;
 };
// Tolerant mode matches substrings and also fetches the matching call. Strict mode leaves _query2
// empty, so the call lookup is skipped.
if (_main._setuppage._varsetup3_fillzumberg_tol==__c.True) { 
_query = "SELECT DISTINCT zumBerg FROM log WHERE (Call LIKE ? AND Zeit > ? AND Datum = ?)";
_query2 = "SELECT DISTINCT call FROM log WHERE (Call LIKE ? AND Zeit > ? AND Datum = ?)";
_query3 = "SELECT DISTINCT Band FROM log WHERE (Call LIKE ? AND Zeit > ? AND Datum = ?)";
_queryargs = new String[] {"%"+_lbl_call.getText()+"%",DateTime.Time(_zub),_datum};
}else {
_query = "SELECT DISTINCT zumBerg FROM log WHERE (Call = ? AND Zeit > ? AND Datum = ?)";
_query3 = "SELECT DISTINCT Band FROM log WHERE (Call = ? AND Zeit > ? AND Datum = ?)";
_queryargs = new String[] {_lbl_call.getText(),DateTime.Time(_zub),_datum};
 };
__c.LogImpl("82293815","Query: "+_query,0);
__c.LogImpl("82293816","Query Calls: "+_query2,0);
__c.LogImpl("82293817","Query Bands: "+_query3,0);
_newzumberg = _starter._sql_t.ExecQuerySingleResult2(_query,__c.ArrayToList(_queryargs));
if (_query2.equals("")==__c.False) { 
_newzumbergall = _starter._sql_t.ExecQuerySingleResult2(_query2,__c.ArrayToList(_queryargs));
 };
_retbands = new List();
_retbands.Initialize2(_dbutils._executememorytable_1(_starter._sql_t,_query3,_queryargs,(int)(0)));
_values = new Map();
_values.Initialize();
_values.Put((Object)("retZumBerg"),(Object)(_newzumberg));
_values.Put((Object)("retZumBerg_Call"),(Object)(_newzumbergall));
_values.Put((Object)("retBands"),_retbands.getObject());
// Null becomes "" so the check below works. The panel opens only when a zumBerg was found.
if (_newzumberg== null) { 
_newzumberg = "";
 };
if (_newzumberg.equals("")==__c.False && _lbl_call.getText().contains(";")==__c.False) { 
_checkzumberg_panel(_values);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("82293839","CheckZumBerg_Neu, Fehler",0);
__c.LogImpl("82293840",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
 };
 };
__c.LogImpl("82293844","CheckZumBerg_Neu Fin",0);
return "";
}
public void  _checkzumberg_panel(Map _values) throws Exception{
ResumableSub_CheckZumBerg_Panel rsub = new ResumableSub_CheckZumBerg_Panel(this,_values);
rsub.resume(ba, null);
}
}
