package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4j.objects.collections.JSONParser;

/**
 * Main page of the app: chooses bands, searches the network for a server and exchanges serialized
 * messages with it.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public JFX _fx = null;
    public LabelWrapper _lbl_band_col = null;
    public ComboBoxWrapper _spinner1 = null;
    public boolean _change_user_qsl = false;
    public boolean _change_auto = false;
    public B4XSerializator _ser = null;
    public boolean _connected = false;
    public SocketWrapper _client = null;
    public AsyncStreams _astream = null;
    public TextInputControlWrapper.TextFieldWrapper _txtip = null;
    public LabelWrapper _lblconnect = null;
    public String _myipbase = "";
    public boolean _varsucheserver = false;
    public main _main = null;
    public starter _starter = null;
    public loc_service _loc_service = null;

    /**
     * One candidate server address. Lists of these are written to IP_Remote_Liste.udx with
     * B4XSerializator, so changing its fields affects how files already saved are read back.
     */
    public static class _ip_kvs {
        public boolean IsInitialized;
        public String IP;
        public boolean Found;
        public long Timestamp;

        public void Initialize() {
            IsInitialized = true;
            IP = "";
            Found = false;
            Timestamp = 0L;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Data is dropped without notice while no connection is open; callers get no sign that nothing
     * was written.
     */
    public String _senddata(byte[] b) throws Exception {
        Common.LogImpl("85111809", "Send Data", 0);
        if (_connected) {
            _astream.Write(b);
        }
        return "";
    }

    /**
     * A null value leaves the label colour as it is; a band other than the four named ones turns
     * it gray.
     */
    public String _spinner1_setcol(Object obj) throws Exception {
        Common.LogImpl("83997697", "Spinner1_SetCol", 0);
        if (obj != null) {
            switch (BA.switchObjectToInt(obj,"2m","70cm","23cm","13cm")) {
                case 0: {
                    _lbl_band_col.setTextColor(_fx.Colors.Blue);
                    break;
                }
                case 1: {
                    _lbl_band_col.setTextColor(_fx.Colors.Red);
                    break;
                }
                case 2: {
                    _lbl_band_col.setTextColor(_fx.Colors.Yellow);
                    break;
                }
                case 3: {
                    _lbl_band_col.setTextColor(_fx.Colors.Magenta);
                    break;
                }
                default: {
                    _lbl_band_col.setTextColor(_fx.Colors.Gray);
                    break;
                }
            }
        }
        return "";
    }

    /**
     * Rebuilds the band list from the setup keys whose value is "1". The list follows the key
     * order of the setup map, not the order of the cases below.
     */
    public String _spinner1_update() throws Exception {
        String _org = "";
        String _key = "";
        String _band = "";
        Common.LogImpl("83866625", "Spinner1_Update", 0);
        // Keep the current selection so it can be restored after the list is cleared.
        if (_spinner1.getSelectedIndex() >= 0) {
            _org = BA.ObjectToString(_spinner1.getItems().Get(_spinner1.getSelectedIndex()));
        }
        Common.LogImpl("83866633", "Org: " + _org, 0);
        _spinner1.getItems().Clear();
        {
            final BA.IterableList group9 = main._setuppage._kvs._setupkey.Keys();
            final int groupLen9 = group9.getSize()
            ;for (int index9 = 0;index9 < groupLen9 ;index9++ ){
                _key = BA.ObjectToString(group9.Get(index9));
                // Keys that contain "Band_" but match none of the names below add nothing.
                if (_key.contains("Band_")) {
                    _band = BA.ObjectToString(main._setuppage._kvs._setupkey.Get((Object)(_key)));
                    // The key "Band_1,2cm" uses a comma, so it has to match the setup key exactly.
                    switch (BA.switchObjectToInt(_key,"Band_2m","Band_70cm","Band_23cm","Band_13cm","Band_9cm","Band_3cm","Band_1,2cm","Band_6mm","Band_4mm","Band_6m","Band_4m","Band_10m","Band_12m","Band_15m","Band_17m","Band_20m","Band_30m","Band_40m","Band_60m","Band_80m","Band_160m")) {
                        case 0: {
                            if (_band.equals(BA.NumberToString(1))) {
                                _spinner1.getItems().Add((Object)("2m"));
                            }
                            break;
                        }
                        case 1: {
                            if (_band.equals(BA.NumberToString(1))) {
                                _spinner1.getItems().Add((Object)("70cm"));
                            }
                            break;
                        }
                        case 2: {
                            if (_band.equals(BA.NumberToString(1))) {
                                _spinner1.getItems().Add((Object)("23cm"));
                            }
                            break;
                        }
                        case 3: {
                            if (_band.equals(BA.NumberToString(1))) {
                                _spinner1.getItems().Add((Object)("13cm"));
                            }
                            break;
                        }
                        case 4: {
                            if (_band.equals(BA.NumberToString(1))) {
                                _spinner1.getItems().Add((Object)("9cm"));
                            }
                            break;
                        }
                        case 5: {
                            if (_band.equals(BA.NumberToString(1))) {
                                _spinner1.getItems().Add((Object)("3cm"));
                            }
                            break;
                        }
                        case 6: {
                            if (_band.equals(BA.NumberToString(1))) {
                                _spinner1.getItems().Add((Object)("1,2cm"));
                            }
                            break;
                        }
                        case 7: {
                            if (_band.equals(BA.NumberToString(1))) {
                                _spinner1.getItems().Add((Object)("6mm"));
                            }
                            break;
                        }
                        case 8: {
                            if (_band.equals(BA.NumberToString(1))) {
                                _spinner1.getItems().Add((Object)("4mm"));
                            }
                            break;
                        }
                        case 9: {
                            if (_band.equals(BA.NumberToString(1))) {
                                _spinner1.getItems().Add((Object)("6m"));
                            }
                            break;
                        }
                        case 10: {
                            if (_band.equals(BA.NumberToString(1))) {
                                _spinner1.getItems().Add((Object)("4m"));
                            }
                            break;
                        }
                        case 11: {
                            if (_band.equals(BA.NumberToString(1))) {
                                _spinner1.getItems().Add((Object)("10m"));
                            }
                            break;
                        }
                        case 12: {
                            if (_band.equals(BA.NumberToString(1))) {
                                _spinner1.getItems().Add((Object)("12m"));
                            }
                            break;
                        }
                        case 13: {
                            if (_band.equals(BA.NumberToString(1))) {
                                _spinner1.getItems().Add((Object)("15m"));
                            }
                            break;
                        }
                        case 14: {
                            if (_band.equals(BA.NumberToString(1))) {
                                _spinner1.getItems().Add((Object)("17m"));
                            }
                            break;
                        }
                        case 15: {
                            if (_band.equals(BA.NumberToString(1))) {
                                _spinner1.getItems().Add((Object)("20m"));
                            }
                            break;
                        }
                        case 16: {
                            if (_band.equals(BA.NumberToString(1))) {
                                _spinner1.getItems().Add((Object)("30m"));
                            }
                            break;
                        }
                        case 17: {
                            if (_band.equals(BA.NumberToString(1))) {
                                _spinner1.getItems().Add((Object)("40m"));
                            }
                            break;
                        }
                        case 18: {
                            if (_band.equals(BA.NumberToString(1))) {
                                _spinner1.getItems().Add((Object)("60m"));
                            }
                            break;
                        }
                        case 19: {
                            if (_band.equals(BA.NumberToString(1))) {
                                _spinner1.getItems().Add((Object)("80m"));
                            }
                            break;
                        }
                        case 20: {
                            if (_band.equals(BA.NumberToString(1))) {
                                _spinner1.getItems().Add((Object)("160m"));
                            }
                            break;
                        }
                    }
                }
            }
        };
        // no band enabled in the setup: fall back to the default bands
        if (_spinner1.getItems().getSize() <= 0) {
            _spinner1.getItems().AddAll(Common.ArrayToList(new String[]{"2m","70cm","23cm","13cm"}));
        }
        // The old band is selected again only if it is still enabled; otherwise nothing is
        // selected.
        if (_spinner1.getItems().IndexOf(_org) >= 0) {
            _spinner1.setSelectedIndex(_spinner1.getItems().IndexOf(_org));
        }
        // The log edit page gets the same list, so both spinners always offer the same bands.
        main._page_logedit._spinner1_e.getItems().Clear();
        main._page_logedit._spinner1_e.getItems().AddAll((List)(_spinner1.getItems()));
        return "";
    }

    public String _spinner1_valuechanged(Object _wert) throws Exception {
        _spinner1_setcol(_wert);
        loc_service._setlocstatus();
        return "";
    }

    public String _spinner2_valuechanged(Object _wert) throws Exception {
        _rapport(BA.ObjectToString(_wert));
        return "";
    }

    public String _spn_qsl_s_itemclick(int _pos1, Object _value) throws Exception {
        // Only a non-empty choice made while _change_auto is false counts as the user's own QSL
        // choice. Changes made by code must set _change_auto first.
        if (!(true == _change_auto) && !(_value.equals(""))) {
            _change_user_qsl = true;
        }
        return "";
    }

    /**
     * _varsucheserver stays true from the start of the search until the list has been saved. The
     * returned wrapper lets callers Wait For the end of the search. The result itself arrives
     * through SucheServer_Fin.
     */
    public Common.ResumableSubWrapper _sucheserver() throws Exception {
        ResumableSub_SucheServer rsub = new ResumableSub_SucheServer(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * State machine for SucheServer. Locals are fields so they survive each Wait For. State -1
     * returns to the caller.
     */
    public static class ResumableSub_SucheServer extends BA.ResumableSub {
        public ResumableSub_SucheServer(b4xmainpage parent) {
            this.parent = parent;
        }
        b4xmainpage parent;
        _ip_kvs _ip_map = null;
        List _ip_liste = null;
        int _z = 0;
        boolean _success = false;
        main._mymessage _mm_out = null;
        boolean[] _stoptimeout = null;
        main._mymessage _mm_in = null;
        int step9;
        int limit9;
        int step17;
        int limit17;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        this.parent._varsucheserver = true;
                        _ip_map = new _ip_kvs();
                        _ip_map.Initialize();
                        _ip_liste = new List();
                        _ip_liste.Initialize();
                        continue;
                    case 1:
                        // use the saved IP list if there is one, otherwise probe the whole subnet
                        state = 10;
                        // When a saved list exists, the subnet is not probed at all, even if none
                        // of its entries answers.
                        if (Common.File.Exists(starter._pfad_service,"IP_Remote_Liste.udx")) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        state = 10;
                        _ip_liste = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                (java.util.List) parent._ser.ConvertBytesToObject(Common.File.ReadBytes(starter._pfad_service,"IP_Remote_Liste.udx")));
                        continue;
                    case 5:
                        state = 6;
                        continue;
                    case 6:
                        state = 9;
                        step9 = 1;
                        limit9 = 255;
                        _z = 1;
                        state = 31;
                        continue;
                    case 8:
                        state = 32;
                        _ip_map = new _ip_kvs();
                        _ip_map.IP = parent._myipbase + BA.NumberToString(_z);
                        _ip_map.Found = false;
                        _ip_liste.Add((Object)(_ip_map));
                        continue;
                    case 9:
                        state = 10;
                        continue;
                    case 10:
                        state = 11;
                        // Descending sort on Found puts entries that answered before ("true")
                        // ahead of the rest, so a known server is tried first.
                        _ip_liste.SortTypeCaseInsensitive("Found", false);
                        continue;
                    case 11:
                        state = 24;
                        step17 = 1;
                        // An empty list gives a limit of -1, so no address is tried and
                        // SucheServer_Fin gets false.
                        limit17 = _ip_liste.getSize() - 1;
                        _z = 0;
                        state = 33;
                        continue;
                    case 13:
                        state = 14;
                        _ip_map = new _ip_kvs();
                        _ip_map.Initialize();
                        _ip_map = (_ip_kvs)(_ip_liste.Get(_z));
                        parent._lblconnect.setText("Test IP:");
                        // The field is locked while the search writes each tried address into it.
                        parent._txtip.setText(_ip_map.IP);
                        parent._txtip.setEditable(false);
                        // Resumes in state 35 with the boolean result of the connect attempt.
                        Common.WaitFor("complete", ba, this, parent._connecttoserver_suche(_ip_map.IP));
                        state = 35;
                        return;
                    case 14:
                        state = 23;
                        if (_success) {
                            state = 16;
                        }
                        continue;
                    case 16:
                        state = 17;
                        // Prefix mode adds a length header to every message, so the server side
                        // must use prefix mode as well. The false argument selects little-endian
                        // byte order for that header.
                        parent._astream.InitializePrefix(ba, parent._client.getInputStream(), false, parent._client.getOutputStream(), "astream");
                        parent._updatestate(true);
                        _mm_out = new main._mymessage();
                        _mm_out.Initialize();
                        _mm_out.DatenL.Initialize();
                        _mm_out.DatenM.Initialize();
                        _mm_out.Befehl = "Info_Request";
                        parent._senddata(parent._ser.ConvertObjectToBytes((Object)(_mm_out)));
                        // A one-element array, so the flag can still be changed after _tasktimeout
                        // has been called.
                        _stoptimeout = new boolean[]{false};
                        parent._tasktimeout((int) (5000), _stoptimeout);
                        // Resumes in state 36 with the reply message.
                        Common.WaitFor("info_returns", ba, this, null);
                        state = 36;
                        return;
                    case 17:
                        state = 22;
                        if (_mm_in.Success) {
                            state = 19;
                            continue;
                        }
                        state = 21;
                        continue;
                    case 19:
                        // server found: remember it and leave the loop
                        state = 22;
                        // Found and Timestamp are saved with the list, so this address is tried
                        // first next time.
                        _ip_map.Found = true;
                        _ip_map.Timestamp = DateTime.getNow();
                        // The entry is written back at the same index, so the list keeps its order
                        // for saving.
                        _ip_liste.RemoveAt(_z);
                        _ip_liste.InsertAt(_z, (Object)(_ip_map));
                        state = 24;
                        continue;
                    case 21:
                        state = 22;
                        // The connection did not give a positive Info reply. The loop goes on with
                        // the next address.
                        parent._updatestate(false);
                        continue;
                    case 22:
                        state = 23;
                        continue;
                    case 23:
                        state = 34;
                        continue;
                    case 24:
                        state = 25;
                        // The list is saved on every exit from the loop, whether a server was
                        // found or not.
                        Common.File.WriteBytes(starter._pfad_service,"IP_Remote_Liste.udx",parent._ser.ConvertObjectToBytes(_ip_liste.getObject()));
                        parent._varsucheserver = false;
                        Common.LogImpl("85767233","SucheServer Beendet",0);
                        continue;
                    case 25:
                        state = 30;
                        if (_success) {
                            state = 27;
                            continue;
                        }
                        state = 29;
                        continue;
                    case 27:
                        state = 30;
                        // CallSubDelayed3 runs SucheServer_Fin later from the message queue, after
                        // this sub has finished.
                        Common.CallSubDelayed3(ba, parent, "SucheServer_Fin", true, _ip_map.IP);
                        continue;
                    case 29:
                        state = 30;
                        // An empty IP is passed when no server was found.
                        Common.CallSubDelayed3(ba, parent, "SucheServer_Fin", false, (Object)(""));
                        continue;
                    case 30:
                        state = -1;
                        continue;
                    case 31:
                        state = 9;
                        // B4X For loop test: the sign of step9 decides whether the limit is an
                        // upper or a lower bound.
                        if (step9 > 0 && _z <= limit9 || step9 < 0 && _z >= limit9) {
                            state = 8;
                        }
                        continue;
                    case 32:
                        state = 31;
                        _z = 0 + _z + step9;
                        continue;
                    case 33:
                        state = 24;
                        if (step17 > 0 && _z <= limit17 || step17 < 0 && _z >= limit17) {
                            state = 13;
                        }
                        continue;
                    case 34:
                        state = 33;
                        _z = 0 + _z + step17;
                        continue;
                    case 35:
                        state = 14;
                        // The first element of the result from _connecttoserver_suche is expected
                        // to be a Boolean.
                        _success = (Boolean) result[0];
                        Common.LogImpl("85767201",BA.ObjectToString(_success),0);
                        continue;
                    case 36:
                        state = 17;
                        // The first element of the info_returns event is expected to be a
                        // main._mymessage.
                        _mm_in = (main._mymessage) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    public void _syncdateien(Map _dateien) throws Exception {
        new ResumableSub_SyncDateien(this, _dateien).resume(ba, null);
    }

    /**
     * State machine for SyncDateien. Its locals are fields so they keep their values across each
     * Wait For.
     */
    public static class ResumableSub_SyncDateien extends BA.ResumableSub {
        public ResumableSub_SyncDateien(b4xmainpage parent, Map _dateien) {
            this.parent = parent;
            this._dateien = _dateien;
        }
        b4xmainpage parent;
        Map _dateien;
        main._mymessage _mm_out = null;
        Map _m_tmp = null;
        Map _newold = null;
        String _k = "";
        String _dateiname = "";
        SQL.ResultSetWrapper _rs = null;
        StringBuilderWrapper _sb = null;
        main._mymessage _mm_in_batch = null;
        String _json_in = "";
        JSONParser _parser = null;
        List _rootlist = null;
        Map _col = null;
        main._mymessage _mm_in_idbatch = null;
        Map _m_tobatch = null;
        List _l_in_ids = null;
        int _i = 0;
        List _l_tmp_rs = null;
        List _l_tmp_out = null;
        int _z = 0;
        String[] _val_2 = null;
        BA.IterableList group9;
        int index9;
        int groupLen9;
        BA.IterableList group48;
        int index48;
        int groupLen48;
        BA.IterableList group57;
        int index57;
        int groupLen57;
        BA.IterableList group87;
        int index87;
        int groupLen87;
        int step92;
        int limit92;
        int step106;
        int limit106;
    }
}
