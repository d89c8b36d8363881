/*
 * Runs a map page that shows OpenStreetMap tiles through the _fcvmap view and draws a line between
 * two points chosen by the caller. B4XPage_Created loads the layout, fills the zoom table, builds
 * the starting map description _fmap from stored OSM settings and hooks the mouse wheel to zoom,
 * while _fcvmap_Ready later hands _fmap to the view and draws it. The user can zoom with the wheel
 * or a double click, open a settings dialog whose choices are applied to the view and saved, or
 * enter a latitude and longitude to jump to. _zeichne_karte_line computes distance and bearing,
 * picks a zoom level from the table so both points fit the window, and replaces _fmap with one
 * holding the line and its markers. _varwaszumloeschen records that the view no longer shows the
 * default map, so _loesche_karte knows when a reset is needed.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.collections.JSONParser;

import b4j.example.cssutils;
import b4j.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Page object driven by the B4X runtime: its subs are found by name through the cached method
 * table and raised as events, and callSub dispatches only B4XPage_Created directly.
 */
public class osm_karte extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances; filled from the first instance's class and then
     * reused by every later one.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates the FxBA only on the first call, then runs class_globals, either by reflection in
     * shell mode or as a raised event; each call therefore resets every field below to a fresh
     * object.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.osm_karte", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", osm_karte.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _fxui = null;
    public JFX _fx = null;
    public Form _form = null;
    public cvmap _fcvmap = null;
    public comaputilities._tmap _fmap = null;
    public b4xdialog _fdlg = null;
    public preferencesdialog _fprefdlg = null;
    /**
     * Set to true after a line is drawn or a double click zooms in; _loesche_karte only rebuilds
     * the default map while it is true and then clears it, so repeated calls do nothing.
     */
    public boolean _varwaszumloeschen = false;
    public comaputilities._tmaplatlng _varcentervalue = null;
    /**
     * Metres per pixel indexed by zoom level 0 to 19; every entry stays zero until B4XPage_Created
     * fills it, and _getzoomlevel_dist depends on that having happened.
     */
    public double[] _varzoomlevel = null;
    /**
     * One-shot 500 ms timer that defines the double-click window; _kartetimerrun is true while it
     * is pending, and _kartetemplat/_kartetemplon hold the first click of the pair.
     */
    public Timer _kartetimerdouble = null;
    public boolean _kartetimerrun = false;
    public double _kartetemplat = 0;
    public double _kartetemplon = 0;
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
 * Starts the close request and hands the caller a wrapper it can wait on; the request completes
 * with true once the window position has been saved.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(osm_karte parent) {
this.parent = parent;
}
osm_karte parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Resumable state machine: state 0 is the entry point, and setting state to -1 ends it with
    // the return value.
    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
parent.__c.LogImpl("885458945","Page: " + BA.ObjectToString(parent._b4xpages._getpageid(parent)) + " CloseRequest",0);
// save the window position before closing
parent._starter._formtomap_save(parent._b4xpages._getnativeparent(parent),parent._b4xpages._getpageid(parent));
Common.ReturnFromResumableSub(this, true);
return;

