package b4j.udxlog_win;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.SQL;

public class gpx_service {
	public static gpx_service mostCurrent = new gpx_service();
	/**
	 * Module-wide BA for this static class. In a shell environment the SHELL and CREATE events are
	 * raised when the class loads.
	 */
	public static BA ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.gpx_service", null);
	static {
		ba.loadHtSubs(gpx_service.class);
		if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "b4j.udxlog_win.gpx_service", ba);
		}
		__c = null;
		_timer_dl = null;
		_parsfile_pfad = "";
		_parsfile_datei = "";
		_dowhat = "";
		_gpx_count = 0L;
		_gpx_count_tmp = 0L;
		_sql_g_in = null;
		_query_gpx = "";
		_gpx_target = "";
		_gpx_target_neu = "";
		_gpx_prog_txt = "";
		_msg_txt_old = "";
		_cssutils = null;
		_dateutils = null;
		_main = null;
		_servicemodul = null;
		_starter = null;
		_dbutils = null;
		_service_zusatz_info = null;
		_comaputilities = null;
		_eqsl_upload = null;
		_get_gma_refs = null;
		_karte = null;
		_loc_service = null;
		_logcheck = null;
		_merge_service = null;
		_setup = null;
		_b4xcollections = null;
		_b4xpages = null;
		_httputils2service = null;
		_xuiviewsutils = null;
	}
	
    public static Class<?> getObject() {
		return gpx_service.class;
	}
public static Common __c;
public static Timer _timer_dl;
public static String _parsfile_pfad;
public static String _parsfile_datei;
public static String _dowhat;
public static long _gpx_count;
public static long _gpx_count_tmp;
public static SQL _sql_g_in;
public static String _query_gpx;
public static String _gpx_target;
public static String _gpx_target_neu;
public static String _gpx_prog_txt;
public static String _msg_txt_old;
public static b4j.example.cssutils _cssutils;
public static b4j.example.dateutils _dateutils;
public static b4j.udxlog_win.main _main;
public static b4j.udxlog_win.servicemodul _servicemodul;
public static b4j.udxlog_win.starter _starter;
public static b4j.udxlog_win.dbutils _dbutils;
public static b4j.udxlog_win.service_zusatz_info _service_zusatz_info;
public static b4j.udxlog_win.comaputilities _comaputilities;
public static b4j.udxlog_win.eqsl_upload _eqsl_upload;
public static b4j.udxlog_win.get_gma_refs _get_gma_refs;
public static b4j.udxlog_win.karte _karte;
public static b4j.udxlog_win.loc_service _loc_service;
public static b4j.udxlog_win.logcheck _logcheck;
public static b4j.udxlog_win.merge_service _merge_service;
public static b4j.udxlog_win.setup _setup;
public static b4j.udxlog_win.b4xcollections _b4xcollections;
public static b4j.udxlog_win.b4xpages _b4xpages;
public static b4j.udxlog_win.httputils2service _httputils2service;
public static b4j.udxlog_win.xuiviewsutils _xuiviewsutils;
public static String  _endtimer() throws Exception{
 //BA.debugLineNum = 1098;BA.debugLine="Sub endTimer";
 //BA.debugLineNum = 1099;BA.debugLine="timer_dl.Enabled = False";
_timer_dl.setEnabled(__c.False);
 //BA.debugLineNum = 1100;BA.debugLine="End Sub";
return "";
}
/**
 * Passes gpx_target_neu, not gpx_target, to get_gma_refs.getdatendb.
 */
public static String  _get_data_from_db() throws Exception{
 //BA.debugLineNum = 68;BA.debugLine="Sub Get_Data_From_DB";
 //BA.debugLineNum = 69;BA.debugLine="Log(\"Get Data from DB\")";
__c.LogImpl("8100270081","Get Data from DB",0);
 //BA.debugLineNum = 70;BA.debugLine="progDiagAlt_Change(loc.Localize(\"txt_connect_DB\")	,	setupPage.root)";
_servicemodul._progdiagalt_change(_main._loc._localize("txt_connect_DB"),_main._setuppage._root);
 //BA.debugLineNum = 72;BA.debugLine="get_gma_refs.getdatendb(gpx_target_neu)";
_get_gma_refs._getdatendb(_gpx_target_neu);
 //BA.debugLineNum = 76;BA.debugLine="End Sub";
return "";
}
/**
 * Starts the resumable sub and returns at its first Wait For or Sleep. parent is passed as null,
 * which works because every parent._x member used inside is static.
 */
