/*
 * Downloads summit, COTA, lighthouse and mill reference data from a remote HTTP service and stores
 * it in the SQLite file BergePos.db, in table Berge. Each Berge row keys a combined reference
 * string to latitude, longitude, name, locator and height. The database routines share the static
 * connection _sql_g_in: each opens it, creates the table when the file is missing, and closes it
 * at the end, so _process_globals must have created the object first. Each routine that returns a
 * ResumableSubWrapper runs as a resumable state machine that pauses on HTTP jobs, nested subs and
 * Sleep calls. The bulk loaders drive a shared progress dialog through servicemodul and report the
 * outcome to the "Setup Page" by calling one of its subs, while the single lookups hand a Map or
 * Boolean to the caller that waits on them.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.collections.JSONParser;

import b4j.example.cssutils;
import b4j.example.dateutils;

/**
 * Module class that holds only static state. The mostCurrent instance has no instance fields of
 * its own, and every resumable sub below is built with null as its parent, so the subs reach
 * shared data only through the static fields.
 */
public class get_gma_refs {
    public static get_gma_refs mostCurrent = new get_gma_refs();
    /**
     * Framework context for this module, built from the package and class name. It is passed to
     * every resume call, httpjob initialization, WaitFor, Sleep and CallSubNew3 here, so events
     * and callbacks are routed to this module.
     */
    public static BA ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.get_gma_refs", null);
    public static Common __c;
    /**
     * Number of rows written in the current bulk run. Each loader sets it to 0 before its download
     * and adds one after every insert. It is the numerator of the progress percentage and the
     * count shown in the final progress text.
     */
    public static long _gpx_count;
    /**
     * Rows written since the progress bar last moved. It is compared against 20 to throttle
     * updates and is cleared only when a new, higher percentage is actually pushed.
     */
    public static long _gpx_count_tmp;
    /**
     * Last percentage sent to the spinner dialog. A byte is enough because the computed value
     * stays within 0..100 while the row count does not exceed the array size.
     */
    public static byte _gpx_procount;
    /**
     * Shared SQLite connection used by every database routine in this module. Because it is one
     * static object, a routine that closes it also closes it for any other routine that is running
     * at the same time. Routines re-open it with IsInitialized checks before they use it.
     */
    public static SQL _sql_g_in;
    /**
     * Scratch holder for the SQL text just before it is executed. It is overwritten before each
     * CREATE or INSERT and is never read back for any other purpose.
     */
    public static String _query_gpx;
    /**
     * Progress text for the current bulk run. Every assignment also copies it into
     * gpx_service._gpx_prog_txt, so both modules show the same text. At the end of a successful
     * run it is set to "-".
     */
    public static String _gpx_prog_txt;
    public static cssutils _cssutils;
    public static dateutils _dateutils;
    public static main _main;
    public static servicemodul _servicemodul;
    public static starter _starter;
    public static dbutils _dbutils;
    public static service_zusatz_info _service_zusatz_info;
    public static comaputilities _comaputilities;
    public static eqsl_upload _eqsl_upload;
    public static gpx_service _gpx_service;
    public static karte _karte;
    public static loc_service _loc_service;
    public static logcheck _logcheck;
    public static merge_service _merge_service;
    public static setup _setup;
    public static b4xcollections _b4xcollections;
    public static b4xpages _b4xpages;
    public static httputils2service _httputils2service;
    public static xuiviewsutils _xuiviewsutils;

    static {
        // Registers this class's subs with the BA by reflection so that the framework can call
        // them by name, including the event subs _complete and _jobdone.
        ba.loadHtSubs(get_gma_refs.class);
        // Only when the BA class name ends in ShellBA are the SHELL and CREATE events raised at
        // class load. With the FxBA created above, this branch is skipped.
        if (ba.getClass().getName().endsWith("ShellBA")) {
            ba.raiseEvent2(null, true, "SHELL", false);
            ba.raiseEvent2(null, true, "CREATE", true, "b4j.udxlog_win.get_gma_refs", ba);
        }
        // Resets the statics to empty defaults. _sql_g_in stays null here: only _process_globals
        // creates the SQL object, and any database routine called before it would fail on that
        // null.
        __c = null;
        _gpx_count = 0L;
        _gpx_count_tmp = 0L;
        _gpx_procount = 0;
        _sql_g_in = null;
        _query_gpx = "";
        _gpx_prog_txt = "";
        _cssutils = null;
        _dateutils = null;
        _main = null;
        _servicemodul = null;
        _starter = null;
        _dbutils = null;
        _service_zusatz_info = null;
        _comaputilities = null;
        _eqsl_upload = null;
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
    }

    /**
     * Returns the class object itself. It is passed as the event target to each httpjob, so the
     * job's completion event is raised for this module and the waiting resumable sub can resume.
     */
    public static Class<?> getObject() {
        return get_gma_refs.class;
    }

