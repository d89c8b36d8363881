/*
 * Checks one or more SQLite log databases for suspect rows and walks the user through them in the
 * log view page. LogCheck_start asks whether to check the default log file or chosen files, fills
 * a map of [folder, file name] pairs and starts runLogCheck. runLogCheck sets _mypfad and _myfile
 * for each file, starts CheckLog and waits for its CheckLog_Fin code: 0 nothing found, 1 error, 3
 * abort, and 2 or 4 success. CheckLog opens the file and gathers four lists: duplicate groups,
 * rows with an empty Mode, Band or Call, depth-check rows, and repeated reference groups built in
 * a helper table LogCheck. For each entry it sets the shared filter in starter, counts matching
 * rows and, when there are any, has the log view build its table and waits for a continue-or-abort
 * answer. The codes collect into three lists of "folder; file" strings, which LogCheck_start
 * groups by folder into one closing message, while _poslogcheck and _poslogcheckfile hold the
 * current entry and file.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.SQL;

import b4j.example.cssutils;
import b4j.example.dateutils;

import javafx.scene.image.Image;

/**
 * All state lives in static fields, so one check run at a time shares the fields below between the
 * three resumable subs.
 */
public class logcheck {
public static logcheck mostCurrent = new logcheck();
public static BA ba;
static {
		// Creates the module's BA, through which the CheckLog_Fin and RunLogCheck_fin events are
		// delivered to the Wait For calls below; under a ShellBA the SHELL and CREATE events are
		// raised here as well.
		ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.logcheck", null);
        ba.loadHtSubs(logcheck.class);
    if (ba.getClass().getName().endsWith("ShellBA")) {
		    ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "b4j.udxlog_win.logcheck", ba);
		}
		
}
public static Class<?> getObject() {
		return logcheck.class;
	}
public static Common __c;
public static JFX _fx;
public static B4XViewWrapper.XUI _xui;
public static SQL _sql_check;
/**
 * Folder and file name of the database being checked; runLogCheck sets both just before it starts
 * CheckLog, which opens exactly this file.
 */
public static String _mypfad = "";
public static String _myfile = "";
/**
 * Result lists of one run, each entry a "folder; file" string: _l_0 for code 0, _l_err for code 1,
 * _l_suc for codes 2 and 4. LogCheck_start empties them before a run and reads them afterwards.
 */
public static anywheresoftware.b4a.objects.collections.List _l_0;
public static anywheresoftware.b4a.objects.collections.List _l_err;
public static anywheresoftware.b4a.objects.collections.List _l_suc;
/**
 * True while a run is in progress; runLogCheck skips a file while it is false, and LogCheck_start
 * clears it at its end.
 */
public static boolean _varchecklogrun;
/**
 * Index of the current entry inside the list of the section being worked on. Each entry loop in
 * CheckLog writes its index here before it can suspend. The duplicate loop starts from the stored
 * value, while the other sections first reset it to 0.
 */
public static int _poslogcheck;
/**
 * Map of the files chosen for the run, with [folder, file name] arrays as values; runLogCheck
 * reads them by position, not by key.
 */
public static anywheresoftware.b4a.objects.collections.Map _listelogcheck;
/**
 * Position of the current file in that map; runLogCheck starts its loop here and stores each index
 * as it goes.
 */
public static int _poslogcheckfile;
public static cssutils _cssutils;
public static dateutils _dateutils;
public static b4j.udxlog_win.main _main;
public static b4j.udxlog_win.servicemodul _servicemodul;
public static b4j.udxlog_win.starter _starter;
public static b4j.udxlog_win.dbutils _dbutils;
public static b4j.udxlog_win.service_zusatz_info _service_zusatz_info;
public static b4j.udxlog_win.comaputilities _comaputilities;
public static b4j.udxlog_win.eqsl_upload _eqsl_upload;
public static b4j.udxlog_win.get_gma_refs _get_gma_refs;
public static b4j.udxlog_win.gpx_service _gpx_service;
public static b4j.udxlog_win.karte _karte;
public static b4j.udxlog_win.loc_service _loc_service;
public static b4j.udxlog_win.merge_service _merge_service;
public static b4j.udxlog_win.setup _setup;
public static b4j.udxlog_win.b4xcollections _b4xcollections;
public static b4j.udxlog_win.b4xpages _b4xpages;
public static b4j.udxlog_win.httputils2service _httputils2service;
public static b4j.udxlog_win.xuiviewsutils _xuiviewsutils;
/**
 * Starts CheckLog and runs it until its first Sleep or Wait For, or to its end when the file can't
 * be opened and nothing was gathered. The caller doesn't wait on the returned wrapper. runLogCheck
 * waits for the CheckLog_Fin event instead, which is sent with CallSubDelayed2 so that it arrives
 * after that Wait For is registered.
 */