public static void  _parsegpxfile(String _gpx_pfad,String _gpx_file) throws Exception{
ResumableSub_ParseGPXFile rsub = new ResumableSub_ParseGPXFile(null,_gpx_pfad,_gpx_file);
rsub.resume(ba, null);
}
public static class ResumableSub_ParseGPXFile extends BA.ResumableSub {
public ResumableSub_ParseGPXFile(b4j.udxlog_win.gpx_service parent,String _gpx_pfad,String _gpx_file) {
this.parent = parent;
this._gpx_pfad = _gpx_pfad;
this._gpx_file = _gpx_file;
}
b4j.udxlog_win.gpx_service parent;
String _gpx_pfad;
String _gpx_file;
String _tmperr = "";
long _varmesstime = 0L;
b4j.udxlog_win.xml2map _xm = null;
boolean _fehler = false;
anywheresoftware.b4a.objects.collections.Map _parseddata = null;
String _lon = "";
String _lat = "";
String _name = "";
String _cmt = "";
String _ele = "";
anywheresoftware.b4a.objects.collections.Map _gpx = null;
anywheresoftware.b4a.objects.collections.List _wpt = null;
anywheresoftware.b4a.objects.collections.Map _colwpt = null;
anywheresoftware.b4a.objects.collections.Map _attributes = null;
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _matcher1 = null;
String _loc = "";
anywheresoftware.b4a.objects.collections.Map _loc_m = null;
long _varmesstimediff = 0L;
long _varmessende = 0L;
Object _senderfilter = null;
boolean _success = false;
anywheresoftware.b4a.BA.IterableList group61;
int index61;
int groupLen61;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
  try {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
 //BA.debugLineNum = 85;BA.debugLine="Log(\"GPX Service ParseGPXFile\")";
__c.LogImpl("8100335617","GPX Service ParseGPXFile",0);
 //BA.debugLineNum = 88;BA.debugLine="Dim tmpErr As String : tmpErr = \"\"";
_tmperr = "";
 //BA.debugLineNum = 89;BA.debugLine="progDiagAlt_Change(loc.Localize(\"txt_GPX_Verarbei";
parent._servicemodul._progdiagalt_change(parent._main._loc._localize("txt_GPX_Verarbeite"),parent._main._setuppage._root);
 //BA.debugLineNum = 102;BA.debugLine="If File.Exists(starter.pfad_service,\"BergePos.db\")";
if (true) break;

// A missing BergePos.db is created together with the Berge table. An existing file is opened only
// if sql_g_in is not already initialized, so a second run reuses the open connection.
case 1:
//if
this.state = 12;
if (__c.File.Exists(parent._starter._pfad_service,"BergePos.db")==__c.False) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 12;
 //BA.debugLineNum = 103;BA.debugLine="Log(\"Datei wird angelegt (BergePos.db)\")";
__c.LogImpl("8100335625","Datei wird angelegt (BergePos.db)",0);
 //BA.debugLineNum = 104;BA.debugLine="sql_g_in.InitializeSQLite(starter.pfad_service,\"";
parent._sql_g_in.InitializeSQLite(parent._starter._pfad_service,"BergePos.db",__c.True);
 //BA.debugLineNum = 106;BA.debugLine="query_gpx = \"CREATE TABLE Berge (id INTEGER PRIMA";
parent._query_gpx = "CREATE TABLE Berge (id INTEGER PRIMARY KEY, Berg TEXT, Lat TEXT, Lon TEXT, Cmt TEXT, Loc Text, Ele Text)";
 //BA.debugLineNum = 107;BA.debugLine="sql_g_in.ExecNonQuery(query_gpx)";
parent._sql_g_in.ExecNonQuery(parent._query_gpx);
 if (true) break;

case 5:
//C
this.state = 6;
 //BA.debugLineNum = 109;BA.debugLine="Log(\"Datei wird geöffnet\")";
__c.LogImpl("8100335630","Datei wird geöffnet",0);
 if (true) break;

case 6:
//if
this.state = 11;
if (parent._sql_g_in.IsInitialized()==__c.False) { 
this.state = 8;
}if (true) break;

case 8:
//C
this.state = 11;
 //BA.debugLineNum = 112;BA.debugLine="sql_g_in.InitializeSQLite(starter.pfad_service,";
parent._sql_g_in.InitializeSQLite(parent._starter._pfad_service,"BergePos.db",__c.True);
 if (true) break;

case 11:
//C
this.state = 12;
;
 if (true) break;

case 12:
//C
this.state = 13;
 //BA.debugLineNum = 117;BA.debugLine="gpx_count = 0 : gpx_count_tmp = 0";
parent._gpx_count = (long) (0);
 //BA.debugLineNum = 117;BA.debugLine="gpx_count = 0 : gpx_count_tmp = 0";
parent._gpx_count_tmp = (long) (0);
 //BA.debugLineNum = 118;BA.debugLine="Dim varmessTime As Long : varmessTime = DateTime.";
_varmesstime = __c.DateTime.getNow();
 //BA.debugLineNum = 119;BA.debugLine="Log(\"StartTime: \" & varmessTime)";
__c.LogImpl("8100335638","StartTime: "+BA.NumberToString(_varmesstime),0);
 //BA.debugLineNum = 121;BA.debugLine="Dim xm As xml2map : xm.Initialize";
_xm = new b4j.udxlog_win.xml2map();
 //BA.debugLineNum = 121;BA.debugLine="Dim xm As xml2map : xm.Initialize";
_xm._initialize(ba);
 //BA.debugLineNum = 122;BA.debugLine="Dim fehler As Boolean : fehler = False";
_fehler = __c.False;
 //BA.debugLineNum = 125;BA.debugLine="Try";
if (true) break;

// Only the parse in state 15 is guarded. Any exception there lands in state 17, which sets fehler
// and keeps the message for GPX_Service_Fin.
case 13:
//try
this.state = 18;
this.catchState = 17;
this.state = 15;
if (true) break;

case 15:
//C
this.state = 18;
this.catchState = 17;
 //BA.debugLineNum = 126;BA.debugLine="Dim parseddata As Map";
_parseddata = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 127;BA.debugLine="parseddata = xm.parse2(File.OpenInput(gpx_pfad,g";
_parseddata = _xm._parse2(__c.File.OpenInput(_gpx_pfad,_gpx_file));
 //BA.debugLineNum = 128;BA.debugLine="fehler = False";
_fehler = __c.False;
 if (true) break;

case 17:
//C
this.state = 18;
this.catchState = 0;
 //BA.debugLineNum = 130;BA.debugLine="fehler = True";
_fehler = __c.True;
 //BA.debugLineNum = 131;BA.debugLine="Log(\"Fehler bei Parsing\")";
__c.LogImpl("8100335650","Fehler bei Parsing",0);
 //BA.debugLineNum = 132;BA.debugLine="tmpErr = LastException";
_tmperr = BA.ObjectToString(__c.LastException(ba));
 //BA.debugLineNum = 133;BA.debugLine="Log(tmpErr)";
__c.LogImpl("8100335652",_tmperr,0);
 if (true) break;

// catchState is reset so later exceptions are no longer routed to the parse catch block.
case 18:
//if
this.state = 61;
this.catchState = 0;
 //BA.debugLineNum = 136;BA.debugLine="If fehler=False Then";
if (_fehler==__c.False) { 
this.state = 20;
}else {
this.state = 60;
}if (true) break;

case 20:
//C
this.state = 21;
 //BA.debugLineNum = 137;BA.debugLine="Log(\"Parsen Finish\")";
__c.LogImpl("8100335656","Parsen Finish",0);
 //BA.debugLineNum = 139;BA.debugLine="Dim Lon,Lat,Name,Cmt As String";
_lon = "";
_lat = "";
_name = "";
_cmt = "";
 //BA.debugLineNum = 140;BA.debugLine="Dim ele As String : ele = \"\"";
_ele = "";
 //BA.debugLineNum = 141;BA.debugLine="Dim gpx As Map";
_gpx = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 142;BA.debugLine="gpx = parseddata.Get(\"gpx\")";
_gpx = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_parseddata.Get((Object)("gpx")))));
 //BA.debugLineNum = 143;BA.debugLine="Dim wpt As List";
