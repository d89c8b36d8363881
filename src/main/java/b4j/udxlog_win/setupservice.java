/*
 * Keeps the program's key/value settings in a SQLite file named Setup_UDX.db and mirrors four of
 * its tables in memory. _initialize builds the runtime context and then calls _init. _init opens
 * or creates the file, ensures the tables exist and loads the setup, QRG, SBW and OSM tables into
 * maps. Callers edit those maps and write them back with _savesetup or _savesetupmap. Each write
 * or removal reloads all four maps from the database, so the fields always hold fresh Map objects
 * after a save. _cleartabels deletes the file and runs _init again, which rebuilds it empty.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.SQL;

import b4j.example.cssutils;
import b4j.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class setupservice extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Sub lookup table, loaded once by reflection on the first instance and then shared by every
	 * later instance through this static field.
	 */
	public static HashMap<String, Method> htSubs;
	/**
	 * The FxBA context is created only on the first call, so calling it again keeps the same
	 * context. In shell mode _class_globals is invoked by reflection; otherwise the runtime raises
	 * the class_globals event to reset the fields.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.setupservice", this);
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			ba.htSubs = htSubs;
			
		}
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", b4j.udxlog_win.setupservice.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
	}

    public Common __c = null;
    /**
     * Connection to Setup_UDX.db inside _fold; _init opens it, and _savesetupmap closes and
     * reopens it on every save.
     */
    public SQL _sql_su = null;
    /**
     * Folder holding the settings file, set by _init to the Service subfolder of the program's
     * data directory; it stays empty until _init has run.
     */
    public String _fold = "";
    /**
     * In-memory copy of the setup table, read by _init and replaced after every save or removal.
     */
    public Map _setupkey = null;
    public Map _qrg_key = null;
    public Map _sbw_key = null;
    public Map _osm_key = null;
    public Map _import_ftp = null;
    public Map _import_qrg = null;
    public cssutils _cssutils = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public servicemodul _servicemodul = null;
    public starter _starter = null;
    public dbutils _dbutils = null;
    public service_zusatz_info _service_zusatz_info = null;
    public comaputilities _comaputilities = null;
    public eqsl_upload _eqsl_upload = null;
    public get_gma_refs _get_gma_refs = null;
    public gpx_service _gpx_service = null;
    public karte _karte = null;
    public loc_service _loc_service = null;
    public logcheck _logcheck = null;
    public merge_service _merge_service = null;
    public setup _setup = null;
    public b4xcollections _b4xcollections = null;
    public b4xpages _b4xpages = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;
 
    /**
     * Gives each field a new, uninitialized wrapper. The maps only become usable when _init
     * replaces them with the results of _readmap, so _initialize must run before any of them is
     * read.
     */
    public String _class_globals() throws Exception {
    _sql_su = new anywheresoftware.b4j.objects.SQL();
    _fold = "";
    _setupkey = new anywheresoftware.b4a.objects.collections.Map();
    _qrg_key = new anywheresoftware.b4a.objects.collections.Map();
    _sbw_key = new anywheresoftware.b4a.objects.collections.Map();
    _osm_key = new anywheresoftware.b4a.objects.collections.Map();
    _import_ftp = new anywheresoftware.b4a.objects.collections.Map();
    _import_qrg = new anywheresoftware.b4a.objects.collections.Map();
    return "";
}
/**
 * Starts the resumable sub and returns as soon as it reaches its first Sleep; the rest of the work
 * runs later on the message loop.
 */
public void  _cleartabels() throws Exception {
ResumableSub_clearTabels _res = new ResumableSub_clearTabels(this);
_res.resume(ba, null);
}
// Waits briefly, closes the database, deletes the setup file and re-initializes it.
public static class ResumableSub_clearTabels extends BA.ResumableSub {
public ResumableSub_clearTabels(b4j.udxlog_win.setupservice parent) {
    this.parent = parent;
}
b4j.udxlog_win.setupservice parent;
@Override
public void resume(final anywheresoftware.b4a.BA ba, final Object[] result) throws Exception {

    // Each case sets the next state before it returns or breaks, so the loop picks up in the right
    // place when the sleep resumes. Path: 0, sleep, 7, 1, then 3 only if the file exists, then 6
    // and -1.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Returns out of resume while sleeping; the runtime calls resume again after about 100 ms and
// continues at state 7.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,100);
this.state = 7;
return;
case 7:
this.state = 1;
;
// The connection is closed before the delete so the file is not held open while it is removed.
parent._sql_su.Close();
 if (true) break;

case 1:
this.state = 6;
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._fold,"Setup_UDX.db")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.File.Delete(parent._fold,"Setup_UDX.db");
 if (true) break;

case 6:
this.state = -1;
;
// With the file gone, _init takes its create branch and builds an empty database, then refills the
// QRG defaults.
parent._init();
 if (true) break;

            }
        }
    }
}
/**
 * Copies the settings file under the same name into _destpath and reports the result through
 * fields of setup instead of a return value.
 */