public static Common.ResumableSubWrapper  _checklog() throws Exception{
ResumableSub_CheckLog rsub = new ResumableSub_CheckLog(null);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Holds the locals of CheckLog across its suspensions. resume runs the numbered states until it
 * returns at a Sleep or Wait For, and it continues at the stored state when it is resumed.
 */
public static class ResumableSub_CheckLog extends BA.ResumableSub {
public ResumableSub_CheckLog(b4j.udxlog_win.logcheck parent) {
this.parent = parent;
}
b4j.udxlog_win.logcheck parent;
/**
 * Rows from Log as String arrays in SELECT order, shared by the duplicate, missing-field and depth
 * lists: Datum 0, Zeit 1, Call 2, Send 3, Recive 4, Band 5, Mode 6, vomBerg 7, zumBerg 8,
 * Kommentar 9.
 */
anywheresoftware.b4a.objects.collections.List _listedups = null;
anywheresoftware.b4a.objects.collections.List _listefehlt = null;
anywheresoftware.b4a.objects.collections.List _listetief = null;
/**
 * Rows from LogCheck with Datum 0, Call 1, Band 2 and Mode 3, the from-columns V_IOTA..V_GMA at 4
 * to 12, and the to-columns Z_IOTA..Z_GMA at 13 to 21.
 */
anywheresoftware.b4a.objects.collections.List _listegt = null;
anywheresoftware.b4a.objects.collections.List _listetmp = null;
/**
 * Set when opening the file or a section fails. The sections test it before they start, and it
 * decides between result code 1 and codes 0 or 4.
 */
boolean _varerr;
/**
 * Set to true before it is tested, so the reference section runs whenever the file was opened.
 */
boolean _tiefepruefung;
/**
 * Rows with a from- or to-reference: trimmed vomBerg 0, trimmed zumBerg 1, ID 2, Datum 3, Call 4,
 * Band 5, Mode 6.
 */
anywheresoftware.b4a.objects.collections.List _listevon = null;
/**
 * _a counts the outer loops and _d the entry loops that resume from _poslogcheck; _z scans the
 * reference columns.
 */
int _a = 0;
String[] _str = null;
anywheresoftware.b4a.objects.collections.Map _vonmap = null;
anywheresoftware.b4a.objects.collections.Map _zummap = null;
String _vongma = "";
String _zumgma = "";
int _d = 0;
String[] _varstr = null;
boolean _tbl_res;
boolean _success;
String _vberg = "";
String _zberg = "";
int _z = 0;
/**
 * Step and limit of each For loop are kept as fields so that a loop survives a suspension inside
 * it; the limit is size-1, so an empty list gives no pass.
 */
int step50;
int limit50;
int step99;
int limit99;
int step113;
int limit113;
int step117;
int limit117;
int step142;
int limit142;
int step153;
int limit153;
int step180;
int limit180;
int step185;
int limit185;
int step188;
int limit188;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs one state: break moves on to the next pass and return suspends. An exception
    // jumps to the current catchState, or is rethrown when that is 0.
    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("8103546881","CheckLog: "+_mypfad+"; "+_myfile,0);
_listedups = new anywheresoftware.b4a.objects.collections.List();
_listefehlt = new anywheresoftware.b4a.objects.collections.List();
_listetief = new anywheresoftware.b4a.objects.collections.List();
_listegt = new anywheresoftware.b4a.objects.collections.List();
_listetmp = new anywheresoftware.b4a.objects.collections.List();
_varerr = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 1:
// Entering the try: catchState 5 receives a failed open.
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
anywheresoftware.b4a.keywords.Common.LogImpl("8103546893","Init...",0);
// The last argument False means no new database is created, so a missing file throws and lands in
// case 5 instead of creating an empty log.
_sql_check.InitializeSQLite(_mypfad,_myfile,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("8103546895","...erfolgt",0);
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
// A failed open only sets _varerr. The lists are still initialized below so their sizes can be
// read; all of them are zero, which leads to result code 1.
anywheresoftware.b4a.keywords.Common.LogImpl("8103546897",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_varerr = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 6:
this.state = 7;
this.catchState = 0;
// Each list starts empty here; the queries below fill it through Initialize2, and a list whose
// query fails stays empty.
_listefehlt.Initialize();
_listedups.Initialize();
_listetief.Initialize();
_listegt.Initialize();
_listetmp.Initialize();
 if (true) break;

case 7:
this.state = 61;
// Only an opened file is queried; otherwise the flow goes straight to the counts.
if (_varerr== anywheresoftware.b4a.keywords.Common.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 15;
this.catchState = 14;
this.state = 12;
if (true) break;

case 12:
this.state = 15;
this.catchState = 14;
anywheresoftware.b4a.keywords.Common.LogImpl("8103546909","F\u00fclle Liste Dups",0);
// Groups rows by Datum, Call, Band, Mode, vomBerg and zumBerg and keeps each group with more than
// one row, one result row per group. Zeit, Send, Recive and Kommentar come from one row of that
// group. A failure here sets _varerr, unlike the three queries after it, which only log.
_listedups.Initialize2(_dbutils._executememorytable(_sql_check,"Select Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar FROM Log GROUP BY Datum, Call, Band, Mode, vomBerg, zumBerg HAVING COUNT(*) > 1",(String[])(anywheresoftware.b4a.keywords.Common.Null),(int)(0)));
 if (true) break;

case 14:
this.state = 15;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("8103546912",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_varerr = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 15:
this.state = 20;
this.catchState = 0;
this.catchState = 19;
this.state = 17;
if (true) break;

case 17:
this.state = 20;
this.catchState = 19;
anywheresoftware.b4a.keywords.Common.LogImpl("8103546917","F\u00fclle Liste Fehlt",0);
// Rows whose Mode, Band or Call is an empty string; NULL values do not match =''.
_listefehlt.Initialize2(_dbutils._executememorytable(_sql_check,"Select Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar FROM Log WHERE Mode='' OR Band ='' OR Call =''",(String[])(anywheresoftware.b4a.keywords.Common.Null),(int)(0)));
 if (true) break;

case 19:
this.state = 20;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("8103546920",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 20:
this.state = 25;
this.catchState = 0;
this.catchState = 24;
this.state = 22;
if (true) break;

case 22:
this.state = 25;
this.catchState = 24;
anywheresoftware.b4a.keywords.Common.LogImpl("8103546924","F\u00fclle Liste Tiefenpr\u00fcfung ",0);
// Rows whose vomBerg and zumBerg are equal when case is ignored, for example 'ab-1' against
// 'AB-1'.
_listetief.Initialize2(_dbutils._executememorytable(_sql_check,"Select Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar  FROM Log WHERE LOWER(vomBerg) = LOWER(zumBerg)",(String[])(anywheresoftware.b4a.keywords.Common.Null),(int)(0)));
 if (true) break;

case 24:
this.state = 25;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("8103546927",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 25:
this.state = 30;
this.catchState = 0;
this.catchState = 29;
this.state = 27;
if (true) break;

case 27:
this.state = 30;
this.catchState = 29;
anywheresoftware.b4a.keywords.Common.LogImpl("8103546931","Erg\u00e4nze Liste Tiefenpr\u00fcfung ",0);
// Rows whose Call starts or ends with a slash. _listetief is passed to the helper instead of being
// reassigned, so this query adds to the depth-check list rather than replacing it.
_dbutils._executememorytable_add(_sql_check,"Select Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar FROM Log WHERE Call LIKE '%/' OR Call LIKE '/%'",(String[])(anywheresoftware.b4a.keywords.Common.Null),(int)(0),_listetief);
 if (true) break;

case 29:
this.state = 30;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("8103546937",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 30:
this.state = 31;
this.catchState = 0;
_tiefepruefung = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 31:
this.state = 60;
if (_tiefepruefung) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
if (true) break;

case 34:
this.state = 59;
this.catchState = 58;
this.state = 36;
if (true) break;

case 36:
this.state = 37;
this.catchState = 58;
_listevon = new anywheresoftware.b4a.objects.collections.List();
// Only rows with at least one reference are read; _ext_ref_map splits the trimmed texts into kinds
// below.
_listevon.Initialize2(_dbutils._executememorytable(_sql_check,"SELECT trim(vomBerg), trim(zumBerg), ID, Datum, Call, Band, Mode FROM Log WHERE vomBerg <>'' or zumBerg <>''",(String[])(anywheresoftware.b4a.keywords.Common.Null),(int)(0)));
// the helper table LogCheck is rebuilt for every checked file
_sql_check.ExecNonQuery("DROP TABLE IF EXISTS [LogCheck]");
// First suspension of CheckLog: _checklog returns to runLogCheck here, which then registers its
// Wait For checklog_fin. The sub continues at state 226 after 100 ms.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int)(100));
this.state = 226;
return;
case 226:
this.state = 37;
// Recreates LogCheck with ID, Datum, Call, Band and Mode, plus one text column per reference kind
// for the from side (V_) and the to side (Z_); ID is passed as the last argument of _createtable.
_dbutils._createtable(_sql_check,"LogCheck", anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("ID"),(Object)(_dbutils._db_integer),(Object)("Datum"),(Object)(_dbutils._db_text),(Object)("Call"),(Object)(_dbutils._db_text),(Object)("Band"),(Object)(_dbutils._db_text),(Object)("Mode"),(Object)(_dbutils._db_text),(Object)("V_IOTA"),(Object)(_dbutils._db_text),(Object)("V_WCA"),(Object)(_dbutils._db_text),(Object)("V_WLOTA"),(Object)(_dbutils._db_text),(Object)("V_ILLW"),(Object)(_dbutils._db_text),(Object)("V_WWFF"),(Object)(_dbutils._db_text),(Object)("V_COTA"),(Object)(_dbutils._db_text),(Object)("V_ARLHS"),(Object)(_dbutils._db_text),(Object)("V_STPW"),(Object)(_dbutils._db_text),(Object)("V_GMA"),(Object)(_dbutils._db_text),(Object)("Z_IOTA"),(Object)(_dbutils._db_text),(Object)("Z_WCA"),(Object)(_dbutils._db_text),(Object)("Z_WLOTA"),(Object)(_dbutils._db_text),(Object)("Z_ILLW"),(Object)(_dbutils._db_text),(Object)("Z_WWFF"),(Object)(_dbutils._db_text),(Object)("Z_COTA"),(Object)(_dbutils._db_text),(Object)("Z_ARLHS"),(Object)(_dbutils._db_text),(Object)("Z_STPW"),(Object)(_dbutils._db_text),(Object)("Z_GMA"),(Object)(_dbutils._db_text)}),"ID");
if (true) break;

case 37:
this.state = 56;
this.step50 = 1;
this.limit50 = (int) (_listevon.getSize()-1);
_a = (int) (0) ;
this.state = 227;
if (true) break;
case 227:
this.state = 56;
if ((this.step50 > 0 && _a <= this.limit50) || (this.step50 < 0 && _a >= this.limit50)) this.state = 39;
if (true) break;
case 228:
this.state = 227;
_a = ((int)(0 + _a + this.step50)) ;
if (true) break;

case 39:
this.state = 40;
_str = (String[])(_listevon.Get(_a));
_vonmap = new anywheresoftware.b4a.objects.collections.Map();
// _ext_ref_map turns a reference text into a map keyed by kind. Below, SOTA, GMA, IOTA, WCA,
// WLOTA, ILLW, WWFF, COTA, ARLHS and STPW are read, and each absent key gives an empty string.
_vonmap = _servicemodul._ext_ref_map(_str[(int) (0)]);
_zummap = new anywheresoftware.b4a.objects.collections.Map();
_zummap = _servicemodul._ext_ref_map(_str[(int) (1)]);
 if (true) break;

case 40:
this.state = 55;
// A row whose texts yield no entry on either side is not inserted, so it can't join a group.
if ((_vonmap.getSize()>0) || (_zummap.getSize()>0)) { 
this.state = 42;
}if (true) break;

case 42:
this.state = 43;
_vongma = "";
 if (true) break;

case 43:
// a SOTA reference takes precedence over the GMA reference
this.state = 48;
if (_vonmap.ContainsKey((Object)("SOTA"))) { 
this.state = 45;
}else {
this.state = 47;
}if (true) break;

case 45:
this.state = 48;
_vongma = BA.ObjectToString(_vonmap.Get((Object)("SOTA")));
 if (true) break;

case 47:
this.state = 48;
// Without SOTA, GMA is used, or an empty string when neither is present. For example, {SOTA: S1,
// GMA: G1} stores S1 in V_GMA, and {GMA: G1} stores G1.
_vongma = BA.ObjectToString(_vonmap.GetDefault((Object)("GMA"),(Object)("")));
 if (true) break;

case 48:
this.state = 49;
_zumgma = "";
 if (true) break;

case 49:
this.state = 54;
// The to side follows the same rule into Z_GMA.
if (_zummap.ContainsKey((Object)("SOTA"))) { 
this.state = 51;
}else {
this.state = 53;
}if (true) break;

case 51:
this.state = 54;
_zumgma = BA.ObjectToString(_zummap.Get((Object)("SOTA")));
 if (true) break;

case 53:
this.state = 54;
_zumgma = BA.ObjectToString(_zummap.GetDefault((Object)("GMA"),(Object)("")));
 if (true) break;

case 54:
this.state = 55;
// Twenty-three placeholders in column order: ID, Datum, Call, Band and Mode from _str 2..6, eight
// from-kinds, the chosen from-GMA, eight to-kinds and the chosen to-GMA. Each value passes through
// SmartStringFormatter with an empty format to become text.
_sql_check.ExecNonQuery2("Insert INTO LogCheck (ID, Datum, Call, Band, Mode,V_IOTA,V_WCA,V_WLOTA,V_ILLW,V_WWFF,V_COTA,V_ARLHS,V_STPW,V_GMA,Z_IOTA,Z_WCA,Z_WLOTA,Z_ILLW,Z_WWFF,Z_COTA,Z_ARLHS,Z_STPW,Z_GMA)\n\tVALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_str[(int) (2)])),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_str[(int) (3)])),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_str[(int) (4)])),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_str[(int) (5)])),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_str[(int) (6)])),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_vonmap.GetDefault((Object)("IOTA"),(Object)(""))),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_vonmap.GetDefault((Object)("WCA"),(Object)(""))),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_vonmap.GetDefault((Object)("WLOTA"),(Object)(""))),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_vonmap.GetDefault((Object)("ILLW"),(Object)(""))),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_vonmap.GetDefault((Object)("WWFF"),(Object)(""))),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_vonmap.GetDefault((Object)("COTA"),(Object)(""))),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_vonmap.GetDefault((Object)("ARLHS"),(Object)(""))),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_vonmap.GetDefault((Object)("STPW"),(Object)(""))),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_vongma)),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_zummap.GetDefault((Object)("IOTA"),(Object)(""))),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_zummap.GetDefault((Object)("WCA"),(Object)(""))),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_zummap.GetDefault((Object)("WLOTA"),(Object)(""))),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_zummap.GetDefault((Object)("ILLW"),(Object)(""))),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_zummap.GetDefault((Object)("WWFF"),(Object)(""))),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_zummap.GetDefault((Object)("COTA"),(Object)(""))),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_zummap.GetDefault((Object)("ARLHS"),(Object)(""))),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_zummap.GetDefault((Object)("STPW"),(Object)(""))),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_zumgma))}));
 if (true) break;

case 55:
this.state = 228;
 if (true) break;

case 56:
this.state = 59;
if (true) break;

case 58:
this.state = 59;
this.catchState = 0;
// A failure while filling LogCheck is only logged and leaves _varerr as it was; the grouping query
// below still runs on whatever rows were inserted.
anywheresoftware.b4a.keywords.Common.LogImpl("8103546987",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 59:
this.state = 60;
this.catchState = 0;
try {
// Groups LogCheck rows on date, call, band, mode and all eighteen reference columns, and keeps
// each group of two or more identical rows. ID is not grouped and LogCheck has no Zeit column, so
// rows differing only in time fall into one group.
_listegt.Initialize2(_dbutils._executememorytable(_sql_check,"Select Datum, Call, Band, Mode, V_IOTA,V_WCA,V_WLOTA,V_ILLW,V_WWFF,V_COTA,V_ARLHS,V_STPW,V_GMA,Z_IOTA,Z_WCA,Z_WLOTA,Z_ILLW,Z_WWFF,Z_COTA,Z_ARLHS,Z_STPW,Z_GMA FROM LogCheck GROUP BY  Datum,Call,Band,Mode,V_IOTA,V_WCA,V_WLOTA,V_ILLW,V_WWFF,V_COTA,V_ARLHS,V_STPW,V_GMA,Z_IOTA,Z_WCA,Z_WLOTA,Z_ILLW,Z_WWFF,Z_COTA,Z_ARLHS,Z_STPW,Z_GMA HAVING COUNT(*) > 1",(String[])(anywheresoftware.b4a.keywords.Common.Null),(int)(0)));
 } catch (Exception e1) {
// This try is plain Java inside the state, so a failure here is logged without touching catchState
// or _varerr.
ba.setLastException(e1);
anywheresoftware.b4a.keywords.Common.LogImpl("8103546987",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 }
 if (true) break;

case 60:
this.state = 61;
anywheresoftware.b4a.keywords.Common.LogImpl("8103546994","+-+-++-+-+-++-+-+-+-+",0);
 if (true) break;

case 61:
this.state = 62;
anywheresoftware.b4a.keywords.Common.LogImpl("8103547010","Anzahl Dups: "+BA.NumberToString(_listedups.getSize()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("8103547011","Anzahl Fehlt Liste: "+BA.NumberToString(_listefehlt.getSize()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("8103547012","Anzahl Tiefenpr\u00fcfung: "+BA.NumberToString(_listetief.getSize()),0);
 if (true) break;

case 62:
this.state = 65;
// When all four lists are empty there is nothing to show. After a failed open the lists are empty
// too, so the error code 1 is also sent from here.
if (_listedups.getSize()+_listefehlt.getSize()+_listetief.getSize()+_listegt.getSize()==0) { 
this.state = 64;
}if (true) break;

case 64:
// Nothing found (no reference group either): report 0 (1 if opening or querying failed) once and
// end here (the file is closed; case 224 would report it again).
this.state = 225;
_sql_check.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("8103547016","Call CheckLogFin 0",0);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,logcheck.getObject(),"CheckLog_Fin",(Object)(_varerr ? 1 : 0));
 if (true) break;

case 65:
this.state = 66;
// Shows the log view page, calls its _settodups, stores the current folder and file in its fields
// and turns its filter switch on, all before any entry is listed.
b4xpages._showpage("Logview Page");
_main._page_logview._settodups();
_main._page_logview._alterlogfile = anywheresoftware.b4a.keywords.Common.True;
_main._page_logview._alterphat = _mypfad;
_main._page_logview._alterfile = _myfile;
_main._page_logview._switch_filter._setvalue(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 66:
this.state = 101;
// Duplicate section, skipped when there are no duplicate groups.
if (_listedups.getSize()>0) { 
this.state = 68;
}if (true) break;

case 68:
this.state = 69;
if (true) break;

case 69:
this.state = 96;
if (_varerr==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 71;
}if (true) break;

case 71:
this.state = 72;
if (true) break;

case 72:
this.state = 95;
this.catchState = 94;
this.state = 74;
if (true) break;

case 74:
this.state = 75;
this.catchState = 94;
if (true) break;

case 75:
// the loop resumes at the last stored position
this.state = 92;
this.step99 = 1;
this.limit99 = (int) (_listedups.getSize()-1);
_d = (int) (_poslogcheck) ;
this.state = 229;
if (true) break;
case 229:
this.state = 92;
if ((this.step99 > 0 && _d <= this.limit99) || (this.step99 < 0 && _d >= this.limit99)) this.state = 77;
if (true) break;
case 230:
this.state = 229;
_d = ((int)(0 + _d + this.step99)) ;
if (true) break;

case 77:
this.state = 78;
// Stored before the suspensions below, so the module field keeps the position of the entry being
// shown.
_poslogcheck = _d;
anywheresoftware.b4a.keywords.Common.LogImpl("8103547039","Runde a: "+BA.NumberToString(_d),0);
_varstr = (String[])(_listedups.Get(_d));
// Filter for the log rows of this group: the same Datum and, by LIKE, the same Call, vomBerg and
// ZumBerg, with Band and Mode not part of it. _sqltext doubles quotes, but % and _ in a value keep
// their LIKE meaning. count_cl reads this shared filter.
_starter._varfilter = "Datum = '"+_sqltext(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_varstr[(int) (0)])))+"' AND Call LIKE '"+_sqltext(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_varstr[(int) (2)])))+"' AND vomBerg  LIKE '"+_sqltext(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_varstr[(int) (7)])))+"' AND ZumBerg LIKE '"+_sqltext(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_varstr[(int) (8)])))+"'";
_main._page_logview._varsort = "Datum, Zeit";
 if (true) break;

case 78:
this.state = 91;
// An entry whose filter matches no row, or whose count fails and gives 0, is skipped without
// showing anything.
if (_count_cl()>0) { 
this.state = 80;
}if (true) break;

case 80:
this.state = 81;
// Waits for the resumable sub returned by _generate_tbl to finish; its boolean result says whether
// the table was built, and the progress dialog is closed afterwards either way.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _main._page_logview._generate_tbl());
this.state = 231;
return;
case 231:
this.state = 81;
_tbl_res = (Boolean) result[0];
_servicemodul._progdiagalt_off();
 if (true) break;

case 81:
this.state = 90;
if (_tbl_res) { 
this.state = 83;
}else {
this.state = 89;
}if (true) break;

case 83:
this.state = 84;
anywheresoftware.b4a.keywords.Common.LogImpl("8103547050","GenTable Sucess: "+BA.ObjectToString(_tbl_res),0);
// With no sender given, a call of dups_weiter with a boolean resumes here: true goes on to the
// next entry, and false ends the file with code 3.
anywheresoftware.b4a.keywords.Common.WaitFor("dups_weiter", ba, this, null);
this.state = 232;
return;
case 232:
this.state = 84;
_success = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("8103547053","Dups Sucess: "+BA.ObjectToString(_success),0);
if (true) break;

case 84:
this.state = 87;
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 86;
}if (true) break;

case 86:
this.state = 87;
// Code 3 makes runLogCheck stop after this file. The check of this file ends here: the file is
// closed and no later section is shown or reported.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,logcheck.getObject(),"CheckLog_Fin",(Object)(3));
_sql_check.Close();
this.state = 225;
 if (true) break;

case 87:
this.state = 90;
 if (true) break;

case 89:
this.state = 90;
// The table could not be built: report an error for this file and end its check here.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,logcheck.getObject(),"CheckLog_Fin",(Object)(1));
_sql_check.Close();
this.state = 225;
 if (true) break;

case 90:
this.state = 91;
 if (true) break;

case 91:
this.state = 230;
 if (true) break;

case 92:
this.state = 95;
 if (true) break;

case 94:
this.state = 95;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("8103547065",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
// A failure inside the duplicate loop sets _varerr, which ends the file with code 1 right after
// the loop.
_varerr = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 95:
this.state = 96;
this.catchState = 0;
 if (true) break;

case 96:
this.state = 97;
anywheresoftware.b4a.keywords.Common.LogImpl("8103547069","Ende Dups, Error aufgetreten?: "+BA.ObjectToString(_varerr),0);
if (true) break;

case 97:
this.state = 100;
if (_varerr==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 99;
}if (true) break;

case 99:
this.state = 100;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,logcheck.getObject(),"CheckLog_Fin",(Object)(1));
_sql_check.Close();
this.state = 225;
 if (true) break;

case 100:
this.state = 101;
 if (true) break;

case 101:
this.state = 102;
anywheresoftware.b4a.keywords.Common.LogImpl("8103547077","Fehlt...",0);
 if (true) break;

case 102:
this.state = 137;
if (_listefehlt.getSize()>0) { 
this.state = 104;
}if (true) break;

case 104:
this.state = 105;
anywheresoftware.b4a.keywords.Common.LogImpl("8103547079","...ja 1",0);
// At this point _varerr can only be left over from a failed duplicate query, whose list is then
// empty; clearing it lets this section run anyway.
_varerr = anywheresoftware.b4a.keywords.Common.False;
// Each section walks its own list from the first entry.
_poslogcheck = (int) (0);
 if (true) break;

case 105:
this.state = 136;
this.step113 = 1;
this.limit113 = (int) (_listefehlt.getSize()-1);
// The outer loop only logs its entry. The inner loop walks the whole list from _poslogcheck, and
// case 135 then leaves the outer loop, so the outer loop makes one pass.
_a = (int) (0) ;
this.state = 233;
if (true) break;
case 233:
this.state = 136;
if ((this.step113 > 0 && _a <= this.limit113) || (this.step113 < 0 && _a >= this.limit113)) this.state = 107;
if (true) break;
case 234:
this.state = 233;
_a = ((int)(0 + _a + this.step113)) ;
if (true) break;

case 107:
this.state = 108;
anywheresoftware.b4a.keywords.Common.LogImpl("8103547082",BA.ObjectToString(_listefehlt.Get(_a)),0);
 if (true) break;

case 108:
this.state = 135;
if (_varerr==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 110;
}if (true) break;

case 110:
this.state = 111;
if (true) break;

case 111:
this.state = 134;
this.catchState = 133;
this.state = 113;
if (true) break;

case 113:
this.state = 114;
this.catchState = 133;
if (true) break;

case 114:
this.state = 131;
this.step117 = 1;
this.limit117 = (int) (_listefehlt.getSize()-1);
_d = (int) (_poslogcheck) ;
this.state = 235;
if (true) break;
case 235:
this.state = 131;
if ((this.step117 > 0 && _d <= this.limit117) || (this.step117 < 0 && _d >= this.limit117)) this.state = 116;
if (true) break;
case 236:
this.state = 235;
_d = ((int)(0 + _d + this.step117)) ;
if (true) break;

case 116:
this.state = 117;
_poslogcheck = _d;
anywheresoftware.b4a.keywords.Common.LogImpl("8103547088","Runde b: "+BA.NumberToString(_d),0);
_varstr = (String[])(_listefehlt.Get(_d));
// Unlike the duplicate filter, this one also pins Zeit, so it selects the rows with that exact
// date and time together with the call and references.
_starter._varfilter = "Datum = '"+_sqltext(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_varstr[(int) (0)])))+"' AND Zeit = '"+_sqltext(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_varstr[(int) (1)])))+"' AND Call LIKE '"+_sqltext(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_varstr[(int) (2)])))+"' AND vomBerg  LIKE '"+_sqltext(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_varstr[(int) (7)])))+"' AND ZumBerg LIKE '"+_sqltext(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_varstr[(int) (8)])))+"'";
_main._page_logview._varsort = "Datum, Zeit";
anywheresoftware.b4a.keywords.Common.LogImpl("8103547094","aa",0);
 if (true) break;