_wpt = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 144;BA.debugLine="wpt = gpx.Get(\"wpt\")";
_wpt = (anywheresoftware.b4a.objects.collections.List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_gpx.Get((Object)("wpt")))));
if (_wpt.IsInitialized()==__c.False) { 
_wpt.Initialize();
}
 if (true) break;

// Loop setup over the wpt list: state 62 tests the index and loads colwpt, and state 63 increments
// it. An empty list skips straight to the batch in state 52.
case 21:
//for
this.state = 52;
 //BA.debugLineNum = 147;BA.debugLine="Dim colwpt As Map";
_colwpt = new anywheresoftware.b4a.objects.collections.Map();
group61 = _wpt;
index61 = 0;
groupLen61 = group61.getSize();
this.state = 62;
if (true) break;

case 23:
//C
this.state = 24;
 //BA.debugLineNum = 148;BA.debugLine="Dim attributes As Map";
_attributes = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 149;BA.debugLine="attributes = colwpt.Get(\"Attributes\")";
_attributes = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_colwpt.Get((Object)("Attributes")))));
 //BA.debugLineNum = 150;BA.debugLine="Lon = attributes.Get(\"lon\")";
_lon = BA.ObjectToString(_attributes.Get((Object)("lon")));
 //BA.debugLineNum = 151;BA.debugLine="Lat = attributes.Get(\"lat\")";
_lat = BA.ObjectToString(_attributes.Get((Object)("lat")));
 //BA.debugLineNum = 152;BA.debugLine="Name = colwpt.Get(\"name\")";
_name = BA.ObjectToString(_colwpt.Get((Object)("name")));
 //BA.debugLineNum = 153;BA.debugLine="Cmt = colwpt.Get(\"cmt\")";
_cmt = BA.ObjectToString(_colwpt.Get((Object)("cmt")));
 //BA.debugLineNum = 154;BA.debugLine="ele = colwpt.Get(\"ele\")";
_ele = BA.ObjectToString(_colwpt.Get((Object)("ele")));
 //BA.debugLineNum = 155;BA.debugLine="Dim Matcher1 As Matcher 'Locator bestimmen";
