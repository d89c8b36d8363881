/*
 * Keeps three small key/value SQLite databases, picked by the category string "QSL", "Locator" or
 * "Name", that map a call to a piece of extra text, and mirrors each one into a map held by
 * starter. Every public routine first calls _initialize to point the shared _sql_n at that
 * category's file in starter._pfad_service, and closes the connection when it is done. Because all
 * routines share this one connection, each open/close pair should finish before the next begins.
 * Writes go through _save_z_info, _deletecall and the asynchronous _import, after which the
 * starter map is rebuilt through _readmapnamen. _export and _import move the same data to and from
 * a colon-separated property file.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;

public class service_zusatz_info {

	public static service_zusatz_info mostCurrent = new service_zusatz_info();
	public static BA ba;
	
	static {
		// Builds the module's BA context from the package and class names and hands the class to
		// loadHtSubs. SHELL and CREATE are raised only when that context's class name ends with
		// ShellBA.
		ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.service_zusatz_info", null);
		ba.loadHtSubs(service_zusatz_info.class);
        if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "b4j.udxlog_win.service_zusatz_info", ba);
		}
		// These resets run before the field declarations below, because Java runs static
		// initializers in textual order. Those declarations then assign the same defaults again.
		// The real values come from _process_globals.
		__c = null;
		_sql_n = null;
		_fold = "";
		_dateiqsl = "";
		_dateiloc = "";
		_dateiname = "";
		_dateiinternal = "";
		_ruecksprung = "";
		_cssutils = null;
		_dateutils = null;
		_main = null;
		_servicemodul = null;
		_starter = null;
		_dbutils = null;
		_comaputilities = null;
		_eqsl_upload = null;
		_get_gma_refs = null;
		_gpx_service = null;
		_karte = null;
		_loc_service = null;
		_logcheck = null;
		_merge_service = null;
		_setup = null;
		_b4xcollections = null;
		_b4xpages = null;
		_httputils2service = null;
		_xuiviewsutils = null;
		;
	}
	public static Class<?> getObject() {
		return service_zusatz_info.class;
	}
	public static Common __c = null;
	/**
	 * One connection shared by all routines. _initialize reopens it on every call, and it is
	 * closed at the end of each routine.
	 */
	public static anywheresoftware.b4j.objects.SQL _sql_n = null;
	/**
	 * _fold is the folder copied from starter._pfad_service. _dateiqsl, _dateiloc and _dateiname
	 * hold the three file names, and _dateiinternal holds the one chosen for the current category.
	 */
	public static String _fold = "";
	public static String _dateiqsl = "";
	public static String _dateiloc = "";
	public static String _dateiname = "";
	public static String _dateiinternal = "";
	public static String _ruecksprung = "";
	public static b4j.example.cssutils _cssutils = null;
	public static b4j.example.dateutils _dateutils = null;
	public static b4j.udxlog_win.main _main = null;
	public static b4j.udxlog_win.servicemodul _servicemodul = null;
	public static b4j.udxlog_win.starter _starter = null;
	public static b4j.udxlog_win.dbutils _dbutils = null;
	public static b4j.udxlog_win.comaputilities _comaputilities = null;
	public static b4j.udxlog_win.eqsl_upload _eqsl_upload = null;
	public static b4j.udxlog_win.get_gma_refs _get_gma_refs = null;
	public static b4j.udxlog_win.gpx_service _gpx_service = null;
	public static b4j.udxlog_win.karte _karte = null;
	public static b4j.udxlog_win.loc_service _loc_service = null;
	public static b4j.udxlog_win.logcheck _logcheck = null;
	public static b4j.udxlog_win.merge_service _merge_service = null;
	public static b4j.udxlog_win.setup _setup = null;
	public static b4j.udxlog_win.b4xcollections _b4xcollections = null;
	public static b4j.udxlog_win.b4xpages _b4xpages = null;
	public static b4j.udxlog_win.httputils2service _httputils2service = null;
	public static b4j.udxlog_win.xuiviewsutils _xuiviewsutils = null;
	/**
	 * Removes every row whose key equals _call ignoring case, since both sides are upper-cased. It
	 * then closes the connection before _updatenamen reopens it to rebuild the starter map.
	 */
	public static String  _deletecall(String _was,String _call) throws Exception{
_initialize(_was);
_sql_n.ExecNonQuery2("DELETE FROM Infos WHERE UPPER(key)=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_call.toUpperCase()}));
_sql_n.Close();
_updatenamen(_was);
return "";
}
/**
 * Empties the category's in-memory map and deletes its database file without opening it. _fold is
 * not set here, so it holds the folder from the most recent _initialize.
 */
public static String  _deletedb(String _was) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("882903041","deletDB",0);
// An unmatched category leaves _dateiinternal at its previous value, and that file is the one
// deleted.
switch (BA.switchObjectToInt(_was,"QSL","Locator","Name")) {
case 0: {
_dateiinternal = _dateiqsl;
_starter._callqsl.Clear();
 break; }
case 1: {
_dateiinternal = _dateiloc;
_starter._callloc.Clear();
 break; }
case 2: {
_dateiinternal = _dateiname;
_starter._callname.Clear();
 break; }
}
;
anywheresoftware.b4a.keywords.Common.File.Delete(_fold,_dateiinternal);
return "";
}
/**
 * Writes each row as KEY:value, with the key upper-cased, under two # header lines. It returns
 * True only if the file opened and every row was written; any exception is logged and makes the
 * result False. Example: the row (dl1abc, JO31) becomes the line DL1ABC:JO31.
 */