default:
continue;
}
}
}
}
/**
 * Builds the page once: layout, window icon and title, wheel handler, zoom table, dialogs and the
 * starting map description. The view is not drawn here; drawing happens when _fcvmap raises Ready.
 */
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
JavaObject _jo = null;
Object _scrollhandler = null;
List _lstmarkers = null;
comaputilities._tmap _map = null;
__c.LogImpl("884344833","OSM Page Create...",0);
_root = _root1;
_root.LoadLayout("OSMKarte",ba);
_b4xpages._settitle(this,"Karte, Kartendaten von OpenStreetMaps");
__c.LogImpl("884344841","Init OSM #2",0);
_form = _b4xpages._getnativeparent(this);
_form = _b4xpages._getnativeparent(this);
_form.setIcon(_fx.LoadImage(__c.File.getDirAssets(),"logo.png").getObject());
_form.setTitle("Karte, Kartendaten von OpenStreetMaps");
// mouse wheel on the window zooms the map (see _scroll_event)
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (java.lang.Object)((_form.getRootPane().getObject())));
// Creates a JavaFX EventHandler proxy that raises the "scroll" event, so every wheel turn over the
// window reaches _scroll_event with the ScrollEvent as its first parameter.
_scrollhandler = _jo.CreateEventFromUI(ba,"javafx.event.EventHandler","scroll",__c.Null);
_jo.RunMethod("setOnScroll",new Object[]{_scrollhandler});
__c.LogImpl("884344857","Init OSM #3",0);
// metres per pixel for each zoom level
_varzoomlevel[(int) (0)] = (double) (156412);
_varzoomlevel[(int) (1)] = (double) (78206);
_varzoomlevel[(int) (2)] = (double) (39103);
_varzoomlevel[(int) (3)] = (double) (19551);
_varzoomlevel[(int) (4)] = (double) (9776);
_varzoomlevel[(int) (5)] = (double) (4888);
_varzoomlevel[(int) (6)] = (double) (2444);
_varzoomlevel[(int) (7)] = (double) (1222);
// Each entry is about half of the one before, e.g. 1222 / 2 gives about 611; from level 8 onward
// the values keep their fractions.
_varzoomlevel[(int) (8)] = 610.984;
_varzoomlevel[(int) (9)] = 305.492;
_varzoomlevel[(int) (10)] = 152.746;
_varzoomlevel[(int) (11)] = 76.373;
_varzoomlevel[(int) (12)] = 38.187;
_varzoomlevel[(int) (13)] = 19.093;
_varzoomlevel[(int) (14)] = 9.547;
_varzoomlevel[(int) (15)] = 4.773;
_varzoomlevel[(int) (16)] = 2.387;
_varzoomlevel[(int) (17)] = 1.193;
_varzoomlevel[(int) (18)] = 0.596;
_varzoomlevel[(int) (19)] = 0.298;
// One preferences dialog of 500 by 500 serves both the settings menu and the goto dialog; each use
// clears it and reloads its JSON layout before showing it.
_fprefdlg._initialize(ba,_root,"Map",500,500);
_fdlg._initialize(ba,_root);
_lstmarkers = new List();
_lstmarkers.Initialize();
// Starting view is centred on latitude 51, longitude 13 at zoom 8; _loesche_karte resets to the
// same centre but at zoom 9.
_varcentervalue = _comaputilities._initlatlng(51,13);
// The same long list of positional flags passed to _initmap also appears in _loesche_karte and
// _zeichne_karte_line, so changing a default flag means changing all three calls.
_map = _comaputilities._initmap(_varcentervalue,(int) (8),0,__c.False,__c.True,__c.False,__c.False,__c.False,__c.False,__c.True,__c.True,__c.False,__c.True,_lstmarkers,__c.True,__c.False,_comaputilities._initgps(_comaputilities._initlatlng(0,0),(int) (0)));
_fmap = _map;
_fmap.fShowCompass = __c.False;
__c.LogImpl("884344897","Init OSM #4",0);
// Stored settings are read as numbers and turned into booleans by _bintobool; every flag defaults
// to 0 when missing except fShowZoom, which defaults to 1.
_fmap.fShowGrid = _servicemodul._bintobool((int) (BA.ObjectToNumber(_main._setuppage._kvs._osm_key.GetDefault((Object)("ShowGrid"),(Object)(0)))));
_fmap.fShowCenter = _servicemodul._bintobool((int) (BA.ObjectToNumber(_main._setuppage._kvs._osm_key.GetDefault((Object)("ShowCenter"),(Object)(0)))));
_fmap.fShowCenterLatLng = _servicemodul._bintobool((int) (BA.ObjectToNumber(_main._setuppage._kvs._osm_key.GetDefault((Object)("fShowCenterLatLng"),(Object)(0)))));
_fmap.fShowZoom = _servicemodul._bintobool((int) (BA.ObjectToNumber(_main._setuppage._kvs._osm_key.GetDefault((Object)("fShowZoom"),(Object)(1)))));
_fmap.fShowScale = _servicemodul._bintobool((int) (BA.ObjectToNumber(_main._setuppage._kvs._osm_key.GetDefault((Object)("fShowScale"),(Object)(0)))));
// The multi offline mode goes straight to the view rather than into _fmap, with a default of 4
// when nothing is stored.
_fcvmap._setofflinemode_multi((byte)(int)(BA.ObjectToNumber(_main._setuppage._kvs._osm_key.GetDefault((Object)("OfflineMode_Multi"),(Object)(4)))));
__c.LogImpl("884344906","fin #4",0);
__c.LogImpl("884344908","......finisch",0);
return "";
}
/**
 * Saves the window position whenever the page disappears, the same save the close request
 * performs.
 */
public String  _b4xpage_disappear() throws Exception{
__c.LogImpl("885393409","Page: " + BA.ObjectToString(_b4xpages._getpageid(this)) + " Disappear",0);
_starter._formtomap_save(_b4xpages._getnativeparent(this),_b4xpages._getpageid(this));
return "";
}
public String  _b4xpage_resize(int _width,int _height) throws Exception{
__c.LogImpl("885524481","=> Resize OSM Karte: " + BA.NumberToString(_width) + ", " + BA.NumberToString(_height),0);
return "";
}
/**
 * Gives every field a fresh instance; the zoom table gets 20 slots, one for each level from 0 to
 * 19.
 */
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_fxui = new B4XViewWrapper.XUI();
_fx = new JFX();
_form = new Form();
_fcvmap = new cvmap();
_fmap = new comaputilities._tmap();
_fdlg = new b4xdialog();
_fprefdlg = new preferencesdialog();
_varwaszumloeschen = false;
_varcentervalue = new comaputilities._tmaplatlng();
_varzoomlevel = new double[(int) (20)];
_kartetimerdouble = new Timer();
_kartetimerrun = false;
_kartetemplat = 0;
_kartetemplon = 0;
return "";
}
/**
 * The event is received and ignored.
 */
public String  _fcvmap_centerlatlngchanged(comaputilities._tmaplatlng _center) throws Exception{
return "";
}
/**
 * Shows a dialog prefilled with the clicked centre; on OK the map is recentred on the entered
 * coordinates and redrawn, while Cancel leaves the view unchanged.
 */