_matcher1 = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
 //BA.debugLineNum = 156;BA.debugLine="Dim loc As String : loc = \"\"";
_loc = "";
 //BA.debugLineNum = 157;BA.debugLine="Matcher1 = Regex.Matcher(\"[A-Z]{2}\\d{2}[A-Z]{2}\",";
_matcher1 = __c.Regex.Matcher("[A-Z]{2}\\d{2}[A-Z]{2}",_cmt);
 //BA.debugLineNum = 158;BA.debugLine="Do While Matcher1.Find";
if (true) break;

// The loop runs through every match of two capitals, two digits and two capitals, and loc keeps
// the last one. For a cmt of "AB12CD near XY34EF", loc becomes "XY34EF".
case 24:
//do while
this.state = 27;
if (_matcher1.Find()) { 
this.state = 26;
}if (true) break;

case 26:
//C
this.state = 24;
 //BA.debugLineNum = 159;BA.debugLine="loc = Matcher1.Match";
_loc = _matcher1.getMatch();
 if (true) break;

case 27:
//if
this.state = 30;
 //BA.debugLineNum = 161;BA.debugLine="If loc=\"\" Then 'Kein Locator in der CMT, ermitte";
if ((_loc).equals(""/*String*/ )) { 
this.state = 29;
}if (true) break;

// Used only when cmt holds no locator. lat and lon are parsed with Double.parseDouble while
// catchState is 0, so a missing or non-numeric coordinate propagates out of resume instead of
// reaching a catch block.
case 29:
//C
this.state = 30;
 //BA.debugLineNum = 162;BA.debugLine="Dim loc_m As Map: loc_m.Initialize";
_loc_m = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 162;BA.debugLine="Dim loc_m As Map: loc_m.Initialize";
_loc_m.Initialize();
 //BA.debugLineNum = 163;BA.debugLine="loc_m = loc_service.latlon2loc(lat,Lon)";
_loc_m = parent._loc_service._latlon2loc(Double.parseDouble(_lat),Double.parseDouble(_lon));
 //BA.debugLineNum = 164;BA.debugLine="loc = loc_m.Get(\"norm\")";
_loc = BA.ObjectToString(_loc_m.Get((Object)("norm")));
 if (true) break;

case 30:
//if
this.state = 35;
 //BA.debugLineNum = 168;BA.debugLine="If Not(loc=\"\") Then";
if ((_loc).equals("") == false) { 
this.state = 32;
}if (true) break;

// liste_gma maps waypoint name to locator and is written to gma_locator.txt after the batch. A
// repeated name overwrites the earlier locator, and waypoints without a locator are not added.
case 32:
//C
this.state = 35;
parent._starter._liste_gma.Put((Object)(_name),(Object)(_loc));
 if (true) break;

case 35:
//C
this.state = 36;
;
 if (true) break;

case 36:
//try
this.state = 47;
this.catchState = 46;
this.state = 38;
if (true) break;

// Elevations of 1 or less are stored as empty, so "0" and "0.8" become "" while "1234" is kept. A
// value that is not a number is caught in state 46 and also stored as empty.
case 38:
//C
this.state = 39;
this.catchState = 46;
 if (true) break;

case 39:
//if
this.state = 44;
if (Double.parseDouble(_ele)<=1) { 
this.state = 41;
}if (true) break;

case 41:
//C
this.state = 44;
 //BA.debugLineNum = 180;BA.debugLine="ele = \"\"";
_ele = "";
 if (true) break;

case 44:
//C
this.state = 47;
;
 if (true) break;

// Logs the record with its locator removed from the comment and appended, the same shape in which
// it is inserted.
case 46:
//C
this.state = 47;
this.catchState = 0;
 //BA.debugLineNum = 183;BA.debugLine="Log(\"Fehler Höhe bei Datensatz #\" & gpx_count)";
__c.LogImpl("8100335696","Fehler Höhe bei Datensatz #"+BA.NumberToString(parent._gpx_count),0);
 //BA.debugLineNum = 184;BA.debugLine="Log(Name & \", \" & lat & \", \" & Lon & \", \" & Cmt.Re";
__c.LogImpl("8100335697",_name+", "+_lat+", "+_lon+", "+_cmt.replace(_loc,"")+", "+_loc,0);
 //BA.debugLineNum = 186;BA.debugLine="ele = \"\"";
_ele = "";
 if (true) break;

// INSERT OR REPLACE keyed on the id found by case-insensitive name. A waypoint whose upper-cased
// name already exists replaces that row. A new name yields a NULL id, so SQLite assigns a fresh
// INTEGER PRIMARY KEY. Rows are only queued here and are written by the batch further down.
case 47:
//C
this.state = 48;
this.catchState = 0;
;
 //BA.debugLineNum = 190;BA.debugLine="query_gpx = \"INSERT OR REPLACE INTO Berge (id, B";
