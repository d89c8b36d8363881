/*
 * Converts between Maidenhead locators and latitude/longitude, computes great-circle distance and
 * bearing, and turns a reference, name or locator into a position by trying a SQLite file, then
 * the GMA list, then the text itself as a locator. ResumableSub_setLocStatus ties these together:
 * it reads the own position from a label or the setup fields and the target from a label or the
 * locator field, and can fetch a missing reference and wait for it. It then writes distance and
 * bearing to the main page and drives the map and height-profile pages. Positions travel as Maps:
 * _getdist and _searchloc use "lat"/"lon", while _loc2latlon returns "b" (latitude) and "l"
 * (longitude), so callers copy b to lat and l to lon. All methods share the static ba, which
 * stores each caught exception for logging, and the module references below.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.SQL;

public class loc_service {
public static loc_service mostCurrent = new loc_service();
/**
 * Shared by all static methods: each catch stores its exception here with setLastException, and
 * LastException(ba) reads it back for the log line.
 */
public static BA ba;
static {
    ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.loc_service", null);
    ba.loadHtSubs(loc_service.class);
        if (ba.getClass().getName().endsWith("ShellBA")) {
            ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "b4j.udxlog_win.loc_service", ba);
		}
}
 
	
	/**
	 * Module references and the JavaFX helper; the methods below reach the main page, the setup
	 * page, the shared lists and the helper modules only through these static fields.
	 */
	public static anywheresoftware.b4a.keywords.Common __c = null;
public static JFX _fx = null;
public static b4j.example.cssutils _cssutils = null;
public static b4j.example.dateutils _dateutils = null;
public static b4j.udxlog_win.main _main = null;
public static b4j.udxlog_win.servicemodul _servicemodul = null;
public static b4j.udxlog_win.starter _starter = null;
public static b4j.udxlog_win.dbutils _dbutils = null;
public static b4j.udxlog_win.service_zusatz_info _service_zusatz_info = null;
public static b4j.udxlog_win.comaputilities _comaputilities = null;
public static b4j.udxlog_win.eqsl_upload _eqsl_upload = null;
public static b4j.udxlog_win.get_gma_refs _get_gma_refs = null;
public static b4j.udxlog_win.gpx_service _gpx_service = null;
public static b4j.udxlog_win.karte _karte = null;
public static b4j.udxlog_win.logcheck _logcheck = null;
public static b4j.udxlog_win.merge_service _merge_service = null;
public static b4j.udxlog_win.setup _setup = null;
public static b4j.udxlog_win.b4xcollections _b4xcollections = null;
public static b4j.udxlog_win.b4xpages _b4xpages = null;
public static b4j.udxlog_win.httputils2service _httputils2service = null;
public static b4j.udxlog_win.xuiviewsutils _xuiviewsutils = null;

