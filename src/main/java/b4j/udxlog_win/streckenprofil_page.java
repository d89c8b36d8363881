/*
 * Draws a height profile along the great-circle path between a start and an end point on a JavaFX
 * canvas. Callers set vlatd and vlond, zlatd and zlond, strecke and winkel, and then call
 * zeichneprofil. It queries BergePos.db within the bounding box of the two points, keeps the
 * places near the path, sorts them by distance into _punkte and calls zeichne. zeichne reads only
 * _punkte and the canvas size, so resizing or clearing redraws without a new query.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class streckenprofil_page extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4j.udxlog_win", "b4j.udxlog_win.streckenprofil_page", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", streckenprofil_page.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public double _vlatd = 0;
public double _vlond = 0;
public double _zlatd = 0;
public double _zlond = 0;
/**
 * _strecke and _winkel are used only for the label text; the drawn distance scale comes from the
 * computed path.
 */
public double _strecke = 0;
public int _winkel = 0;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_chart = null;
public javafx.scene.canvas.Canvas _cv_profil = null;
public anywheresoftware.b4a.objects.collections.List _punkte = null;
public b4j.udxlog_win.main _main = null;
public b4j.udxlog_win.starter _starter = null;
public b4j.udxlog_win.servicemodul _servicemodul = null;
public b4j.udxlog_win.dbutils _dbutils = null;
public b4j.udxlog_win.b4xpages _b4xpages = null;
// A point of the profile: distance from the start along the path (km), height (m), name.
public static class _tpunkt{
public boolean IsInitialized;
public double km;
public double hoehe;
public String name;
public void Initialize() {
IsInitialized = true;
km = 0;
hoehe = 0;
name = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}

public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_vlatd = 0;
_vlond = 0;
_zlatd = 0;
_zlond = 0;
_strecke = 0;
_winkel = 0;
_lbl_chart = new anywheresoftware.b4j.objects.LabelWrapper();
_punkte = new anywheresoftware.b4a.objects.collections.List();
_punkte.Initialize();
return "";
}
// Great circle distance (radians) and bearing (radians) from point 1 to point 2.
private static double[] _winkeldist(double _lat1,double _lon1,double _lat2,double _lon2) {
double _f1 = Math.toRadians(_lat1), _f2 = Math.toRadians(_lat2), _dl = Math.toRadians(_lon2-_lon1);
double _d = 2*Math.asin(Math.sqrt(Math.pow(Math.sin((_f2-_f1)/2),2)+Math.cos(_f1)*Math.cos(_f2)*Math.pow(Math.sin(_dl/2),2)));
double _b = Math.atan2(Math.sin(_dl)*Math.cos(_f2),Math.cos(_f1)*Math.sin(_f2)-Math.sin(_f1)*Math.cos(_f2)*Math.cos(_dl));
return new double[]{_d,_b};
}
private _tpunkt _punkt(double _km,double _hoehe,String _name) {
_tpunkt _p = new _tpunkt();
_p.Initialize();
_p.km = _km;
_p.hoehe = _hoehe;
_p.name = _name;
return _p;
}
// The profile of the path from (vLatD,vLonD) to (zLatD,zLonD): the places of BergePos.db that lie
// within 2 km of the path, with their heights, at their distance along it. An end without such a
// place stands at height 0.
public String  _zeichneprofil() throws Exception{
// Radius in km, corridor half-width in km, and a box margin in degrees.
double _erdradius = 6378.137;
double _korridor = 2;
double _rand = 0.1;
double[] _pfad = null;
double[] _wd = null;
double _xt = 0;
double _at = 0;
anywheresoftware.b4j.objects.SQL _sql = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
java.util.ArrayList<_tpunkt> _l = new java.util.ArrayList<_tpunkt>();
_lbl_chart.setText(anywheresoftware.b4a.keywords.Common.NumberFormat(_strecke,(int) (1),(int) (1))+" km, "+BA.NumberToString(_winkel)+"\u00b0");
_pfad = _winkeldist(_vlatd,_vlond,_zlatd,_zlond);
if (anywheresoftware.b4a.keywords.Common.File.Exists(_starter._pfad_service,"BergePos.db")) {
_sql = new anywheresoftware.b4j.objects.SQL();
_sql.InitializeSQLite(_starter._pfad_service,"BergePos.db",false);
// Lat and Lon are cast to REAL so that they compare as numbers in the box, which is widened by
// 0.1° on every side.
_rs = _sql.ExecQuery2("SELECT Berg, Lat, Lon, Ele FROM Berge WHERE Ele <> '' AND CAST(Lat AS REAL) BETWEEN ? AND ? AND CAST(Lon AS REAL) BETWEEN ? AND ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{Math.min(_vlatd,_zlatd)-_rand,Math.max(_vlatd,_zlatd)+_rand,Math.min(_vlond,_zlond)-_rand,Math.max(_vlond,_zlond)+_rand}));
while (_rs.NextRow()) {
if (!anywheresoftware.b4a.keywords.Common.IsNumber(_rs.GetString2(3))) continue;
_wd = _winkeldist(_vlatd,_vlond,BA.ObjectToNumber(_rs.GetString2(1)),BA.ObjectToNumber(_rs.GetString2(2)));
// distance from the path and along it (spherical cross-track and along-track distance)
_xt = Math.asin(Math.sin(_wd[0])*Math.sin(_wd[1]-_pfad[1]));
// min(1, …) keeps the acos argument in range when rounding pushes it just over 1.
_at = Math.acos(Math.min(1,Math.cos(_wd[0])/Math.cos(_xt)));
// A place behind the start (more than 90° off the path bearing) gets a negative distance along the
// path and is dropped below.
if (Math.cos(_wd[1]-_pfad[1])<0) _at = -_at;
// The place must lie within 2 km to the side, not behind the start, and at most 2 km past the end.
// A place past the end is drawn at the end; for example, 1 km beyond a 30 km path gives km 30.
if (Math.abs(_xt)*_erdradius<=_korridor && _at>=0 && _at<=_pfad[0]+_korridor/_erdradius)
_l.add(_punkt(Math.min(_at,_pfad[0])*_erdradius,BA.ObjectToNumber(_rs.GetString2(3)),anywheresoftware.b4a.keywords.Common.Regex.Split(";",_rs.GetString2(0))[0].trim()));
}
_rs.Close();
_sql.Close();
}
_l.sort((a,b) -> Double.compare(a.km,b.km));
// Example on a 20 km path: a first place at 0.6 km adds no start point, but one at 3 km adds (0,
// 0, ""). With no places at all, both ends are added, unless the path is 1 km or shorter, when
// only the start is added.
if (_l.isEmpty() || _l.get(0).km>_korridor/2) _l.add(0,_punkt(0,0,""));
if (_l.get(_l.size()-1).km<_pfad[0]*_erdradius-_korridor/2) _l.add(_punkt(_pfad[0]*_erdradius,0,""));
_punkte.Clear();
for (_tpunkt _p : _l) _punkte.Add(_p);
_zeichne();
return "";
}
// Draws _punkte: the ground as a filled line, the straight line of sight from start to end, the
// names and heights, the distance and height scale.
public String  _zeichne() throws Exception{
javafx.scene.canvas.GraphicsContext _g = _cv_profil.getGraphicsContext2D();
double _w = _cv_profil.getWidth(), _h = _cv_profil.getHeight();
double _li = 50, _re = 20, _ob = 25, _un = 25;
// The height scale is at least 100 m and has 10 % room above the highest place, so 1500 m gives a
// 1650 m scale.
double _maxkm = 0, _maxh = 100;
_g.clearRect(0,0,_w,_h);
if (_punkte.getSize()==0) return "";
for (int _i = 0; _i < _punkte.getSize(); _i++) {
_tpunkt _p = (_tpunkt) _punkte.Get(_i);
_maxkm = Math.max(_maxkm,_p.km);
_maxh = Math.max(_maxh,_p.hoehe*1.1);
}
// A single point at 0 km would make the x scale divide by zero, so 1 km is used then.
if (_maxkm<=0) _maxkm = 1;
// Two extra corners drop the polygon to the base line at the right and then the left end, so the
// fill closes under the ground line.
double[] _x = new double[_punkte.getSize()+2];
double[] _y = new double[_punkte.getSize()+2];
for (int _i = 0; _i < _punkte.getSize(); _i++) {
_tpunkt _p = (_tpunkt) _punkte.Get(_i);
// Example: on a canvas 800 px wide, km 10 of 20 gives x = 50 + 0.5 × 730 = 415.
_x[_i] = _li+_p.km/_maxkm*(_w-_li-_re);
_y[_i] = _h-_un-_p.hoehe/_maxh*(_h-_ob-_un);
}
int _n = _punkte.getSize();
_x[_n] = _x[_n-1];
_y[_n] = _h-_un;
_x[_n+1] = _x[0];
_y[_n+1] = _h-_un;
_g.setFill(javafx.scene.paint.Color.rgb(150,120,80));
_g.fillPolygon(_x,_y,_n+2);
_g.setStroke(javafx.scene.paint.Color.BLUE);
_g.setLineDashes(6);
// The dashed line joins the first and the last point straight, as the line of sight.
_g.strokeLine(_x[0],_y[0],_x[_n-1],_y[_n-1]);
_g.setLineDashes(null);
_g.setStroke(javafx.scene.paint.Color.BLACK);
_g.strokeLine(_li,_h-_un,_w-_re,_h-_un);
_g.strokeLine(_li,_ob,_li,_h-_un);
_g.setFill(javafx.scene.paint.Color.BLACK);
_g.fillText("0 km",_li,_h-8);
_g.fillText(anywheresoftware.b4a.keywords.Common.NumberFormat(_maxkm,1,1)+" km",_w-_re-60,_h-8);
_g.fillText(anywheresoftware.b4a.keywords.Common.NumberFormat(_maxh,1,0)+" m",4,_ob);
for (int _i = 0; _i < _n; _i++) {
_tpunkt _p = (_tpunkt) _punkte.Get(_i);
// The x is held back to leave 120 px on the right, and the y is kept at least 12, so labels stay
// on the canvas. Added end points have no name and get no label.
if (!_p.name.equals("")) _g.fillText(_p.name+" "+anywheresoftware.b4a.keywords.Common.NumberFormat(_p.hoehe,1,0)+" m",Math.min(_x[_i],_w-_re-120),Math.max(_y[_i]-5,12));
}
return "";
}
public String  _loescheprofil() throws Exception{
_lbl_chart.setText("");
_punkte.Clear();
_zeichne();
return "";
}
public String  _b4xpage_resize(int _width,int _height) throws Exception{
_cv_profil.setWidth(_width);
// The canvas is 35 px lower than the page and never below 0, and it is redrawn at the new size.
_cv_profil.setHeight(Math.max(0,_height-35));
_zeichne();
return "";
}
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("StreckenProfilPage",ba);
_b4xpages._settitle(this,"Streckenprofil");
return "";
}
public String  _b4xpage_disappear() throws Exception{
_starter._formtomap_save(_b4xpages._getnativeparent(this),_b4xpages._getpageid(this));
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
// Only B4XPAGE_CREATED is dispatched here by name. Every other name returns SubNotFound.
BA.senderHolder.set(_sender);
if (BA.fastSubCompare(_sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) _args[0]);
return BA.SubDelegator.SubNotFound;
}
}
