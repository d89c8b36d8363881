/*
 * Sets up the process-wide state of the application: the shared lists, maps, SQL handles and text
 * templates that the other modules read. _process_globals must run first, because it creates every
 * collection and SQL object the other methods fill. _start_genlisten then loads the reference
 * lists, lookup maps and the mountain list from bundled assets or user files, and triggers
 * _callliste through the sub table. _callliste opens or creates the calls database under
 * _pfad_service, fills _liste2 and closes the database again. The window helpers keep each form's
 * geometry in _windowposm, persist it to a file, and clamp restored positions to the available
 * screens.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.SQL;

import b4j.example.cssutils;
import b4j.example.dateutils;

/**
 * Static module: all state lives in static fields, and methods are reached either directly or by
 * name through ba.
 */
public class starter {
    /**
     * Single instance, kept for code that expects a module object rather than static access.
     */
    public static starter mostCurrent = new starter();
    public static BA ba;

    static {
        // The BA created here serves as the event and sub-lookup context for every call below that
        // takes ba, such as CallSubNew and setLastException.
        ba = new FxBA(
                "b4j.udxlog_win",
                "b4j.udxlog_win.starter",
                null);
        // Registers this class's subs so that name-based calls like CallSubNew(ba, getObject(),
        // "CallListe") can find _callliste.
        ba.loadHtSubs(starter.class);
        // when started from the shell, announce the module to it
        if (ba.getClass().getName().endsWith("ShellBA")) {
            ba.raiseEvent2(null, true, "SHELL", false);
            ba.raiseEvent2(null, true, "CREATE", true, "b4j.udxlog_win.starter", ba);
        }
    }

    /**
     * Returns the class itself; the sub lookup uses it as the target for calls made by name.
     */
    public static Class<?> getObject() {
        return starter.class;
    }

    public static Common __c = null;

    public static JFX _fx = null;

    public static bctoast _toast = null;
    /**
     * Window geometry for all forms, keyed "<name>_left/_top/_width/_height/_iconified"; it is
     * written whole to WindowPos.udx, so entries for every form accumulate in one file.
     */
    public static Map _windowposm = null;
    /**
     * Schema of the log table; the data columns match the names stored in _colname.
     */
    public static String _tablegenquery = "";
    /**
     * The reference-prefix lists below are filled in _start_genlisten from gma_references.txt,
     * grouped by the text after the colon on each line.
     */
    public static List _varprefixlist = null;
    public static List _varrefprefix_1 = null;
    public static List _varrefprefix_2 = null;
    public static List _varrefprefix_3 = null;
    public static List _varrefprefix_2_a = null;
    public static List _varrefprefix_2_b = null;
    public static List _varrefprefix_3_a = null;
    public static List _varrefprefix_3_b = null;
    public static Map _liste_gma = null;
    public static String _liste_gma_pos = "";
    public static List _liste_gma_ar = null;
    public static String _liste_gma_ar_trenner = "";
    public static Map _sota_assoz = null;
    /**
     * Mountain list lines; after loading, the optional "#" version line has been removed, so every
     * element is an entry.
     */
    public static List _liste_berge = null;
    /**
     * Call list currently in use, filled by _callliste from an external file, the calls database
     * or the bundled asset.
     */
    public static List _liste2 = null;
    public static String _vers_bergliste = "";
    public static List _varcotadllist = null;
    public static List _variotalist = null;
    public static List _variotalist_2 = null;
    public static List _vartplist = null;
    public static Map _varcountryassoz = null;
    public static Map _callname = null;
    public static Map _callloc = null;
    public static Map _callqsl = null;
    public static String _varfilter = "";
    public static String _varfilterold = "";
    /**
     * Created in _process_globals but neither opened nor used in this module.
     */
    public static SQL _sql_t = null;
    public static String _sql_t_datei = "";
    public static String _pfad_syslog = "";
    public static String _pfad_service = "";
    public static String _pfad_karten = "";
    public static boolean _progdialogspin_run = false;
    public static boolean _progdialogalt_run = false;
    public static String _vardatumtrenn = "";
    public static byte _vardatumposd = 0;
    public static byte _vardatumposm = 0;
    public static byte _vardatumposy = 0;
    /**
     * Column captions taken from the localized "txt_LogHead" text; fixed at 11 slots.
     */
    public static String[] _colnamealias = null;
    public static String[] _colname = null;
    /**
     * Character replacement table built in _start_genlisten; every key is a single character.
     */
    public static Map _mreplace = null;
    public static String _karte_html_grund = "";
    public static String _karte_html_ende_1 = "";
    public static String _karte_html_ende_2 = "";
    /**
     * Handle on calls.db; _callliste opens it and closes it again before returning, so later users
     * must reopen it.
     */
    public static SQL _sql_calls = null;
    public static Map _mode_map = null;
    public static Map _mode_cbr = null;
    public static Map _mode_edi = null;
    public static cssutils _cssutils = null;
    public static dateutils _dateutils = null;
    /**
     * Module references are left null here; _main, _service_zusatz_info and _servicemodul must be
     * set before _start_genlisten or _callliste run, since both dereference them.
     */
    public static main _main = null;
    public static servicemodul _servicemodul = null;
    public static dbutils _dbutils = null;
    public static service_zusatz_info _service_zusatz_info = null;
    public static comaputilities _comaputilities = null;
    public static eqsl_upload _eqsl_upload = null;
    public static get_gma_refs _get_gma_refs = null;
    public static gpx_service _gpx_service = null;
    public static karte _karte = null;
    public static loc_service _loc_service = null;
    public static logcheck _logcheck = null;
    public static merge_service _merge_service = null;
    public static setup _setup = null;
    public static b4xcollections _b4xcollections = null;
    public static b4xpages _b4xpages = null;
    public static httputils2service _httputils2service = null;
    public static xuiviewsutils _xuiviewsutils = null;