parent._query_gpx = "INSERT OR REPLACE INTO Berge (id, Berg, Lat, Lon, Cmt, Loc, Ele) VALUES ((SELECT id FROM Berge WHERE UPPER(Berg)=?),?,?,?,?,?,?)";
 //BA.debugLineNum = 199;BA.debugLine="sql_g_in.AddNonQueryToBatch(query_gpx,Array As O";
parent._sql_g_in.AddNonQueryToBatch(parent._query_gpx,__c.ArrayToList(new Object[]{(Object)(_name.toUpperCase()),(Object)(_name),(Object)(_lat),(Object)(_lon),(Object)(_cmt.replace(_loc,"")),(Object)(_loc),(Object)(_ele)}));
 //BA.debugLineNum = 200;BA.debugLine="gpx_count = gpx_count+1 : gpx_count_tmp = gpx_co";
parent._gpx_count = (long) (parent._gpx_count+1);
 //BA.debugLineNum = 200;BA.debugLine="gpx_count = gpx_count+1 : gpx_count_tmp = gpx_co";
parent._gpx_count_tmp = (long) (parent._gpx_count_tmp+1);
 //BA.debugLineNum = 203;BA.debugLine="If gpx_count_tmp >= 10 Then";
if (true) break;

// gpx_count_tmp resets after every 10 records, so the progress text changes every 10th waypoint
// ("Lade Summit # 10", "Lade Summit # 20", ...). A final count like 23 is not shown until the save
// message.
case 48:
//if
this.state = 51;
if (parent._gpx_count_tmp>=10) { 
this.state = 50;
}if (true) break;

case 50:
//C
this.state = 51;
 //BA.debugLineNum = 204;BA.debugLine="gpx_prog_txt = \"Lade Summit # \" & gpx_count";
parent._gpx_prog_txt = "Lade Summit # "+BA.NumberToString(parent._gpx_count);
 //BA.debugLineNum = 205;BA.debugLine="gpx_count_tmp = 0";
parent._gpx_count_tmp = (long) (0);
 //BA.debugLineNum = 206;BA.debugLine="Log(gpx_prog_txt)";
__c.LogImpl("8100335710",parent._gpx_prog_txt,0);
 if (true) break;

case 51:
//C
this.state = 63;
;
 if (true) break;

// The first timing is taken before the batch runs, so this DiffTime covers parsing and queuing
// only. The batch is executed asynchronously under the event prefix "SQL".
case 52:
//C
this.state = 53;
_varmesstimediff = (long) (__c.DateTime.getNow()-_varmesstime);
_varmessende = __c.DateTime.getNow();
__c.LogImpl("8100335721","EndTime: "+BA.NumberToString(_varmessende),0);
__c.LogImpl("8100335722","DiffTime: "+BA.NumberToString(_varmesstimediff),0);
parent._gpx_prog_txt = parent._main._loc._localizeparams("txt_GPX_Save",__c.ArrayToList(new String[]{BA.NumberToString(parent._gpx_count),parent._main._loc._localize("txt_GPX_Save_Summits")}));
// write the collected inserts in one batch and wait for its completion
_senderfilter = parent._sql_g_in.ExecNonQueryBatch(ba,"SQL");
__c.WaitFor("sql_nonquerycomplete", ba, this, _senderfilter);
this.state = 64;
return;

case 62:
//C
this.state = 52;
if (index61 < groupLen61) {
this.state = 23;
_colwpt = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group61.Get(index61))));}
if (true) break;

case 63:
//C
this.state = 62;
index61++;
if (true) break;

// result[0] holds the success flag delivered by SQL_NonQueryComplete.
case 64:
//C
this.state = 53;
_success = (Boolean) result[0];
__c.LogImpl("8100335729","NonQuery: "+BA.ObjectToString(_success),0);
if (true) break;

case 53:
//try
this.state = 58;
this.catchState = 57;
this.state = 55;
if (true) break;

case 55:
//C
this.state = 58;
this.catchState = 57;
 //BA.debugLineNum = 220;BA.debugLine="File.WriteMap(starter.liste_gma_pos,\"gma_locator";
__c.File.WriteMap(parent._starter._liste_gma_pos,"gma_locator.txt",parent._starter._liste_gma);
 if (true) break;

case 57:
//C
this.state = 58;
this.catchState = 0;
 //BA.debugLineNum = 222;BA.debugLine="Log(\"Save GMA_Locator.txt fehlgeschlagen\")";
__c.LogImpl("8100335735","Save GMA_Locator.txt fehlgeschlagen",0);
 //BA.debugLineNum = 223;BA.debugLine="Log(servicemodul.http_err_check(LastException.M";
__c.LogImpl("8100335736",parent._servicemodul._http_err_check(__c.LastException(ba).getMessage(),"GPX_Save_GMA_Locator"),0);
 if (true) break;

// The short Sleep lets pending work finish before the connection is closed. gpx_prog_txt is then
// set to "-" so the timer shows a non-empty final text.
case 58:
//C
this.state = 61;
this.catchState = 0;
;
 //BA.debugLineNum = 228;BA.debugLine="Sleep(100)";