public String  _copykvs_file(String _destpath) throws Exception {
try { anywheresoftware.b4a.keywords.Common.LogImpl("8114622466","copyKVS_File",0);
// Cleared first, so it is still False if the copy throws, and True only after a successful copy.
setup._kvs_save = __c.False;
anywheresoftware.b4a.keywords.Common.File.Copy(_fold,"Setup_UDX.db",_destpath,"Setup_UDX.db");
anywheresoftware.b4a.keywords.Common.LogImpl("8114622470","success",0);
setup._kvs_save = __c.True;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("8114622473","Error",0);
anywheresoftware.b4a.keywords.Common.LogImpl("8114622474",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
// Stores the exception text for the caller; _kvs_save keeps the False set before the copy.
setup._kvs_save_err = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
// Adds default frequencies for band/mode keys that are not yet stored.
public String  _fillqrgdefault() throws Exception {
// Each check leaves a stored value untouched, so user edits survive. The defaults cover 58
// distinct keys, and an empty string means no default frequency.
if ((_qrg_key.ContainsKey((Object)("cw_160m"))) == __c.False) { 
_qrg_key.Put((Object)("cw_160m"),(Object)("1810"));};
if ((_qrg_key.ContainsKey((Object)("digi_160m"))) == __c.False) { 
_qrg_key.Put((Object)("digi_160m"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("ssb_160m"))) == __c.False) { 
_qrg_key.Put((Object)("ssb_160m"),(Object)("1843"));};
if ((_qrg_key.ContainsKey((Object)("cw_80m"))) == __c.False) { 
_qrg_key.Put((Object)("cw_80m"),(Object)("3561"));};
if ((_qrg_key.ContainsKey((Object)("digi_80m"))) == __c.False) { 
_qrg_key.Put((Object)("digi_80m"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("ssb_80m"))) == __c.False) { 
_qrg_key.Put((Object)("ssb_80m"),(Object)("3691"));};
if ((_qrg_key.ContainsKey((Object)("cw_40m"))) == __c.False) { 
_qrg_key.Put((Object)("cw_40m"),(Object)("7034"));};
if ((_qrg_key.ContainsKey((Object)("digi_40m"))) == __c.False) { 
_qrg_key.Put((Object)("digi_40m"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("ssb_40m"))) == __c.False) { 
_qrg_key.Put((Object)("ssb_40m"),(Object)("7060"));};
if ((_qrg_key.ContainsKey((Object)("cw_30m"))) == __c.False) { 
_qrg_key.Put((Object)("cw_30m"),(Object)("10118"));};
if ((_qrg_key.ContainsKey((Object)("digi_30m"))) == __c.False) { 
_qrg_key.Put((Object)("digi_30m"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("cw_20m"))) == __c.False) { 
_qrg_key.Put((Object)("cw_20m"),(Object)("14061"));};
if ((_qrg_key.ContainsKey((Object)("digi_20m"))) == __c.False) { 
_qrg_key.Put((Object)("digi_20m"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("ssb_20m"))) == __c.False) { 
_qrg_key.Put((Object)("ssb_20m"),(Object)("14280"));};
if ((_qrg_key.ContainsKey((Object)("cw_17m"))) == __c.False) { 
_qrg_key.Put((Object)("cw_17m"),(Object)("18096"));};
if ((_qrg_key.ContainsKey((Object)("digi_17m"))) == __c.False) { 
_qrg_key.Put((Object)("digi_17m"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("ssb_17m"))) == __c.False) { 
_qrg_key.Put((Object)("ssb_17m"),(Object)("18130"));};
if ((_qrg_key.ContainsKey((Object)("cw_15m"))) == __c.False) { 
_qrg_key.Put((Object)("cw_15m"),(Object)("21060"));};
if ((_qrg_key.ContainsKey((Object)("digi_15m"))) == __c.False) { 
_qrg_key.Put((Object)("digi_15m"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("ssb_15m"))) == __c.False) { 
_qrg_key.Put((Object)("ssb_15m"),(Object)("21285"));};
if ((_qrg_key.ContainsKey((Object)("cw_12m"))) == __c.False) { 
_qrg_key.Put((Object)("cw_12m"),(Object)("24910"));};
if ((_qrg_key.ContainsKey((Object)("digi_12m"))) == __c.False) { 
_qrg_key.Put((Object)("digi_12m"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("ssb_12m"))) == __c.False) { 
_qrg_key.Put((Object)("ssb_12m"),(Object)("24950"));};
if ((_qrg_key.ContainsKey((Object)("cw_10m"))) == __c.False) { 
_qrg_key.Put((Object)("cw_10m"),(Object)("28060"));};
if ((_qrg_key.ContainsKey((Object)("digi_10m"))) == __c.False) { 
_qrg_key.Put((Object)("digi_10m"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("ssb_10m"))) == __c.False) { 
_qrg_key.Put((Object)("ssb_10m"),(Object)("28360"));};
if ((_qrg_key.ContainsKey((Object)("cw_6m"))) == __c.False) { 
_qrg_key.Put((Object)("cw_6m"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("digi_6m"))) == __c.False) { 
_qrg_key.Put((Object)("digi_6m"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("ssb_6m"))) == __c.False) { 
_qrg_key.Put((Object)("ssb_6m"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("cw_2m"))) == __c.False) { 
_qrg_key.Put((Object)("cw_2m"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("digi_2m"))) == __c.False) { 
_qrg_key.Put((Object)("digi_2m"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("fm_2m"))) == __c.False) { 
_qrg_key.Put((Object)("fm_2m"),(Object)("145425"));};
if ((_qrg_key.ContainsKey((Object)("ssb_2m"))) == __c.False) { 
_qrg_key.Put((Object)("ssb_2m"),(Object)("144195"));};
if ((_qrg_key.ContainsKey((Object)("cw_70cm"))) == __c.False) { 
_qrg_key.Put((Object)("cw_70cm"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("digi_70cm"))) == __c.False) { 
_qrg_key.Put((Object)("digi_70cm"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("fm_70cm"))) == __c.False) { 
_qrg_key.Put((Object)("fm_70cm"),(Object)("430150"));};
if ((_qrg_key.ContainsKey((Object)("ssb_70cm"))) == __c.False) { 
_qrg_key.Put((Object)("ssb_70cm"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("cw_23cm"))) == __c.False) { 
_qrg_key.Put((Object)("cw_23cm"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("digi_23cm"))) == __c.False) { 
_qrg_key.Put((Object)("digi_23cm"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("fm_23cm"))) == __c.False) { 
_qrg_key.Put((Object)("fm_23cm"),(Object)("1297500"));};
if ((_qrg_key.ContainsKey((Object)("ssb_13cm"))) == __c.False) { 
_qrg_key.Put((Object)("ssb_13cm"),(Object)("2320200"));};
if ((_qrg_key.ContainsKey((Object)("cw_13cm"))) == __c.False) { 
_qrg_key.Put((Object)("cw_13cm"),(Object)("2320200"));};
if ((_qrg_key.ContainsKey((Object)("digi_13cm"))) == __c.False) { 
_qrg_key.Put((Object)("digi_13cm"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("fm_13cm"))) == __c.False) { 
_qrg_key.Put((Object)("fm_13cm"),(Object)("2321475"));};
if ((_qrg_key.ContainsKey((Object)("ssb_13cm"))) == __c.False) { 
_qrg_key.Put((Object)("ssb_13cm"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("cw_4m"))) == __c.False) { 
_qrg_key.Put((Object)("cw_4m"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("digi_4m"))) == __c.False) { 
_qrg_key.Put((Object)("digi_4m"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("ssb_4m"))) == __c.False) { 
_qrg_key.Put((Object)("ssb_4m"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("cw_60m"))) == __c.False) { 
_qrg_key.Put((Object)("cw_60m"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("digi_60m"))) == __c.False) { 
_qrg_key.Put((Object)("digi_60m"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("ssb_60m"))) == __c.False) { 
_qrg_key.Put((Object)("ssb_60m"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("ssb_3cm"))) == __c.False) { 
_qrg_key.Put((Object)("ssb_3cm"),(Object)("10368100"));};
if ((_qrg_key.ContainsKey((Object)("cw_3cm"))) == __c.False) { 
_qrg_key.Put((Object)("cw_3cm"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("digi_3cm"))) == __c.False) { 
_qrg_key.Put((Object)("digi_3cm"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("fm_3cm"))) == __c.False) { 
_qrg_key.Put((Object)("fm_3cm"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("ssb_3cm"))) == __c.False) { 
_qrg_key.Put((Object)("ssb_3cm"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("ssb_1,2cm"))) == __c.False) { 
_qrg_key.Put((Object)("ssb_1,2cm"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("cw_1,2cm"))) == __c.False) { 
_qrg_key.Put((Object)("cw_1,2cm"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("digi_1,2cm"))) == __c.False) { 
_qrg_key.Put((Object)("digi_1,2cm"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("fm_1,2cm"))) == __c.False) { 
_qrg_key.Put((Object)("fm_1,2cm"),(Object)(""));};
if ((_qrg_key.ContainsKey((Object)("ssb_1,2cm"))) == __c.False) { 
_qrg_key.Put((Object)("ssb_1,2cm"),(Object)(""));};
// Writes the whole map back, including keys that were already present; as with any save, this also
// reloads all four maps.
_savesetupmap("QRG",_qrg_key);
return "";
}
/**
 * Creates the Service folder when it is missing, opens the database (creating it with the Setup
 * and QRG tables when the file is absent), then loads the maps.
 */
public String  _init() throws Exception {
anywheresoftware.b4a.keywords.Common.LogImpl("8114163713","Init SetupService",0);
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.DirData("UDXLog_Win"),"Service")) == __c.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.DirData("UDXLog_Win"),"Service");};
// The path is built with a backslash separator, so the layout assumes a Windows file system.
_fold = anywheresoftware.b4a.keywords.Common.File.DirData("UDXLog_Win")+"\\Service";
if ((anywheresoftware.b4a.keywords.Common.File.Exists(_fold,"Setup_UDX.db")) == __c.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("8114163721","SetUpFile wird angelegt",0);
_sql_su.InitializeSQLite(_fold,"Setup_UDX.db",anywheresoftware.b4a.keywords.Common.True);
_sql_su.ExecNonQuery("CREATE TABLE IF NOT EXISTS Setup (key TEXT PRIMARY KEY, value TEXT)");
_sql_su.ExecNonQuery("CREATE TABLE IF NOT EXISTS QRG (key TEXT PRIMARY KEY, value TEXT)");
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("8114163726","Open Setup File",0);
// An existing file that lacks a Setup table still opens; _readmap("setup") then fails inside its
// try block and returns an empty map.
_sql_su.InitializeSQLite(_fold,"Setup_UDX.db",anywheresoftware.b4a.keywords.Common.False);
 };