    /**
     * Keeps the persistent call database up to date and selects the active call list into _liste2.
     * It requires _pfad_service to be set before it runs. The database is always closed at the
     * end, whichever path was taken.
     */
    public static String _callliste() throws Exception{
        List _calllist = null;
        long _now = 0L;
        int _i = 0;
        String _cn2 = "";
        boolean _autocall = false;
        SQL.ResultSetWrapper _rscalls = null;
        Common.LogImpl("810158081", "=== Lade Call Liste ===", 0);
        // An existing database is maintained; a missing one is created and seeded from the bundled
        // call list.
        if (anywheresoftware.b4a.keywords.Common.File.Exists(_pfad_service,"calls.db")) { 
            Common.LogImpl("810158084","=C== Existiert, Counter begrenzen und alte Löschen",0);
            // False means do not create the file; it was just confirmed to exist.
            _sql_calls.InitializeSQLite(_pfad_service,"calls.db",anywheresoftware.b4a.keywords.Common.False);
            // Caps the counter at 10, so a call heard many times cannot build up an unbounded
            // score.
            _sql_calls.ExecNonQuery("UPDATE Calls SET Counter = 10 WHERE Counter > 10");
            // remove calls not heard for 380 days
            _sql_calls.ExecNonQuery("DELETE FROM Calls WHERE LastHeard < "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(DateTime.getNow()-86400000L*380L))+" AND DontDelete <> 1");
        }
        else {
            Common.LogImpl("810158089","=C== Wird angelegt",0);
            // True lets SQLite create calls.db.
            _sql_calls.InitializeSQLite(_pfad_service,"calls.db",anywheresoftware.b4a.keywords.Common.True);
            _sql_calls.ExecNonQuery("CREATE TABLE IF NOT EXISTS Calls (Call TEXT PRIMARY KEY,LastHeard INTEGER, Counter INTEGER, DontDelete INTEGER)");
            // fill the new database from the internal call list
            _calllist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"callliste.txt");
            // All seeded rows share one LastHeard timestamp, taken once before the loop.
            _now = DateTime.getNow();
            Common.LogImpl("810158095",BA.NumberToString(_now),0);
            // An empty asset list gives limit -1, so the loop body never runs.
            final int limit = (int) (_calllist.getSize()-1);
            for (_i = 0; _i <= limit; _i++) {
                _cn2 = BA.ObjectToString(_calllist.Get(_i));
                // Blank lines are skipped; stored names are trimmed, so " DL1ABC " and "DL1ABC"
                // become the same primary key.
                if (_cn2.trim().length() > 0) { 
                    // Seeded calls start with counter 5 and DontDelete 0; INSERT OR REPLACE lets
                    // duplicate lines in the file overwrite each other instead of failing on the
                    // primary key.
                    _sql_calls.ExecNonQuery2("INSERT OR REPLACE INTO Calls VALUES (?, ?, 5, 0)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_cn2.trim()),(Object)(_now)}));
                }
            }
        };
        // Start from an empty list, so a failed external read leaves _liste2 empty rather than
        // holding stale entries.
        _liste2.Initialize();
        try {
            _autocall = anywheresoftware.b4a.keywords.Common.False;
            // The setup value defaults to "Intern"; "Extern" gives case 0, "Auto" gives case 1,
            // and any other value, including the default, falls to the bundled list.
            switch (BA.switchObjectToInt(_main._setuppage._kvs._setupkey.GetDefault("Setup_Pos_CallListe","Intern"),"Extern","Auto")) {
                case 0: {
                    Common.LogImpl("810158113","=C== Lade exteren Call Liste",0);
                    // The external list is read from the "Listen" subfolder of the configured log
                    // path, joined with a backslash.
                    _liste2 = anywheresoftware.b4a.keywords.Common.File.ReadList(_main._setuppage._varlogpfad+"\\"+"Listen","callliste.txt");
                    break;
                }
                case 1: {
                    Common.LogImpl("810158116","=C== Auto Liste laden....",0);
                    _autocall = anywheresoftware.b4a.keywords.Common.True;
                    // Counter >= 5 includes every freshly seeded call, since seeding sets the
                    // counter to exactly 5.
                    _rscalls = _sql_calls.ExecQuery("SELECT Call FROM Calls WHERE Counter >=5");
                    while (_rscalls.NextRow()) {
                        _liste2.Add((Object)(_rscalls.GetString2((int) (0))));
                    }
                    ;
                    Common.LogImpl("810158123","=C== Anzahl: "+BA.NumberToString(_liste2.getSize()),0);
                    break;
                }
                default: {
                    Common.LogImpl("810158125","=C== Lade Interne Call Liste",0);
                    // The bundled call list is used when no other source is chosen.
                    _liste2 = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"callliste.txt");
                    break;
                }
            }
;
        } 
       catch (Exception e) {
			// Records the exception so that LastException can report it later.
			ba.setLastException(e);
            Common.LogImpl("810158129","Fehler beim Einlesen der Call Liste_Berge, File.Exists erkennt es nicht, daher SOTA_assoz",0);
            // Only the Auto case falls back to the bundled list; a failed external read leaves
            // _liste2 empty.
            if (_autocall==anywheresoftware.b4a.keywords.Common.True) { 
                Common.LogImpl("810158131","Lade Interne Call Liste",0);
                _liste2 = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"callliste.txt");
            };
        }
        ;
        // Closing here means the database is open only for the duration of this call.
        _sql_calls.Close();
        return "";
    }
    /**
     * Captures one form's window state into _windowposm and rewrites WindowPos.udx with the whole
     * map. Spaces in the form name become underscores in the keys; for example "Log View" stores
     * "Log_View_left" and so on.
     */
    public static String _formtomap_save(anywheresoftware.b4j.objects.Form _formf,String _formname) throws Exception{
        JavaObject _fxu = null;
        boolean _iconified = false;
        Common.LogImpl("810027010","Write Window Pos nach: "+_pfad_service,0);
        // Wraps the Form so its JavaFX "stage" field can be reached through reflection.
        _fxu = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _formf);
        // Passing Null calls the no-argument isIconified on the stage.
        _iconified = BA.ObjectToBoolean(_fxu.GetFieldJO("stage").RunMethod("isIconified",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
        // The iconified flag is always written, even when the geometry is not.
        _windowposm.Put((Object)(_formname.replace(" ","_")+"_iconified"),(Object)(_iconified));
        // Geometry is saved only for a visible window; for a minimized window the previously
        // stored position is kept.
        if (_iconified==anywheresoftware.b4a.keywords.Common.False) { 
            _windowposm.Put((Object)(_formname.replace(" ","_")+"_left"),(Object)(_formf.getWindowLeft()));
            _windowposm.Put((Object)(_formname.replace(" ","_")+"_top"),(Object)(_formf.getWindowTop()));
            _windowposm.Put((Object)(_formname.replace(" ","_")+"_width"),(Object)(_formf.getWindowWidth()));
            _windowposm.Put((Object)(_formname.replace(" ","_")+"_height"),(Object)(_formf.getWindowHeight()));
        };
        Common.LogImpl("810027029",BA.ObjectToString(_windowposm),0);
        // The whole map is written, so entries for other forms survive each save.
        anywheresoftware.b4a.keywords.Common.File.WriteMap(_pfad_service,"WindowPos.udx",_windowposm);
        return "";
    }
    /**
     * Switches the form's JavaFX stage to full-screen mode through its "stage" field; the call
     * does not save or restore any geometry.
     */
    public static String _maximizeform(anywheresoftware.b4j.objects.Form _formf) throws Exception{
        JavaObject _fxu = null;
        JavaObject _stage = null;
        _fxu = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _formf);
        _stage = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _fxu.GetField("stage"));
        _stage.RunMethod("setFullScreen",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
        return "";
    }
    /**
     * Fills the three mode lookup tables; _process_globals must already have created the maps.
     * Keys are mode names in upper case.
     */
    public static String _modemaps_init() throws Exception{
        // Groups modes into two classes: AM, FM and SSB get 1; CW, RTTY and SSTV get 2.
        _mode_map.Initialize();
        _mode_map.Put((Object)("AM"),(Object)(1));
        _mode_map.Put((Object)("FM"),(Object)(1));
        _mode_map.Put((Object)("SSB"),(Object)(1));
        _mode_map.Put((Object)("CW"),(Object)(2));
        _mode_map.Put((Object)("RTTY"),(Object)(2));
        _mode_map.Put((Object)("SSTV"),(Object)(2));
        // Two-letter mode codes; AM and SSB both map to "PH".
        _mode_cbr.Initialize();
        _mode_cbr.Put((Object)("AM"),(Object)("PH"));
        _mode_cbr.Put((Object)("FM"),(Object)("FM"));
        _mode_cbr.Put((Object)("SSB"),(Object)("PH"));
        _mode_cbr.Put((Object)("CW"),(Object)("CW"));
        _mode_cbr.Put((Object)("RTTY"),(Object)("RY"));
        _mode_cbr.Put((Object)("SSTV"),(Object)("DG"));
        // Numeric mode codes; only this table has an entry for ATV.
        _mode_edi.Initialize();
        _mode_edi.Put((Object)("SSB"),(Object)(1));
        _mode_edi.Put((Object)("CW"),(Object)(2));
        _mode_edi.Put((Object)("AM"),(Object)(5));
        _mode_edi.Put((Object)("FM"),(Object)(6));
        _mode_edi.Put((Object)("RTTY"),(Object)(7));
        _mode_edi.Put((Object)("SSTV"),(Object)(8));
        _mode_edi.Put((Object)("ATV"),(Object)(9));
        return "";
    }
    /**
     * Creates every shared collection, SQL handle and template with its default value. It must run
     * before any other method here, since they call Initialize, Put or Add on these objects rather
     * than creating them.
     */
    public static String _process_globals() throws Exception{
        _fx = new JFX();
        _toast = new bctoast();
        _windowposm = new anywheresoftware.b4a.objects.collections.Map();
        // Besides id, the table has 14 columns, in the same order as _colname.
        _tablegenquery = "CREATE TABLE log (id INTEGER PRIMARY KEY AUTOINCREMENT, Datum TEXT, Zeit TEXT, Call TEXT, Send TEXT, Recive TEXT,Band TEXT, Mode TEXT, vomBerg TEXT, zumBerg TEXT, Kommentar TEXT,GMA_Upload TEXT, QSL_SND TEXT, QSL_SND_Date TEXT, QSL_RCV TEXT)";
        _varprefixlist = new anywheresoftware.b4a.objects.collections.List();
        _varrefprefix_1 = new anywheresoftware.b4a.objects.collections.List();
        _varrefprefix_2 = new anywheresoftware.b4a.objects.collections.List();
        _varrefprefix_3 = new anywheresoftware.b4a.objects.collections.List();
        _varrefprefix_2_a = new anywheresoftware.b4a.objects.collections.List();
        _varrefprefix_2_b = new anywheresoftware.b4a.objects.collections.List();
        _varrefprefix_3_a = new anywheresoftware.b4a.objects.collections.List();
        _varrefprefix_3_b = new anywheresoftware.b4a.objects.collections.List();
        _liste_gma = new anywheresoftware.b4a.objects.collections.Map();
        _liste_gma_pos = "";
        _liste_gma_ar_trenner = "";
        _liste_gma_ar = new anywheresoftware.b4a.objects.collections.List();
        _sota_assoz = new anywheresoftware.b4a.objects.collections.Map();
        _liste_berge = new anywheresoftware.b4a.objects.collections.List();
        _liste2 = new anywheresoftware.b4a.objects.collections.List();
        _vers_bergliste = "";
        _varcotadllist = new anywheresoftware.b4a.objects.collections.List();
        _variotalist = new anywheresoftware.b4a.objects.collections.List();
        _variotalist_2 = new anywheresoftware.b4a.objects.collections.List();
        _vartplist = new anywheresoftware.b4a.objects.collections.List();
        _varcountryassoz = new anywheresoftware.b4a.objects.collections.Map();
        _callname = new anywheresoftware.b4a.objects.collections.Map();
        _callloc = new anywheresoftware.b4a.objects.collections.Map();
        _callqsl = new anywheresoftware.b4a.objects.collections.Map();
        _varfilter = "";
        _varfilterold = "";
        _sql_t = new SQL();
        _sql_t_datei = "";
        _pfad_syslog = "";
        _pfad_service = "";
        _pfad_karten = "";
        _progdialogspin_run = false;
        _progdialogalt_run = false;
        _vardatumtrenn = "";
        _vardatumposd = (byte) (0);
        _vardatumposm = (byte) (0);
        _vardatumposy = (byte) (0);
        // Filled with "" so that captions missing from the localized text still read as empty
        // strings, not null.
        _colnamealias = new String[(int) (11)];
        java.util.Arrays.fill(_colnamealias,"");
        // Column names by index, matching the log table; index 10 is not assigned and keeps the ""
        // from the fill.
        _colname = new String[(int) (15)];
        java.util.Arrays.fill(_colname,"");
        _colname[(int) (0)] = "Datum";
        _colname[(int) (1)] = "Zeit";
        _colname[(int) (2)] = "Call";
        _colname[(int) (3)] = "Send";
        _colname[(int) (4)] = "Recive";
        _colname[(int) (5)] = "Band";
        _colname[(int) (6)] = "Mode";
        _colname[(int) (7)] = "vomBerg";
        _colname[(int) (8)] = "zumBerg";
        _colname[(int) (9)] = "Kommentar";
        _colname[(int) (11)] = "GMA_Upload";
        _colname[(int) (12)] = "QSL_SND";
        _colname[(int) (13)] = "QSL_SND_Date";
        _colname[(int) (14)] = "QSL_RCV";
        // Created empty here; _start_genlisten fills it.
        _mreplace = new anywheresoftware.b4a.objects.collections.Map();
        // First part of a generated map page: it opens the script, starts init(), builds the map
        // with a tile layer and a vector layer named VectorLayer, and defines the pin style
        // objects.
        _karte_html_grund = "\n<!DOCTYPE html>\n"+
"<html>\n"+
"<head>\n"+
"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">\n"+
"<title>Erstellt mit UDXLog</title>\n"+
"\n"+
"<script type=\"text/javascript\"\n"+
"   src=\"http://www.openlayers.org/api/OpenLayers.js\"></script>\n"+
"\n"+
"<script type=\"text/javascript\">\n"+
"  PROJECTION_4326 = new OpenLayers.Projection(\"EPSG:4326\");\n"+
"  PROJECTION_MERC = new OpenLayers.Projection(\"EPSG:900913\");\n"+
"\n"+
"  function init() {\n"+
"     map = new OpenLayers.Map(\"map\", {\n"+
"      controls : [ new OpenLayers.Control.PanZoomBar(),\n"+
"        new OpenLayers.Control.Navigation(),\n"+
"        new OpenLayers.Control.LayerSwitcher(),\n"+
"        new OpenLayers.Control.MousePosition(),\n"+
"        new OpenLayers.Control.Attribution()],\n"+
"      maxExtent : new OpenLayers.Bounds(-20037508.34, -20037508.34, 20037508.34, 20037508.34),\n"+
"      numZoomLevels : 18,\n"+
"      maxResolution : 156543,\n"+
"      units : 'm',\n"+
"      projection : PROJECTION_MERC,\n"+
"      displayProjection : PROJECTION_4326\n"+
"    });\n"+
"\n"+
"    // OSM Layer\n"+
"    var osmLayer = new OpenLayers.Layer.OSM(\"OpenStreetMap\");\n"+
"    map.addLayer(osmLayer);\n"+
"\n"+
"    \n"+
"    // Vector Layer\n"+
"    var VectorLayer = new OpenLayers.Layer.Vector(\"Berge\");\n"+
"    map.addLayer(VectorLayer);\n"+
"\n"+
"\tvar b_b = {externalGraphic: 'https://www.cqgma.org/pins/b_b.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n"+
"\tvar y_b = {externalGraphic: 'https://www.cqgma.org/pins/y_b.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n"+
"\tvar r_b = {externalGraphic: 'https://www.cqgma.org/pins/r_b.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n"+
"\tvar g_b = {externalGraphic: 'https://www.cqgma.org/pins/g_b.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n"+
"\tvar b_y = {externalGraphic: 'https://www.cqgma.org/pins/b_y.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n"+
"\tvar y_y = {externalGraphic: 'https://www.cqgma.org/pins/y_y.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n"+
"\tvar r_y = {externalGraphic: 'https://www.cqgma.org/pins/r_y.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n"+
"\tvar g_y = {externalGraphic: 'https://www.cqgma.org/pins/g_y.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n"+
"\tvar b_r = {externalGraphic: 'https://www.cqgma.org/pins/b_r.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n"+
"\tvar y_r = {externalGraphic: 'https://www.cqgma.org/pins/y_r.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n"+
"\tvar r_r = {externalGraphic: 'https://www.cqgma.org/pins/r_r.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n"+
"\tvar g_r = {externalGraphic: 'https://www.cqgma.org/pins/g_r.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n"+
"\tvar b_g = {externalGraphic: 'https://www.cqgma.org/pins/b_g.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n"+
"\tvar y_g = {externalGraphic: 'https://www.cqgma.org/pins/y_g.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n"+
"\tvar r_g = {externalGraphic: 'https://www.cqgma.org/pins/r_g.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n"+
"\tvar g_g = {externalGraphic: 'https://www.cqgma.org/pins/g_g.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n"+
"\n"+
"\tvar icon0 = {externalGraphic: 'http://maps.google.com/mapfiles/ms/icons/green-dot.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n"+
"\tvar icon1 = {externalGraphic: 'http://maps.google.com/mapfiles/ms/icons/red-dot.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n"+
"\tvar icon2 = {externalGraphic: 'http://maps.google.com/mapfiles/ms/icons/yellow-dot.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n"+
"\tvar icon3 = {externalGraphic: 'http://maps.google.com/mapfiles/ms/icons/blue-dot.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n"+
"\tvar icon4 = {externalGraphic: 'http://maps.google.com/mapfiles/ms/icons/purple-dot.png', graphicHeight: 37, graphicWidth: 32, graphicYOffset: -35, graphicXOffset: -16 };\n"+
"\n"+
"";
        // Middle part, added after the feature code: it attaches the selection control to the
        // VectorLayer defined in the first part.
        _karte_html_ende_1 = "\n"+
"\t\t\n"+
"    // Interaction; not needed for initial display.\n"+
"    selectControl = new OpenLayers.Control.SelectFeature(VectorLayer);\n"+
"    map.addControl(selectControl);\n"+
"    selectControl.activate();\n"+
"\n"+
"    VectorLayer.events.on({\n"+
"\t'featureselected' : onFeatureSelect,\n"+
"\t'featureunselected' : onFeatureUnselect\n"+
"    });\n"+
"";
        // Closing part: it uses a variable named center that none of the three templates defines,
        // so the text between the parts must declare it as a lon/lat. It also closes init() and
        // the page.
        _karte_html_ende_2 = "\n"+
"    var centerAsMerc = center.transform(PROJECTION_4326, PROJECTION_MERC);\n"+
"    map.setCenter(centerAsMerc, 8);\n"+
"  }\n"+
"\n"+
"  // code of: http://docs.openlayers.org/library/overlays.html#displaying-popups\n"+
"\n"+
"  function onPopupClose(evt) {\n"+
"\t// 'this' is the popup.\n"+
"    selectControl.unselect(this.feature);\n"+
"  }\n"+
"\n"+
"  function onFeatureSelect(evt) {\n"+
"    feature = evt.feature;\n"+
"    popup = new OpenLayers.Popup.FramedCloud(\"featurePopup\",\n"+
"      feature.geometry.getBounds().getCenterLonLat(),\n"+
"        new OpenLayers.Size(5, 5), \"<br>\"\n"+
"          + feature.attributes.title + \"<br>\"\n"+
"          + feature.attributes.description, null, true,\n"+
"        onPopupClose);\n"+
"    feature.popup = popup;\n"+
"    popup.feature = feature;\n"+
"    map.addPopup(popup);\n"+
"  }\n"+
"\n"+
"  function onFeatureUnselect(evt) {\n"+
"    feature = evt.feature;\n"+
"    if (feature.popup) {\n"+
"      popup.feature = null;\n"+
"      map.removePopup(feature.popup);\n"+
"      feature.popup.destroy();\n"+
"      feature.popup = null;\n"+
"    }\n"+
"  }\n"+
"</script>\n"+
"\n"+
"<style type=\"text/css\">\n"+
"html,body,#map {\n"+
"  width: 100%;\n"+
"  height: 100%;\n"+
"  margin: 0;\n"+
"}\n"+
"</style>\n"+
"\n"+
"</head>\n"+
"<body onload=\"init()\">\n"+
"  <div id=\"map\"></div>\n"+
"</body>\n"+
"</html>\n"+
"";
        // Created here; _callliste opens it with InitializeSQLite.
        _sql_calls = new SQL();
        _mode_map = new anywheresoftware.b4a.objects.collections.Map();
        _mode_cbr = new anywheresoftware.b4a.objects.collections.Map();
        _mode_edi = new anywheresoftware.b4a.objects.collections.Map();
        return "";
    }
    /**
     * Applies stored geometry to a form and moves it back onto a screen if it would sit outside
     * all of them. Keys are built from the name exactly as given, without replacing spaces, so the
     * name must match the prefix used in _position. Any failure is logged and swallowed, and the
     * form keeps whatever values were already applied.
     */
    public static String _setformfrommap(anywheresoftware.b4a.objects.collections.Map _position,anywheresoftware.b4j.objects.Form _formf,String _formname) throws Exception{
        boolean _leftok = false;
        boolean _topok = false;
        JFX.ScreenWrapper _scw = null;
        Common.LogImpl("89961481","+++++++++++++++++++++++++++++++++++++++"+"\n"+"SetFrom Map: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_formname))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_position.getObject())+"",0);
        // Placeholder wrapper; the loop replaces it for each screen.
        _scw = new anywheresoftware.b4j.objects.JFX.ScreenWrapper();
        try {
            // Size and position are applied first; the screen checks below then read them back
            // from the form.
            _formf.setWindowLeft(BA.ObjectToNumber(_position.Get((Object)(_formname+"_left"))));
            _formf.setWindowTop(BA.ObjectToNumber(_position.Get((Object)(_formname+"_top"))));
            _formf.setWindowWidth(BA.ObjectToNumber(_position.Get((Object)(_formname+"_width"))));
            _formf.setWindowHeight(BA.ObjectToNumber(_position.Get((Object)(_formname+"_height"))));
            // The flags stay false unless some screen contains the window's left and top edges.
            _leftok = false;
            _topok = false;
            // keep the window on one of the available screens
            {
                // Each screen's bounds are in the shared desktop coordinate space, so secondary
                // monitors may have negative or large offsets.
                final BA.IterableList screens = _fx.getScreens();
                final int screenCount = screens.getSize()
                ;int screenIndex = 0;
                ;
                for (; screenIndex < screenCount;screenIndex++){
                    _scw = (anywheresoftware.b4j.objects.JFX.ScreenWrapper) anywheresoftware.b4j.objects.JFX.ScreenWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.JFX.ScreenWrapper(), (javafx.stage.Screen)(screens.Get(screenIndex)));
                    // Left is accepted when it lies within any one screen's horizontal range, ends
                    // included.
                    if (_formf.getWindowLeft()>=_scw.getMinX() && _formf.getWindowLeft()<=_scw.getMaxX()) {
                        _leftok = anywheresoftware.b4a.keywords.Common.True;
                        Common.LogImpl("89961511","Left",0);
                        Common.LogImpl("89961512","Screen min "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_scw.getMinX()))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_scw.getMaxX()))+"",0);
                    };
                    if (_formf.getWindowTop()>=_scw.getMinY() && _formf.getWindowTop()<=_scw.getMaxY()) {
                        _topok = anywheresoftware.b4a.keywords.Common.True;
                        Common.LogImpl("89961517","Top",0);
                        Common.LogImpl("89961518","Screen min "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_scw.getMinY()))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_scw.getMaxY()))+"",0);
                    };
                    // Compared per screen, so a later, smaller screen can shrink the window again;
                    // for example, with maxY 1080 a height of 1200 becomes 1030.
                    if (_formf.getWindowHeight()>_scw.getMaxY()) { 
                        _formf.setWindowHeight(_scw.getMaxY()-50);
                        Common.LogImpl("89961523","Hight",0);
                    };
                    // Width is shrunk the same way, with a 20-pixel margin; for example, with maxX
                    // 1920 a width of 2000 becomes 1900.
                    if (_formf.getWindowWidth()>_scw.getMaxX()) { 
                        _formf.setWindowWidth(_scw.getMaxX()-20);
                        Common.LogImpl("89961528","Width",0);
                    };
                }
            };
            // An edge found on no screen is reset to 0, which puts it on the primary screen's
            // origin.
            if (anywheresoftware.b4a.keywords.Common.Not(_leftok)) { 
                _formf.setWindowLeft(0);
                Common.LogImpl("89961534","Left 1",0);
            };
            if (anywheresoftware.b4a.keywords.Common.Not(_topok)) { 
                _formf.setWindowTop(0);
                Common.LogImpl("89961539","Top 1",0);
            };
        } 
       catch (Exception e) {
			ba.setLastException(e);
            Common.LogImpl("89961542","Fehler beim einlesen von "+_formname,0);
            Common.LogImpl("89961543",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
        }
;
        Common.LogImpl("89961545","-------------------------------------------------------",0);
        return "";
    }
    /**
     * Builds all the lookup data in a fixed order: static prefix and code lists, association maps
     * from assets, the name, locator and QSL maps, reference prefixes, the mountain list, the call
     * list (through CallListe), the locator map, column captions, date format and the replacement
     * table. Each asset that fails to load is logged, and the rest still run.
     */
    public static String _start_genlisten() throws Exception{
        anywheresoftware.b4a.objects.collections.List _reflist = null;
        int _i = 0;
        String[] _y = null;
        _varprefixlist.Initialize();
        // Lower-case call prefixes.
        _varprefixlist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"da","db","dc","dd","de","df","dg","dh","dj","dk","dl","dm","dn","do","dq","dr","ok","ol","om","sp","sq","sn","so","hf","hg","oe","hb","pa","pe","pg","pi","pf","ph","pc","oz","sm","sk","sa","se","sc","si","sg","sj","sf"}));
        _varcotadllist.Initialize();
        _varcotadllist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"BBN","BLB","BOB","BRB","FBN","HBN","HHB","KAB","MVB","NBN","NRB","NSB","OBB","RBN","RPB","SAB","SAR","SAX","SHB","SWB","THB","WBB","WNB","WSB"}));
        // Initialize2 builds the list from the array; it does not append to earlier content.
        _vartplist.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"TPBM","TPDO","TPKA","TPLI","TPSA","TPSX","TPTH","TPUS"}));
        _variotalist.Initialize();
        _variotalist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"EU","AS","AF","NA","SA","OC","AN"}));
        // Initialize2 replaces the content just added, so the list ends up with the seven entries
        // once.
        _variotalist.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"EU","AS","AF","NA","SA","OC","AN"}));
        _variotalist_2.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"EU-","AS-","AF-","NA-","SA-","OC-","AN-"}));
        _varcountryassoz.Initialize();
        try {
            Common.LogImpl("89895958","Lese ContryAssoz File",0);
            // On failure, the map stays the empty one initialized just above.
            _varcountryassoz = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"countryassoz.txt");
        } 
       catch (Exception e) {
			ba.setLastException(e);
            Common.LogImpl("89895961","ContryAssoz File exestiert nicht",0);
        }
        ;
        // On failure, this map stays empty too.
        _sota_assoz.Initialize();
        try {
            _sota_assoz = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"assoz_sota.txt");
        } 
       catch (Exception e) {
			ba.setLastException(e);
            Common.LogImpl("89895971","File assoz_SOTA existiert nicht",0);
        }
        ;
        _callname.Initialize();
        // The three maps come from _service_zusatz_info, each read under its own key.
        _callname = _service_zusatz_info._readmapnamen("Name");
        _callloc.Initialize();
        _callloc = _service_zusatz_info._readmapnamen("Locator");
        _callqsl.Initialize();
        _callqsl = _service_zusatz_info._readmapnamen("QSL");
        // All seven lists are emptied before loading, so reruns do not duplicate prefixes.
        _varrefprefix_1.Initialize();
        _varrefprefix_2.Initialize();
        _varrefprefix_3.Initialize();
        _varrefprefix_2_a.Initialize();
        _varrefprefix_2_b.Initialize();
        _varrefprefix_3_a.Initialize();
        _varrefprefix_3_b.Initialize();
        try {
            Common.LogImpl("89895997","Referenzliste wird geladen, File: gma_references.txt",0);
            // Lines are split on ":"; for example "DL:2" adds "DL" to _varrefprefix_2.
            _reflist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gma_references.txt");
            {
                // each line: prefix:group
                final int limit = (int) (_reflist.getSize()-1);
                for (_i = 0; _i <= limit; _i++) {
                    _y = anywheresoftware.b4a.keywords.Common.Regex.Split(":",BA.ObjectToString(_reflist.Get(_i)));
                    // A line without a colon gives one part and is skipped.
                    if (_y.length>1) { 
                        // A group text outside the seven known values matches no case and the line
                        // is ignored.
                        switch (BA.switchObjectToInt(_y[(int) (1)],"1","2","3","2_a","2_b","3_a","3_b")) {
                            case 0: {
                                _varrefprefix_1.Add((Object)(_y[(int) (0)]));
                                break;
                            }
                            case 1: {
                                _varrefprefix_2.Add((Object)(_y[(int) (0)]));
                                break;
                            }
                            case 2: {
                                _varrefprefix_3.Add((Object)(_y[(int) (0)]));
                                break;
                            }
                            case 3: {
                                _varrefprefix_2_a.Add((Object)(_y[(int) (0)]));
                                break;
                            }
                            case 4: {
                                _varrefprefix_2_b.Add((Object)(_y[(int) (0)]));
                                break;
                            }
                            case 5: {
                                _varrefprefix_3_a.Add((Object)(_y[(int) (0)]));
                                break;
                            }
                            case 6: {
                                _varrefprefix_3_b.Add((Object)(_y[(int) (0)]));
                                break;
                            }
                        }
                    };
                }
            };
        } 
       catch (Exception e) {
			ba.setLastException(e);
            // The built-in sets are appended to whatever was already added before the failure.
            Common.LogImpl("89896014","Achtung, Referenzliste konnte nicht geladen werden!!!, Backup wird eingespielt",0);
            _varrefprefix_1.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"F","W","I","M","G"}));
            _varrefprefix_2.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"6K","9A","9H","9V","CT","CU","DA","DL","DM","EC","EI","ES","FA","FC","FK","FR","GD","GI","GM","GW","HA","HB","HG","HL","IT","JA","JW","LA","LB","LX","LZ","MM","MW","OD","OE","OF","OH","OK","OL","OM","ON","OV","OX","OY","OZ","PA","PB","SA","SM","SO","SP","SV","TF","TK","UT","XG","YO","YP","YU","ZS","ZT"}));
            _varrefprefix_2_a.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"E2","E5","E7","K1","K6","R1","R2","R3","R4","R5","R6","R7","R8","S5","V5","W1","W2","W3","W6","W9","Z3"}));
            _varrefprefix_2_b.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"6K","9A","9H","9V"}));
            _varrefprefix_3.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"KLA","KLF","KLS"}));
            _varrefprefix_3_a.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"AX2","AX3","AX4","CT3","EA1","EA2","EA3","EA4","EA5","EA6","EA7","EA8","EC1","EC2","EC3","EC4","EC6","EC7","EC8","EC9","HB0","HB9","IS0","JA5","JA6","JA8","KH6","KP4","OM0","OE0","OF0","S50","PJ2","PJ4","PJ5","PJ6","PJ7","VA7","VE1","VE2","VE6","VE7","VE9","VK1","VK2","VK3","VK4","VK5","VK6","VK7","VK8","VK9","VP8","ZL1","ZL3","ZL7","ZL8","ZL9"}));
            _varrefprefix_3_b.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"K0M","K4T","K5N","K5T","K4C","R9U","W4A","W4C","W4G","W4K","W4T","W4V","W5A","W5M","W5N","W5O","W5T","W0C","W0D","W0M","W0N","W7A","W7I","W7M","W7N","W7O","W7U","W7W","W7Y","W8M","W8O","W8V"}));
        }
        ;
        // The external mountain list lives in the "Listen" subfolder of the log path; the bundled
        // one is in the assets.
        _liste_berge.Initialize();
        // The radio button decides the source: selected reads the user's file, otherwise the
        // bundled asset is used.
        if (_main._setuppage._rb_listen_extern.getSelected()==anywheresoftware.b4a.keywords.Common.True) { 
            Common.LogImpl("89896037","Lade Interne Berg Liste",0);
            _liste_berge = anywheresoftware.b4a.keywords.Common.File.ReadList(_main._setuppage._varlogpfad+"\\"+"Listen","bergliste.txt");
        }
        else {
            Common.LogImpl("89896040","Lade exteren Berg Liste",0);
            _liste_berge = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bergliste.txt");
        };
        // An empty list skips the version check and leaves _vers_bergliste unchanged.
        if (_liste_berge.getSize()>0) { 
            // the first line may carry the list version, marked with "#"
            String _versionsangabe = "";
            _versionsangabe = BA.ObjectToString(_liste_berge.Get((int) (0)));
            if (_versionsangabe.contains("#")) { 
                // The first two characters are dropped; for example "# 2.4" gives "Bergliste,
                // Vers. 2.4".
                _vers_bergliste = "Bergliste, Vers. "+_versionsangabe.substring((int) (2));
                _liste_berge.RemoveAt((int) (0));
            }
            else {
                // Without a version line, the first line stays in the list as an ordinary entry.
                _vers_bergliste = " ";
            };
        };
        // Called by name through the subs registered in the static block; this runs _callliste
        // synchronously.
        anywheresoftware.b4a.keywords.Common.CallSubNew(ba,getObject(),"CallListe");
        _liste_gma.Initialize();
        try {
            // On failure, the locator map stays empty.
            _liste_gma = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gma_locator.txt");
        } 
       catch (Exception e) {
			ba.setLastException(e);
            Common.LogImpl("89896071","Err mit Liste gma_locator",0);
        }
        ;
        // The caption text is split on ";"; more than 11 parts would index past the end of
        // _colnamealias and throw, while fewer leave the remaining captions "".
        String[] _colnamealias_teile = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_main._loc._localize("txt_LogHead"));
        {
            final int limit = (int) (_colnamealias_teile.length-1);
            for (_i = 0; _i <= limit; _i++) {
                _colnamealias[_i] = _colnamealias_teile[_i];
            }
        };
        // Must come after the caption setup and relies on _servicemodul being set.
        _servicemodul._datumformatservice();
        _mreplace.Initialize();
        // Each listed non-ASCII character maps to one or two plain ASCII letters, so the replaced
        // text grows where a pair is used.
        _mreplace = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{"\u00c0","A","\u00c1","A","\u00c2","A","\u00c3","A","\u00c4","AE","\u00c5","A","\u0100","A","\u0102","A","\u0104","A","\u01cd","A","\u01fa","A","\u00c6","AE","\u01fc","AE","\u00c7","C","\u0106","C","\u0108","C","\u010a","C","\u010c","C","\u00d0","D","\u010e","D","\u0110","D","\u00c8","E","\u00c9","E","\u00ca","E","\u00cb","E","\u0112","E","\u0114","E","\u0116","E","\u0118","E","\u011a","E","\u011c","G","\u0120","G","\u0122","G","\u011e","G","\u0124","H","\u0126","H","\u00cc","I","\u00cd","I","\u00ce","I","\u00cf","I","\u0128","I","\u012a","I","\u012c","I","\u012e","I","\u0130","I","\u01cf","I","\u0132","J","\u0134","J","\u0136","K","\u0139","L","\u013b","L","\u013d","L","\u013f","L","\u0141","L","\u0143","N","\u0145","N","\u0147","N","\u00d1","N","\u00d2","O","\u00d3","O","\u00d4","O","\u00d5","O","\u00d6","OE","\u00d8","O","\u014c","O","\u014e","O","\u0150","O","\u01a0","O","\u01d1","O","\u01fe","O","\u0154","R","\u0156","R","\u0158","R","\u015a","S","\u015c","S","\u015e","S","\u0160","S","\u0162","T","\u0164","T","\u0166","T","\u0168","U","\u016a","U","\u016c","U","\u016e","U","\u0170","U","\u0172","U","\u00d9","U","\u00da","U","\u00db","U","\u00dc","UE","\u01af","U","\u01d3","U","\u01d5","U","\u01d7","U","\u01d9","U","\u01db","U","\u00df","ss","\u0174","W","\u00dd","Y","\u0176","Y","\u0178","Y","\u0179","Z","\u017b","Z","\u017d","Z","\u00e0","a","\u00e1","a","\u00e2","a","\u00e3","a","\u00e4","a","\u00e5","a","\u0101","ae","\u0103","a","\u0105","a","\u01ce","a","\u01fb","a","\u00e6","ae","\u0153","ce","\u01fd","ae","\u0107","c","\u0109","c","\u010b","c","\u010d","c","\u00e7","c","\u010f","d","\u0111","d","\u00e8","e","\u00e9","e","\u00ea","e","\u00eb","e","\u0113","e","\u0115","e","\u0117","e","\u0119","e","\u011b","e","\u017f","f","\u0192","f","\u011d","g","\u011f","g","\u0121","g","\u0123","g","\u0125","h","\u0127","h","\u00ec","i","\u00ed","i","\u00ee","i","\u00ef","i","\u0131","i","\u012f","i","\u012d","i","\u012b","i","\u0129","i","\u01d0","i","\u0133","j","\u0135","j","\u0137","k","\u0140","l","\u013e","l","\u013c","l","\u013a","l","\u0142","l","\u00f1","n","\u0148","n","\u0146","n","\u0144","n","\u0149","n","\u00f2","o","\u00f3","o","\u00f4","o","\u00f5","o","\u00f6","oe","\u00f8","o","\u01ff","o","\u014d","o","\u014f","o","\u0151","o","\u01a1","o","\u01d2","o","\u0155","r","\u0157","r","\u0159","r","\u015b","s","\u015d","s","\u015f","s","\u0161","s","\u0163","t","\u0165","t","\u0167","t","\u00f9","u","\u00fa","u","\u00fb","u","\u00fc","ue","\u016b","u","\u0169","u","\u016d","u","\u016f","u","\u0171","u","\u0173","u","\u01dc","u","\u01da","u","\u01d8","u","\u01d6","u","\u01d4","u","\u01b0","u","\u0175","w","\u0177","y","\u00fd","y","\u00ff","y","\u017a","z","\u017c","z","\u017e","z","\u0152","CE"});
        // printable ASCII characters map to themselves
        {
            // The range 32 to 126 covers space through tilde; for example 65 adds "A" -> "A". With
            // these entries, every printable ASCII character also has a key.
            final int limit = (int) (126);
            for (_i = 32; _i <= limit; _i++) {
                String _zeichen = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(_i));
                _mreplace.Put((Object)(_zeichen),(Object)(_zeichen));
            }
        };
        Common.LogImpl("89896117","Ende starter",0);
        return "";
    }
}