__c.Sleep(ba,this,(int) (100));
this.state = 65;
return;
case 65:
//C
this.state = 61;
;
 //BA.debugLineNum = 229;BA.debugLine="sql_g_in.Close";
parent._sql_g_in.Close();
 //BA.debugLineNum = 231;BA.debugLine="gpx_prog_txt = \"-\"";
parent._gpx_prog_txt = "-";
 //BA.debugLineNum = 233;BA.debugLine="varmessTimeDiff = DateTime.Now - varmessTime";
_varmesstimediff = (long) (__c.DateTime.getNow()-_varmesstime);
 //BA.debugLineNum = 234;BA.debugLine="varmessEnde = DateTime.Now";
_varmessende = __c.DateTime.getNow();
 //BA.debugLineNum = 235;BA.debugLine="Log(\"EndTime_2: \" & varmessEnde)";
__c.LogImpl("8100335747","EndTime_2: "+BA.NumberToString(_varmessende),0);
 //BA.debugLineNum = 236;BA.debugLine="Log(\"DiffTime_2: \" & varmessTimeDiff)";
__c.LogImpl("8100335748","DiffTime_2: "+BA.NumberToString(_varmesstimediff),0);
 //BA.debugLineNum = 238;BA.debugLine="CallSubDelayed3(main,\"GPX_Service_Fin\",True,\"\")";
__c.CallSubNew3(ba,(Object)(parent._main.getObject()),"GPX_Service_Fin",(boolean) (__c.True),(Object)(""));
 // True is passed regardless of the batch result logged in state 64.
 if (true) break;

// Parse failure: the batch, the locator file and closing the database are all skipped, and tmpErr
// carries the exception text.
case 60:
//C
this.state = 61;
__c.CallSubNew3(ba,(Object)(parent._main.getObject()),"GPX_Service_Fin",(boolean) (__c.False),(Object)(_tmperr));
 if (true) break;

case 61:
//C
this.state = -1;
;
 //BA.debugLineNum = 240;BA.debugLine="End Sub";
if (true) break;
}
  } catch (Exception e0) {
// An exception is rethrown only when no Try is active (catchState 0); otherwise the state jumps to
// the active catch block and LastException is set, so the catch blocks can read it.
if (this.catchState == 0)
    throw e0;
else {
    this.state = this.catchState;
    ba.setLastException(e0);}
  }
}
}
}
/**
 * Empty body; the batch result is received through the Wait For in ParseGPXFile.
 */
public static void  _sql_nonquerycomplete(boolean _success) throws Exception{
}
public static String  _process_globals() throws Exception{
 //BA.debugLineNum = 23;BA.debugLine="Sub Process_Globals";
 //BA.debugLineNum = 25;BA.debugLine="Private timer_dl As Timer";
_timer_dl = new anywheresoftware.b4a.objects.Timer();
 //BA.debugLineNum = 26;BA.debugLine="Public parsfile_pfad,parsfile_datei As String";
_parsfile_pfad = "";
_parsfile_datei = "";
 //BA.debugLineNum = 27;BA.debugLine="Private dowhat As String";
_dowhat = "";
 //BA.debugLineNum = 28;BA.debugLine="Public gpx_count As Long";
_gpx_count = 0L;
 //BA.debugLineNum = 29;BA.debugLine="Public gpx_count_tmp As Long";
_gpx_count_tmp = 0L;
 //BA.debugLineNum = 31;BA.debugLine="Private sql_g_in As SQL";
_sql_g_in = new anywheresoftware.b4j.objects.SQL();
 //BA.debugLineNum = 32;BA.debugLine="Private query_gpx,gpx_target,gpx_target_neu As St";
_query_gpx = "";
_gpx_target = "";
_gpx_target_neu = "";
 //BA.debugLineNum = 33;BA.debugLine="Public gpx_prog_txt As String";
_gpx_prog_txt = "";
 //BA.debugLineNum = 35;BA.debugLine="Private msg_txt_old As String";
_msg_txt_old = "";
 //BA.debugLineNum = 37;BA.debugLine="End Sub";
return "";
}
/**
 * The timer is created with a 1000 ms interval but stays disabled until startTimer.
 */
public static String  _service_create() throws Exception{
 //BA.debugLineNum = 40;BA.debugLine="Sub Service_Create";
 //BA.debugLineNum = 44;BA.debugLine="timer_dl.Initialize(\"timer_dl\",1000)";
_timer_dl.Initialize(ba,"timer_dl",(long) (1000));
 //BA.debugLineNum = 45;BA.debugLine="End Sub";
return "";
}
/**
 * dowhat selects the action. "Download" calls Get_Data_From_DB and "Parse" parses
 * parsfile_pfad/parsfile_datei. Any other value, including the initial empty string, does nothing.
 */