// Runs on both branches so files created before the SBW and OSM tables existed get them added; IF
// NOT EXISTS makes a repeat run harmless.
_sql_su.ExecNonQuery("CREATE TABLE IF NOT EXISTS QRG (key TEXT PRIMARY KEY, value TEXT)");
_sql_su.ExecNonQuery("CREATE TABLE IF NOT EXISTS SBW (key TEXT PRIMARY KEY, value TEXT)");
_sql_su.ExecNonQuery("CREATE TABLE IF NOT EXISTS OSM (key TEXT PRIMARY KEY, value TEXT)");
_setupkey = _readmap("setup");
_qrg_key = _readmap("QRG");
_sbw_key = _readmap("SBW");
_osm_key = _readmap("OSM");
// A fresh file gives size 0, so all 58 defaults are added and written. Because 58 is still at most
// 60, the fill and save run again on the next start until the table holds more than 60 keys.
if (_qrg_key.getSize()<=60) { 
_fillqrgdefault();
 };
return "";
}
/**
 * Entry point for the owner: sets up the runtime context and globals, then opens and loads the
 * settings.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception {
innerInitialize(_ba);
anywheresoftware.b4a.keywords.Common.LogImpl("8114098177","===Init SetUpService===",0);
_init();
return "";
}
/**
 * Returns every row of the named table as a key-to-string map; the PRIMARY KEY column makes
 * duplicate keys impossible. On any SQL error, for example a missing table, the error is logged
 * and the map comes back with whatever rows were read before the error, often none.
 */