    /**
     * Starts the check, runs it synchronously until its first suspension, and wraps it for the
     * caller. The caller waits on "complete" and receives a Boolean that is true when the
     * reference is in Berge, either found locally or fetched and stored.
     */
    public static Common.ResumableSubWrapper _checkindb(String _referenzen) throws Exception {
        ResumableSub_CheckInDB rsub = new ResumableSub_CheckInDB(null, _referenzen);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Resumable form of CheckInDB. The inherited field state selects which step resume runs next.
     * A step that has to wait stores the follow-up state and returns, and the framework calls
     * resume again with the awaited values in result. catchState names the state that emulates a
     * catch block, and 0 means no handler is active. Locals are kept as fields so they survive the
     * suspensions.
     */
    public static class ResumableSub_CheckInDB extends BA.ResumableSub {
        get_gma_refs parent;
        String _referenzen;

        public ResumableSub_CheckInDB(get_gma_refs parent, String _referenzen) {
            this.parent = parent;
            this._referenzen = _referenzen;
        }

        /**
         * Normalized reference, the id found for it, the found flag, and the Boolean delivered by
         * the nested SingleRefToDB call.
         */
        String _tmpref = "";
        String _id = "";
        boolean _vorhanden = false;
        boolean _r = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // The outer loop restarts the dispatch after an exception. When catchState is
            // non-zero, control jumps to that handler state and the exception is stored so that
            // LastException can log it there. When catchState is 0, the exception leaves resume
            // unchanged.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            // End state that hands null to the waiting caller. In this sub the
                            // normal path returns from state 27 instead, so this case is reached
                            // only if state is set to -1 without returning.
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                // State 12 is preset so that the create branch (3) and the open
                                // branch (5, 6, 8, 11) both end up at the lookup step.
                                state = 12;
                                // create the database on first use, otherwise open it
                                if (!File.Exists(starter._pfad_service, "BergePos.db")) {
                                    state = 3;
                                    continue;
                                }
                                state = 5;
                                continue;
                            case 3:
                                state = 12;
                                Common.LogImpl("899352579", "Datei wird angelegt (BergePos.db)", 0);
                                // Opening with true creates the file. The CREATE TABLE that
                                // follows runs only in this branch, so an existing file is
                                // expected to already contain Berge. Declaring id as INTEGER
                                // PRIMARY KEY means an insert with a NULL id gets a fresh rowid,
                                // and the later INSERT OR REPLACE relies on this.
                                get_gma_refs._sql_g_in.InitializeSQLite(starter._pfad_service, "BergePos.db", true);
                                get_gma_refs._query_gpx = "CREATE TABLE Berge (id INTEGER PRIMARY KEY, Berg TEXT, Lat TEXT, Lon TEXT, Cmt TEXT, Loc Text, Ele Text)";
                                get_gma_refs._sql_g_in.ExecNonQuery(get_gma_refs._query_gpx);
                                continue;
                            case 5:
                                state = 6;
                                Common.LogImpl("899352584", "Datei wird ge\u00f6ffnet", 0);
                                continue;
                            case 6:
                                state = 11;
                                // The file exists, but the shared connection may still be open
                                // from an earlier routine, and opening it a second time is avoided
                                // by this check.
                                if (!get_gma_refs._sql_g_in.IsInitialized()) {
                                    state = 8;
                                }
                                continue;
                            case 8:
                                state = 11;
                                get_gma_refs._sql_g_in.InitializeSQLite(starter._pfad_service, "BergePos.db", true);
                                continue;
                            case 11:
                                state = 12;
                                continue;
                            case 12:
                                state = 13;
                                // The reference is first normalized by servicemodul._ext_gma_ref.
                                // LIKE with % on both sides matches it anywhere in Berg, so
                                // "ABC-001" matches "ABC-001 ;XYZ-9" and also "ABC-0012". The
                                // single-result query yields the id of the first matching row.
                                _tmpref = servicemodul._ext_gma_ref(_referenzen);
                                _id = get_gma_refs._sql_g_in.ExecQuerySingleResult2("SELECT ID FROM Berge WHERE Berg LIKE ?",
                                        Common.ArrayToList(new Object[]{"%" + _tmpref + "%"}));
                                Common.LogImpl("899352590", "ID: " + Common.SmartStringFormatter("", _id) + "", 0);
                                _vorhanden = false;
                                continue;
                            case 13:
                                // Opens a try region: an exception in states 16 or 18 jumps to 23,
                                // which logs it and continues at 24 with _vorhanden still false.
                                // Because of this, the reference is then fetched from the server.
                                state = 24;
                                catchState = 23;
                                state = 15;
                                continue;
                            case 15:
                                state = 16;
                                catchState = 23;
                                continue;
                            case 16:
                                state = 21;
                                // Covers both no row (null) and an empty id. Only a non-empty id
                                // counts as present.
                                if (_id != null && !_id.equals("")) {
                                    state = 18;
                                }
                                continue;
                            case 18:
                                state = 21;
                                _vorhanden = true;
                                continue;
                            case 21:
                                state = 24;
                                continue;
                            case 23:
                                state = 24;
                                catchState = 0;
                                Common.LogImpl("899352597", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 24:
                                state = 27;
                                catchState = 0;
                                // If the reference is present locally, the sub goes straight to 27
                                // and returns true. Otherwise it runs the server fetch and store
                                // first, and the Boolean from that fetch becomes the result.
                                if (Common.Not(_vorhanden)) {
                                    state = 26;
                                }
                                continue;
                            case 26:
                                state = 27;
                                // Suspends on the wrapper returned by _singlereftodb. The
                                // follow-up state 28 is stored after WaitFor so that the next
                                // resume reads result[0]. The state = 27 assigned just before it
                                // is overwritten and has no effect.
                                Common.WaitFor("complete", ba, this, get_gma_refs._singlereftodb(_tmpref));
                                state = 28;
                                return;
                            case 27:
                                state = -1;
                                // Closes the shared connection and returns _vorhanden. This step
                                // runs after both the local hit and the server fetch, and the
                                // nested SingleRefToDB has already closed the connection on its
                                // success path.
                                get_gma_refs._sql_g_in.Close();
                                Common.ReturnFromResumableSub(this, _vorhanden);
                                return;
                            case 28:
                                state = 27;
                                // SingleRefToDB returns true after it writes the row and false
                                // when the server lookup failed. The flag takes that value, so a
                                // failed fetch yields false to this sub's caller.
                                _r = (Boolean) result[0];
                                _vorhanden = _r;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Empty event sub named after the "complete" event that the resumable subs wait for. The
     * awaited value arrives in the waiter's resume call, not here.
     */
    public static void _complete(boolean _success) throws Exception {}

    /**
     * Downloads the list for the given table name and delivers it to the setup page's
     * GetDatenDB_AR_List_Fin. The returned wrapper completes with null, so callers get the list
     * through that callback, not from the wait.
     */
    public static Common.ResumableSubWrapper _cota_lh_get_ar(String _tabelle) throws Exception {
        ResumableSub_COTA_LH_Get_AR rsub = new ResumableSub_COTA_LH_Get_AR(null, _tabelle);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Resumable form of COTA_LH_Get_AR. It has no catch handling, so any exception raised during
     * its steps leaves resume.
     */
    public static class ResumableSub_COTA_LH_Get_AR extends BA.ResumableSub {
        get_gma_refs parent;
        String _tabelle;

        public ResumableSub_COTA_LH_Get_AR(get_gma_refs parent, String _tabelle) {
            this.parent = parent;
            this._tabelle = _tabelle;
        }

        List _ar_list = null;
        httpjob _getrefsinfo = null;
        String _tempstring = "";
        String[] _tmparry = null;
        int _i = 0;
        int _step;
        int _limit;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        Common.LogImpl("899483649", "COTA_LH_Get_AR", 0);
                        // The list is created before the download so that the failure path can
                        // pass an initialized, empty list to the setup page.
                        _ar_list = new List();
                        _ar_list.Initialize();
                        servicemodul._progdiagalt_change(main._loc._localize("txt_Load_from_DB"), main._setuppage._root);
                        _getrefsinfo = new httpjob();
                        // An empty job name and this module as the event target, so the JobDone
                        // event for this job resumes the WaitFor below.
                        _getrefsinfo._initialize(ba, "", get_gma_refs.getObject());
                        _getrefsinfo._download("https://www.cqgma.org/refdata/Get_COTA_LH_AR.php?Tabelle="
                                + Common.SmartStringFormatter("", _tabelle) + "");
                        // Suspends until the job finishes. State 17 takes the finished job from
                        // result[0] and moves on to the success test in state 1.
                        Common.WaitFor("jobdone", ba, this, _getrefsinfo);
                        state = 17;
                        return;
                    case 1:
                        state = 16;
                        // Only a successful HTTP job is parsed. Otherwise state 15 releases the
                        // job and reports false with the empty list.
                        if (_getrefsinfo._success) {
                            state = 3;
                            continue;
                        }
                        state = 15;
                        continue;
                    case 3:
                        state = 4;
                        _tempstring = _getrefsinfo._getstring();
                        Common.LogImpl("899483667",
                                "R\u00fcckmeldung: " + Common.SmartStringFormatter("", _tempstring) + "", 0);
                        Common.LogImpl("899483668", BA.NumberToString(_tempstring.length()), 0);
                        // The list is created again before it is filled. The one from state 0 is
                        // discarded, so the callback receives only the entries parsed here.
                        _ar_list = new List();
                        _ar_list.Initialize();
                        // The body is split on the literal "<br>" separator into lines. For
                        // example, "AR1<br> <br> AR2 " gives ["AR1", " ", " AR2 "], which the loop
                        // turns into [AR1, AR2].
                        _tmparry = Regex.Split("<br>", _tempstring);
                        Common.LogImpl("899483673", BA.NumberToString(_tmparry.length), 0);
                        continue;
                    case 4:
                        state = 13;
                        // For-loop setup: index 0 up to length - 1 with a step of 1. State 18
                        // tests the bound, state 6 starts the body, and state 19 advances the
                        // index. An empty array gives a limit of -1, so the body never runs.
                        _step = 1;
                        _limit = _tmparry.length - 1;
                        _i = 0;
                        state = 18;
                        continue;
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        state = 12;
                        // Entries that are blank after trimming are skipped, and kept entries are
                        // stored trimmed.
                        if (!_tmparry[_i].trim().equals("")) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 12;
                        _ar_list.Add(_tmparry[_i].trim());
                        continue;
                    case 12:
                        state = 19;
                        continue;
                    case 13:
                        state = 16;
                        // After a success the job is released and the setup page is called with
                        // true and the filled list. CallSubNew3 passes the two values as the sub's
                        // arguments.
                        _getrefsinfo._release();
                        Common.CallSubNew3(ba, b4xpages._getpage("Setup Page"), "GetDatenDB_AR_List_Fin", true,
                                _ar_list);
                        continue;
                    case 15:
                        state = 16;
                        // On a failed download, the same callback receives false and the
                        // still-empty list, so the setup page can tell the two outcomes apart by
                        // the flag.
                        _getrefsinfo._release();
                        Common.CallSubNew3(ba, b4xpages._getpage("Setup Page"), "GetDatenDB_AR_List_Fin", false,
                                _ar_list);
                        continue;
                    case 16:
                        state = -1;
                        continue;
                    case 17:
                        state = 1;
                        _getrefsinfo = (httpjob) result[0];
                        continue;
                    case 18:
                        state = 13;
                        // Generic bound test for either step direction. With the step fixed at 1
                        // here, only the i <= limit half applies, and a false result leaves the
                        // loop for state 13.
                        if (_step > 0 && _i <= _limit || _step < 0 && _i >= _limit) {
                            state = 6;
                        }
                        continue;
                    case 19:
                        state = 18;
                        _i = 0 + _i + _step;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Empty event sub for the httpjob completion event. The job itself reaches the waiting sub as
     * result[0].
     */
    public static void _jobdone(httpjob _job) throws Exception {}

    /**
     * Loads the COTA table for one dxcc value into Berge and reports the outcome to the setup
     * page's GPX_Service_Fin. The wrapper completes with null.
     */
    public static Common.ResumableSubWrapper _cota_update(String _dxcc) throws Exception {
        ResumableSub_COTA_Update rsub = new ResumableSub_COTA_Update(null, _dxcc);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Resumable form of COTA_Update. After the download it parses a JSON array of objects, builds
     * one Berg key per object from ref, cota1 and cota2, upserts one row per object with a
     * progress update, saves the locator map, and then closes the connection and notifies the
     * page.
     */
    public static class ResumableSub_COTA_Update extends BA.ResumableSub {
        get_gma_refs parent;
        String _dxcc;

        public ResumableSub_COTA_Update(get_gma_refs parent, String _dxcc) {
            this.parent = parent;
            this._dxcc = _dxcc;
        }

        String _tmperr = "";
        httpjob _getrefsinfo = null;
        String _tempstring = "";
        JSONParser _parser = null;
        List _jroot = null;
        int _varcountresult = 0;
        Map _coljroot = null;
        String _ref = "";
        String _latitude = "";
        String _ref_name = "";
        String _locator = "";
        String _cota2 = "";
        String _longitude = "";
        String _cota1 = "";
        StringBuilderWrapper _sb = null;
        String _name = "";
        byte _varbyte = 0;
        BA.IterableList _group;
        int _index;
        int _groupLen;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                Common.LogImpl("899680257", "GetDatenDB_COTA", 0);
                                // Holds the error text passed to GPX_Service_Fin on failure. No
                                // step here writes to it, so the failure calls pass empty text.
                                _tmperr = "";
                                servicemodul._progdiagalt(main._loc._localize("txt_Load_from_DB"), main._setuppage._root);
                                continue;
                            case 1:
                                state = 12;
                                if (!File.Exists(starter._pfad_service, "BergePos.db")) {
                                    state = 3;
                                    continue;
                                }
                                state = 5;
                                continue;
                            case 3:
                                state = 12;
                                Common.LogImpl("899680265", "Datei wird angelegt (BergePos.db)", 0);
                                get_gma_refs._sql_g_in.InitializeSQLite(starter._pfad_service, "BergePos.db", true);
                                get_gma_refs._query_gpx = "CREATE TABLE Berge (id INTEGER PRIMARY KEY, Berg TEXT, Lat TEXT, Lon TEXT, Cmt TEXT, Loc Text, Ele Text)";
                                get_gma_refs._sql_g_in.ExecNonQuery(get_gma_refs._query_gpx);
                                continue;
                            case 5:
                                state = 6;
                                Common.LogImpl("899680270", "Datei wird ge\u00f6ffnet", 0);
                                continue;
                            case 6:
                                state = 11;
                                if (!get_gma_refs._sql_g_in.IsInitialized()) {
                                    state = 8;
                                }
                                continue;
                            case 8:
                                state = 11;
                                get_gma_refs._sql_g_in.InitializeSQLite(starter._pfad_service, "BergePos.db", true);
                                continue;
                            case 11:
                                state = 12;
                                continue;
                            case 12:
                                state = 13;
                                // Progress counters start from zero for this run. _gpx_procount is
                                // not touched here, so the bar starts from the value it last
                                // showed.
                                get_gma_refs._gpx_count = 0L;
                                get_gma_refs._gpx_count_tmp = 0L;
                                Common.LogImpl("899680277",
                                        "Sub COTA, Rufe php auf:\nhttps://www.cqgma.org/refdata/Get_COTA_LH.php?Tabelle=tv_cota&dxcc="
                                        + Common.SmartStringFormatter("", _dxcc) + "", 0);
                                _getrefsinfo = new httpjob();
                                _getrefsinfo._initialize(ba, "", get_gma_refs.getObject());
                                _getrefsinfo._download("https://www.cqgma.org/refdata/Get_COTA_LH.php?Tabelle=tv_cota&dxcc="
                                        + Common.SmartStringFormatter("", _dxcc) + "");
                                // Waits for the download. State 89 stores the finished job and
                                // then checks its success in state 13.
                                Common.WaitFor("jobdone", ba, this, _getrefsinfo);
                                state = 89;
                                return;
                            case 13:
                                state = 88;
                                if (_getrefsinfo._success) {
                                    state = 15;
                                    continue;
                                }
                                state = 87;
                                continue;
                            case 15:
                                state = 16;
                                _tempstring = _getrefsinfo._getstring();
                                Common.LogImpl("899680289",
                                        "R\u00fcckmeldung: " + Common.SmartStringFormatter("", _tempstring) + "", 0);
                                continue;
                            case 16:
                                state = 85;
                                // A reply counts as data only if it is longer than 20 characters
                                // and does not contain "failed". For example, a 6-character error
                                // text or any reply that mentions "failed" goes to state 84, which
                                // reports failure.
                                if (_tempstring.length() > 20 && !_tempstring.contains("failed")) {
                                    state = 18;
                                    continue;
                                }
                                state = 84;
                                continue;
                            case 18:
                                state = 19;
                                Common.LogImpl("899680292", "Query: sugcess 3", 0);
                                _parser = new JSONParser();
                                _parser.Initialize(_tempstring);
                                _jroot = new List();
                                // The top-level JSON value must be an array. Its size is the
                                // denominator of the progress percentage and the count shown in
                                // the progress text.
                                _jroot = _parser.NextArray();
                                _varcountresult = _jroot.getSize();
                                Common.LogImpl("899680300", "StarteSpinner", 0);
                                // The localized text receives the row count and the localized kind
                                // name as parameters, and the same string is copied into
                                // gpx_service.
                                gpx_service._gpx_prog_txt = get_gma_refs._gpx_prog_txt = main._loc._localizeparams("txt_GPX_Save",
                                        Common.ArrayToList(new String[]{BA.NumberToString(_varcountresult),
                                        main._loc._localize("txt_GPX_Save_COTA")}));
                                servicemodul._progdiagspin(get_gma_refs._gpx_prog_txt, 0L, main._setuppage._root);
                                Common.LogImpl("899680303", "gestartet 3", 0);
                                Common.LogImpl("899680304", get_gma_refs._gpx_prog_txt, 0);
                                // Sleep(0) returns control to the message loop so the spinner can
                                // appear before the insert loop starts. State 90 then continues at
                                // 19.
                                Common.Sleep(ba, this, 0);
                                state = 90;
                                return;
                            case 19:
                                state = 76;
                                _coljroot = new Map();
                                // Index-based iteration over the parsed list. State 91 tests the
                                // index, state 21 handles one element, and state 92 advances the
                                // index.
                                _group = _jroot;
                                _index = 0;
                                _groupLen = _group.getSize();
                                state = 91;
                                continue;
                            case 21:
                                state = 22;
                                // Each field is turned into text. The join checks below reject
                                // both empty text and the word "null" in any case, so missing or
                                // null values that end up as that word are not joined.
                                _ref = BA.ObjectToString(_coljroot.Get("ref"));
                                _latitude = BA.ObjectToString(_coljroot.Get("latitude"));
                                _ref_name = BA.ObjectToString(_coljroot.Get("name"));
                                _locator = BA.ObjectToString(_coljroot.Get("locator"));
                                _cota2 = BA.ObjectToString(_coljroot.Get("cota2"));
                                _longitude = BA.ObjectToString(_coljroot.Get("longitude"));
                                _cota1 = BA.ObjectToString(_coljroot.Get("cota1"));
                                _sb = new StringBuilderWrapper();
                                _sb.Initialize();
                                continue;
                            case 22:
                                state = 37;
                                // Each of the three join steps runs in its own try region, with
                                // handlers 36, 51 and 66. A failure in one step logs the key built
                                // so far with the message, and the next step still runs on the
                                // same builder.
                                catchState = 36;
                                state = 24;
                                continue;
                            case 24:
                                state = 25;
                                catchState = 36;
                                continue;
                            case 25:
                                state = 34;
                                // A value is appended only if it is non-empty, not "null", and not
                                // already contained in the key. For example, ref "X-1", cota1
                                // "C-7", cota2 "C-7" give "X-1 ;C-7", and because of the substring
                                // test a cota2 of "X-1" would be dropped as well.
                                if (!_ref.equals("") && !_ref.toLowerCase().equals("null")
                                        && !_sb.ToString().contains(_ref)) {
                                    state = 27;
                                }
                                continue;
                            case 27:
                                state = 28;
                                continue;
                            case 28:
                                state = 33;
                                // The separator " ;" is added only when the key already has text.
                                // If ref is empty, cota1 therefore becomes the first part and has
                                // no leading separator.
                                if (_sb.getLength() > 0) {
                                    state = 30;
                                }
                                continue;
                            case 30:
                                state = 33;
                                _sb.Append(" ;");
                                continue;
                            case 33:
                                state = 34;
                                _sb.Append(_ref);
                                continue;
                            case 34:
                                state = 37;
                                continue;
                            case 36:
                                state = 37;
                                catchState = 0;
                                Common.LogImpl("899680327",
                                        "Error bei ref, " + _sb.ToString() + ", "
                                        + Common.LastException(ba).getMessage(), 0);
                                continue;
                            case 37:
                                state = 52;
                                catchState = 0;
                                catchState = 51;
                                state = 39;
                                continue;
                            case 39:
                                state = 40;
                                catchState = 51;
                                continue;
                            case 40:
                                state = 49;
                                if (!_cota1.equals("") && !_cota1.toLowerCase().equals("null")
                                        && !_sb.ToString().contains(_cota1)) {
                                    state = 42;
                                }
                                continue;
                            case 42:
                                state = 43;
                                continue;
                            case 43:
                                state = 48;
                                if (_sb.getLength() > 0) {
                                    state = 45;
                                }
                                continue;
                            case 45:
                                state = 48;
                                _sb.Append(" ;");
                                continue;
                            case 48:
                                state = 49;
                                _sb.Append(_cota1);
                                continue;
                            case 49:
                                state = 52;
                                continue;
                            case 51:
                                state = 52;
                                catchState = 0;
                                Common.LogImpl("899680336",
                                        "Error bei cota1, " + _sb.ToString() + ", "
                                        + Common.LastException(ba).getMessage(), 0);
                                continue;
                            case 52:
                                state = 67;
                                catchState = 0;
                                catchState = 66;
                                state = 54;
                                continue;
                            case 54:
                                state = 55;
                                catchState = 66;
                                continue;
                            case 55:
                                state = 64;
                                if (!_cota2.equals("") && !_cota2.toLowerCase().equals("null")
                                        && !_sb.ToString().contains(_cota2)) {
                                    state = 57;
                                }
                                continue;
                            case 57:
                                state = 58;
                                continue;
                            case 58:
                                state = 63;
                                if (_sb.getLength() > 0) {
                                    state = 60;
                                }
                                continue;
                            case 60:
                                state = 63;
                                _sb.Append(" ;");
                                continue;
                            case 63:
                                state = 64;
                                _sb.Append(_cota2);
                                continue;
                            case 64:
                                state = 67;
                                continue;
                            case 66:
                                state = 67;
                                catchState = 0;
                                Common.LogImpl("899680345",
                                        "Error bei cota2, " + _sb.ToString() + ", "
                                        + Common.LastException(ba).getMessage(), 0);
                                continue;
                            case 67:
                                state = 68;
                                catchState = 0;
                                _name = _sb.ToString();
                                // Upsert keyed on the uppercased key. The subselect finds the id
                                // of a row whose UPPER(Berg) equals it, and REPLACE overwrites
                                // that row. With no match, the id is NULL and SQLite assigns a new
                                // rowid. For example, an existing "x-1 ;c-7" is replaced by "X-1
                                // ;C-7" and keeps its id. Ele is stored as empty text.
                                get_gma_refs._query_gpx = "INSERT OR REPLACE INTO Berge (id, Berg, Lat, Lon, Cmt, Loc, Ele) VALUES ((SELECT id FROM Berge WHERE UPPER(Berg)=?),?,?,?,?,?,?)";
                                get_gma_refs._sql_g_in.ExecNonQuery2(get_gma_refs._query_gpx,
                                        Common.ArrayToList(new Object[]{_name.toUpperCase(), _name, _latitude, _longitude,
                                        _ref_name, _locator, ""}));
                                // Yields after every row to keep the UI responsive. The counters
                                // are incremented in state 93 after the resume, and then the
                                // throttle in 68 is checked.
                                Common.Sleep(ba, this, 0);
                                state = 93;
                                return;
                            case 68:
                                state = 75;
                                // The percentage is recomputed only after at least 20 rows since
                                // the last shown update. Because _gpx_count_tmp is cleared only
                                // when the bar moves, a run of rows that does not raise the
                                // percentage makes this check run on every later row until it
                                // does.
                                if (get_gma_refs._gpx_count_tmp >= 20L) {
                                    state = 70;
                                }
                                continue;
                            case 70:
                                state = 71;
                                // Percentage = round(written * 100 / total). For example, 40 of
                                // 150 rows gives 4000 / 150 = 26.67, which rounds to 27. The
                                // division is done in double, and the loop runs only when total >
                                // 0.
                                _varbyte = (byte) (int) Common.Round2((double) (get_gma_refs._gpx_count * 100L)
                                        / _varcountresult, 0);
                                continue;
                            case 71:
                                state = 74;
                                // Only a higher percentage is sent to the spinner. It becomes the
                                // new _gpx_procount, the batch counter is cleared, and a Sleep(0)
                                // lets the dialog repaint before state 94 resumes.
                                if (_varbyte > get_gma_refs._gpx_procount) {
                                    state = 73;
                                }
                                continue;
                            case 73:
                                state = 74;
                                servicemodul._progdiagspin_value(_varbyte, main._setuppage._root);
                                get_gma_refs._gpx_procount = _varbyte;
                                get_gma_refs._gpx_count_tmp = 0L;
                                Common.Sleep(ba, this, 0);
                                state = 94;
                                return;
                            case 74:
                                state = 75;
                                continue;
                            case 75:
                                state = 92;
                                continue;
                            case 76:
                                state = 77;
                                // After the loop, the progress text shows the number of rows
                                // actually written (_gpx_count) instead of the array size.
                                gpx_service._gpx_prog_txt = get_gma_refs._gpx_prog_txt = main._loc._localizeparams("txt_GPX_Save",
                                        Common.ArrayToList(new String[]{BA.NumberToString(get_gma_refs._gpx_count),
                                        main._loc._localize("txt_GPX_Save_COTA")}));
                                servicemodul._progdiagalt_change(get_gma_refs._gpx_prog_txt, main._setuppage._root);
                                continue;
                            case 77:
                                state = 82;
                                catchState = 81;
                                state = 79;
                                continue;
                            case 79:
                                state = 82;
                                catchState = 81;
                                // Writes starter._liste_gma to gma_locator.txt in
                                // starter._liste_gma_pos. This sub does not change that map. A
                                // write error is caught by state 81, which logs it, so the run
                                // still finishes as a success.
                                File.WriteMap(starter._liste_gma_pos, "gma_locator.txt", starter._liste_gma);
                                continue;
                            case 81:
                                state = 82;
                                catchState = 0;
                                Common.LogImpl("899680381", "Save GMA_Locator.txt fehlgeschlagen", 0);
                                continue;
                            case 82:
                                state = 85;
                                catchState = 0;
                                // A short pause before the connection is closed and the page is
                                // notified in state 95.
                                Common.Sleep(ba, this, 100);
                                state = 95;
                                return;
                            case 84:
                                state = 85;
                                // Reached on a short or "failed" reply. The job is released and
                                // GPX_Service_Fin receives false with _tmperr.
                                _getrefsinfo._release();
                                Common.CallSubNew3(ba, b4xpages._getpage("Setup Page"), "GPX_Service_Fin", false,
                                        _tmperr);
                                continue;
                            case 85:
                                state = 88;
                                continue;
                            case 87:
                                state = 88;
                                _getrefsinfo._release();
                                // Reached when the HTTP job itself failed, and it reports the same
                                // way as state 84.
                                Common.CallSubNew3(ba, b4xpages._getpage("Setup Page"), "GPX_Service_Fin", false,
                                        _tmperr);
                                continue;
                            case 88:
                                state = -1;
                                continue;
                            case 89:
                                state = 13;
                                _getrefsinfo = (httpjob) result[0];
                                continue;
                            case 90:
                                state = 19;
                                continue;
                            case 91:
                                state = 76;
                                if (_index < _groupLen) {
                                    state = 21;
                                    // Wraps the raw element of the parsed list as a Map. This
                                    // needs the element to be a JSON object, and no catch handler
                                    // is active at this point.
                                    _coljroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                            (Map.MyMap) _group.Get(_index));
                                }
                                continue;
                            case 92:
                                state = 91;
                                _index++;
                                continue;
                            case 93:
                                state = 68;
                                // Runs after the per-row Sleep(0) resumes, so a row is counted
                                // only after its insert has completed.
                                get_gma_refs._gpx_count += 1L;
                                get_gma_refs._gpx_count_tmp += 1L;
                                continue;
                            case 94:
                                state = 74;
                                continue;
                            case 95:
                                state = 85;
                                get_gma_refs._sql_g_in.Close();
                                // Closes the shared connection, resets the progress text in both
                                // modules to "-", releases the job and reports success with empty
                                // error text.
                                gpx_service._gpx_prog_txt = get_gma_refs._gpx_prog_txt = "-";
                                _getrefsinfo._release();
                                Common.CallSubNew3(ba, b4xpages._getpage("Setup Page"), "GPX_Service_Fin", true, "");
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Loads the summit data returned for a reference query into Berge and reports to
     * GPX_Service_Fin. The wrapper completes with null.
     */
    public static Common.ResumableSubWrapper _getdatendb(String _referenz) throws Exception {
        ResumableSub_GetDatenDB rsub = new ResumableSub_GetDatenDB(null, _referenz);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Resumable form of GetDatenDB. It works like the COTA loader but builds each key from ref
     * plus up to seven other reference fields, stores the height in Ele, and uses no per-field try
     * regions.
     */
    public static class ResumableSub_GetDatenDB extends BA.ResumableSub {
        get_gma_refs parent;
        String _referenz;

        public ResumableSub_GetDatenDB(get_gma_refs parent, String _referenz) {
            this.parent = parent;
            this._referenz = _referenz;
        }

        String _tmperr = "";
        httpjob _getrefsinfo = null;
        String _tempstring = "";
        JSONParser _parser = null;
        List _jroot = null;
        int _varcountresult = 0;
        Map _coljroot = null;
        String _gca = "";
        String _ref = "";
        String _wca = "";
        String _wlota = "";
        String _height = "";
        String _longitude = "";
        String _iota = "";
        String _ref_name = "";
        String _locator = "";
        String _latitude = "";
        String _gna = "";
        String _wff = "";
        String _cota = "";
        StringBuilderWrapper _sb = null;
        String _name = "";
        byte _varbyte = 0;
        BA.IterableList _group;
        int _index;
        int _groupLen;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                Common.LogImpl("899549185", "GetDatenDB", 0);
                                _tmperr = "";
                                // The first progress text is shown through _progdiagalt_change,
                                // while the other bulk loaders start with _progdiagalt.
                                servicemodul._progdiagalt_change(main._loc._localize("txt_Load_from_DB"), main._setuppage._root);
                                continue;
                            case 1:
                                state = 12;
                                if (!File.Exists(starter._pfad_service, "BergePos.db")) {
                                    state = 3;
                                    continue;
                                }
                                state = 5;
                                continue;
                            case 3:
                                state = 12;
                                Common.LogImpl("899549195", "Datei wird angelegt (BergePos.db)", 0);
                                get_gma_refs._sql_g_in.InitializeSQLite(starter._pfad_service, "BergePos.db", true);
                                get_gma_refs._query_gpx = "CREATE TABLE Berge (id INTEGER PRIMARY KEY, Berg TEXT, Lat TEXT, Lon TEXT, Cmt TEXT, Loc Text, Ele Text)";
                                get_gma_refs._sql_g_in.ExecNonQuery(get_gma_refs._query_gpx);
                                continue;
                            case 5:
                                state = 6;
                                Common.LogImpl("899549200", "Datei wird ge\u00f6ffnet", 0);
                                continue;
                            case 6:
                                state = 11;
                                if (!get_gma_refs._sql_g_in.IsInitialized()) {
                                    state = 8;
                                }
                                continue;
                            case 8:
                                state = 11;
                                get_gma_refs._sql_g_in.InitializeSQLite(starter._pfad_service, "BergePos.db", true);
                                continue;
                            case 11:
                                state = 12;
                                continue;
                            case 12:
                                state = 13;
                                get_gma_refs._gpx_count = 0L;
                                get_gma_refs._gpx_count_tmp = 0L;
                                Common.LogImpl("899549208",
                                        "Sub GetDatenDB, Rufe Get_Sumits.php auf:\nhttps://www.cqgma.org/refdata/Get_Sumits.php?Ref="
                                        + Common.SmartStringFormatter("", _referenz) + "", 0);
                                _getrefsinfo = new httpjob();
                                _getrefsinfo._initialize(ba, "", get_gma_refs.getObject());
                                // The given reference is placed in the Ref query parameter. Its
                                // format is passed through unchanged.
                                _getrefsinfo._download("https://www.cqgma.org/refdata/Get_Sumits.php?Ref="
                                        + Common.SmartStringFormatter("", _referenz) + "");
                                // Waits for the download, and state 107 stores the job before the
                                // success test.
                                Common.WaitFor("jobdone", ba, this, _getrefsinfo);
                                state = 107;
                                return;
                            case 13:
                                state = 106;
                                if (_getrefsinfo._success) {
                                    state = 15;
                                    continue;
                                }
                                state = 105;
                                continue;
                            case 15:
                                state = 16;
                                _tempstring = _getrefsinfo._getstring();
                                continue;
                            case 16:
                                state = 103;
                                // The same reply test as the other loaders: more than 20
                                // characters and no "failed", otherwise failure is reported
                                // through state 102.
                                if (_tempstring.length() > 20 && !_tempstring.contains("failed")) {
                                    state = 18;
                                    continue;
                                }
                                state = 102;
                                continue;
                            case 18:
                                state = 19;
                                Common.LogImpl("899549227", "Query: sugcess 3", 0);
                                _parser = new JSONParser();
                                _parser.Initialize(_tempstring);
                                _jroot = new List();
                                _jroot = _parser.NextArray();
                                _varcountresult = _jroot.getSize();
                                // The plain dialog is turned off and the sub yields once. State
                                // 108 then shows the spinner with the count and yields again, and
                                // state 109 enters the loop at 19.
                                servicemodul._progdiagalt_off();
                                Common.Sleep(ba, this, 0);
                                state = 108;
                                return;
                            case 19:
                                state = 94;
                                _coljroot = new Map();
                                _group = _jroot;
                                _index = 0;
                                _groupLen = _group.getSize();
                                state = 110;
                                continue;
                            case 21:
                                state = 22;
                                // Thirteen fields are read from each object. Name, latitude,
                                // longitude, locator and height go into their own columns, and the
                                // rest feed the combined key.
                                _gca = BA.ObjectToString(_coljroot.Get("gca"));
                                _ref = BA.ObjectToString(_coljroot.Get("ref"));
                                _wca = BA.ObjectToString(_coljroot.Get("wca"));
                                _wlota = BA.ObjectToString(_coljroot.Get("wlota"));
                                _height = BA.ObjectToString(_coljroot.Get("height"));
                                _longitude = BA.ObjectToString(_coljroot.Get("longitude"));
                                _iota = BA.ObjectToString(_coljroot.Get("iota"));
                                _ref_name = BA.ObjectToString(_coljroot.Get("name"));
                                _locator = BA.ObjectToString(_coljroot.Get("locator"));
                                _latitude = BA.ObjectToString(_coljroot.Get("latitude"));
                                _gna = BA.ObjectToString(_coljroot.Get("gna"));
                                _wff = BA.ObjectToString(_coljroot.Get("wff"));
                                _cota = BA.ObjectToString(_coljroot.Get("cota"));
                                _sb = new StringBuilderWrapper();
                                _sb.Initialize();
                                // ref is written first without any check, so an empty ref leaves
                                // the builder empty and the next accepted value gets no separator.
                                // A ref of "null" text would be kept as it is.
                                _sb.Append(_ref);
                                continue;
                            case 22:
                                state = 31;
                                // Join order is ref, wff, gna, cota, wca, gca, wlota, iota. Unlike
                                // the COTA and mill loaders, these steps compare with "null"
                                // case-sensitively, so "NULL" would be appended.
                                if (!_wff.equals("") && !_wff.equals("null") && !_sb.ToString().contains(_wff)) {
                                    state = 24;
                                }
                                continue;
                            case 24:
                                state = 25;
                                continue;
                            case 25:
                                state = 30;
                                // The separator is added only when text is already present. For
                                // example, ref "ABC-001", wff "W-1" and gna "" give "ABC-001
                                // ;W-1".
                                if (_sb.getLength() > 0) {
                                    state = 27;
                                }
                                continue;
                            case 27:
                                state = 30;
                                _sb.Append(" ;");
                                continue;
                            case 30:
                                state = 31;
                                _sb.Append(_wff);
                                continue;
                            case 31:
                                state = 40;
                                if (!_gna.equals("") && !_gna.equals("null") && !_sb.ToString().contains(_gna)) {
                                    state = 33;
                                }
                                continue;
                            case 33:
                                state = 34;
                                continue;
                            case 34:
                                state = 39;
                                if (_sb.getLength() > 0) {
                                    state = 36;
                                }
                                continue;
                            case 36:
                                state = 39;
                                _sb.Append(" ;");
                                continue;
                            case 39:
                                state = 40;
                                _sb.Append(_gna);
                                continue;
                            case 40:
                                state = 49;
                                // The substring test also drops a value that is already part of a
                                // longer reference. For example, cota "C-1" is skipped when the
                                // key already contains "C-12".
                                if (!_cota.equals("") && !_cota.equals("null") && !_sb.ToString().contains(_cota)) {
                                    state = 42;
                                }
                                continue;
                            case 42:
                                state = 43;
                                continue;
                            case 43:
                                state = 48;
                                if (_sb.getLength() > 0) {
                                    state = 45;
                                }
                                continue;
                            case 45:
                                state = 48;
                                _sb.Append(" ;");
                                continue;
                            case 48:
                                state = 49;
                                _sb.Append(_cota);
                                continue;
                            case 49:
                                state = 58;
                                if (!_wca.equals("") && !_wca.equals("null") && !_sb.ToString().contains(_wca)) {
                                    state = 51;
                                }
                                continue;
                            case 51:
                                state = 52;
                                continue;
                            case 52:
                                state = 57;
                                if (_sb.getLength() > 0) {
                                    state = 54;
                                }
                                continue;
                            case 54:
                                state = 57;
                                _sb.Append(" ;");
                                continue;
                            case 57:
                                state = 58;
                                _sb.Append(_wca);
                                continue;
                            case 58:
                                state = 67;
                                if (!_gca.equals("") && !_gca.equals("null") && !_sb.ToString().contains(_gca)) {
                                    state = 60;
                                }
                                continue;
                            case 60:
                                state = 61;
                                continue;
                            case 61:
                                state = 66;
                                if (_sb.getLength() > 0) {
                                    state = 63;
                                }
                                continue;
                            case 63:
                                state = 66;
                                _sb.Append(" ;");
                                continue;
                            case 66:
                                state = 67;
                                _sb.Append(_gca);
                                continue;
                            case 67:
                                state = 76;
                                if (!_wlota.equals("") && !_wlota.equals("null") && !_sb.ToString().contains(_wlota)) {
                                    state = 69;
                                }
                                continue;
                            case 69:
                                state = 70;
                                continue;
                            case 70:
                                state = 75;
                                if (_sb.getLength() > 0) {
                                    state = 72;
                                }
                                continue;
                            case 72:
                                state = 75;
                                _sb.Append(" ;");
                                continue;
                            case 75:
                                state = 76;
                                _sb.Append(_wlota);
                                continue;
                            case 76:
                                state = 85;
                                if (!_iota.equals("") && !_iota.equals("null") && !_sb.ToString().contains(_iota)) {
                                    state = 78;
                                }
                                continue;
                            case 78:
                                state = 79;
                                continue;
                            case 79:
                                state = 84;
                                if (_sb.getLength() > 0) {
                                    state = 81;
                                }
                                continue;
                            case 81:
                                state = 84;
                                _sb.Append(" ;");
                                continue;
                            case 84:
                                state = 85;
                                _sb.Append(_iota);
                                continue;
                            case 85:
                                state = 86;
                                _name = _sb.ToString();
                                // The same upsert as in the other loaders, but Ele receives the
                                // object's height value instead of empty text.
                                get_gma_refs._query_gpx = "INSERT OR REPLACE INTO Berge (id, Berg, Lat, Lon, Cmt, Loc, Ele) VALUES ((SELECT id FROM Berge WHERE UPPER(Berg)=?),?,?,?,?,?,?)";
                                get_gma_refs._sql_g_in.ExecNonQuery2(get_gma_refs._query_gpx,
                                        Common.ArrayToList(new Object[]{_name.toUpperCase(), _name, _latitude, _longitude,
                                        _ref_name, _locator, _height}));
                                // Yield after each row, and the counters are advanced in state
                                // 112.
                                Common.Sleep(ba, this, 0);
                                state = 112;
                                return;
                            case 86:
                                state = 93;
                                // The same 20-row throttle and rising-percentage rule as in the
                                // COTA loader, with states 88, 89 and 91 for the calculation and
                                // the update.
                                if (get_gma_refs._gpx_count_tmp >= 20L) {
                                    state = 88;
                                }
                                continue;
                            case 88:
                                state = 89;
                                _varbyte = (byte) (int) Common.Round2((double) (get_gma_refs._gpx_count * 100L)
                                        / _varcountresult, 0);
                                continue;
                            case 89:
                                state = 92;
                                if (_varbyte > get_gma_refs._gpx_procount) {
                                    state = 91;
                                }
                                continue;
                            case 91:
                                state = 92;
                                servicemodul._progdiagspin_value(_varbyte, main._setuppage._root);
                                get_gma_refs._gpx_procount = _varbyte;
                                get_gma_refs._gpx_count_tmp = 0L;
                                Common.Sleep(ba, this, 0);
                                state = 113;
                                return;
                            case 92:
                                state = 93;
                                continue;
                            case 93:
                                state = 111;
                                continue;
                            case 94:
                                state = 95;
                                // The final text reports the number of rows written, using the
                                // localized summit label.
                                gpx_service._gpx_prog_txt = get_gma_refs._gpx_prog_txt = main._loc._localizeparams("txt_GPX_Save",
                                        Common.ArrayToList(new String[]{BA.NumberToString(get_gma_refs._gpx_count),
                                        main._loc._localize("txt_GPX_Save_Summits")}));
                                servicemodul._progdiagalt_change(get_gma_refs._gpx_prog_txt, main._setuppage._root);
                                continue;
                            case 95:
                                state = 100;
                                catchState = 99;
                                state = 97;
                                continue;
                            case 97:
                                state = 100;
                                catchState = 99;
                                // The same locator map save as in the other loaders. Handler 99
                                // logs a failure without stopping the run.
                                File.WriteMap(starter._liste_gma_pos, "gma_locator.txt", starter._liste_gma);
                                continue;
                            case 99:
                                state = 100;
                                catchState = 0;
                                Common.LogImpl("899549384", "Save GMA_Locator.txt fehlgeschlagen", 0);
                                continue;
                            case 100:
                                state = 103;
                                catchState = 0;
                                Common.Sleep(ba, this, 100);
                                state = 114;
                                return;
                            case 102:
                                state = 103;
                                // Short or "failed" reply. GPX_Service_Fin gets false with
                                // _tmperr, which holds empty text on every path here. Unlike the
                                // COTA and LH loaders, this path does not call _release on the
                                // job.
                                Common.CallSubNew3(ba, b4xpages._getpage("Setup Page"), "GPX_Service_Fin", false,
                                        _tmperr);
                                continue;
                            case 103:
                                state = 106;
                                continue;
                            case 105:
                                state = 106;
                                // Failed HTTP job, reported the same way as state 102.
                                Common.CallSubNew3(ba, b4xpages._getpage("Setup Page"), "GPX_Service_Fin", false,
                                        _tmperr);
                                continue;
                            case 106:
                                state = -1;
                                continue;
                            case 107:
                                state = 13;
                                _getrefsinfo = (httpjob) result[0];
                                continue;
                            case 108:
                                state = 19;
                                Common.LogImpl("899549237", "StarteSpinner", 0);
                                gpx_service._gpx_prog_txt = get_gma_refs._gpx_prog_txt = main._loc._localizeparams("txt_GPX_Save",
                                        Common.ArrayToList(new String[]{BA.NumberToString(_varcountresult),
                                        main._loc._localize("txt_GPX_Save_Summits")}));
                                // The spinner starts at 0 with the array size in its text. The
                                // yield after it lets the dialog draw before the loop.
                                servicemodul._progdiagspin(get_gma_refs._gpx_prog_txt, 0L, main._setuppage._root);
                                Common.LogImpl("899549240", "gestartet 3", 0);
                                Common.LogImpl("899549241", get_gma_refs._gpx_prog_txt, 0);
                                Common.Sleep(ba, this, 0);
                                state = 109;
                                return;
                            case 109:
                                state = 19;
                                continue;
                            case 110:
                                state = 94;
                                if (_index < _groupLen) {
                                    state = 21;
                                    // Each element must be a JSON object to be wrapped as a Map.
                                    // No catch handler is active here.
                                    _coljroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                            (Map.MyMap) _group.Get(_index));
                                }
                                continue;
                            case 111:
                                state = 110;
                                _index++;
                                continue;
                            case 112:
                                state = 86;
                                get_gma_refs._gpx_count += 1L;
                                get_gma_refs._gpx_count_tmp += 1L;
                                continue;
                            case 113:
                                state = 92;
                                continue;
                            case 114:
                                state = 103;
                                // Success path: close the connection, reset the progress text and
                                // report true. The job is not released on this path.
                                get_gma_refs._sql_g_in.Close();
                                gpx_service._gpx_prog_txt = get_gma_refs._gpx_prog_txt = "-";
                                Common.CallSubNew3(ba, b4xpages._getpage("Setup Page"), "GPX_Service_Fin", true, "");
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Fetches one reference's details from the server without touching the database. The caller
     * waits on "complete" and receives a Map that contains "Success" = true only when parsing
     * succeeded.
     */
    public static Common.ResumableSubWrapper _getsingleref(String _reference) throws Exception {
        ResumableSub_GetSingleRef rsub = new ResumableSub_GetSingleRef(null, _reference);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Resumable form of GetSingleRef. Any failure (HTTP error, short or "failed" reply, parse
     * error) ends at state 44 with a map that has no entries, or at least no "Success" key, and
     * SingleRefToDB reads that as failure.
     */
    public static class ResumableSub_GetSingleRef extends BA.ResumableSub {
        get_gma_refs parent;
        String _reference;

        public ResumableSub_GetSingleRef(get_gma_refs parent, String _reference) {
            this.parent = parent;
            this._reference = _reference;
        }

        /**
         * Result map, created and initialized before the download so that every exit path returns
         * an initialized map.
         */
        Map _retmap = null;
        httpjob _getrefinfo = null;
        String _tempstring = "";
        JSONParser _parser = null;
        Map _jroot = null;
        String _lat = "";
        String _lon = "";
        String _ele = "";
        String _ref = "";
        String _wca = "";
        String _wwff = "";
        String _wlota = "";
        String _iota = "";
        String _cota = "";
        String _ref_name = "";
        String _locator = "";
        StringBuilderWrapper _sb = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                Common.LogImpl("899221505", "GetSingleRef f\u00fcr " + _reference, 0);
                                _retmap = new Map();
                                _retmap.Initialize();
                                _getrefinfo = new httpjob();
                                _getrefinfo._initialize(ba, "", get_gma_refs.getObject());
                                _getrefinfo._download("http://www.cqgma.org/all_read.php?ref="
                                        + Common.SmartStringFormatter("", _reference) + "");
                                Common.WaitFor("jobdone", ba, this, _getrefinfo);
                                state = 45;
                                return;
                            case 1:
                                state = 44;
                                // A failed job skips straight to 44, which releases the job and
                                // returns the empty map.
                                if (_getrefinfo._success) {
                                    state = 3;
                                }
                                continue;
                            case 3:
                                state = 4;
                                _tempstring = _getrefinfo._getstring();
                                Common.LogImpl("899221519",
                                        "R\u00fcckmeldung: " + Common.SmartStringFormatter("", _tempstring) + "", 0);
                                continue;
                            case 4:
                                state = 43;
                                // The reply is parsed only if it is longer than 20 characters and
                                // does not contain "failed"; otherwise state 43 leads to the
                                // empty-map return.
                                if (_tempstring.length() > 20 && !_tempstring.contains("failed")) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 42;
                                // Parsing and assembly run in a try region. An exception jumps to
                                // 41, which logs it and continues to the return. Because the map
                                // entries are written only at state 39, an exception before that
                                // step leaves the map empty.
                                catchState = 41;
                                state = 9;
                                continue;
                            case 9:
                                state = 10;
                                catchState = 41;
                                _parser = new JSONParser();
                                _parser.Initialize(_tempstring);
                                _jroot = new Map();
                                // Here the reply must be a single JSON object, not an array as in
                                // the bulk loaders.
                                _jroot = _parser.NextObject();
                                _lat = BA.ObjectToString(_jroot.Get("latitude"));
                                _lon = BA.ObjectToString(_jroot.Get("longitude"));
                                _ele = BA.ObjectToString(_jroot.Get("height"));
                                _ref = BA.ObjectToString(_jroot.Get("ref"));
                                _wca = BA.ObjectToString(_jroot.Get("wca"));
                                _wwff = BA.ObjectToString(_jroot.Get("wwff"));
                                _wlota = BA.ObjectToString(_jroot.Get("wlota"));
                                _iota = BA.ObjectToString(_jroot.Get("iota"));
                                _cota = BA.ObjectToString(_jroot.Get("cota"));
                                _ref_name = BA.ObjectToString(_jroot.Get("name"));
                                _locator = BA.ObjectToString(_jroot.Get("locator"));
                                _sb = new StringBuilderWrapper();
                                _sb.Initialize();
                                // The key starts with ref, followed by wwff, cota, wca, wlota and
                                // iota in that order. Only empty values are skipped, and there is
                                // no "null" or duplicate check. For example, ref "ABC-001", wwff
                                // "" and cota "C-1" give "ABC-001 ;C-1".
                                _sb.Append(_ref);
                                continue;
                            case 10:
                                state = 15;
                                if (!_wwff.equals("")) {
                                    state = 12;
                                }
                                continue;
                            case 12:
                                state = 15;
                                // The separator is added unconditionally because ref is already in
                                // the builder. With an empty ref the key would start with " ;".
                                _sb.Append(" ;").Append(_wwff);
                                continue;
                            case 15:
                                state = 16;
                                continue;
                            case 16:
                                state = 21;
                                if (!_cota.equals("")) {
                                    state = 18;
                                }
                                continue;
                            case 18:
                                state = 21;
                                _sb.Append(" ;").Append(_cota);
                                continue;
                            case 21:
                                state = 22;
                                continue;
                            case 22:
                                state = 27;
                                if (!_wca.equals("")) {
                                    state = 24;
                                }
                                continue;
                            case 24:
                                state = 27;
                                _sb.Append(" ;").Append(_wca);
                                continue;
                            case 27:
                                state = 28;
                                continue;
                            case 28:
                                state = 33;
                                if (!_wlota.equals("")) {
                                    state = 30;
                                }
                                continue;
                            case 30:
                                state = 33;
                                _sb.Append(" ;").Append(_wlota);
                                continue;
                            case 33:
                                state = 34;
                                continue;
                            case 34:
                                state = 39;
                                if (!_iota.equals("")) {
                                    state = 36;
                                }
                                continue;
                            case 36:
                                state = 39;
                                _sb.Append(" ;").Append(_iota);
                                continue;
                            case 39:
                                state = 42;
                                // These key names are the contract with SingleRefToDB, which reads
                                // Referenzen, lat, lon, Ref_Name, locator and ele for its insert.
                                // "Success" is set last, only after every other entry is stored.
                                _retmap.Put("Referenzen", _sb.ToString());
                                _retmap.Put("lat", _lat);
                                _retmap.Put("lon", _lon);
                                _retmap.Put("Ref_Name", _ref_name);
                                _retmap.Put("locator", _locator);
                                _retmap.Put("ele", _ele);
                                _retmap.Put("Success", true);
                                continue;
                            case 41:
                                state = 42;
                                catchState = 0;
                                Common.LogImpl("899221572", "Feler bei GetSingleRef", 0);
                                Common.LogImpl("899221573", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 42:
                                state = 43;
                                catchState = 0;
                                continue;
                            case 43:
                                state = 44;
                                continue;
                            case 44:
                                state = -1;
                                // The job is released on every exit path before the map goes back
                                // to the waiter.
                                _getrefinfo._release();
                                Common.ReturnFromResumableSub(this, _retmap);
                                return;
                            case 45:
                                state = 1;
                                _getrefinfo = (httpjob) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Loads the lighthouse table for one dxcc value into Berge and reports to GPX_Service_Fin. The
     * wrapper completes with null.
     */
    public static Common.ResumableSubWrapper _lh_update(String _dxcc) throws Exception {
        ResumableSub_LH_Update rsub = new ResumableSub_LH_Update(null, _dxcc);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Resumable form of LH_Update. It follows the COTA loader's flow, but each key is built from
     * wlota, arlhs and illw only, since the objects are read without a ref field.
     */
    public static class ResumableSub_LH_Update extends BA.ResumableSub {
        get_gma_refs parent;
        String _dxcc;

        public ResumableSub_LH_Update(get_gma_refs parent, String _dxcc) {
            this.parent = parent;
            this._dxcc = _dxcc;
        }

        String _tmperr = "";
        httpjob _getrefsinfo = null;
        String _tempstring = "";
        JSONParser _parser = null;
        List _jroot = null;
        int _varcountresult = 0;
        Map _coljroot = null;
        String _latitude = "";
        String _longitude = "";
        String _wlota = "";
        String _ref_name = "";
        String _arlhs = "";
        String _locator = "";
        String _illw = "";
        StringBuilderWrapper _sb = null;
        String _name = "";
        byte _varbyte = 0;
        BA.IterableList _group;
        int _index;
        int _groupLen;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                Common.LogImpl("899614721", "GetDatenDB LH", 0);
                                _tmperr = "";
                                servicemodul._progdiagalt(main._loc._localize("txt_Load_from_DB"), main._setuppage._root);
                                continue;
                            case 1:
                                state = 12;
                                if (!File.Exists(starter._pfad_service, "BergePos.db")) {
                                    state = 3;
                                    continue;
                                }
                                state = 5;
                                continue;
                            case 3:
                                state = 12;
                                Common.LogImpl("899614729", "Datei wird angelegt (BergePos.db)", 0);
                                get_gma_refs._sql_g_in.InitializeSQLite(starter._pfad_service, "BergePos.db", true);
                                get_gma_refs._query_gpx = "CREATE TABLE Berge (id INTEGER PRIMARY KEY, Berg TEXT, Lat TEXT, Lon TEXT, Cmt TEXT, Loc Text, Ele Text)";
                                get_gma_refs._sql_g_in.ExecNonQuery(get_gma_refs._query_gpx);
                                continue;
                            case 5:
                                state = 6;
                                Common.LogImpl("899614734", "Datei wird ge\u00f6ffnet", 0);
                                continue;
                            case 6:
                                state = 11;
                                if (!get_gma_refs._sql_g_in.IsInitialized()) {
                                    state = 8;
                                }
                                continue;
                            case 8:
                                state = 11;
                                get_gma_refs._sql_g_in.InitializeSQLite(starter._pfad_service, "BergePos.db", true);
                                continue;
                            case 11:
                                state = 12;
                                continue;
                            case 12:
                                state = 13;
                                get_gma_refs._gpx_count = 0L;
                                get_gma_refs._gpx_count_tmp = 0L;
                                Common.LogImpl("899614742",
                                        "Sub LH_Update, Rufe php auf:\nhttps://www.cqgma.org/refdata/Get_COTA_LH.php?Tabelle=lh&dxcc="
                                        + Common.SmartStringFormatter("", _dxcc) + "", 0);
                                _getrefsinfo = new httpjob();
                                _getrefsinfo._initialize(ba, "", get_gma_refs.getObject());
                                _getrefsinfo._download("https://www.cqgma.org/refdata/Get_COTA_LH.php?Tabelle=lh&dxcc="
                                        + Common.SmartStringFormatter("", _dxcc) + "");
                                // Waits for the download, and state 71 stores the job.
                                Common.WaitFor("jobdone", ba, this, _getrefsinfo);
                                state = 71;
                                return;
                            case 13:
                                state = 70;
                                if (_getrefsinfo._success) {
                                    state = 15;
                                    continue;
                                }
                                state = 69;
                                continue;
                            case 15:
                                state = 16;
                                _tempstring = _getrefsinfo._getstring();
                                Common.LogImpl("899614754",
                                        "R\u00fcckmeldung: " + Common.SmartStringFormatter("", _tempstring) + "", 0);
                                continue;
                            case 16:
                                state = 67;
                                // The same reply test as the other loaders, with failure reported
                                // through state 66.
                                if (_tempstring.length() > 20 && !_tempstring.contains("failed")) {
                                    state = 18;
                                    continue;
                                }
                                state = 66;
                                continue;
                            case 18:
                                state = 19;
                                Common.LogImpl("899614757", "Query: sugcess 3", 0);
                                _parser = new JSONParser();
                                _parser.Initialize(_tempstring);
                                _jroot = new List();
                                _jroot = _parser.NextArray();
                                _varcountresult = _jroot.getSize();
                                Common.LogImpl("899614765", "StarteSpinner", 0);
                                gpx_service._gpx_prog_txt = get_gma_refs._gpx_prog_txt = main._loc._localizeparams("txt_GPX_Save",
                                        Common.ArrayToList(new String[]{BA.NumberToString(_varcountresult),
                                        main._loc._localize("txt_GPX_Save_LH")}));
                                servicemodul._progdiagspin(get_gma_refs._gpx_prog_txt, 0L, main._setuppage._root);
                                Common.LogImpl("899614768", "gestartet 3", 0);
                                Common.LogImpl("899614769", get_gma_refs._gpx_prog_txt, 0);
                                // Yield so the spinner appears. State 72 then continues at 19.
                                Common.Sleep(ba, this, 0);
                                state = 72;
                                return;
                            case 19:
                                state = 58;
                                _coljroot = new Map();
                                _group = _jroot;
                                _index = 0;
                                _groupLen = _group.getSize();
                                state = 73;
                                continue;
                            case 21:
                                state = 22;
                                // No ref is read here, so the builder starts empty and the first
                                // accepted value has no leading separator.
                                _latitude = BA.ObjectToString(_coljroot.Get("latitude"));
                                _longitude = BA.ObjectToString(_coljroot.Get("longitude"));
                                _wlota = BA.ObjectToString(_coljroot.Get("wlota"));
                                _ref_name = BA.ObjectToString(_coljroot.Get("name"));
                                _arlhs = BA.ObjectToString(_coljroot.Get("arlhs"));
                                _locator = BA.ObjectToString(_coljroot.Get("locator"));
                                _illw = BA.ObjectToString(_coljroot.Get("illw"));
                                _sb = new StringBuilderWrapper();
                                _sb.Initialize();
                                continue;
                            case 22:
                                state = 31;
                                // Join order is wlota, arlhs, illw, with empty text, exact "null"
                                // and substring duplicates skipped. For example, wlota "L-5",
                                // arlhs "AR-9" and illw "" give "L-5 ;AR-9".
                                if (!_wlota.equals("") && !_wlota.equals("null") && !_sb.ToString().contains(_wlota)) {
                                    state = 24;
                                }
                                continue;
                            case 24:
                                state = 25;
                                continue;
                            case 25:
                                state = 30;
                                if (_sb.getLength() > 0) {
                                    state = 27;
                                }
                                continue;
                            case 27:
                                state = 30;
                                _sb.Append(" ;");
                                continue;
                            case 30:
                                state = 31;
                                _sb.Append(_wlota);
                                continue;
                            case 31:
                                state = 40;
                                if (!_arlhs.equals("") && !_arlhs.equals("null") && !_sb.ToString().contains(_arlhs)) {
                                    state = 33;
                                }
                                continue;
                            case 33:
                                state = 34;
                                continue;
                            case 34:
                                state = 39;
                                if (_sb.getLength() > 0) {
                                    state = 36;
                                }
                                continue;
                            case 36:
                                state = 39;
                                _sb.Append(" ;");
                                continue;
                            case 39:
                                state = 40;
                                _sb.Append(_arlhs);
                                continue;
                            case 40:
                                state = 49;
                                if (!_illw.equals("") && !_illw.equals("null") && !_sb.ToString().contains(_illw)) {
                                    state = 42;
                                }
                                continue;
                            case 42:
                                state = 43;
                                continue;
                            case 43:
                                state = 48;
                                if (_sb.getLength() > 0) {
                                    state = 45;
                                }
                                continue;
                            case 45:
                                state = 48;
                                _sb.Append(" ;");
                                continue;
                            case 48:
                                state = 49;
                                _sb.Append(_illw);
                                continue;
                            case 49:
                                state = 50;
                                _name = _sb.ToString();
                                // If all three fields are skipped, the key is empty text, so such
                                // objects all match the same UPPER(Berg) = '' row and replace one
                                // another. Ele is stored empty.
                                get_gma_refs._query_gpx = "INSERT OR REPLACE INTO Berge (id, Berg, Lat, Lon, Cmt, Loc, Ele) VALUES ((SELECT id FROM Berge WHERE UPPER(Berg)=?),?,?,?,?,?,?)";
                                get_gma_refs._sql_g_in.ExecNonQuery2(get_gma_refs._query_gpx,
                                        Common.ArrayToList(new Object[]{_name.toUpperCase(), _name, _latitude, _longitude,
                                        _ref_name, _locator, ""}));
                                // Yield after each row, and state 75 advances the counters.
                                Common.Sleep(ba, this, 0);
                                state = 75;
                                return;
                            case 50:
                                state = 57;
                                // The same 20-row throttle and rising-percentage rule as in the
                                // other bulk loaders.
                                if (get_gma_refs._gpx_count_tmp >= 20L) {
                                    state = 52;
                                }
                                continue;
                            case 52:
                                state = 53;
                                _varbyte = (byte) (int) Common.Round2((double) (get_gma_refs._gpx_count * 100L)
                                        / _varcountresult, 0);
                                continue;
                            case 53:
                                state = 56;
                                if (_varbyte > get_gma_refs._gpx_procount) {
                                    state = 55;
                                }
                                continue;
                            case 55:
                                state = 56;
                                servicemodul._progdiagspin_value(_varbyte, main._setuppage._root);
                                get_gma_refs._gpx_procount = _varbyte;
                                get_gma_refs._gpx_count_tmp = 0L;
                                Common.Sleep(ba, this, 0);
                                state = 76;
                                return;
                            case 56:
                                state = 57;
                                continue;
                            case 57:
                                state = 74;
                                continue;
                            case 58:
                                state = 59;
                                // The final text shows the number of rows written, with the
                                // localized lighthouse label.
                                gpx_service._gpx_prog_txt = get_gma_refs._gpx_prog_txt = main._loc._localizeparams("txt_GPX_Save",
                                        Common.ArrayToList(new String[]{BA.NumberToString(get_gma_refs._gpx_count),
                                        main._loc._localize("txt_GPX_Save_LH")}));
                                servicemodul._progdiagalt_change(get_gma_refs._gpx_prog_txt, main._setuppage._root);
                                continue;
                            case 59:
                                state = 64;
                                catchState = 63;
                                state = 61;
                                continue;
                            case 61:
                                state = 64;
                                catchState = 63;
                                // Saves the locator map. Handler 63 logs a failure, and the run
                                // still reports success.
                                File.WriteMap(starter._liste_gma_pos, "gma_locator.txt", starter._liste_gma);
                                continue;
                            case 63:
                                state = 64;
                                catchState = 0;
                                Common.LogImpl("899614834", "Save GMA_Locator.txt fehlgeschlagen", 0);
                                continue;
                            case 64:
                                state = 67;
                                catchState = 0;
                                Common.Sleep(ba, this, 100);
                                state = 77;
                                return;
                            case 66:
                                state = 67;
                                // Short or "failed" reply: release the job and report false.
                                _getrefsinfo._release();
                                Common.CallSubNew3(ba, b4xpages._getpage("Setup Page"), "GPX_Service_Fin", false,
                                        _tmperr);
                                continue;
                            case 67:
                                state = 70;
                                continue;
                            case 69:
                                state = 70;
                                // Failed HTTP job: release the job and report false.
                                _getrefsinfo._release();
                                Common.CallSubNew3(ba, b4xpages._getpage("Setup Page"), "GPX_Service_Fin", false,
                                        _tmperr);
                                continue;
                            case 70:
                                state = -1;
                                continue;
                            case 71:
                                state = 13;
                                _getrefsinfo = (httpjob) result[0];
                                continue;
                            case 72:
                                state = 19;
                                continue;
                            case 73:
                                state = 58;
                                if (_index < _groupLen) {
                                    state = 21;
                                    _coljroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                            (Map.MyMap) _group.Get(_index));
                                }
                                continue;
                            case 74:
                                state = 73;
                                _index++;
                                continue;
                            case 75:
                                state = 50;
                                get_gma_refs._gpx_count += 1L;
                                get_gma_refs._gpx_count_tmp += 1L;
                                continue;
                            case 76:
                                state = 56;
                                continue;
                            case 77:
                                state = 67;
                                get_gma_refs._sql_g_in.Close();
                                gpx_service._gpx_prog_txt = get_gma_refs._gpx_prog_txt = "-";
                                // Success path: close the connection, reset the progress text,
                                // release the job and report true.
                                _getrefsinfo._release();
                                Common.CallSubNew3(ba, b4xpages._getpage("Setup Page"), "GPX_Service_Fin", true, "");
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Loads the mill references for a dxcc value, which may carry a region part, into Berge and
     * reports to GPX_Service_Fin. The wrapper completes with null.
     */
    public static Common.ResumableSubWrapper _mills_update(String _dxcc) throws Exception {
        ResumableSub_MILLS_Update rsub = new ResumableSub_MILLS_Update(null, _dxcc);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Resumable form of MILLS_Update. It picks the request form from the split dxcc, builds keys
     * from ref, wff and iota in separate try regions, upserts rows with progress, and finishes
     * without writing the locator file.
     */
    public static class ResumableSub_MILLS_Update extends BA.ResumableSub {
        get_gma_refs parent;
        String _dxcc;

        public ResumableSub_MILLS_Update(get_gma_refs parent, String _dxcc) {
            this.parent = parent;
            this._dxcc = _dxcc;
        }

        String _tmperr = "";
        String[] _tmpstr = null;
        httpjob _getrefsinfo = null;
        String _tempstring = "";
        JSONParser _parser = null;
        List _jroot = null;
        int _varcountresult = 0;
        Map _coljroot = null;
        String _iota = "";
        String _latitude = "";
        String _ref = "";
        String _wff = "";
        String _ref_name = "";
        String _locator = "";
        String _longitude = "";
        StringBuilderWrapper _sb = null;
        String _name = "";
        byte _varbyte = 0;
        BA.IterableList _group;
        int _index;
        int _groupLen;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                Common.LogImpl("899745793", "GetDatenDB_MILLS", 0);
                                _tmperr = "";
                                servicemodul._progdiagalt(main._loc._localize("txt_Load_from_DB"), main._setuppage._root);
                                continue;
                            case 1:
                                state = 12;
                                if (!File.Exists(starter._pfad_service, "BergePos.db")) {
                                    state = 3;
                                    continue;
                                }
                                state = 5;
                                continue;
                            case 3:
                                state = 12;
                                Common.LogImpl("899745801", "Datei wird angelegt (BergePos.db)", 0);
                                get_gma_refs._sql_g_in.InitializeSQLite(starter._pfad_service, "BergePos.db", true);
                                get_gma_refs._query_gpx = "CREATE TABLE Berge (id INTEGER PRIMARY KEY, Berg TEXT, Lat TEXT, Lon TEXT, Cmt TEXT, Loc Text, Ele Text)";
                                get_gma_refs._sql_g_in.ExecNonQuery(get_gma_refs._query_gpx);
                                continue;
                            case 5:
                                state = 6;
                                Common.LogImpl("899745806", "Datei wird ge\u00f6ffnet", 0);
                                continue;
                            case 6:
                                state = 11;
                                if (!get_gma_refs._sql_g_in.IsInitialized()) {
                                    state = 8;
                                }
                                continue;
                            case 8:
                                state = 11;
                                get_gma_refs._sql_g_in.InitializeSQLite(starter._pfad_service, "BergePos.db", true);
                                continue;
                            case 11:
                                state = 12;
                                continue;
                            case 12:
                                state = 13;
                                get_gma_refs._gpx_count = 0L;
                                get_gma_refs._gpx_count_tmp = 0L;
                                // dxcc may carry a region part after the separator
                                _tmpstr = Regex.Split(starter._liste_gma_ar_trenner, _dxcc);
                                // Regex.Split treats starter._liste_gma_ar_trenner as a regular
                                // expression, so separator characters that have a special meaning
                                // in patterns act as pattern syntax.
                                Common.LogImpl("899745816", BA.NumberToString(_tmpstr.length), 0);
                                _getrefsinfo = new httpjob();
                                _getrefsinfo._initialize(ba, "", get_gma_refs.getObject());
                                Common.LogImpl("899745821", "Sub MILLS Update, Rufe php auf", 0);
                                continue;
                            case 13:
                                state = 18;
                                // With at least two parts, the first is sent as dxcc and the
                                // second as regio, and any further parts are ignored. With one
                                // part, the original dxcc text is sent as it is. For example, D +
                                // separator + R sends dxcc=D and regio=R.
                                if (_tmpstr.length > 1) {
                                    state = 15;
                                    continue;
                                }
                                state = 17;
                                continue;
                            case 15:
                                state = 18;
                                _getrefsinfo._download("https://www.cqgma.org/refdata/Get_MILLS.php?dxcc="
                                        + Common.SmartStringFormatter("", _tmpstr[0]) + "&regio="
                                        + Common.SmartStringFormatter("", _tmpstr[1]) + "");
                                continue;
                            case 17:
                                state = 18;
                                _getrefsinfo._download("https://www.cqgma.org/refdata/Get_MILLS.php?dxcc="
                                        + Common.SmartStringFormatter("", _dxcc) + "");
                                continue;
                            case 18:
                                state = 19;
                                // Both request branches meet here. The wait resumes in state 89,
                                // which stores the job and then moves to the success test in 19.
                                Common.WaitFor("jobdone", ba, this, _getrefsinfo);
                                state = 89;
                                return;
                            case 19:
                                state = 88;
                                if (_getrefsinfo._success) {
                                    state = 21;
                                    continue;
                                }
                                state = 87;
                                continue;
                            case 21:
                                state = 22;
                                _tempstring = _getrefsinfo._getstring();
                                Common.LogImpl("899745834",
                                        "R\u00fcckmeldung: " + Common.SmartStringFormatter("", _tempstring) + "", 0);
                                continue;
                            case 22:
                                state = 85;
                                // Same reply test as the other loaders: short or "failed" replies
                                // go to state 84, which reports failure.
                                if (_tempstring.length() > 20 && !_tempstring.contains("failed")) {
                                    state = 24;
                                    continue;
                                }
                                state = 84;
                                continue;
                            case 24:
                                state = 25;
                                Common.LogImpl("899745837", "Query: sugcess 3", 0);
                                _parser = new JSONParser();
                                _parser.Initialize(_tempstring);
                                _jroot = new List();
                                _jroot = _parser.NextArray();
                                _varcountresult = _jroot.getSize();
                                Common.LogImpl("899745844", "StarteSpinner", 0);
                                gpx_service._gpx_prog_txt = get_gma_refs._gpx_prog_txt = main._loc._localizeparams("txt_GPX_Save",
                                        Common.ArrayToList(new String[]{BA.NumberToString(_varcountresult),
                                        main._loc._localize("txt_GPX_Save_MILLS")}));
                                servicemodul._progdiagspin(get_gma_refs._gpx_prog_txt, 0L, main._setuppage._root);
                                Common.LogImpl("899745847", "gestartet 3", 0);
                                Common.LogImpl("899745848", get_gma_refs._gpx_prog_txt, 0);
                                // Yield so the spinner can draw, and state 90 continues into the
                                // loop setup at 25.
                                Common.Sleep(ba, this, 0);
                                state = 90;
                                return;
                            case 25:
                                state = 82;
                                _coljroot = new Map();
                                _group = _jroot;
                                _index = 0;
                                _groupLen = _group.getSize();
                                state = 91;
                                continue;
                            case 27:
                                state = 28;
                                _iota = BA.ObjectToString(_coljroot.Get("iota"));
                                _latitude = BA.ObjectToString(_coljroot.Get("latitude"));
                                _ref = BA.ObjectToString(_coljroot.Get("ref"));
                                _wff = BA.ObjectToString(_coljroot.Get("wff"));
                                _ref_name = BA.ObjectToString(_coljroot.Get("name"));
                                _locator = BA.ObjectToString(_coljroot.Get("locator"));
                                _longitude = BA.ObjectToString(_coljroot.Get("longitude"));
                                _sb = new StringBuilderWrapper();
                                _sb.Initialize();
                                continue;
                            case 28:
                                state = 43;
                                // Each join step has its own handler (42, 57, 72), which logs the
                                // key built so far and the message, so a failing field does not
                                // stop the row.
                                catchState = 42;
                                state = 30;
                                continue;
                            case 30:
                                state = 31;
                                catchState = 42;
                                continue;
                            case 31:
                                state = 40;
                                // The first accepted value gets no separator, and "null" is
                                // rejected in any case because of toLowerCase. For example, ref
                                // "M-3", wff "NULL" and iota "I-2" give "M-3 ;I-2".
                                if (!_ref.equals("") && !_ref.toLowerCase().equals("null")
                                        && !_sb.ToString().contains(_ref)) {
                                    state = 33;
                                }
                                continue;
                            case 33:
                                state = 34;
                                continue;
                            case 34:
                                state = 39;
                                if (_sb.getLength() > 0) {
                                    state = 36;
                                }
                                continue;
                            case 36:
                                state = 39;
                                _sb.Append(" ;");
                                continue;
                            case 39:
                                state = 40;
                                _sb.Append(_ref);
                                continue;
                            case 40:
                                state = 43;
                                continue;
                            case 42:
                                state = 43;
                                catchState = 0;
                                Common.LogImpl("899745887",
                                        "Error bei ref, " + _sb.ToString() + ", "
                                        + Common.LastException(ba).getMessage(), 0);
                                continue;
                            case 43:
                                state = 58;
                                catchState = 0;
                                catchState = 57;
                                state = 45;
                                continue;
                            case 45:
                                state = 46;
                                catchState = 57;
                                continue;
                            case 46:
                                state = 55;
                                // The substring test skips a wff value that is already present
                                // inside the key built so far.
                                if (!_wff.equals("") && !_wff.toLowerCase().equals("null")
                                        && !_sb.ToString().contains(_wff)) {
                                    state = 48;
                                }
                                continue;
                            case 48:
                                state = 49;
                                continue;
                            case 49:
                                state = 54;
                                if (_sb.getLength() > 0) {
                                    state = 51;
                                }
                                continue;
                            case 51:
                                state = 54;
                                _sb.Append(" ;");
                                continue;
                            case 54:
                                state = 55;
                                _sb.Append(_wff);
                                continue;
                            case 55:
                                state = 58;
                                continue;
                            case 57:
                                state = 58;
                                catchState = 0;
                                Common.LogImpl("899745897",
                                        "Error bei wff, " + _sb.ToString() + ", "
                                        + Common.LastException(ba).getMessage(), 0);
                                continue;
                            case 58:
                                state = 73;
                                catchState = 0;
                                catchState = 72;
                                state = 60;
                                continue;
                            case 60:
                                state = 61;
                                catchState = 72;
                                continue;
                            case 61:
                                state = 70;
                                if (!_iota.equals("") && !_iota.toLowerCase().equals("null")
                                        && !_sb.ToString().contains(_iota)) {
                                    state = 63;
                                }
                                continue;
                            case 63:
                                state = 64;
                                continue;
                            case 64:
                                state = 69;
                                if (_sb.getLength() > 0) {
                                    state = 66;
                                }
                                continue;
                            case 66:
                                state = 69;
                                _sb.Append(" ;");
                                continue;
                            case 69:
                                state = 70;
                                _sb.Append(_iota);
                                continue;
                            case 70:
                                state = 73;
                                continue;
                            case 72:
                                state = 73;
                                catchState = 0;
                                Common.LogImpl("899745906",
                                        "Error bei iota, " + _sb.ToString() + ", "
                                        + Common.LastException(ba).getMessage(), 0);
                                continue;
                            case 73:
                                state = 74;
                                catchState = 0;
                                // The same uppercase-keyed upsert as in the other loaders, with
                                // Ele left empty.
                                _name = _sb.ToString();
                                get_gma_refs._query_gpx = "INSERT OR REPLACE INTO Berge (id, Berg, Lat, Lon, Cmt, Loc, Ele) VALUES ((SELECT id FROM Berge WHERE UPPER(Berg)=?),?,?,?,?,?,?)";
                                get_gma_refs._sql_g_in.ExecNonQuery2(get_gma_refs._query_gpx,
                                        Common.ArrayToList(new Object[]{_name.toUpperCase(), _name, _latitude, _longitude,
                                        _ref_name, _locator, ""}));
                                Common.Sleep(ba, this, 0);
                                state = 93;
                                return;
                            case 74:
                                state = 81;
                                // The same 20-row throttle and rising-percentage update as in the
                                // other bulk loaders.
                                if (get_gma_refs._gpx_count_tmp >= 20L) {
                                    state = 76;
                                }
                                continue;
                            case 76:
                                state = 77;
                                _varbyte = (byte) (int) Common.Round2((double) (get_gma_refs._gpx_count * 100L)
                                        / _varcountresult, 0);
                                continue;
                            case 77:
                                state = 80;
                                if (_varbyte > get_gma_refs._gpx_procount) {
                                    state = 79;
                                }
                                continue;
                            case 79:
                                state = 80;
                                servicemodul._progdiagspin_value(_varbyte, main._setuppage._root);
                                get_gma_refs._gpx_procount = _varbyte;
                                get_gma_refs._gpx_count_tmp = 0L;
                                Common.Sleep(ba, this, 0);
                                state = 94;
                                return;
                            case 80:
                                state = 81;
                                continue;
                            case 81:
                                state = 92;
                                continue;
                            case 82:
                                state = 85;
                                // There is no locator map save here. After the loop the sub only
                                // pauses, and state 95 closes the connection and reports success.
                                Common.Sleep(ba, this, 100);
                                state = 95;
                                return;
                            case 84:
                                state = 85;
                                // Short or "failed" reply, reported as false. The job is not
                                // released on this path.
                                Common.CallSubNew3(ba, b4xpages._getpage("Setup Page"), "GPX_Service_Fin", false,
                                        _tmperr);
                                continue;
                            case 85:
                                state = 88;
                                continue;
                            case 87:
                                state = 88;
                                // Failed HTTP job, reported as false in the same way.
                                Common.CallSubNew3(ba, b4xpages._getpage("Setup Page"), "GPX_Service_Fin", false,
                                        _tmperr);
                                continue;
                            case 88:
                                state = -1;
                                continue;
                            case 89:
                                state = 19;
                                _getrefsinfo = (httpjob) result[0];
                                continue;
                            case 90:
                                state = 25;
                                continue;
                            case 91:
                                state = 82;
                                if (_index < _groupLen) {
                                    state = 27;
                                    // Each element must be a JSON object. The wrap runs with no
                                    // catch handler active.
                                    _coljroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                            (Map.MyMap) _group.Get(_index));
                                }
                                continue;
                            case 92:
                                state = 91;
                                _index++;
                                continue;
                            case 93:
                                state = 74;
                                get_gma_refs._gpx_count += 1L;
                                get_gma_refs._gpx_count_tmp += 1L;
                                continue;
                            case 94:
                                state = 80;
                                continue;
                            case 95:
                                state = 85;
                                // Success path: close the connection, reset the progress text in
                                // both modules and report true.
                                get_gma_refs._sql_g_in.Close();
                                gpx_service._gpx_prog_txt = get_gma_refs._gpx_prog_txt = "-";
                                Common.CallSubNew3(ba, b4xpages._getpage("Setup Page"), "GPX_Service_Fin", true, "");
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Resets the shared counters and texts and creates the SQL object. It is the only place that
     * does so, so it has to run before any database routine in this module.
     */
    public static String _process_globals() throws Exception {
        _gpx_count = 0L;
        _gpx_count_tmp = 0L;
        _gpx_procount = 0;
        _sql_g_in = new SQL();
        _query_gpx = "";
        _gpx_prog_txt = "";
        return "";
    }

    /**
     * Returns the Berge row for a reference, fetching and storing it from the server first if it
     * is not there yet. The caller waits on "complete" and receives the Map built by
     * dbutils._executemap.
     */
    public static Common.ResumableSubWrapper _refinfo_abfragen(String _referenzen) throws Exception {
        ResumableSub_RefInfo_Abfragen rsub = new ResumableSub_RefInfo_Abfragen(null, _referenzen);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                rsub);
    }

    /**
     * Resumable form of RefInfo_Abfragen. It follows CheckInDB up to the presence test, then reads
     * the row back with a LIKE query before closing the connection.
     */
    public static class ResumableSub_RefInfo_Abfragen extends BA.ResumableSub {
        get_gma_refs parent;
        String _referenzen;

        public ResumableSub_RefInfo_Abfragen(get_gma_refs parent, String _referenzen) {
            this.parent = parent;
            this._referenzen = _referenzen;
        }

        Map _mapreturn = null;
        String _tmpref = "";
        String _id = "";
        boolean _vorhanden = false;
        boolean _r = false;
        String _ele = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                Common.LogImpl("899418113", "RefInfo Abfragen", 0);
                                // The map created here is not initialized and is replaced by the
                                // query result in state 30 before anything reads it.
                                _mapreturn = new Map();
                                continue;
                            case 1:
                                state = 12;
                                if (!File.Exists(starter._pfad_service, "BergePos.db")) {
                                    state = 3;
                                    continue;
                                }
                                state = 5;
                                continue;
                            case 3:
                                state = 12;
                                Common.LogImpl("899418117", "Datei wird angelegt (BergePos.db)", 0);
                                get_gma_refs._sql_g_in.InitializeSQLite(starter._pfad_service, "BergePos.db", true);
                                get_gma_refs._query_gpx = "CREATE TABLE Berge (id INTEGER PRIMARY KEY, Berg TEXT, Lat TEXT, Lon TEXT, Cmt TEXT, Loc Text, Ele Text)";
                                get_gma_refs._sql_g_in.ExecNonQuery(get_gma_refs._query_gpx);
                                continue;
                            case 5:
                                state = 6;
                                Common.LogImpl("899418122", "Datei wird ge\u00f6ffnet", 0);
                                continue;
                            case 6:
                                state = 11;
                                if (!get_gma_refs._sql_g_in.IsInitialized()) {
                                    state = 8;
                                }
                                continue;
                            case 8:
                                state = 11;
                                get_gma_refs._sql_g_in.InitializeSQLite(starter._pfad_service, "BergePos.db", true);
                                continue;
                            case 11:
                                state = 12;
                                continue;
                            case 12:
                                state = 13;
                                // The same normalized substring lookup as in CheckInDB: the first
                                // row whose Berg contains the reference supplies the id.
                                _tmpref = servicemodul._ext_gma_ref(_referenzen);
                                _id = get_gma_refs._sql_g_in.ExecQuerySingleResult2("SELECT ID FROM Berge WHERE Berg LIKE ?",
                                        Common.ArrayToList(new Object[]{"%" + _tmpref + "%"}));
                                Common.LogImpl("899418128", "ID: " + Common.SmartStringFormatter("", _id) + "", 0);
                                _vorhanden = false;
                                continue;
                            case 13:
                                state = 24;
                                // Try region around the presence test. An exception logs in 23 and
                                // continues with _vorhanden false, which triggers a server fetch.
                                catchState = 23;
                                state = 15;
                                continue;
                            case 15:
                                state = 16;
                                catchState = 23;
                                continue;
                            case 16:
                                state = 21;
                                // Both null and empty ids count as not found.
                                if (_id != null && !_id.equals("")) {
                                    state = 18;
                                }
                                continue;
                            case 18:
                                state = 21;
                                _vorhanden = true;
                                continue;
                            case 21:
                                state = 24;
                                continue;
                            case 23:
                                state = 24;
                                catchState = 0;
                                Common.LogImpl("899418135", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 24:
                                state = 25;
                                catchState = 0;
                                Common.LogImpl("899418138",
                                        "vorhanden??" + BA.ObjectToString(Boolean.valueOf(_vorhanden)), 0);
                                continue;
                            case 25:
                                state = 30;
                                // Not found: fetch and store through SingleRefToDB (27). Found:
                                // read the height instead (29). Both branches meet in state 30.
                                if (Common.Not(_vorhanden)) {
                                    state = 27;
                                    continue;
                                }
                                state = 29;
                                continue;
                            case 27:
                                state = 30;
                                // Waits for the nested store. State 31 receives its Boolean and
                                // reconnects if needed before state 30 queries again.
                                Common.WaitFor("complete", ba, this, get_gma_refs._singlereftodb(_tmpref));
                                state = 31;
                                return;
                            case 29:
                                state = 30;
                                // The height is only written to the log here. The returned map
                                // comes from the query in state 30.
                                _ele = get_gma_refs._sql_g_in.ExecQuerySingleResult2("SELECT ele FROM Berge WHERE Berg LIKE ?",
                                        Common.ArrayToList(new Object[]{"%" + _tmpref + "%"}));
                                Common.LogImpl("899418145", "Ele: " + Common.SmartStringFormatter("", _ele) + "", 0);
                                continue;
                            case 30:
                                state = -1;
                                // The row is read with the same %reference% pattern, so with
                                // several matches the result depends on dbutils._executemap. The
                                // connection is closed before the map is returned. If the fetch
                                // failed, the query may find no row.
                                _mapreturn = dbutils._executemap(get_gma_refs._sql_g_in,
                                        "SELECT * FROM Berge WHERE Berg  LIKE ?",
                                        new String[]{"%" + _tmpref + "%"});
                                get_gma_refs._sql_g_in.Close();
                                Common.ReturnFromResumableSub(this, _mapreturn);
                                return;
                            case 31:
                                state = 30;
                                _r = (Boolean) result[0];
                                _vorhanden = _r;
                                // SingleRefToDB closes the database; state 30 reads from it again.
                                if (!get_gma_refs._sql_g_in.IsInitialized())
                                    get_gma_refs._sql_g_in.InitializeSQLite(starter._pfad_service, "BergePos.db", true);
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Service create hook, which only writes a log line.
     */
    public static String _service_create() throws Exception {
        Common.LogImpl("899155969", "create Service Get_GMA_Refs", 0);
        return "";
    }

    /**
     * Fetches one reference from the server and writes it into Berge. The caller waits on
     * "complete" and receives true after a successful write, or false when the lookup did not
     * succeed.
     */
    public static Common.ResumableSubWrapper _singlereftodb(String _reference) throws Exception {
        ResumableSub_SingleRefToDB rsub = new ResumableSub_SingleRefToDB(null, _reference);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Resumable form of SingleRefToDB. It chains GetSingleRef, opens or creates the database only
     * after a successful lookup, upserts one row, closes the connection and returns true.
     */
    public static class ResumableSub_SingleRefToDB extends BA.ResumableSub {
        get_gma_refs parent;
        String _reference;

        public ResumableSub_SingleRefToDB(get_gma_refs parent, String _reference) {
            this.parent = parent;
            this._reference = _reference;
        }

        Map _retm = null;
        String _varsuchref = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        Common.LogImpl("899287041", "SingleRefToDB f\u00fcr: " + _reference, 0);
                        // Waits for the lookup. State 19 stores the returned map in _retm before
                        // the success test in state 1.
                        Common.WaitFor("complete", ba, this, get_gma_refs._getsingleref(_reference));
                        state = 19;
                        return;
                    case 1:
                        state = 18;
                        // GetDefault with false treats a map without "Success" (any failed lookup)
                        // as failure, so state 17 returns false without opening the database.
                        if (BA.ObjectToBoolean(_retm.GetDefault("Success", false))) {
                            state = 3;
                            continue;
                        }
                        state = 17;
                        continue;
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        state = 15;
                        // The database is opened only after a successful lookup: it is created
                        // with the table when the file is missing, or initialized when the shared
                        // connection is closed.
                        if (!File.Exists(starter._pfad_service, "BergePos.db")) {
                            state = 6;
                            continue;
                        }
                        state = 8;
                        continue;
                    case 6:
                        state = 15;
                        Common.LogImpl("899287050", "Datei wird angelegt (BergePos.db)", 0);
                        get_gma_refs._sql_g_in.InitializeSQLite(starter._pfad_service, "BergePos.db", true);
                        get_gma_refs._query_gpx = "CREATE TABLE Berge (id INTEGER PRIMARY KEY, Berg TEXT, Lat TEXT, Lon TEXT, Cmt TEXT, Loc Text, Ele Text)";
                        get_gma_refs._sql_g_in.ExecNonQuery(get_gma_refs._query_gpx);
                        continue;
                    case 8:
                        state = 9;
                        Common.LogImpl("899287055", "Datei wird ge\u00f6ffnet", 0);
                        continue;
                    case 9:
                        state = 14;
                        if (!get_gma_refs._sql_g_in.IsInitialized()) {
                            state = 11;
                        }
                        continue;
                    case 11:
                        state = 14;
                        get_gma_refs._sql_g_in.InitializeSQLite(starter._pfad_service, "BergePos.db", true);
                        continue;
                    case 14:
                        state = 15;
                        continue;
                    case 15:
                        state = 18;
                        // The combined key from GetSingleRef is the match text for the upsert. Its
                        // uppercase form finds an existing row with the same key regardless of
                        // case, and that row is replaced.
                        _varsuchref = BA.ObjectToString(_retm.Get("Referenzen"));
                        get_gma_refs._query_gpx = "INSERT OR REPLACE INTO Berge (id, Berg, Lat, Lon, Cmt, Loc, Ele) VALUES ((SELECT id FROM Berge WHERE UPPER(Berg)=?),?,?,?,?,?,?)";
                        // Columns come from the lookup map: Berg = Referenzen, Lat = lat, Lon =
                        // lon, Cmt = Ref_Name, Loc = locator, Ele = ele. id is resolved by the
                        // subselect or assigned fresh.
                        get_gma_refs._sql_g_in.ExecNonQuery2(get_gma_refs._query_gpx,
                                Common.ArrayToList(new Object[]{_varsuchref.toUpperCase(), _retm.Get("Referenzen"),
                                _retm.Get("lat"), _retm.Get("lon"), _retm.Get("Ref_Name"), _retm.Get("locator"),
                                _retm.Get("ele")}));
                        // A 100 ms pause after the insert, after which state 20 closes the
                        // connection and reports true.
                        Common.Sleep(ba, this, 100);
                        state = 20;
                        return;
                    case 17:
                        state = 18;
                        // Failure returns false directly. The database is not opened on this path.
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 18:
                        state = -1;
                        continue;
                    case 19:
                        state = 1;
                        _retm = (Map) result[0];
                        continue;
                    case 20:
                        state = 18;
                        // Closes the shared connection. A caller that still needs it
                        // (RefInfo_Abfragen) has to re-open it, while CheckInDB closes it again
                        // before returning.
                        get_gma_refs._sql_g_in.Close();
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    default:
                        continue;
                }
            }
        }
    }
}