public static String  _service_start() throws Exception{
 //BA.debugLineNum = 48;BA.debugLine="Sub Service_Start";
 //BA.debugLineNum = 49;BA.debugLine="Log(\"GPX Service Start\")";
__c.LogImpl("899942401","GPX Service Start",0);
 //BA.debugLineNum = 52;BA.debugLine="Select dowhat";
switch (BA.switchObjectToInt(_dowhat,"Download","Parse")) {
case 0: {
 //BA.debugLineNum = 53;BA.debugLine="Get_Data_From_DB";
_get_data_from_db();
 break; }
case 1: {
 //BA.debugLineNum = 56;BA.debugLine="servicemodul.progDiagAlt(\"Parse File\",setupPage.";
_servicemodul._progdiagalt("Parse File",_main._setuppage._root);
 //BA.debugLineNum = 57;BA.debugLine="ParseGPXFile(parsfile_pfad,parsfile_datei)";
_parsegpxfile(_parsfile_pfad,_parsfile_datei);
 break; }
}
;
 //BA.debugLineNum = 64;BA.debugLine="End Sub";
return "";
}
public static void  _startdownload() throws Exception{
ResumableSub_StartDownload rsub = new ResumableSub_StartDownload(null);
rsub.resume(ba, null);
}
public static class ResumableSub_StartDownload extends BA.ResumableSub {
public ResumableSub_StartDownload(b4j.udxlog_win.gpx_service parent) {
this.parent = parent;
}
b4j.udxlog_win.gpx_service parent;
httpjob _h_dl_gpx = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _instr = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
String _sreturn = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
 //BA.debugLineNum = 117;BA.debugLine="Log(\"GPX Service StartDL\")";
__c.LogImpl("8100204545","GPX Service StartDL",0);
 //BA.debugLineNum = 118;BA.debugLine="Log(gpx_target)";
__c.LogImpl("8100204546",parent._gpx_target,0);
 //BA.debugLineNum = 119;BA.debugLine="gpx_prog_txt = \"Download File\"";
parent._gpx_prog_txt = "Download File";
 //BA.debugLineNum = 120;BA.debugLine="CallSubDelayed(Me,startTimer)";
__c.CallSubDelayed(ba,(Object)(parent.getObject()),"startTimer");
 //BA.debugLineNum = 123;BA.debugLine="servicemodul.progDiagAlt_Change(\"Download File\",s";
parent._servicemodul._progdiagalt_change("Download File",parent._main._setuppage._root);
 //BA.debugLineNum = 125;BA.debugLine="Dim h_dl_gpx As HttpJob : h_dl_gpx.Initialize(\"\",";
_h_dl_gpx = new httpjob();
 //BA.debugLineNum = 125;BA.debugLine="Dim h_dl_gpx As HttpJob : h_dl_gpx.Initialize(\"\",";
_h_dl_gpx._initialize(ba,"",parent.getObject());
 //BA.debugLineNum = 126;BA.debugLine="h_dl_gpx.Download(gpx_target)";
_h_dl_gpx._download(parent._gpx_target);
 //BA.debugLineNum = 127;BA.debugLine="Wait For (h_dl_gpx) JobDone(h_dl_gpx As HttpJob)";
__c.WaitFor("jobdone", ba, this, (Object)(_h_dl_gpx));
this.state = 10;
return;
case 10:
//C
this.state = 1;
_h_dl_gpx = (httpjob) result[0];
;
 //BA.debugLineNum = 129;BA.debugLine="If h_dl_gpx.Success = False Then";
if (true) break;

// A failed download is retried exactly once with a freshly initialized job. If the retry also
// fails, the error is reported to main.
case 1:
//if
this.state = 4;
if (_h_dl_gpx._success==__c.False) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
 //BA.debugLineNum = 130;BA.debugLine="h_dl_gpx.Release";
_h_dl_gpx._release();
 //BA.debugLineNum = 131;BA.debugLine="h_dl_gpx.Initialize(\"\",Me)";
_h_dl_gpx._initialize(ba,"",parent.getObject());
 //BA.debugLineNum = 132;BA.debugLine="h_dl_gpx.Download(gpx_target)";
_h_dl_gpx._download(parent._gpx_target);
 //BA.debugLineNum = 134;BA.debugLine="Wait For (h_dl_gpx) JobDone(h_dl_gpx As HttpJob)";
__c.WaitFor("jobdone", ba, this, (Object)(_h_dl_gpx));
this.state = 11;
return;
case 11:
//C
this.state = 4;
_h_dl_gpx = (httpjob) result[0];
;
 if (true) break;

case 4:
//if
this.state = 9;
if (_h_dl_gpx._success==__c.True) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

// The file is written to the temp directory with append off, so each download overwrites the
// previous copy before it is parsed.
case 6:
//C
this.state = 9;
 //BA.debugLineNum = 141;BA.debugLine="Log(\"DL Success!\")";
__c.LogImpl("8100204573","DL Success!",0);
 //BA.debugLineNum = 143;BA.debugLine="Dim instr As InputStream";
_instr = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
 //BA.debugLineNum = 144;BA.debugLine="instr = h_dl_gpx.GetInputStream";
_instr = _h_dl_gpx._getinputstream();
 //BA.debugLineNum = 146;BA.debugLine="Dim out As OutputStream";
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
 //BA.debugLineNum = 147;BA.debugLine="out = File.OpenOutput(File.DirTemp, \"DownloadGPXF";
_out = __c.File.OpenOutput(__c.File.getDirTemp(),"DownloadGPXFile.gpx",__c.False);
 //BA.debugLineNum = 148;BA.debugLine="File.Copy2(instr,out)";
__c.File.Copy2((java.io.InputStream)(_instr.getObject()),(java.io.OutputStream)(_out.getObject()));
 //BA.debugLineNum = 149;BA.debugLine="out.Close";
_out.Close();
 //BA.debugLineNum = 152;BA.debugLine="Sleep(0)";
__c.Sleep(ba,this,(int) (0));
// Sleep(0) yields to the message loop once before parsing starts.
this.state = 12;
return;
case 12:
//C
this.state = 9;
;
 //BA.debugLineNum = 155;BA.debugLine="Log(\"Stream/Copy Fin\")";
__c.LogImpl("8100204579","Stream/Copy Fin",0);
 //BA.debugLineNum = 157;BA.debugLine="ParseGPXFile(File.DirTemp,\"DownloadGPXFile.gpx\")";
_parsegpxfile(__c.File.getDirTemp(),"DownloadGPXFile.gpx");
 if (true) break;

// Error path: the timer is stopped and main receives False plus the HTTP error message.
case 8:
//C
this.state = 9;
 //BA.debugLineNum = 160;BA.debugLine="sreturn = h_dl_gpx.ErrorMessage";
_sreturn = _h_dl_gpx._errormessage;
 //BA.debugLineNum = 161;BA.debugLine="Log(\"GPX Service Error: \" & sreturn)";
__c.LogImpl("8100204584","GPX Service Error: "+_sreturn,0);
 //BA.debugLineNum = 162;BA.debugLine="h_dl_gpx.Release";
_h_dl_gpx._release();
 //BA.debugLineNum = 165;BA.debugLine="endTimer";
_endtimer();
 //BA.debugLineNum = 168;BA.debugLine="CallSubDelayed3(main,\"GPX_Service_Fin\",False,sret";
__c.CallSubNew3(ba,(Object)(parent._main.getObject()),"GPX_Service_Fin",(boolean) (__c.False),(Object)(_sreturn));
 if (true) break;

case 9:
//C
this.state = -1;
;
 //BA.debugLineNum = 171;BA.debugLine="End Sub";
if (true) break;
}
}
}
}
/**
 * Empty body; download results are received through the Wait For in StartDownload.
 */