case 117:
this.state = 130;
if (_count_cl()>0) { 
this.state = 119;
}if (true) break;

case 119:
this.state = 120;
anywheresoftware.b4a.keywords.Common.LogImpl("8103547096","bb",0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _main._page_logview._generate_tbl());
this.state = 237;
return;
case 237:
this.state = 120;
_tbl_res = (Boolean) result[0];
_servicemodul._progdiagalt_off();
 if (true) break;

case 120:
this.state = 129;
// As in the duplicate section, a table that could not be built ends the file with code 1, and a
// false answer ends it with code 3.
if (_tbl_res) { 
this.state = 122;
}else {
this.state = 128;
}if (true) break;

case 122:
this.state = 123;
anywheresoftware.b4a.keywords.Common.LogImpl("8103547102","GenTable Sucess: "+BA.ObjectToString(_tbl_res),0);
anywheresoftware.b4a.keywords.Common.WaitFor("dups_weiter", ba, this, null);
this.state = 238;
return;
case 238:
this.state = 123;
_success = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("8103547105","Fehlt Sucess: "+BA.ObjectToString(_success),0);
if (true) break;

case 123:
this.state = 126;
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 125;
}if (true) break;

case 125:
this.state = 126;
// Abort: the check of this file ends here.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,logcheck.getObject(),"CheckLog_Fin",(Object)(3));
_sql_check.Close();
this.state = 225;
 if (true) break;