public anywheresoftware.b4a.objects.collections.Map  _readmap(String _tablename) throws Exception {
anywheresoftware.b4a.objects.collections.Map _map1 = null;
SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.keywords.Common.LogImpl("8114229249","readMap, Table: "+_tablename,0);
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_map1.Clear();
try { _rs = new SQL.ResultSetWrapper();
// The table name is joined into the SQL text because it cannot be bound as a parameter; only the
// key and value values go through placeholders elsewhere.
_rs = _sql_su.ExecQuery("SELECT key, value FROM "+_tablename);
while (_rs.NextRow()) {
_map1.Put((Object)(_rs.GetString2(((int)(0)))),(Object)(_rs.GetString2(((int)(1)))));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("8114229262","readMap Error: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return _map1;
}
/**
 * Deletes one row per key of _map1 from the named table and ignores the map's values. Keys not
 * present in the table are deleted without error.
 */
public String  _removemap(String _tablename,anywheresoftware.b4a.objects.collections.Map _map1) throws Exception {
boolean _neudatei = false;
anywheresoftware.b4a.BA.IterableList keyList;
int index;
int keyCount;
anywheresoftware.b4a.keywords.Common.LogImpl("8114425857","RemoveMap",0);
// Opens the connection without create when it is closed, so the file must already exist.
_neudatei = _sql_su.IsInitialized();
if (_neudatei==__c.False) { 
_sql_su.InitializeSQLite(_fold,"Setup_UDX.db",__c.False);};
keyList = _map1.Keys();
index = 0;
keyCount = keyList.getSize();
while (index < keyCount) {
String _key = BA.ObjectToString(keyList.Get(index));
_sql_su.ExecNonQuery2("DELETE FROM "+_tablename+" WHERE key = ?", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_key)}));
index++;
 };
// Reloads all four maps so the in-memory copies drop the deleted keys.
_setupkey = _readmap("setup");
_qrg_key = _readmap("QRG");
_sbw_key = _readmap("SBW");
_osm_key = _readmap("OSM");
return "";
}
public String  _save_backup_dateset(String _destpath,String _sourcfile) throws Exception {
return "";
}
/**
 * Saves only the setup map; the QRG, SBW and OSM maps are saved by calling _savesetupmap with
 * their table names.
 */