public static boolean  _export(String _was,String _pfad,String _datei) throws Exception{
boolean _success = false;
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _out = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
int _i = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("882837505","Namen Service Export",0);
_success = anywheresoftware.b4a.keywords.Common.False;
_out = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_i = 0;
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_initialize(_was);
// False opens the file without appending, so an existing file is overwritten.
try { _out.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(_pfad,_datei,anywheresoftware.b4a.keywords.Common.False).getObject());
_out.WriteLine("#Java Property File Format");
_out.WriteLine("#Call:Name");
_rs = _sql_n.ExecQuery("SELECT key, value FROM Infos");
while (_rs.NextRow()) {
_out.WriteLine(_rs.GetString2((int) (0)).toUpperCase()+":"+_rs.GetString2((int) (1)));
 }
;
_success = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e15) {
			ba.setLastException(e15);
_success = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("882837522",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Output file or query may have failed before these were opened
if (_rs.IsInitialized()) _rs.Close();
if (_out.IsInitialized()) _out.Close();
// Closed outside the try so the connection is released whether or not the export succeeded.
_sql_n.Close();
return _success;
}
/**
 * Returns the value stored for _call, or "" when the query throws. LIKE without wildcards acts as
 * an equality test that in SQLite ignores ASCII case, and a % or _ inside _call matches as a
 * wildcard.
 */
public static String  _get_z_info(String _was,String _call) throws Exception{
String _result = "";
anywheresoftware.b4a.keywords.Common.LogImpl("882509825","Get_Z_Info",0);
_result = "";
_initialize(_was);
try { _result = _sql_n.ExecQuerySingleResult2("SELECT value FROM Infos WHERE key LIKE ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_call}));
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("882509833","readMapNamen Error: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_sql_n.Close();
return _result;
}
/**
 * Runs the import coroutine synchronously up to its first Sleep and returns there; the rest
 * continues later on the same BA.
 */
public static void  _import(final String _was,final String _pfad,final String _datei) throws Exception{
ResumableSub_import rsub = new ResumableSub_import(null,_was,_pfad,_datei);
rsub.resume(ba, null);
}
// Reads call/value pairs from a property file and stores each one in the Infos table
public static class ResumableSub_import extends BA.ResumableSub {
/**
 * parent arrives as null. Every field reached through parent is static, so Java resolves those
 * accesses to the class itself without dereferencing parent.
 */
public ResumableSub_import(b4j.udxlog_win.service_zusatz_info parent,String _was,String _pfad,String _datei) {
this.parent = parent;
this._was = _was;
this._pfad = _pfad;
this._datei = _datei;
}
b4j.udxlog_win.service_zusatz_info parent;
String _was;
String _pfad;
String _datei;
anywheresoftware.b4a.objects.collections.Map _m = null;
/**
 * _gc counts entries that completed without an exception and _bc counts those that threw. Both are
 * passed to the finish callback.
 */
int _gc = 0;
int _bc = 0;
String _extname = "";
int _i = 0;
String _extcall = "";
/**
 * step7 and limit7 hold the for loop's step and last index across state changes.
 */
int step7;
int limit7;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs the block for the current state and sets the next one. An exception jumps to
    // catchState when that is set; otherwise it propagates to the caller.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("882640897","Import Z_Info",0);
_m = new anywheresoftware.b4a.objects.collections.Map();
_gc = (int) (0);
_bc = (int) (0);
_extname = "";
_i = 0;
_extcall = "";
_initialize(_was);
// The whole property file is read into a map before the loop starts, with the database already
// open from _initialize.
_m = anywheresoftware.b4a.keywords.Common.File.ReadMap(_pfad,_datei);
if (true) break;

case 1:
//for
this.state = 14;
this.step7 = 1;
// Indices run from 0 to size-1. For an empty file limit7 is -1, so state 22 fails its test at once
// and goes straight to state 14. With three entries it tests i = 0, 1 and 2, and leaves at 3.
this.limit7 = (int) (_m.getSize()-1);
_i = (int) (0) ;
this.state = 22;
if (true) break;

case 22:
this.state = 14;
if ((step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7)) this.state = 3;
if (true) break;

case 23:
this.state = 22;
_i = ((int)(0 + _i + step7)) ;
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
//try
this.state = 13;
// From here until state 13, any exception lands in state 12. One bad entry is therefore logged and
// counted without stopping the loop.
this.catchState = 12;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 12;
_extname = BA.ObjectToString(_m.GetValueAt(_i));
// The file's key is passed through servicemodul._getcall; its value is used as it is.
_extcall = parent._servicemodul._getcall(BA.ObjectToString(_m.GetKeyAt(_i)));
if (true) break;

case 7:
//if
this.state = 10;
// Entries whose call or text is blank after trimming are skipped, but they still reach state 10
// and are counted in _gc.
if (_extcall.trim().equals("") == false && _extname.trim().equals("") == false) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// The sub-select finds the id of an existing row with the same key in any case, and INSERT OR
// REPLACE overwrites that row. When no such row exists, the NULL id lets SQLite assign a new one.
// Example: with row 5 keyed dl1abc, importing DL1ABC replaces row 5. The stored key keeps its
// trimmed original case.
parent._sql_n.ExecNonQuery2("INSERT OR REPLACE INTO Infos (id, key, value) VALUES ((SELECT id FROM Infos WHERE UPPER(key)=?),?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_extcall.trim().toUpperCase(),_extcall.trim(),_extname.trim()}));
if (true) break;

case 10:
this.state = 13;
_gc = (int) (_gc+1);
anywheresoftware.b4a.keywords.Common.LogImpl("882640914","erfolgreich: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_gc)+": -"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_extcall.trim())+"-; -"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_extname.trim())+"-",0);
 if (true) break;

case 12:
this.state = 13;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("882640916","Import Error: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_bc = (int) (_bc+1);
anywheresoftware.b4a.keywords.Common.LogImpl("882640918",""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_bc)+": -"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_extcall.trim())+"-; -"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_extname.trim())+"-",0);
 if (true) break;

case 13:
this.state = 23;
// Clearing catchState means errors after the loop are no longer caught.
this.catchState = 0;
;
 if (true) break;

case 14:
this.state = 21;
// Closed first because _readmapnamen opens and closes the database itself.
parent._sql_n.Close();
switch (BA.switchObjectToInt(_was,"QSL","Locator","Name")) {
case 0: {
this.state = 16;
break; }
case 1: {
this.state = 18;
break; }
case 2: {
this.state = 20;
break; }
}
if (true) break;

case 16:
this.state = 21;
parent._starter._callqsl.Clear();
parent._starter._callqsl = _readmapnamen(_was);
 if (true) break;

case 18:
this.state = 21;
parent._starter._callloc.Clear();
parent._starter._callloc = _readmapnamen(_was);
 if (true) break;

case 20:
this.state = 21;
parent._starter._callname.Clear();
parent._starter._callname = _readmapnamen(_was);
 if (true) break;

case 21:
this.state = -1;
;
// Pauses 100 ms; resume is entered again later in state 24.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,100);
this.state = 24;
return;
case 24:
this.state = -1;
;
parent._sql_n.Close();
// Sends the good and bad counts to Z_Info_Service_Import_Fin on main._setuppage once the current
// event has finished.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,main._setuppage,"Z_Info_Service_Import_Fin",(Object)(_gc),(Object)(_bc));
if (true) break;

            }
        }
        catch (Exception e) {
            if (catchState == 0) {
                throw e;
            }
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
// Selects the database file for the given category and opens it, creating the table on first use
public static String  _initialize(String _was) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("882378753","Init Service Z_Info: "+_was,0);
_fold = _starter._pfad_service;
switch (BA.switchObjectToInt(_was,"QSL","Locator","Name")) {
case 0: {
_dateiinternal = _dateiqsl;
 break; }
case 1: {
_dateiinternal = _dateiloc;
 break; }
case 2: {
_dateiinternal = _dateiname;
 break; }
}
;
// A missing file is created together with the Infos table. An existing file is opened as it is,
// and its table is taken to be present.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_fold,_dateiinternal)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("882378764",_dateiinternal+" wird angelegt",0);
_sql_n.InitializeSQLite(_fold,_dateiinternal,anywheresoftware.b4a.keywords.Common.True);
_sql_n.ExecNonQuery("CREATE TABLE IF NOT EXISTS Infos (id INTEGER PRIMARY KEY, key TEXT, value TEXT)");
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("882378768","Open File: "+_dateiinternal,0);
_sql_n.InitializeSQLite(_fold,_dateiinternal,anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Assigns the three database file names and a fresh SQL object. _initialize depends on both; until
 * this runs, the names are empty and _sql_n is null.
 */
public static String  _process_globals() throws Exception{
_sql_n = new anywheresoftware.b4j.objects.SQL();
_fold = "";
_dateiqsl = "QSL_Info.db";
_dateiloc = "CallLoc.db";
_dateiname = "CallName.db";
_dateiinternal = "";
_ruecksprung = "";
return "";
}
/**
 * Returns a new map from upper-cased key to value. On a query error it logs and returns the rows
 * collected so far. Keys that differ only in case collapse into one entry, and the later row in
 * ascending order wins: with keys DL1ABC and dl1abc, binary ordering puts DL1ABC first, so the
 * value from dl1abc is kept.
 */
public static anywheresoftware.b4a.objects.collections.Map  _readmapnamen(String _was) throws Exception{
anywheresoftware.b4a.objects.collections.Map _result = null;
Object _k = null;
Object _v = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.keywords.Common.LogImpl("882771969","ReadMap:"+_was,0);
_result = new anywheresoftware.b4a.objects.collections.Map();
_result.Initialize();
_result.Clear();
_initialize(_was);
try { _rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs = _sql_n.ExecQuery("SELECT key, value FROM Infos ORDER BY key ASC");
while (_rs.NextRow()) {
_result.Put((Object)(_rs.GetString2((int) (0)).toUpperCase()),(Object)(_rs.GetString2((int) (1))));
 }
;
_rs.Close();
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
anywheresoftware.b4a.keywords.Common.LogImpl("882771983","readMapNamen Error: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_sql_n.Close();
return _result;
}
/**
 * Runs the save coroutine, which does all its work before the 100 ms Sleep and returns there.
 */
public static void  _save_z_info(final String _was,final String _call,final String _information) throws Exception{
ResumableSub_save_Z_Info rsub = new ResumableSub_save_Z_Info(null,_was,_call,_information);
rsub.resume(ba, null);
}
public static class ResumableSub_save_Z_Info extends BA.ResumableSub {
public ResumableSub_save_Z_Info(b4j.udxlog_win.service_zusatz_info parent,String _was,String _call,String _information) {
this.parent = parent;
this._was = _was;
this._call = _call;
this._information = _information;
}
b4j.udxlog_win.service_zusatz_info parent;
String _was;
String _call;
String _information;
String _extcall = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("882444289","save Z_Info:  "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_was)+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_call)+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_information)+"",0);
_extcall = "";
_initialize(_was);
if (true) break;

case 1:
//try
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
_extcall = parent._servicemodul._getcall(_call);
anywheresoftware.b4a.keywords.Common.LogImpl("882444295",_call+"->"+_extcall,0);
if (true) break;

case 4:
//if
this.state = 7;
// Nothing is stored when the converted call or the text is empty. No trimming is done here, unlike
// import.
if (_extcall.equals("") == false && _information.equals("") == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// Same upsert as in import, except that the stored key is upper-cased as well.
parent._sql_n.ExecNonQuery2("INSERT OR REPLACE INTO Infos (id, key, value) VALUES ((SELECT id FROM Infos WHERE UPPER(key)=?),?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_extcall.toUpperCase(),_extcall.toUpperCase(),_information}));
// Closed before _updatenamen, which reopens the database to rebuild the starter map.
parent._sql_n.Close();
parent._updatenamen(_was);
 if (true) break;

case 7:
this.state = 10;
;
 if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
// Errors are only logged; the caller gets no result either way.
anywheresoftware.b4a.keywords.Common.LogImpl("882444301","Save Error: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
;
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,100);
this.state = 11;
return;
case 11:
this.state = -1;
;
parent._sql_n.Close();
if (true) break;

            }
        }
        catch (Exception e) {
            if (catchState == 0) {
                throw e;
            }
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
// Reloads the in-memory map of the given category from its database
public static String  _updatenamen(String _was) throws Exception{
switch (BA.switchObjectToInt(_was,"QSL","Locator","Name")) {
case 0: {
_starter._callqsl.Clear();
_starter._callqsl = _readmapnamen(_was);
 break; }
case 1: {
_starter._callloc.Clear();
_starter._callloc = _readmapnamen(_was);
 break; }
case 2: {
_starter._callname.Clear();
_starter._callname = _readmapnamen(_was);
 break; }
}
;
return "";
}
}