case 126:
this.state = 129;
 if (true) break;

case 128:
this.state = 129;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,logcheck.getObject(),"CheckLog_Fin",(Object)(1));
_sql_check.Close();
this.state = 225;
 if (true) break;

case 129:
this.state = 130;
 if (true) break;

case 130:
this.state = 236;
 if (true) break;

case 131:
this.state = 134;
 if (true) break;

case 133:
this.state = 134;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("8103547117",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
// An exception sets _varerr and ends this section; the depth section clears it again only if it
// has entries of its own.
_varerr = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 134:
this.state = 135;
this.catchState = 0;
 if (true) break;

case 135:
// The inner loop has walked the whole list: leave (another round would show its last entry again).
this.state = 136;
 if (true) break;

case 136:
this.state = 137;
anywheresoftware.b4a.keywords.Common.LogImpl("8103547122","Fin Fehlt",0);
 if (true) break;

case 137:
this.state = 138;
anywheresoftware.b4a.keywords.Common.LogImpl("8103547127","Tiefenpr\u00fcfung...",0);
 if (true) break;

case 138:
this.state = 173;
// Depth section, covering rows with equal from and to references and rows whose Call starts or
// ends with a slash.
if (_listetief.getSize()>0) { 
this.state = 140;
}if (true) break;

case 140:
this.state = 141;
anywheresoftware.b4a.keywords.Common.LogImpl("8103547129","...ja 2",0);
_varerr = anywheresoftware.b4a.keywords.Common.False;
_poslogcheck = (int) (0);
 if (true) break;

case 141:
this.state = 172;
this.step142 = 1;
this.limit142 = (int) (_listetief.getSize()-1);
_a = (int) (0) ;
this.state = 239;
if (true) break;
case 239:
this.state = 172;
if ((this.step142 > 0 && _a <= this.limit142) || (this.step142 < 0 && _a >= this.limit142)) this.state = 143;
if (true) break;
case 240:
this.state = 239;
_a = ((int)(0 + _a + this.step142)) ;
if (true) break;

case 143:
this.state = 144;
anywheresoftware.b4a.keywords.Common.LogImpl("8103547132",BA.ObjectToString(_listetief.Get(_a)),0);
 if (true) break;

case 144:
this.state = 171;
if (_varerr==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 146;
}if (true) break;

case 146:
this.state = 147;
if (true) break;

case 147:
this.state = 170;
this.catchState = 169;
this.state = 149;
if (true) break;

case 149:
this.state = 150;
this.catchState = 169;
if (true) break;

case 150:
this.state = 167;
this.step153 = 1;
this.limit153 = (int) (_listetief.getSize()-1);
_d = (int) (_poslogcheck) ;
this.state = 241;
if (true) break;
case 241:
this.state = 167;
if ((this.step153 > 0 && _d <= this.limit153) || (this.step153 < 0 && _d >= this.limit153)) this.state = 152;
if (true) break;
case 242:
this.state = 241;
_d = ((int)(0 + _d + this.step153)) ;
if (true) break;

case 152:
this.state = 153;
_poslogcheck = _d;
anywheresoftware.b4a.keywords.Common.LogImpl("8103547138","Runde c: "+BA.NumberToString(_d),0);
_varstr = (String[])(_listetief.Get(_d));
// Same row filter as in the missing-field section, including Zeit.
_starter._varfilter = "Datum = '"+_sqltext(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_varstr[(int) (0)])))+"' AND Zeit = '"+_sqltext(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_varstr[(int) (1)])))+"' AND Call LIKE '"+_sqltext(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_varstr[(int) (2)])))+"' AND vomBerg  LIKE '"+_sqltext(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_varstr[(int) (7)])))+"' AND ZumBerg LIKE '"+_sqltext(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_varstr[(int) (8)])))+"'";
_main._page_logview._varsort = "Datum, Zeit";
 if (true) break;