public void  _fcvmap_centerlatlngclicked(final comaputilities._tmaplatlng _alatlng) throws Exception{
ResumableSub_fcvMap_CenterlatlngClicked rsub = new ResumableSub_fcvMap_CenterlatlngClicked(this,_alatlng);
rsub.resume(ba, null);
}
public static class ResumableSub_fcvMap_CenterlatlngClicked extends BA.ResumableSub {
public ResumableSub_fcvMap_CenterlatlngClicked(osm_karte parent,comaputilities._tmaplatlng _alatlng) {
this.parent = parent;
this._alatlng = _alatlng;
}
osm_karte parent;
comaputilities._tmaplatlng _alatlng;
Map _d = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._fprefdlg._clear();
parent._fprefdlg._loadfromjson(parent.__c.File.ReadString(parent.__c.File.getDirAssets(),"latlng.json"));
parent._fprefdlg._settitle("goto Lat/Lng");
_d = new Map();
_d = parent.__c.createMap(new Object[]{(Object)("lat"),(Object)(_alatlng.fLat),(Object)("lng"),(Object)(_alatlng.fLng)});
// Suspends until the dialog completes; resume is then called again with the dialog response in
// result[0], which continues at state 5.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._fprefdlg._showdialog(_d,"OK","CANCEL")));
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 4;
if (_result==parent._fxui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Reads the coordinates back from _d after the dialog, so the dialog's edits must be stored in
// that same map and must convert to numbers.
parent._fcvmap._setcenterlatlng(parent._comaputilities._initlatlng(BA.ObjectToNumber(_d.Get((Object)("lat"))),BA.ObjectToNumber(_d.Get((Object)("lng")))));
parent.__c.LogImpl("885131272","Draw #4",0);
parent._fcvmap._draw();
 if (true) break;

case 4:
this.state = -1;
if (true) break;

default:
if (true) break;
}
}
}
}
public void  _complete(int _result) throws Exception{
}
/**
 * Clicking the compass resets the view's compass direction to 0.
 */
public String  _fcvmap_compassclicked(double _cdir) throws Exception{
_fcvmap._setcompassdirection(0);
return "";
}
public String  _fcvmap_compassdirectionchanged(double _cdir) throws Exception{
return "";
}
/**
 * A first click arms the timer and remembers its position; a second click before the tick, with
 * latitude and longitude each within 5 of the first, zooms in one level around the second click.
 */
public String  _fcvmap_mapclicked(comaputilities._tmaplatlng _mapclick) throws Exception{
__c.LogImpl("885262337","Map Click..\n" + __c.SmartStringFormatter("",(Object)(_mapclick.fLat))+"\n"+__c.SmartStringFormatter("",(Object)(_mapclick.fLng))+"\n"+__c.SmartStringFormatter("",(Object)(_kartetimerrun))+"\n",0);
// first click starts a 500 ms timer; a second click near the first one before it ticks counts as a double click
if (_kartetimerrun==__c.False) { 
_kartetemplat = _mapclick.fLat;
_kartetemplon = _mapclick.fLng;
// The timer is initialised again on every first click, so each double-click window starts a full
// 500 ms from that click.
_kartetimerdouble.Initialize(ba,"KarteTimerDouble",(long) (500));
_kartetimerdouble.setEnabled(__c.True);
_kartetimerrun = __c.True;
 }else {
__c.LogImpl("885262350","Timer o.k..... \n"+__c.SmartStringFormatter("",(Object)(__c.Abs(_kartetemplat-_mapclick.fLat)))+"\n"+__c.SmartStringFormatter("",(Object)(__c.Abs(_kartetemplon-_mapclick.fLng)))+"",0);
// The threshold is compared with raw coordinate differences in degrees, not pixels. For example,
// clicks at 51.2/13.1 and 51.3/13.4 differ by 0.1 and 0.3 and count as a double click.
if (__c.Abs(_kartetemplat-_mapclick.fLat)<5 && __c.Abs(_kartetemplon-_mapclick.fLng)<5) { 
__c.LogImpl("885262355","Doppelklick",0);
_kartetimerrun = __c.False;
_kartetimerdouble.setEnabled(__c.False);
_varcentervalue = _comaputilities._initlatlng(_mapclick.fLat,_mapclick.fLng);
_fmap.fShowCompass = __c.False;
// Zooming in is capped at level 19, the last entry of the zoom table.
_fcvmap._setzoomlevel((int) (__c.Min(_fcvmap._getzoomlevel()+1,19)));
_fcvmap._setcenterlatlng(_varcentervalue);
_varwaszumloeschen = __c.True;
__c.LogImpl("885262369","Draw #6",0);
_fcvmap._draw();
 };
 };
return "";
}
/**
 * Settings menu: finds the option text for the current multi offline mode, shows the dialog, and
 * on OK applies the choices to the view, saves them and can empty the offline tile store.
 */
public void  _fcvmap_menuclicked() throws Exception{
ResumableSub_fcvMap_MenuClicked rsub = new ResumableSub_fcvMap_MenuClicked(this);
rsub.resume(ba, null);
}
public static class ResumableSub_fcvMap_MenuClicked extends BA.ResumableSub {
public ResumableSub_fcvMap_MenuClicked(osm_karte parent) {
this.parent = parent;
}
osm_karte parent;
byte _tmpofflinemode = (byte)0;
String _tmpofflinemode_string = "";
JSONParser _parser = null;
Map _jroot = null;
List _items = null;
Map _colitems = null;
String _key = "";
List _options = null;
String _coloptions = "";
Map _d = null;
int _result = 0;
String _s = "";
byte _b = (byte)0;
Map _m = null;
BA.IterableList group3;
int index3;
int groupLen3;
BA.IterableList group24;
int index24;
int groupLen24;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The current mode as a byte, e.g. 4, which is later matched against the leading digit of each
// option text.
_tmpofflinemode = parent._fcvmap._getofflinemode_multi();
_tmpofflinemode_string = "";
_parser = new JSONParser();
_parser.Initialize(parent.__c.File.ReadString(parent.__c.File.getDirAssets(),"menu_neu.json"));
_jroot = new Map();
_jroot = _parser.NextObject();
_items = new List();
_items = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_jroot.Get((Object)("Items"))));
if (true) break;