public static Class<?> getObject() {
return loc_service.class;
}
// Checks for a 6 character Maidenhead locator (e.g. AA00AA)
public static boolean  _chkloc(String _pvloc) throws Exception{
try { 
if ((_pvloc).equals("")) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
if (true) return Regex.IsMatch("[A-R]{2}[0-9]{2}[A-X]{2}",_pvloc.toUpperCase());
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("8102629385","Error bei ChkLoc",0);
anywheresoftware.b4a.keywords.Common.LogImpl("8102629386",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
// Great circle distance ("E", km) and azimuth ("R", degrees) between two lat/lon maps
public static anywheresoftware.b4a.objects.collections.Map  _getdist(anywheresoftware.b4a.objects.collections.Map _m_loc_von,anywheresoftware.b4a.objects.collections.Map _m_loc_zu) throws Exception{
double _ntmpdistance = 0;
double _erdradius = 0;
double _rz = 0;
double _azimut = 0;
anywheresoftware.b4a.objects.collections.Map _m_ret;
_ntmpdistance = (double) (0.0);
_erdradius = (double) (6378.137);
_rz = (double) (0.0);
_azimut = (double) (0.0);
anywheresoftware.b4a.keywords.Common.LogImpl("8102498305","getDist",0);
_m_ret = new anywheresoftware.b4a.objects.collections.Map();
_m_ret.Initialize();
_b4xpages._mainpage()._lbl_dist.setText("");
if (_m_loc_von.IsInitialized() && _m_loc_zu.IsInitialized()) { 
try { 
_erdradius = 6378.137;
// Spherical law of cosines: SinD/CosD take degrees, and ACos returns the central angle rz in
// radians, which is scaled by 6378.137 km. Example: from lat 0/lon 0 to lat 0/lon 90, rz = acos(0
// + 1·1·cos(−90°)) = π/2, about 10018.75 km, stored in "E" as "10018.8".
_rz = anywheresoftware.b4a.keywords.Common.ACos(anywheresoftware.b4a.keywords.Common.SinD((double)(BA.ObjectToNumber(_m_loc_von.Get((Object)("lat")))))*anywheresoftware.b4a.keywords.Common.SinD((double)(BA.ObjectToNumber(_m_loc_zu.Get((Object)("lat")))))+anywheresoftware.b4a.keywords.Common.CosD((double)(BA.ObjectToNumber(_m_loc_von.Get((Object)("lat")))))*anywheresoftware.b4a.keywords.Common.CosD((double)(BA.ObjectToNumber(_m_loc_zu.Get((Object)("lat")))))*anywheresoftware.b4a.keywords.Common.CosD((double)(BA.ObjectToNumber(_m_loc_von.Get((Object)("lon"))))-(double)(BA.ObjectToNumber(_m_loc_zu.Get((Object)("lon"))))));
_ntmpdistance = _rz*_erdradius;
// "E" and "R" hold formatted text (distance with one decimal, bearing in whole degrees), not
// numbers. "E" has no grouping, so that setLocStatus can parse it back also from 1000 km on.
_m_ret.Put((Object)("E"),(Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_ntmpdistance,1,1,0,false)));
_azimut = 0;
// ACos only yields 0..π, so the sign of sin(lon_to − lon_from) picks the half circle, and targets
// to the west use 2π minus it. For the example above, sin(90°) = 1 and the azimuth is acos(0) =
// π/2, i.e. 90°. With lon_to = −90 the else branch gives 2π − π/2, i.e. 270°.
if (anywheresoftware.b4a.keywords.Common.SinD((double)(BA.ObjectToNumber(_m_loc_zu.Get((Object)("lon"))))-(double)(BA.ObjectToNumber(_m_loc_von.Get((Object)("lon")))))>=0) { 
_azimut = anywheresoftware.b4a.keywords.Common.ACos((anywheresoftware.b4a.keywords.Common.SinD((double)(BA.ObjectToNumber(_m_loc_zu.Get((Object)("lat")))))-anywheresoftware.b4a.keywords.Common.SinD((double)(BA.ObjectToNumber(_m_loc_von.Get((Object)("lat")))))*anywheresoftware.b4a.keywords.Common.Cos(_rz))/(anywheresoftware.b4a.keywords.Common.Sin(_rz)*anywheresoftware.b4a.keywords.Common.CosD((double)(BA.ObjectToNumber(_m_loc_von.Get((Object)("lat")))))));
 }else {
_azimut = 2*Math.PI-anywheresoftware.b4a.keywords.Common.ACos((anywheresoftware.b4a.keywords.Common.SinD((double)(BA.ObjectToNumber(_m_loc_zu.Get((Object)("lat")))))-anywheresoftware.b4a.keywords.Common.SinD((double)(BA.ObjectToNumber(_m_loc_von.Get((Object)("lat")))))*anywheresoftware.b4a.keywords.Common.Cos(_rz))/(anywheresoftware.b4a.keywords.Common.Sin(_rz)*anywheresoftware.b4a.keywords.Common.CosD((double)(BA.ObjectToNumber(_m_loc_von.Get((Object)("lat")))))));
 };
// radians to degrees
_azimut = _azimut*(180/Math.PI)*10.00/(double)10;
// The bearing ranges from 0 to 360, so this text never needs grouping and can be read back as a
// number.
_m_ret.Put((Object)("R"),(Object)(anywheresoftware.b4a.keywords.Common.NumberFormat(_azimut,1,0)));
// The label uses NumberFormat with grouping, unlike "E", so this text is for display only.
_b4xpages._mainpage()._lbl_dist.setText(""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.NumberFormat(_ntmpdistance,1,1)))+"km, "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.NumberFormat(_azimut,1,0)))+"°");
 } 
       catch (Exception e22) {
			ba.setLastException(e22);
anywheresoftware.b4a.keywords.Common.LogImpl("8102498339",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
return _m_ret;
}
// Distance in km between two locators, rounded to whole km
public static double  _getdistloc(String _loc_von,String _loc_zu) throws Exception{
double _ntmpdistance = 0;
anywheresoftware.b4a.objects.collections.Map _m_loc_von;
anywheresoftware.b4a.objects.collections.Map _m_loc_zu;
double _erdradius = 0;
double _rz = 0;
_ntmpdistance = (double) (0.0);
_m_loc_von = new anywheresoftware.b4a.objects.collections.Map();
_m_loc_zu = new anywheresoftware.b4a.objects.collections.Map();
try { 
_m_loc_von.Initialize();
// The maps initialized above are replaced by the ones _loc2latlon returns, which are initialized
// on both of its branches, so the check below passes whenever conversion succeeded.
_m_loc_von = _loc2latlon(_loc_von);
_m_loc_zu.Initialize();
_m_loc_zu = _loc2latlon(_loc_zu);
if (_m_loc_von.IsInitialized() && _m_loc_zu.IsInitialized()) { 
try { 
_ntmpdistance = 0.0;
_erdradius = 6378.137;
// Same central-angle formula as in _getdist, read from the "b"/"l" keys.
_rz = anywheresoftware.b4a.keywords.Common.ACos(anywheresoftware.b4a.keywords.Common.SinD((double)(BA.ObjectToNumber(_m_loc_von.Get((Object)("b")))))*anywheresoftware.b4a.keywords.Common.SinD((double)(BA.ObjectToNumber(_m_loc_zu.Get((Object)("b")))))+anywheresoftware.b4a.keywords.Common.CosD((double)(BA.ObjectToNumber(_m_loc_von.Get((Object)("b")))))*anywheresoftware.b4a.keywords.Common.CosD((double)(BA.ObjectToNumber(_m_loc_zu.Get((Object)("b")))))*anywheresoftware.b4a.keywords.Common.CosD((double)(BA.ObjectToNumber(_m_loc_von.Get((Object)("l"))))-(double)(BA.ObjectToNumber(_m_loc_zu.Get((Object)("l"))))));
_ntmpdistance = _rz*_erdradius;
 } 
       catch (Exception e27) {
			ba.setLastException(e27);
anywheresoftware.b4a.keywords.Common.LogImpl("8102432795",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
 } 
       catch (Exception e29) {
			ba.setLastException(e29);
anywheresoftware.b4a.keywords.Common.LogImpl("8102432799",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// no grouping separators, so the text can be parsed back
return Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_ntmpdistance,1,0,0,false));
}
// Lat/lon to Maidenhead locator: "norm" with 6, "fine" with 10 characters
public static anywheresoftware.b4a.objects.collections.Map  _latlon2loc(double _lat,double _lon) throws Exception{
double _Lon = 0;
double _Lat = 0;
double _gebietX = 0;
double _gebietY = 0;
anywheresoftware.b4a.keywords.StringBuilderWrapper _locator = null;
double _qfminX = 0;
double _qfminY = 0;
double _dminX = 0;
double _dminY = 0;
anywheresoftware.b4a.objects.collections.Map _mret;
_Lat = _lat;
_Lon = _lon;
_gebietX = 0;
_gebietY = 0;
_locator = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_qfminX = (double) (0);
_qfminY = (double) (0);
_dminX = (double) (0);
_dminY = (double) (0);
_mret = new anywheresoftware.b4a.objects.collections.Map();
_mret.Initialize();
_locator.Initialize();
_Lon = _Lon+180;
_Lat = _Lat+90;
// Adds 1e-7 so that a position exactly on a border, whose quotient may come out just below the
// whole number, still falls into the cell that starts there. Example: lat 0, lon 0 gives 180/20 +
// 1e-7 = 9.0000001 on both axes, so 'A'+9 = 'J'.
_gebietX = (_Lon/(double)20)+0.0000001;
_gebietY = (_Lat/(double)10)+0.0000001;
// The casts truncate, which equals Floor here because every value is non-negative after the shift.
_locator.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (65+_gebietX)))).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (65+_gebietY))));
_qfminX = _gebietX-anywheresoftware.b4a.keywords.Common.Floor(_gebietX);
_qfminY = _gebietY-anywheresoftware.b4a.keywords.Common.Floor(_gebietY);
_dminX = _qfminX*10;
_dminY = _qfminY*10;
// Continuing the example, the fraction 1e-7 times 10 gives digit '0', and 1e-6 times 24 then gives
// 'A', so "norm" is "JJ00AA".
_locator.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (48+_dminX)))).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (48+_dminY))));
_qfminX = _dminX-anywheresoftware.b4a.keywords.Common.Floor(_dminX);
_qfminY = _dminY-anywheresoftware.b4a.keywords.Common.Floor(_dminY);
_dminX = _qfminX*24;
_dminY = _qfminY*24;
_locator.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (65+_dminX)))).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (65+_dminY))));
_mret.Put((Object)("norm"),(Object)(_locator.ToString()));
_qfminX = _dminX-anywheresoftware.b4a.keywords.Common.Floor(_dminX);
_qfminY = _dminY-anywheresoftware.b4a.keywords.Common.Floor(_dminY);
_dminX = _qfminX*10;
_dminY = _qfminY*10;
_locator.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (48+_dminX)))).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (48+_dminY))));
_qfminX = _dminX-anywheresoftware.b4a.keywords.Common.Floor(_dminX);
_qfminY = _dminY-anywheresoftware.b4a.keywords.Common.Floor(_dminY);
_dminX = _qfminX*24;
_dminY = _qfminY*24;
_locator.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (65+_dminX)))).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (65+_dminY))));
_mret.Put((Object)("fine"),(Object)(_locator.ToString()));
return _mret;
}
// Locator to the centre of its square: "l" = longitude, "b" = latitude
public static anywheresoftware.b4a.objects.collections.Map  _loc2latlon(String _pvloc) throws Exception{
double _grad_Lon = 0;
double _grad_Lat = 0;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m_ret = null;
String[] _wert = null;
_m_ret = new anywheresoftware.b4a.objects.collections.Map();
if (_pvloc.length()>=6) { 
_wert = new String[_pvloc.length()];
java.util.Arrays.fill(_wert,"");
{
final int step25 = 1;
final int limit25 = (int) (_pvloc.length()-1);
_i = (int) (0) ;
for (;_i <= limit25 ;_i = _i + step25 ) {
_wert[_i] = _pvloc.toUpperCase().substring(_i,(int) (_i+1));
 }
};
{
final int step27 = 1;
final int limit27 = (int) (17);
_i = (int) (0) ;
for (;_i <= limit27 ;_i = _i + step27 ) {
if (_wert[(int) (0)].equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (65+_i))))) { 
_grad_Lon = -180+(_i*20);};
 }
};
{
final int step32 = 1;
final int limit32 = (int) (17);
_i = (int) (0) ;
for (;_i <= limit32 ;_i = _i + step32 ) {
if (_wert[(int) (1)].equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (65+_i))))) { 
_grad_Lat = -90+_i*10;};
 }
};
{
final int step37 = 1;
final int limit37 = (int) (9);
_i = (int) (0) ;
for (;_i <= limit37 ;_i = _i + step37 ) {
if (_wert[(int) (2)].equals(BA.NumberToString(_i))) { 
_grad_Lon = _grad_Lon+_i*2;};
 }
};
{
final int step42 = 1;
final int limit42 = (int) (9);
_i = (int) (0) ;
for (;_i <= limit42 ;_i = _i + step42 ) {
if (_wert[(int) (3)].equals(BA.NumberToString(_i))) { 
_grad_Lat = _grad_Lat+_i;};
 }
};
{
final int step47 = 1;
final int limit47 = (int) (23);
_i = (int) (0) ;
for (;_i <= limit47 ;_i = _i + step47 ) {
if (_wert[(int) (4)].equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (65+_i))))) { 
// Adding half a subsquare (1/24° of its 1/12° width, and 1/48° of its 1/24° height below) places
// the result at the subsquare's centre rather than its south-west corner.
_grad_Lon = _grad_Lon+(_i/(double)12+1/(double)24);};
 }
};
{
final int step52 = 1;
final int limit52 = (int) (23);
_i = (int) (0) ;
for (;_i <= limit52 ;_i = _i + step52 ) {
if (_wert[(int) (5)].equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (65+_i))))) { 
_grad_Lat = _grad_Lat+(_i/(double)24+1/(double)48);};
 }
};
_m_ret.Initialize();
_m_ret.Put((Object)("l"),(Object)(_grad_Lon));
_m_ret.Put((Object)("b"),(Object)(_grad_Lat));
 }else {
// Shorter text gives integer 0 for both keys, i.e. the point lat 0, lon 0.
_m_ret.Initialize();
_m_ret.Put((Object)("l"),(Object)(0));
_m_ret.Put((Object)("b"),(Object)(0));
 };