case 153:
this.state = 166;
if (_count_cl()>0) { 
this.state = 155;
}if (true) break;

case 155:
this.state = 156;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _main._page_logview._generate_tbl());
this.state = 243;
return;
case 243:
this.state = 156;
_tbl_res = (Boolean) result[0];
_servicemodul._progdiagalt_off();
 if (true) break;

case 156:
this.state = 165;
if (_tbl_res) { 
this.state = 158;
}else {
this.state = 164;
}if (true) break;

case 158:
this.state = 159;
anywheresoftware.b4a.keywords.Common.LogImpl("8103547150","GenTable Sucess: "+BA.ObjectToString(_tbl_res),0);
anywheresoftware.b4a.keywords.Common.WaitFor("dups_weiter", ba, this, null);
this.state = 244;
return;
case 244:
this.state = 159;
_success = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("8103547153","Fehlt Sucess: "+BA.ObjectToString(_success),0);
if (true) break;

case 159:
this.state = 162;
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 161;
}if (true) break;

case 161:
this.state = 162;
// Abort: the check of this file ends here.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,logcheck.getObject(),"CheckLog_Fin",(Object)(3));
_sql_check.Close();
this.state = 225;
 if (true) break;

case 162:
this.state = 165;
 if (true) break;

case 164:
this.state = 165;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,logcheck.getObject(),"CheckLog_Fin",(Object)(1));
_sql_check.Close();
this.state = 225;
 if (true) break;

case 165:
this.state = 166;
 if (true) break;

case 166:
this.state = 242;
 if (true) break;

case 167:
this.state = 170;
 if (true) break;

case 169:
this.state = 170;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("8103547165",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
// An exception sets _varerr, which skips the reference section and ends the file with code 1.
_varerr = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 170:
this.state = 171;
this.catchState = 0;
 if (true) break;

case 171:
this.state = 172;
 if (true) break;

case 172:
this.state = 173;
anywheresoftware.b4a.keywords.Common.LogImpl("8103547170","Fin Tiefenpr\u00fcfung",0);
 if (true) break;

case 173:
this.state = 215;
// The reference section runs only when no error is pending and groups were found. An error left
// from the missing-field or depth section skips it and ends the file with code 1 below.
if (_varerr==anywheresoftware.b4a.keywords.Common.False && _listegt.getSize()>0) { 
this.state = 175;
}if (true) break;

case 175:
this.state = 176;
// Starts the reference groups from their first entry.
_poslogcheck = (int) (0);
if (true) break;

case 176:
this.state = 214;
this.catchState = 213;
this.state = 178;
if (true) break;

case 178:
this.state = 179;
this.catchState = 213;
if (true) break;

case 179:
this.state = 211;
this.step180 = 1;
this.limit180 = (int) (_listegt.getSize()-1);
_d = (int) (_poslogcheck) ;
this.state = 245;
if (true) break;
case 245:
this.state = 211;
if ((this.step180 > 0 && _d <= this.limit180) || (this.step180 < 0 && _d >= this.limit180)) this.state = 181;
if (true) break;
case 246:
this.state = 245;
_d = ((int)(0 + _d + this.step180)) ;
if (true) break;

case 181:
this.state = 182;
_poslogcheck = _d;
anywheresoftware.b4a.keywords.Common.LogImpl("8103547179","Runde a: "+BA.NumberToString(_d),0);
_varstr = (String[])(_listegt.Get(_d));
_vberg = "";
_zberg = "";
if (true) break;

case 182:
// first non-empty "from" reference (columns 4..12)
this.state = 189;
this.step185 = 1;
this.limit185 = (int) (12);
_z = (int) (4) ;
this.state = 247;
if (true) break;
case 247:
this.state = 189;
if ((this.step185 > 0 && _z <= this.limit185) || (this.step185 < 0 && _z >= this.limit185)) this.state = 184;
if (true) break;
case 248:
this.state = 247;
_z = ((int)(0 + _z + this.step185)) ;
if (true) break;

case 184:
this.state = 185;
if (true) break;

case 185:
this.state = 188;
// The first non-empty column wins in the fixed order IOTA, WCA, WLOTA, ILLW, WWFF, COTA, ARLHS,
// STPW, GMA; jumping to state 189 leaves the column loop. If all nine are empty, _vberg stays
// empty.
if ((_varstr[_z]).equals("") == false) { 
this.state = 187;
}if (true) break;

case 187:
this.state = 188;
_vberg = _varstr[_z];
this.state = 189;
if (true) break;

case 188:
this.state = 248;
 if (true) break;

case 189:
// first non-empty "to" reference (columns 13..21)
this.state = 196;
this.step188 = 1;
this.limit188 = (int) (21);
_z = (int) (13) ;
this.state = 249;
if (true) break;
case 249:
this.state = 196;
if ((this.step188 > 0 && _z <= this.limit188) || (this.step188 < 0 && _z >= this.limit188)) this.state = 191;
if (true) break;
case 250:
this.state = 249;
_z = ((int)(0 + _z + this.step188)) ;
if (true) break;

case 191:
this.state = 192;
if (true) break;

case 192:
this.state = 195;
// Same scan for the to side; jumping to state 196 leaves the loop at the first hit.
if ((_varstr[_z]).equals("") == false) { 
this.state = 194;
}if (true) break;

case 194:
this.state = 195;
_zberg = _varstr[_z];
this.state = 196;
if (true) break;

case 195:
this.state = 250;
 if (true) break;

case 196:
this.state = 197;
// Searches the log for the date and call, with the two chosen references as substrings of vomBerg
// and zumBerg; Call is at index 1 in these rows. Example: V_WWFF 'R-1' with all to-columns empty
// gives vomBerg LIKE '%R-1%' AND zumBerg LIKE '%%', and the latter matches any non-NULL zumBerg.
_starter._varfilter = "Datum = '"+_sqltext(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_varstr[(int) (0)])))+"' AND Call LIKE '"+_sqltext(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_varstr[(int) (1)])))+"' AND vomBerg  LIKE '%"+_sqltext(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_vberg)))+"%' AND zumBerg LIKE '%"+_sqltext(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_zberg)))+"%'";
_main._page_logview._varsort = "Datum, Zeit";
 if (true) break;