case 1:
// find the option text of the "OnlineOffline" entry matching the current offline mode
this.state = 16;
_colitems = new Map();
group3 = _items;
index3 = 0;
groupLen3 = group3.getSize();
this.state = 25;
if (true) break;

case 3:
this.state = 4;
_key = BA.ObjectToString(_colitems.Get((Object)("key")));
if (true) break;

case 4:
this.state = 15;
// Only the item whose key is "OnlineOffline" has its options scanned.
if ((_key).equals("OnlineOffline")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_options = new List();
_options = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_colitems.Get((Object)("options"))));
if (true) break;

case 7:
this.state = 14;
group24 = _options;
index24 = 0;
groupLen24 = group24.getSize();
this.state = 27;
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 13;
// Matches options that start with the decimal text of the mode. The loop does not stop at a hit,
// so the last match wins, and if nothing matches the string stays empty.
if (_coloptions.startsWith(BA.NumberToString(_tmpofflinemode))) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_tmpofflinemode_string = _coloptions;
 if (true) break;

case 13:
this.state = 28;
parent.__c.LogImpl("884934674","ColOptions:"+_coloptions,0);
 if (true) break;

case 14:
this.state = 15;
 if (true) break;

case 15:
this.state = 26;
 if (true) break;

case 16:
this.state = 17;
parent._fprefdlg._clear();
parent._fprefdlg._loadfromjson(parent.__c.File.ReadString(parent.__c.File.getDirAssets(),"menu_neu.json"));
parent._fprefdlg._settitle("Settings");
_d = new Map();
// The keys of this map must match the keys defined in menu_neu.json for the dialog to show and
// edit these values.
_d = parent.__c.createMap(new Object[]{(Object)("offlineMode"),(Object)(parent._fcvmap._getofflinemode()),(Object)("showGrid"),(Object)(parent._fcvmap._getshowgrid()),(Object)("showCenter"),(Object)(parent._fcvmap._getshowcenter()),(Object)("showCenterLatLng"),(Object)(parent._fcvmap._getshowcenterlatlng()),(Object)("showZoom"),(Object)(parent._fcvmap._getshowzoom()),(Object)("showScale"),(Object)(parent._fcvmap._getshowscale()),(Object)("OnlineOffline"),(Object)(_tmpofflinemode_string),(Object)("ClearOffline"),(Object)(parent.__c.False),(Object)("T_Server"),(Object)(parent._main._ftilteserver)});
parent.__c.WaitFor("complete", ba, this, (Object)(parent._fprefdlg._showdialog(_d,"OK","CANCEL")));
this.state = 29;
return;
case 29:
this.state = 17;
_result = (Integer) result[0];
if (true) break;

case 17:
this.state = 24;
// Only a positive response applies changes; any other response jumps straight to the end, so
// Cancel also skips clearing the offline store.
if (_result==parent._fxui.DialogResponse_Positive) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
parent._fcvmap._setofflinemode(BA.ObjectToBoolean(_d.Get((Object)("offlineMode"))));
parent._fcvmap._setshowgrid(BA.ObjectToBoolean(_d.Get((Object)("showGrid"))));
parent._fcvmap._setshowcenter(BA.ObjectToBoolean(_d.Get((Object)("showCenter"))));
parent._fcvmap._setshowcenterlatlng(BA.ObjectToBoolean(_d.Get((Object)("showCenterLatLng"))));
parent._fcvmap._setshowzoom(BA.ObjectToBoolean(_d.Get((Object)("showZoom"))));
parent._fcvmap._setshowscale(BA.ObjectToBoolean(_d.Get((Object)("showScale"))));
parent._main._ftilteserver = BA.ObjectToString(_d.Get((Object)("T_Server")));
_s = BA.ObjectToString(_d.GetDefault((Object)("OnlineOffline"),(Object)("")));
// the option text starts with the mode number
_b = (byte)(int)(Double.parseDouble(_s.substring((int) (0),(int) (1))));
parent._fcvmap._setofflinemode_multi(_b);
parent.__c.LogImpl("884934707","Show Center: "+BA.ObjectToString(parent._fcvmap._getshowcenter()),0);
// Only the show-centre flag is copied into _fmap; the other display flags are set on the view
// alone.
parent._fmap.fShowCenter = parent._fcvmap._getshowcenter();
_m = new Map();
_m.Initialize();
_m.Put((Object)("ShowGrid"),(Object)(parent._fcvmap._getshowgrid()));
_m.Put((Object)("ShowCenter"),(Object)(parent._fcvmap._getshowcenter()));
_m.Put((Object)("fShowCenterLatLng"),(Object)(parent._fcvmap._getshowcenterlatlng()));
_m.Put((Object)("fShowZoom"),(Object)(parent._fcvmap._getshowzoom()));
_m.Put((Object)("fShowScale"),(Object)(parent._fcvmap._getshowscale()));
_m.Put((Object)("OfflineMode_Multi"),(Object)(_b));
// Saved under "OSM" with the same key names that B4XPage_Created reads back on the next start.
parent._main._setuppage._kvs._savesetupmap("OSM",_m);
if (true) break;

case 20:
this.state = 23;
// Reached only after OK; when the box is ticked, _emptydb is called on the view.
if (BA.ObjectToBoolean(_d.GetDefault((Object)("ClearOffline"),(Object)(parent.__c.False)))) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
parent._fcvmap._emptydb();
 if (true) break;

case 23:
this.state = 24;
 if (true) break;