return _m_ret;
}
public static String  _process_globals() throws Exception{
// Creates the JFX helper held in _fx.
_fx = new anywheresoftware.b4j.objects.JFX();
return "";
}
// Looks up a position: first BergePos.db, then the GMA list, finally the text itself as locator
public static anywheresoftware.b4a.objects.collections.Map  _searchloc(String _tmploc) throws Exception{
String _base = "";
String _item = "";
anywheresoftware.b4a.objects.collections.Map _m_ret;
SQL _mysql = null;
anywheresoftware.b4a.objects.collections.Map _tmpfound;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m;
String[] _sref = null;
anywheresoftware.b4a.keywords.Common.LogImpl("8102301697","Searchloc",0);
_m_ret = new anywheresoftware.b4a.objects.collections.Map();
_base = "";
_item = "";
_sref = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_tmploc);
_m_ret.Initialize();
_m_ret.Put((Object)("FoundInDB"),(Object)(anywheresoftware.b4a.keywords.Common.False));
// The database step runs only if BergePos.db exists in _starter._pfad_service. It is opened
// without create-if-missing and closed after the loop.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_starter._pfad_service,"BergePos.db")) { 
_mysql = new SQL();
_mysql.InitializeSQLite(_starter._pfad_service,"BergePos.db",anywheresoftware.b4a.keywords.Common.False);
_tmpfound = new anywheresoftware.b4a.objects.collections.Map();
{
final int step16 = 1;
final int limit16 = (int) (_sref.length-1);
_i = (int) (0) ;
for (;_i <= limit16 ;_i = _i + step16 ) {
anywheresoftware.b4a.keywords.Common.LogImpl("8102301715","Suche: "+BA.NumberToString(_i)+":"+_sref[_i].trim()+"-",0);
// Only parts for which _servicemodul._chk_ref returns non-empty text are queried. The COUNT check
// accepts a part only when its LIKE '%part%' pattern matches exactly one row, ignoring case; zero
// or several matches move on to the next part. The first unique hit wins and ends the loop.
if ((_servicemodul._chk_ref(_sref[_i].trim())).equals("") == false) { 
if ((int)(Double.parseDouble(_mysql.ExecQuerySingleResult2("SELECT COUNT(*) FROM Berge WHERE Berg LIKE ? COLLATE NOCASE",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {"%"+_sref[_i].trim()+"%"}))))==1) { 
_tmpfound = _dbutils._executemap_nolog(_mysql,"SELECT * FROM Berge WHERE Berg LIKE ? COLLATE NOCASE",new String[] {"%"+_sref[_i].trim()+"%"});
if (_tmpfound.IsInitialized()) { 
anywheresoftware.b4a.keywords.Common.LogImpl("8102301721","Referenz gefunden in der BergePos.db",0);
// Copies only these five columns from the matched row.
_m_ret.Put((Object)("loc"),_tmpfound.Get((Object)("loc")));
_m_ret.Put((Object)("lat"),_tmpfound.Get((Object)("lat")));
_m_ret.Put((Object)("lon"),_tmpfound.Get((Object)("lon")));
_m_ret.Put((Object)("cmt"),_tmpfound.Get((Object)("cmt")));
_m_ret.Put((Object)("ele"),_tmpfound.Get((Object)("ele")));
_m_ret.Put((Object)("FoundInDB"),(Object)(anywheresoftware.b4a.keywords.Common.True));
if (true) break;
 };
 };
 };
 }
};
_mysql.Close();
 };
