/*
 * A page that imports QSOs into a log database, from either a second log database or an ADIF file.
 * The import_* fields name the source and target and must be set before _import_start runs; it
 * opens the target (creating the file and the log table when they are missing), copies the rows,
 * then shows the counts in the label and a message box. _adif_to_sql splits the text into records
 * and maps their fields onto the log columns inside one transaction.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class import_page extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;
    /**
     * The first instance creates the BA and caches the method table in the static htSubs, so later
     * instances reuse it; class_globals then resets the fields.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4j.udxlog_win", "b4j.udxlog_win.import_page", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", import_page.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public String _import_pfad = "";
public String _import_datei = "";
/**
 * "1" selects a database import; any other value is read as ADIF text.
 */
public String _import_was = "";
public String _import_z_pfad = "";
public String _import_z_datei = "";
public anywheresoftware.b4j.objects.LabelWrapper _lbl_import_info = null;
public b4j.udxlog_win.main _main = null;
public b4j.udxlog_win.starter _starter = null;
public b4j.udxlog_win.servicemodul _servicemodul = null;
public b4j.udxlog_win.dbutils _dbutils = null;
public b4j.udxlog_win.b4xpages _b4xpages = null;

public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_import_pfad = "";
_import_datei = "";
_import_was = "";
_import_z_pfad = "";
_import_z_datei = "";
_lbl_import_info = new anywheresoftware.b4j.objects.LabelWrapper();
return "";
}
// Imports import_datei into the log import_z_datei (made with the log table when it has none):
// "1" a log database (rows copied with dbutils), "0" an ADIF file (records split with servicemodul).
public String  _import_start() throws Exception{
anywheresoftware.b4a.objects.collections.Map _res = null;
anywheresoftware.b4j.objects.SQL _sql_von = null;
anywheresoftware.b4j.objects.SQL _sql_nach = null;
String _txt = "";
anywheresoftware.b4a.keywords.Common.LogImpl("8650001","Import: "+_import_was+" "+_import_datei+" -> "+_import_z_datei,0);
_sql_nach = new anywheresoftware.b4j.objects.SQL();
// The true flag creates the target file when it is missing, and the table check then adds the log
// table, so importing into a new file works.
try { _sql_nach.InitializeSQLite(_import_z_pfad,_import_z_datei,__c.True);
if (_dbutils._dbtableexists(_sql_nach,"log")==__c.False) { 
_sql_nach.ExecNonQuery(_starter._tablegenquery);};
if ((_import_was).equals("1")) { 
_sql_von = new anywheresoftware.b4j.objects.SQL();
// The source is opened without the create flag, so a missing source file goes to the catch below.
_sql_von.InitializeSQLite(_import_pfad,_import_datei,__c.False);
_res = _dbutils._sql_to_sql(_sql_von,_sql_nach,"","");
_sql_von.Close();
 }else {
_res = _adif_to_sql(__c.File.ReadString(_import_pfad,_import_datei),_sql_nach);
 };
_sql_nach.Close();
// Both values come from the Count and Error keys of the result map, whichever path made it.
_txt = "Importiert: "+BA.ObjectToString(_res.Get((Object)("Count")))+", Fehler: "+BA.ObjectToString(_res.Get((Object)("Error")));
 } 
       catch (Exception e) {
			// The target is closed here as well, and the message shows the exception text in place
			// of the counts.
			ba.setLastException(e);
_sql_nach.Close();
_txt = "Import Fehler: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
// This runs after success and failure alike, and so do the label and message box below.
_servicemodul._progdiagalt_off();
_lbl_import_info.setText(_txt);
_xui.MsgboxAsync(ba,_txt,"Import");
return "";
}
// Writes each ADIF record (after <eoh>, ended by <eor>) as a row of the log: qso_date and time_on
// give Datum (yyyyMMdd) and Zeit (HH:mm), band (else freq in kHz) the Band, the my_ references
// vomBerg, the others zumBerg, and comment, gridsquare and name go into Kommentar as tags, as the
// main page saves them. A record that does not split is counted as an error.
public anywheresoftware.b4a.objects.collections.Map  _adif_to_sql(String _adif,anywheresoftware.b4j.objects.SQL _sql) throws Exception{
anywheresoftware.b4a.objects.collections.Map _res = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
String[] _refs = new String[]{"sota_ref","gma_ref","iota","wca","lh","wff","cota","stpw","mota","ref"};
String[] _tags = new String[]{"comment","gridsquare","name"};
String _vom = "";
String _zum = "";
String _band = "";
String _time = "";
StringBuilder _kom = null;
int _count = 0;
int _err = 0;
// The search is done in lower case, so "<EOH>" is found too; 5 is the length of "<eoh>". Text
// without a header is split as it stands.
int _h = _adif.toLowerCase().indexOf("<eoh>");
if (_h>=0) { 
_adif = _adif.substring(_h+5);};
// All records share one transaction; a failing record is only logged and counted, and never undoes
// the others.
_sql.BeginTransaction();
// The split ignores case; any text after the last <eor> becomes a piece too. Pieces that
// servicemodul._chkcommentcontadif rejects are skipped without being counted.
for (String _rec : __c.Regex.Split("(?i)<eor>",_adif)) {
if (_servicemodul._chkcommentcontadif(_rec)==__c.False) { 
continue;};
try { _m = _servicemodul._trennadif(_rec.trim());
// Values are trimmed in place, so the empty checks below see blank fields as empty.
for (int _i = 0; _i <= _m.getSize()-1; _i++) {
_m.Put(_m.GetKeyAt(_i),(Object)(BA.ObjectToString(_m.GetValueAt(_i)).trim()));}
_vom = "";
_zum = "";
// References are joined with ";" in the order of refs; for example my_sota_ref and my_wff both
// present give vomBerg "<sota value>;<wff value>".
for (String _r : _refs) {
if (_m.ContainsKey((Object)("my_"+_r))) { 
_vom = _vom+(_vom.equals("") ? "" : ";")+BA.ObjectToString(_m.Get((Object)("my_"+_r)));};
if (_m.ContainsKey((Object)(_r))) { 
_zum = _zum+(_zum.equals("") ? "" : ";")+BA.ObjectToString(_m.Get((Object)(_r)));};
}
_kom = new StringBuilder();
for (String _t : _tags) {
// Only non-empty tags are kept, each with its length, as in gridsquare "JO61" giving
// "<gridsquare:4>JO61".
if (BA.ObjectToString(_m.GetDefault((Object)(_t),(Object)(""))).equals("")==__c.False) { 
_kom.append("<"+_t+":"+BA.ObjectToString(_m.Get((Object)(_t))).length()+">"+BA.ObjectToString(_m.Get((Object)(_t))));};
}
_band = BA.ObjectToString(_m.GetDefault((Object)("band"),(Object)("")));
if (_band.equals("") && _m.ContainsKey((Object)("freq"))) { 
// freq is in MHz and becomes kHz: "144.300" moves to 144300.000, and strip plus toPlainString give
// "144300". A value that is not a number throws, and the record counts as an error.
_band = new java.math.BigDecimal(BA.ObjectToString(_m.Get((Object)("freq")))).movePointRight(3).stripTrailingZeros().toPlainString();};
_time = BA.ObjectToString(_m.GetDefault((Object)("time_on"),(Object)("")));
// "1234" and "123456" both become "12:34"; a shorter value is stored as it stands.
if (_time.length()>=4) { 
_time = _time.substring(0,2)+":"+_time.substring(2,4);};
// qso_date is stored unchanged, so Datum keeps the ADIF form yyyyMMdd.
_sql.ExecNonQuery2("INSERT INTO log (Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar, QSL_SND, QSL_SND_Date, QSL_RCV) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",__c.ArrayToList(new Object[]{_m.GetDefault((Object)("qso_date"),(Object)("")),(Object)(_time),_m.GetDefault((Object)("call"),(Object)("")),_m.GetDefault((Object)("rst_sent"),(Object)("")),_m.GetDefault((Object)("rst_rcvd"),(Object)("")),(Object)(_band),_m.GetDefault((Object)("mode"),(Object)("")),(Object)(_vom),(Object)(_zum),(Object)(_kom.toString()),_m.GetDefault((Object)("qsl_sent"),(Object)("")),_m.GetDefault((Object)("qslsdate"),(Object)("")),_m.GetDefault((Object)("qslrdate"),(Object)(""))}));
_count = _count+1;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("8650002","ADIF Fehler: "+_rec,0);
_err = _err+1;
 };
}
// The transaction commits here, after the loop, so nothing is written when an exception escapes
// the loop itself.
_sql.TransactionSuccessful();
_res = new anywheresoftware.b4a.objects.collections.Map();
_res.Initialize();
_res.Put((Object)("Count"),(Object)(_count));
_res.Put((Object)("Error"),(Object)(_err));
return _res;
}
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("ImportPage",ba);
_b4xpages._settitle(this,"Import");
return "";
}
public String  _b4xpage_disappear() throws Exception{
// The form state of the page is saved through starter under the page id when the page is left.
_starter._formtomap_save(_b4xpages._getnativeparent(this),_b4xpages._getpageid(this));
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
// Only B4XPAGE_CREATED is dispatched here; any other name returns SubNotFound.
if (BA.fastSubCompare(_sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) _args[0]);
return BA.SubDelegator.SubNotFound;
}
}
