/*
 * Builds summit maps and statistics from one or more log databases. _service_start reads every row
 * of each log and passes its vomBerg and zumBerg references to _addberge, which builds one map per
 * SOTA or GMA summit in either the activated or the worked map. _schreibekarte turns each map into
 * an HTML page from the template pieces in starter, and _schreibestatistik writes the worked
 * summits into Statistik.db. The fields listedatein, ordner, target, nameadd and filter must be
 * set before the run; filter is cleared after it.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.SQL;

public class karte {

	public static karte mostCurrent = new karte();
	public static BA ba;

	static {
		ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.karte", null);
		ba.loadHtSubs(karte.class);
	}
	public static Class<?> getObject() {
		return karte.class;
	}
	public static Common __c = null;
	public static b4j.udxlog_win.main _main = null;
	public static b4j.udxlog_win.starter _starter = null;
	public static b4j.udxlog_win.dbutils _dbutils = null;
	public static b4j.udxlog_win.b4xpages _b4xpages = null;
	public static b4j.udxlog_win.servicemodul _servicemodul = null;
	public static b4j.udxlog_win.loc_service _loc_service = null;
	public static String _filter = "";
	/**
	 * Each value is a String[] of folder and file name of one log database; the keys are not read.
	 */
	public static anywheresoftware.b4a.objects.collections.Map _listedatein = null;
	public static String _ordner = "";
	public static String _target = "";
	public static String _nameadd = "";
	/** The bands the statistics and the pin colours are kept for. */
	public static String[] _baender = null;