if (_m_ret.GetDefault((Object)("loc"),(Object)("")).equals("")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("8102301736","mp loc leer",0);
{
final int step29 = 1;
final int limit29 = (int) (_starter._liste_berge.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit29 ;_i = _i + step29 ) {
_base = BA.ObjectToString(_starter._liste_berge.Get(_i));
if (_base.toLowerCase().contains(_tmploc.toLowerCase()) && _tmploc.toLowerCase().equals(_base.toLowerCase())==false) { 
_item = _tmploc+";"+_base;
if (true) break;
 };
 }
};
{
// Falls back to _starter._liste_gma. Each part is looked up as a key exactly as split, without the
// trim used above, so in "A; B" the second key is " B". The value is taken as a locator, and its
// centre gives lat/lon. "FoundInDB" stays false.
final int step45 = 1;
final int limit45 = (int) (_sref.length-1);
_i = (int) (0) ;
for (;_i <= limit45 ;_i = _i + step45 ) {
if (_starter._liste_gma.ContainsKey((Object)(_sref[_i]))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("8102301752","Locator aus GMA Liste, Lat/Lon Berechnet",0);
_base = BA.ObjectToString(_starter._liste_gma.Get((Object)(_sref[_i])));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = _loc2latlon(_base);
_m_ret.Put((Object)("loc"),(Object)(_base));
_m_ret.Put((Object)("lat"),_m.Get((Object)("b")));
_m_ret.Put((Object)("lon"),_m.Get((Object)("l")));
if (true) break;
 };
 }
};
 };