case 24:
this.state = -1;
if (true) break;

// States 25/26 step through the menu items, and states 27/28 step through the options of the
// matching item.
case 25:
this.state = 16;
if (index3<groupLen3) {
this.state = 3;
_colitems = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(group3.Get(index3)));}
if (true) break;

case 26:
this.state = 25;
index3++;
if (true) break;

case 27:
this.state = 14;
if (index24<groupLen24) {
this.state = 9;
_coloptions = BA.ObjectToString(group24.Get(index24));}
if (true) break;

case 28:
this.state = 27;
index24++;
if (true) break;

default:
if (true) break;
}
}
}
}
/**
 * Runs once the view is ready: it hands over _fmap before drawing, because the view has no map to
 * draw until _setmap has been called.
 */
public String  _fcvmap_ready() throws Exception{
_fcvmap._setmap(_fmap);
_fmap.fShowCompass = __c.False;
_fcvmap._setshowcenter(_servicemodul._bintobool((int) (BA.ObjectToNumber(_main._setuppage._kvs._osm_key.GetDefault((Object)("ShowCenter"),(Object)(0))))));
__c.LogImpl("884672522","Draw #3",0);
_fcvmap._draw();
return "";
}
/**
 * Logs half of the reported distance, labelled as 128 px, e.g. 1000 m is logged as 500.
 */
public String  _fcvmap_scaleclicked(double _meters) throws Exception{
__c.LogImpl("885065729","128px = \t" + BA.NumberToString(_meters/(double)2) + " meters",0);
return "";
}
/**
 * Collects the data and type of every hit shape. The types are joined without a separator, so a
 * message box appears only when exactly one shape was hit: "line" shows an Info box and "image" a
 * "Berg" box, while a hit on both gives "lineimage" and shows nothing.
 */
public String  _fcvmap_shapesclicked(comaputilities._tmaplatlng _l,List _shapes) throws Exception{
String _infotext = "";
String _shapetype = "";
int _i = 0;
final int limit4 = (int) (_shapes.getSize()-1);
for (_i = (int) (0); _i <= limit4; _i++) {
// Calls getShape_Data and getShape_Type by name on each shape object, so any shape put into the
// marker list must provide those subs.
_infotext = _infotext+""+__c.SmartStringFormatter("",__c.CallSubNew(ba,_shapes.Get(_i),"getShape_Data"))+""+__c.SmartStringFormatter("","\n")+"";
_shapetype = _shapetype+BA.ObjectToString(__c.CallSubNew(ba,_shapes.Get(_i),"getShape_Type"));
}
__c.LogImpl("885196811","-+-+-+-+-+-+-+-+-",0);
__c.LogImpl("885196812",_infotext,0);
__c.LogImpl("885196813",_shapetype,0);
__c.LogImpl("885196814","-+-+-+-+-+-+-+-+-",0);
switch (BA.switchObjectToInt(_shapetype,"line","image")) {
case 0: {
_fxui.MsgboxAsync(ba,_infotext,"Info");
break; }
case 1: {
_fxui.MsgboxAsync(ba,_infotext,"Berg");
break; }
default:
break;
}
return "";
}
public String  _fcvmap_zoomlevelchanged(int _zoomlevel) throws Exception{
return "";
}
/**
 * Returns the highest zoom level at which _dist kilometres fit both the window height and width.
 * Because the table shrinks as the level rises, the last level whose metres per pixel still exceed
 * the need is kept, and the smaller of the two results wins.
 */
public byte  _getzoomlevel_dist(double _dist,int _winkel) throws Exception{
double _wl = 0;
double _ml = 0;
int _zh = 0;
int _zb = 0;
int _z = 0;
__c.LogImpl("884606977","getZoomLevel",_fxui.Color_Blue);
// metres per pixel needed to fit the distance into the window height / width
_wl = (_dist*1000)/(double)_form.getHeight();
_ml = (_dist*1000)/(double)_form.getWidth();
{
final int step9 = 1;
final int limit9 = (int) (19);
for (_z = (int) (0); _z <= limit9 ; _z = _z + step9 ) {
if (_wl<_varzoomlevel[_z]) { 
_zh = _z;};
if (_ml<_varzoomlevel[_z]) { 
_zb = _z;};
 }
};
// When even level 19 still fits, 19 is returned; when no level fits, both results stay 0.
return (byte) (__c.Min(_zh,_zb));
}
/**
 * Must be called before any other sub, because it creates ba and every field.
 */
public Object  _initialize(BA ba) throws Exception{
innerInitialize(ba);
__c.LogImpl("884279297","Init OSM #1",0);
return this;
}
/**
 * Ends the double-click window, so the next click is treated as a new first click.
 */
public String  _kartetimerdouble_tick() throws Exception{
__c.LogImpl("885327873","KarteTimerDouble_Tick",0);
_kartetimerrun = __c.False;
_kartetimerdouble.setEnabled(__c.False);
return "";
}
/**
 * Replaces the shown map with the default centre at zoom 9 and an empty marker list, but only when
 * something else was drawn before.
 */