public static String  _process_globals() throws Exception{
_filter = "";
_listedatein = new anywheresoftware.b4a.objects.collections.Map();
_ordner = "";
_target = "";
_nameadd = "";
_baender = new String[]{"2m","70cm","23cm","13cm"};
return "";
}
// Writes the summit maps Summits_Activated<nameadd>.htm (summits of vomBerg) and
// Summits_Worked<nameadd>.htm (summits of zumBerg) into ordner from the logs of listedatein
// (key -> {folder, file}; filter: where clause), the statistics of the worked summits into
// Statistik.db in the maps folder, and reports target(success) to the export page.
public static String  _service_start() throws Exception{
Map _aktiviert = null;
Map _gearbeitet = null;
SQL _sql = null;
List _zeilen = null;
String[] _datei = null;
String[] _zeile = null;
String _query = "";
boolean _success = false;
int _i = 0;
int _z = 0;
Common.LogImpl("8670001","Karte: "+BA.NumberToString(_listedatein.getSize())+" Dateien -> "+_ordner,0);
_aktiviert = new Map();
_aktiviert.Initialize();
_gearbeitet = new Map();
_gearbeitet.Initialize();
try {
for (_i = 0; _i <= _listedatein.getSize()-1; _i++) {
_datei = (String[])(_listedatein.GetValueAt(_i));
_query = "SELECT * FROM log";
// The whole filter goes in unchanged and COLLATE NOCASE is added at its end, so "Mode = 'ssb'"
// gives "SELECT * FROM log WHERE Mode = 'ssb' COLLATE NOCASE". A filter of one character or none
// is ignored.
if (_filter.length()>1) { 
_query = _query+" WHERE "+_filter+" COLLATE NOCASE";
 };
_sql = new SQL();
_sql.InitializeSQLite(_datei[0],_datei[1],Common.False);
// Rows come back as String[] in the order of the table's columns; the indexes used below assume 1
// Datum, 3 Call, 6 Band, 8 vomBerg and 9 zumBerg.
_zeilen = _dbutils._executememorytable(_sql,_query,(String[])(Common.Null),(int) (0));
_sql.Close();
for (_z = 0; _z <= _zeilen.getSize()-1; _z++) {
_zeile = (String[])(_zeilen.Get(_z));
// Every row counts twice: under the summits it was sent from and under the summits it reached.
_addberge(_aktiviert,_zeile[8],_zeile);
_addberge(_gearbeitet,_zeile[9],_zeile);
}
}
_schreibekarte(_aktiviert,"Summits_Activated"+_nameadd+".htm");
_schreibekarte(_gearbeitet,"Summits_Worked"+_nameadd+".htm");
_schreibestatistik(_gearbeitet);
_success = Common.True;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("8670002","Karte Fehler: "+BA.ObjectToString(Common.LastException(ba)),0);
_success = Common.False;
}
// The filter holds for this run only: the export page sets it only when its filter box is checked.
_filter = "";
Common.CallSubDelayed2(ba,(Object)(_main._page_export),_target,(Object)(_success));
return "";
}
// Adds the QSO of row to every SOTA/GMA summit in refs (";" separated): count, first and last
// date and, per band, the calls.
public static String  _addberge(Map _berge,String _refs,String[] _row) throws Exception{
String[] _teile = null;
String _ref = "";
String _typ = "";
String _band = "";
Map _b = null;
int _i = 0;
// A row with no reference adds nothing, not even its band.
if (_refs.trim().equals("")) { 
return "";
 };
_band = _band(_row[6]);
_teile = Regex.Split(";",_refs);
for (_i = 0; _i <= _teile.length-1; _i++) {
_ref = _teile[_i].trim().toUpperCase();
_typ = _servicemodul._chk_ref(_ref);
// Other reference types, such as WFF or IOTA, are dropped here.
if (_typ.equals("SOTA") || _typ.equals("GMA")) { 
if (_berge.ContainsKey((Object)(_ref))==Common.False) { 
_b = new Map();
_b.Initialize();
_b.Put((Object)("anzahl"),(Object)(0));
// A new summit starts with the row's date as both first and last date, and with count 0 that the
// next step raises to 1.
_b.Put((Object)("von"),(Object)(_row[1]));
_b.Put((Object)("bis"),(Object)(_row[1]));
_berge.Put((Object)(_ref),(Object)(_b.getObject()));
 };
_b = new Map();
_b.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_berge.Get((Object)(_ref))));
_b.Put((Object)("anzahl"),(Object)((int) (BA.ObjectToNumber(_b.Get((Object)("anzahl"))))+1));
// The dates are compared as text, which only gives time order for yyyyMMdd values.
if (_row[1].compareTo(BA.ObjectToString(_b.Get((Object)("von"))))<0) { 
_b.Put((Object)("von"),(Object)(_row[1]));
 };
if (_row[1].compareTo(BA.ObjectToString(_b.Get((Object)("bis"))))>0) { 
_b.Put((Object)("bis"),(Object)(_row[1]));
 };
// One key per band and call, for example "band_2m_AB1CD"; a call worked again on that band sets
// the same key, so _calls counts distinct calls.
_b.Put((Object)("band_"+_band+"_"+_row[3].toUpperCase()),(Object)(1));
 };
}
return "";
}
// The band of the log's Band column: a band name ("2m") as it stands, a frequency through
// qrg_band; "" when none fits.
public static String  _band(String _qrg) throws Exception{
// Any value with an "m" ("2m", "70cm") is taken as a band name; a frequency that qrg_band cannot
// place gives "", so the QSO still counts but under no listed band.
if (_qrg.toLowerCase().contains("m")) { 
return _qrg;
 };
try {
return _servicemodul._qrg_band(_qrg);
} catch (Exception e) {
ba.setLastException(e);
return "";
}
}
// Number of different calls of the summit on the band.
public static int  _calls(Map _b,String _band) throws Exception{
int _n = 0;
int _i = 0;
for (_i = 0; _i <= _b.getSize()-1; _i++) {
// A key only counts when it starts with the full "band_<band>_" prefix.
if (BA.ObjectToString(_b.GetKeyAt(_i)).startsWith("band_"+_band+"_")) { 
_n = _n+1;
 };
}
return _n;
}
// Fills the map template of starter with one pin per summit whose locator is known (liste_gma);
// the pin colours show 2m and 70cm (g worked, b not).
public static String  _schreibekarte(Map _berge,String _name) throws Exception{
StringBuilderWrapper _sb = null;
Map _b = null;
Map _pos = null;
String _ref = "";
String _pin = "";
String _info = "";
double _lon = 0;
double _lat = 0;
double _sumlon = 0;
double _sumlat = 0;
int _n = 0;
int _i = 0;
int _k = 0;
_sb = new StringBuilderWrapper();
_sb.Initialize();
_sb.Append(_starter._karte_html_grund);
for (_i = 0; _i <= _berge.getSize()-1; _i++) {
_ref = BA.ObjectToString(_berge.GetKeyAt(_i));
// A summit with no locator in liste_gma gets no pin and does not move the map centre.
if (_starter._liste_gma.ContainsKey((Object)(_ref))) { 
_b = new Map();
_b.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_berge.GetValueAt(_i)));
_pos = _loc_service._loc2latlon(BA.ObjectToString(_starter._liste_gma.Get((Object)(_ref))));
_lon = BA.ObjectToNumber(_pos.Get((Object)("l")));
_lat = BA.ObjectToNumber(_pos.Get((Object)("b")));
_sumlon = _sumlon+_lon;
_sumlat = _sumlat+_lat;
_n = _n+1;
// Worked on 2m but not on 70cm gives "g_b"; the string is written as a JavaScript name in the
// feature call below.
_pin = (_calls(_b,"2m")>0 ? "g" : "b")+"_"+(_calls(_b,"70cm")>0 ? "g" : "b");
_info = BA.NumberToString((int) (BA.ObjectToNumber(_b.Get((Object)("anzahl")))))+" QSOs, "+BA.ObjectToString(_b.Get((Object)("von")))+" - "+BA.ObjectToString(_b.Get((Object)("bis")));
for (_k = 0; _k <= _baender.length-1; _k++) {
if (_calls(_b,_baender[_k])>0) { 
_info = _info+"<br>"+_baender[_k]+": "+BA.NumberToString(_calls(_b,_baender[_k]))+" Calls";
 };
}
// n is raised before this line, so the point variables are p1, p2 and on, one per pin.
_sb.Append("    var p"+BA.NumberToString(_n)+" = new OpenLayers.Geometry.Point("+BA.NumberToString(_lon)+", "+BA.NumberToString(_lat)+").transform(PROJECTION_4326, PROJECTION_MERC);\n");
_sb.Append("    VectorLayer.addFeatures([new OpenLayers.Feature.Vector(p"+BA.NumberToString(_n)+", {title: '"+_ref+"', description: '"+_info+"'}, "+_pin+")]);\n");
 };
}
_sb.Append(_starter._karte_html_ende_1);
// The centre is the mean of all pin positions; with no pins the fixed point 13, 51 is used.
if (_n>0) { 
_sb.Append("    var center = new OpenLayers.LonLat("+BA.NumberToString(_sumlon/(double)_n)+", "+BA.NumberToString(_sumlat/(double)_n)+");\n");
 }else {
_sb.Append("    var center = new OpenLayers.LonLat(13, 51);\n");
 };