// Last resort: the whole input, not a single part, must pass _chkloc, e.g. "JO62QM". If it fails
// too, the map holds only "FoundInDB".
if (_m_ret.GetDefault((Object)("loc"),(Object)("")).equals("")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("8102301765",_tmploc,0);
if (_chkloc(_tmploc)) { 
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = _loc2latlon(_tmploc);
_m_ret.Put((Object)("loc"),(Object)(_tmploc));
_m_ret.Put((Object)("lat"),_m.Get((Object)("b")));
_m_ret.Put((Object)("lon"),_m.Get((Object)("l")));
 };
 };
return _m_ret;
}
/**
 * Starts the resumable sub. The call returns to the caller at the first Wait For, and the rest
 * runs when the complete event arrives; without a wait it runs to the end at once.
 */
public static void  _setlocstatus() throws Exception{
ResumableSub_setLocStatus rsub = new ResumableSub_setLocStatus(null);
rsub.resume(ba, null);
}
// Determines own and target position, shows distance/bearing and updates map and height profile
public static class ResumableSub_setLocStatus extends BA.ResumableSub {
public ResumableSub_setLocStatus(b4j.udxlog_win.loc_service parent) {
this.parent = parent;
}
b4j.udxlog_win.loc_service parent;
String _loczum = "";
anywheresoftware.b4a.objects.collections.Map _m_v = null;
anywheresoftware.b4a.objects.collections.Map _m_z = null;
anywheresoftware.b4a.objects.collections.Map _loc = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _tmpref = "";
boolean _r = false;
anywheresoftware.b4a.objects.collections.Map _maposm = null;
double _tmpdbl = 0;
b4xset _pages = null;
anywheresoftware.b4a.objects.collections.List _pageslist = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Loops until state −1 or until a Wait For returns. An exception inside a try region (non-zero
    // catchState) is recorded and jumps to that catch state; outside one it is rethrown.
    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("8102367233","SetLocStatus",0);
_loczum = "";
_m_v = new anywheresoftware.b4a.objects.collections.Map();
_m_z = new anywheresoftware.b4a.objects.collections.Map();
_loc = new anywheresoftware.b4a.objects.collections.Map();
_m = new anywheresoftware.b4a.objects.collections.Map();
_m_v.Initialize();
_m_z.Initialize();
_loc.Initialize();
anywheresoftware.b4a.keywords.Common.LogImpl("8102367246","=>Pos Von",0);
 if (true) break;

case 1:
this.state = 10;
// Own position comes from lbl_vomberg when it holds more than 5 characters, resolved by
// _searchloc. Otherwise it comes from the setup page's lat/lon fields, stored as text. If neither
// applies, _m_v stays empty, and its lat later counts as 0, so nothing is drawn.
if ((parent._b4xpages._mainpage()._lbl_vomberg.getText().equals("")) == false && parent._b4xpages._mainpage()._lbl_vomberg.getText().length()>5) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 10;
anywheresoftware.b4a.keywords.Common.LogImpl("8102367248","von Pos aus GMA Locator Liste",0);
_m_v = parent._searchloc(parent._b4xpages._mainpage()._lbl_vomberg.getText());
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("8102367252","von Pos aus Setup",0);
 if (true) break;

case 6:
this.state = 9;
if ((parent._main._setuppage._box_setup_lat.getText().equals("")) == false && (parent._main._setuppage._box_setup_lon.getText().equals(""))==false) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
_m_v.Put((Object)("lat"),(Object)(parent._main._setuppage._box_setup_lat.getText()));
_m_v.Put((Object)("lon"),(Object)(parent._main._setuppage._box_setup_lon.getText()));
 if (true) break;

case 9:
this.state = 10;
;
 if (true) break;

case 10:
this.state = 11;
;
anywheresoftware.b4a.keywords.Common.LogImpl("8102367264","=>Pos Zum",0);
 if (true) break;

case 11:
this.state = 22;
// Target comes from lbl_zumberg when it holds more than 5 characters. Otherwise it comes from
// lbl_locator_in, as a locator centre, when that has at least 6 characters. With neither, _loczum
// stays empty and state 27 clears the map and profile.
if ((parent._b4xpages._mainpage()._lbl_zumberg.getText().equals("")) == false && parent._b4xpages._mainpage()._lbl_zumberg.getText().length()>5) { 
this.state = 13;
}else if (parent._b4xpages._mainpage()._lbl_locator_in.getText().length()>=6) { 
this.state = 21;
}if (true) break;

case 13:
this.state = 14;
_m_z = parent._searchloc(parent._b4xpages._mainpage()._lbl_zumberg.getText());
_loczum = BA.ObjectToString(_m_z.Get((Object)("loc")));
 if (true) break;

case 14:
this.state = 19;
// Only a database hit sets "cmt", so this branch only logs the source.
if (_m_z.ContainsKey((Object)("cmt"))) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 19;
anywheresoftware.b4a.keywords.Common.LogImpl("8102367270",", nach Pos mit Lat/Lon aus BergePos.db",0);
 if (true) break;

case 19:
this.state = 22;
;
 if (true) break;

case 21:
this.state = 22;
anywheresoftware.b4a.keywords.Common.LogImpl("8102367273",", nach Pos aus Locator Feld",0);
_loczum = parent._b4xpages._mainpage()._lbl_locator_in.getText();
_m = parent._loc2latlon(_loczum);
_m_z.Put((Object)("lat"),_m.Get((Object)("b")));
_m_z.Put((Object)("lon"),_m.Get((Object)("l")));
 if (true) break;

case 22:
this.state = 23;
;
anywheresoftware.b4a.keywords.Common.LogImpl("8102367281","locZum:"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_loczum))+"-",0);
anywheresoftware.b4a.keywords.Common.LogImpl("8102367282","m_z: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_m_z.getObject()))+"",0);
if (true) break;

case 23:
this.state = 26;
// Applies when the target came from lbl_zumberg and the database had no match, even if the GMA
// list or the locator text supplied one. The reference is then passed to
// _get_gma_refs._singlereftodb, and _searchloc runs again afterwards.
if ((_m_z.GetDefault((Object)("FoundInDB"),(Object)(anywheresoftware.b4a.keywords.Common.False))).equals((Object)(anywheresoftware.b4a.keywords.Common.False))==anywheresoftware.b4a.keywords.Common.True && parent._b4xpages._mainpage()._lbl_zumberg.getText().equals("") == false && parent._b4xpages._mainpage()._lbl_zumberg.getText().length()>5) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
anywheresoftware.b4a.keywords.Common.LogImpl("8102367285","bis jetzt nix gefunden, Abfrage bei GMA und Write in DB",0);
_tmpref = parent._servicemodul._ext_gma_ref(parent._b4xpages._mainpage()._lbl_zumberg.getText());
// Setting state 61 and returning hands control back. The complete event later resumes at case 61,
// with its Boolean in result[0].
parent.__c.WaitFor("complete", ba, this, (parent._get_gma_refs._singlereftodb(_tmpref)));
this.state = 61;
return;
case 61:
this.state = 26;
_r = (Boolean) result[0];
;
_m_z = parent._searchloc(parent._b4xpages._mainpage()._lbl_zumberg.getText());
_loczum = BA.ObjectToString(_m_z.Get((Object)("loc")));
anywheresoftware.b4a.keywords.Common.LogImpl("8102367290","Locator gefunden: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_loczum))+"",0);
 if (true) break;

case 26:
this.state = 27;
;
anywheresoftware.b4a.keywords.Common.LogImpl("8102367292","-----------------------------",0);
parent._b4xpages._mainpage()._lbl_dist.setText("");
 if (true) break;

case 27:
this.state = 60;
// Drawing needs a valid target locator; otherwise state 59 clears both the map and the height
// profile.
if (_loczum.equals("")==false && parent._chkloc(_loczum)){ 
this.state = 29;
}else {
this.state = 59;
}if (true) break;

case 29:
this.state = 30;
 if (true) break;

case 30:
this.state = 57;
// Opens the try region: an error in states 32 to 54 goes to state 56, which logs it and continues
// at 57.
this.catchState = 56;
this.state = 32;
;
 if (true) break;

case 32:
this.state = 33;
this.catchState = 56;
 if (true) break;

case 33:
this.state = 54;
// An own lat of 0, also when _m_v is empty, skips everything, so lbl_dist stays empty. _getdist
// fills lbl_dist and returns "E" and "R" as text.
if (0 !=BA.ObjectToNumber(_m_v.GetDefault((Object)("lat"),(Object)(0)))){ 
this.state = 35;
}if (true) break;

case 35:
this.state = 36;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m = parent._getdist(_m_v,_m_z);
if (true) break;

case 36:
this.state = 53;
// The profile step (state 39) is reached only through state 38, so the height profile is updated
// only while the map view is checked too.
if (parent._b4xpages._mainpage()._view_karte.getChecked()){ 
this.state = 38;
}if (true) break;

case 38:
this.state = 39;
_maposm = new anywheresoftware.b4a.objects.collections.Map();
_maposm.Initialize();
_tmpdbl = 0;
// Converted to numbers here because the setup path stores lat/lon as text.
_tmpdbl = BA.ObjectToNumber(_m_v.Get((Object)("lat")));
_maposm.Put((Object)("LatVon"),(Object)(_tmpdbl));
_tmpdbl = BA.ObjectToNumber(_m_v.Get((Object)("lon")));
_maposm.Put((Object)("LonVon"),(Object)(_tmpdbl));
_tmpdbl = BA.ObjectToNumber(_m_z.Get((Object)("lat")));
_maposm.Put((Object)("LatZum"),(Object)(_tmpdbl));
_tmpdbl = BA.ObjectToNumber(_m_z.Get((Object)("lon")));
_maposm.Put((Object)("LonZum"),(Object)(_tmpdbl));
// Embeds "E" as formatted text, e.g. "Home nach <label>, 10018.8km".
_maposm.Put((Object)("NameLine"),(Object)("Home nach "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._b4xpages._mainpage()._lbl_zumberg.getText()))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_m.Get((Object)("E")))+"km"));
_maposm.Put((Object)("NameVon"),(Object)("Ich"));
_maposm.Put((Object)("NameZum"),(Object)(parent._servicemodul._ext_gma_ref(parent._b4xpages._mainpage()._lbl_zumberg.getText())));
_maposm.Put((Object)("Entfernung"),_m.Get((Object)("E")));
_maposm.Put((Object)("Band"),(Object)(parent._servicemodul._qrg_band_to_band()));
parent._main._page_osm_karte._zeichne_karte_line(_maposm);
if (true) break;