case 197:
this.state = 210;
if (_count_cl()>0) { 
this.state = 199;
}if (true) break;

case 199:
this.state = 200;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _main._page_logview._generate_tbl());
this.state = 251;
return;
case 251:
this.state = 200;
_tbl_res = (Boolean) result[0];
_servicemodul._progdiagalt_off();
 if (true) break;

case 200:
this.state = 209;
if (_tbl_res) { 
this.state = 202;
}else {
this.state = 208;
}if (true) break;

case 202:
this.state = 203;
anywheresoftware.b4a.keywords.Common.LogImpl("8103547202","GenTable Sucess: "+BA.ObjectToString(_tbl_res),0);
anywheresoftware.b4a.keywords.Common.WaitFor("dups_weiter", ba, this, null);
this.state = 252;
return;
case 252:
this.state = 203;
_success = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("8103547205","Dups Sucess: "+BA.ObjectToString(_success),0);
if (true) break;

case 203:
this.state = 206;
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 205;
}if (true) break;

case 205:
this.state = 206;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,logcheck.getObject(),"CheckLog_Fin",(Object)(3));
// Abort: the check of this file ends here (closed, not reported again).
_sql_check.Close();
this.state = 225;
 if (true) break;

case 206:
this.state = 209;
 if (true) break;

case 208:
this.state = 209;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,logcheck.getObject(),"CheckLog_Fin",(Object)(1));
_sql_check.Close();
this.state = 225;
 if (true) break;

case 209:
this.state = 210;
 if (true) break;

case 210:
this.state = 246;
 if (true) break;

case 211:
this.state = 214;
 if (true) break;

case 213:
this.state = 214;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("8103547217",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
// An exception here sets _varerr, which ends the file with code 1.
_varerr = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 214:
this.state = 215;
this.catchState = 0;
 if (true) break;

case 215:
this.state = 216;
anywheresoftware.b4a.keywords.Common.LogImpl("8103547221","Ende Dups, Error aufgetreten?: "+BA.ObjectToString(_varerr),0);
if (true) break;

case 216:
this.state = 219;
// An error still set after the depth or reference section ends the file with code 1.
if (_varerr==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 218;
}if (true) break;

case 218:
this.state = 219;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,logcheck.getObject(),"CheckLog_Fin",(Object)(1));
_sql_check.Close();
this.state = 225;
 if (true) break;

case 219:
this.state = 220;
// Waits 100 ms and then closes the file before reporting.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int)(100));
this.state = 253;
return;
case 253:
this.state = 220;
_sql_check.Close();
if (true) break;

case 220:
this.state = 225;
// Only the duplicate, missing-field and depth lists count here. A file whose only findings were
// reference groups is reported with code 0 and lands in _l_0, while findings in the other lists
// give 4, which runLogCheck files under _l_suc.
if ((_listetief.getSize()+_listedups.getSize()+_listefehlt.getSize())>0) { 
this.state = 222;
}else {
this.state = 224;
}if (true) break;

case 222:
this.state = 225;
anywheresoftware.b4a.keywords.Common.LogImpl("8103547232","Call CheckLogFin 4",0);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,logcheck.getObject(),"CheckLog_Fin",(Object)(4));
 if (true) break;

case 224:
this.state = 225;
anywheresoftware.b4a.keywords.Common.LogImpl("8103547235","Call CheckLogFin 0",0);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,logcheck.getObject(),"CheckLog_Fin",(Object)(0));
 if (true) break;

case 225:
this.state = -1;
if (true) break;
}
        } catch (Exception e0) {
            // Resumes at the catch state of the current try and stores the exception for
            // LastException; outside a try (catchState 0) the exception leaves resume.
            if (this.catchState == 0) {
                throw e0;
            }
            this.state = this.catchState;
            ba.setLastException(e0);
        }
    }
}
}
/**
 * Event sub for Wait For complete; the waiting code reads the boolean from the resumed result, so
 * the body stays empty.
 */
public static void  _complete(boolean _c) throws Exception{
}
/**
 * Event sub for Wait For dups_weiter in CheckLog: a call with true lets the waiting section go on,
 * and a call with false ends the file with code 3.
 */
public static void  _dups_weiter(boolean _c) throws Exception{
}
/**
 * Counts log rows matching starter._varfilter; SQLite ignores case in table names, so log matches
 * Log. The result text is parsed as a double and cast, so "3" gives 3. A failing query is logged
 * and gives 0, which makes the caller skip the entry.
 */