_sb.Append(_starter._karte_html_ende_2);
Common.File.WriteString(_ordner,_name,_sb.ToString());
return "";
}
// Statistik.db in the maps folder (read by osm_karte): TimeStamp (Datum, Zeit) and per worked
// summit StatistikZum (Berg, per band "X" worked or "-" not, and the number of calls).
public static String  _schreibestatistik(Map _berge) throws Exception{
SQL _sql = null;
Map _b = null;
List _werte = null;
int _i = 0;
int _k = 0;
// The file is deleted first because the CREATE TABLE lines below have no IF NOT EXISTS and would
// fail on an old file.
Common.File.Delete(_starter._pfad_karten,"Statistik.db");
_sql = new SQL();
_sql.InitializeSQLite(_starter._pfad_karten,"Statistik.db",Common.True);
_sql.ExecNonQuery("CREATE TABLE TimeStamp (Datum TEXT, Zeit TEXT)");
_sql.ExecNonQuery("CREATE TABLE StatistikZum (Berg TEXT, m2 TEXT, m2_calls TEXT, cm70 TEXT, cm70_calls TEXT, cm23 TEXT, cm23_calls TEXT, cm13 TEXT, cm13_calls TEXT)");
_sql.ExecNonQuery2("INSERT INTO TimeStamp VALUES (?, ?)",Common.ArrayToList(new Object[]{(Object)(DateTime.Date(DateTime.getNow())),(Object)(DateTime.Time(DateTime.getNow()))}));
for (_i = 0; _i <= _berge.getSize()-1; _i++) {
_b = new Map();
_b.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_berge.GetValueAt(_i)));
_werte = new List();
_werte.Initialize();
_werte.Add(_berge.GetKeyAt(_i));
for (_k = 0; _k <= _baender.length-1; _k++) {
// Each band adds two values in the order of baender, so 3 calls on 2m and none on 70cm give "X",
// "3", "-", "0" and on.
_werte.Add((Object)(_calls(_b,_baender[_k])>0 ? "X" : "-"));
_werte.Add((Object)(BA.NumberToString(_calls(_b,_baender[_k]))));
}
// The nine places are Berg plus two per band; a change to baender needs the same change here and
// in the table.
_sql.ExecNonQuery2("INSERT INTO StatistikZum VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",_werte);
}
_sql.Close();
return "";
}
}
