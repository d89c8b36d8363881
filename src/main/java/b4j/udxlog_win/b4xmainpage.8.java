package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.ProgressIndicatorWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.SplitPaneWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.customlistview;

import java.util.Arrays;

/**
 * Main page of the logger: it holds the form views, the SQL handles, and the socket with its
 * AsyncStreams used to sync with a peer.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public JFX _fx = null;
    public Form _form = null;
    public SQL _sql_i = null;
    public Timer _timer1 = null;
    public Timer _checkalive = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_send = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_qrg = null;
    public LabelWrapper _lbl_khz = null;
    public LabelWrapper _lbl_band_col = null;
    public LabelWrapper _lbl_log_vom = null;
    public LabelWrapper _lbl_log_datum = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_datum = null;
    public LabelWrapper _lbl_log_zeit = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_zeit = null;
    public LabelWrapper _label4 = null;
    public LabelWrapper _lbl_rst_s = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_recive = null;
    public LabelWrapper _lbl_rst_r = null;
    public LabelWrapper _lbl_log_zum = null;
    public ButtonWrapper _btn_save = null;
    public ButtonWrapper _btn_clear = null;
    public ComboBoxWrapper _spinner1 = null;
    public LabelWrapper _label8 = null;
    public LabelWrapper _label9 = null;
    public ComboBoxWrapper _spinner2 = null;
    public LabelWrapper _lbl_comment = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_bemerkung = null;
    public CheckboxWrapper _btn_updatetime = null;
    public CheckboxWrapper _take_loc = null;
    public CheckboxWrapper _view_karte = null;
    public CheckboxWrapper _view_profil = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_vomberg = null;
    public LabelWrapper _lbl_locator = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_locator_in = null;
    public LabelWrapper _lbl_name = null;
    public TextInputControlWrapper.TextFieldWrapper _box_name = null;
    public LabelWrapper _lbl_qsl_s = null;
    public ComboBoxWrapper _spn_qsl_s = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_call = null;
    public LabelWrapper _barname = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_zumberg = null;
    public ListViewWrapper _listview_vberg = null;
    public ListViewWrapper _listview_zberg = null;
    public ListViewWrapper _listview1 = null;
    /**
     * A byte field, so the value must fit in -128 to 127.
     */
    public byte _varoffset = 0;
    public ButtonWrapper _btn_call_sbw_abrechnung = null;
    public ButtonWrapper _btn_end = null;
    public ButtonWrapper _btn_call_setup = null;
    public ButtonWrapper _btn_logcheck = null;
    public ButtonWrapper _btn_call_logview = null;
    public ButtonWrapper _btn_call_export = null;
    public ButtonWrapper _btn_call_import = null;
    public ButtonWrapper _btn_merge = null;
    public ButtonWrapper _btn_qsl = null;
    public boolean _varsavecalls = false;
    public ButtonWrapper _btn_logview_selfile = null;
    public SQL _sql_s_tmp = null;
    public String _query = "";
    public byte _varclearround = 0;
    public boolean _varclearaftersafe = false;
    public boolean _varcallenter = false;
    /**
     * Byte range applies here too; a contest mode above 127 wraps to a negative value.
     */
    public byte _contestmode = 0;
    public boolean _varspinnerband = false;
    public boolean _change_user_qsl = false;
    public boolean _change_auto = false;
    public int[] _cols_band = null;
    public String[] _datumsplit = null;
    public Map _hidemap = null;
    public ButtonWrapper _btn_call_karten_view = null;
    public ButtonWrapper _btn_test = null;
    public LabelWrapper _lbl = null;
    public ComboBoxWrapper _spn = null;
    public LabelWrapper _lbl_band = null;
    public LabelWrapper _lbl_dist = null;
    public B4XSerializator _ser = null;
    public boolean _connected = false;
    public boolean _varcheckconnection = false;
    public SocketWrapper _client = null;
    public SocketWrapper.ServerSocketWrapper _server = null;
    public AsyncStreams _astream = null;
    public int _port = 0;
    public ButtonWrapper _btnconnect = null;
    public TextInputControlWrapper.TextFieldWrapper _txtip = null;
    public String _txtip_old = "";
    public SplitPaneWrapper _splitpane1 = null;
    public LabelWrapper _lblstatus = null;
    public LabelWrapper _lblstatuscol = null;
    public LabelWrapper _lblconnect = null;
    public double _counterprogress = 0.0;
    public double _counterprogressinc = 0.0;
    public ProgressIndicatorWrapper.ProgressBarWrapper _progbarsync = null;
    public customlistview _customlistview1 = null;
    public ButtonWrapper.RadioButtonWrapper _rb_remote = null;
    public String _myip = "";

    public String _class_globals() throws Exception {
        _root = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _fx = new JFX();
        _form = new Form();
        _sql_i = new SQL();
        _timer1 = new Timer();
        _checkalive = new Timer();
        _lbl_send = new TextInputControlWrapper.TextFieldWrapper();
        _lbl_qrg = new TextInputControlWrapper.TextFieldWrapper();
        _lbl_khz = new LabelWrapper();
        _lbl_band_col = new LabelWrapper();
        _lbl_log_vom = new LabelWrapper();
        _lbl_log_datum = new LabelWrapper();
        _lbl_datum = new TextInputControlWrapper.TextFieldWrapper();
        _lbl_log_zeit = new LabelWrapper();
        _lbl_zeit = new TextInputControlWrapper.TextFieldWrapper();
        _label4 = new LabelWrapper();
        _lbl_rst_s = new LabelWrapper();
        _lbl_recive = new TextInputControlWrapper.TextFieldWrapper();
        _lbl_rst_r = new LabelWrapper();
        _lbl_log_zum = new LabelWrapper();
        _btn_save = new ButtonWrapper();
        _btn_clear = new ButtonWrapper();
        _spinner1 = new ComboBoxWrapper();
        _label8 = new LabelWrapper();
        _label9 = new LabelWrapper();
        _spinner2 = new ComboBoxWrapper();
        _lbl_comment = new LabelWrapper();
        _lbl_bemerkung = new TextInputControlWrapper.TextFieldWrapper();
        _btn_updatetime = new CheckboxWrapper();
        _take_loc = new CheckboxWrapper();
        _view_karte = new CheckboxWrapper();
        _view_profil = new CheckboxWrapper();
        _lbl_vomberg = new TextInputControlWrapper.TextFieldWrapper();
        _lbl_locator = new LabelWrapper();
        _lbl_locator_in = new TextInputControlWrapper.TextFieldWrapper();
        _lbl_name = new LabelWrapper();
        _box_name = new TextInputControlWrapper.TextFieldWrapper();
        _lbl_qsl_s = new LabelWrapper();
        _spn_qsl_s = new ComboBoxWrapper();
        _lbl_call = new TextInputControlWrapper.TextFieldWrapper();
        _barname = new LabelWrapper();
        _lbl_zumberg = new TextInputControlWrapper.TextFieldWrapper();
        _listview_vberg = new ListViewWrapper();
        _listview_zberg = new ListViewWrapper();
        _listview1 = new ListViewWrapper();
        _varoffset = 0;
        _btn_call_sbw_abrechnung = new ButtonWrapper();
        _btn_end = new ButtonWrapper();
        _btn_call_setup = new ButtonWrapper();
        _btn_logcheck = new ButtonWrapper();
        _btn_call_logview = new ButtonWrapper();
        _btn_call_export = new ButtonWrapper();
        _btn_call_import = new ButtonWrapper();
        _btn_merge = new ButtonWrapper();
        _btn_qsl = new ButtonWrapper();
        _varsavecalls = false;
        _btn_logview_selfile = new ButtonWrapper();
        _sql_s_tmp = new SQL();
        _query = "";
        _varclearround = 0;
        _varclearaftersafe = false;
        _varcallenter = false;
        _contestmode = 0;
        _varspinnerband = false;
        _change_user_qsl = false;
        _change_auto = false;
        // Index 0 stays 0, which as an ARGB colour is fully transparent.
        _cols_band = new int[2];
        // second band colour: black
        _cols_band[1] = -16777216;
        // Starts with no elements, so the fill below changes nothing; code indexing it needs a
        // reassigned array first.
        _datumsplit = new String[0];
        Arrays.fill(_datumsplit, "");
        _hidemap = new Map();
        _btn_call_karten_view = new ButtonWrapper();
        _btn_test = new ButtonWrapper();
        _lbl = new LabelWrapper();
        _spn = new ComboBoxWrapper();
        _lbl_band = new LabelWrapper();
        _lbl_dist = new LabelWrapper();
        _ser = new B4XSerializator();
        _connected = false;
        _varcheckconnection = false;
        _client = new SocketWrapper();
        _server = new SocketWrapper.ServerSocketWrapper();
        _astream = new AsyncStreams();
        // Port used both for connecting and for the server socket; the peer must listen or connect
        // on the same number.
        _port = 51042;
        _btnconnect = new ButtonWrapper();
        _txtip = new TextInputControlWrapper.TextFieldWrapper();
        _txtip_old = "";
        _splitpane1 = new SplitPaneWrapper();
        _lblstatus = new LabelWrapper();
        _lblstatuscol = new LabelWrapper();
        _lblconnect = new LabelWrapper();
        _counterprogress = 0.0;
        _counterprogressinc = 0.0;
        _progbarsync = new ProgressIndicatorWrapper.ProgressBarWrapper();
        _customlistview1 = new customlistview();
        _rb_remote = new ButtonWrapper.RadioButtonWrapper();
        _rb_local = new ButtonWrapper.RadioButtonWrapper();
        _lbl_id = new LabelWrapper();
        _lbl_datei = new LabelWrapper();
        _btn_setall_local = new ButtonWrapper();
        _btn_setall_remote = new ButtonWrapper();
        _myip = "";
        _myipbase = "";
        _varsucheserver = false;
        _poscursorcall = 0;
        _poscursorvom = 0;
        _poscursorzum = 0;
        _setupactive = false;
        _escapeactive = false;
        _btn_add_call = new ButtonWrapper();
        _rapportoldmode = "";
        _chk_alwaysontop = new CheckboxWrapper();
        // Starts as true, unlike the other flags, so the setup is treated as changed on first use.
        _changesetup = true;
        _savestatusprofil = false;
        return "";
    }

    public String _closeexistingconnection() throws Exception {
        __c.LogImpl("84653057","==> Close Existing Connection",0);
        // Each part is closed only if it was set up, so this is also safe to call on first use;
        // state is reported as disconnected even when nothing was open.
        if (_astream.IsInitialized()) {
            _astream.Close();
        }
        // The socket is closed only while it reports connected; a socket that never connected is
        // left as it is.
        if (_client.IsInitialized() && _client.getConnected()) {
            _client.Close();
        }
        _updatestate(__c.False);
        return "";
    }

    public void _connecttoserver(String _host) throws Exception {
        // Fire and forget: the call returns at the first WaitFor, before the connection exists,
        // and the outcome shows only through _updatestate and the status labels.
        new ResumableSub_ConnectToServer(this,_host).resume(ba, null);
    }

    /**
     * Resumable connect: state 0 starts the attempt, 7 reads the result, 3 and 5 handle success
     * and failure, and -1 ends.
     */
    public static class ResumableSub_ConnectToServer extends BA.ResumableSub {
        public ResumableSub_ConnectToServer(b4j.udxlog_win.b4xmainpage parent,String _host) {
            this.parent = parent;
            this._host = _host;
        }
        b4j.udxlog_win.b4xmainpage parent;
        String _host;
        boolean _successful = false;
        b4j.udxlog_win.main._mymessage _mm_out = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        parent.__c.LogImpl("84980737","Trying to connect to: " + _host,0);
                        // An earlier stream or socket is closed first so that events from a stale
                        // connection cannot reach the new one.
                        parent._closeexistingconnection();
                        // A fresh socket is created for each attempt, because the previous one may
                        // already be closed.
                        parent._client = new anywheresoftware.b4a.objects.SocketWrapper();
                        // The event prefix "client" makes the socket raise client_connected, which
                        // is the event the WaitFor below waits on.
                        parent._client.Initialize("client");
                        parent._client.Connect(ba,_host,parent._port,(int) (10*1000));
                        parent._lblstatus.setText("Connecting...");
                        // The status stays yellow until _updatestate sets the final state in
                        // either branch below.
                        this.parent._lblstatuscol.setTextColor(parent._fx.Colors.Yellow);
                        this.parent._lblstatuscol.setVisible(parent.__c.True);
                        // The sub returns here and resumes at state 7 once the connect finishes,
                        // succeeds or times out after 10 seconds.
                        parent.__c.WaitFor("client_connected", ba, this, null);
                        this.state = 7;
                        return;
                    case 7:
                        this.state = 1;
                        // result holds the event parameters; index 0 is the success flag of
                        // client_connected.
                        this._successful = (Boolean) result[0];
                        if (true) break;

                    case 1:
                        // State 6 is only a default; the branch below picks 3 or 5 from the
                        // connect result.
                        this.state = 6;
                        if (_successful) {
                            this.state = 3;
                        }
                        else {
                            this.state = 5;
                        }
                        if (true) break;

                    case 3:
                        this.state = 6;
                        parent.__c.LogImpl("84980747","==>sucess",0);
                        // Prefix mode frames every message with a length header and raises one
                        // event per complete message; the false argument selects little-endian
                        // length headers, so the peer must use the same framing and byte order.
                        parent._astream.InitializePrefix(ba,parent._client.getInputStream(),parent.__c.False ,parent._client.getOutputStream(),"astream");
                        parent._updatestate(parent.__c.True);
                        // The first message after connecting asks the peer for its info; it is
                        // serialized with B4XSerializator, so the receiver must decode it the same
                        // way and know this type.
                        _mm_out = new b4j.udxlog_win.main._mymessage();
                        _mm_out.Befehl = "Info_Request";
                        parent._senddata(parent._ser.ConvertObjectToBytes((Object)(_mm_out)));
                        if (true) break;

                    case 5:
                        this.state = 6;
                        parent.__c.LogImpl("84980755","==> False",0);
                        parent._updatestate(parent.__c.False);
                        // LastException holds the cause of the failed connect, such as a timeout
                        // or a refused connection.
                        parent.__c.LogImpl("84980757","Failed to connect: " + BA.ObjectToString(parent.__c.LastException(ba)),0);
                        if (true) break;

                    case 6:
                        this.state = -1;
                        if (true) break;

                    default:
                        break;
                    }
                }
        }
    }
    /**
     * When a connect sub is waiting, WaitFor takes this event, so the handler does no work of its
     * own.
     */
    public void  _client_connected (boolean _connected) throws Exception{
    }
    /**
     * Awaitable variant used when probing a host: it returns a ResumableSubWrapper, so the caller
     * can wait for it and read the boolean result.
     */
    public Common.ResumableSubWrapper  _connecttoserver_suche (String _host) throws Exception{
        b4j.udxlog_win.b4xmainpage.ResumableSub_ConnectToServer_Suche rsub = new b4j.udxlog_win.b4xmainpage.ResumableSub_ConnectToServer_Suche(this,_host);
        rsub.resume(ba, null);
        return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
    }
    public static class ResumableSub_ConnectToServer_Suche extends BA.ResumableSub {
        public ResumableSub_ConnectToServer_Suche(b4j.udxlog_win.b4xmainpage parent,String _host) {
            this.parent = parent;
            this._host = _host;
        }
        b4j.udxlog_win.b4xmainpage parent;
        String _host;
        boolean _successful = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        // Completion without a value; this path is only reached from the default
                        // fall-through, not after a normal connect.
                        parent.__c.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        this.state = -1;
                        parent.__c.LogImpl("85963777","Trying to connect to: " + _host,0);
                        parent._closeexistingconnection();
                        parent._client = new anywheresoftware.b4a.objects.SocketWrapper();
                        parent._client.Initialize("client");
                        // A shorter timeout than the normal connect (5 instead of 10 seconds), so
                        // probing an unreachable host gives up sooner.
                        parent._client.Connect(ba,_host,parent._port,(int) (5*1000));
                        // Only the status text changes here; the colour label is left untouched
                        // while probing.
                        parent._lblstatus.setText("Suche...");
                        parent.__c.WaitFor("client_connected", ba, this, null);
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        this._successful = (Boolean) result[0];
                        // Gives the success flag back to whoever waits on this sub; no stream is
                        // opened here, so a caller that wants to talk must connect again.
                        parent.__c.ReturnFromResumableSub(this, _successful);
                        return;

                    default:
                        break;
                }
            }
        }
    }
    public int  _countcalls (SQL _sql_temp,String _parameter2) throws Exception{
        anywheresoftware.b4a.objects.collections.List _myliste = null;
        anywheresoftware.b4a.objects.collections.Map _mymap = null;
        String[] _myarray = null;
        int _j = 0;
        int _anz = 0;
        __c.LogImpl("84259841","CountCalls",0);
        _myliste = new anywheresoftware.b4a.objects.collections.List();
        // A limit of 0 returns all rows, without arguments; each row is a String array.
        _myliste.Initialize2(_dbutils._executememorytable(_sql_temp,_parameter2,(String[])(__c.Null),(int)(0)));
        _mymap = new anywheresoftware.b4a.objects.collections.Map();
        _mymap.Initialize();
        // one map key per distinct call, so the map size is the number of different calls
        {
            final int step13 = 1;
            // On an empty result the limit is -1, the loop does not run and the count is 0.
            final int limit13 = (int) (_myliste.getSize()-1);
            _j = (int) (0) ;
            for (;(step13 > 0 && _j <= limit13) || (step13 < 0 && _j >= limit13) ;_j = ((int)(0 + _j + step13))  ) {
                _myarray = (String[])(_myliste.Get(_j));
                // The call in column 0 is upper-cased before the base call is taken, so "dl1abc"
                // and "DL1ABC" give one key.
                _mymap.Put((Object)(_servicemodul._getcall(_myarray[(int) (0)].toUpperCase())),(Object)("-"));
            }
        }
        _anz = _mymap.getSize();
        return _anz;
    }
    public void  _countgearbeitet_new (String _feld,String _vartitel) throws Exception{
        new b4j.udxlog_win.b4xmainpage.ResumableSub_CountGearbeitet_new(this,_feld,_vartitel).resume(ba, null);
    }
    /**
     * Locals are fields so that their values survive every suspension of this resumable sub.
     */
    public static class ResumableSub_CountGearbeitet_new extends BA.ResumableSub {
        public ResumableSub_CountGearbeitet_new(b4j.udxlog_win.b4xmainpage parent,String _feld,String _vartitel) {
            this.parent = parent;
            this._feld = _feld;
            this._vartitel = _vartitel;
        }
        b4j.udxlog_win.b4xmainpage parent;
        String _feld;
        String _vartitel;
        String _varpfad = "";
        String _vardatei = "";
        String _varberg = "";
        String _varbergorg = "";
        String _varbergorg_2 = "";
        String _varbergnew = "";
        String _varbergnew_2 = "";
        String _varbergreferenz = "";
        anywheresoftware.b4a.objects.collections.Map _varcount_all = null;
        anywheresoftware.b4a.objects.collections.Map _varcount_ref = null;
        anywheresoftware.b4a.objects.collections.Map _varcount_berg2 = null;
        int _varcount_temp = 0;
        int _varcount_uniqe = 0;
        int _varcount_uniqe_all = 0;
        int _varcount_call_ref = 0;
        String _varbergtitel = "";
        String _query_temp = "";
        String _reftoname = "";
        SQL _sql_c = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sb_msg = null;
        String[] _var_bergref = null;
        int _x = 0;
        int _z = 0;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sb_b = null;
        anywheresoftware.b4a.objects.collections.List _bandliste_source = null;
        String _spinner1_item = "";
        anywheresoftware.b4a.objects.collections.List _listereferenz = null;
        anywheresoftware.b4a.objects.collections.List _bandliste = null;
        int _i = 0;
        String _varband = "";
        StringBuilderWrapper _sb_q = null;
        String _vartoband = "";
        boolean _varcount_diff = false;
        String _vardatum = "";
        int _varcount_uniqe_td = 0;
        /**
         * Loop step and limit are stored as fields so that a loop interrupted by a wait resumes
         * with the same bounds.
         */
        int step42;
        int limit42;
        int step62;
        int limit62;
        int step117;
        int limit117;
        int step127;
        int limit127;
        int step180;
        int limit180;
        int step186;
        int limit186;
    }
}