public static int  _count_cl() throws Exception{
int _r = 0;
try {
_r = (int)(Double.parseDouble(_sql_check.ExecQuerySingleResult("SELECT COUNT (*) FROM log WHERE "+_starter._varfilter)));
 } 
       catch (Exception e2) {
			ba.setLastException(e2);
anywheresoftware.b4a.keywords.Common.LogImpl("8103612422",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 }
return _r;
}
/**
 * Doubles single quotes so a value fits inside a quoted SQL literal, for example ab'c becomes
 * ab''c; null gives an empty string.
 */
private static String _sqltext(String _s) {
if (_s == null) return "";
return _s.replace("'", "''");
}
/**
 * Entry point of a check run; it returns at the first message box and continues as each dialog
 * answer and the run result arrive.
 */
public static void  _logcheck_start() throws Exception{
new ResumableSub_LogCheck_start(null).resume(ba, null);
}
public static class ResumableSub_LogCheck_start extends BA.ResumableSub {
public ResumableSub_LogCheck_start(b4j.udxlog_win.logcheck parent) {
this.parent = parent;
}
b4j.udxlog_win.logcheck parent;
boolean _success = false;
int _result = 0;
anywheresoftware.b4a.objects.collections.Map _listselect = null;
String _vardatei = "";
anywheresoftware.b4a.objects.collections.List _filelist = null;
String _tmppfad = "";
String _tmpdatei = "";
StringBuilderWrapper _sb = null;
int _i = 0;
String[] _tmpdaten = null;
int _r = 0;
int step9;
int limit9;
int step43;
int limit43;
int step57;
int limit57;
int step84;
int limit84;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_success = anywheresoftware.b4a.keywords.Common.False;
// Question with a positive and a negative button and no cancel text; the answer arrives as
// msgbox_result.
_xui.Msgbox2Async(ba,_main._loc._localize("txt_LogCheck_F"),_main._loc._localize("txt_LogCheck_T"),_main._loc._localize("txt_LogCheck_C"),"",_main._loc._localize("txt_LogCheck_A"),(Image)(Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 107;
return;
case 107:
this.state = 1;
_result = (Integer) result[0];
_servicemodul._progdiagalt("Lade Daten, suche Fehler",_main._page_logview._root);
// Closes any database still held in _sql_check before the run opens files with it.
_sql_check.Close();
_listselect = new anywheresoftware.b4a.objects.collections.Map();
_listselect.Initialize();
if (true) break;

case 1:
// positive answer (-1): check the generated default log file, otherwise let the user pick files
this.state = 22;
if (_result == -1) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
// The default file name comes from _gendateiname and is looked up in the configured log folder. If
// it does not exist, nothing is checked and the no-selection message is shown.
_vardatei = _servicemodul._gendateiname();
if (true) break;

case 4:
this.state = 9;
if (File.Exists(_main._setuppage._varlogpfad,_vardatei)) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_success = anywheresoftware.b4a.keywords.Common.True;
// Key 1 is arbitrary, because runLogCheck reads the values by position with GetValueAt.
_listselect.Put((Object)(1),(Object)(new String[]{_main._setuppage._varlogpfad,_vardatei}));
 if (true) break;

case 8:
this.state = 9;
_success = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 9:
this.state = 22;
 if (true) break;

case 11:
this.state = 12;
_filelist = new anywheresoftware.b4a.objects.collections.List();
// Multi-file browser started in the log folder with "db" as its filter argument. An uninitialized
// list counts as no selection, while an initialized empty list still counts as success and gives a
// run with no files.
_filelist = _servicemodul._browse_file_multi(_main._setuppage._varlogpfad,"db",_main._mainform);
 if (true) break;

case 12:
this.state = 21;
if (_filelist.IsInitialized()) { 
this.state = 14;
}else {
this.state = 20;
}if (true) break;

case 14:
this.state = 15;
_tmppfad = "";
_tmpdatei = "";
_sb = new StringBuilderWrapper();
_sb.Initialize();
if (true) break;

case 15:
this.state = 18;
this.step9 = 1;
this.limit9 = (int) (_filelist.getSize()-1);
_i = (int) (0) ;
this.state = 108;
if (true) break;
case 108:
this.state = 18;
if ((this.step9 > 0 && _i <= this.limit9) || (this.step9 < 0 && _i >= this.limit9)) this.state = 17;
if (true) break;
case 109:
this.state = 108;
_i = ((int)(0 + _i + this.step9)) ;
if (true) break;

case 17:
this.state = 109;
// Each full path is split into folder and file name, and the loop index becomes the map key,
// keeping the order of the browser list.
_tmppfad = File.GetFileParent(BA.ObjectToString(_filelist.Get(_i)));
_tmpdatei = File.GetName(BA.ObjectToString(_filelist.Get(_i)));
anywheresoftware.b4a.keywords.Common.LogImpl("8103415843",_tmppfad+"; "+_tmpdatei,0);
_listselect.Put((Object)(_i),(Object)(new String[]{_tmppfad,_tmpdatei}));
if (true) break;

case 18:
this.state = 21;
_success = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 20:
this.state = 21;
_success = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 21:
this.state = 22;
 if (true) break;

case 22:
this.state = 106;
if (_success) { 
this.state = 24;
}else {
this.state = 105;
}if (true) break;

case 24:
this.state = 25;
// Run setup: results are cleared, the map is published in _listelogcheck and both positions are
// reset; then runLogCheck starts and this sub waits for RunLogCheck_fin.
_varchecklogrun = anywheresoftware.b4a.keywords.Common.True;
_l_0.Initialize();
_l_err.Initialize();
_l_suc.Initialize();
_listelogcheck = _listselect;
_poslogcheck = (int) (0);
_poslogcheckfile = (int) (0);
_runlogcheck(_listelogcheck);
anywheresoftware.b4a.keywords.Common.WaitFor("runlogcheck_fin", ba, this, null);
this.state = 110;
return;
case 110:
// from here on _success holds the abort flag reported by runlogcheck_fin
this.state = 25;
_success = (Boolean) result[0];
_sb = new StringBuilderWrapper();
_sb.Initialize();
if (true) break;

case 25:
this.state = 44;
if (_l_0.getSize()>0) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
// First summary block, for files without findings. Sorting the "folder; file" strings puts files
// of one folder next to each other, which the grouping below relies on.
_sb.Append(_main._loc._localize("txt_dups_noErr")).Append("\n");
_tmppfad = "";
_l_0.Sort(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 28:
this.state = 43;
this.step43 = 1;
this.limit43 = (int) (_l_0.getSize()-1);
_i = (int) (0) ;
this.state = 111;
if (true) break;
case 111:
this.state = 43;
if ((this.step43 > 0 && _i <= this.limit43) || (this.step43 < 0 && _i >= this.limit43)) this.state = 30;
if (true) break;
case 112:
this.state = 111;
_i = ((int)(0 + _i + this.step43)) ;
if (true) break;

case 30:
this.state = 31;
// Example: sorted entries "dirA; a.db", "dirA; b.db" and "dirB; c.db" become the lines "dirA;
// a.db, b.db" and "dirB; c.db". When the folder repeats, only the last part is appended after a
// comma.
_tmpdaten = Regex.Split("; ",BA.ObjectToString(_l_0.Get(_i)));
 if (true) break;

case 31:
// entries of the same folder are joined on one line
this.state = 42;
if (!_tmppfad.equals(_tmpdaten[(int) (0)])) { 
this.state = 33;
}else {
this.state = 41;
}if (true) break;

case 33:
this.state = 34;
 if (true) break;

case 34:
this.state = 39;
if (_sb.getLength()>0) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 39;
_sb.Append("\n");
 if (true) break;

case 39:
this.state = 42;
_sb.Append(BA.ObjectToString(_l_0.Get(_i)));
 if (true) break;

case 41:
this.state = 42;
_sb.Append(", ").Append(_tmpdaten[_tmpdaten.length-1]);
 if (true) break;

case 42:
this.state = 112;
_tmppfad = _tmpdaten[(int) (0)];
 if (true) break;

case 43:
this.state = 44;
 if (true) break;

case 44:
this.state = 69;
if (_l_suc.getSize()>0) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
if (true) break;

case 47:
this.state = 52;
// A blank line separates this block from earlier text; a length over 1 means something is already
// there.
if (_sb.getLength()>1) { 
this.state = 49;
}if (true) break;

case 49:
this.state = 52;
_sb.Append("\n").Append("\n");
 if (true) break;

case 52:
this.state = 53;
_sb.Append(_main._loc._localize("txt_dups_Suc")).Append("\n");
_tmppfad = "";
_l_suc.Sort(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 53:
this.state = 68;
this.step57 = 1;
this.limit57 = (int) (_l_suc.getSize()-1);
_i = (int) (0) ;
this.state = 113;
if (true) break;
case 113:
this.state = 68;
if ((this.step57 > 0 && _i <= this.limit57) || (this.step57 < 0 && _i >= this.limit57)) this.state = 55;
if (true) break;
case 114:
this.state = 113;
_i = ((int)(0 + _i + this.step57)) ;
if (true) break;

case 55:
this.state = 56;
_tmpdaten = Regex.Split("; ",BA.ObjectToString(_l_suc.Get(_i)));
 if (true) break;

case 56:
this.state = 67;
if (!_tmppfad.equals(_tmpdaten[(int) (0)])) { 
this.state = 58;
}else {
this.state = 66;
}if (true) break;

case 58:
this.state = 59;
 if (true) break;

case 59:
this.state = 64;
// _i>0 keeps the first entry directly under the header, which already ends with a line break.
if (_sb.getLength()>0 && _i>0) { 
this.state = 61;
}if (true) break;

case 61:
this.state = 64;
_sb.Append("\n");
 if (true) break;

case 64:
this.state = 67;
_sb.Append(BA.ObjectToString(_l_suc.Get(_i)));
 if (true) break;

case 66:
this.state = 67;
_sb.Append(", ").Append(_tmpdaten[_tmpdaten.length-1]);
 if (true) break;

case 67:
this.state = 114;
_tmppfad = _tmpdaten[(int) (0)];
 if (true) break;

case 68:
this.state = 69;
 if (true) break;

case 69:
this.state = 94;
if (_l_err.getSize()>0) { 
this.state = 71;
}if (true) break;

case 71:
this.state = 72;
if (true) break;

case 72:
this.state = 77;
// Same block layout for files whose check failed.
if (_sb.getLength()>1) { 
this.state = 74;
}if (true) break;

case 74:
this.state = 77;
_sb.Append("\n").Append("\n");
 if (true) break;

case 77:
this.state = 78;
_sb.Append(_main._loc._localize("txt_dups_err")).Append("\n");
_tmppfad = "";
_l_err.Sort(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 78:
this.state = 93;
this.step84 = 1;
this.limit84 = (int) (_l_err.getSize()-1);
_i = (int) (0) ;
this.state = 115;
if (true) break;
case 115:
this.state = 93;
if ((this.step84 > 0 && _i <= this.limit84) || (this.step84 < 0 && _i >= this.limit84)) this.state = 80;
if (true) break;
case 116:
this.state = 115;
_i = ((int)(0 + _i + this.step84)) ;
if (true) break;

case 80:
this.state = 81;
_tmpdaten = Regex.Split("; ",BA.ObjectToString(_l_err.Get(_i)));
 if (true) break;

case 81:
this.state = 92;
if (!_tmppfad.equals(_tmpdaten[(int) (0)])) { 
this.state = 83;
}else {
this.state = 91;
}if (true) break;

case 83:
this.state = 84;
 if (true) break;

case 84:
this.state = 89;
if (_sb.getLength()>0 && _i>0) { 
this.state = 86;
}if (true) break;

case 86:
this.state = 89;
_sb.Append("\n");
 if (true) break;

case 89:
this.state = 92;
_sb.Append(BA.ObjectToString(_l_err.Get(_i)));
 if (true) break;

case 91:
this.state = 92;
_sb.Append(", ").Append(_tmpdaten[_tmpdaten.length-1]);
 if (true) break;

case 92:
this.state = 116;
_tmppfad = _tmpdaten[(int) (0)];
 if (true) break;

case 93:
this.state = 94;
 if (true) break;

case 94:
this.state = 103;
// _success holds the abort flag here, so an aborted run gets the abort note appended after the
// lists.
if (_success) { 
this.state = 96;
}if (true) break;

case 96:
this.state = 97;
if (true) break;

case 97:
this.state = 102;
if (_sb.getLength()>0) { 
this.state = 99;
}if (true) break;

case 99:
this.state = 102;
_sb.Append("\n").Append("\n");
 if (true) break;

case 102:
this.state = 103;
_sb.Append(_main._loc._localize("txt_dups_abb"));
 if (true) break;

case 103:
this.state = 106;
_servicemodul._progdiagalt_off();
// Closes the progress dialog and shows the collected summary. A run with no results in any list
// shows an empty text, plus the note when it was aborted.
_xui.MsgboxAsync(ba,_sb.ToString(),_main._loc._localize("txt_dups_end"));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 117;
return;
case 117:
this.state = 106;
_r = (Integer) result[0];
 if (true) break;

case 105:
this.state = 106;
_servicemodul._progdiagalt_off();
// Shown when the default file is missing or the browser gave no list.
_xui.MsgboxAsync(ba,_main._loc._localize("txt_dups_noSel"),_main._loc._localize("txt_noselect_file"));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 118;
return;
case 118:
this.state = 106;
_r = (Integer) result[0];
 if (true) break;

case 106:
this.state = -1;
// Both dialog paths end here: the run flag is cleared and the log view page is closed.
anywheresoftware.b4a.keywords.Common.LogImpl("8103415936","Beende Dup Check",0);
_varchecklogrun = anywheresoftware.b4a.keywords.Common.False;
b4xpages._closepage(_main._page_logview);
if (true) break;
}
}
}
}
/**
 * Event sub for Wait For msgbox_result; the dialog answer is read from the resumed result.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Event sub for Wait For runlogcheck_fin; the boolean tells whether a file was aborted with code
 * 3.
 */
public static void  _runlogcheck_fin(boolean _abbruch) throws Exception{
}
/**
 * Creates the module's objects once; LogCheck_start resets the lists, the map and the positions
 * again before each run.
 */
public static String  _process_globals() throws Exception{
_fx = new JFX();
_xui = new B4XViewWrapper.XUI();
_sql_check = new SQL();
_mypfad = "";
_myfile = "";
_l_0 = new anywheresoftware.b4a.objects.collections.List();
_l_err = new anywheresoftware.b4a.objects.collections.List();
_l_suc = new anywheresoftware.b4a.objects.collections.List();
_varchecklogrun = false;
_poslogcheck = 0;
_listelogcheck = new anywheresoftware.b4a.objects.collections.Map();
_poslogcheck = 0;
_poslogcheckfile = 0;
return "";
}
/**
 * Starts the file loop and returns at its first suspension. LogCheck_start waits for
 * RunLogCheck_fin, not for the wrapper.
 */
public static Common.ResumableSubWrapper  _runlogcheck(anywheresoftware.b4a.objects.collections.Map _listselect) throws Exception{
ResumableSub_runLogCheck rsub = new ResumableSub_runLogCheck(null,_listselect);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_runLogCheck extends BA.ResumableSub {
public ResumableSub_runLogCheck(b4j.udxlog_win.logcheck parent,anywheresoftware.b4a.objects.collections.Map _listselect) {
this.parent = parent;
this._listselect = _listselect;
}
b4j.udxlog_win.logcheck parent;
anywheresoftware.b4a.objects.collections.Map _listselect;
/**
 * Set only by code 3; it stops the loop and is passed on with RunLogCheck_fin.
 */
boolean _varabbruch = false;
int _z = 0;
String[] _varstr = null;
int _result = 0;
int step2;
int limit2;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_varabbruch = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 1:
// continues with the file stored in poslogcheckfile
this.state = 25;
this.step2 = 1;
this.limit2 = (int) (_listselect.getSize() -1);
_z = _poslogcheckfile ;
this.state = 26;
if (true) break;
case 26:
this.state = 25;
if ((this.step2 > 0 && _z <= this.limit2) || (this.step2 < 0 && _z >= this.limit2)) this.state = 3;
if (true) break;
case 27:
this.state = 26;
_z = ((int)(0 + _z + this.step2)) ;
if (true) break;

case 3:
this.state = 4;
_poslogcheckfile = _z;
if (true) break;

case 4:
this.state = 19;
// A file reached while no run is active is skipped and added to no list.
if (_varchecklogrun==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// GetValueAt reads by insertion position, so the map keys don't matter here.
_varstr = (String[])(_listselect.GetValueAt(_z));
_mypfad = _varstr[(int) (0)];
_myfile = _varstr[(int) (1)];
// CheckLog runs until its first suspension, and the Wait For below then catches its delayed
// CheckLog_Fin.
_checklog();
anywheresoftware.b4a.keywords.Common.WaitFor("checklog_fin", ba, this, null);
this.state = 28;
return;
case 28:
this.state = 7;
_result = (Integer) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("8103481357","result: "+BA.NumberToString(_result),0);
if (true) break;

case 7:
this.state = 18;
// Code 0 goes to _l_0, 1 to _l_err, and 2 and 4 to _l_suc; 3 sets the abort flag without adding
// the file, and any other value adds nothing.
switch (BA.switchObjectToInt(_result,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
this.state = 9;
if (true) break;
}
case 1: {
this.state = 11;
if (true) break;
}
case 2: {
this.state = 13;
if (true) break;
}
case 3: {
this.state = 15;
if (true) break;
}
case 4: {
this.state = 17;
if (true) break;
}
}
if (true) break;

case 9:
this.state = 18;
anywheresoftware.b4a.keywords.Common.LogImpl("8103481361","nix gefunden in : "+_mypfad+"; "+_myfile,0);
_l_0.Add((Object)(_mypfad+"; "+_myfile));
 if (true) break;

case 11:
this.state = 18;
anywheresoftware.b4a.keywords.Common.LogImpl("8103481365","Fehler gefunden bei verarbeiten: "+_mypfad+"; "+_myfile,0);
_l_err.Add((Object)(_mypfad+"; "+_myfile));
 if (true) break;

case 13:
this.state = 18;
anywheresoftware.b4a.keywords.Common.LogImpl("8103481369","(ohne Fehler beendet), n\u00e4chste Datei",0);
_l_suc.Add((Object)(_mypfad+"; "+_myfile));
 if (true) break;

case 15:
this.state = 18;
anywheresoftware.b4a.keywords.Common.LogImpl("8103481373","Abbruch gedr\u00fcckt",0);
_varabbruch = anywheresoftware.b4a.keywords.Common.True;
this.state = 18;
 if (true) break;

case 17:
this.state = 18;
anywheresoftware.b4a.keywords.Common.LogImpl("8103481378","ohne Fehler beendet bzw. korrigiert",0);
_l_suc.Add((Object)(_mypfad+"; "+_myfile));
 if (true) break;

case 18:
this.state = 19;
 if (true) break;

case 19:
this.state = 24;
// An abort leaves the loop at state 25 before the next file, so later files are neither checked
// nor listed.
if (_varabbruch==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 24;
this.state = 25;
if (true) break;

case 24:
this.state = 27;
// The duplicate loop of the next file starts at _poslogcheck, so it has to be zero before that
// file begins.
_poslogcheck = (int) (0);
 if (true) break;

case 25:
this.state = -1;
// Reports the abort flag with CallSubDelayed2, so LogCheck_start's Wait For runlogcheck_fin is
// already in place even when no file was checked and this sub ends without suspending.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,logcheck.getObject(),"RunLogCheck_fin",(Object)(_varabbruch));
if (true) break;
}
}
}
}
/**
 * Event sub for Wait For checklog_fin in runLogCheck; the result code is read from the resumed
 * result.
 */
public static void  _checklog_fin(int _result) throws Exception{
}
}