public static void  _jobdone(httpjob _h_dl) throws Exception{
}
public static String  _starttimer() throws Exception{
 //BA.debugLineNum = 889;BA.debugLine="Sub startTimer";
 //BA.debugLineNum = 890;BA.debugLine="timer_dl.Enabled = True";
_timer_dl.setEnabled(__c.True);
 //BA.debugLineNum = 891;BA.debugLine="End Sub";
return "";
}
/**
 * Runs every second while enabled. It pushes gpx_prog_txt to the progress dialog only when the
 * text differs from the last shown one. An empty text is shown as "Download File".
 */
public static String  _timer_dl_tick() throws Exception{
String _msg_txt_new = "";
 //BA.debugLineNum = 894;BA.debugLine="Sub timer_dl_Tick";
 //BA.debugLineNum = 895;BA.debugLine="Dim msg_txt_new As String : msg_txt_new = \"\"";
_msg_txt_new = "";
 //BA.debugLineNum = 897;BA.debugLine="Try";
try {
 //BA.debugLineNum = 898;BA.debugLine="If gpx_prog_txt.Length<1 Then";
if (_gpx_prog_txt.length()<1) { 
 //BA.debugLineNum = 899;BA.debugLine="msg_txt_new = \"Download File\"";
_msg_txt_new = "Download File";
 }else {
 //BA.debugLineNum = 901;BA.debugLine="msg_txt_new = gpx_prog_txt";
_msg_txt_new = _gpx_prog_txt;
 };
 } 
       catch (Exception e22) {
			ba.setLastException(e22); //BA.debugLineNum = 904;BA.debugLine="Log(LastException)";
__c.LogImpl("8100007949",BA.ObjectToString(__c.LastException(ba)),0);
 };
 //BA.debugLineNum = 906;BA.debugLine="If msg_txt_new <> msg_txt_old Then";
if (_msg_txt_new.equals(_msg_txt_old)==__c.False) { 
 //BA.debugLineNum = 907;BA.debugLine="servicemodul.progDiagAlt_Change(msg_txt_new,main";
_servicemodul._progdiagalt_change(_msg_txt_new,_main._setuppage._root);
 //BA.debugLineNum = 908;BA.debugLine="msg_txt_old = msg_txt_new";
_msg_txt_old = _msg_txt_new;
 };
 //BA.debugLineNum = 910;BA.debugLine="End Sub";
return "";
}
}