public String  _loesche_karte() throws Exception{
List _lstmarkers = null;
comaputilities._tmaplatlng _centervalue = null;
if (_varwaszumloeschen==__c.True) { 
__c.LogImpl("884541442","Lösche Karte",0);
_lstmarkers = new List();
_lstmarkers.Initialize();
_fmap.Initialize();
_centervalue = _comaputilities._initlatlng(51,13);
_fmap = _comaputilities._initmap(_centervalue,(int) (9),0,__c.False,__c.True,__c.False,__c.False,__c.False,__c.False,__c.True,__c.True,__c.False,__c.True,_lstmarkers,__c.True,__c.False,_comaputilities._initgps(_comaputilities._initlatlng(0,0),(int) (0)));
_fcvmap._setmap(_fmap);
_fcvmap._setshowcenter(_servicemodul._bintobool((int) (BA.ObjectToNumber(_main._setuppage._kvs._osm_key.GetDefault((Object)("ShowCenter"),(Object)(0))))));
_fmap.fShowCompass = __c.False;
__c.LogImpl("884541457","Draw #2",0);
_fcvmap._draw();
_varwaszumloeschen = __c.False;
 };
return "";
}
/**
 * A negative deltaY zooms out one level; zero or positive zooms in one level. The new level is
 * passed to the view without the cap of 19 used by the double-click path.
 */
public Object  _scroll_event(String _ename,Object[] _params) throws Exception{
JavaObject _event = null;
_event = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _params[(int) (0)]);
__c.LogImpl("884410370","Scroll Event: "+__c.SmartStringFormatter("",_event.RunMethod("getDeltaY",(Object[])(__c.Null)))+"",0);
if (BA.ObjectToNumber(_event.RunMethod("getDeltaY",(Object[])(__c.Null)))<0) { 
_fcvmap._setzoomlevel((int) (_fcvmap._getzoomlevel()-1));
_fcvmap._draw();
 }else {
_fcvmap._setzoomlevel((int) (_fcvmap._getzoomlevel()+1));
_fcvmap._draw();
 };
return __c.Null;
}
/**
 * Draws a red line from the start to the destination, with markers, centred between them. The map
 * needs LatVon, LonVon, LatZum and LonZum; NameZum defaults to "Ziel", NameVon to "Home", NameLine
 * to "" and Band to "2m".
 */