case 39:
this.state = 52;
if (parent._b4xpages._mainpage()._view_profil.getChecked()){ 
this.state = 41;
}if (true) break;

case 41:
this.state = 42;
anywheresoftware.b4a.keywords.Common.LogImpl("8102367334","Zeichne H\u00f6henprofil",0);
parent._main._page_streckenprofil._vlatd = BA.ObjectToNumber(_m_v.Get((Object)("lat")));
parent._main._page_streckenprofil._vlond = BA.ObjectToNumber(_m_v.Get((Object)("lon")));
parent._main._page_streckenprofil._zlatd = BA.ObjectToNumber(_m_z.Get((Object)("lat")));
parent._main._page_streckenprofil._zlond = BA.ObjectToNumber(_m_z.Get((Object)("lon")));
// Reads the formatted texts back as numbers, e.g. "E" "10018.8" → 10018.8, and "R" "270" → 270 for
// the int _winkel.
parent._main._page_streckenprofil._strecke = BA.ObjectToNumber(_m.Get((Object)("E")));
parent._main._page_streckenprofil._winkel = (int) (BA.ObjectToNumber(_m.Get((Object)("R"))));
_pages = new b4xset();
_pages = parent._b4xpages._getmanager()._mstackofpageids;
_pageslist = new anywheresoftware.b4a.objects.collections.List();
_pageslist.Initialize2(_pages._aslist());
if (true) break;