public String  _savesetup() throws Exception {
Common.LogImpl("8114360321","SaveSetup",0);
_savesetupmap("setup",_setupkey);
return "";
}
/**
 * Upserts every entry of _map into the named table as a delete followed by an insert, then reloads
 * all four maps. Keys missing from _map stay in the table, so this never removes rows.
 */
public String  _savesetupmap(String _tablename,anywheresoftware.b4a.objects.collections.Map _map) throws Exception {
String _key = "";
anywheresoftware.b4a.BA.IterableList keyList;
int index;
int keyCount;
Common.LogImpl("8114491393","SaveSetupMap",0);
Common.LogImpl("8114491394","Folder: "+_fold,0);
Common.LogImpl("8114491395","Map: "+_tablename,0);
// Closes any open connection and initializes it again on every call, with create set to False, so
// the file must already exist.
if (_sql_su.IsInitialized()) { 
_sql_su.Close();};
_sql_su.InitializeSQLite(_fold,"Setup_UDX.db",__c.False);
keyList = _map.Keys();
index = 0;
keyCount = keyList.getSize();
while (index < keyCount) {
_key = BA.ObjectToString(keyList.Get(index));
// The delete frees the PRIMARY KEY so the insert cannot fail on a key already stored. Example: key
// cw_40m holding 7034 saved with 7030 ends as a single row with 7030.
_sql_su.ExecNonQuery2("DELETE FROM "+_tablename+" WHERE key = ?", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_key)}));
_sql_su.ExecNonQuery2("INSERT INTO "+_tablename+" VALUES(?, ?)", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_key),_map.Get((Object)(_key))}));
index++;
 };
// Reassigns the fields to new Map objects, so a reference held by a caller to the old map no
// longer reflects the stored state.
_setupkey = _readmap("setup");
_qrg_key = _readmap("QRG");
_sbw_key = _readmap("SBW");
_osm_key = _readmap("OSM");
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