public String  _zeichne_karte_line(Map _m) throws Exception{
double _alla = 0;
double _a = 0;
double _dist = 0;
double _alpha = 0;
double _beta = 0;
double _h = 0;
byte _zoomlevel = (byte)0;
List _lstpois = null;
StringBuilderWrapper _sb = null;
String _marker_pin_string = "";
String _label = "";
SQL _sql = null;
Map _dbinhalt = null;
Map _stat = null;
int _i = 0;
String _w = "";
comaputilities._tmaptilenumberoffset _vy = null;
comaputilities._tmaptilenumberoffset _vx = null;
comaputilities._tmaptilenumberoffset _zy = null;
comaputilities._tmaptilenumberoffset _zx = null;
__c.LogImpl("884475905","Zeichne_Karte_Linie",0);
__c.LogImpl("884475906",BA.ObjectToString(_m),0);
// earth radius in km
_alla = 6378.137;
// central angle between the two points (great circle)
_a = __c.ACos((__c.SinD(BA.ObjectToNumber(_m.Get((Object)("LatVon"))))*__c.SinD(BA.ObjectToNumber(_m.Get((Object)("LatZum")))))+(__c.CosD(BA.ObjectToNumber(_m.Get((Object)("LatVon"))))*__c.CosD(BA.ObjectToNumber(_m.Get((Object)("LatZum")))))*__c.CosD(BA.ObjectToNumber(_m.Get((Object)("LonVon")))-BA.ObjectToNumber(_m.Get((Object)("LonZum")))));
_dist = (_alla*_a);
// bearing from start to destination
if (__c.SinD(BA.ObjectToNumber(_m.Get((Object)("LonZum")))-BA.ObjectToNumber(_m.Get((Object)("LonVon"))))>=0) { 
// A non-negative sine of the longitude difference puts the destination to the east and gives a
// bearing from 0 to π; otherwise the angle is mirrored to 2π minus it for the western half.
_alpha = __c.ACos((__c.SinD(BA.ObjectToNumber(_m.Get((Object)("LatZum"))))-(__c.SinD(BA.ObjectToNumber(_m.Get((Object)("LatVon"))))*__c.Cos(_a)))/(__c.Sin(_a)*__c.CosD(BA.ObjectToNumber(_m.Get((Object)("LatVon"))))));
 }else {
_alpha = 2*__c.cPI-__c.ACos((__c.SinD(BA.ObjectToNumber(_m.Get((Object)("LatZum"))))-(__c.SinD(BA.ObjectToNumber(_m.Get((Object)("LatVon"))))*__c.Cos(_a)))/(__c.Sin(_a)*__c.CosD(BA.ObjectToNumber(_m.Get((Object)("LatVon"))))));
 };
_beta = _alpha*(180/__c.cPI);
_beta = _beta*10/(double)10;
// Folds the bearing into 0 to 90 degrees within its quadrant, e.g. 200 becomes 20.
if (_beta<=90) { 
__c.LogImpl("884475930","<=90",0);
_h = _beta;
 }else if(_beta<=180) { 
_h = _beta-90;
 }else if(_beta<=270) { 
_h = _beta-180;
 }else {
_h = _beta-270;
 };
// The folded angle is rounded to a whole number through NumberFormat before being passed on.
_zoomlevel = _getzoomlevel_dist(_dist,(int)(Double.parseDouble(__c.NumberFormat(_h,(int) (1),(int) (0)))));
__c.LogImpl("884475947","xxxxx",0);
__c.LogImpl("884475963",BA.ObjectToString(_m.GetDefault((Object)("Band"),(Object)("2m"))),0);
__c.LogImpl("884475965","XXXXXX",0);
// Default marker, kept when there are no statistics, when the band is not one of the four listed,
// or when the lookup fails.
_marker_pin_string = "pin_multi.png";
_sb = new StringBuilderWrapper();
_sb.Initialize();
_label = BA.ObjectToString(_m.GetDefault((Object)("NameZum"),(Object)("Ziel")));
try { 
// Statistics are looked up only when Statistik.db exists in the map folder and a real NameZum was
// given rather than the default "Ziel".
if (__c.File.Exists(_starter._pfad_karten,"Statistik.db")==__c.True && (_m.GetDefault((Object)("NameZum"),(Object)("Ziel"))).equals("Ziel")==__c.False) { 
_sql = new SQL();
_sql.InitializeSQLite(_starter._pfad_karten,"Statistik.db",__c.False);
_dbinhalt = new Map();
// Only the first row of each query is used, and its columns are read below with lowercase keys
// such as berg, datum and zeit.
_dbinhalt = _dbutils._executemap(_sql,"SELECT * FROM TimeStamp",(String[])(__c.Null));
__c.LogImpl("884475978",BA.ObjectToString(_dbinhalt),0);
_stat = new Map();
// The LIKE pattern wraps the name in %, so any Berg containing the name matches and the first such
// row is used.
_stat = _dbutils._executemap(_sql,"SELECT * FROM StatistikZum WHERE Berg LIKE ?",new String[]{"%"+BA.ObjectToString(_m.GetDefault((Object)("NameZum"),(Object)("Ziel")))+"%"});
__c.LogImpl("884475981",BA.ObjectToString(_stat),0);
_sql.Close();
_label = ""+__c.SmartStringFormatter("",_stat.Get((Object)("berg")))+", Statistikwerte von: "+__c.SmartStringFormatter("",_dbinhalt.Get((Object)("datum")))+", "+__c.SmartStringFormatter("",_dbinhalt.Get((Object)("zeit")))+"\n"+"2m  : "+__c.SmartStringFormatter("",_stat.Get((Object)("m2")))+", "+__c.SmartStringFormatter("",_stat.Get((Object)("m2_calls")))+"  \n"+"70cm: "+__c.SmartStringFormatter("",_stat.Get((Object)("cm70")))+", "+__c.SmartStringFormatter("",_stat.Get((Object)("cm70_calls")))+"\n"+"23cm: "+__c.SmartStringFormatter("",_stat.Get((Object)("cm23")))+", "+__c.SmartStringFormatter("",_stat.Get((Object)("cm23_calls")))+"\n"+"13cm: "+__c.SmartStringFormatter("",_stat.Get((Object)("cm13")))+", "+__c.SmartStringFormatter("",_stat.Get((Object)("cm13_calls")))+"";
// marker icon name is built from the status of both bands, e.g. pin_g_r.png
_sb.Append("pin_");
// The band selects the two status columns used for the file name: m2 and cm70 for 2m/70cm, cm23
// and cm13 for 23cm/13cm.
switch (BA.switchObjectToInt(_m.GetDefault((Object)("Band"),(Object)("2m")),"2m","70cm","23cm","13cm")) {
case 0: 
case 1: {
__c.LogImpl("884475993","2/70",0);
{
final int step73 = 1;
final int limit73 = (int) (2);
for (_i = (int) (1); _i <= limit73 ; _i = _i + step73 ) {
_w = "";
switch (_i) {
case 1: {
_w = BA.ObjectToString(_stat.Get((Object)("m2")));
 break; }
case 2: {
_sb.Append("_");
_w = BA.ObjectToString(_stat.Get((Object)("cm70")));
 break; }
}
;
// Status letters: "-" becomes b, "X" becomes g, "5" becomes r and any other value y. For example,
// m2 "X" and cm70 "-" give pin_g_b.png.
switch (BA.switchObjectToInt(_w,"-","X","5")) {
case 0: {
_sb.Append("b");
 break; }
case 1: {
_sb.Append("g");
 break; }
case 2: {
_sb.Append("r");
 break; }
default: {
_sb.Append("y");
 break; }
}
;
 }
};
_sb.Append(".png");
_marker_pin_string = _sb.ToString();
 break; }
case 2: 
case 3: {
__c.LogImpl("884475996","23/13",0);
{
final int step81 = 1;
final int limit81 = (int) (4);
for (_i = (int) (3); _i <= limit81 ; _i = _i + step81 ) {
_w = "";
switch (_i) {
case (int) (3): {
_w = BA.ObjectToString(_stat.Get((Object)("cm23")));
 break; }
case (int) (4): {
_sb.Append("_");
_w = BA.ObjectToString(_stat.Get((Object)("cm13")));
 break; }
}
;
switch (BA.switchObjectToInt(_w,"-","X","5")) {
case 0: {
_sb.Append("b");
 break; }
case 1: {
_sb.Append("g");
 break; }
case 2: {
_sb.Append("r");
 break; }
default: {
_sb.Append("y");
 break; }
}
;
 }
};
_sb.Append(".png");
_marker_pin_string = _sb.ToString();
 break; }
}
;
 };
 } 
       catch (Exception e92) {
			ba.setLastException(e92);__c.LogImpl("884476034",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Shape order: the line, an orange pin "PointX" at the start, a pink pin at the start named
// NameVon, and the destination pin carrying the statistics label.
_lstpois = new List();
_lstpois.Initialize();
_lstpois.Add((Object)(_comaputilities._instanceshapeline(_fcvmap,_comaputilities._initshapeline(_comaputilities._initlatlng(BA.ObjectToNumber(_m.Get((Object)("LatVon"))),BA.ObjectToNumber(_m.Get((Object)("LonVon")))),_comaputilities._initlatlng(BA.ObjectToNumber(_m.Get((Object)("LatZum"))),BA.ObjectToNumber(_m.Get((Object)("LonZum")))),_fxui.Color_Red,__c.DipToCurrent((int) (2)),_m.GetDefault((Object)("NameLine"),(Object)(""))))));
_lstpois.Add((Object)(_comaputilities._instanceshapeimage(_fcvmap,_comaputilities._initshapeimage(_comaputilities._initlatlng(BA.ObjectToNumber(_m.Get((Object)("LatVon"))),BA.ObjectToNumber(_m.Get((Object)("LonVon")))),_fxui.LoadBitmapResize(__c.File.getDirAssets(),"pin-orange-dot.png",__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (40)),__c.True),(double) (0),"PointX"))));
_lstpois.Add((Object)(_comaputilities._instanceshapeimage(_fcvmap,_comaputilities._initshapeimage(_comaputilities._initlatlng(BA.ObjectToNumber(_m.Get((Object)("LatVon"))),BA.ObjectToNumber(_m.Get((Object)("LonVon")))),_fxui.LoadBitmapResize(__c.File.getDirAssets(),"pin-pink-dot.png",__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (40)),__c.True),(double) (0),_m.GetDefault((Object)("NameVon"),(Object)("Home"))))));
_lstpois.Add((Object)(_comaputilities._instanceshapeimage(_fcvmap,_comaputilities._initshapeimage(_comaputilities._initlatlng(BA.ObjectToNumber(_m.Get((Object)("LatZum"))),BA.ObjectToNumber(_m.Get((Object)("LonZum")))),_fxui.LoadBitmapResize(__c.File.getDirAssets(),_marker_pin_string,__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (40)),__c.True),(double) (0),_label))));
_fmap.Initialize();
// Tile numbers and in-tile offsets of both ends at the chosen zoom level, used only to decide
// whether to zoom out.
_vy = _fcvmap._lattotiley(BA.ObjectToNumber(_m.Get((Object)("LatVon"))),_zoomlevel);
_vx = _fcvmap._lngtotilex(BA.ObjectToNumber(_m.Get((Object)("LonVon"))),_zoomlevel);
_zy = _fcvmap._lattotiley(BA.ObjectToNumber(_m.Get((Object)("LatZum"))),_zoomlevel);
_zx = _fcvmap._lngtotilex(BA.ObjectToNumber(_m.Get((Object)("LonZum"))),_zoomlevel);
__c.LogImpl("884476054","vY: "+__c.SmartStringFormatter("",_vy)+"\nvX: "+__c.SmartStringFormatter("",_vx)+"\nzY: "+__c.SmartStringFormatter("",_zy)+"\nzX: "+__c.SmartStringFormatter("",_zx)+"",0);
// a point too close to the tile edge: zoom out one level
if (_vy.fOffset<50 || _zy.fOffset<50) { 
__c.LogImpl("884476060","--->> Zoom -1 wegen Offset",0);
// Zooms out at most once, and only the latitude offsets are checked.
_zoomlevel--;
_vy = _fcvmap._lattotiley(BA.ObjectToNumber(_m.Get((Object)("LatVon"))),_zoomlevel);
_vx = _fcvmap._lngtotilex(BA.ObjectToNumber(_m.Get((Object)("LonVon"))),_zoomlevel);
_zy = _fcvmap._lattotiley(BA.ObjectToNumber(_m.Get((Object)("LatZum"))),_zoomlevel);
_zx = _fcvmap._lngtotilex(BA.ObjectToNumber(_m.Get((Object)("LonZum"))),_zoomlevel);
__c.LogImpl("884476067","vY: "+__c.SmartStringFormatter("",_vy)+"\nvX: "+__c.SmartStringFormatter("",_vx)+"\nzY: "+__c.SmartStringFormatter("",_zy)+"\nzX: "+__c.SmartStringFormatter("",_zx)+"",0);
 };