case 42:
this.state = 47;
// The profile page is shown only when its id is not already on the B4XPages page stack.
if (_pageslist.IndexOf((Object)("streckenprofil"))<0){ 
this.state = 44;
}if (true) break;

case 44:
this.state = 47;
parent._b4xpages._showpage("StreckenProfil");
 if (true) break;

case 47:
this.state = 48;
;
if (true) break;

case 48:
this.state = 51;
// While the chart label still reads "Lade Daten....", drawing is skipped; only the coordinates set
// above change.
if (parent.__c.Not(parent._main._page_streckenprofil._lbl_chart.getText().equals("Lade Daten...."))){ 
this.state = 50;
}if (true) break;

case 50:
this.state = 51;
anywheresoftware.b4a.keywords.Common.LogImpl("8102367354","Zeichne",0);
parent._main._page_streckenprofil._zeichneprofil();
 if (true) break;

case 51:
this.state = 52;
;
 if (true) break;

case 52:
this.state = 53;
;
 if (true) break;

case 53:
this.state = 54;
;
 if (true) break;

case 54:
this.state = 57;
;
 if (true) break;

case 56:
this.state = 57;
this.catchState = 0;
// Logs the error and continues at state 57, so the sub still ends normally.
anywheresoftware.b4a.keywords.Common.LogImpl("8102367361",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 57:
this.state = 60;
this.catchState = 0;
;
 if (true) break;

case 59:
this.state = 60;
// Both views are cleared when there is no valid target locator.
parent._main._page_osm_karte._loesche_karte();
parent._main._page_streckenprofil._loescheprofil();
 if (true) break;

case 60:
this.state = -1;
;
if (true) break;

default:
if (true) break;
            }
        }
        catch (Exception e0) {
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
 * Has an empty body; the event's Boolean reaches the waiting ResumableSub_setLocStatus through
 * result[0] of resume.
 */
public static void  _complete(boolean _r) throws Exception{
}
}