// The centre is the plain mean of the coordinates, e.g. 51/13 and 52/15 give 51.5/14.
_varcentervalue = _comaputilities._initlatlng((BA.ObjectToNumber(_m.Get((Object)("LatVon")))+BA.ObjectToNumber(_m.Get((Object)("LatZum"))))/(double)2,(BA.ObjectToNumber(_m.Get((Object)("LonVon")))+BA.ObjectToNumber(_m.Get((Object)("LonZum"))))/(double)2);
_fmap = _comaputilities._initmap(_varcentervalue,(int) (_zoomlevel),0,__c.False,__c.True,__c.False,__c.False,__c.False,__c.False,__c.True,__c.True,__c.False,__c.True,_lstpois,__c.True,__c.False,_comaputilities._initgps(_comaputilities._initlatlng(0,0),(int) (0)));
_fcvmap._setmap(_fmap);
_fcvmap._setshowcenter(_servicemodul._bintobool((int) (BA.ObjectToNumber(_main._setuppage._kvs._osm_key.GetDefault((Object)("ShowCenter"),(Object)(0))))));
_fmap.fShowCompass = __c.False;
// Marks the map as changed, so a later _loesche_karte call restores the default view.
_varwaszumloeschen = __c.True;
__c.LogImpl("884476090","Draw #1",0);
_fcvmap._draw();
return "";
}
/**
 * Direct dispatch handles only B4XPage_Created; any other name returns SubNotFound.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(method, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
