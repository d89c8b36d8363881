package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.dateutils;
import javafx.scene.image.Image;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import b4j.example.cssutils;
import javafx.scene.Node;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4j.objects.ButtonWrapper;
import b4j.example.customlistview;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import anywheresoftware.b4j.objects.ProgressIndicatorWrapper;
import anywheresoftware.b4j.objects.SplitPaneWrapper;
import java.util.Arrays;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.collections.JSONParser;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public static HashMap<String, Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.b4xmainpage", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

	//Variable Declarations
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
	public anywheresoftware.b4j.objects.JFX _fx = null;
	public anywheresoftware.b4j.objects.Form _form = null;
	public anywheresoftware.b4j.objects.SQL _sql_i = null;
	public anywheresoftware.b4a.objects.Timer _timer1 = null;
	public anywheresoftware.b4a.objects.Timer _checkalive = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_send = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_qrg = null;
	public anywheresoftware.b4j.objects.LabelWrapper _lbl_khz = null;
	public anywheresoftware.b4j.objects.LabelWrapper _lbl_band_col = null;
	public anywheresoftware.b4j.objects.LabelWrapper _lbl_log_vom = null;
	public anywheresoftware.b4j.objects.LabelWrapper _lbl_log_datum = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_datum = null;
	public anywheresoftware.b4j.objects.LabelWrapper _lbl_log_zeit = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_zeit = null;
	public anywheresoftware.b4j.objects.LabelWrapper _label4 = null;
	public anywheresoftware.b4j.objects.LabelWrapper _lbl_rst_s = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_recive = null;
	public anywheresoftware.b4j.objects.LabelWrapper _lbl_rst_r = null;
	public anywheresoftware.b4j.objects.LabelWrapper _lbl_log_zum = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btn_save = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btn_clear = null;
	public anywheresoftware.b4j.objects.ComboBoxWrapper _spinner1 = null;
	public anywheresoftware.b4j.objects.LabelWrapper _label8 = null;
	public anywheresoftware.b4j.objects.LabelWrapper _label9 = null;
	public anywheresoftware.b4j.objects.ComboBoxWrapper _spinner2 = null;
	public anywheresoftware.b4j.objects.LabelWrapper _lbl_comment = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_bemerkung = null;
	public anywheresoftware.b4j.objects.CheckboxWrapper _btn_updatetime = null;
	public anywheresoftware.b4j.objects.CheckboxWrapper _take_loc = null;
	public anywheresoftware.b4j.objects.CheckboxWrapper _view_karte = null;
	public anywheresoftware.b4j.objects.CheckboxWrapper _view_profil = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_vomberg = null;
	public anywheresoftware.b4j.objects.LabelWrapper _lbl_locator = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_locator_in = null;
	public anywheresoftware.b4j.objects.LabelWrapper _lbl_name = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _box_name = null;
	public anywheresoftware.b4j.objects.LabelWrapper _lbl_qsl_s = null;
	public anywheresoftware.b4j.objects.ComboBoxWrapper _spn_qsl_s = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_call = null;
	public anywheresoftware.b4j.objects.LabelWrapper _barname = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_zumberg = null;
	public anywheresoftware.b4j.objects.ListViewWrapper _listview_vberg = null;
	public anywheresoftware.b4j.objects.ListViewWrapper _listview_zberg = null;
	public anywheresoftware.b4j.objects.ListViewWrapper _listview1 = null;
    /**
     * A byte field, so the value must fit in -128 to 127.
     */
/**
 * Index just past a "/" prefix in the current call, or 0 when there is none. It is held in a byte.
 */
	public byte _varoffset = 0;
	public anywheresoftware.b4j.objects.ButtonWrapper _btn_call_sbw_abrechnung = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btn_end = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btn_call_setup = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btn_logcheck = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btn_call_logview = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btn_call_export = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btn_call_import = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btn_merge = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btn_qsl = null;
/**
 * Set by the first Enter in the call field. While it is set, the next text change saves instead of
 * editing.
 */
	public boolean _varsavecalls = false;
	public anywheresoftware.b4j.objects.ButtonWrapper _btn_logview_selfile = null;
	public anywheresoftware.b4j.objects.SQL _sql_s_tmp = null;
	public String _query = "";
	public byte _varclearround = 0;
	public boolean _varclearaftersafe = false;
    public boolean _varcallenter = false; //flag für ENTER an LBL_CALL
    /**
     * Byte range applies here too; a contest mode above 127 wraps to a negative value.
     */
	/**
	 * 0 = not asked yet, 1 = automatic contest serial numbering, 2 = declined.
	 */
	public byte _contestmode = 0;
	public boolean _varspinnerband = false;
/**
 * While true, QSL autofill from stored values is skipped.
 */
	public boolean _change_user_qsl = false;
/**
 * True only while the QSL spinner is being set automatically.
 */
	public boolean _change_auto = false;
	public int[] _cols_band = null;
	public String[] _datumsplit = null;
/**
 * Key "LV2" is set to 1 when the call field loses focus and to 2 when the call list is shown.
 */
	/**
	 * Keys "LVvb" and "LVzb" hold 0, 1 or 2, set by the focus handlers and the list-pick handlers.
	 */
	public anywheresoftware.b4a.objects.collections.Map _hidemap = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btn_call_karten_view = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btn_test = null;
	public anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
	public anywheresoftware.b4j.objects.ComboBoxWrapper _spn = null;
	public anywheresoftware.b4j.objects.LabelWrapper _lbl_band = null;
	public anywheresoftware.b4j.objects.LabelWrapper _lbl_dist = null;
	public anywheresoftware.b4a.randomaccessfile.B4XSerializator _ser = null;
	public boolean _connected = false;
	public boolean _varcheckconnection = false;
	public anywheresoftware.b4a.objects.SocketWrapper _client = null;
	public anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _server = null;
	public anywheresoftware.b4a.randomaccessfile.AsyncStreams _astream = null;
	public int _port = 0;
	public anywheresoftware.b4j.objects.ButtonWrapper _btnconnect = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtip = null;
	public String _txtip_old = "";
	public anywheresoftware.b4j.objects.SplitPaneWrapper _splitpane1 = null;
	public anywheresoftware.b4j.objects.LabelWrapper _lblstatus = null;
	public anywheresoftware.b4j.objects.LabelWrapper _lblstatuscol = null;
	public anywheresoftware.b4j.objects.LabelWrapper _lblconnect = null;
	public double _counterprogress = 0;
	public double _counterprogressinc = 0;
	public anywheresoftware.b4j.objects.ProgressIndicatorWrapper.ProgressBarWrapper _progbarsync = null;
	public b4j.example.customlistview _customlistview1 = null;
	public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _rb_remote = null;
	public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _rb_local = null;
	public anywheresoftware.b4j.objects.LabelWrapper _lbl_id = null;
	public anywheresoftware.b4j.objects.LabelWrapper _lbl_datei = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btn_setall_local = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btn_setall_remote = null;
	public String _myip = "";
	public String _myipbase = "";
	public boolean _varsucheserver = false;
/**
 * Last caret end above 0 in the call field. It is kept between events and restored after the text
 * is rewritten.
 */
    public int _poscursorcall = 0; //Postion des Cursor im LBL_CALL
	/**
	 * Caret positions saved at the start of TextChanged and put back after the field has been
	 * processed.
	 */
	public int _poscursorvom = 0;
	public int _poscursorzum = 0;
	public boolean _setupactive = false;
	public boolean _escapeactive = false;
	public anywheresoftware.b4j.objects.ButtonWrapper _btn_add_call = null;
    public String _rapportoldmode = ""; //Merken von alten Mode für umswitchen der Rapports
	public anywheresoftware.b4j.objects.CheckboxWrapper _chk_alwaysontop = null;
	public boolean _changesetup = false;
	public boolean _savestatusprofil = false;
	public b4j.example.cssutils _cssutils = null;
	public b4j.example.dateutils _dateutils = null;
	public b4j.udxlog_win.main _main = null;
	public b4j.udxlog_win.servicemodul _servicemodul = null;
	public b4j.udxlog_win.starter _starter = null;
	public b4j.udxlog_win.dbutils _dbutils = null;
	public b4j.udxlog_win.service_zusatz_info _service_zusatz_info = null;
	public b4j.udxlog_win.comaputilities _comaputilities = null;
	public b4j.udxlog_win.eqsl_upload _eqsl_upload = null;
	public b4j.udxlog_win.get_gma_refs _get_gma_refs = null;
	public b4j.udxlog_win.gpx_service _gpx_service = null;
	public b4j.udxlog_win.karte _karte = null;
	public b4j.udxlog_win.loc_service _loc_service = null;
	public b4j.udxlog_win.logcheck _logcheck = null;
	public b4j.udxlog_win.merge_service _merge_service = null;
	public b4j.udxlog_win.setup _setup = null;
	public b4j.udxlog_win.b4xcollections _b4xcollections = null;
	public b4j.udxlog_win.b4xpages _b4xpages = null;
	public b4j.udxlog_win.httputils2service _httputils2service = null;
	public b4j.udxlog_win.xuiviewsutils _xuiviewsutils = null;

	/**
	 * Value stored per row of customlistview1: that row's two radio buttons and two labels.
	 */
	public static class _itemvalue {
		public boolean IsInitialized;
		public ButtonWrapper.RadioButtonWrapper rb_remote;
		public ButtonWrapper.RadioButtonWrapper rb_local;
		public LabelWrapper lbl_id;
		public LabelWrapper lbl_datei;

		/**
		 * Replaces all four fields with new wrappers that are not yet bound to any control.
		 */
		public void Initialize() {
			IsInitialized = true;
			rb_remote = new ButtonWrapper.RadioButtonWrapper();
			rb_local = new ButtonWrapper.RadioButtonWrapper();
			lbl_id = new LabelWrapper();
			lbl_datei = new LabelWrapper();
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
public static class _dupsdata{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.collections.Map r_Map;
public String r_str;
public anywheresoftware.b4a.objects.collections.Map l_map;
public String l_str;
public String id;
public String datei;
public void Initialize() {
IsInitialized = true;
r_Map = new anywheresoftware.b4a.objects.collections.Map();
r_str = "";
l_map = new anywheresoftware.b4a.objects.collections.Map();
l_str = "";
id = "";
datei = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _dupsmaps{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.collections.Map r_map;
public anywheresoftware.b4a.objects.collections.Map l_map;
public void Initialize() {
IsInitialized = true;
r_map = new anywheresoftware.b4a.objects.collections.Map();
l_map = new anywheresoftware.b4a.objects.collections.Map();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

    /**
     * One candidate server address. Lists of these are written to IP_Remote_Liste.udx with
     * B4XSerializator, so changing its fields affects how files already saved are read back.
     */
public static class _ip_kvs{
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
		}}
public String  _astream_error() throws Exception{
__c.LogImpl("84718593","==> AStream Error",0);
_updatestate(false);
return "";
}
public String  _astream_newdata(byte[] _data) throws Exception{
b4j.udxlog_win.main._mymessage _msg = null;
_msg = (b4j.udxlog_win.main._mymessage)(_ser.ConvertBytesToObject(_data));
__c.LogImpl("84849668","New Data: "+__c.SmartStringFormatter("",_msg.Befehl)+", "+__c.SmartStringFormatter("",_msg.DatenS)+", "+__c.SmartStringFormatter("",(Object)(_msg.Success))+"",0);
switch (BA.switchObjectToInt(_msg.Befehl,"Info_Return","GetDateiName_Fin","GetDateiNameListe_Fin","GetSaveMode_Fin","WriteSingle_Fin","UpdateDataSet_Fin")) {
case 0: {
if (_msg.Success==__c.True) { 
// remember the remote IP after a successful reply
__c.File.WriteMap(_starter._pfad_service,"IP_Remote.udx",__c.createMap(new Object[] {(Object)("IP_Rem"),(Object)(_txtip.getText())}));
if (_varsucheserver==__c.True) { 
__c.CallSubDelayed2(ba,this,"Info_Returns",(Object)(_msg));
 }else {
if (_varcheckconnection==__c.True) { 
__c.CallSubDelayed2(ba,this,"Info_Returns",(Object)(_msg));
 }else {
_syncdb();
 };
 };
 };
 break; }
case 1: {
__c.CallSubDelayed2(ba,this,"GetDateiName_Fin",(Object)(_msg));
 break; }
case 2: {
__c.CallSubDelayed2(ba,this,"GetDateiName_Fin",(Object)(_msg));
 break; }
case 3: {
__c.CallSubDelayed2(ba,this,"GetSaveMode_Fin",(Object)(_msg));
 break; }
case 4: {
__c.LogImpl("84849689","WriteSinge Fin: "+BA.ObjectToString(_msg.Success),0);
 break; }
case 5: {
__c.LogImpl("84849691","UpdateDataSet Fin: "+BA.ObjectToString(_msg.Success),0);
 break; }
default: {
// any other command is dispatched to the sub of the same name
__c.CallSubDelayed2(ba,this,_msg.Befehl,(Object)(_msg));
 break; }
}
;
return "";
}
public String  _astream_terminated() throws Exception{
__c.LogImpl("84784129","AStream Terminated",0);
_updatestate(__c.False);
return "";
}
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(b4j.udxlog_win.b4xmainpage parent) {
this.parent = parent;
}
b4j.udxlog_win.b4xmainpage parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
parent.__c.LogImpl("86356993","Page: "+BA.ObjectToString(parent._b4xpages._getpageid(parent))+" CloseRequest (Main)",0);
parent._starter._formtomap_save(parent._b4xpages._getnativeparent(parent),parent._b4xpages._getpageid(parent));
Common.ReturnFromResumableSub(this, true);
return;

default:
continue;
            }
        }
    }
}
public void  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
new ResumableSub_B4XPage_Created(this,_root1).resume(ba, null);
}
public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
public ResumableSub_B4XPage_Created(b4j.udxlog_win.b4xmainpage parent,anywheresoftware.b4a.objects.B4XViewWrapper _root1) {
this.parent = parent;
this._root1 = _root1;
}
b4j.udxlog_win.b4xmainpage parent;
B4XViewWrapper _root1;
String[] _mode_list = null;
Reflection _r = null;
B4XViewWrapper _v = null;
Reflection _r_v = null;
Reflection _r_z = null;
Reflection _r_c = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
long _timelastcheck = 0L;
b4j.example.dateutils._period _p = null;
long _timetocheck = 0L;
b4j.udxlog_win.httpjob _getremoteversion = null;
String _tempstring = "";
String[] _txtsplit = null;
String _remoteversion = "";
int _ret = 0;
String _phat = "";
BA.IterableList group;
int index;
int groupLen;
BA.IterableList group77;
int index77;
int groupLen77;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
    try {
        while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
parent._root = _root1;
parent._root.LoadLayout("Layout1",ba);
parent._form = b4xpages._getnativeparent(parent);
b4xpages._settitle(parent,"UDXLog Win, Vers. "+main._varversion);
anywheresoftware.b4a.keywords.Common.LogImpl("8327695","++++++",0);
anywheresoftware.b4a.keywords.Common.LogImpl("8327696",b4xpages._getpageid(parent),0);
anywheresoftware.b4a.keywords.Common.LogImpl("8327698","Call ReadSetup",0);
main._setuppage._initialize(ba);
main._page_logview._initialize(ba);
main._page_logfilter._initialize(ba);
main._page_logedit._initialize(ba);
main._page_sbw_abrechung._initialize(ba);
main._page_export._initialize(ba);
main._page_import._initialize(ba);
main._page_kartenview._initialize(ba);
main._page_info._initialize(ba);
main._page_osm_karte._initialize(ba);
main._page_streckenprofil._initialize(ba);
main._page_qsl._initialize(ba);
b4xpages._addpageandcreate("Setup Page",main._setuppage);
b4xpages._addpageandcreate("LogFilter",main._page_logfilter);
b4xpages._addpageandcreate("LogEdit Page",main._page_logedit);
b4xpages._addpageandcreate("SBW Page",main._page_sbw_abrechung);
b4xpages._addpageandcreate("Export Page",main._page_export);
b4xpages._addpageandcreate("import Page",main._page_import);
b4xpages._addpageandcreate("KartenView Page",main._page_kartenview);
b4xpages._addpageandcreate("Info Page",main._page_info);
b4xpages._addpageandcreate("Logview Page",main._page_logview);
b4xpages._addpageandcreate("StreckenProfil",main._page_streckenprofil);
b4xpages._addpageandcreate("QSL Page",main._page_qsl);
main._setuppage._kvs._initialize(ba);
main._setuppage._read_setup();
b4xpages._addpageandcreate("OSM_Page",main._page_osm_karte);
_mode_list = Regex.Split(",",BA.ObjectToString(main._setuppage._kvs._setupkey.GetDefault((Object)("Modes"),(Object)("FM,SSB,CW,RTTY,PSK,FT8"))));
main._page_logedit._spinner2_e.getItems().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_mode_list));
parent._view_karte.setChecked(servicemodul._bintobool((int) (BA.ObjectToNumber(main._setuppage._kvs._osm_key.GetDefault((Object)("View"),(Object)(0))))));
parent._view_profil.setChecked(servicemodul._bintobool((int) (BA.ObjectToNumber(main._setuppage._kvs._osm_key.GetDefault((Object)("View_Profil"),(Object)(0))))));
parent._savestatusprofil = parent._view_profil.getChecked();
parent._chk_alwaysontop.setChecked(servicemodul._bintobool((int) (BA.ObjectToNumber(main._setuppage._kvs._osm_key.GetDefault((Object)("OnTop"),(Object)(0))))));
if (true) break;

case 1:
//if
this.state = 4;
if (parent._view_karte.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
parent._view_profil.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 4:
//C
this.state = 5;
parent._listview_vberg.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._listview_zberg.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._lbl_khz.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._lbl_qrg.setVisible(anywheresoftware.b4a.keywords.Common.False);
_mode_list = Regex.Split(",",BA.ObjectToString(main._setuppage._kvs._setupkey.GetDefault((Object)("Modes"),(Object)("FM,SSB,CW,RTTY,PSK,FT8"))));
parent._spinner2.getItems().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_mode_list));
parent._spn_qsl_s.getItems().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"","Y ; Gesendet","N ; Nein","- ; Nie","P ; Print/Export","C ; CBA","Y_C ; CBA Send"}));
parent._spinner1.setSelectedIndex((int) (0));
parent._spinner2.setSelectedIndex((int) (0));
parent._rapportoldmode = BA.ObjectToString(parent._spinner2.getItems().Get(parent._spinner2.getSelectedIndex()));
parent._spn_qsl_s.setSelectedIndex((int) (0));
parent._lbl_send.setText("59");
parent._lbl_recive.setText("59");
starter._windowposm.Initialize();
if (true) break;

case 5:
//if
this.state = 10;
if (File.Exists(starter._pfad_service,"WindowPos.udx")) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
//C
this.state = 10;
starter._windowposm = File.ReadMap(starter._pfad_service,"WindowPos.udx");
 if (true) break;

case 9:
//C
this.state = 10;
starter._windowposm = File.ReadMap(File.getDirAssets(),"WindowPos_default.udx");
 if (true) break;

case 10:
//C
this.state = 11;
starter._setformfrommap(starter._windowposm,b4xpages._getnativeparent(parent),"mainpage");
starter._setformfrommap(starter._windowposm,b4xpages._getnativeparent(main._page_logview),"logview_page");
starter._setformfrommap(starter._windowposm,b4xpages._getnativeparent(main._page_logfilter),"logfilter");
starter._setformfrommap(starter._windowposm,b4xpages._getnativeparent(main._page_sbw_abrechung),"sbw_page");
starter._setformfrommap(starter._windowposm,b4xpages._getnativeparent(main._page_export),"export_page");
starter._setformfrommap(starter._windowposm,b4xpages._getnativeparent(main._setuppage),"setup_page");
starter._setformfrommap(starter._windowposm,b4xpages._getnativeparent(main._page_import),"import_page");
starter._setformfrommap(starter._windowposm,b4xpages._getnativeparent(main._page_kartenview),"kartenview_page");
starter._setformfrommap(starter._windowposm,b4xpages._getnativeparent(main._page_info),"info_page");
starter._setformfrommap(starter._windowposm,b4xpages._getnativeparent(main._page_osm_karte),"osm_page");
starter._setformfrommap(starter._windowposm,b4xpages._getnativeparent(main._page_streckenprofil),"streckenprofil");
DateTime.setTimeFormat("HH:mm");
DateTime.setDateFormat(main._setuppage._vardateformat);
parent._hidemap.Initialize();
_r = new Reflection();
if (true) break;

case 11:
//for
this.state = 18;
_v = new B4XViewWrapper();
group = parent._root.GetAllViewsRecursive();
index = 0;
groupLen = group.getSize();
this.state = 64;
if (true) break;

case 13:
//C
this.state = 14;
if (true) break;

case 14:
//if
this.state = 17;
if ((_v.getObjectOrNull() instanceof javafx.scene.control.TextField)) { 
this.state = 16;
}if (true) break;

case 16:
//C
this.state = 17;
// key events of every text field go to the keypressed sub
_r.Target = _v.getObject();
_r.AddEventFilter(ba,"keypressed","javafx.scene.input.KeyEvent.ANY");
 if (true) break;

case 17:
//C
this.state = 65;
 if (true) break;

case 18:
//C
this.state = 19;
_r_v = new Reflection();
_r_z = new Reflection();
_r_c = new Reflection();
_r_c.Target = parent._listview1.getObject();
_r_c.AddEventFilter(ba,"keypressed_C","javafx.scene.input.KeyEvent.ANY");
_r_v.Target = parent._listview_vberg.getObject();
_r_v.AddEventFilter(ba,"keypressed_V","javafx.scene.input.KeyEvent.ANY");
_r_z.Target = parent._listview_zberg.getObject();
_r_z.AddEventFilter(ba,"keypressed_Z","javafx.scene.input.KeyEvent.ANY");
main._page_logview._varlogtoload_file = servicemodul._gendateiname();
main._page_logview._varlogtoload_pfad = main._setuppage._varlogpfad;
parent._updatestate(anywheresoftware.b4a.keywords.Common.False);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
if (true) break;

case 19:
//if
this.state = 22;
if (File.Exists(starter._pfad_service,"IP_Remote.udx")) { 
this.state = 21;
}if (true) break;

case 21:
//C
this.state = 22;
File.ReadMap2(starter._pfad_service,"IP_Remote.udx",_m);
 if (true) break;

case 22:
//C
this.state = 23;
parent._myip = parent._getip();
 if (true) break;

case 23:
//if
this.state = 28;
if ((parent._myip.equals("")) == false && parent._myip.contains(".")) { 
this.state = 25;
}else {
this.state = 27;
}if (true) break;

case 25:
//C
this.state = 28;
parent._myipbase = parent._myip.substring((int) (0),parent._myip.lastIndexOf("."))+".";
 if (true) break;

case 27:
//C
this.state = 28;
parent._myipbase = "";
 if (true) break;

case 28:
//C
this.state = 29;
anywheresoftware.b4a.keywords.Common.LogImpl("8327851","IPs: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._myip))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._myipbase))+"",0);
parent._txtip.setText(BA.ObjectToString(_m.GetDefault((Object)("IP_Rem"),(Object)(parent._myipbase))));
_timelastcheck = 0L;
if (true) break;

case 29:
//if
this.state = 32;
if (File.Exists(starter._pfad_service,"LastVersionCheck.udx")) { 
this.state = 31;
}if (true) break;

case 31:
//C
this.state = 32;
_timelastcheck = (long) (Double.parseDouble(File.ReadString(starter._pfad_service,"LastVersionCheck.udx")));
 if (true) break;

case 32:
//C
this.state = 33;
_p = new b4j.example.dateutils._period();
_p.Initialize();
_p.Days = (int) (1);
_timetocheck = dateutils._addperiod(_timelastcheck,_p);
anywheresoftware.b4a.keywords.Common.LogImpl("8327867","=== Check Version",0);
_getremoteversion = new b4j.udxlog_win.httpjob();
_getremoteversion._initialize(ba,"",parent);
_getremoteversion._download("http://updates.example/app/getVersion.php");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _getremoteversion);
this.state = 66;
return;
case 66:
//C
this.state = 33;
_getremoteversion = (b4j.udxlog_win.httpjob) result[0];
if (true) break;

case 33:
//if
this.state = 63;
if (_getremoteversion._success) { 
this.state = 35;
}if (true) break;

case 35:
//C
this.state = 36;
_tempstring = _getremoteversion._getstring();
anywheresoftware.b4a.keywords.Common.LogImpl("8327877","Remote Version Rückmeldung: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tempstring))+"",0);
_getremoteversion._release();
_txtsplit = Regex.Split(" ",_tempstring);
_remoteversion = "";
if (true) break;

case 36:
//try
this.state = 41;
this.catchState = 40;
this.state = 38;
if (true) break;

case 38:
//C
this.state = 41;
this.catchState = 40;
_remoteversion = _txtsplit[(int) (1)];
 if (true) break;

case 40:
//C
this.state = 41;
this.catchState = 0;
_remoteversion = "";
 if (true) break;

case 41:
//C
this.state = 42;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("8327891","Remote Version--"+_remoteversion+"--",0);
anywheresoftware.b4a.keywords.Common.LogImpl("8327892","Locale Version--"+main._varversion+"--",0);
if (true) break;

case 42:
//if
this.state = 45;
if (_remoteversion.equals(main._varversion) == false && main._varversion.contains("E")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 44;
}if (true) break;

case 44:
//C
this.state = 45;
b4xpages._settitle(parent,"UDXLog Win, Vers. "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(main._varversion))+", Update auf Vers. "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_remoteversion))+" ist verfügbar");
 if (true) break;

case 45:
//if
this.state = 62;
// the download is offered at most once a day
if (_timetocheck<DateTime.getNow()) { 
this.state = 47;
}if (true) break;

case 47:
//C
this.state = 48;
if (true) break;

case 48:
//if
this.state = 61;
if (_remoteversion.equals(main._varversion) == false && main._varversion.contains("E")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 50;
}if (true) break;

case 50:
//C
this.state = 51;
B4XViewWrapper.XUI.Msgbox2Async(ba,"Neue Version "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_remoteversion))+" ist verfügbar, Download?"+"\n"+"(Installation muss manuell aus diesem Verzeichniss gestartet werden)","Neue Version","Download","","Nein",(Image)(anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 67;
return;
case 67:
//C
this.state = 51;
_ret = (Integer) result[0];
if (true) break;

case 51:
//if
this.state = 60;
// -1 is the positive answer ("Download")
if (_ret==-1) { 
this.state = 53;
}if (true) break;

case 53:
//C
this.state = 54;
_phat = servicemodul._browse_dir("Zielordner",anywheresoftware.b4a.keywords.Common.GetSystemProperty("user.home","")+"\\Downloads",b4xpages._getnativeparent(parent));
if (true) break;

case 54:
//if
this.state = 59;
if (_phat.equals("") == false) { 
this.state = 56;
}else {
this.state = 58;
}if (true) break;

case 56:
//C
this.state = 59;
parent._download_new_version(_phat);
 if (true) break;

case 58:
//C
this.state = 59;
B4XViewWrapper.XUI.MsgboxAsync(ba,"Kein Pfad gewählt, Download wird NICHT durchgeführt","kein Ordner");
 if (true) break;

case 59:
//C
this.state = 60;
 if (true) break;

case 60:
//C
this.state = 61;
 if (true) break;

case 61:
//C
this.state = 62;
File.WriteString(starter._pfad_service,"LastVersionCheck.udx",BA.NumberToString(DateTime.getNow()));
 if (true) break;

case 62:
//C
this.state = 63;
 if (true) break;

case 63:
//C
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("8327919","== check Version Ende",0);
parent._timer1.Initialize(ba,"Timer1",(long) (1000));
parent._checkalive.Initialize(ba,"CheckAlive",(long) (20000));
parent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 64:
//for
this.state = 18;
if (index < groupLen) {
this.state = 13;
_v = (B4XViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), group.Get(index)));}
if (true) break;

case 65:
//C
this.state = 64;
index++;
if (true) break;

            }
        }
    } catch (Exception e) {
        if (this.catchState == 0) {
            throw e;
        }
        this.state = this.catchState;
        ba.setLastException(e);
    }
    }
}
}
/**
 * Main page: entry of QSOs plus the buttons that lead to the other pages.
 */

	public void _jobdone(httpjob _j) throws Exception {
	}

	public void _msgbox_result(int _result) throws Exception {
	}

	public String _btn_add_call_click() throws Exception {
		Common.LogImpl("83538946","btn_add_Call_Click",0);
		 // A separator is appended only after more than two characters. The caret is then moved
		 // past it so the next call can be typed directly.
		 if (_lbl_call.getText().length()>2) {
			Common.LogImpl("83538948",_lbl_call.getText(),0);
			_lbl_call.setText(_lbl_call.getText()+";");
			Common.LogImpl("83538952",_lbl_call.getText(),0);
			_lbl_call.RequestFocus();
			_lbl_call.SetSelection(_lbl_call.getText().length(),_lbl_call.getText().length());
			_checkzumberg_first();
			
		}
		
		return "";
	}
	public String _btn_call_export_click() throws Exception {
		_b4xpages._showpage("Export Page");
		return "";
	}
	public void _btn_call_import_click() throws Exception{
// Runs from state 0 until the first WaitFor; later states run when the awaited event arrives.
ResumableSub_btn_Call_import_Click rsub = new ResumableSub_btn_Call_import_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btn_Call_import_Click extends BA.ResumableSub {
public ResumableSub_btn_Call_import_Click(b4j.udxlog_win.b4xmainpage parent) {
this.parent = parent;
}
b4j.udxlog_win.b4xmainpage parent;
List _items = null;
int _impwas = 0;
String _filetype = "";
String _targetfile = "";
int _ret = 0;
String _ziel = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
Common.LogImpl("82949121","btn_Call_Import_Click",0);
_items = new List();
_items = Common.ArrayToList(new Object[]{(Object)("ADIF"),(Object)("SQL")});
// The list returns the chosen index. Only 0 (ADIF) or 1 (SQL) goes on; any other result ends the
// import.
_impwas = JFX.InputList(b4xpages._getnativeparent(parent),_items,"Zu Importierendes Format wählen","Import",-1);
continue;

case 1:
state = 33;
if (_impwas>=0) { 
this.state = 3;
}
continue;

case 3:
state = 4;
_filetype = "";
continue;

case 4:
state = 9;
// The index picks the file filter: 0 gives "ADI", 1 gives "db".
switch (BA.switchObjectToInt(_impwas,(int)(0),(int)(1))) {
case 0:
state = 6;
break;
case 1:
state = 8;
break;
}
continue;

case 6:
state = 9;
_filetype = "ADI";
continue;

case 8:
state = 9;
_filetype = "db";
continue;

case 9:
this.state = 10;
// Resumes when browse_file raises complete; result[0] is the picked path. An empty path ends the
// sub without importing.
Common.WaitFor("complete", ba, this, servicemodul._browse_file(main._page_logview._varlogtoload_pfad,_filetype,false,b4xpages._getnativeparent(parent)));
this.state = 34;
return;

case 34:
this.state = 10;
_targetfile = (String) result[0];
continue;

case 10:
this.state = 32;
if ((_targetfile).equals("") == false) { 
this.state = 12;
}
continue;

case 12:
this.state = 13;
main._page_import._import_pfad = File.GetFileParent(_targetfile);
main._page_import._import_datei = File.GetName(_targetfile);
// The format is passed on as the index text, "0" or "1".
main._page_import._import_was = BA.NumberToString(_impwas);
_items = new List();
_items.Initialize2(Common.ArrayToList(new Object[]{(Object)(main._loc._localize("txt_rbtn_aktuell")),(Object)(main._loc._localize("txt_rbtn_bestehend")),(Object)(main._loc._localize("txt_rbtn_neu"))}));
_ret = JFX.InputList(b4xpages._getnativeparent(parent),_items,"","Import",-1);
continue;

case 13:
this.state = 31;
// -3 is the cancel response of the dialog
if (_ret!=-3) { 
this.state = 15;
}else {
this.state = 30;
}
continue;

case 15:
this.state = 16;
_ziel = "";
continue;

case 16:
this.state = 23;
// Index 0 imports into the loaded log, 1 browses an existing db, and 2 browses with the third
// argument true. Any other value leaves _ziel empty, and nothing is imported.
switch (BA.switchObjectToInt(_ret,(int)(0),(int)(1),(int)(2))) {
case 0:
this.state = 18;
break;
case 1:
this.state = 20;
break;
case 2:
this.state = 22;
break;
}
continue;

case 18:
this.state = 23;
_ziel = File.Combine(main._page_logview._varlogtoload_pfad,main._page_logview._varlogtoload_file);
continue;

case 20:
this.state = 23;
Common.WaitFor("complete", ba, this, servicemodul._browse_file(main._page_logview._varlogtoload_pfad,"db",false,b4xpages._getnativeparent(parent)));
this.state = 35;
return;

case 35:
this.state = 23;
_ziel = (String) result[0];
continue;

case 22:
this.state = 23;
Common.WaitFor("complete", ba, this, servicemodul._browse_file(main._page_logview._varlogtoload_pfad,"db",true,b4xpages._getnativeparent(parent)));
this.state = 36;
return;

case 36:
this.state = 23;
_ziel = (String) result[0];
continue;

case 23:
this.state = 28;
if (_ziel.equals("") == false) { 
this.state = 25;
}else {
this.state = 27;
}
continue;

case 25:
this.state = 28;
b4xpages._showpage("import Page");
servicemodul._progdiagalt("Import",main._page_import._root);
// The paths are set before _import_start runs. _sql_t is closed at this point, so later users must
// reopen it.
starter._sql_t.Close();
main._page_import._import_z_pfad = File.GetFileParent(_ziel);
main._page_import._import_z_datei = File.GetName(_ziel);
main._page_import._import_start();
continue;

case 27:
this.state = 28;
continue;

case 28:
this.state = 31;
continue;

case 30:
this.state = 31;
continue;

case 31:
this.state = 32;
continue;

case 32:
this.state = 33;
continue;

case 33:
this.state = -1;
continue;

default:
continue;
            }
        }
    }
}
/**
 * The body is empty; the name is the event the import sub waits for.
 */
public void _complete(String targetfile) throws Exception{
}
public String _btn_call_karten_view_click() throws Exception {
_b4xpages._showpage("KartenView Page");
_main._page_kartenview._updatefiles();
return "";
}
public String _btn_call_logview_click() throws Exception {
		Common.LogImpl("82621441","btn_Call_LogView_Click",0);
// Without the log file only an error box is shown, and the log page is not opened.
if (File.Exists(_main._page_logview._varlogtoload_pfad,_main._page_logview._varlogtoload_file)) { 
_b4xpages._showpage("Logview Page");
_servicemodul._progdiagalt("Lade Log",_main._page_logview._root);
_main._page_logview._settologview();
_main._page_logview._generate_tbl();
// With index 0 every filter spinner is cleared to -1, then the date filter is preset to the date
// in _lbl_datum and the filter is switched on.
if (_main._setuppage._spn_setup3_logv.getSelectedIndex()==0) { 
_main._page_logfilter._fill_spinner_norm();
_main._page_logfilter._spn_vomberg._setselectedindex(-1);
_main._page_logfilter._spn_zumberg._setselectedindex(-1);
_main._page_logfilter._spn_call._setselectedindex(-1);
_main._page_logfilter._spn_datum._setselectedindex(-1);
_main._page_logfilter._spn_bisdatum._setselectedindex(-1);
_main._page_logfilter._spn_mode._setselectedindex(-1);
_main._page_logfilter._spn_band._setselectedindex(-1);
_main._page_logfilter._spn_gma_upload._setselectedindex(-1);
_main._page_logfilter._spn_flt_qsl_send._setselectedindex(-1);
_main._page_logfilter._spn_datum._setselectedindex(_main._page_logfilter._spn_datum._indexof(_lbl_datum.getText()));
_main._page_logfilter._gen_filter((byte)(0));
_main._page_logview._switch_filter._setvalue(__c.True);
_main._page_logview._filter_on_off(__c.True);
 };
_servicemodul._progdiagalt_off();
 }else {
_xui.MsgboxAsync(ba,_main._loc._localize("txt_keinLogFile"),_main._loc._localize("txt_err"));
 };
return "";
}
public String _btn_call_sbw_abrechnung_click() throws Exception {
_b4xpages._showpage("SBW Page");
_main._page_sbw_abrechung._sbw_einstieg();
return "";
}
public void _btn_call_setup_click() throws Exception{
ResumableSub_btn_Call_Setup_Click rsub = new ResumableSub_btn_Call_Setup_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btn_Call_Setup_Click extends BA.ResumableSub {
public ResumableSub_btn_Call_Setup_Click(b4j.udxlog_win.b4xmainpage parent) {
this.parent = parent;
}
b4j.udxlog_win.b4xmainpage parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = -1;
parent._setupactive = parent.__c.True;
parent._b4xpages._showpage("Setup Page");
parent._main._setuppage._updatevalues(parent);
// Resumes once updatevalues_fin is raised. _varchange is cleared only after that, so the values
// loaded by _updatevalues do not count as user changes.
parent.__c.WaitFor("updatevalues_fin", ba, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
parent._main._setuppage._varchange = parent.__c.False;
continue;

default:
continue;
            }
        }
    }
}
/**
 * The body is empty; the name is the event the setup sub waits for.
 */
public void _updatevalues_fin() throws Exception{
}
public String _btn_clear_click() throws Exception {
 String _band = "";
 String _mode = "";
 String _qsl_snd = "";
 long _timer = 0L;
 long _zeit_qso = 0L;
 Common.LogImpl("83276801","btn_Clear_Click",0);
try {
_lbl_dist.setText("");
// A spinner with no selection has index -1, and Get then throws. The catch below logs it and skips
// the cache, but the fields are still cleared.
_band = BA.ObjectToString(_spinner1.getItems().Get(_spinner1.getSelectedIndex()));
_mode = BA.ObjectToString(_spinner2.getItems().Get(_spinner2.getSelectedIndex()));
_qsl_snd = BA.ObjectToString(_spn_qsl_s.getItems().Get(_spn_qsl_s.getSelectedIndex()));
// Calls of up to two characters are never cached.
if ((_lbl_call.getText()).equals("") == false && _lbl_call.getText().length()>2) { 
// Caching is skipped right after a save. The flag is reset below, so it only affects this one
// press.
if ((_varclearaftersafe)==(anywheresoftware.b4a.keywords.Common.False)) { 
// Keep the unsaved QSO in a temporary database for 20 minutes
Common.LogImpl("83276811","in die Datenbank Zwischenspeichern, folgende Daten:",0);
_timer = DateTime.getNow();
// The file is opened, or created, in the app directory on each press and closed again after the
// prune.
_sql_s_tmp.InitializeSQLite(File.getDirApp(),"Tmp_QSO_Save.db",anywheresoftware.b4a.keywords.Common.True);
_sql_s_tmp.ExecNonQuery("CREATE TABLE IF NOT EXISTS log_tmp (id INTEGER PRIMARY KEY, Timer INTEGER, Datum TEXT, Zeit TEXT, Call TEXT, Send TEXT, Recive TEXT, Band TEXT, QRG TEXT, Mode TEXT, vomBerg TEXT, zumBerg TEXT, Kommentar TEXT, QSL_SND TEXT, Locator TEXT, Name TEXT)");
_sql_s_tmp.ExecNonQuery("CREATE TABLE IF NOT EXISTS log_MultiOP (id INTEGER PRIMARY KEY, Timer INTEGER, Datum TEXT, Zeit TEXT, Call TEXT, Send TEXT, Recive TEXT, Band TEXT, QRG TEXT, Mode TEXT, vomBerg TEXT, zumBerg TEXT, Kommentar TEXT, QSL_SND TEXT, Locator TEXT, Name TEXT)");
// The id subquery matches the call case-insensitively, so a call already cached gets its row
// replaced in place; an unknown call yields a NULL id and SQLite assigns a new one. Only one row
// per call is kept.
_sql_s_tmp.ExecNonQuery2("INSERT OR REPLACE INTO log_tmp (id, Timer , Datum, Zeit, Call, Send, Recive, Band, QRG, Mode, vomBerg, zumBerg, Kommentar, QSL_SND, Locator, Name)\n"+"\t\t\t\t\t\t\t\t\tVALUES ((SELECT id FROM log_tmp WHERE UPPER(Call)=?), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_lbl_call.getText().toUpperCase()),(Object)(_timer),(Object)(_lbl_datum.getText()),(Object)(_lbl_zeit.getText()),(Object)(_lbl_call.getText()),(Object)(_lbl_send.getText()),(Object)(_lbl_recive.getText()),(Object)(_band),(Object)(_lbl_qrg.getText()),(Object)(_mode),(Object)(_lbl_vomberg.getText()),(Object)(_lbl_zumberg.getText()),(Object)(_lbl_bemerkung.getText()),(Object)(_qsl_snd),(Object)(_lbl_locator_in.getText()),(Object)(_box_name.getText())}));
// The cutoff is twenty minutes before now: 20 × 60,000 ms = 1,200,000 ms. Rows whose Timer is
// older than this are pruned from both tables on every cache write.
_zeit_qso = (long) (DateTime.getNow()-DateTime.TicksPerMinute*20);
_sql_s_tmp.ExecNonQuery("DELETE FROM log_tmp WHERE Timer < "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_zeit_qso))+"");
_sql_s_tmp.ExecNonQuery("DELETE FROM log_MultiOP WHERE Timer < "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_zeit_qso))+"");
_sql_s_tmp.Close();
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("83276841",BA.ObjectToString(Common.LastException(ba)),0);
 };
_varclearaftersafe = __c.False;
_lbl_zumberg.setText("");
_lbl_bemerkung.setText("");
// The mode was read before round 1 resets spinner2, so this uses the mode the QSO had.
_rapport(_mode);
_lbl_call.setText("");
cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) _lbl_call.getObject()),"-fx-text-fill","black");
cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) _lbl_call.getObject()),"-fx-font-weight","normal");
_lbl_locator_in.setText("");
_spn_qsl_s.setSelectedIndex((int) (0));
_box_name.setText("");
_change_user_qsl = __c.False;
_change_auto = __c.False;
// Each further press clears another group of fields
switch (BA.switchObjectToInt(_varclearround,(byte) (0),(byte) (1),(byte) (2),(byte) (3))) {
case 0:
// Round 0 clears only the per-QSO fields above.
_varclearround = (byte) (1);
 break;

case 1:
// The band list is rebuilt first so that index 0 exists before it is selected.
if (_varspinnerband) { 
_spinner1.getItems().Clear();
_spinner1_update();
 };
_spinner1.setSelectedIndex((int) (0));
_spinner1_setcol(_spinner1.getItems().Get(_spinner1.getSelectedIndex()));
_spinner2.setSelectedIndex((int) (0));
_spn_qsl_s.setSelectedIndex((int) (0));
_varclearround = (byte) (2);
 break;

case 2:
_lbl_vomberg.setText("");
// With the QRG field hidden, round 3 has nothing to clear, so the cycle wraps back to 0 here.
if (_lbl_qrg.getVisible()==__c.False) { 
_varclearround = (byte) (0);
_lbl_send.setText("59");
 }else {
_varclearround = (byte) (3);
 };
 break;

case 3:
_lbl_qrg.setText("");
_lbl_send.setText("59");
_varclearround = (byte) (0);
 break;

default:
 break;
}
;
Common.LogImpl("83276894","btn_Clear_Click Finish",0);
return "";
}

	/**
	 * Exits at once with code 0. The empty return value is never reached.
	 */
	public String _btn_end_click() throws Exception {

		Common.ExitApplication2(0);

		return "";
	}

	/**
	 * Shows the info page, then fills its version label from starter._vers_bergliste and its info
	 * text from the localized key txt_lbl_info.
	 */
	public String _btn_info_click() throws Exception {

		// b4xpages._showpage("Info Page")
		b4xpages._showpage("Info Page");

		// page_info.lbl_vers_berg.text=starter.vers_bergliste
		main._page_info._lbl_vers_berg.setText(starter._vers_bergliste);

		// page_info.lbl_info.text=loc._localize("txt_lbl_info")
		main._page_info._lbl_info.setText(main._loc._localize("txt_lbl_info"));

		return "";
	}

	public String _btn_logcheck_click() throws Exception {

		// logcheck.logcheck_start()
		logcheck._logcheck_start();

		return "";
	}

	public void _btn_logview_selfile_click() throws Exception {
		new ResumableSub_btn_LogView_SelFile_Click(this).resume(ba, null);
	}

	/**
	 * Lets the user pick a .db log under page_logview's current path and loads it into the Logview
	 * page. An empty result leaves the page unchanged.
	 */
	public static class ResumableSub_btn_LogView_SelFile_Click extends BA.ResumableSub {
		public ResumableSub_btn_LogView_SelFile_Click(b4xmainpage parent) {
			this.parent = parent;
		}
		b4xmainpage parent;
		String _ziel = "";

		/**
		 * State machine: resume runs until a WaitFor, stores the state to continue at and returns;
		 * the next resume brings the awaited event's values in result. State -1 ends the sub.
		 */
		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				switch (state) {
				case -1:
					return;

				case 0:
					state = 1;
					// Log("btn_LogView_SelFile Click")
					Common.LogImpl("83080193", "btn_LogView_SelFile Click", 0);
					// wait for (servicemodul.browse_file(page_logview.varlogtoload_pfad,"db",false,
					// b4xpages.GetNativeParent(Me))) complete (ziel As String)
					Common.WaitFor("complete", ba, this, servicemodul._browse_file(main._page_logview._varlogtoload_pfad,
							"db", false, b4xpages._getnativeparent(parent)));
					this.state = 5;
					return;
				case 5:
					this.state = 1;
					_ziel = (String) result[0];
					// If ziel<>"" Then
					if (true) break;

				case 1:
					this.state = 4;
					if (_ziel.equals("") == false) {
						this.state = 3;
					}
					if (true) break;

				// The page is shown and the progress dialog placed on its root before loading.
				// settologview runs before sel_other_logfile, and the dialog is closed only after
				// loading returns.
				case 3:
					this.state = 4;
					// b4xpages.ShowPage("Logview Page")
					b4xpages._showpage("Logview Page");
					// progdiagalt("Lade Log",page_logview.root)
					servicemodul._progdiagalt("Lade Log", main._page_logview._root);
					// page_logview.settologview
					main._page_logview._settologview();
					// page_logview.sel_other_logfile(ziel)
					main._page_logview._sel_other_logfile(_ziel);
					// progdiagalt_off
					servicemodul._progdiagalt_off();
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

	public void _btn_merge_click() throws Exception {
		new ResumableSub_btn_Merge_Click(this).resume(ba, null);
	}

	/**
	 * Asks for the merge mode, the source files and the target file. Any cancel along the way sets
	 * abbruch, which shows a cancel message instead of starting merge_service.
	 */
	public static class ResumableSub_btn_Merge_Click extends BA.ResumableSub {
		public ResumableSub_btn_Merge_Click(b4xmainpage parent) {
			this.parent = parent;
		}
		b4xmainpage parent;
		boolean _abbruch = false;
		anywheresoftware.b4a.objects.collections.List _items = null;
		int _impwie = 0;
		String _varstrerg = "";
		Object _sf = null;
		int _result = 0;
		anywheresoftware.b4a.objects.collections.List _tmp = null;
		String _targetfile = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				switch (state) {
				case -1:
					return;

				case 0:
					state = 1;
					// dim Abbruch As boolean
					_abbruch = false;
					// Dim items As List
					_items = new anywheresoftware.b4a.objects.collections.List();
					// items = Array("in neue Datei", "an bestehende Anfügen")
					_items = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {"in neue Datei", "an bestehende Anfügen"});
					// Dim impwie As int = fx.InputList(items, "Wie sollen die Datein Zusammengefügt
					// werden?", "Merge",-1)
					_impwie = JFX.InputList(b4xpages._getnativeparent(parent), _items,
							"Wie sollen die Datein Zusammengefügt werden?", "Merge", -1);
					// If impwie>=0 Then
					if (true) break;

				// A negative InputList result means no choice was made; the merge is cancelled
				// before merge_service is touched.
				case 1:
					this.state = 36;
					if (_impwie >= 0) {
						this.state = 3;
					}
					else {
						this.state = 35;
					}
					if (true) break;

				// List index 0 becomes mode 1 ("in neue Datei") and index 1 becomes mode 2 ("an
				// bestehende Anfügen").
				case 3:
					this.state = 4;
					// merge_service.merge_appnew=impwie+1
					merge_service._merge_appnew = (byte) (_impwie+1);
					// Log("Merge wie: "&merge_service.merge_appnew)
					Common.LogImpl("83145736", "Merge wie: "+BA.NumberToString(merge_service._merge_appnew), 0);
					// varstrerg=""
					_varstrerg = "";
					if (true) break;

				case 4:
					this.state = 9;
					// If merge_service.merge_appnew=1 Then
					if (merge_service._merge_appnew == 1) {
						this.state = 6;
					}
					if (true) break;

				case 6:
					this.state = 9;
					_varstrerg = "OHNE die Datei an die angefügt werden soll" + "\n" + "(wird später abgefragt)";
					if (true) break;

				case 9:
					this.state = 10;
					_sf = B4XViewWrapper.XUI.Msgbox2Async(ba, "Die zusammenzufügenden Datein wählen \n"
							+ Common.SmartStringFormatter("", _varstrerg) + "", "Merge", "", "", "o.k.",
							(Image) Common.Null);
					// Wait For (sf) msgbox_result (result As Int)
					Common.WaitFor("msgbox_result", ba, this, _sf);
					this.state = 42;
					return;
				case 42:
					this.state = 10;
					// The box offers only "o.k.", so its result is not evaluated.
					_result = (Integer) result[0];
					// Dim tmp As List
					_tmp = new anywheresoftware.b4a.objects.collections.List();
					// tmp.Initialize
					_tmp.Initialize();
					// tmp=servicemodul.browse_file_multi(page_logview.varlogtoload_pfad,"db",b4xpages.GetNativeParent(Me))
					_tmp = servicemodul._browse_file_multi(main._page_logview._varlogtoload_pfad,
							"db", b4xpages._getnativeparent(parent));
					if (true) break;

				// An uninitialized list from browse_file_multi is treated as a cancelled
				// selection.
				case 10:
					this.state = 33;
					// If tmp.IsInitialized Then
					if (_tmp.IsInitialized()) {
						this.state = 12;
					}
					else {
						this.state = 32;
					}
					if (true) break;

				// The source list is stored before a target is chosen, so it stays in
				// merge_service, like merge_appnew, even if the merge is cancelled afterwards.
				case 12:
					this.state = 13;
					// merge_service.mergefileliste=tmp
					merge_service._mergefileliste = _tmp;
					if (true) break;

				case 13:
					this.state = 30;
					// If merge_service.merge_appnew=1 Then
					if (merge_service._merge_appnew == 1) {
						this.state = 15;
					}
					// Else If merge_service.merge_appnew=2 Then
					else if (merge_service._merge_appnew == 2) {
						this.state = 23;
					}
					if (true) break;

				case 15:
					this.state = 16;
					_sf = B4XViewWrapper.XUI.Msgbox2Async(ba, "Zu erstellende Datei wählen", "Merge", "", "", "o.k.",
							(Image) Common.Null);
					Common.WaitFor("msgbox_result", ba, this, _sf);
					this.state = 43;
					return;
				case 43:
					this.state = 16;
					_result = (Integer) result[0];
					Common.WaitFor("complete", ba, this, servicemodul._browse_file(main._page_logview._varlogtoload_pfad,
							"db", true, b4xpages._getnativeparent(parent)));
					this.state = 44;
					return;
				case 44:
					this.state = 16;
					_targetfile = (String) result[0];
					// If targetfile<>"" Then
					if (true) break;

				// An empty path from browse_file counts as cancel.
				case 16:
					this.state = 21;
					if (_targetfile.equals("") == false) {
						this.state = 18;
					}
					else {
						this.state = 20;
					}
					if (true) break;

				// The target is split into folder and name, e.g. "C:\logs\new.db" gives mergephat
				// "C:\logs" and mergefile "new.db".
				case 18:
					this.state = 21;
					// merge_service.mergephat=File.GetFileParent(targetfile)
					merge_service._mergephat = File.GetFileParent(_targetfile);
					// merge_service.mergefile=File.GetName(targetfile)
					merge_service._mergefile = File.GetName(_targetfile);
					if (true) break;

				case 20:
					this.state = 21;
					// Abbruch=True
					_abbruch = anywheresoftware.b4a.keywords.Common.True;
					if (true) break;

				case 21:
					this.state = 30;
					if (true) break;

				case 23:
					this.state = 24;
					_sf = B4XViewWrapper.XUI.Msgbox2Async(ba, "Datei wählen an die angefügt werden soll", "Merge", "", "",
							"o.k.", (Image) Common.Null);
					Common.WaitFor("msgbox_result", ba, this, _sf);
					this.state = 45;
					return;
				case 45:
					this.state = 24;
					_result = (Integer) result[0];
					Common.WaitFor("complete", ba, this, servicemodul._browse_file(main._page_logview._varlogtoload_pfad,
							"db", false, b4xpages._getnativeparent(parent)));
					this.state = 46;
					return;
				case 46:
					this.state = 24;
					_targetfile = (String) result[0];
					// If targetfile<>"" Then 'du wurde Datei gewählt,kann also an den Service
					// gesandt
					// werden!
					if (true) break;

				case 24:
					this.state = 29;
					if (_targetfile.equals("") == false) {
						this.state = 26;
					}
					else {
						this.state = 28;
					}
					if (true) break;

				case 26:
					this.state = 29;
					// merge_service.mergephat=File.GetFileParent(targetfile)
					merge_service._mergephat = File.GetFileParent(_targetfile);
					// merge_service.mergefile=File.GetName(targetfile)
					merge_service._mergefile = File.GetName(_targetfile);
					if (true) break;

				case 28:
					this.state = 29;
					// Abbruch=True
					_abbruch = anywheresoftware.b4a.keywords.Common.True;
					if (true) break;

				case 29:
					this.state = 30;
					if (true) break;

				case 30:
					this.state = 33;
					if (true) break;

				case 32:
					this.state = 33;
					// Abbruch=True
					_abbruch = anywheresoftware.b4a.keywords.Common.True;
					if (true) break;

				case 33:
					this.state = 36;
					if (true) break;

				case 35:
					this.state = 36;
					// Abbruch=True
					_abbruch = anywheresoftware.b4a.keywords.Common.True;
					if (true) break;

				// merge_service starts only when no step set abbruch.
				case 36:
					this.state = 41;
					// If Abbruch=True Then
					if (_abbruch) {
						this.state = 38;
					}
					else {
						this.state = 40;
					}
					if (true) break;

				case 38:
					this.state = 41;
					// xui.MsgboxAsync("Zusammenfügen abgebrochen","Mergen abgebrochen")
					B4XViewWrapper.XUI.MsgboxAsync(ba, "Zusammenfügen abgebrochen", "Mergen abgebrochen");
					if (true) break;

				case 40:
					this.state = 41;
					// merge_service.service_start
					merge_service._service_start();
					if (true) break;

				case 41:
					this.state = -1;
					if (true) break;

				default:
					if (true) break;
				}
			}
		}
	}

	/**
	 * Opens the QSL page and runs that page's send-menu handler directly.
	 */
	public String _btn_qsl_click() throws Exception {

		// Log("btn_QSL_click")
		anywheresoftware.b4a.keywords.Common.LogImpl("83014657", "btn_QSL_click", 0);
		// b4xpages.ShowPage("QSL Page")
		b4xpages._showpage("QSL Page");
		// page_qsl.btn_qsl_snd_mnu_click
		main._page_qsl._btn_qsl_snd_mnu_click();

		return "";
	}

	public void _btn_save_click() throws Exception {
		new ResumableSub_btn_Save_Click(this).resume(ba, null);
	}

	/**
	 * Validates date, time and call before saving; on any error the user sees the collected
	 * messages and decides whether to save anyway.
	 */
	public static class ResumableSub_btn_Save_Click extends BA.ResumableSub {
		public ResumableSub_btn_Save_Click(b4xmainpage parent) {
			this.parent = parent;
		}
		b4xmainpage parent;
		anywheresoftware.b4a.keywords.StringBuilderWrapper _varabfragetxt = null;
		boolean _varerr = false;
		int _response = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				switch (state) {
				case -1:
					return;

				case 0:
					state = 1;
					// Log("btn_Save_Click")
					anywheresoftware.b4a.keywords.Common.LogImpl("83342337", "btn_Save_Click", 0);
					// Dim varabfragetxt As StringBuilder
					_varabfragetxt = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
					// Dim varerr As Boolean
					// varerr=False
					_varerr = anywheresoftware.b4a.keywords.Common.False;
					// varabfragetxt.Initialize
					_varabfragetxt.Initialize();
					if (true) break;

				// Each check runs whatever the earlier ones found, so one dialog lists every
				// problem at once.
				case 1:
					this.state = 4;
					// If Not(servicemodul.testdate(lbl_datum.text)) Then
					if (!servicemodul._testdate(parent._lbl_datum.getText())) {
						this.state = 3;
					}
					if (true) break;

				case 3:
					this.state = 4;
					// varerr=True
					_varerr = anywheresoftware.b4a.keywords.Common.True;
					// varabfragetxt.Append(loc._localize("txt_QSO_Data_1"))
					_varabfragetxt.Append(main._loc._localize("txt_QSO_Data_1"));
					if (true) break;

				case 4:
					this.state = 13;
					// If Not(servicemodul.testtime(lbl_zeit.text)) Then
					if (!servicemodul._testtime(parent._lbl_zeit.getText())) {
						this.state = 6;
					}
					if (true) break;

				case 6:
					this.state = 7;
					// varerr=True
					_varerr = anywheresoftware.b4a.keywords.Common.True;
					if (true) break;

				// "; " is added only when an earlier message is already present, so the text never
				// starts with a separator. Example: a bad date and a bad call give "<Data_1>;
				// <Data_3>" followed by the Data_F text.
				case 7:
					this.state = 12;
					// If varabfragetxt.Length>0 Then
					if (_varabfragetxt.getLength() > 0) {
						this.state = 9;
					}
					if (true) break;

				case 9:
					this.state = 12;
					// varabfragetxt.Append("; ")
					_varabfragetxt.Append("; ");
					if (true) break;

				case 12:
					this.state = 13;
					// varabfragetxt.Append(loc._localize("txt_QSO_Data_2"))
					_varabfragetxt.Append(main._loc._localize("txt_QSO_Data_2"));
					if (true) break;

				// A call is flagged when it has fewer than three characters after trimming, e.g. "
				// AB " trims to length 2.
				case 13:
					this.state = 22;
					// If lbl_call.text.Trim.Length<3 Then
					if (parent._lbl_call.getText().trim().length() < 3) {
						this.state = 15;
					}
					if (true) break;

				case 15:
					this.state = 16;
					// varerr=True
					_varerr = anywheresoftware.b4a.keywords.Common.True;
					if (true) break;

				case 16:
					this.state = 21;
					// If varabfragetxt.Length>0 Then
					if (_varabfragetxt.getLength() > 0) {
						this.state = 18;
					}
					if (true) break;

				case 18:
					this.state = 21;
					// varabfragetxt.Append("; ")
					_varabfragetxt.Append("; ");
					if (true) break;

				case 21:
					this.state = 22;
					// varabfragetxt.Append(loc._localize("txt_QSO_Data_3"))
					_varabfragetxt.Append(main._loc._localize("txt_QSO_Data_3"));
					if (true) break;

				// The closing text is appended even when every check passed; it is only shown when
				// varerr is set.
				case 22:
					this.state = 23;
					// varabfragetxt.Append(loc._localize("txt_QSO_Data_F"))
					_varabfragetxt.Append(main._loc._localize("txt_QSO_Data_F"));
					if (true) break;

				case 23:
					this.state = 34;
					// If varerr=True Then
					if (_varerr) {
						this.state = 25;
					}
					else {
						this.state = 33;
					}
					if (true) break;

				case 25:
					this.state = 26;
					// xui.Msgbox2Async(varabfragetxt.ToString,loc._localize("txt_QSO_Data_T"),"",loc._localize("txt_nein"),loc._localize("txt_ja"),Null)
					B4XViewWrapper.XUI.Msgbox2Async(ba, _varabfragetxt.ToString(), main._loc._localize("txt_QSO_Data_T"), "",
							main._loc._localize("txt_nein"), main._loc._localize("txt_ja"), (Image) Common.Null);
					// Wait For msgbox_result (Response As Int)
					anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
					this.state = 35;
					return;
				case 35:
					this.state = 26;
					_response = (Integer) result[0];
					if (true) break;

				case 26:
					// Only a response of -2 goes on to saveqso; any other response ends the sub
					// without saving.
					this.state = 31;
					// "txt_ja" sits on the negative button
					if (_response == -2) {
						this.state = 28;
					}
					if (true) break;

				case 28:
					this.state = 31;
					// saveqso
					parent._saveqso();
					if (true) break;

				case 31:
					this.state = 34;
					if (true) break;

				// With no validation error the QSO is saved straight away, without asking.
				case 33:
					this.state = 34;
					// saveqso
					parent._saveqso();
					if (true) break;

				case 34:
					this.state = -1;
					if (true) break;

				default:
					if (true) break;
				}
			}
		}
	}

	/**
	 * Marks every row as local, setting both radio buttons explicitly. With an empty list the
	 * limit is -1 and the loop body never runs. Every value in customlistview1 must be an
	 * _itemvalue, or the cast throws ClassCastException.
	 */
	public String _btn_setall_local_click() throws Exception {
		int step1;
		int limit1;
		int group1;
		group1 = 0;
		limit1 = _customlistview1._getsize()-1;
		step1 = 1;
		for (;(step1 > 0 && group1 <= limit1) || (step1 < 0 && group1 >= limit1) ;group1 = group1 + step1 ) {
		// Dim value As itemvalue
		_itemvalue value;
		value  = new _itemvalue();
		// value = customlistview1.GetValue(i)
		value = (_itemvalue) _customlistview1._getvalue(group1);
		// value.rb_local.Selected=True
		value.rb_local.setSelected(anywheresoftware.b4a.keywords.Common.True);
		// value.rb_remote.Selected=False
		value.rb_remote.setSelected(anywheresoftware.b4a.keywords.Common.False);
		}
		return "";
	}

	/**
	 * Marks every row as remote, setting both radio buttons explicitly. With an empty list the
	 * limit is -1 and the loop body never runs. Every value in customlistview1 must be an
	 * _itemvalue, or the cast throws ClassCastException.
	 */
	public String _btn_setall_remote_click() throws Exception {
		int step1;
		int limit1;
		int group1;
		group1 = 0;
		limit1 = _customlistview1._getsize()-1;
		step1 = 1;
		for (;(step1 > 0 && group1 <= limit1) || (step1 < 0 && group1 >= limit1) ;group1 = group1 + step1 ) {
		// Dim value As itemvalue
		_itemvalue value;
		value  = new _itemvalue();
		// value = customlistview1.GetValue(i)
		value = (_itemvalue) _customlistview1._getvalue(group1);
		// value.rb_local.Selected=False
		value.rb_local.setSelected(anywheresoftware.b4a.keywords.Common.False);
		// value.rb_remote.Selected=True
		value.rb_remote.setSelected(anywheresoftware.b4a.keywords.Common.True);
		}
		return "";
	}

	public void _btn_test_click() throws Exception {
		new ResumableSub_btn_test_Click(this).resume(ba, null);
	}
public static class ResumableSub_btn_test_Click extends BA.ResumableSub {
public ResumableSub_btn_test_Click(b4j.udxlog_win.b4xmainpage parent) {
this.parent = parent;
}
b4j.udxlog_win.b4xmainpage parent;
httpjob _getrefsinfo = null;
String _tempstring = "";
anywheresoftware.b4a.objects.collections.List _ar_list = null;
String[] _tmparry = null;
int _i = 0;
int step14;
int limit14;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
		switch (state) {
			case -1:
				return;

			case 0:
				state = 1;
parent.__c.LogImpl("86291458","getInfo COTA_LH_AR",0);
_getrefsinfo = new httpjob();
_getrefsinfo._initialize(ba,"",parent);
_getrefsinfo._download("https://cota.example/Get_COTA_LH_AR.php?Tabelle=mills");
parent.__c.WaitFor("jobdone", ba, this, _getrefsinfo);
this.state = 9;
return;
case 9:
this.state = 1;
_getrefsinfo = (httpjob) result[0];
if (true) break;

case 1:
this.state = 8;
if (_getrefsinfo._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_tempstring = _getrefsinfo._getstring();
parent.__c.LogImpl("86291468","Rückmeldung: "+parent.__c.SmartStringFormatter("",(Object)(_tempstring))+"",0);
parent.__c.LogImpl("86291469",BA.NumberToString(_tempstring.length()),0);
_ar_list = new anywheresoftware.b4a.objects.collections.List();
_ar_list.Initialize();
// The response is split into lines at each "<br>" tag.
_tmparry = parent.__c.Regex.Split("<br>",_tempstring);
parent.__c.LogImpl("86291474",BA.NumberToString(_tmparry.length),0);
if (true) break;

case 4:
// loop over all lines of the response
this.state = 7;
step14 = 1;
limit14 = (int) (_tmparry.length-1);
_i = (int) (0) ;
this.state = 10;
if (true) break;

case 6:
this.state = 11;
_ar_list.Add((Object)(_tmparry[_i]));
 if (true) break;

case 7:
this.state = 8;
if (true) break;

case 8:
// This is reached on both the success and the failure path, so the job is always released.
this.state = -1;
_getrefsinfo._release();
if (true) return;

case 10:
this.state = 7;
if ((step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14)) this.state = 6;
if (true) break;

case 11:
this.state = 10;
_i = ((int)(0 + _i + step14)) ;
if (true) break;
}
}
}
}
public String  _btn_updatetime_checkedchange(boolean _value) throws Exception{
// Checked shows a transparent background and unchecked a red one.
if (_value) { 
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_btn_updatetime.getObject()))),"-fx-background-color","Transparent");
 }else {
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_btn_updatetime.getObject()))),"-fx-background-color","RED");
 };
return "";
}
public void  _btnconnect_click() throws Exception{
ResumableSub_btnConnect_Click rsub = new ResumableSub_btnConnect_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btnConnect_Click extends BA.ResumableSub {
public ResumableSub_btnConnect_Click(b4j.udxlog_win.b4xmainpage parent) {
this.parent = parent;
}
b4j.udxlog_win.b4xmainpage parent;
int _r = 0;
boolean _success = false;
String _ip = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
		switch (state) {
			case -1:
				return;

			case 0:
				state = 1;
// The current text is saved first so it can be restored if the device search fails.
parent._txtip_old = parent._txtip.getText();
if (true) break;

case 1:
this.state = 22;
if (parent._connected==parent.__c.False) { 
this.state = 3;
}else {
this.state = 21;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 19;
// An empty or invalid IP leads to the search dialog instead of a connect attempt.
if (parent._txtip.getText().length()==0 || parent._isvalidip(parent._txtip.getText())==parent.__c.False) { 
this.state = 6;
}else {
this.state = 18;
}if (true) break;

case 6:
// invalid IP: ask whether to search for the device
this.state = 7;
parent._xui.Msgbox2Async(ba,"IP nicht korrekt, soll nach dem Gerät gesucht werden?","Falsche IP","Ja","","Nein",(Image)(parent.__c.Null));
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 23;
return;
case 23:
this.state = 7;
_r = (Integer) result[0];
if (true) break;

case 7:
this.state = 16;
// Any answer other than "Ja" skips straight to the final state without connecting.
if (_r==parent._xui.DialogResponse_Positive) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._sucheserver();
parent.__c.WaitFor("sucheserver_fin", ba, this, null);
this.state = 24;
return;
case 24:
this.state = 10;
_success = (Boolean) result[0];
_ip = (String) result[1];
if (true) break;

case 10:
this.state = 15;
if (_success) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
// On success the found IP replaces the text and _syncdb runs.
parent._txtip.setText(_ip);
parent._syncdb();
 if (true) break;

case 14:
this.state = 15;
parent._txtip.setText(parent._txtip_old);
 if (true) break;

case 15:
this.state = 16;
 if (true) break;

case 16:
this.state = 19;
 if (true) break;

case 18:
this.state = 19;
parent._connecttoserver(parent._txtip.getText());
 if (true) break;

case 19:
this.state = 22;
 if (true) break;

case 21:
this.state = 22;
parent._disconnect();
 if (true) break;

// Every path ends here, so the label and the editable IP field are reset after connect, disconnect
// or cancel.
case 22:
this.state = -1;
parent._lblconnect.setText("Connect to IP:");
parent._txtip.setEditable(parent.__c.True);
if (true) return;
}
}
}
}
/**
 * Raised when the server search finishes. The connect flow receives success and IP through WaitFor
 * as result[0] and result[1].
 */
public void  _sucheserver_fin(boolean _success,String _ip) throws Exception{
}
public void  _checkalive_tick() throws Exception{
ResumableSub_CheckAlive_Tick rsub = new ResumableSub_CheckAlive_Tick(this);
rsub.resume(ba, null);
}
public static class ResumableSub_CheckAlive_Tick extends BA.ResumableSub {
public ResumableSub_CheckAlive_Tick(b4j.udxlog_win.b4xmainpage parent) {
this.parent = parent;
}
b4j.udxlog_win.b4xmainpage parent;
b4j.udxlog_win.main._mymessage _mm_out = null;
boolean[] _stoptimeout = null;
b4j.udxlog_win.main._mymessage _mm_in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
		switch (state) {
			case -1:
				return;

			case 0:
				state = 1;
parent._varcheckconnection = parent.__c.True;
parent.__c.LogImpl("85832706","CheckAlive_Tick",0);
_mm_out = new b4j.udxlog_win.main._mymessage();
_mm_out.Initialize();
_mm_out.DatenL.Initialize();
_mm_out.DatenM.Initialize();
_mm_out.Befehl = "Info_Request";
parent._senddata(parent._ser.ConvertObjectToBytes((Object)(_mm_out)));
parent.__c.LogImpl("85832714","Starte Timeout",0);
// shared flag that tells the timeout task to stop
_stoptimeout = new boolean[(int) (1)];
java.util.Arrays.fill(_stoptimeout,false);
_stoptimeout[(int) (0)] = parent.__c.False;
// 5000 ms.
parent._tasktimeout((int) (5000),_stoptimeout);
parent.__c.LogImpl("85832718","warte auf Rückmeldung",0);
parent.__c.WaitFor("info_returns", ba, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_mm_in = (b4j.udxlog_win.main._mymessage) result[0];
if (true) break;

case 1:
this.state = 6;
// Only a failed reply changes the connection state. A successful one is just logged.
if (_mm_in.Success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent.__c.LogImpl("85832721","Verbindung besteht",0);
 if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("85832723","Verbindung Unterbrochen!!!",0);
parent._updatestate(parent.__c.False);
 if (true) break;

case 6:
this.state = -1;
// This runs after either outcome, so the timeout task is always told to stop.
_stoptimeout[(int) (0)] = parent.__c.True;
if (true) return;
}
}
}
}
/**
 * Raised with the reply message. CheckAlive_Tick receives it through WaitFor as result[0].
 */
public void  _info_returns(b4j.udxlog_win.main._mymessage _mm) throws Exception{
}
public String  _checkworked() throws Exception{
long _timesuch = 0L;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
String _dat = "";
String _suchstring0 = "";
String _suchstring = "";
String _suchstring2 = "";
int[] _worked = null;
String[] _range = null;
String _spinner1band = "";
String _dbname = "";
String _vardatenpfad = "";
__c.LogImpl("82162689","CheckWorked: "+_lbl_call.getText(),0);
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_worked = new int[(int) (3)];
java.util.Arrays.fill(_worked,0);
_dbname = _servicemodul._gendateiname();
_vardatenpfad = _main._setuppage._varlogpfad;
try {
// Without the log file nothing is queried and the call's styling stays as it was.
if (__c.File.Exists(_vardatenpfad,_dbname)) { 
__c.LogImpl("82162705","Datei wird geöffnet, in Check Worked",0);
// The connection is opened only once. An already initialized _sql_t is reused even when _dbname
// differs from _sql_t_datei.
if (_starter._sql_t.IsInitialized()==__c.False) { 
_starter._sql_t.InitializeSQLite(_vardatenpfad,_dbname,__c.True);
_starter._sql_t_datei = _dbname;
 };
__c.LogImpl("82162712","varSetUp3_WorkB4_Zeit",0);
__c.LogImpl("82162713",BA.NumberToString(_main._setuppage._varsetup3_workb4_zeit),0);
// start of the search window in UTC: now minus the configured minutes
_timesuch = (long) (__c.DateTime.getNow()-60000L*_main._setuppage._varsetup3_workb4_zeit-3.6E06*__c.DateTime.getTimeZoneOffset());
__c.LogImpl("82162716","ZeitSuch:",0);
__c.LogImpl("82162717",BA.NumberToString(_timesuch),0);
__c.LogImpl("82162718",__c.DateTime.Time(_timesuch),0);
// The separator is prefixed with a backslash because Regex.Split takes a pattern, so a separator
// such as "." is matched literally.
_datumsplit = __c.Regex.Split("\\"+_starter._vardatumtrenn,_lbl_datum.getText());
// The configured positions reorder the parts into year, month, day, joined without a separator, to
// match the Datum column.
_dat = _datumsplit[_starter._vardatumposy]+_datumsplit[_starter._vardatumposm]+_datumsplit[_starter._vardatumposd];
_sb.Initialize();
// Quotes in the call are doubled so the text cannot end the SQL string literal.
_sb.Append("SELECT COUNT (*) FROM log WHERE (Call LIKE '%"+_lbl_call.getText().replace("'","''")+"%' AND Zeit > '"+__c.DateTime.Time(_timesuch)+"' AND Datum = '"+_dat+"'");
if (!_lbl_zumberg.getText().equals("")) { 
_sb.Append(" AND zumBerg LIKE '%"+_lbl_zumberg.getText().replace("'","''")+"%'");};
// This must be taken before the band clause is appended. It closes the still open WHERE group,
// while _sb keeps growing for the band-filtered query.
_suchstring0 = _sb.ToString()+") COLLATE NOCASE";
if (_label8.getText().equals("Band")) { 
_spinner1band = BA.ObjectToString(_spinner1.getItems().Get(_spinner1.getSelectedIndex()));
_range = _servicemodul._qrg_to_range("bq",_spinner1band);};
if (_label8.getText().equals("QRG")) { 
_range = _servicemodul._qrg_to_range("qb",_lbl_qrg.getText());};
// _range[0] and _range[1] are exclusive numeric bounds and _range[2] is matched as text. If
// _label8 shows neither "Band" nor "QRG", _range stays null and the exception lands in the catch
// below.
_sb.Append(" AND (Band LIKE '%"+_range[2]+"%' OR (Band > "+_range[0]+" AND Band < "+_range[1]+"))");
_sb.Append(") COLLATE NOCASE");
_suchstring = _sb.ToString();
// same query, additionally restricted to both summits
_suchstring2 = _suchstring.replace("(Call","(vomBerg LIKE '%"+_lbl_vomberg.getText().replace("'","''")+"%' AND zumBerg LIKE '%"+_lbl_zumberg.getText().replace("'","''")+"%' AND Call");
// worked(0): with band filter, worked(1): without band filter, worked(2): band filter and both summits
_worked[(int) (0)] = (int) (Double.parseDouble(_starter._sql_t.ExecQuerySingleResult(_suchstring)));
_worked[(int) (1)] = (int) (Double.parseDouble(_starter._sql_t.ExecQuerySingleResult(_suchstring0)));
_worked[(int) (2)] = (int) (Double.parseDouble(_starter._sql_t.ExecQuerySingleResult(_suchstring2)));
// Precedence: worked on this band makes the call bold, and red as well when both summits match
// too. Worked only on other bands makes it green bold. Otherwise it is black and normal.
if (_worked[(int) (0)]>0) { 
if (_worked[(int) (2)]>0) { 
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lbl_call.getObject()))),"-fx-text-fill","RED");
 };
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lbl_call.getObject()))),"-fx-font-weight","bold");
 }else if(_worked[(int) (1)]>0) { 
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lbl_call.getObject()))),"-fx-text-fill","GREEN");
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lbl_call.getObject()))),"-fx-font-weight","bold");
 }else {
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lbl_call.getObject()))),"-fx-text-fill","black");
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lbl_call.getObject()))),"-fx-font-weight","normal");
 };
 };
 } 
       catch (Exception e101) {
			ba.setLastException(e101);
__c.LogImpl("82162767","CheckWorked, Fehler",0);
__c.LogImpl("82162768",BA.ObjectToString(__c.LastException(ba)),0);
 };
__c.LogImpl("82162772","CheckWorked Fin",0);
return "";
}
    /**
     * Looks in the temporary MultiOP database first and falls back to _checkzumberg_neu when the
     * file is missing, no call matches, or any step throws.
     */
    public String  _checkzumberg_first() throws Exception{
long _zub = 0L;
String _callpattern = "";
String _datum = "";
String _newzumbergall = "";
String _newzumberg = "";
List _retbands = null;
Map _values = null;
__c.LogImpl("82228225","CheckZumBergFirst",0);
if (File.Exists(File.getDirApp(),"Tmp_QSO_Save.db")) { 
_sql_s_tmp.InitializeSQLite(File.getDirApp(),"Tmp_QSO_Save.db",__c.True);
_sql_s_tmp.ExecNonQuery("CREATE TABLE IF NOT EXISTS log_MultiOP (id INTEGER PRIMARY KEY, Timer INTEGER, Datum TEXT, Zeit TEXT, Call TEXT, Send TEXT, Recive TEXT, Band TEXT, QRG TEXT, Mode TEXT, vomBerg TEXT, zumBerg TEXT, Kommentar TEXT, QSL_SND TEXT, Locator TEXT, Name TEXT)");
// MultiOP entries older than 20 minutes are discarded
_zub = DateTime.getNow()-20*60*1000;
_sql_s_tmp.ExecNonQuery("DELETE FROM log_MultiOP WHERE Timer < "+BA.NumberToString(_zub));
// Upper-cased and stripped of semicolons, then wrapped in % so LIKE matches the call anywhere
// inside a stored call. An empty field gives "%%", which matches every row.
_callpattern = "%"+_lbl_call.getText().toUpperCase().replace(";","")+"%";
// Null when no row matches, and only the first matching row is used.
_newzumberg = _sql_s_tmp.ExecQuerySingleResult2("SELECT Call FROM log_MultiOP WHERE Call LIKE ?",__c.ArrayToList(new Object[] {_callpattern}));
try {
if (_newzumberg!= null) { 
__c.LogImpl("82228242","MultiOP gefunden",0);
__c.LogImpl("82228243",_newzumberg,0);
_newzumbergall = _sql_s_tmp.ExecQuerySingleResult2("SELECT zumBerg FROM log_MultiOP WHERE Call LIKE ?",__c.ArrayToList(new Object[] {_callpattern}));
_retbands = new List();
// The separator is escaped because Regex.Split takes a pattern, so a separator such as "." is
// matched literally. A date with fewer parts than the largest configured index throws here.
_datumsplit = Regex.Split("\\"+_starter._vardatumtrenn,_lbl_datum.getText());
// Rebuilt as year, month, day with no separator, to compare with the stored Datum.
_datum = _datumsplit[_starter._vardatumposy]+_datumsplit[_starter._vardatumposm]+_datumsplit[_starter._vardatumposd];
// bands worked within the last 20 minutes, time shifted by the time zone offset
_retbands.Initialize2(_dbutils._executememorytable_1(_sql_s_tmp,"SELECT DISTINCT Band FROM log_MultiOP WHERE (Call LIKE ? AND Zeit > ? AND Datum = ?)",new String[] {"%"+_newzumberg+"%",DateTime.Time((long) (DateTime.getNow()-20*60*1000-DateTime.getTimeZoneOffset()*60*60*1000)),_datum},(int)(0)));
_values = new Map();
_values.Initialize();
_values.Put((Object)("retZumBerg"),(Object)(_newzumbergall));
_values.Put((Object)("retZumBerg_Call"),(Object)(_newzumberg));
_values.Put((Object)("retBands"),_retbands.getObject());
_values.Put((Object)("MultiCall"),(Object)(__c.True));
// The panel is skipped while the call text contains ";,".
if (_lbl_call.getText().contains(";,")==__c.False) { 
_checkzumberg_panel(_values);
 };
 }else {
__c.LogImpl("82228262","Keine MultiOP",0);
_checkzumberg_neu();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("82228266","Fehler, CheckZumBerg_First",0);
__c.LogImpl("82228267",BA.ObjectToString(__c.LastException(ba)),0);
_checkzumberg_neu();
 };
}else {
_checkzumberg_neu();
 };
__c.LogImpl("82228273","CheckZumBerg_First Fin",0);
return "";
}
/**
 * Only runs when zumBerg is empty, the fill option is on, and the call has more than two
 * characters and no ";". An exception while splitting the date is not caught here.
 */
public String  _checkzumberg_neu() throws Exception{
long _zub = 0L;
String _datum = "";
String _logpfad = "";
String _dateiname = "";
String _query2 = "";
String _query3 = "";
String[] _queryargs = null;
String _newzumbergall = "";
String _newzumberg = "";
List _retbands = null;
Map _values = null;
__c.LogImpl("82293761","CheckZumBerg_Neu",0);
__c.LogImpl("82293762","lbl_Call: "+_lbl_call.getText(),0);
__c.LogImpl("82293774","+++++++++++++++++++++++ \n1: "+_lbl_zumberg.getText()+__c.CRLF+"2: "+BA.ObjectToString(_main._setuppage._varsetup3_fillzumberg)+__c.CRLF+"3: "+_lbl_call.getText()+__c.CRLF+"4: "+BA.NumberToString(_lbl_call.getText().length())+__c.CRLF+"5: "+BA.ObjectToString(_lbl_call.getText().contains(";"))+__c.CRLF+"=======================",0);
if ((_lbl_zumberg.getText()).equals("") && _main._setuppage._varsetup3_fillzumberg==__c.True && (_lbl_call.getText()).equals("")==__c.False && _lbl_call.getText().length()>2) { 
if (_lbl_call.getText().contains(";")==__c.False) { 
// start of the last 20 minutes, shifted by the time zone offset
_zub = (long) (DateTime.getNow()-20*60*1000-DateTime.getTimeZoneOffset()*60*60*1000);
_datumsplit = Regex.Split("\\"+_starter._vardatumtrenn,_lbl_datum.getText());
_datum = _datumsplit[_starter._vardatumposy]+_datumsplit[_starter._vardatumposm]+_datumsplit[_starter._vardatumposd];
_logpfad = _main._setuppage._varlogpfad;
_dateiname = _servicemodul._gendateiname();
if (File.Exists(_logpfad,_dateiname)) { 
__c.LogImpl("82293797","Datei wird geöffnet, Check zum Berg Neu",0);
try {
// The shared connection is opened once, and the file name is recorded with it.
if (_starter._sql_t.IsInitialized()==__c.False) { 
_starter._sql_t.InitializeSQLite(_logpfad,_dateiname,__c.True);
_starter._sql_t_datei = _dateiname;
 };
// Tolerant mode matches substrings and also fetches the matching call. Strict mode leaves _query2
// empty, so the call lookup is skipped.
if (_main._setuppage._varsetup3_fillzumberg_tol==__c.True) { 
_query = "SELECT DISTINCT zumBerg FROM log WHERE (Call LIKE ? AND Zeit > ? AND Datum = ?)";
_query2 = "SELECT DISTINCT call FROM log WHERE (Call LIKE ? AND Zeit > ? AND Datum = ?)";
_query3 = "SELECT DISTINCT Band FROM log WHERE (Call LIKE ? AND Zeit > ? AND Datum = ?)";
_queryargs = new String[] {"%"+_lbl_call.getText()+"%",DateTime.Time(_zub),_datum};
}else {
_query = "SELECT DISTINCT zumBerg FROM log WHERE (Call = ? AND Zeit > ? AND Datum = ?)";
_query3 = "SELECT DISTINCT Band FROM log WHERE (Call = ? AND Zeit > ? AND Datum = ?)";
_queryargs = new String[] {_lbl_call.getText(),DateTime.Time(_zub),_datum};
 };
__c.LogImpl("82293815","Query: "+_query,0);
__c.LogImpl("82293816","Query Calls: "+_query2,0);
__c.LogImpl("82293817","Query Bands: "+_query3,0);
_newzumberg = _starter._sql_t.ExecQuerySingleResult2(_query,__c.ArrayToList(_queryargs));
if (_query2.equals("")==__c.False) { 
_newzumbergall = _starter._sql_t.ExecQuerySingleResult2(_query2,__c.ArrayToList(_queryargs));
 };
_retbands = new List();
_retbands.Initialize2(_dbutils._executememorytable_1(_starter._sql_t,_query3,_queryargs,(int)(0)));
_values = new Map();
_values.Initialize();
_values.Put((Object)("retZumBerg"),(Object)(_newzumberg));
_values.Put((Object)("retZumBerg_Call"),(Object)(_newzumbergall));
_values.Put((Object)("retBands"),_retbands.getObject());
// Null becomes "" so the check below works. The panel opens only when a zumBerg was found.
if (_newzumberg== null) { 
_newzumberg = "";
 };
if (_newzumberg.equals("")==__c.False && _lbl_call.getText().contains(";")==__c.False) { 
_checkzumberg_panel(_values);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("82293839","CheckZumBerg_Neu, Fehler",0);
__c.LogImpl("82293840",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
 };
 };
__c.LogImpl("82293844","CheckZumBerg_Neu Fin",0);
return "";
}
public void  _checkzumberg_panel(Map _values) throws Exception{
ResumableSub_CheckZumBerg_Panel rsub = new ResumableSub_CheckZumBerg_Panel(this,_values);
rsub.resume(ba, null);
}

	/**
	 * State machine for CheckZumBerg_Panel. Locals live in fields so they survive the suspension
	 * at WaitFor.
	 */
	public static class ResumableSub_CheckZumBerg_Panel extends BA.ResumableSub {
		public ResumableSub_CheckZumBerg_Panel(b4j.udxlog_win.b4xmainpage parent,Map _rmap) {
			this.parent = parent;
			this._rmap = _rmap;
		}
		b4j.udxlog_win.b4xmainpage parent;
		Map _rmap;
		b4xdialog _cld_czb = null;
		anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
		anywheresoftware.b4a.objects.collections.List _retbands = null;
		String _retzumberg = "";
		String _retzumberg_call = "";
		boolean _multicall = false;
		String _spinner1_item = "";
		int _i = 0;
		int _lbl_height = 0;
		int _lbl_band_height = 0;
		anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
		int _r = 0;
		String _spn_item = "";
		int step33;
		int limit33;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{


    
            // Each case sets the next state and breaks back into this loop. State -1 ends the sub.
            while (true) {
                switch (state) {
                    case -1:
return;

// MultiCall defaults to false when absent. spinner1 must have a selection before this point,
// because Get with index -1 fails.
case 0:
//C
this.state = 1;
Common.LogImpl("82359299","CheckZumBerg_Panel",0);
 //BA.debugLine="Private cld_czb As B4XDialog";
_cld_czb = new b4xdialog();
 //BA.debugLine="Private pnl As B4XView";
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLine="pnl = xui.CreatePanel(\"\")";
_pnl = parent._xui.CreatePanel(ba,"");
 //BA.debugLine="Dim retBands As List";
_retbands = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="retBands = rMap.Get(\"retBands\")";
_retbands = (anywheresoftware.b4a.objects.collections.List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_rmap.Get((Object)("retBands")))));
 //BA.debugLine="Dim retZumBerg As String = rMap.Get(\"retZumBerg\")";
_retzumberg = BA.ObjectToString(_rmap.Get((Object)("retZumBerg")));
 //BA.debugLine="Dim retZumBerg_Call As String = rMap.Get(\"retZumB";
_retzumberg_call = BA.ObjectToString(_rmap.Get((Object)("retZumBerg_Call")));
 //BA.debugLine="Dim MultiCall As Boolean = rMap.GetDefault(\"Multi";
_multicall = BA.ObjectToBoolean(_rmap.GetDefault((Object)("MultiCall"),(Object)(Common.False)));
 //BA.debugLine="Log(\"--------------\")";
Common.LogImpl("82359308","--------------",0);
 //BA.debugLine="Log(retZumBerg)";
Common.LogImpl("82359309",_retzumberg,0);
 //BA.debugLine="Log(retZumBerg_Call)";
Common.LogImpl("82359310",_retzumberg_call,0);
 //BA.debugLine="Log(\"chk...\" & main.setuppage.varsetup3_fillzumbe";
Common.LogImpl("82359311","chk..."+BA.ObjectToString(parent._main._setuppage._varsetup3_fillzumberg_tol),0);
 //BA.debugLine="Log(\"Multicall \" & MultiCall)";
Common.LogImpl("82359312","Multicall "+BA.ObjectToString(_multicall),0);
 //BA.debugLine="Log(\"++++++++++++++\")";
Common.LogImpl("82359313","++++++++++++++",0);
 //BA.debugLine="cld_czb.Initialize(root)";
_cld_czb._initialize(ba,parent._root);
 //BA.debugLine="pnl.SetLayoutAnimated(0,0,0,400dip,400dip)";
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),Common.DipToCurrent((int) (400)),Common.DipToCurrent((int) (400)));
 //BA.debugLine="pnl.LoadLayout(\"zumBergGefunden\")";
_pnl.LoadLayout("zumBergGefunden",ba);
 //BA.debugLine="cld_czb.BorderCornersRadius = 5";
_cld_czb._bordercornersradius = 5;
 //BA.debugLine="cld_czb.PutAtTop = True";
_cld_czb._putattop = Common.True;
 //BA.debugLine="cld_czb.Title = main.loc.Localize(\"txt_chk_SetUp3";
_cld_czb._title = parent._main._loc._localize("txt_chk_SetUp3_FillZumBerg_T");
 //BA.debugLine="Dim spinner1_item As String = spinner1.Items.Get(";
_spinner1_item = BA.ObjectToString(parent._spinner1.getItems().Get(parent._spinner1.getSelectedIndex()));
 //BA.debugLine="If (main.setuppage.varsetup3_fillzumberg_tol Or M";
if ((parent._main._setuppage._varsetup3_fillzumberg_tol || _multicall==Common.True)) { 
// With the tolerance flag or MultiCall set, the text uses the call returned in rMap. Otherwise it
// uses the call typed in lbl_call.
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
//if
this.state = 4;
 //BA.debugLine="If retZumBerg <> \"\" Then";
if (_retzumberg.equals("") == false) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
//C
this.state = 9;
 //BA.debugLine="lbl.Text = main.loc.LocalizeParams(\"txt_chk_Set";
parent._lbl.setText(parent._main._loc._localizeparams("txt_chk_SetUp3_FillZumBerg_B",Common.ArrayToList(new String[]{_retzumberg_call,_retzumberg})));
 if (true) break;

case 8:
//C
this.state = 9;
 //BA.debugLine="lbl.Text = main.loc.LocalizeParams(\"txt_chk_Set";
parent._lbl.setText(parent._main._loc._localizeparams("txt_chk_SetUp3_FillZumBerg_C",Common.ArrayToList(new String[]{_retzumberg_call})));
 if (true) break;

case 9:
//C
this.state = 12;
;
 if (true) break;

case 11:
//C
this.state = 12;
 //BA.debugLine="lbl.Text = main.loc.LocalizeParams(\"txt_chk_Set";
parent._lbl.setText(parent._main._loc._localizeparams("txt_chk_SetUp3_FillZumBerg_A",Common.ArrayToList(new String[]{parent._lbl_call.getText(),_retzumberg})));
 if (true) break;

case 12:
//C
this.state = 13;
;
// The height comes from spn's top as loaded from the layout. spn is repositioned only later, so
// the height does not follow its final place. Width 400 is in pixels here, not dip.
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),400,parent._spn.getTop()+40);
 //BA.debugLine="lbl_Band.Text = main.loc.LocalizeParams(\"txt_chk";
parent._lbl_band.setText(parent._main._loc._localizeparams("txt_chk_SetUp3_FillzumBerg_BG",Common.ArrayToList(new String[]{_spinner1_item})));
 //BA.debugLine="spn.Items.Add(\"\")";
parent._spn.getItems().Add("");
 //BA.debugLine="For i = 0 To spinner1.Items.Size-1";
if (true) break;

case 13:
//for
this.state = 22;
step33 = 1;
limit33 = (int) (parent._spinner1.getItems().getSize()-1);
_i = (int) (0) ;
this.state = 56;
if (true) break;

case 56:
//C
this.state = 22;
// step33 is always 1. With an empty spinner1, limit33 is -1 and the body never runs, so spn holds
// only the blank entry and stays hidden.
if ((step33 > 0 && _i <= limit33) || (step33 < 0 && _i >= limit33)) this.state = 15;
if (true) break;

case 57:
//C
this.state = 56;
_i = ((int)(0 + _i + step33)) ;
if (true) break;

case 15:
//C
this.state = 16;
 //BA.debugLine="If retBands.IndexOf(spinner1.Items.Get(i)) < 0 Th";
if (true) break;

case 16:
//if
this.state = 21;
// Only bands missing from retBands are offered. For example, spinner1 holds 20m, 40m and 80m and
// retBands holds 40m, so spn becomes "", 20m, 80m and index 1 selects 20m.
if (_retbands.IndexOf(parent._spinner1.getItems().Get(_i))<0) { 
this.state = 18;
}if (true) break;

case 18:
//C
this.state = 21;
 //BA.debugLine="spn.Items.Add(spinner1.Items.Get(i))";
parent._spn.getItems().Add(parent._spinner1.getItems().Get(_i));
 if (true) break;

case 21:
//C
this.state = 57;
;
 if (true) break;

case 22:
//if
this.state = 27;
 //BA.debugLine="If spn.Items.Size >= 2 Then";
if (parent._spn.getItems().getSize()>=2) { 
this.state = 24;
}if (true) break;

case 24:
//C
this.state = 27;
 //BA.debugLine="spn.SelectedIndex = 1";
parent._spn.setSelectedIndex((int) (1));
 if (true) break;

case 27:
//C
this.state = 28;
;
 //BA.debugLine="Dim lbl_height As Int = servicemodul.MeasureMult";
_lbl_height = (int) (parent._servicemodul._measuremultilinetextheight(parent._lbl.getFont(),Common.DipToCurrent((int) (400)),parent._lbl.getText()));
 //BA.debugLine="Dim lbl_Band_Height As Int = servicemodul.Measure";
_lbl_band_height = (int) (parent._servicemodul._measuremultilinetextheight(parent._lbl_band.getFont(),Common.DipToCurrent((int) (400)),parent._lbl_band.getText()));
// Stacks lbl_band 10dip below lbl's measured height, then spn 10dip below lbl_band. Both heights
// are measured at the 400dip panel width.
parent._lbl_band.SetLayoutAnimated((int) (0),5,(int) (_lbl_height+Common.DipToCurrent((int) (10))),Common.DipToCurrent((int) (400)),_lbl_band_height);
parent._spn.SetLayoutAnimated((int) (0),5,parent._lbl_band.getTop()+_lbl_band_height+Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (100)),Common.DipToCurrent((int) (40)));
 //BA.debugLine="Log(\"Spinner Size: \" & spn.Items.Size)";
Common.LogImpl("82359354","Spinner Size: "+BA.NumberToString(parent._spn.getItems().getSize()),0);
 if (true) break;

case 28:
//if
this.state = 33;
 //BA.debugLine="If spn.Items.Size <= 1 Then";
if (parent._spn.getItems().getSize()<=1) { 
this.state = 30;
}else {
this.state = 32;
}if (true) break;

case 30:
//C
this.state = 33;
 //BA.debugLine="spn.Visible = False";
parent._spn.setVisible(Common.False);
 //BA.debugLine="lbl_Band.Visible = False";
parent._lbl_band.setVisible(Common.False);
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
// Single-answer variant: there is no middle button, so only -1 can pick up a band change.
_rs = _cld_czb._showcustom(_pnl,"Ja","","Nein");
 if (true) break;

case 32:
//C
this.state = 33;
 //BA.debugLine="spn.Visible = True";
parent._spn.setVisible(Common.True);
 //BA.debugLine="lbl_Band.Visible = True";
parent._lbl_band.setVisible(Common.True);
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
// Three-button variant. The first button (-1) also switches spinner1's band, while "Call/QTH" (-2)
// only writes call and QTH.
_rs = _cld_czb._showcustom(_pnl,"Band, Call, QTH","Call/QTH","Nein");
// The second button sits at x 155 and width 150, directly beside the first button at x 5 and width
// 150. These values are raw pixels.
_cld_czb._getbutton(-2).setLeft((int) (155));
_cld_czb._getbutton(-2).setWidth((int) (150));
 if (true) break;

case 33:
//C
this.state = 34;
;
_cld_czb._getbutton(-1).setLeft((int) (5));
_cld_czb._getbutton(-1).setWidth((int) (150));
// wait for the dialog result, resumed in state 58
Common.WaitFor("complete", ba, this, _rs);
// Returning here suspends the sub. WaitFor calls resume again with the dialog result, and state 58
// picks it up.
this.state = 58;
return;

case 58:
//C
this.state = 34;
// The dialog result arrives boxed in result[0], and unboxing fails if it is null.
_r = (Integer) result[0];
;
 //BA.debugLine="Log(\"R: \" & R)";
Common.LogImpl("82359381","R: "+BA.NumberToString(_r),0);
 //BA.debugLine="Dim spn_item As String =\"\"";
_spn_item = "";
 if (true) break;

case 34:
//if
this.state = 39;
 //BA.debugLine="If spn.SelectedIndex >= 0 Then spn_item = spn.It";
if (parent._spn.getSelectedIndex()>=0) { 
this.state = 36;
}else {
this.state = 38;
}if (true) break;

case 36:
//C
this.state = 39;
// spn_item stays empty for the blank entry or when nothing is selected, and that blocks the band
// switch.
_spn_item = BA.ObjectToString(parent._spn.getItems().Get(parent._spn.getSelectedIndex()));
if (true) break;

case 38:
//C
this.state = 39;
_spn_item = "";
if (true) break;

// Select R maps -2 to state 41 and -1 to state 47; any other response leaves state 55 set, so
// nothing is written back.
case 39:
//C
this.state = 55;
 //BA.debugLine="Select R";
switch (BA.switchObjectToInt(_r,-2,-1)) {
case 0: {
this.state = 41;
;
 //BA.debugLine="If main.setuppage.varsetup3_fillzumberg_tol Or";
if (true) break;
}
case 1: {
this.state = 47;
 //BA.debugLine="If main.setuppage.varsetup3_fillzumberg_tol Or";
if (true) break;
}
}
;
 if (true) break;

case 41:
//C
this.state = 42;
if (true) break;

case 42:
//if
this.state = 45;
if (parent._main._setuppage._varsetup3_fillzumberg_tol || _multicall==Common.True) { 
this.state = 44;
}if (true) break;

case 44:
//C
this.state = 45;
 //BA.debugLine="lbl_Call.Text = retZumBerg_Call";
parent._lbl_call.setText(_retzumberg_call);
 if (true) break;

case 45:
//C
this.state = 55;
 //BA.debugLine="lbl_zumBerg.Text = retZumBerg";
parent._lbl_zumberg.setText(_retzumberg);
 if (true) break;

case 47:
//C
this.state = 48;
if (true) break;

case 48:
//if
this.state = 51;
if (parent._main._setuppage._varsetup3_fillzumberg_tol || _multicall==Common.True) { 
this.state = 50;
}if (true) break;

case 50:
//C
this.state = 51;
 //BA.debugLine="lbl_Call.Text = retZumBerg_Call";
parent._lbl_call.setText(_retzumberg_call);
 if (true) break;

// The band changes only for a non-empty choice that differs from the current one. spn items are
// copied from spinner1, so IndexOf finds them.
case 51:
//if
this.state = 54;
 //BA.debugLine="If spn_item <> \"\" AND spn_item <> spinner1_item T";
if (_spn_item.equals("")==false && _spn_item.equals(_spinner1_item)==false) { 
this.state = 53;
}if (true) break;

case 53:
//C
this.state = 54;
 //BA.debugLine="spinner1.SelectedIndex = spinner1.Items.IndexOf(";
parent._spinner1.setSelectedIndex(parent._spinner1.getItems().IndexOf((Object)(_spn_item)));
 if (true) break;

case 54:
//C
this.state = 55;
 //BA.debugLine="lbl_zumBerg.Text = retZumBerg";
parent._lbl_zumberg.setText(_retzumberg);
 if (true) break;

case 55:
//C
this.state = -1;
;

default:
            break;
            }
        }
    }
	}
/**
 * The OnTop choice is saved to the setup store (section OSM, where B4XPage_Created reads it back)
 * before it is applied to the page's native form.
 */
public String  _chk_alwaysontop_checkedchange(boolean _checked) throws Exception{
 //BA.debugLine="Private Sub chk_AlwaysOnTop_CheckedChange(Checked";
 //BA.debugLine="main.setuppage.kvs.SaveSetupMap(\"setup\" , CreateM";
_main._setuppage._kvs._savesetupmap("OSM",Common.createMap(new Object[]{(Object)("OnTop"),(Object)(_checked)}));
_form = new Form();
 //BA.debugLine="Form = B4XPages.GetNativeParent(Me)";
_form = _b4xpages._getnativeparent(this);
 //BA.debugLine="Form.AlwaysOnTop = Checked";
_form.setAlwaysOnTop(_checked);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Main page of the logger: it holds the form views, the SQL handles, and the socket with its
 * AsyncStreams used to sync with a peer.
 */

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
 * State machine for the count dialog: resume() is re-entered after each WaitFor or Sleep, and
 * `state` picks the step to continue at. Every local of the routine lives in a field so that it
 * survives those returns.
 */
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
anywheresoftware.b4j.objects.SQL _sql_c = null;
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
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb_q = null;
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

/**
 * Doubles single quotes so a value can sit inside a '...' SQL literal, e.g. O'Neil becomes
 * O''Neil. The column name in _feld is inserted as it is, without this.
 */
private static String quoteText(String _s) {
return _s.replace("'", "''");
}

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
parent.__c.LogImpl("84194305","Count gearbeitet",0);
parent.__c.LogImpl("84194306","Feld: "+_feld,0);
parent.__c.LogImpl("84194307","Vom: "+parent._lbl_vomberg.getText(),0);
parent.__c.LogImpl("84194308","Zum: "+parent._lbl_zumberg.getText(),0);
_varpfad = "";
_vardatei = "";
_varberg = "";
_varbergorg = "";
_varbergorg_2 = "";
_varbergnew = "";
_varbergnew_2 = "";
_varbergreferenz = "";
_varcount_all = new anywheresoftware.b4a.objects.collections.Map();
_varcount_ref = new anywheresoftware.b4a.objects.collections.Map();
_varcount_berg2 = new anywheresoftware.b4a.objects.collections.Map();
_varcount_temp = (int) (0);
_varcount_uniqe = 0;
_varcount_uniqe_all = 0;
_varcount_call_ref = 0;
_varbergtitel = "";
_query_temp = "";
_reftoname = "";
_sql_c = new anywheresoftware.b4j.objects.SQL();
_varcount_all.Initialize();
_varcount_all.Clear();
_varcount_ref.Initialize();
_varcount_ref.Clear();
_varcount_berg2.Initialize();
_varcount_berg2.Clear();
_sb_msg = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb_msg.Initialize();
_reftoname = "";
parent.__c.LogImpl("84194338","A",0);
parent.__c.LogImpl("84194339","B: "+parent.__c.SmartStringFormatter("",(Object)(_reftoname.length()))+"",0);
parent.__c.LogImpl("84194340","C: "+parent.__c.SmartStringFormatter("",(Object)(_reftoname))+"",0);
_varberg = "";
if (true) break;

case 1:
//select
this.state = 6;
// Only "vomBerg" and "zumBerg" select a source field. _feld is also used as the column name in
// every query below.
switch (BA.switchObjectToInt(_feld,"vomBerg","zumBerg")) {
case 0: {
this.state = 3;
if (true) continue;
}
case 1: {
this.state = 5;
if (true) continue;
}
}
if (true) break;

case 3:
//C
this.state = 6;
_var_bergref = parent.__c.Regex.Split(";",parent._lbl_vomberg.getText());
// Suspends until _reftoname_3 completes. result[0] is its returned string, read in state 180.
parent.__c.WaitFor("complete", ba, this, parent._servicemodul._reftoname_3(parent._lbl_vomberg.getText()));
this.state = 180;
return;
case 180:
//C
this.state = 6;
_reftoname = (String) result[0];
parent.__c.LogImpl("84194347",_reftoname,0);
 if (true) break;

case 5:
//C
this.state = 6;
_var_bergref = parent.__c.Regex.Split(";",parent._lbl_zumberg.getText());
parent.__c.WaitFor("complete", ba, this, parent._servicemodul._reftoname_3(parent._lbl_zumberg.getText()));
this.state = 181;
return;
case 181:
//C
this.state = 6;
_reftoname = (String) result[0];
 if (true) break;

case 6:
//C
this.state = 7;
;
parent.__c.LogImpl("84194353","var_BergRef.lengt: "+BA.NumberToString(_var_bergref.length),0);
 if (true) break;

case 7:
//for
this.state = 10;
step42 = 1;
// The for-loops run from 0 to limit inclusive, so a limit of -1 (an empty array or list) skips the
// body.
limit42 = (int) (_var_bergref.length-1);
_x = (int) (0) ;
this.state = 182;
if (true) break;

case 182:
//C
this.state = 10;
if ((step42 > 0 && _x <= limit42) || (step42 < 0 && _x >= limit42)) this.state = 9;
if (true) break;

case 183:
//C
this.state = 182;
_x = ((int)(0 + _x + step42)) ;
if (true) break;

case 9:
//C
this.state = 183;
parent.__c.LogImpl("84194355",""+parent.__c.SmartStringFormatter("",(Object)(_x))+": "+parent.__c.SmartStringFormatter("",(Object)(_var_bergref[_x]))+"",0);
 if (true) break;

case 10:
//if
this.state = 174;
// With no entries, _sb_msg stays empty and state 174 shows the "nothing found" message.
if (_var_bergref.length>0) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 13;
parent.__c.LogImpl("84194359","A1",0);
_vardatei = parent._servicemodul._gendateiname();
_varpfad = parent._main._page_logview._varlogtoload_pfad;
parent.__c.LogImpl("84194363","A2:"+parent.__c.CRLF+parent.__c.SmartStringFormatter("",(Object)(_varpfad))+parent.__c.CRLF+parent.__c.SmartStringFormatter("",(Object)(_vardatei))+"",0);
if (true) break;

case 13:
//if
this.state = 173;
// A missing log file yields only the name plus a "no entries" line. No queries run and the
// connection is never opened.
if (parent.__c.File.Exists(_varpfad,_vardatei)==parent.__c.False) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
//C
this.state = 173;
parent.__c.LogImpl("84194367","M1",0);
_sb_msg.Append(_reftoname).Append(parent.__c.CRLF);
_sb_msg.Append("Keine Einträge vorhanden");
 if (true) break;

case 17:
//C
this.state = 18;
parent.__c.LogImpl("84194372","Count: \""+parent.__c.SmartStringFormatter("",(Object)(_varpfad))+", "+parent.__c.SmartStringFormatter("",(Object)(_vardatei))+"",0);
_sql_c.InitializeSQLite(_varpfad,_vardatei,parent.__c.False);
_varbergorg = "";
_varbergnew = "";
_varbergorg_2 = "";
_varbergnew_2 = "";
_varbergreferenz = "";
if (true) break;

case 18:
//for
this.state = 35;
step62 = 1;
limit62 = (int) (_var_bergref.length-1);
_z = (int) (0) ;
this.state = 184;
if (true) break;

case 184:
//C
this.state = 35;
if ((step62 > 0 && _z <= limit62) || (step62 < 0 && _z >= limit62)) this.state = 20;
if (true) break;

case 185:
//C
this.state = 184;
_z = ((int)(0 + _z + step62)) ;
if (true) break;

case 20:
//C
this.state = 21;
_varberg = _var_bergref[_z].trim();
parent.__c.LogImpl("84194383",""+parent.__c.SmartStringFormatter("",(Object)(_z))+": "+parent.__c.SmartStringFormatter("",(Object)(_varberg))+"",0);
if (true) break;

case 21:
//if
this.state = 34;
// Each entry goes to the first matching rule, and a later entry of the same kind overwrites the
// earlier one. Example: "Höhe" gives org "Höhe" and new "Hoehe", while "Hoehe" gives org_2 "Hoehe"
// and new_2 "Höhe".
if (_varberg.contains("ö") || _varberg.contains("ä") || _varberg.contains("ü") || _varberg.contains("ß")) { 
this.state = 23;
}else if(_varberg.contains("ae") || _varberg.contains("oe") || _varberg.contains("ue")) { 
this.state = 25;
}else if(_varberg.contains("/")==parent.__c.True && _varberg.contains("-")==parent.__c.True) { 
this.state = 27;
}else if(parent._servicemodul._chk_ref(_varberg).equals("WWFF") && _var_bergref.length>1) { 
this.state = 29;
}else if(parent._servicemodul._chk_ref(_varberg).equals("COTA") && _var_bergref.length>1) { 
this.state = 31;
}else {
this.state = 33;
}if (true) break;

case 23:
//C
this.state = 34;
parent.__c.LogImpl("84194385","Replace äöü->",0);
_varbergnew = _varberg.replace("ä","ae").replace("ö","oe").replace("ü","ue").replace("ß","ss");
_varbergorg = _varberg;
 if (true) break;

case 25:
//C
this.state = 34;
parent.__c.LogImpl("84194389","Replace ->äöü",0);
_varbergnew_2 = _varberg.replace("ae","ä").replace("oe","ö").replace("ue","ü");
_varbergorg_2 = _varberg;
 if (true) break;

case 27:
//C
this.state = 34;
parent.__c.LogImpl("84194393","Ref gefunden",0);
_varbergreferenz = _varberg;
 if (true) break;

case 29:
//C
this.state = 34;
parent.__c.LogImpl("84194396","WWFF erkannt, soll nicht gezählt werden, außer es ist Solo",0);
 if (true) break;

case 31:
//C
this.state = 34;
parent.__c.LogImpl("84194398","COTA erkannt, soll nicht gezählt werden, außer es ist Solo",0);
 if (true) break;

case 33:
//C
this.state = 34;
parent.__c.LogImpl("84194400","else org",0);
_varbergorg = _varberg;
 if (true) break;

case 34:
//C
this.state = 185;
;
 if (true) break;

case 35:
//if
this.state = 40;
// Without a reference-like entry, the plain name is used as the reference for the per-reference
// counts.
if ((_varbergreferenz.equals(""))) { 
this.state = 37;
}if (true) break;

case 37:
//C
this.state = 40;
_varbergreferenz = _varbergorg;
 if (true) break;

case 40:
//C
this.state = 41;
;
parent.__c.LogImpl("84194407",""+parent.__c.CRLF+"varBergOrg: "+parent.__c.SmartStringFormatter("",(Object)(_varbergorg))+parent.__c.CRLF+"varBergNew: "+parent.__c.SmartStringFormatter("",(Object)(_varbergnew))+parent.__c.CRLF+"varBergOrg_2: "+parent.__c.SmartStringFormatter("",(Object)(_varbergorg_2))+parent.__c.CRLF+"varBergNew_2: "+parent.__c.SmartStringFormatter("",(Object)(_varbergnew_2))+parent.__c.CRLF+"varBergReferenz: "+parent.__c.SmartStringFormatter("",(Object)(_varbergreferenz))+"",0);
 if (true) break;

case 41:
//if
this.state = 172;
// Queries are built only if at least one of org, referenz or new_2 is set. Otherwise the file is
// not opened and only the state 174 message follows.
if ((_varbergorg.equals("") && _varbergreferenz.equals("") && _varbergnew_2.equals(""))==parent.__c.False) { 
this.state = 43;
}if (true) break;

case 43:
//C
this.state = 44;
_sb_b = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb_b.Initialize();
// The "(" stays open here. Each per-band query closes it with ") AND Band", and state 155 closes
// it for the final count.
_sb_b.Append("SELECT UPPER(Call) FROM log WHERE (");
if (true) break;

case 44:
//if
this.state = 57;
// " OR " is added only when an earlier clause was written. Example: (vomBerg LIKE '%Höhe%' OR
// vomBerg LIKE '%Hoehe%' OR vomBerg LIKE '%AB/CD-001%' ).
if ((_varbergorg.equals("")==parent.__c.False)) { 
this.state = 46;
}if (true) break;

case 46:
//C
this.state = 47;
// The title takes org first, then org_2, then referenz, whichever is set first.
_varbergtitel = _varbergorg;
_sb_b.Append(_feld).Append(" LIKE '%").Append(quoteText(_varbergorg)).Append("%'");
if (true) break;

case 47:
//if
this.state = 56;
if ((_varbergnew.equals("")==parent.__c.False)) { 
this.state = 49;
}if (true) break;

case 49:
//C
this.state = 50;
if (true) break;

case 50:
//if
this.state = 55;
if ((_varbergorg.equals("")==parent.__c.False)) { 
this.state = 52;
}if (true) break;

case 52:
//C
this.state = 55;
_sb_b.Append(" OR ");
 if (true) break;

case 55:
//C
this.state = 56;
;
_sb_b.Append(_feld).Append(" LIKE '%").Append(quoteText(_varbergnew)).Append("%'");
 if (true) break;

case 56:
//C
this.state = 57;
;
 if (true) break;

case 57:
//if
this.state = 82;
if ((_varbergorg_2.equals("")==parent.__c.False)) { 
this.state = 59;
}if (true) break;

case 59:
//C
this.state = 60;
if (true) break;

case 60:
//if
this.state = 65;
if ((_varbergtitel.equals(""))) { 
this.state = 62;
}if (true) break;

case 62:
//C
this.state = 65;
_varbergtitel = _varbergorg_2;
 if (true) break;

case 65:
//C
this.state = 66;
;
if (true) break;

case 66:
//if
this.state = 71;
if ((_varbergorg.equals("")==parent.__c.False)) { 
this.state = 68;
}if (true) break;

case 68:
//C
this.state = 71;
_sb_b.Append(" OR ");
 if (true) break;

case 71:
//C
this.state = 72;
;
_sb_b.Append(_feld).Append(" LIKE '%").Append(quoteText(_varbergorg_2)).Append("%'");
if (true) break;

case 72:
//if
this.state = 81;
if ((_varbergnew_2.equals("")==parent.__c.False)) { 
this.state = 74;
}if (true) break;

case 74:
//C
this.state = 75;
if (true) break;

case 75:
//if
this.state = 80;
if ((_varbergorg.equals("")==parent.__c.False || _varbergorg_2.equals("")==parent.__c.False)) { 
this.state = 77;
}if (true) break;

case 77:
//C
this.state = 80;
_sb_b.Append(" OR ");
 if (true) break;

case 80:
//C
this.state = 81;
;
_sb_b.Append(_feld).Append(" LIKE '%").Append(quoteText(_varbergnew_2)).Append("%'");
 if (true) break;

case 81:
//C
this.state = 82;
;
 if (true) break;

case 82:
//if
this.state = 97;
if ((_varbergreferenz.equals("")==parent.__c.False)) { 
this.state = 84;
}if (true) break;

case 84:
//C
this.state = 85;
if (true) break;

case 85:
//if
this.state = 90;
if ((_varbergtitel.equals(""))) { 
this.state = 87;
}if (true) break;

case 87:
//C
this.state = 90;
_varbergtitel = _varbergreferenz;
 if (true) break;

case 90:
//C
this.state = 91;
;
if (true) break;

case 91:
//if
this.state = 96;
if ((_varbergorg.equals("")==parent.__c.False || _varbergnew_2.equals("")==parent.__c.False)) { 
this.state = 93;
}if (true) break;

case 93:
//C
this.state = 96;
_sb_b.Append(" OR ");
 if (true) break;

case 96:
//C
this.state = 97;
;
_sb_b.Append(_feld).Append(" LIKE '%").Append(quoteText(_varbergreferenz)).Append("%' ");
 if (true) break;

case 97:
//C
this.state = 98;
;
// Turns the call query into a band list. Example: "SELECT  DISTINCT Band FROM log WHERE (vomBerg
// LIKE '%X%')". replace(" %","%") drops a space right before a percent sign.
parent._query = _sb_b.ToString().replace(" %","%").replace("UPPER(Call)"," DISTINCT Band")+")";
parent.__c.LogImpl("84194446","Query: "+parent._query,0);
_bandliste_source = new anywheresoftware.b4a.objects.collections.List();
_bandliste_source.Initialize2(parent._dbutils._executememorytable_1(_sql_c,parent._query,(String[])(parent.__c.Null),(int) (0)));
if (true) break;

case 98:
//for
this.state = 105;
step117 = 1;
// Adds every spinner band that is not already in the list, so each known band gets its own query
// even without log rows.
limit117 = (int) (parent._b4xpages._mainpage()._spinner1.getItems().getSize()-1);
_z = (int) (0) ;
this.state = 186;
if (true) break;

case 186:
//C
this.state = 105;
if ((step117 > 0 && _z <= limit117) || (step117 < 0 && _z >= limit117)) this.state = 100;
if (true) break;

case 187:
//C
this.state = 186;
_z = ((int)(0 + _z + step117)) ;
if (true) break;

case 100:
//C
this.state = 101;
_spinner1_item = BA.ObjectToString(parent._b4xpages._mainpage()._spinner1.getItems().Get(_z));
if (true) break;

case 101:
//if
this.state = 104;
if (_bandliste_source.IndexOf((Object)(_spinner1_item))==-1) { 
this.state = 103;
}if (true) break;

case 103:
//C
this.state = 104;
_bandliste_source.Add((Object)(_spinner1_item));
 if (true) break;

case 104:
//C
this.state = 187;
;
 if (true) break;

case 105:
//C
this.state = 106;
;
_listereferenz = new anywheresoftware.b4a.objects.collections.List();
// The order of this list decides the output order that _sortlistbyref produces.
_listereferenz.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"2m","70cm","23cm","13cm","9cm","6cm","3cm","1,2cm","6mm","4mm","6m","10m","12m","15m","17m","20m","30m","40m","60m","80m","160m"}));
_bandliste = new anywheresoftware.b4a.objects.collections.List();
_bandliste.Initialize2(parent._servicemodul._sortlistbyref(_bandliste_source,_listereferenz));
if (true) break;

case 106:
//for
this.state = 131;
step127 = 1;
limit127 = (int) (_bandliste.getSize()-1);
_i = (int) (0) ;
this.state = 188;
if (true) break;

case 188:
//C
this.state = 131;
if ((step127 > 0 && _i <= limit127) || (step127 < 0 && _i >= limit127)) this.state = 108;
if (true) break;

case 189:
//C
this.state = 188;
_i = ((int)(0 + _i + step127)) ;
if (true) break;

case 108:
//C
this.state = 109;
_varband = BA.ObjectToString(_bandliste.Get(_i));
parent.__c.LogImpl("84194469","------",0);
parent.__c.LogImpl("84194470","Band: "+_varband,0);
_sb_q = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb_q.Initialize();
_sb_q.Append(_sb_b.ToString());
_sb_q.Append(") AND Band = '"+quoteText(_varband)+"'");
parent._query = _sb_q.ToString().replace(" %","%");
parent.__c.LogImpl("84194479","Query: "+parent._query,0);
_vartoband = "";
if (true) break;

case 109:
//if
this.state = 114;
// Names containing "m" ("2m", "70cm") are used as they are. Other values go through _qrg_band.
if ((_varband.toLowerCase().contains("m"))) { 
this.state = 111;
}else {
this.state = 113;
}if (true) break;

case 111:
//C
this.state = 114;
_vartoband = _varband;
 if (true) break;

case 113:
//C
this.state = 114;
_vartoband = parent._servicemodul._qrg_band(_varband);
 if (true) break;

case 114:
//C
this.state = 115;
parent.__c.LogImpl("84194487","varToBand: "+_vartoband,0);
_varcount_temp = parent._countcalls(_sql_c,parent._query);
parent.__c.LogImpl("84194490","2 - varCount_temp: "+BA.NumberToString(_varcount_temp),0);
 if (true) break;

case 115:
//if
this.state = 120;
// Several raw band values can map to the same name, so their counts are added together rather than
// overwritten.
if (_varcount_all.ContainsKey((Object)(_vartoband))) { 
this.state = 117;
}else {
this.state = 119;
}if (true) break;

case 117:
//C
this.state = 120;
_varcount_all.Put((Object)(_vartoband),(Object)(BA.ObjectToNumber(_varcount_all.Get((Object)(_vartoband)))+_varcount_temp));
 if (true) break;

case 119:
//C
this.state = 120;
_varcount_all.Put((Object)(_vartoband),(Object)(_varcount_temp));
 if (true) break;

case 120:
//C
this.state = 121;
;
parent.__c.LogImpl("84194496","3 - Count All: "+BA.ObjectToString(_varcount_all.Get((Object)(_vartoband))),0);
if (true) break;

case 121:
//if
this.state = 130;
// The per-band reference count runs only when a reference exists, so _varcount_ref can stay empty.
if ((_varbergreferenz.equals("")==parent.__c.False)) { 
this.state = 123;
}if (true) break;

case 123:
//C
this.state = 124;
_query_temp = "SELECT UPPER(Call) FROM log WHERE "+_feld+" LIKE '%"+quoteText(_varbergreferenz)+"%' AND Band = '"+quoteText(_varband)+"'";
parent._query = _query_temp.replace(" %","%");
parent.__c.LogImpl("84194503","Query Referenz: "+parent._query,0);
_varcount_temp = parent._countcalls(_sql_c,parent._query);
if (true) break;

case 124:
//if
this.state = 129;
if (_varcount_ref.ContainsKey((Object)(_vartoband))) { 
this.state = 126;
}else {
this.state = 128;
}if (true) break;

case 126:
//C
this.state = 129;
_varcount_ref.Put((Object)(_vartoband),(Object)(BA.ObjectToNumber(_varcount_ref.Get((Object)(_vartoband)))+_varcount_temp));
 if (true) break;

case 128:
//C
this.state = 129;
_varcount_ref.Put((Object)(_vartoband),(Object)(_varcount_temp));
 if (true) break;

case 129:
//C
this.state = 130;
;
 if (true) break;

case 130:
//C
this.state = 189;
;
 if (true) break;

case 131:
//C
this.state = 132;
;
parent.__c.LogImpl("84194514","------",0);
_varcount_diff = parent._servicemodul._comp_map(_varcount_all,_varcount_ref);
parent.__c.LogImpl("84194518","Count diff: "+BA.ObjectToString(_varcount_diff),0);
parent.__c.LogImpl("84194521","erstelle Ausgabe_GMA",0);
if (true) break;

case 132:
//if
this.state = 137;
if (_reftoname.length()>0) { 
this.state = 134;
}else {
this.state = 136;
}if (true) break;

case 134:
//C
this.state = 137;
// Chr(10) is a line feed. The header uses the resolved name when there is one, otherwise the
// title.
_sb_msg.Append(_reftoname+BA.ObjectToString(parent.__c.Chr((int) (10))));
 if (true) break;

case 136:
//C
this.state = 137;
_sb_msg.Append(_varbergtitel+BA.ObjectToString(parent.__c.Chr((int) (10))));
 if (true) break;

case 137:
//C
this.state = 138;
;
parent.__c.LogImpl("84194531","2: "+_sb_msg.ToString(),0);
_sb_msg.Append(BA.ObjectToString(parent.__c.Chr((int) (10))));
if (true) break;

case 138:
//if
this.state = 141;
if ((_varbergreferenz.equals("")==parent.__c.False)) { 
this.state = 140;
}if (true) break;

case 140:
//C
this.state = 141;
_sb_msg.Append(parent._main._loc._localize("txt_Count_alle"));
_sb_msg.Append(BA.ObjectToString(parent.__c.Chr((int) (10))));
 if (true) break;

case 141:
//C
this.state = 142;
;
parent.__c.LogImpl("84194538","3: "+_sb_msg.ToString(),0);
if (true) break;

case 142:
//for
this.state = 145;
step180 = 1;
limit180 = (int) (_varcount_all.getSize()-1);
_x = (int) (0) ;
this.state = 190;
if (true) break;

case 190:
//C
this.state = 145;
if ((step180 > 0 && _x <= limit180) || (step180 < 0 && _x >= limit180)) this.state = 144;
if (true) break;

case 191:
//C
this.state = 190;
_x = ((int)(0 + _x + step180)) ;
if (true) break;

case 144:
//C
this.state = 191;
// NumberFormat with 1 and 0 prints whole numbers, e.g. 12.0 as "12".
_sb_msg.Append(BA.ObjectToString(_varcount_all.GetKeyAt(_x))+": "+parent.__c.NumberFormat(BA.ObjectToNumber(_varcount_all.GetValueAt(_x)),(int) (1),(int) (0))+BA.ObjectToString(parent.__c.Chr((int) (10))));
 if (true) break;

case 145:
//if
this.state = 152;
// The reference-only block appears only when _comp_map reports a difference and reference counts
// exist.
if (_varcount_diff && _varcount_ref.getSize()>0) { 
this.state = 147;
}if (true) break;

case 147:
//C
this.state = 148;
_sb_msg.Append(parent.__c.Chr((int) (10))+_varbergreferenz+BA.ObjectToString(parent.__c.Chr((int) (10))));
_sb_msg.Append(parent._main._loc._localize("txt_Count_only_ref")).Append(parent.__c.CRLF);
if (true) break;

case 148:
//for
this.state = 151;
step186 = 1;
limit186 = (int) (_varcount_ref.getSize()-1);
_x = (int) (0) ;
this.state = 192;
if (true) break;

case 192:
//C
this.state = 151;
if ((step186 > 0 && _x <= limit186) || (step186 < 0 && _x >= limit186)) this.state = 150;
if (true) break;

case 193:
//C
this.state = 192;
_x = ((int)(0 + _x + step186)) ;
if (true) break;

case 150:
//C
this.state = 193;
_sb_msg.Append(BA.ObjectToString(_varcount_ref.GetKeyAt(_x))+": "+BA.ObjectToString(_varcount_ref.GetValueAt(_x))+BA.ObjectToString(parent.__c.Chr((int) (10))));
 if (true) break;

case 151:
//C
this.state = 152;
;
 if (true) break;

case 152:
//if
this.state = 155;
if ((_varbergreferenz.equals("")==parent.__c.False)) { 
this.state = 154;
}if (true) break;

case 154:
//C
this.state = 155;
// Counts only the reference clause, while state 155 counts the full OR clause. Both are shown only
// when they differ and the reference count is above 0.
parent._query = "SELECT UPPER(Call) FROM log WHERE "+_feld+" LIKE '%"+quoteText(_varbergreferenz)+"%'";
parent.__c.LogImpl("84194556","Query Unique: "+parent._query,0);
_varcount_uniqe = parent._countcalls(_sql_c,parent._query);
 if (true) break;

case 155:
//C
this.state = 156;
;
// Closes the open parenthesis for good. _sb_b is not reused after this.
_sb_b.Append(")");
parent._query = _sb_b.ToString().replace(" %","%");
parent.__c.LogImpl("84194562","Query Unique All: "+parent._query,0);
_varcount_uniqe_all = parent._countcalls(_sql_c,parent._query);
_sb_msg.Append(parent.__c.CRLF);
if (true) break;

case 156:
//if
this.state = 161;
if ((_varcount_uniqe!=_varcount_uniqe_all && _varcount_uniqe>0)) { 
this.state = 158;
}else {
this.state = 160;
}if (true) break;

case 158:
//C
this.state = 161;
_sb_msg.Append(parent._main._loc._localize("txt_Count_Unique_All")+" "+BA.NumberToString(_varcount_uniqe_all)).Append(parent.__c.CRLF);
_sb_msg.Append(parent._main._loc._localize("txt_Count_Unique")+" "+BA.NumberToString(_varcount_uniqe));
 if (true) break;

case 160:
//C
this.state = 161;
_sb_msg.Append(parent._main._loc._localize("txt_Count_Unique_E")+" "+BA.NumberToString(_varcount_uniqe_all));
 if (true) break;

case 161:
//if
this.state = 171;
// These "today" counts are skipped when save mode index 3 is selected.
if (parent._main._setuppage._spinnersavemode._getselectedindex()!=3) { 
this.state = 163;
}if (true) break;

case 163:
//C
this.state = 164;
// The separator is escaped with a backslash because Regex.Split treats it as a pattern. Example:
// parts "DD","MM","YYYY" at positions 0,1,2 with y=2, m=1, d=0 give "YYYYMMDD".
parent._datumsplit = parent.__c.Regex.Split("\\"+parent._starter._vardatumtrenn,parent._lbl_datum.getText());
_vardatum = parent._datumsplit[parent._starter._vardatumposy]+parent._datumsplit[parent._starter._vardatumposm]+parent._datumsplit[parent._starter._vardatumposd];
parent._query = "SELECT UPPER(Call) FROM log WHERE "+_feld+" LIKE '%"+quoteText(_varbergreferenz)+"%' AND DATUM = '"+quoteText(_vardatum)+"'";
parent.__c.LogImpl("84194578","Query Unique Ref Today: "+parent._query,0);
_varcount_uniqe_td = parent._countcalls(_sql_c,parent._query);
// COUNT(Call) counts every QSO of the day, not distinct calls. The single result comes back as
// text and is parsed through double to int.
parent._query = "SELECT COUNT(Call) FROM log WHERE "+_feld+" LIKE '%"+quoteText(_varbergreferenz)+"%' AND DATUM = '"+quoteText(_vardatum)+"'";
parent.__c.LogImpl("84194582","Query Ref all QSOs Today: "+parent._query,0);
_varcount_call_ref = (int)(Double.parseDouble(_sql_c.ExecQuerySingleResult(parent._query)));
 if (true) break;

case 164:
//if
this.state = 167;
if ((_varcount_uniqe_td!=_varcount_uniqe && _varcount_uniqe_td>0)) { 
this.state = 166;
}if (true) break;

case 166:
//C
this.state = 167;
_sb_msg.Append(parent.__c.CRLF);
_sb_msg.Append(BA.ObjectToString(parent.__c.SmartStringFormatter("",(Object)(parent._main._loc._localize("txt_Count_Unique"))))+" "+BA.ObjectToString(parent.__c.SmartStringFormatter("",(Object)(parent._main._loc._localize("txt_Heute"))))+": "+BA.ObjectToString(parent.__c.SmartStringFormatter("",(Object)(_varcount_uniqe_td))));
 if (true) break;

case 167:
//if
this.state = 170;
if (_varcount_call_ref>0) { 
this.state = 169;
}if (true) break;

case 169:
//C
this.state = 170;
_sb_msg.Append(parent.__c.CRLF);
_sb_msg.Append(BA.ObjectToString(parent.__c.SmartStringFormatter("",(Object)(parent._main._loc._localize("txt_Count_Alle_from_ref"))))+" "+BA.ObjectToString(parent.__c.SmartStringFormatter("",(Object)(parent._main._loc._localize("txt_Heute"))))+": "+BA.ObjectToString(parent.__c.SmartStringFormatter("",(Object)(_varcount_call_ref))));
 if (true) break;

case 170:
//C
this.state = 171;
;
if (true) break;

case 171:
//C
this.state = 172;
;
// Sleep yields to the message loop and resumes at state 194, where the connection is closed. A
// second pause follows before the dialog is shown.
parent.__c.Sleep(ba,this,(int) (100));
this.state = 194;
return;
case 194:
//C
this.state = 172;
_sql_c.Close();
parent.__c.Sleep(ba,this,(int) (300));
this.state = 195;
return;
case 195:
//C
this.state = 172;
;
 if (true) break;

case 172:
//C
this.state = 173;
;
 if (true) break;

case 173:
//C
this.state = 174;
;
 if (true) break;

case 174:
//if
this.state = 179;
// A length of 0 or 1 counts as empty and shows the "nothing found" message instead.
if (_sb_msg.getLength()>1) { 
this.state = 176;
}else {
this.state = 178;
}if (true) break;

case 176:
//C
this.state = 179;
parent.__c.LogImpl("84194605","M2",0);
parent._xui.MsgboxAsync(ba,_sb_msg.ToString(),_vartitel);
 if (true) break;

case 178:
//C
this.state = 179;
parent.__c.LogImpl("84194608","M3",0);
parent._xui.MsgboxAsync(ba,parent._main._loc._localize("txt_Count_nix"),parent._main._loc._localize("txt_Count_nix_T"));
 if (true) break;

case 179:
//C
this.state = -1;
;
if (true) break;
            }
        }
    }

}

    public B4XViewWrapper _createitem(_itemvalue _item) throws Exception{
B4XViewWrapper _li_item = null;
_li_item = _xui.CreatePanel(ba,"");
_li_item.SetLayoutAnimated(0,0.0,0.0,350.0,120.0);
_li_item.LoadLayout("rb_xclv",ba);
// the layout fills the page's radio button and label fields; hand them to the item
_item.rb_local = _rb_local;
_item.rb_remote = _rb_remote;
_item.lbl_id = _lbl_id;
_item.lbl_datei = _lbl_datei;
return _li_item;
}
public String  _disconnect() throws Exception{
Common.LogImpl("85046273","Disconnect",0);
_closeexistingconnection();
return "";
}
private static boolean _isplainfilename(String _name) {
if (_name == null || _name.length() == 0 || _name.equals(".") || _name.equals("..")) {
return false;
}
return new java.io.File(_name).getName().equals(_name);
}
public void  _download_new_version(final String _zeilordner) throws Exception{
 ResumableSub_Download_New_Version rsub = new ResumableSub_Download_New_Version(this,_zeilordner);
rsub.resume(ba, null);
}
public static class ResumableSub_Download_New_Version extends BA.ResumableSub {

public ResumableSub_Download_New_Version(b4xmainpage parent,String _zeilordner) {
this.parent = parent;
this._zeilordner = _zeilordner;
}
b4xmainpage parent;
String _zeilordner;
httpjob _h_dl_nv = null;
httpjob _getremotelink = null;
String _tempstring = "";
File.InputStreamWrapper _instr = null;
File.OutputStreamWrapper _out = null;
String _sreturn = "";

// first asks the update server for the file name of the new version, then downloads that file into the target folder
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_h_dl_nv = new httpjob();
_getremotelink = new httpjob();
_getremotelink._initialize(ba,"",parent);
_getremotelink._download("https://updates.example/UDXLog_Win/getLink.php");
Common.WaitFor("jobdone", ba, this, (Object)(_getremotelink));
this.state = 13;
return;

case 1:
this.state = 12;
if (_getremotelink._success) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
_tempstring = _getremotelink._getstring();
Common.LogImpl("8393228","Remote Link R\u00fcckmeldung: "+Common.SmartStringFormatter("",(Object)(_tempstring))+"",0);
_getremotelink._release();
if (!_isplainfilename(_tempstring)) {
this.state = 12;
Common.LogImpl("8393248","Ung\u00fcltiger Dateiname: "+_tempstring,0);
parent._starter._toast._show("Download der neuen Version FEHLGESCHLAGEN");
break;
}
_h_dl_nv._initialize(ba,"",parent);
_h_dl_nv._download("https://updates.example/UDXLog_Win/"+_tempstring);
Common.WaitFor("jobdone", ba, this, (Object)(_h_dl_nv));
this.state = 14;
return;

case 4:
this.state = 9;
if (_h_dl_nv._success) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
Common.LogImpl("8393238","DL Success!",0);
_instr = new File.InputStreamWrapper();
_instr = _h_dl_nv._getinputstream();
_out = new File.OutputStreamWrapper();
_out = File.OpenOutput(_zeilordner,_tempstring,Common.False);
File.Copy2(_instr.getObject(),_out.getObject());
_out.Close();
Common.Sleep(ba,this,0);
this.state = 15;
return;

case 8:
this.state = 9;
_sreturn = _h_dl_nv._errormessage;
Common.LogImpl("8393248","GPX Service Error: "+_sreturn,0);
_h_dl_nv._release();
parent._starter._toast._show("Download der neuen Version FEHLGESCHLAGEN");
if (true) break;

case 9:
this.state = 12;
if (true) break;

case 11:
this.state = 12;
_sreturn = _getremotelink._errormessage;
Common.LogImpl("8393255","GPX Service Error: "+_sreturn,0);
_getremotelink._release();
parent._xui.MsgboxAsync(ba,"Fehler ("+Common.SmartStringFormatter("",(Object)(_sreturn))+") beim Abruf des Links.","Fehler");
if (true) break;

case 12:
this.state = -1;
if (true) break;

case 13:
this.state = 1;
_getremotelink = (httpjob) result[0];
if (true) break;

case 14:
this.state = 4;
_h_dl_nv = (httpjob) result[0];
if (true) break;

case 15:
this.state = 9;
Common.LogImpl("8393244","Stream/Copy Fin",0);
parent._starter._toast._show("Download der neuen Version beendet");
if (true) break;

default:
if (true) break;
}
}
}
}
public void  _escapeactive_counter() throws Exception{
 ResumableSub_EscapeActive_Counter rsub = new ResumableSub_EscapeActive_Counter(this);
rsub.resume(ba, null);
}
public static class ResumableSub_EscapeActive_Counter extends BA.ResumableSub {

public ResumableSub_EscapeActive_Counter(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;

// clears the escape flag again after half a second
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
Common.Sleep(ba,this,500);
this.state = 1;
return;
case 1:
this.state = -1;
parent._escapeactive = Common.False;
if (true) break;

default:
if (true) break;
}
}
}
}
public Common.ResumableSubWrapper  _fragedups(final List _datenlist) throws Exception{
 ResumableSub_FrageDups rsub = new ResumableSub_FrageDups(this,_datenlist);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}

// Lets the user pick local or remote for each duplicate record and builds the matching UPDATE queries, grouped per file.
public static class ResumableSub_FrageDups extends BA.ResumableSub {
	public ResumableSub_FrageDups(b4j.udxlog_win.b4xmainpage parent,List _datenlist) {
		this.parent = parent;
		this._datenlist = _datenlist;
	}
	b4j.udxlog_win.b4xmainpage parent;
	List _datenlist;
	anywheresoftware.b4a.objects.collections.Map _map_local = null;
	anywheresoftware.b4a.objects.collections.Map _map_remote = null;
	anywheresoftware.b4a.objects.collections.Map _map_dir = null;
	b4j.udxlog_win.b4xorderedmap _om_local = null;
	b4j.udxlog_win.b4xorderedmap _om_remote = null;
	anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
	int _z = 0;
	b4j.udxlog_win.b4xmainpage._dupsdata _daten = null;
	b4j.udxlog_win.b4xmainpage._itemvalue _iv = null;
	b4j.udxlog_win.b4xmainpage._itemvalue _iv_set = null;
	b4j.udxlog_win.b4xdialog _diags = null;
	anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
	int _result = 0;
	int _x = 0;
	b4j.udxlog_win.b4xmainpage._itemvalue _iv_get = null;
	String _direction = "";
	anywheresoftware.b4a.keywords.StringBuilderWrapper _sb_query = null;
	anywheresoftware.b4a.objects.collections.List _l_tmp_l = null;
	anywheresoftware.b4a.objects.collections.List _l_tmp_r = null;
	String _str_old = "";
	Object _k = null;
	String[] _str_act = null;
	b4j.udxlog_win.b4xmainpage._dupsmaps _retdata = null;
	int stepDaten;
	int limitDaten;
	int stepItems;
	int limitItems;
	int stepDaten2;
	int limitDaten2;
	BA.IterableList keysLocal;
	int indexLocal;
	int countLocal;
	BA.IterableList keysRemote;
	int indexRemote;
	int countRemote;
int step14;
int limit14;
int step31;
int limit31;
int step42;
int limit42;
BA.IterableList group68;
int index68;
int groupLen68;
BA.IterableList group80;
int index80;
int groupLen80;

    @Override
	public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
				Common.ReturnFromResumableSub(this,null);
				return;
            case 0:
				state = 1;
_map_local = new Map();
_map_remote = new Map();
_map_dir = new Map();
_map_local.Initialize();
_map_remote.Initialize();
_map_dir.Initialize();
_om_local = new b4j.udxlog_win.b4xorderedmap();
_om_remote = new b4j.udxlog_win.b4xorderedmap();
_om_local._initialize(ba);
_om_remote._initialize(ba);
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = parent._xui.CreatePanel(ba,"");
_p.LoadLayout("xCLV",ba);
_p.SetLayoutAnimated((int) (0),0.0,0.0,600.0,parent.__c.DipToCurrent((int) (500)));
 if (true) break;

case 1:
//for
state = 4;
stepDaten = 1;
limitDaten = (int) (_datenlist.getSize()-1);
_z = (int) (0) ;
state = 47;
if (true) break;

case 47:
//C
state = 4;
if ((stepDaten > 0 && _z <= limitDaten) || (stepDaten < 0 && _z >= limitDaten)) this.state = 3;
if (true) break;

case 48:
//C
state = 47;
_z = ((int)(0 + _z + stepDaten)) ;
if (true) break;

case 3:
//C
this.state = 48;
_daten = (b4j.udxlog_win.b4xmainpage._dupsdata)(_datenlist.Get(_z));
_iv = new b4j.udxlog_win.b4xmainpage._itemvalue();
_iv.Initialize();
parent._customlistview1._add(parent._createitem(_iv),(Object)(_iv));
_iv_set = new b4j.udxlog_win.b4xmainpage._itemvalue();
_iv_set = (b4j.udxlog_win.b4xmainpage._itemvalue)(parent._customlistview1._getvalue(parent._customlistview1._getsize()-1));
_iv_set.rb_local.setText(_daten.l_str);
_iv_set.rb_remote.setText(_daten.r_str);
_iv_set.lbl_id.setText(_daten.id);
_iv_set.lbl_datei.setText(_daten.datei);
 if (true) break;

case 4:
//C
this.state = 5;
_diags = new b4j.udxlog_win.b4xdialog();
_diags._initialize(ba,parent._root);
_diags._title /*String*/ = "Dups (oben Remote, unten Local, bitte w\u00e4hlen)";
_rs = _diags._showcustom /*anywheresoftware.b4a.keywords.Common.ResumableSubWrapper*/ (_p,"","","Fertig");
parent.__c.WaitFor("complete", ba, this, _rs);
this.state = 49;
return;
case 49:
//C
this.state = 5;
_result = (Integer) result[0];
if (true) break;

case 5:
//for
this.state = 14;
stepItems = 1;
limitItems = (int) (parent._customlistview1._getsize()-1);
_x = (int) (0) ;
this.state = 50;
if (true) break;

case 7:
//C
this.state = 8;
_iv_get = new b4j.udxlog_win.b4xmainpage._itemvalue();
_iv_get = (b4j.udxlog_win.b4xmainpage._itemvalue)(parent._customlistview1._getvalue(_x));
if (true) break;

case 8:
//if
this.state = 13;
if (_iv_get.rb_local.getSelected()) { 
this.state = 10;
}else if(_iv_get.rb_remote.getSelected()) { 
this.state = 12;
}if (true) break;

case 10:
//C
this.state = 13;
parent.__c.LogImpl("85505069","Localen datensatz nehmen, ID: "+_iv_get.lbl_id.getText(),0);
_map_dir.Put((Object)(_iv_get.lbl_datei.getText()+";"+_iv_get.lbl_id.getText()),(Object)("local"));
 if (true) break;

case 12:
//C
this.state = 13;
parent.__c.LogImpl("85505072","Remote Datensatz nehmen, ID: "+_iv_get.lbl_id.getText(),0);
_map_dir.Put((Object)(_iv_get.lbl_datei.getText()+";"+_iv_get.lbl_id.getText()),(Object)("remote"));
 if (true) break;

case 13:
//C
this.state = 51;
 if (true) break;

case 51:
//C
this.state = 50;
_x = ((int)(0 + _x + stepItems)) ;
if (true) break;

case 14:
//for
this.state = 23;
stepDaten2 = 1;
limitDaten2 = (int) (_datenlist.getSize()-1);
_z = (int) (0) ;
this.state = 52;
if (true) break;

case 50:
//C
this.state = 14;
if ((stepItems > 0 && _x <= limitItems) || (stepItems < 0 && _x >= limitItems)) this.state = 7;
if (true) break;

case 52:
//C
this.state = 23;
if ((stepDaten2 > 0 && _z <= limitDaten2) || (stepDaten2 < 0 && _z >= limitDaten2)) this.state = 16;
if (true) break;

case 53:
//C
this.state = 52;
_z = ((int)(0 + _z + stepDaten2)) ;
if (true) break;

case 16:
//C
this.state = 17;
_daten = (b4j.udxlog_win.b4xmainpage._dupsdata)(_datenlist.Get(_z));
_direction = BA.ObjectToString(_map_dir.GetDefault((Object)(_daten.datei+";"+_daten.id),(Object)("")));
_sb_query = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb_query.Initialize();
 if (true) break;

case 17:
//if
this.state = 22;
if (_direction.equals("local")) { 
this.state = 19;
}else if(_direction.equals("remote")) { 
this.state = 21;
}if (true) break;

case 19:
//C
this.state = 22;
_sb_query.Append("UPDATE log SET\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (0)]))+"' = '"+ResumableSub_syncDB.sqlText(_daten.l_map.Get((Object)("datum")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (1)]))+"' = '"+ResumableSub_syncDB.sqlText(_daten.l_map.Get((Object)("zeit")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (2)]))+"' = '"+ResumableSub_syncDB.sqlText(_daten.l_map.Get((Object)("call")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (3)]))+"' = '"+ResumableSub_syncDB.sqlText(_daten.l_map.Get((Object)("send")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (4)]))+"' = '"+ResumableSub_syncDB.sqlText(_daten.l_map.Get((Object)("recive")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (5)]))+"' = '"+ResumableSub_syncDB.sqlText(_daten.l_map.Get((Object)("band")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (6)]))+"' = '"+ResumableSub_syncDB.sqlText(_daten.l_map.Get((Object)("mode")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (7)]))+"' = '"+ResumableSub_syncDB.sqlText(_daten.l_map.Get((Object)("vomberg")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (8)]))+"' = '"+ResumableSub_syncDB.sqlText(_daten.l_map.Get((Object)("zumberg")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (9)]))+"' = '"+ResumableSub_syncDB.sqlText(_daten.l_map.Get((Object)("kommentar")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (11)]))+"' = '"+ResumableSub_syncDB.sqlText(_daten.l_map.Get((Object)("gma_upload")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (12)]))+"' = '"+ResumableSub_syncDB.sqlText(_daten.l_map.Get((Object)("qsl_snd")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (13)]))+"' = '"+ResumableSub_syncDB.sqlText(_daten.l_map.Get((Object)("qsl_snd_date")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (14)]))+"' = '"+ResumableSub_syncDB.sqlText(_daten.l_map.Get((Object)("qsl_rcv")))+"'");
_sb_query.Append(" WHERE id = '").Append(ResumableSub_syncDB.sqlText(_daten.id)).Append("'");
_om_local._put(_daten.datei+";"+_daten.id,(Object)(_sb_query.ToString()));
 if (true) break;

case 21:
//C
this.state = 22;
_sb_query.Append("UPDATE log SET\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (0)]))+"' = '"+ResumableSub_syncDB.sqlText(_daten.r_Map.Get((Object)("Datum")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (1)]))+"' = '"+ResumableSub_syncDB.sqlText(_daten.r_Map.Get((Object)("Zeit")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (2)]))+"' = '"+ResumableSub_syncDB.sqlText(_daten.r_Map.Get((Object)("Call")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (3)]))+"' = '"+ResumableSub_syncDB.sqlText(_daten.r_Map.Get((Object)("Send")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (4)]))+"' = '"+ResumableSub_syncDB.sqlText(_daten.r_Map.Get((Object)("Recive")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (5)]))+"' = '"+ResumableSub_syncDB.sqlText(_daten.r_Map.Get((Object)("Band")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (6)]))+"' = '"+ResumableSub_syncDB.sqlText(_daten.r_Map.Get((Object)("Mode")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (7)]))+"' = '"+ResumableSub_syncDB.sqlText(_daten.r_Map.Get((Object)("vomBerg")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (8)]))+"' = '"+ResumableSub_syncDB.sqlText(_daten.r_Map.Get((Object)("zumBerg")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (9)]))+"' = '"+ResumableSub_syncDB.sqlText(_daten.r_Map.Get((Object)("Kommentar")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (11)]))+"' = '"+ResumableSub_syncDB.sqlText(_daten.r_Map.Get((Object)("GMA_Upload")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (12)]))+"' = '"+ResumableSub_syncDB.sqlText(_daten.r_Map.Get((Object)("QSL_SND")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (13)]))+"' = '"+ResumableSub_syncDB.sqlText(_daten.r_Map.Get((Object)("QSL_SND_Date")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (14)]))+"' = '"+ResumableSub_syncDB.sqlText(_daten.r_Map.Get((Object)("QSL_RCV")))+"'");
_sb_query.Append(" WHERE id = '").Append(ResumableSub_syncDB.sqlText(_daten.id)).Append("'");
_om_remote._put(_daten.datei+";"+_daten.id,(Object)(_sb_query.ToString()));
 if (true) break;

case 22:
//C
this.state = 53;
parent.__c.LogImpl("85505123","Query:"+parent.__c.CRLF+_sb_query.ToString(),0);
 if (true) break;

case 23:
//C
this.state = 24;
_om_local._getkeys().SortCaseInsensitive(parent.__c.True);
_om_remote._getkeys().SortCaseInsensitive(parent.__c.True);
_l_tmp_l = new anywheresoftware.b4a.objects.collections.List();
_l_tmp_r = new anywheresoftware.b4a.objects.collections.List();
_l_tmp_l.Initialize();
_l_tmp_r.Initialize();
_str_old = "";
parent.__c.LogImpl("85505138","---------------",0);
parent.__c.LogImpl("85505139",BA.NumberToString(_om_local._getsize()),0);
parent.__c.LogImpl("85505140",BA.NumberToString(_om_remote._getsize()),0);
 if (true) break;

case 24:
//if
this.state = 35;
if (_om_local._getsize()>0) { 
this.state = 26;
}if (true) break;

case 26:
//C
this.state = 27;
if (true) break;

case 27:
//for
this.state = 34;
// keys are "file;id", sorted so entries of the same file follow each other
keysLocal = _om_local._getkeys();
indexLocal = 0;
countLocal = keysLocal.getSize();
this.state = 54;
if (true) break;

case 54:
//C
this.state = 34;
if (indexLocal < countLocal) {
this.state = 29;
_k = keysLocal.Get(indexLocal);
}
if (true) break;

case 55:
//C
this.state = 54;
indexLocal++;
if (true) break;

case 29:
//C
this.state = 30;
_str_act = parent.__c.Regex.Split(";",BA.ObjectToString(_k));
 if (true) break;

case 30:
//if
this.state = 33;
if (_str_old.equals(_str_act[(int) (0)]) == false && _str_old.equals("") == false) { 
this.state = 32;
}if (true) break;

case 32:
//C
this.state = 33;
_map_local.Put((Object)(_str_old),(Object)(_l_tmp_l.getObject()));
_l_tmp_l = new anywheresoftware.b4a.objects.collections.List();
_l_tmp_l.Initialize();
 if (true) break;

case 33:
//C
this.state = 55;
_l_tmp_l.Add(_om_local._get(_k));
_str_old = _str_act[(int) (0)];
 if (true) break;

case 34:
//C
this.state = 35;
_map_local.Put((Object)(_str_old),(Object)(_l_tmp_l.getObject()));
 if (true) break;

case 35:
//if
this.state = 46;
if (_om_remote._getsize()>0) { 
this.state = 37;
}if (true) break;

case 37:
//C
this.state = 38;
_str_old = "";
if (true) break;

case 38:
//for
this.state = 45;
keysRemote = _om_remote._getkeys();
indexRemote = 0;
countRemote = keysRemote.getSize();
this.state = 56;
if (true) break;

case 56:
//C
this.state = 45;
if (indexRemote < countRemote) {
this.state = 40;
_k = keysRemote.Get(indexRemote);
}
if (true) break;

case 57:
//C
this.state = 56;
indexRemote++;
if (true) break;

case 40:
//C
this.state = 41;
_str_act = parent.__c.Regex.Split(";",BA.ObjectToString(_k));
 if (true) break;

case 41:
//if
this.state = 44;
if (_str_old.equals(_str_act[(int) (0)]) == false && _str_old.equals("") == false) { 
this.state = 43;
}if (true) break;

case 43:
//C
this.state = 44;
_map_remote.Put((Object)(_str_old),(Object)(_l_tmp_r.getObject()));
_l_tmp_r = new anywheresoftware.b4a.objects.collections.List();
_l_tmp_r.Initialize();
 if (true) break;

case 44:
//C
this.state = 57;
_l_tmp_r.Add(_om_remote._get(_k));
_str_old = _str_act[(int) (0)];
 if (true) break;

case 45:
//C
this.state = 46;
_map_remote.Put((Object)(_str_old),(Object)(_l_tmp_r.getObject()));
 if (true) break;

case 46:
//C
this.state = -1;
_retdata = new b4j.udxlog_win.b4xmainpage._dupsmaps();
_retdata.Initialize();
_retdata.l_map = _map_local;
_retdata.r_map = _map_remote;
Common.ReturnFromResumableSub(this,_retdata);
return;

            }
        }
    }
}

public String  _getip() throws Exception{
JavaObject jo = null;
String ip = "";
String eip = "";
__c.LogImpl("86029313","GetIP",0);
jo = new anywheresoftware.b4j.object.JavaObject();
jo.setObject(this);
ip = "";
eip = "";
try {
// eth0 is queried first, so if that call throws, wlan0 is never queried and both stay empty, and
// the method returns "".
eip = BA.ObjectToString(jo.RunMethod("getIp",new Object[]{(Object)("eth0")}));
ip = BA.ObjectToString(jo.RunMethod("getIp",new Object[]{(Object)("wlan0")}));
 } 
catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("86029323","Fehler beim Ermitteln der IP",0);
__c.LogImpl("86029324",BA.ObjectToString(__c.LastException(ba)),0);
 };
__c.LogImpl("86029327","CORRECT IP from wlan0 is :"+ip,0);
__c.LogImpl("86029328","CORRECT IP from eth0 is :"+eip,0);
// wlan0 is preferred, eth0 is the fallback
if ((ip).equals("") == false) { 
if (true) return ip;};
if (true) return eip;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
return "";
}
public boolean  _isvalidip(String ip) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper regex1 = null;
int i = 0;
regex1 = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
regex1 = __c.Regex.Matcher("^(\\d+)\\.(\\d+)\\.(\\d+)\\.(\\d+)$",ip);
if (regex1.Find()) { 
{
final int step2 = 1;
final int limit2 = 4;
i = (int) (1) ;
for (;(step2 > 0 && i <= limit2) || (step2 < 0 && i >= limit2) ;i = ((int)(0 + i + step2))  ) {
if ((double)(Double.parseDouble(regex1.Group(i)))>255 || (double)(Double.parseDouble(regex1.Group(i)))<0) { 
if (true) return __c.False;
 };
 }
};
 } else {
if (true) return __c.False;
 };
if (true) return __c.True;
return false;
}
public String  _keypressed_c_filter(NodeWrapper.ConcreteEventWrapper event) throws Exception{
JavaObject jo = null;
String et = "";
String kc = "";
jo = new anywheresoftware.b4j.object.JavaObject();
jo.setObject(event.getObject());
et = BA.ObjectToString(jo.RunMethod("getEventType",(Object[])(__c.Null)));
kc = BA.ObjectToString(jo.RunMethod("getCode",(Object[])(__c.Null)));
__c.LogImpl("8524292","Code: "+__c.SmartStringFormatter("",(Object)(kc))+", Type: "+__c.SmartStringFormatter("",(Object)(et)),0);
if ((et).equals("KEY_PRESSED")) { 
if ((kc).equals("ENTER")) { 
_listview1_click();
event.Consume();
_lbl_zumberg.RequestFocus();
 };
 };
return "";
}
public String  _keypressed_filter(NodeWrapper.ConcreteEventWrapper event) throws Exception{
JavaObject jo = null;
String et = "";
String kc = "";
int i = 0;
anywheresoftware.b4a.objects.B4XViewWrapper current = null;
anywheresoftware.b4a.objects.B4XViewWrapper be = null;
boolean backwards = false;
jo = new anywheresoftware.b4j.object.JavaObject();
jo.setObject(event.getObject());
et = BA.ObjectToString(jo.RunMethod("getEventType",(Object[])(__c.Null)));
kc = BA.ObjectToString(jo.RunMethod("getCode",(Object[])(__c.Null)));
if ((et).equals("KEY_PRESSED")) { 
if ((kc).equals("TAB")) { 
current = new anywheresoftware.b4a.objects.B4XViewWrapper();
current.setObject(jo.RunMethod("getSource",(Object[])(__c.Null)));
backwards = BA.ObjectToBoolean(jo.RunMethod("isShiftDown",(Object[])(__c.Null)));
// move the focus to the previous or next view of the root; lbl_vomBerg wraps around to the first view
{
final int step19 = 1;
final int limit19 = (int) (_root.getNumberOfViews()-1);
i = (int) (0) ;
// Only the first view equal to the event source moves the focus; if the source is not a direct
// child of root, focus stays put but Tab is still consumed.
for (;(step19 > 0 && i <= limit19) || (step19 < 0 && i >= limit19) ;i = ((int)(0 + i + step19)) ) {
if (_root.GetView(i).equals(current)) { 
if (backwards) { 
if (i==0) { 
be = new anywheresoftware.b4a.objects.B4XViewWrapper();
// Shift+Tab on view 0 goes to view 10 modulo the count, e.g. with 8 views it lands on view 2.
be = _root.GetView(10%_root.getNumberOfViews());
 } 
else {
be = new anywheresoftware.b4a.objects.B4XViewWrapper();
be = _root.GetView((i-1)%_root.getNumberOfViews());
 };
 } 
else {
// Forward Tab wraps to view 0 from lbl_vomBerg and, through the modulo, from the last view.
if ((_root.GetView(i).getTag()).equals((Object)("lbl_vomBerg"))) { 
be = new anywheresoftware.b4a.objects.B4XViewWrapper();
be = _root.GetView((0)%_root.getNumberOfViews());
 } 
else {
be = new anywheresoftware.b4a.objects.B4XViewWrapper();
be = _root.GetView((i+1)%_root.getNumberOfViews());
 };
 };
be.RequestFocus();
if (true) break;
 };
 }
};
event.Consume();
if (true) return "";
 };
if ((kc).equals("ESCAPE")) { 
// a second Escape clears the whole entry, the first one only the focused field
if (_escapeactive==__c.True) { 
_lbl_zumberg.setText("");
_lbl_bemerkung.setText("");
_lbl_locator_in.setText("");
_box_name.setText("");
_spn_qsl_s.setSelectedIndex((int) (0));
_lbl_call.setText("");
// The call field's red or bold styling is reset together with its text.
_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), _lbl_call.getObject()),"-fx-text-fill","black");
_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), _lbl_call.getObject()),"-fx-font-weight","normal");
_lbl_send.setText("59");
_lbl_recive.setText("59");
 }
else {
be = new anywheresoftware.b4a.objects.B4XViewWrapper();
be.setObject(jo.RunMethod("getSource",(Object[])(__c.Null)));
// Tags are compared case-sensitively, so they must match the layout tags exactly.
if ((be.getTag()).equals("lbl_vomBerg") == false && (be.getTag()).equals("lbl_zumBerg") == false && (be.getTag()).equals("lbl_Call") == false && (be.getTag()).equals("box_Name") == false && (be.getTag()).equals("lbl_Bemerkung") == false && (be.getTag()).equals("lbl_Locator_in") == false) { 
// lbl_send and lbl_Recive go back to the default report "59"; fields with other tags are left
// unchanged.
if ((be.getTag()).equals("lbl_send") || (be.getTag()).equals("lbl_Recive")) { 
be.setText("59");
 };
 }else {
be.setText("");
 };
_escapeactive = __c.True;
_escapeactive_counter();
 };
event.Consume();
 };
if ((kc).equals("DOWN")) { 
be = new anywheresoftware.b4a.objects.B4XViewWrapper();
be.setObject(jo.RunMethod("getSource",(Object[])(__c.Null)));
__c.LogImpl("8720973","DOWN->"+BA.ObjectToString(be.getTag()),0);
// For any other tag nothing gets focus, but Down is still consumed.
switch (BA.switchObjectToInt(be.getTag(),"lbl_vomBerg","lbl_zumBerg","lbl_Call")) {
case 0:
_listview_vberg.RequestFocus();
 break;
case 1:
_listview_zberg.RequestFocus();
 break;
case 2:
_listview1.RequestFocus();
 break;
}
;
event.Consume();
 };
 };
return "";
}
public String  _keypressed_v_filter(NodeWrapper.ConcreteEventWrapper event) throws Exception{
JavaObject jo = null;
String et = "";
String kc = "";
jo = new anywheresoftware.b4j.object.JavaObject();
jo.setObject(event.getObject());
et = BA.ObjectToString(jo.RunMethod("getEventType",(Object[])(__c.Null)));
kc = BA.ObjectToString(jo.RunMethod("getCode",(Object[])(__c.Null)));
__c.LogImpl("8589828","Code: "+__c.SmartStringFormatter("",(Object)(kc))+", Type: "+__c.SmartStringFormatter("",(Object)(et)),0);
if ((et).equals("KEY_PRESSED")) { 
if ((kc).equals("ENTER")) { 
_listview_vberg_click();
event.Consume();
_lbl_call.RequestFocus();
 };
 };
return "";
}
public String  _keypressed_z_filter(NodeWrapper.ConcreteEventWrapper event) throws Exception{
JavaObject jo = null;
String et = "";
String kc = "";
jo = new anywheresoftware.b4j.object.JavaObject();
jo.setObject(event.getObject());
et = BA.ObjectToString(jo.RunMethod("getEventType",(Object[])(__c.Null)));
kc = BA.ObjectToString(jo.RunMethod("getCode",(Object[])(__c.Null)));
__c.LogImpl("8655364","Code: "+__c.SmartStringFormatter("",(Object)(kc))+", Type: "+__c.SmartStringFormatter("",(Object)(et)),0);
if ((et).equals("KEY_PRESSED")) { 
if ((kc).equals("ENTER")) { 
_listview_zberg_click();
event.Consume();
// Enter on the target list finishes the entry chain (vomBerg list, call, zumBerg list) by focusing
// the save button.
_btn_save.RequestFocus();
 };
 };
return "";
}
public String  _label4_mouseclicked(NodeWrapper.MouseEventWrapper event) throws Exception{
long x = 0L;
anywheresoftware.b4a.objects.collections.List l = null;
String[] tmplst = null;
int i = 0;
anywheresoftware.b4a.objects.collections.List d = null;
int res = 0;
String tqrg = "";
// Only a double click opens the shadow list; a single click passes through unconsumed.
if (event.getClickCount()>=2) { 
__c.LogImpl("83604482","Label4 (Call) Click",0);
event.Consume();
// The database is reopened on every double click and closed at the end, so no handle is kept
// between clicks.
_sql_s_tmp.InitializeSQLite(__c.File.getDirApp(),"Tmp_QSO_Save.db",__c.True);
_sql_s_tmp.ExecNonQuery("CREATE TABLE IF NOT EXISTS log_tmp (id INTEGER PRIMARY KEY, Timer INTEGER, Datum TEXT, Zeit TEXT, Call TEXT, Send TEXT, Recive TEXT, Band TEXT, QRG TEXT, Mode TEXT, vomBerg TEXT, zumBerg TEXT, Kommentar TEXT, QSL_SND TEXT, Locator TEXT, Name TEXT)");
// entries of the shadow list older than 20 minutes are removed
x = (long) (DateTime.getNow()-20*DateTime.TicksPerMinute);
__c.LogImpl("83604492","Now  :  "+__c.SmartStringFormatter("",(Object)(DateTime.getNow()))+"  "+__c.SmartStringFormatter("",(Object)(DateTime.Time(DateTime.getNow())))+"",0);
__c.LogImpl("83604493","ToDel:  "+__c.SmartStringFormatter("",(Object)(x))+"  "+__c.SmartStringFormatter("",(Object)(DateTime.Time(x)))+"",0);
_sql_s_tmp.ExecNonQuery("DELETE FROM log_tmp WHERE Timer < "+__c.SmartStringFormatter("",(Object)(x))+"");
l = new anywheresoftware.b4a.objects.collections.List();
l.Initialize();
d = new anywheresoftware.b4a.objects.collections.List();
d.Initialize2(_dbutils._executememorytable(_sql_s_tmp,"SELECT * FROM log_tmp ORDER BY Timer DESC LIMIT 7",(String[])(__c.Null),(int) (0)));
tqrg = "";
{
final int step17 = 1;
// The query returns up to 7 rows, but only indices 0 to 5 are listed; with no rows the limit is -1
// and the loop is skipped.
final int limit17 = (int) (__c.Min(d.getSize()-1,5));
i = (int) (0) ;
for (;(step17 > 0 && i <= limit17) || (step17 < 0 && i >= limit17) ;i = ((int)(0 + i + step17)) ) {
// Column order of log_tmp: 0 id, 1 Timer, 2 Datum, 3 Zeit, 4 Call, 5 Send, 6 Recive, 7 Band, 8
// QRG, 9 Mode, 10 vomBerg, 11 zumBerg, 12 Kommentar, 13 QSL_SND, 14 Locator, 15 Name.
tmplst = (String[])(d.Get(i));
tqrg = "";
if ((tmplst[7]).equals("") == false) { 
tqrg = tmplst[7];};
// A non-empty QRG overrides the band in the shown text.
if ((tmplst[8]).equals("") == false) { 
tqrg = tmplst[8];};
l.Add((Object)(""+__c.SmartStringFormatter("",tmplst[4])+", "+__c.SmartStringFormatter("",(Object)(tqrg))+","+__c.SmartStringFormatter("",tmplst[9])+", "+__c.SmartStringFormatter("",tmplst[11])+""));
 }
};
if (d.getSize()>0) { 
res = _fx.InputList(_b4xpages._getnativeparent(this),l,"","Calls in der Schattenliste",(int) (-1));
// A negative result leaves every field as it was; a chosen index maps straight to d, because l was
// filled in the same order.
if (res>=0) { 
tmplst = (String[])(d.Get(res));
_lbl_datum.setText(tmplst[2]);
_lbl_zeit.setText(tmplst[3]);
_lbl_call.setText(tmplst[4]);
_lbl_send.setText(tmplst[5]);
_lbl_recive.setText(tmplst[6]);
// IndexOf gives -1 when the stored value is not among the combo items.
_spinner1.setSelectedIndex(_spinner1.getItems().IndexOf(tmplst[7]));
_lbl_qrg.setText(tmplst[8]);
_spinner2.setSelectedIndex(_spinner2.getItems().IndexOf(tmplst[9]));
_lbl_vomberg.setText(tmplst[10]);
_lbl_zumberg.setText(tmplst[11]);
_lbl_bemerkung.setText(tmplst[12]);
_spn_qsl_s.setSelectedIndex(_spn_qsl_s.getItems().IndexOf(tmplst[13]));
_lbl_locator_in.setText(tmplst[14]);
_box_name.setText(tmplst[15]);
 };
 };
_sql_s_tmp.Close();
 };
return "";
}
/**
 * Main page of the logging form. The handlers below react to the call field and to the band/QRG
 * label. The call field may hold several calls separated by ";".
 */
/**
 * A double click offers a list. Entry 0 switches between frequency entry and band entry, and any
 * other entry picks that band. A negative result changes nothing. Any other choice sets
 * varSpinnerBand.
 */
public String  _label8_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
String[] _strings = null;
int _ret = 0;
 //BA.debugLine="If eventdata.ClickCount >= 2 Then";
if (_eventdata.getClickCount()>=2) { 
 //BA.debugLine="Log(\"Label8_LongClick\")";
__c.LogImpl("83473411","Label8_LongClick",0);
 //BA.debugLine="eventdata.Consume";
_eventdata.Consume();
// This empty array is replaced before use.
_strings = new String[(int) (0)];
Arrays.fill(_strings,"");
 //BA.debugLine="Strings = Array As String(\"QRG\", \"2m\", \"70cm\",";
_strings = new String[]{"QRG","2m","70cm","23cm","13cm","9cm","6cm","3cm","1,2cm","6mm","4mm","6m","4m","10m","12m","15m","17m","20m","30m","40m","60m","80m","160m"};
 //BA.debugLine="If lbl_QRG.Visible Then Strings = Array As Stri";
if (_lbl_qrg.getVisible()) { 
// Entry 0 names the mode it switches to. It reads "Band" while the frequency field is shown and
// "QRG" while the band spinner is shown.
_strings = new String[]{"Band","2m","70cm","23cm","13cm","9cm","6cm","3cm","1,2cm","6mm","4mm","6m","4m","10m","12m","15m","17m","20m","30m","40m","60m","80m","160m"};};
 //BA.debugLine="Dim ret As Int = fx.InputList(Me.TopLevelParent";
_ret = _fx.InputList(_b4xpages._getnativeparent(this),__c.ArrayToList(_strings),_main._loc._localize("txt_btn_Baender"),"",-1);
// a negative result means the selection was cancelled
if (_ret>=0) { 
 //BA.debugLine="If ret = 0 Then";
if (_ret==0) { 
 //BA.debugLine="If lbl_QRG.Visible Then";
if (_lbl_qrg.getVisible()) { 
 //BA.debugLine="lbl_QRG.Visible = False";
_lbl_qrg.setVisible(__c.False);
 //BA.debugLine="lbl_KHZ.Visible = False";
_lbl_khz.setVisible(__c.False);
 //BA.debugLine="Spinner1.Visible = True";
_spinner1.setVisible(__c.True);
 //BA.debugLine="lbl_band_col.Visible = True";
_lbl_band_col.setVisible(__c.True);
 //BA.debugLine="Label8.Text = \"Band\"";
_label8.setText("Band");
 //BA.debugLine="If varclearround = 3 Then varclearround = 0";
if (_varclearround==3) { 
// Switching to band mode resets varclearround from 3 to 0. Other values are kept.
_varclearround = (byte) (0);};
 }else {
 //BA.debugLine="lbl_KHZ.Visible = True";
_lbl_khz.setVisible(__c.True);
 //BA.debugLine="lbl_QRG.Visible = True";
_lbl_qrg.setVisible(__c.True);
 //BA.debugLine="Spinner1.Visible = False";
_spinner1.setVisible(__c.False);
 //BA.debugLine="lbl_band_col.Visible = False";
_lbl_band_col.setVisible(__c.False);
 //BA.debugLine="Label8.Text = \"QRG\"";
_label8.setText("QRG");
 };
 }else {
 //BA.debugLine="lbl_QRG.Visible = False";
_lbl_qrg.setVisible(__c.False);
 //BA.debugLine="lbl_KHZ.Visible = False";
_lbl_khz.setVisible(__c.False);
 //BA.debugLine="Spinner1.Visible = True";
_spinner1.setVisible(__c.True);
 //BA.debugLine="lbl_band_col.Visible = True";
_lbl_band_col.setVisible(__c.True);
 //BA.debugLine="Label8.Text = \"Band\"";
_label8.setText("Band");
 //BA.debugLine="If varclearround = 3 Then varclearround = 0";
if (_varclearround==3) { 
// This is the same reset when a band is picked directly. A band missing from the spinner is added
// before selection, so IndexOf finds it.
_varclearround = (byte) (0);};
 //BA.debugLine="If Spinner1.Items.INdexof(Strings(ret))=-1 Th";
if ((_strings[_ret]).equals("") == false && _spinner1.getItems().IndexOf(_strings[_ret])==-1) { 
 //BA.debugLine="Spinner1.Items.Add(Strings(ret))";
_spinner1.getItems().Add(_strings[_ret]);
 //BA.debugLine="Spinner1.SelectedIndex = Spinner1.Items.INdexo";
_spinner1.setSelectedIndex(_spinner1.getItems().IndexOf(_strings[_ret]));
 }else {
 //BA.debugLine="Spinner1.SelectedIndex = Spinner1.Items.INdexo";
_spinner1.setSelectedIndex(_spinner1.getItems().IndexOf(_strings[_ret]));
 };
 //BA.debugLine="spinner1_SetCol(Strings(ret))";
_spinner1_setcol(_strings[_ret]);
 };
 };
 //BA.debugLine="varSpinnerBand = True";
_varspinnerband = __c.True;
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Enter in the call field: a JavaFX TextField keeps no line feed and raises Action instead, so
 * this takes the line-feed branch of lbl_Call_TextChanged (set varSaveCalls, then save).
 */
public String  _lbl_call_action() throws Exception{
_varsavecalls = __c.True;
_btn_save_click();
return "";
}
/**
 * Puts the caret after the last character with nothing selected. A failure is logged, not thrown.
 */
public String  _lbl_call_cursortoend() throws Exception{
 //BA.debugLine="Private Sub lbl_Call_CourorToEnd";
 //BA.debugLine="Log(\"lbl_Call_CourorToEnd\")";
__c.LogImpl("81900545","lbl_Call_CourorToEnd",0);
 //BA.debugLine="Try: lbl_Call.SetSelection(lbl_Call.Text.Length,";
try {_lbl_call.SetSelection(_lbl_call.getText().length(),_lbl_call.getText().length());
 } 
       catch (Exception e8) {
			// Storing the exception lets LastException log it on the next line.
			ba.setLastException(e8);
 //BA.debugLine="Log(LastException)";
__c.LogImpl("81900549",BA.ObjectToString(__c.LastException(ba)),0);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * On focus loss with at least 3 characters and no ";", the ZumBerg and worked checks run, each
 * only if its setup option is on. On focus gain both lists are hidden.
 */
public String  _lbl_call_focuschanged(boolean _hasfocus) throws Exception{
 //BA.debugLine="Private Sub lbl_Call_FocusChanged (HasFocus As Boo";
 //BA.debugLine="Log(\"lbl_Call_FocusChanged\")";
__c.LogImpl("81966081","lbl_Call_FocusChanged",0);
 //BA.debugLine="If HasFocus = False Then";
if (_hasfocus==__c.False) { 
 //BA.debugLine="Log(\"has NO Focus\")";
__c.LogImpl("81966084","has NO Focus",0);
 //BA.debugLine="HideMap.Put(\"LV2\",1)";
_hidemap.Put((Object)("LV2"),(Object)(1));
 //BA.debugLine="If Me.lbl_Call.Text.Length >= 3 And Me.lbl_Call.";
if (_lbl_call.getText().length()>=3 && _lbl_call.getText().contains(";")==__c.False) {
if (_main._setuppage._varsetup3_fillzumberg==__c.True) { 
_checkzumberg_first();};
if (_main._setuppage._varsetup3_workb4==__c.True) { 
_checkworked();};};
 }else {
 //BA.debugLine="ListView_Vberg.Visible = False";
_listview_vberg.setVisible(__c.False);
 //BA.debugLine="ListView_ZBerg.Visible = False";
_listview_zberg.setVisible(__c.False);
 //BA.debugLine="Log(\"SetSelection bei Call_FocusChanged\")";
__c.LogImpl("81966100","SetSelection bei Call_FocusChanged",0);
 //BA.debugLine="lbl_Call.SetSelection(lbl_Call.Text.Length,lbl_Ca";
_lbl_call.SetSelection(_lbl_call.getText().length(),_lbl_call.getText().length());
 //BA.debugLine="If lbl_Call.Text.Contains(\";\") = False Then lbl_C";
if (_lbl_call.getText().contains(";")==__c.False) { 
// Only a single call is selected whole, so typing replaces it. With ";" the caret stays at the
// end, so the next call can be appended.
_lbl_call.SelectAll();};
 //BA.debugLine="lbl_Call.RequestFocus";
_lbl_call.RequestFocus();
 //BA.debugLine="Log(\"Focus\")";
__c.LogImpl("81966105","Focus",0);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Only the part after the last ";" is worked on (txt_new). Earlier calls are kept when the text is
 * rebuilt.
 */
public String  _lbl_call_textchanged(String _old,String _new) throws Exception{
String _txt_new = "";
Regex.MatcherWrapper _m = null;
String _calli = "";
String _quali = "";
String _lowc = "";
String _upc = "";
String _loc_call = "";
String _suffix = "";
Long _dif = null;
boolean _timer = false;
boolean _enterpress = false;
String _c = "";
String _qsl = "";
 //BA.debugLine="Private Sub lbl_Call_TextChanged (Old As String, N";
 //BA.debugLine="Dim txt_new As String = \"\"";
_txt_new = "";
 //BA.debugLine="Dim m As Matcher";
_m = new Regex.MatcherWrapper();
 //BA.debugLine="Dim calli As String = \"\"";
_calli = "";
 //BA.debugLine="Dim quali As String = \"\"";
_quali = "";
 //BA.debugLine="Dim lowc As String = \"\"";
_lowc = "";
 //BA.debugLine="Dim upc As String = \"\"";
_upc = "";
 //BA.debugLine="Dim loc_call As String = \"\"";
_loc_call = "";
 //BA.debugLine="Dim suffix As String = \"\"";
_suffix = "";
 //BA.debugLine="Dim dif As Long";
_dif = 0L;
 //BA.debugLine="Dim timer As Boolean = False";
_timer = __c.False;
 //BA.debugLine="Log(\"--------------------------------\")";
__c.LogImpl("81835009","--------------------------------",0);
 //BA.debugLine="Log(\"lbl_Call TextCange -\" & Old & \"-\" & New & \"-\"";
__c.LogImpl("81835010","lbl_Call TextCange -"+_old+"-"+_new+"-"+BA.NumberToString(_new.length()),0);
 //BA.debugLine="Log(\"Position: \" & lbl_Call.SelectionStart & \", \"";
__c.LogImpl("81835011","Position: "+__c.SmartStringFormatter("",(Object)(_lbl_call.getSelectionStart()))+", "+__c.SmartStringFormatter("",(Object)(_lbl_call.getSelectionEnd()))+"",0);
 //BA.debugLine="If lbl_Call.SelectionEnd>0 Then poscursorCall = l";
if (_lbl_call.getSelectionEnd()>0) { 
// The caret end is stored only when it is past 0, so an event that moves the caret to 0 does not
// overwrite the saved position.
_poscursorcall = _lbl_call.getSelectionEnd();};
 //BA.debugLine="Dim enterpress As Boolean = False";
_enterpress = __c.False;
 //BA.debugLine="If New.Length > Old.Length Then";
if (_new.length()>_old.length()) { 
 //BA.debugLine="If Asc(lbl_Call.Text.CharAt(lbl_Call.Text.Length-";
if (__c.Asc(_lbl_call.getText().charAt((int) (_lbl_call.getText().length()-1)))==10) { 
// A line feed as the last character of grown text counts as Enter. The first Enter only sets
// varsavecalls and removes the line feed. btn_save_click runs on a later change while varsavecalls
// is set. In that path txt_new stays empty, so lookups and the /p jump are skipped.
_enterpress = __c.True;};
 };
 //BA.debugLine="If enterpress = True Or varsavecalls = True Then";
if (_enterpress==__c.True || _varsavecalls==__c.True) { 
 //BA.debugLine="Log(\"Enter Press\")";
__c.LogImpl("81835024","Enter Press",0);
 //BA.debugLine="If varsavecalls = True Then";
if (_varsavecalls==__c.True) { 
 //BA.debugLine="btn_save_Click";
_btn_save_click();
 }else {
 //BA.debugLine="Log(\"es wurde Enter gedrückt\")";
__c.LogImpl("81835028","es wurde Enter gedr\u00fcckt",0);
 //BA.debugLine="varsavecalls = True";
_varsavecalls = __c.True;
 //BA.debugLine="lbl_Call.Text = lbl_Call.Text.SubString2(0,lbl_C";
_lbl_call.setText(_lbl_call.getText().substring((int) (0),(int) (_lbl_call.getText().length()-1)));
 };
 }else {
 //BA.debugLine="ListView_Vberg.Visible = False";
_listview_vberg.setVisible(__c.False);
 //BA.debugLine="ListView_ZBerg.Visible = False";
_listview_zberg.setVisible(__c.False);
 //BA.debugLine="Log(\"S/M, lbl_call: \" & lbl_Call.Text)";
__c.LogImpl("81835039","S/M, lbl_call: "+__c.SmartStringFormatter("",(Object)(_lbl_call.getText()))+"",0);
 //BA.debugLine="If lbl_Call.Text.Contains(\";\") Then";
if (_lbl_call.getText().contains(";")) { 
 //BA.debugLine="Log(\"Mehrere Calls\")";
__c.LogImpl("81835041","Mehrere Calls",0);
 //BA.debugLine="txt_new = Regex.Split(\";\", New)(Regex.Split(\";\",";
_txt_new = __c.Regex.Split(";",_new)[(int) (__c.Regex.Split(";",_new).length-1)];
 }else {
 //BA.debugLine="Log(\"Ein Calls\")";
__c.LogImpl("81835045","Ein Calls",0);
 //BA.debugLine="txt_new = New";
_txt_new = _new;
 };
 //BA.debugLine="Log(\"txt_new: \" & txt_new)";
__c.LogImpl("81835049","txt_new: "+__c.SmartStringFormatter("",(Object)(_txt_new))+"",0);
 //BA.debugLine="If New.Length > Old.Length And New.Length >= 1 T";
if (_new.length()>_old.length() && _new.length()>=1) { 
 //BA.debugLine="If (txt_new.EndsWith(\"#\") Or txt_new.EndsWith(\".";
if ((_txt_new.endsWith("#") || _txt_new.endsWith(".")) && _txt_new.length()>=2) { 
 //BA.debugLine="lbl_Call.Text = Old & \"/p\"";
_lbl_call.setText(_old+"/p");
 //BA.debugLine="lbl_Call_CourorToEnd";
_lbl_call_cursortoend();
 }else if(_txt_new.endsWith(" ")) { 
 //BA.debugLine="lbl_Call.Text = Old.ToUpperCase & \"/\"";
_lbl_call.setText(_old.toUpperCase()+"/");
 //BA.debugLine="lbl_Call_CourorToEnd";
_lbl_call_cursortoend();
 };
 //BA.debugLine="If varsetup3_callUp = True Then";
if (_main._setuppage._varsetup3_callup==__c.True) { 
 //BA.debugLine="Dim loc_call As String = \"\"";
_loc_call = "";
 //BA.debugLine="Dim quali As String = \"\"";
_quali = "";
 //BA.debugLine="Dim suffix As String = \"\"";
_suffix = "";
 //BA.debugLine="Dim calli As String = \"\"";
_calli = "";
 //BA.debugLine="If txt_new.Contains(\"/\") Then";
if (_txt_new.contains("/")) { 
 //BA.debugLine="calli = txt_new.SubString2(0,txt_new.LastInde";
_calli = _txt_new.substring((int) (0),_txt_new.lastIndexOf("/"));
 //BA.debugLine="quali = txt_new.SubString(txt_new.LastIndexOf";
_quali = _txt_new.substring(_txt_new.lastIndexOf("/"));
 //BA.debugLine="If quali = \"/p\" Or quali = \"/m\" Or quali = \"/";
if (_quali.equals("/p") || _quali.equals("/m") || _quali.equals("/mm") || _quali.equals("/a")) {
// Only /p, /m, /mm and /a count as qualifiers. For example, "dl1abc/p" gives loc_call "dl1abc",
// which keeps the lowercase qualifier out of the uppercase test below. Any other text after the
// last "/" stays part of loc_call.
_loc_call = _calli;}
else {
_loc_call = _txt_new;};
 }else {
 //BA.debugLine="loc_call = txt_new";
_loc_call = _txt_new;
 };
 //BA.debugLine="Dim suffix1 As String = \"\"";
_suffix = "";
 //BA.debugLine="If Old.Contains(\";\") Then suffix1 = Old.SubStri";
if (_old.contains(";")) { 
// Keeps every earlier call up to and including the last ";". For example, Old "DL1ABC;dk" gives
// "DL1ABC;". Without it, uppercasing the last call would drop the earlier ones.
_suffix = _old.substring((int) (0),_old.lastIndexOf(";")+1);};
 //BA.debugLine="If Regex.Matcher(\"\\p{javaLowerCase}\",loc_call).";
if (__c.Regex.Matcher("\\p{javaLowerCase}",_loc_call).Find()) {
 //BA.debugLine="If quali = \"/p\" Or quali = \"/m\" Or quali = \"/";
if (_quali.equals("/p") || _quali.equals("/m") || _quali.equals("/mm") || _quali.equals("/a")) {
// With a known qualifier, the text becomes the uppercased call plus the qualifier as typed, so
// "dl1abc/p" becomes "DL1ABC/p". suffix is not prepended here.
_lbl_call.setText(_calli.toUpperCase()+_quali);}
else {
// Kept calls plus the uppercased last call. For example, "DL1ABC;" and "dk2" give "DL1ABC;DK2".
_lbl_call.setText(_suffix+_txt_new.toUpperCase());};
 //BA.debugLine="lbl_Call_CourorToEnd";
_lbl_call_cursortoend();
 };
 //BA.debugLine="If New.Length > Old.Length Then";
if (_new.length()>_old.length()) { 
 //BA.debugLine="lbl_Call.SetSelection(poscursorCall, poscursor";
_lbl_call.SetSelection(_poscursorcall,_poscursorcall);
 };
 };
 //BA.debugLine="CheckWorked";
_checkworked();
 };
 //BA.debugLine="varOffset = 0";
_varoffset = (byte) (0);
 //BA.debugLine="If lbl_Call.Text.Length > 1 Then '
if (_lbl_call.getText().length()>1) { 
 //BA.debugLine="If txt_new.IndexOf(\"/\") > 0 Then varOffset = txt";
if (_txt_new.indexOf("/")>0) { 
// Points just past the first "/" when the slash is not the first character. For example,
// "EA/DL1ABC" gives 3, and the list lookup uses "DL1ABC". For slash positions that fit the byte
// (up to 126), the value is at least 2 and passes the check below.
_varoffset = (byte) (_txt_new.indexOf("/")+1);};
 }else {
 //BA.debugLine="varOffset = 0";
_varoffset = (byte) (0);
 };
 //BA.debugLine="If New.Length < Old.Length Then varcallenter = Fa";
if (_new.length()<_old.length()) { 
// Deleting text clears varcallenter, so the rule that hides the list for a single call no longer
// applies.
_varcallenter = __c.False;};
 //BA.debugLine="Log(\"Starte Liste\")";
__c.LogImpl("81835127","Starte Liste",0);
 //BA.debugLine="Log(\"varOffset: \" & varOffset)";
__c.LogImpl("81835128","varOffset: "+BA.NumberToString(_varoffset),0);
 //BA.debugLine="If varOffset > 1 Then";
if (_varoffset>1) { 
 //BA.debugLine="servicemodul.Executelistview_1(txt_new.SubString";
_servicemodul._executelistview_1(_txt_new.substring(_varoffset),_starter._liste2,_listview1);
 }else {
 //BA.debugLine="servicemodul.Executelistview_1(txt_new, starter.";
_servicemodul._executelistview_1(_txt_new,_starter._liste2,_listview1);
 };
 //BA.debugLine="If txt_new.length >0 Then";
if (_txt_new.length()>0) { 
 //BA.debugLine="ListView1.Visible = True";
_listview1.setVisible(__c.True);
 //BA.debugLine="HideMap.Put(\"LV2\",2)";
_hidemap.Put((Object)("LV2"),(Object)(2));
 }else {
 //BA.debugLine="ListView1.Visible = False";
_listview1.setVisible(__c.False);
 };
 //BA.debugLine="Select ListView1.Items.Size";
switch (BA.switchObjectToInt(_listview1.getItems().getSize(),(int) (0))) {
case 0: {
 //BA.debugLine="ListView1.Visible = False";
_listview1.setVisible(__c.False);
 break; }
// Height is 33 per item, capped at 300. For example, 4 items give 132, and 10 or more give 300.
default: {
 //BA.debugLine="ListView1.PrefHeight = Min(300,ListView1.Items";
_listview1.setPrefHeight(__c.Min(300,_listview1.getItems().getSize()*33));
 break; }
}
;
 //BA.debugLine="If varcallenter = True Then";
if (_varcallenter==__c.True) {
 //BA.debugLine="If lbl_Call.Text.Contains(\";\")= False Then";
if (_lbl_call.getText().contains(";")==__c.False) { 
 //BA.debugLine="ListView1.Visible = False";
_listview1.setVisible(__c.False);
 };
 };
// the call used for the lookups below starts empty
_calli = "";
// The name lookup is for a single call only, with keys matched in upper case. The name bar is
// rewritten only when the name differs, and box_name follows only with name autofill on. A
// multi-call entry clears both.
try { //BA.debugLine="Log(\"->Name\")";
__c.LogImpl("81835171","->Name",0);
 //BA.debugLine="Dim timer As Boolean = False";
_timer = __c.False;
if (_lbl_call.getText().contains(";")==__c.False) { 
 //BA.debugLine="Log(\"Ohne ;\")";
__c.LogImpl("81835173","Ohne ;",0);
 //BA.debugLine="Dim calli As String = servicemodul.GetCall(txt";
_calli = _servicemodul._getcall(_txt_new);
 //BA.debugLine="Dim c As String = \"\"";
_c = "";
 //BA.debugLine="If starter.callname.ContainsKey(calli.ToUpperCa";
if (_starter._callname.ContainsKey((Object)(_calli.toUpperCase()))) { 
 //BA.debugLine="c = starter.callname.Get(calli.ToUpperCase)";
_c = BA.ObjectToString(_starter._callname.Get((Object)(_calli.toUpperCase())));
 };
 //BA.debugLine="If barname.Text = c Then";
if ((_barname.getText()).equals(_c)) { 
 }else {
 //BA.debugLine="barname.Text = c.Trim";
_barname.setText(_c.trim());
 //BA.debugLine="If varsetup3_autofill_namen = True Then";
if (_main._setuppage._varsetup3_autofill_namen==__c.True) { 
 //BA.debugLine="box_name.text = c.trim";
_box_name.setText(_c.trim());
 };
 };
 }else {
 //BA.debugLine="Log(\"mit ;\")";
__c.LogImpl("81835187","mit ;",0);
 //BA.debugLine="barname.Text = \"\"";
_barname.setText("");
 //BA.debugLine="box_name.text = \"\"";
_box_name.setText("");
 };
 }
       catch (Exception e98) {
			// The error is logged, and the locator and QSL steps still run.
			ba.setLastException(e98);__c.LogImpl("81835192","Chk Call<-> Name Error",0);__c.LogImpl("81835193",BA.ObjectToString(__c.LastException(ba)),0);
 //BA.debugLine="Log(\"Chk Call<-> Name Error\")";
 //BA.debugLine="Log(LastException)";
 };
 //BA.debugLine="Try";
try { //BA.debugLine="If take_loc.Checked = True Then";
// A stored locator is used only with the checkbox ticked and the locator field empty.
if (_take_loc.getChecked()==__c.True) { 
 //BA.debugLine="If Me.lbl_Locator_in.Text = \"\" Then";
if ((_lbl_locator_in.getText()).equals("")) { 
 //BA.debugLine="If Me.lbl_Call.Text.Contains(\"/\") = False Then";
if (_lbl_call.getText().contains("/")==__c.False) { 
 //BA.debugLine="If Me.lbl_Call.Text.Contains(\";\") = False Th";
if (_lbl_call.getText().contains(";")==__c.False) { 
 //BA.debugLine="If starter.callloc.ContainsKey(calli.ToUpper";
if (_starter._callloc.ContainsKey((Object)(_calli.toUpperCase()))) { 
 //BA.debugLine="c = starter.callloc.Get(calli.ToUpperCase)";
_c = BA.ObjectToString(_starter._callloc.Get((Object)(_calli.toUpperCase())));
 }else {
 //BA.debugLine="c = \"\"";
_c = "";
 };
 //BA.debugLine="lbl_Locator_in.Text = c";
_lbl_locator_in.setText(_c);
// A call without a stored locator, or one containing "/" or ";", goes to loc_set instead.
if ((_c).equals("")) { 
_loc_set();};
 }else {
_loc_set();
 };
 }else {
_loc_set();
 };
 };
 };
 } 
       catch (Exception e120) {
			// The error is logged, and the QSL step still runs.
			ba.setLastException(e120);__c.LogImpl("81835212","Chk Call<-> Loc Error",0);__c.LogImpl("81835213",BA.ObjectToString(__c.LastException(ba)),0);
 //BA.debugLine="Log(\"Chk Call<-> Loc Error\")";
 //BA.debugLine="Log(LastException)";
 };
 //BA.debugLine="Try";
try { //BA.debugLine="If varsetup3_autofill_QSL = True Then";
// QSL is filled only for a single call and only until the user has changed QSL.
if (_main._setuppage._varsetup3_autofill_qsl==__c.True) { 
 //BA.debugLine="If change_user_QSL = False Then 'QSL wurde vom";
if (_change_user_qsl==__c.False) { 
 //BA.debugLine="If lbl_Call.Text.Contains(\";\") = False Then 's";
if (_lbl_call.getText().contains(";")==__c.False) { 
 //BA.debugLine="Dim qsl As String = \"\"";
_qsl = "";
 //BA.debugLine="If starter.callqsl.containskey(calli.ToUpperCa";
if (_starter._callqsl.ContainsKey((Object)(_calli.toUpperCase()))) { 
 //BA.debugLine="qsl = starter.callqsl.Get(calli.ToUpperCase)";
_qsl = BA.ObjectToString(_starter._callqsl.Get((Object)(_calli.toUpperCase())));
 };
 //BA.debugLine="change_auto = True";
_change_auto = __c.True;
 //BA.debugLine="Select qsl";
switch (BA.switchObjectToInt(_qsl,"-","C")) {
// A stored "-" selects the txt_QSL_Never item, and "C" selects the item localized from "C ; CBA".
// Any other value leaves the selection unchanged.
case 0: {
 //BA.debugLine="spn_QSL_s.SelectedIndex = spn_QSL_s.Items.Ind";
_spn_qsl_s.setSelectedIndex(_spn_qsl_s.getItems().IndexOf((Object)(_main._loc._localize("txt_QSL_Never"))));
 break; }
case 1: {
 //BA.debugLine="spn_QSL_s.SelectedIndex = spn_QSL_s.Items.Ind";
_spn_qsl_s.setSelectedIndex(_spn_qsl_s.getItems().IndexOf((Object)(_main._loc._localize("C ; CBA"))));
 break; }
}
;
 //BA.debugLine="change_auto = False";
_change_auto = __c.False;
 };
 };
 };
 } 
       catch (Exception e149) {
			ba.setLastException(e149);__c.LogImpl("81835235","Chk Call<-> Loc Error",0);__c.LogImpl("81835236",BA.ObjectToString(__c.LastException(ba)),0);
 //BA.debugLine="Log(\"Chk Call<-> Loc Error\")";
 //BA.debugLine="Log(LastException)";
 };
 };
 //BA.debugLine="If txt_new.Length > 3 Then";
if (_txt_new.length()>3) {
 //BA.debugLine="Log(\"txt_new länge >3\")";
__c.LogImpl("81835243","txt_new l\u00e4nge >3",0);
 //BA.debugLine="If txt_new.SubString(txt_new.Length-2).ToLowerCa";
if ((_txt_new.substring((int) (_txt_new.length()-2)).toLowerCase()).equals("/p") && _main._setuppage._varsetup3_jumpp==__c.True) {
 //BA.debugLine="If lbl_zumberg.Text = \"\" Then";
if ((_lbl_zumberg.getText()).equals("")) { 
 //BA.debugLine="If New.Length> Old.Length Then";
if (_new.length()>_old.length()) { 
 //BA.debugLine="Log(\"Request Focus\")";
__c.LogImpl("81835245","Request Focus",0);
 //BA.debugLine="lbl_zumberg.RequestFocus";
_lbl_zumberg.RequestFocus();
 //BA.debugLine="Return";
if (true) return "";
 };
 };
 };
 //BA.debugLine="Log(\"Request Focus & SetSelection\")";
__c.LogImpl("81835248","Request Focus & SetSelection",0);
 //BA.debugLine="lbl_Call.RequestFocus ' beim journal besser dings";
_lbl_call.RequestFocus();
 //BA.debugLine="If New.Length > Old.Length Then lbl_Call.SetSelec";
if (_new.length()>_old.length()) { 
// This runs only for more than 3 characters, and only if the /p jump did not already move focus to
// lbl_zumberg and return. That jump needs a "/p" ending in any case, the jumpp option, an empty
// lbl_zumberg and grown text. The caret is restored only when text was added.
_lbl_call.SetSelection(_poscursorcall,_poscursorcall);};
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Event handlers of the main page: date, time and locator fields, plus the vomBerg and zumBerg
 * fields, each with a list of suggestions.
 */
/**
 * Turns the field red when servicemodul's date test fails and transparent otherwise. OldFocused is
 * not read, so this runs on focus gain and loss alike.
 */
public String  _lbl_datum_focuschanged(boolean _oldfocused) throws Exception{
boolean _testonly = false;
 //BA.debugLine="Sub lbl_datum_FocusChanged(OldFocused As Boolean)";
 //BA.debugLine="Dim TestOnly As Boolean";
_testonly = false;
 //BA.debugLine="TestOnly = TestDate(lbl_datum.Text)";
_testonly = _servicemodul._testdate(_lbl_datum.getText());
 //BA.debugLine="If Not (TestOnly) Then";
if (anywheresoftware.b4a.keywords.Common.Not(_testonly)) { 
 //BA.debugLine="cssutils.setStyleProperty(lbl_datum, \"-fx-backgr";
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lbl_datum.getObject()))),"-fx-background-color","RED");
 }else {
 //BA.debugLine="cssutils.setStyleProperty(lbl_datum, \"-fx-backgr";
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lbl_datum.getObject()))),"-fx-background-color","Transparent");
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Formats the date while it is typed, following DateTime.DateFormat. It acts only when the text
 * grew, so deleting never adds separators or zeros back. Each rewrite puts the caret at the end,
 * because setting the text replaces the whole content.
 */
public String  _lbl_datum_textchanged(String _old,String _new) throws Exception{
String _mytype = "";
String _dformat = "";
String _v1 = "";
String _v2 = "";
String _v3 = "";
int _i = 0;
String _tok = "";
int _cursor = 0;
Object _key = null;
String _sep = "";
String _separator = "";
 //BA.debugLine="private Sub lbl_datum_TextChanged (Old As String, 	";
 //BA.debugLine="Dim  MyType, dformat , v1,v2,v3,tok, Sep As String	";
_mytype = "";
_dformat = "";
_v1 = "";
_v2 = "";
_v3 = "";
_tok = "";
_sep = "";
 //BA.debugLine="Dim CURSOR As Int";
_cursor = 0;
 //BA.debugLine="Dim separator As String";
_separator = "";
 //BA.debugLine="separator=\"\"";
_separator = "";
 //BA.debugLine="If New.Length > Old.Length Then";
if (_new.length()>_old.length()) { 
 //BA.debugLine="For i = 1 To 5";
{
// Scans the first five characters of DateTime.DateFormat for the first "." or "/" and keeps the
// field before it as tok. With "dd.MM.yyyy" tok is "dd", and with "yyyy/MM/dd" it is "yyyy". The
// separator gets a backslash because Regex.Split takes a pattern, and a bare "." would match every
// character. Any other separator leaves tok empty, so no case below matches and the text stays as
// typed.
final int step15 = 1;
final int limit15 = (int) (5);
_i = (int) (1) ;
for (;(step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15) ;_i = ((int)(0 + _i + step15)) ) {
 //BA.debugLine="dformat = DateTime.DateFormat";
_dformat = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
 //BA.debugLine="If dformat.SubString2(i-1,i).Equals(\".\") Or dfo";
if (_dformat.substring((int) (_i-1),_i).equals(".") || _dformat.substring((int) (_i-1),_i).equals("/")) { 
 //BA.debugLine="Dim Separator As String";
_separator = "";
 //BA.debugLine="Dim SEP As String";
_sep = "";
 //BA.debugLine="Separator=dformat.SubString2(i-1,i)";
_separator = _dformat.substring((int) (_i-1),_i);
 //BA.debugLine="SEP=\"\\\"&Separator";
_sep = "\\"+_separator;
 //BA.debugLine="tok=Regex.Split(SEP,DateUtils.GetDateFormat)(0";
_tok = anywheresoftware.b4a.keywords.Common.Regex.Split(_sep,anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat())[(int) (0)];
 //BA.debugLine="Exit";
if (true) break;
 };
 }
};
 //BA.debugLine="Select Case (tok.Length)";
switch (anywheresoftware.b4a.BA.switchObjectToInt((byte) _tok.length(),(byte) (2),(byte) (4))) {
// The leading field has two characters, so the fields start at index 0 and 3, and v1 and v2 are
// the first letters of the first and second field. Cases 0 to 3 stand for text lengths 1, 2, 4 and
// 5.
case 0: {
 //BA.debugLine="v1=(DateTime.DateFormat).SubString2(0,1)";
_v1 = (anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat()).substring((int) (0),(int) (1));
 //BA.debugLine="v2=(DateTime.DateFormat).SubString2(3,4)";
_v2 = (anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat()).substring((int) (3),(int) (4));
 //BA.debugLine="Select Case (New.Length)";
switch (anywheresoftware.b4a.BA.switchObjectToInt(_new.length(),(int) (1),(int) (2),(int) (4),(int) (5))) {
// One digit in the first field. A month can't start with 2 to 9 and a day can't start with 4 to 9,
// so such a digit is padded and closed at once: with "dd.MM.yyyy", "5" becomes "05.". The result
// has length 3, which no case handles.
case 0: {
 //BA.debugLine="If v1.ToLowerCase.Equals(\"m\") And Double.Parse";
if (_v1.toLowerCase().equals("m") && (double)(Double.parseDouble(_new))>(double)(1)) { 
 //BA.debugLine="lbl_datum.Text=\"0\"&New&separator";
_lbl_datum.setText("0"+_new+_separator);
 //BA.debugLine="lbl_datum.SetSelection(lbl_datum.Text.Length,";
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
 //BA.debugLine="If v1.ToLowerCase.Equals(\"d\") And Double.Parse";
if (_v1.toLowerCase().equals("d") && (double)(Double.parseDouble(_new))>(double)(3)) { 
 //BA.debugLine="lbl_datum.Text=\"0\"&New&separator";
_lbl_datum.setText("0"+_new+_separator);
 //BA.debugLine="lbl_datum.SetSelection(lbl_datum.Text.Length,";
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
 //BA.debugLine="Return";
if (true) return "";
 break; }
// Two digits mean the first field is full, so the separator is appended: "12" becomes "12.".
case 1: {
 //BA.debugLine="lbl_datum.Text=New&separator";
_lbl_datum.setText(_new+_separator);
 //BA.debugLine="lbl_datum.SetSelection(lbl_datum.Text.Length, l";
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 break; }
// The first digit of the second field sits at index 3 and follows the same padding rule: with
// "dd.MM.yyyy", "12.5" becomes "12.05".
case 2: {
 //BA.debugLine="If v2.ToLowerCase.Equals(\"m\") And Double.Parse";
if (_v2.toLowerCase().equals("m") && (double)(Double.parseDouble(_new.substring((int) (3))))>(double)(1)) { 
 //BA.debugLine="lbl_datum.Text=New.SubString2(0,3)&\"0\"&New.SubS";
_lbl_datum.setText(_new.substring((int) (0),(int) (3))+"0"+_new.substring((int) (3)));
 //BA.debugLine="lbl_datum.SetSelection(lbl_datum.Text.Length,";
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
 //BA.debugLine="If v2.ToLowerCase.Equals(\"d\") And Double.Parse";
if (_v2.toLowerCase().equals("d") && (double)(Double.parseDouble(_new.substring((int) (3))))>(double)(3)) { 
 //BA.debugLine="lbl_datum.Text=New.SubString2(0,3)&\"0\"&New.SubS";
_lbl_datum.setText(_new.substring((int) (0),(int) (3))+"0"+_new.substring((int) (3)));
 //BA.debugLine="lbl_datum.SetSelection(lbl_datum.Text.Length,";
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
 //BA.debugLine="Return";
if (true) return "";
 break; }
// The second field is full at length 5, so "12.05" becomes "12.05.".
case 3: {
 //BA.debugLine="lbl_datum.Text=New&separator";
_lbl_datum.setText(_new+_separator);
 //BA.debugLine="lbl_datum.SetSelection(lbl_datum.Text.Length, l";
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 break; }
}
;
 break; }
// The leading field has four characters, so the second and third fields start at index 5 and 8.
// Cases 0 to 3 stand for text lengths 4, 6, 7 and 9.
case 1: {
 //BA.debugLine="v1=(DateTime.DateFormat).SubString2(5,6)";
_v1 = (anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat()).substring((int) (5),(int) (6));
 //BA.debugLine="v2=(DateTime.DateFormat).SubString2(8,9)";
_v2 = (anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat()).substring((int) (8),(int) (9));
 //BA.debugLine="Select Case (New.Length)";
switch (anywheresoftware.b4a.BA.switchObjectToInt(_new.length(),(int) (4),(int) (6),(int) (7),(int) (9))) {
// The four-character field is full, so the separator is appended.
case 0: {
 //BA.debugLine="lbl_datum.Text=New&separator";
_lbl_datum.setText(_new+_separator);
 //BA.debugLine="lbl_datum.SetSelection(lbl_datum.Text.Length, l";
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 break; }
// The first digit of the second field sits at index 5: with "yyyy/MM/dd", "nnnn/5" becomes
// "nnnn/05".
case 1: {
 //BA.debugLine="If v1.ToLowerCase.Equals(\"m\") And Double.Parse";
if (_v1.toLowerCase().equals("m") && (double)(Double.parseDouble(_new.substring((int) (5))))>(double)(1)) { 
 //BA.debugLine="lbl_datum.Text=New.SubString2(0,5)&\"0\"&New.SubS";
_lbl_datum.setText(_new.substring((int) (0),(int) (5))+"0"+_new.substring((int) (5)));
 //BA.debugLine="lbl_datum.SetSelection(lbl_datum.Text.Length,";
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
 //BA.debugLine="If v1.ToLowerCase.Equals(\"d\") And Double.Parse";
if (_v1.toLowerCase().equals("d") && (double)(Double.parseDouble(_new.substring((int) (5))))>(double)(3)) { 
 //BA.debugLine="lbl_datum.Text=New.SubString2(0,5)&\"0\"&New.SubS";
_lbl_datum.setText(_new.substring((int) (0),(int) (5))+"0"+_new.substring((int) (5)));
 //BA.debugLine="lbl_datum.SetSelection(lbl_datum.Text.Length,";
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
 //BA.debugLine="Return";
if (true) return "";
 break; }
case 2: {
 //BA.debugLine="lbl_datum.Text=New&separator";
_lbl_datum.setText(_new+_separator);
 //BA.debugLine="lbl_datum.SetSelection(lbl_datum.Text.Length, l";
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 break; }
// The first digit of the third field sits at index 8 and is padded by the same month and day
// limits.
case 3: {
 //BA.debugLine="If v2.ToLowerCase.Equals(\"m\") And Double.Parse";
if (_v2.toLowerCase().equals("m") && (double)(Double.parseDouble(_new.substring((int) (8))))>(double)(1)) { 
 //BA.debugLine="lbl_datum.Text=New.SubString2(0,8)&\"0\"&New.SubS";
_lbl_datum.setText(_new.substring((int) (0),(int) (8))+"0"+_new.substring((int) (8)));
 //BA.debugLine="lbl_datum.SetSelection(lbl_datum.Text.Length,";
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
 //BA.debugLine="If v2.ToLowerCase.Equals(\"d\") And Double.Parse";
if (_v2.toLowerCase().equals("d") && (double)(Double.parseDouble(_new.substring((int) (8))))>(double)(3)) { 
 //BA.debugLine="lbl_datum.Text=New.SubString2(0,8)&\"0\"&New.SubS";
_lbl_datum.setText(_new.substring((int) (0),(int) (8))+"0"+_new.substring((int) (8)));
 //BA.debugLine="lbl_datum.SetSelection(lbl_datum.Text.Length,";
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
 //BA.debugLine="Return";
if (true) return "";
 break; }
}
;
 break; }
}
;
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * The locator is upper-cased only when the text grew, with the caret moved to the end. loc_check
 * and setLocStatus run on every change, deletions included.
 */
public String  _lbl_locator_in_textchanged(String _old,String _new) throws Exception{
 //BA.debugLine="Sub lbl_locator_in_TextChanged (Old As String, New";
 //BA.debugLine="If New.Length > Old.Length Then";
if (_new.length()>_old.length()) { 
 //BA.debugLine="lbl_locator_in.Text=New.ToUpperCase";
_lbl_locator_in.setText(_new.toUpperCase());
 //BA.debugLine="lbl_locator_in.SetSelection(lbl_locator_in.Text.";
_lbl_locator_in.SetSelection(_lbl_locator_in.getText().length(),_lbl_locator_in.getText().length());
 };
 //BA.debugLine="loc_check";
_loc_check();
 //BA.debugLine="loc_service.setLocStatus";
_loc_service._setlocstatus();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Counts under the "vomBerg" key, with the localized label.
 */
public String  _lbl_log_vom_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _e) throws Exception{
 //BA.debugLine="Sub lbl_log_vom_MouseClicked (E As MouseEvent)";
 //BA.debugLine="countGearbeitet_new(\"vomBerg\", loc(\"txt_lbl_log_vo";
_countgearbeitet_new("vomBerg",_main._loc._localize("txt_lbl_log_vom"));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Counts under the "zumBerg" key, with the localized label.
 */
public String  _lbl_log_zum_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _e) throws Exception{
 //BA.debugLine="Sub lbl_log_zum_MouseClicked (E As MouseEvent)";
 //BA.debugLine="Log(\"lbl_log zum click\")";
anywheresoftware.b4a.keywords.Common.LogImpl("84063233","lbl_log zum click",0);
 //BA.debugLine="countGearbeitet_new(\"zumBerg\", loc(\"txt_lbl_log_zu";
_countgearbeitet_new("zumBerg",_main._loc._localize("txt_lbl_log_zum"));
 //BA.debugLine="Log(\"lbl_log zum click.....fertig\")";
anywheresoftware.b4a.keywords.Common.LogImpl("84063235","lbl_log zum click.....fertig",0);
 //BA.debugLine="End Sub";
return "";
}
/**
 * hideMap gets 2 for "LVvb" when the field loses focus and 1 when it gains focus.
 */
public String  _lbl_vomberg_focuschanged(boolean _oldfocused) throws Exception{
 //BA.debugLine="Sub lbl_vomBerg_FocusChanged (OldFocused As Boolea";
 //BA.debugLine="If OldFocused Then                  'It had the curs";
if (_oldfocused) { 
 //BA.debugLine="hideMap.Put(\"LVvb\", 2)";
_hidemap.Put((Object)("LVvb"),(Object)(2));
 //BA.debugLine="Log (\"vom Berg, Focus\")";
anywheresoftware.b4a.keywords.Common.LogImpl("81245188","vom Berg, Focus",0);
 }else {
 //BA.debugLine="hideMap.Put(\"LVvb\", 1)";
_hidemap.Put((Object)("LVvb"),(Object)(1));
 //BA.debugLine="Log (\"vom Berg, NO Focus\")";
anywheresoftware.b4a.keywords.Common.LogImpl("81245191","vom Berg, NO Focus",0);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * The caret is saved before chk_refs, which gets the field itself, and before the list refresh. It
 * is restored only when the text grew. chk_refs runs only for a single inserted character, so a
 * paste of several characters skips it.
 */
public String  _lbl_vomberg_textchanged(String _old,String _new) throws Exception{
int _l = 0;
 //BA.debugLine="Sub lbl_vomBerg_TextChanged (Old As String, New As";
 //BA.debugLine="Log(\"lbl_vomBerg Cange\")";
anywheresoftware.b4a.keywords.Common.LogImpl("81179649","lbl_vomBerg Cange",0);
 //BA.debugLine="Dim l As Int";
_l = 0;
 //BA.debugLine="poscursorVOM = lbl_vomberg.SelectionStart";
_poscursorvom = _lbl_vomberg.getSelectionStart();
 //BA.debugLine="If New.Length > Old.Length And New.Length - Old.L";
if (_new.length()>_old.length() && (_new.length()-_old.length())<=1) { 
 //BA.debugLine="servicemodul.chk_refs(New, Old, lbl_vomberg)";
_servicemodul._chk_refs(_new,_old,_lbl_vomberg);
 };
 //BA.debugLine="servicemodul.executelistview(lbl_vomberg.Text, l";
_servicemodul._executelistview_1(_lbl_vomberg.getText(),_starter._liste_berge,_listview_vberg);
 //BA.debugLine="If New.Length > Old.Length Then";
if (_new.length()>_old.length()) { 
 //BA.debugLine="lbl_vomberg.SetSelection( poscursorVOM,poscursorV";
_lbl_vomberg.SetSelection(_poscursorvom,_poscursorvom);
 };
 //BA.debugLine="loc_service.setLocStatus";
_loc_service._setlocstatus();
 //BA.debugLine="If lbl_vomberg.Text.Length>0 Then";
if (_lbl_vomberg.getText().length()>0) { 
 //BA.debugLine="l=listview_vBerg.Items.Size";
_l = _listview_vberg.getItems().getSize();
 //BA.debugLine="Select Case(l)";
switch (anywheresoftware.b4a.BA.switchObjectToInt(_l,(int) (0))) {
// No suggestions, so the list is hidden. It is also hidden when the field is empty.
case 0: {
 //BA.debugLine="listview_vBerg.Visible=False";
_listview_vberg.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
// The height is 33 per item, kept between 50 and 300: 1 item gives 50, 4 give 132, and 10 give
// 330, cut to 300.
default: {
 //BA.debugLine="listview_vBerg.Visible=True";
_listview_vberg.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="listview_vBerg.PrefHeight=Min(300, Max(50,listv";
_listview_vberg.setPrefHeight(anywheresoftware.b4a.keywords.Common.Min((double) (300),anywheresoftware.b4a.keywords.Common.Max((double) (50),_listview_vberg.getItems().getSize()*33)));
 break; }
}
;
 }else {
 //BA.debugLine="listview_vBerg.Visible=False";
_listview_vberg.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * The time field turns red when TestTime fails and transparent otherwise. TestTime runs twice, and
 * the first result only goes to the log.
 */
public String  _lbl_zeit_focuschanged(boolean _oldfocused) throws Exception{
 //BA.debugLine="Sub lbl_zeit_FocusChanged(OldFocused As Boolean)";
 //BA.debugLine="Log(\"lbl_Zeit_FocusChanged\")";
anywheresoftware.b4a.keywords.Common.LogImpl("8983041","lbl_Zeit_FocusChanged",0);
 //BA.debugLine="Log(TestTime(lbl_Zeit.Text))";
anywheresoftware.b4a.keywords.Common.LogImpl("8983043",BA.ObjectToString(_servicemodul._testtime(_lbl_zeit.getText())) ,0);
 //BA.debugLine="If Not (TestTime( lbl_Zeit.Text)) Then";
if (anywheresoftware.b4a.keywords.Common.Not(_servicemodul._testtime(_lbl_zeit.getText()))) { 
 //BA.debugLine="Log(\"A\")";
anywheresoftware.b4a.keywords.Common.LogImpl("8983045","A",0);
 //BA.debugLine="cssutils.setBackgroundColor(lbl_zeit,fx.Colors.R";
_cssutils._setbackgroundcolor((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lbl_zeit.getObject()))),(anywheresoftware.b4j.objects.JFX.PaintWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.JFX.PaintWrapper(), _fx.Colors.Red)));
 }else {
 //BA.debugLine="Log(\"B\")";
anywheresoftware.b4a.keywords.Common.LogImpl("8983049","B",0);
 //BA.debugLine="cssutils.setBackgroundColor(lbl_zeit,fx.Colors.T";
_cssutils._setbackgroundcolor((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lbl_zeit.getObject()))),(anywheresoftware.b4j.objects.JFX.PaintWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.JFX.PaintWrapper(), _fx.Colors.Transparent)));
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Formats the time while it is typed, only when the text grew, so deleting leaves the text as it
 * is.
 */
public String  _lbl_zeit_textchanged(String _old,String _new) throws Exception{
 //BA.debugLine="Sub lbl_zeit_TextChanged (Old As String, New As St";
 //BA.debugLine="If New.Length > Old.Length Then";
if (_new.length()>_old.length()) { 
 //BA.debugLine="Select Case (New.Length)";
switch (anywheresoftware.b4a.BA.switchObjectToInt(_new.length(),(int) (1),(int) (2))) {
// A first digit above 2 can't start an hour, so "7" becomes "07:".
case 0: {
 //BA.debugLine="If Double.Parse(New)>2 Then      'falsche Zeit";
if ((double)(Double.parseDouble(_new))>2) { 
 //BA.debugLine="lbl_zeit.Text=\"0\"&New&\":\"";
_lbl_zeit.setText("0"+_new+":");
 };
 break; }
// Two characters: ":" is appended unless the second one is already ":", so "14" becomes "14:" and
// "7:" stays as it is.
case 1: {
 //BA.debugLine="If lbl_zeit.Text.SubString(1).Equals(\":\") Then";
if (_lbl_zeit.getText().substring((int) (1)).equals(":")) { 
 }else {
 //BA.debugLine="lbl_zeit.Text=New&\":\"";
_lbl_zeit.setText(_new+":");
 };
 break; }
}
// Whenever the text grew, the caret goes to the end, even if no case rewrote the text.
;
 //BA.debugLine="lbl_zeit.SetSelection(lbl_zeit.Text.Length, lbl_";
_lbl_zeit.SetSelection(_lbl_zeit.getText().length(),_lbl_zeit.getText().length());
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * hideMap gets 2 for "LVzb" when the field loses focus and 1 when it gains focus.
 */
public String  _lbl_zumberg_focuschanged(boolean _oldfocused) throws Exception{
 //BA.debugLine="Sub lbl_zumBerg_FocusChanged (OldFocused As Boolea";
 //BA.debugLine="If OldFocused Then                  'It had the curs";
if (_oldfocused) { 
 //BA.debugLine="hideMap.Put(\"LVzb\", 2)";
_hidemap.Put((Object)("LVzb"),(Object)(2));
 }else {
 //BA.debugLine="hideMap.Put(\"LVzb\", 1)";
_hidemap.Put((Object)("LVzb"),(Object)(1));
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Works like the vomBerg handler, with two differences. loc_set runs once the text is longer than
 * 5 characters and contains "/". The caret is restored last, after loc_set and setLocStatus.
 */
public String  _lbl_zumberg_textchanged(String _old,String _new) throws Exception{
int _l = 0;
 //BA.debugLine="Sub lbl_zumBerg_TextChanged (Old As String, New As";
 //BA.debugLine="Log(\"lbl_zumBerg Cange\")";
anywheresoftware.b4a.keywords.Common.LogImpl("81441793","lbl_zumBerg Cange",0);
 //BA.debugLine="Dim l As Int";
_l = 0;
 //BA.debugLine="poscursorZUM = lbl_zumberg.SelectionStart";
_poscursorzum = _lbl_zumberg.getSelectionStart();
 //BA.debugLine="If New.Length > Old.Length And New.Length - Old.L";
if (_new.length()>_old.length() && (_new.length()-_old.length())<=1) { 
 //BA.debugLine="servicemodul.chk_refs(New, Old, lbl_zumberg)";
_servicemodul._chk_refs(_new,_old,_lbl_zumberg);
 };
 //BA.debugLine="servicemodul.executelistview(lbl_zumberg.Text, li";
_servicemodul._executelistview_1(_lbl_zumberg.getText(),_starter._liste_berge,_listview_zberg);
 //BA.debugLine="If lbl_zumberg.Text.Length > 0 Then";
if (_lbl_zumberg.getText().length()>0) { 
 //BA.debugLine="If lbl_zumberg.Text.Length > 0 Then";
if (_lbl_zumberg.getText().length()>0) { 
 //BA.debugLine="l=listview_zBerg.Items.Size";
_l = _listview_zberg.getItems().getSize();
 //BA.debugLine="Select Case(l)";
switch (anywheresoftware.b4a.BA.switchObjectToInt(_l,(int) (0))) {
case 0: {
 //BA.debugLine="listview_zBerg.Visible=False";
_listview_zberg.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
default: {
 //BA.debugLine="listview_zBerg.Visible=True";
_listview_zberg.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="listview_zBerg.PrefHeight=Min(300, Max(50,lis";
_listview_zberg.setPrefHeight(anywheresoftware.b4a.keywords.Common.Min((double) (300),anywheresoftware.b4a.keywords.Common.Max((double) (50),_listview_zberg.getItems().getSize()*33)));
 break; }
}
;
 }else {
 //BA.debugLine="listview_zBerg.Visible=False";
_listview_zberg.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
 //BA.debugLine="If lbl_zumberg.Text.Length>5 Then";
if (_lbl_zumberg.getText().length()>5) { 
 //BA.debugLine="If lbl_zumberg.Text.Contains(\"/\") Then";
if (_lbl_zumberg.getText().contains("/")) { 
 //BA.debugLine="loc_set";
_loc_set();
 };
 };
 //BA.debugLine="loc_service.setLocStatus";
_loc_service._setlocstatus();
 //BA.debugLine="Log(\"AAA\")";
anywheresoftware.b4a.keywords.Common.LogImpl("81441825","AAA",0);
 //BA.debugLine="If New.Length > Old.Length Then";
if (_new.length()>_old.length()) { 
 //BA.debugLine="lbl_zumberg.SetSelection(poscursorZUM, poscursorZ";
_lbl_zumberg.SetSelection(_poscursorzum,_poscursorzum);
 };
 //BA.debugLine="Log(\"BBB\")";
anywheresoftware.b4a.keywords.Common.LogImpl("81441832","BBB",0);
 //BA.debugLine="End Sub";
return "";
}
public void  _listview_vberg_click() throws Exception{
ResumableSub_ListView_vBerg_Click rsub = new ResumableSub_ListView_vBerg_Click(this);
rsub.resume(ba, null);
}
/**
 * A resumable sub. State 0 copies the selected item into the field and sleeps, state 1 hides the
 * list, and -1 ends it.
 */
public static class ResumableSub_ListView_vBerg_Click extends BA.ResumableSub {
public ResumableSub_ListView_vBerg_Click(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = -1;
 //BA.debugLine="lbl_vomberg.Text=listview_vBerg.SelectedItem";
parent._lbl_vomberg.setText(BA.ObjectToString(parent._listview_vberg.getSelectedItem()));
 //BA.debugLine="Sleep(0)";
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
// Sleep(0) goes back to the message loop once, so the list is hidden only after the events raised
// by the text change. The TextChanged handler can make the list visible again, so hiding has to
// come after it.
this.state = 1;
return;
case 1:
//C
this.state = -1;
;
 //BA.debugLine="listview_vBerg.Visible=False";
parent._listview_vberg.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="hideMap.Put(\"LVvb\", 2)";
parent._hidemap.Put((Object)("LVvb"),(Object)(2));
 // After a pick, hideMap holds 2 for "LVvb".
 if (true) break;

            }
        }
    }
}
/**
 * OldFocused is true when the list had focus. The timer runs while the list has focus and stops
 * when it loses it.
 */
public String  _listview_vberg_focuschanged(boolean _oldfocused) throws Exception{
 //BA.debugLine="Sub ListView_vBerg_FocusChanged (OldFocused As Boo";
 //BA.debugLine="If OldFocused Then                  'It had the curs";
if (_oldfocused) { 
 //BA.debugLine="timer1.Enabled=False";
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
 //BA.debugLine="timer1.Enabled=True";
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Consume keeps the click from passing on to parent nodes. The pick is then applied through the
 * click sub.
 */
public String  _listview_vberg_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _e) throws Exception{
 //BA.debugLine="Sub ListView_vBerg_MouseClicked (E As MouseEvent)";
 //BA.debugLine="Log(\"ListView_vBerg_ItemClick\")";
anywheresoftware.b4a.keywords.Common.LogImpl("81310721","ListView_vBerg_ItemClick",0);
 //BA.debugLine="e.Consume";
_e.Consume();
 //BA.debugLine="ListView_vBerg_click";
_listview_vberg_click();
 //BA.debugLine="End Sub";
return "";
}
public void  _listview_zberg_click() throws Exception{
ResumableSub_ListView_zBerg_Click rsub = new ResumableSub_ListView_zBerg_Click(this);
rsub.resume(ba, null);
}
/**
 * Same two-step pick as for the vBerg list, for the zumBerg field.
 */
public static class ResumableSub_ListView_zBerg_Click extends BA.ResumableSub {
public ResumableSub_ListView_zBerg_Click(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = -1;
 //BA.debugLine="lbl_zumberg.Text=listview_zBerg.SelectedItem";
parent._lbl_zumberg.setText(BA.ObjectToString(parent._listview_zberg.getSelectedItem()));
 //BA.debugLine="Sleep(0)";
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 1;
return;
case 1:
//C
this.state = -1;
;
 //BA.debugLine="listview_zBerg.Visible=False";
parent._listview_zberg.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="hideMap.Put(\"LVzb\", 0)";
parent._hidemap.Put((Object)("LVzb"),(Object)(0));
 // After a pick, hideMap holds 0 for "LVzb".
 if (true) break;

            }
        }
    }
}
/**
 * The timer runs while this list has focus and stops when it loses focus.
 */
public String  _listview_zberg_focuschanged(boolean _oldfocused) throws Exception{
 //BA.debugLine="Sub ListView_zBerg_FocusChanged (OldFocused As Boo";
 //BA.debugLine="If OldFocused Then                  'it had the cur";
if (_oldfocused) { 
 //BA.debugLine="timer1.Enabled=False";
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
 //BA.debugLine="timer1.Enabled=True";
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Consume keeps the click from passing on to parent nodes before the pick is applied.
 */
public String  _listview_zberg_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _e) throws Exception{
 //BA.debugLine="Sub ListView_zBerg_MouseClicked (E As MouseEvent)";
 //BA.debugLine="Log(\"ListView_zBerg_ItemClick\")";
anywheresoftware.b4a.keywords.Common.LogImpl("81572865","ListView_zBerg_ItemClick",0);
 //BA.debugLine="e.Consume";
_e.Consume();
 //BA.debugLine="ListView_zBerg_click";
_listview_zberg_click();
 //BA.debugLine="End Sub";
return "";
}

    public String _listview1_click() throws Exception{
        String _origcall_unmod = "";
        String _callsplit = "";
        __c.LogImpl("82097153","listview1 Clicked, " + BA.ObjectToString(_listview1.getSelectedItem()),0);
        // Everything up to and including the last ";" is kept in origcall_unmod, and only the text
        // after it is completed. For example, "DL1AB;DL2" gives "DL1AB;" and "DL2". Without a ";"
        // the prefix stays empty.
        if (((_lbl_call.getText()).contains((";")) )) {
            _callsplit = _lbl_call.getText().substring((int) (_lbl_call.getText().lastIndexOf(";")+1), (int) (_lbl_call.getText().length()) );
            _origcall_unmod = _lbl_call.getText().substring((int) (0), (int) (_lbl_call.getText().lastIndexOf(";")) )+";";
        } else {
            _callsplit = _lbl_call.getText();
        }
        __c.LogImpl("82097165","++++",0);
        __c.LogImpl("82097166",_callsplit,0);
        __c.LogImpl("82097167",_origcall_unmod,0);
        __c.LogImpl("82097168","+++++",0);
        // A fragment of 3 or more characters with a "/" keeps its text up to the first "/" and
        // appends the selected item. For example, "EA8/DL" plus "DL1ABC" gives "EA8/DL1ABC". This
        // branch does not set varcallenter or run the checks.
        if (_callsplit.length()>2 && (_callsplit.contains(("/")) )) {
            _lbl_call.setText(_origcall_unmod+_callsplit.substring((int) (0), (int) (_callsplit.indexOf("/")+1))+BA.ObjectToString(_listview1.getSelectedItem()));
        }
        else {
            _lbl_call.setText(_origcall_unmod+BA.ObjectToString(_listview1.getSelectedItem()));
            _varcallenter = true;
            _listview1.setVisible(false);
            __c.LogImpl("82097176",("Visible 6: "+BA.ObjectToString(_listview1.getVisible())),0);
            // The zumberg and worked checks run only for a single call without ";".
            if (_lbl_call.getText().contains((";"))==__c.False) {
                __c.LogImpl("82097178","aufruf aus ListView1_ItemClick",0);
                //wenn Sequenz/Liste aus DB gezogen wurde springen wir hier raus da wir die ja nicht parsen
                if (_lbl_call.getText().contains((";"))==__c.False) {
                    if (_main._setuppage._chk_setup3_fillzumberg.getChecked()) {
                        _checkzumberg_first();
                    }
                    if (_main._setuppage._chk_setup3_wb.getChecked()) {
                        _checkworked();
                    }
                }
            }
        }
        _listview1.setVisible(false);
        // Moves the caret to the end and records that position in poscursorcall.
        _lbl_call.SetSelection(_lbl_call.getText().length(), _lbl_call.getText().length());
        _poscursorcall = _lbl_call.getText().length();
        return "";
    }
    public String _listview1_focuschanged(boolean _hasfocus) throws Exception{
        if (_hasfocus) {
            // Timer1 is paused while the list has focus and resumed when focus leaves.
            _timer1.setEnabled(__c.False);
        }
        else {
            _timer1.setEnabled(__c.True);
        }
        return "";
    }
    public String _listview1_mouseclicked(NodeWrapper.MouseEventWrapper _ev) throws Exception{
        // The event is consumed so it goes no further, then it is handled as a click.
        _ev.Consume();
        _listview1_click();
        return "";
    }
    public String _loc_check() throws Exception{
        int _counter = -1;
        SQL _sql1 = null;
        __c.LogImpl("84521985","Loc_Check",0);

        if ( (_lbl_locator_in.getText().equals("")) == false) {
             //wenn / und - im Berge Feld ist ..
             if ( _lbl_zumberg.getText().contains("/") &&  _lbl_zumberg.getText().contains("-")) {
                  __c.LogImpl("84521989","Potenzielle Referenz",0);
                  //berg-id holen
                  String _ref_berg_id = _servicemodul._ext_gma_ref(_lbl_zumberg.getText());
                  // The BergePos.db database takes precedence. The liste_gma map is consulted only
                  // when that file is missing.
                  if ( (File.Exists(_starter._pfad_service,"BergePos.db")) ) {
                       __c.LogImpl("84521993","1",0);
                       try {
                            _sql1 = new SQL();
                            _sql1.InitializeSQLite(_starter._pfad_service,"BergePos.db",__c.False);
                            // The LIKE with "%" on both sides matches the id anywhere in Berg, so
                            // one id can hit several rows. That is why the count must be exactly
                            // 1.
                            String[] _args = new String[]{"%"+ _ref_berg_id+"%"};
                            Map _rs_map;
                            _rs_map = new Map();
                            _rs_map = _dbutils._executemap(_sql1,"SELECT Loc FROM Berge WHERE Berg LIKE ?",_args);
                            // The count comes back as text and is parsed through double to int.
                            int _anz = (int)(Double.parseDouble(_sql1.ExecQuerySingleResult2("SELECT count(Loc) FROM Berge WHERE Berg LIKE ?",Common.ArrayToList(_args))));
                            // With zero or several matches the background is left as it was.
                            if (_anz==1) {
                                __c.LogImpl("84522000","C: "+BA.NumberToString(_anz),0);
                                //und loc gleich loc im Eingabefeld --> passt ..
                                if ( (_lbl_locator_in.getText().equals(BA.ObjectToString(_rs_map.GetDefault("loc","")))) ) {
                                     __c.LogImpl("84522002","1a",0);
                                     _cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _lbl_locator_in.getObject()),
                                             (JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White));
                                }
                                else {
                                    __c.LogImpl("84522006","1b",0);
                                    _cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _lbl_locator_in.getObject()),
                                            (JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Red));
                                }
                            }
                        }
                       catch (Exception e4) {
			ba.setLastException(e4);__c.LogImpl("84522012",BA.ObjectToString(__c.LastException(ba)),0);
                       }
                       // Runs whether or not the query failed. Failures are only logged.
                       _sql1.Close();
                  }
                  else {
                       if ((_lbl_locator_in.getText().equals(BA.ObjectToString(_starter._liste_gma.Get(_ref_berg_id))))) {
                            __c.LogImpl("84522016","2",0);
                            //alles gut
                            _cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _lbl_locator_in.getObject()),
                                    (JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White));
                       }
                       else if ((_starter._liste_gma.ContainsKey(_ref_berg_id)==__c.False)) {
                            __c.LogImpl("84522020","3",0);
                            //kein eigenes Ref in der Liste
                            _cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _lbl_locator_in.getObject()),
                                    (JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Red));
                       }
                       else if (_counter ==0 || _counter >1) {
                           __c.LogImpl("84522024","4",0);
                            _cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _lbl_locator_in.getObject()),
                                    (JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Red));
                       }
                       else {
                           // Yellow marks a reference that is listed, but with a locator other
                           // than the one entered.
                           __c.LogImpl("84522028","5",0);
                           _cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _lbl_locator_in.getObject()),
                                   (JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Yellow));
                       }
                  }
             }
        }
        else {
             // An empty locator field is shown white without any lookup.
             _cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _lbl_locator_in.getObject()),
                     (JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White));
        }

        return "";
    }
    public String _loc_set() throws Exception{
        SQL _sql1 = null;
        String _ref_berg_id = "";
        __c.LogImpl("84456449","Loc_Set",0);

        // The locator is filled in only when the field is empty and take_loc is checked. In every
        // other case the existing value is checked instead.
        if ( (_lbl_locator_in.getText().equals(""))  && _take_loc.getChecked()) {
             if ( _lbl_zumberg.getText().contains("/") &&  _lbl_zumberg.getText().contains("-")) {
                  __c.LogImpl("84456453","Potenziell Referenz",0);
                  _ref_berg_id = _servicemodul._ext_gma_ref(_lbl_zumberg.getText());
                  if ( (File.Exists(_starter._pfad_service,"BergePos.db")) ) {
                       try {
                            _sql1 = new SQL();
                            _sql1.InitializeSQLite(_starter._pfad_service,"BergePos.db",__c.False);
                            String[] _args = new String[]{"%"+ _ref_berg_id+"%"};
                            Map _rs_map;
                            _rs_map = new Map();
                            _rs_map = _dbutils._executemap(_sql1,"SELECT Loc FROM Berge WHERE Berg LIKE ?",_args);
                            // The locator is filled from the database only on a single unambiguous
                            // match.
                            if ((int)(Double.parseDouble(_sql1.ExecQuerySingleResult2("SELECT count(Loc) FROM Berge WHERE Berg LIKE ?",Common.ArrayToList(_args)))) == 1) {
                                _lbl_locator_in.setText(BA.ObjectToString(_rs_map.GetDefault("loc","")));
                            }
                       }
                       catch (Exception e4) {
			ba.setLastException(e4);__c.LogImpl("84456465",BA.ObjectToString(__c.LastException(ba)),0);
                       }
                       _sql1.Close();
                  }
                  // The map is a fallback and is used only if the database lookup left the field
                  // empty.
                  if (_starter._liste_gma.ContainsKey(_ref_berg_id) && _lbl_locator_in.getText().equals("")) {
                       _lbl_locator_in.setText(BA.ObjectToString(_starter._liste_gma.Get(_ref_berg_id)));
                       _cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _lbl_locator_in.getObject()),
                               (JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White));
                       // After the map fills the field, no check follows; the background is simply
                       // set to white.
                       return "";
                  }
             }
             // An empty locator is never checked, even when no reference could be resolved.
             return "";
        }
        _loc_check();

        return "";
    }
    public String _mergen_fin() throws Exception{
        // Shows the message without waiting for it to be closed.
        _xui.MsgboxAsync(ba,"Zusammenfügen Fertig","Mergen fertig");
        return "";
    }
    public String _rapport(String _varmode) throws Exception{
        String _newrst = "";
        String _oldrst = "";
        __c.LogImpl("81769473","Rapport",0);
        _newrst = "";
        _oldrst = "";
        // FM and SSB use the two-digit report "59"; every other mode uses "599".
        if (_varmode.equals("FM") || _varmode.equals("SSB")) {
            _newrst = "59";
        }
        else {
            _newrst = "599";
        }
        //nur neues setzen wenn in der vorgeschalgenen zeile keine anpassung vorgenommen wurde
        if (_lbl_send.getText().length()<=3) {
            _lbl_send.setText(_newrst);

        }
        else {
            _oldrst = _lbl_send.getText();
            //check mode früher
            if (_rapportoldmode.toUpperCase().equals("FM") || _rapportoldmode.toUpperCase().equals("SSB")) {
                _lbl_send.setText(_newrst+_oldrst.substring((int) (2)));
            }
            else {
                _lbl_send.setText(_newrst+_oldrst.substring((int) (3)));
            }
        }
        // The received report is always reset to the default for the new mode.
        _lbl_recive.setText(_newrst);

        // Stored so the next call knows how long the existing report prefix is.
        _rapportoldmode = _varmode;
        return "";
    }
    public void  _saveqso() throws Exception{
        // Starts the resumable sub, which runs until its first wait and then returns here.
        ResumableSub_saveQSO rsub = new ResumableSub_saveQSO(this);
        rsub.resume(ba, null);
    }

	/**
	 * Saves the current entry form as one or more QSO rows in the dated SQLite log file. It then
	 * updates the shadow list and the call counter database, and handles clearing and contest
	 * numbering. Each case is one step: state picks the next step, and a pause or dialog returns
	 * and resumes at the state set just before it.
	 */
    /**
     * Holds the locals of saveQSO as fields so that they survive each suspension and resume.
     */
	public static class ResumableSub_saveQSO extends BA.ResumableSub {
        public ResumableSub_saveQSO(b4j.udxlog_win.b4xmainpage parent) {
            this.parent = parent;
        }
		b4xmainpage parent;
		String _varpfad = "";
		String _vardatei = "";
		String _datumzumspeichern = "";
		String _vardateinachdatum = "";
		int _r = 0;
		String _varpfadroot = "";
		String _query_save = "";
		StringBuilderWrapper _tempbemerkung = null;
		String _rst_send_old = "";
		long _id = 0L;
		String _spinner1_item = "";
		String _spinner2_item = "";
		String _spn_qsl_s_item = "";
		String[] _varqsl_s_sel = null;
		String _varsaveqrg = "";
		String _varqsl_s_date = "";
		String[] _calls_split = null;
		int _i = 0;
		main._mymessage _mm_out = null;
		Map _m = null;
		String _querycall = "";
		long _timediff = 0L;
		String _basecall = "";
		int _callvorhanden = 0;
		int _counter = 0;
		long _lastheard = 0L;
		int _varreturnmsg = 0;
		String _newrst = "";
		int step131;
		int limit131;

		/**
		 * Doubles single quotes so a value stays inside its quoted SQL literal. For example, O'K
		 * becomes O''K.
		 */
		private static String _sqltext(String value) {
			return value.replace("'", "''");
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
						case -1:
							return;

						case 0:
							state = 1;
							Common.LogImpl("83407873", "SaveQSO", 0);
							// The shared log connection is closed first because the step at 339 or
							// 326 reopens it on the file chosen for this QSO.
							starter._sql_t.Close();
							_varpfad = main._setuppage._varlogpfad;
							_vardatei = servicemodul._gendateiname();
							continue;

						case 1:
							state = 16;
							catchState = 15;
							state = 3;
							continue;

						case 3:
							state = 4;
							catchState = 15;
							Common.LogImpl("83407882", "Datum: " + parent._lbl_datum.getText(), 0);
							Common.LogImpl("83407883", "Trenner: " + starter._vardatumtrenn, 0);
							Common.LogImpl("83407884", "Positionen: "
									+ Common.SmartStringFormatter("", starter._vardatumposy) + ","
									+ Common.SmartStringFormatter("", starter._vardatumposm) + ","
									+ Common.SmartStringFormatter("", starter._vardatumposd) + ",", 0);
							// The separator is escaped so that "." or "/" match literally in the
							// regex. For example, with separator "." and positions y=2, m=1, d=0,
							// text dd.mm.yyyy splits into three parts and is stored as yyyymmdd.
							parent._datumsplit = Regex.Split("\\" + starter._vardatumtrenn, parent._lbl_datum.getText());
							_datumzumspeichern = parent._datumsplit[starter._vardatumposy]
									+ parent._datumsplit[starter._vardatumposm]
									+ parent._datumsplit[starter._vardatumposd];
							// This is the file name the entered date maps to, compared below with
							// the file derived from setup. If the date text does not split into
							// enough numeric parts, the handler at 186 logs it and the setup file
							// is kept.
							_vardateinachdatum = servicemodul._gendateiname2(dateutils._setdate(
									(int) Double.parseDouble(parent._datumsplit[starter._vardatumposy]),
									(int) Double.parseDouble(parent._datumsplit[starter._vardatumposm]),
									(int) Double.parseDouble(parent._datumsplit[starter._vardatumposd])));
							continue;

						case 4:
							state = 13;
							// When the setup file and the date-derived file differ, the user picks
							// one. The positive button keeps the current file, and the negative
							// button takes the date file.
							if (!_vardatei.equals(_vardateinachdatum)) {
								state = 6;
							}
							continue;

						case 6:
							state = 7;
							Common.LogImpl("83407891", "Datum und Logdatei passen nicht zueinander", 0);
							B4XViewWrapper.XUI.Msgbox2Async(ba, "Das QSO soll in die Logdatei (1) \""
									+ Common.SmartStringFormatter("", _vardatei)
									+ "\" gespeichert werden.\nNach Setup Einstellungen und EINGEGEBENEM Datum sollte es die Logdatei (2) \""
									+ Common.SmartStringFormatter("", _vardateinachdatum) + "\" sein.",
									"Logdatei", _vardatei, "Cancel", _vardateinachdatum, (Image) Common.Null);
							Common.WaitFor("msgbox_result", ba, this, null);
							state = 186;
							return;

						case 7:
							state = 12;
							// -1 = positive (keep current file), -2 = negative (file from entered date)
							switch (BA.switchObjectToInt(_r, -1, -2)) {
							case 0:
								state = 9;
								continue;
							case 1:
								state = 11;
								continue;
							default:
								continue;
							}

						case 9:
							state = 12;
							Common.LogImpl("83407897", "Datei bleibt", 0);
							continue;

						case 11:
							state = 12;
							Common.LogImpl("83407900", "Datei neu", 0);
							_vardatei = _vardateinachdatum;
							continue;

						case 12:
							state = 13;
							Common.LogImpl("83407903", "Datei neu nach Abfrage: " + _vardatei, 0);
							continue;

						case 13:
							state = 16;
							continue;

						case 15:
							state = 16;
							catchState = 0;
							Common.LogImpl("83407906", "Fehler bei der Vergleichsermittlung", 0);
							continue;

						case 16:
							state = 37;
							catchState = 0;
							catchState = 36;
							state = 18;
							continue;

						case 18:
							state = 19;
							catchState = 36;
							continue;

						case 19:
							state = 34;
							if (!File.Exists(_varpfad, "")) {
								state = 21;
							}
							continue;

						case 21:
							state = 22;
							Common.LogImpl("83407914", "Ordner nicht vorhanden", 0);
							continue;

						case 22:
							state = 33;
							// If the folder is missing and ends in \Logs, it is recreated under
							// its parent when that parent exists. Otherwise the path falls back to
							// the app folder, and setup is updated to match.
							if (_varpfad.endsWith("\\Logs")) {
								state = 24;
								continue;
							}
							state = 32;
							continue;

						case 24:
							state = 25;
							_varpfadroot = _varpfad.substring(0, _varpfad.lastIndexOf("\\"));
							Common.LogImpl("83407917", "varPfadRoot: " + _varpfadroot, 0);
							continue;

						case 25:
							state = 30;
							if (File.Exists(_varpfadroot, "")) {
								state = 27;
								continue;
							}
							state = 29;
							continue;

						case 27:
							state = 30;
							File.MakeDir(_varpfadroot, "Logs");
							continue;

						case 29:
							state = 30;
							main._setuppage._varlogpfad = File.getDirApp() + "\\Logs";
							_varpfad = main._setuppage._varlogpfad;
							File.MakeDir(_varpfad, "Logs");
							continue;

						case 30:
							state = 33;
							continue;

						case 32:
							state = 33;
							main._setuppage._varlogpfad = File.getDirApp() + "\\Logs";
							_varpfad = main._setuppage._varlogpfad;
							File.MakeDir(_varpfad, "Logs");
							continue;

						case 33:
							state = 34;
							continue;

						case 34:
							state = 37;
							_query_save = "";
							_tempbemerkung = new StringBuilderWrapper();
							_tempbemerkung.Initialize();
							_rst_send_old = "";
							// Per-save state is reset before the row is built, even if the folder
							// check above failed.
							parent._varclearround = 0;
							parent._varsavecalls = false;
							continue;

						case 36:
							state = 37;
							catchState = 0;
							Common.LogImpl("83407942", "Fehler bei Dateiermittlung", 0);
							Common.LogImpl("83407943", BA.ObjectToString(Common.LastException(ba)), 0);
							continue;

						case 37:
							state = 38;
							catchState = 0;
							Common.LogImpl("83407947", "in Save QSO", 0);
							Common.LogImpl("83407948", "Pfad: " + _varpfad, 0);
							Common.LogImpl("83407949", "Datei: " + _vardatei, 0);
							continue;

						case 38:
							state = 53;
							catchState = 52;
							state = 40;
							continue;

						case 40:
							state = 41;
							catchState = 52;
							continue;

						case 41:
							state = 50;
							// A new file gets the log table. An existing file is opened and may
							// gain columns.
							if (!File.Exists(_varpfad, _vardatei)) {
								state = 43;
								continue;
							}
							state = 49;
							continue;

						case 43:
							state = 44;
							Common.LogImpl("83407960", "Datei wird angelegt", 0);
							continue;

						case 44:
							state = 47;
							// WAL journaling is only set when the connection is created on this
							// path.
							if (!starter._sql_t.IsInitialized()) {
								state = 46;
							}
							continue;

						case 46:
							state = 47;
							starter._sql_t.InitializeSQLite(_varpfad, _vardatei, true);
							starter._sql_t.ExecNonQuery("PRAGMA journal_mode = wal");
							starter._sql_t_datei = _vardatei;
							continue;

						case 47:
							state = 50;
							starter._sql_t.ExecNonQuery(starter._tablegenquery);
							continue;

						case 49:
							state = 50;
							Common.LogImpl("83407969", "Datei wird ge\u00f6ffnet", 0);
							starter._sql_t.InitializeSQLite(_varpfad, _vardatei, true);
							starter._sql_t_datei = _vardatei;
							// older log files may lack these columns
							dbutils._addcolumnstotable(starter._sql_t, "log", Common.createMap(new Object[] {
									"GMA_Upload", "TEXT", "QSL_SND", "TEXT", "QSL_SND_Date", "TEXT", "QSL_RCV", "TEXT" }));
							continue;

						case 50:
							state = 53;
							continue;

						case 52:
							state = 53;
							catchState = 0;
							Common.LogImpl("83407984", "Fehler bei DB open...", 0);
							Common.LogImpl("83407985", BA.ObjectToString(Common.LastException(ba)), 0);
							continue;

						case 53:
							state = 107;
							catchState = 0;
							catchState = 106;
							state = 55;
							continue;

						case 55:
							state = 56;
							catchState = 106;
							_id = DateTime.Add(DateTime.getNow(), -30, 0, 0);
							// Reads the selected text of each combo box. With nothing selected,
							// Get fails, and the handler at 106 skips the rest of the preparation.
							_spinner1_item = BA.ObjectToString(parent._spinner1.getItems().Get(parent._spinner1.getSelectedIndex()));
							_spinner2_item = BA.ObjectToString(parent._spinner2.getItems().Get(parent._spinner2.getSelectedIndex()));
							_spn_qsl_s_item = BA.ObjectToString(parent._spn_qsl_s.getItems().Get(parent._spn_qsl_s.getSelectedIndex()));
							continue;

						case 56:
							state = 59;
							if (!parent._lbl_bemerkung.getText().equals("")) {
								state = 58;
							}
							continue;

						case 58:
							state = 59;
							// Optional fields go into Kommentar as tag:length pairs. For example,
							// a remark "abc" becomes "<comment:3>abc" and locator "JN58" becomes
							// "<gridsquare:4>JN58".
							_tempbemerkung.Append("<comment:" + BA.NumberToString(parent._lbl_bemerkung.getText().length()) + ">"
									+ parent._lbl_bemerkung.getText());
							continue;

						case 59:
							state = 66;
							if (!parent._lbl_locator_in.getText().equals("")) {
								state = 61;
							}
							continue;

						case 61:
							state = 62;
							_tempbemerkung.Append("<gridsquare:" + BA.NumberToString(parent._lbl_locator_in.getText().length()) + ">"
									+ parent._lbl_locator_in.getText());
							continue;

						case 62:
							state = 65;
							// The locator is stored per call only when setup allows it and the
							// call has no "/".
							if (main._setuppage._varsetup3_save_locator && !parent._lbl_call.getText().contains("/")) {
								state = 64;
							}
							continue;

						case 64:
							state = 65;
							service_zusatz_info._save_z_info("Locator", parent._lbl_call.getText(), parent._lbl_locator_in.getText());
							service_zusatz_info._updatenamen("Locator");
							continue;

						case 65:
							state = 66;
							continue;

						case 66:
							state = 73;
							// The name is skipped for multi-call entries, since one name cannot
							// belong to several calls.
							if (!parent._box_name.getText().equals("") && !parent._lbl_call.getText().contains(";")) {
								state = 68;
							}
							continue;

						case 68:
							state = 69;
							_tempbemerkung.Append("<name:" + BA.NumberToString(parent._box_name.getText().length()) + ">"
									+ parent._box_name.getText());
							continue;

						case 69:
							state = 72;
							if (main._setuppage._varsetup3_save_namen) {
								state = 71;
							}
							continue;

						case 71:
							state = 72;
							Common.LogImpl("83408013", "Save Name in DB", 0);
							service_zusatz_info._save_z_info("Name", parent._lbl_call.getText(), parent._box_name.getText());
							service_zusatz_info._updatenamen("Name");
							continue;

						case 72:
							state = 73;
							continue;

						case 73:
							state = 86;
							if (parent._spn_qsl_s.getSelectedIndex() >= 0 && main._setuppage._varsetup3_save_qsl) {
								state = 75;
							}
							continue;

						case 75:
							state = 76;
							// Only the first ";"-separated token of the QSL choice counts,
							// upper-cased. Just "-" and "C" are remembered per call.
							_varqsl_s_sel = Regex.Split(";", _spn_qsl_s_item.toUpperCase());
							continue;

						case 76:
							state = 81;
							if (_varqsl_s_sel.length < 0) {
								state = 78;
							}
							continue;

						case 78:
							state = 81;
							_varqsl_s_sel[0] = "";
							continue;

						case 81:
							state = 82;
							continue;

						case 82:
							state = 85;
							if (!_varqsl_s_sel[0].trim().equals("-") && !_varqsl_s_sel[0].trim().equals("C")) {
								continue;
							}
							state = 84;
							continue;

						case 84:
							state = 85;
							service_zusatz_info._save_z_info("QSL", parent._lbl_call.getText(), _varqsl_s_sel[0].trim());
							service_zusatz_info._updatenamen("QSL");
							continue;

						case 85:
							state = 86;
							continue;

						case 86:
							state = 87;
							_varsaveqrg = "";
							continue;

						case 87:
							state = 92;
							if (parent._lbl_qrg.getVisible()) {
								state = 89;
								continue;
							}
							state = 91;
							continue;

						case 89:
							state = 92;
							// A comma decimal separator is turned into a dot for the stored
							// frequency.
							_varsaveqrg = parent._lbl_qrg.getText().replace(",", ".");
							continue;

						case 91:
							state = 92;
							// With the frequency field hidden, the band text from spinner1 is
							// stored in the Band column instead.
							_varsaveqrg = _spinner1_item;
							continue;

						case 92:
							state = 93;
							_varqsl_s_date = "";
							_varqsl_s_sel = Regex.Split(";", _spn_qsl_s_item.toUpperCase());
							continue;

						case 93:
							state = 98;
							if (_varqsl_s_sel.length < 0) {
								state = 95;
							}
							continue;

						case 95:
							state = 98;
							_varqsl_s_sel[0] = "";
							continue;

						case 98:
							state = 99;
							continue;

						case 99:
							state = 104;
							// A QSL sent date is recorded only for "Y" or "Y_C". Any other choice
							// stores an empty date.
							if (!_varqsl_s_sel[0].trim().equals("Y") && !_varqsl_s_sel[0].trim().equals("Y_C")) {
								state = 103;
								continue;
							}
							state = 101;
							continue;

						case 101:
							state = 104;
							// QSL sent date as yyyyMMdd
							_varqsl_s_date = BA.NumberToString(DateTime.GetYear(DateTime.getNow()))
									+ Common.NumberFormat2(DateTime.GetMonth(DateTime.getNow()), 2, 0, 0, false)
									+ Common.NumberFormat2(DateTime.GetDayOfMonth(DateTime.getNow()), 2, 0, 0, false);
							continue;

						case 103:
							state = 104;
							_varqsl_s_date = "";
							continue;

						case 104:
							state = 107;
							continue;

						case 106:
							state = 107;
							catchState = 0;
							Common.LogImpl("83408049", "Fehler beim vorbereiten", 0);
							Common.LogImpl("83408050", BA.ObjectToString(Common.LastException(ba)), 0);
							continue;

						case 107:
							state = 126;
							catchState = 0;
							catchState = 125;
							state = 109;
							continue;

						case 109:
							state = 110;
							catchState = 125;
							continue;

						case 110:
							state = 123;
							// Several calls separated by ";" each get their own row with the same
							// form data. Each call is trimmed, and the loop runs from 0 to
							// length-1 through steps 187 and 188.
							if (parent._lbl_call.getText().contains(";")) {
								state = 112;
								continue;
							}
							state = 122;
							continue;

						case 112:
							state = 113;
							_calls_split = Regex.Split(";", parent._lbl_call.getText());
							continue;

						case 113:
							state = 120;
							step131 = 1;
							limit131 = _calls_split.length - 1;
							_i = 0;
							state = 187;
							continue;

						case 115:
							state = 116;
							// The ID is recomputed per row so that each call in a multi-call entry
							// gets its own value.
							_id = DateTime.Add(DateTime.getNow(), -30, 0, 0);
							_query_save = "INSERT INTO log (ID , Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar, QSL_SND, QSL_SND_Date) VALUES ("
									+ BA.NumberToString(_id) + ",'" + _sqltext(_datumzumspeichern) + "','"
									+ _sqltext(parent._lbl_zeit.getText()) + "','" + _sqltext(_calls_split[_i].trim()) + "','"
									+ _sqltext(parent._lbl_send.getText()) + "','" + _sqltext(parent._lbl_recive.getText()) + "','"
									+ _sqltext(_varsaveqrg) + "','" + _sqltext(_spinner2_item) + "','" + _sqltext(parent._lbl_vomberg.getText()) + "','"
									+ _sqltext(parent._lbl_zumberg.getText()) + "','" + _sqltext(_tempbemerkung.ToString()) + "','"
									+ _sqltext(_varqsl_s_sel[0].trim()) + "','" + _sqltext(_varqsl_s_date) + "')";
							Common.LogImpl("83408064", "----", 0);
							Common.LogImpl("83408065", _query_save, 0);
							starter._sql_t.ExecNonQuery(_query_save);
							// pause so the next call gets a different ID
							Common.Sleep(ba, this, 200);
							state = 189;
							return;

						case 116:
							state = 119;
							// When connected, each row's INSERT text is also sent to the peer
							// together with the log file name from the log view page.
							if (parent._connected) {
								state = 118;
							}
							continue;

						case 118:
							state = 119;
							_mm_out = new main._mymessage();
							_mm_out.Befehl = "WriteSingle";
							_mm_out.DatenS = _query_save;
							_m = new Map();
							_m = Common.createMap(new Object[] { "Datei", main._page_logview._varlogtoload_file });
							_mm_out.DatenM = _m;
							parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
							continue;

						case 119:
							state = 188;
							continue;

						case 120:
							state = 123;
							continue;

						case 122:
							state = 123;
							_query_save = "INSERT INTO log (ID , Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar, QSL_SND, QSL_SND_Date) VALUES ("
									+ BA.NumberToString(_id) + ",'" + _sqltext(_datumzumspeichern) + "','"
									+ _sqltext(parent._lbl_zeit.getText()) + "','" + _sqltext(parent._lbl_call.getText()) + "','"
									+ _sqltext(parent._lbl_send.getText()) + "','" + _sqltext(parent._lbl_recive.getText()) + "','"
									+ _sqltext(_varsaveqrg) + "','" + _sqltext(_spinner2_item) + "','" + _sqltext(parent._lbl_vomberg.getText()) + "','"
									+ _sqltext(parent._lbl_zumberg.getText()) + "','" + _sqltext(_tempbemerkung.ToString()) + "','"
									+ _sqltext(_varqsl_s_sel[0].trim()) + "','" + _sqltext(_varqsl_s_date) + "')";
							Common.LogImpl("83408086", "----", 0);
							Common.LogImpl("83408087", _query_save, 0);
							starter._sql_t.ExecNonQuery(_query_save);
							// When connected, the row is also sent to the peer, as each multi-call
							// row is in step 118.
							if (parent._connected) {
								_mm_out = new main._mymessage();
								_mm_out.Befehl = "WriteSingle";
								_mm_out.DatenS = _query_save;
								_mm_out.DatenM = Common.createMap(new Object[] { "Datei", main._page_logview._varlogtoload_file });
								parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
							}
							continue;

						case 123:
							state = 126;
							// After the insert, a short pause follows before the log connection is
							// closed in step 190.
							Common.Sleep(ba, this, 100);
							state = 190;
							return;

						case 125:
							state = 126;
							catchState = 0;
							Common.LogImpl("83408097", "Fehler beim Save", 0);
							Common.LogImpl("83408098", BA.ObjectToString(Common.LastException(ba)), 0);
							// Only the dialog is shown here. Execution continues with the shadow
							// list and call counter steps.
							B4XViewWrapper.XUI.MsgboxAsync(ba,
									"Fehler beim Speichern des QSO's!\nQSO wurde (wahrschienlich) NICHT gespeichert!!",
									"Fehler");
							continue;

						case 126:
							state = 135;
							catchState = 0;
							catchState = 134;
							state = 128;
							continue;

						case 128:
							state = 129;
							catchState = 134;
							Common.LogImpl("83408108", "L\u00f6schen eines Calls aus der Schattenliste", 0);
							// Removes the saved entry from the shadow list by exact call text. For
							// a multi-call entry, the full entry is also archived in log_MultiOP.
							parent._sql_s_tmp.InitializeSQLite(File.getDirApp(), "Tmp_QSO_Save.db", true);
							parent._sql_s_tmp.ExecNonQuery("CREATE TABLE IF NOT EXISTS log_tmp (id INTEGER PRIMARY KEY, Timer INTEGER, Datum TEXT, Zeit TEXT, Call TEXT, Send TEXT, Recive TEXT, Band TEXT, QRG TEXT, Mode TEXT, vomBerg TEXT, zumBerg TEXT, Kommentar TEXT, QSL_SND TEXT, Locator TEXT, Name TEXT)");
							parent._sql_s_tmp.ExecNonQuery2("DELETE FROM log_tmp WHERE  Call = ?",
									Common.ArrayToList(new Object[] { parent._lbl_call.getText() }));
							continue;

						case 129:
							state = 132;
							if (parent._lbl_call.getText().contains(";")) {
								state = 131;
							}
							continue;

						case 131:
							state = 132;
							parent._sql_s_tmp.ExecNonQuery("CREATE TABLE IF NOT EXISTS log_MultiOP (id INTEGER PRIMARY KEY, Timer INTEGER, Datum TEXT, Zeit TEXT, Call TEXT, Send TEXT, Recive TEXT, Band TEXT, QRG TEXT, Mode TEXT, vomBerg TEXT, zumBerg TEXT, Kommentar TEXT, QSL_SND TEXT, Locator TEXT, Name TEXT)");
							parent._sql_s_tmp.ExecNonQuery2("INSERT INTO log_MultiOP (id, Timer , Datum, Zeit, Call, Send, Recive, Band, QRG, Mode, vomBerg, zumBerg, Kommentar, QSL_SND, Locator, Name)\n\t\t\t\t\t\t\t\t\t\tVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
									Common.ArrayToList(new Object[] { _id, DateTime.getNow(), _datumzumspeichern,
											parent._lbl_zeit.getText(), parent._lbl_call.getText(), parent._lbl_send.getText(),
											parent._lbl_recive.getText(), _spinner1_item, parent._lbl_qrg.getText(),
											_spinner2_item, parent._lbl_vomberg.getText(), parent._lbl_zumberg.getText(),
											parent._lbl_bemerkung.getText(), _spn_qsl_s_item,
											parent._lbl_locator_in.getText(), parent._box_name.getText() }));
							continue;

						case 132:
							state = 135;
							parent._sql_s_tmp.Close();
							continue;

						case 134:
							state = 135;
							catchState = 0;
							Common.LogImpl("83408133", "Fehler beim L\u00f6schen aus der Schattenliste", 0);
							Common.LogImpl("83408134", BA.ObjectToString(Common.LastException(ba)), 0);
							continue;

						case 135:
							state = 146;
							catchState = 0;
							catchState = 145;
							state = 137;
							continue;

						case 137:
							state = 138;
							catchState = 145;
							Common.LogImpl("83408142", "=C== bei Save", 0);
							starter._sql_calls.InitializeSQLite(starter._pfad_service, "calls.db", false);
							_querycall = "";
							// One hour before now in ticks. Calls heard more recently than this
							// keep their counter.
							_timediff = DateTime.getNow() - DateTime.TicksPerHour;
							_basecall = servicemodul._getcall(parent._lbl_call.getText());
							// LIKE with surrounding % matches any stored call that contains the
							// base call. COUNT covers all such rows, and the single-result reads
							// below take only the first matching row.
							_callvorhanden = (int) Double.parseDouble(starter._sql_calls.ExecQuerySingleResult2(
									"SELECT COUNT (*) FROM Calls WHERE Call LIKE '%' || ? || '%'",
									Common.ArrayToList(new Object[] { _basecall })));
							continue;

						case 138:
							state = 143;
							if (_callvorhanden > 0) {
								state = 140;
								continue;
							}
							state = 142;
							continue;

						case 140:
							state = 143;
							_counter = (int) Double.parseDouble(starter._sql_calls.ExecQuerySingleResult2(
									"SELECT Counter FROM Calls WHERE Call LIKE '%' || ? || '%'",
									Common.ArrayToList(new Object[] { _basecall })));
							_lastheard = (long) Double.parseDouble(starter._sql_calls.ExecQuerySingleResult2(
									"SELECT LastHeard FROM Calls WHERE Call LIKE '%' || ? || '%'",
									Common.ArrayToList(new Object[] { _basecall })));
							Common.LogImpl("83408152", "Counter vorher: " + BA.NumberToString(_counter), 0);
							Common.LogImpl("83408153", "---\nAktuell: "
									+ Common.SmartStringFormatter("datetime", DateTime.getNow())
									+ "\nLastHeard: " + Common.SmartStringFormatter("datetime", _lastheard)
									+ "\nTimeDiff: " + Common.SmartStringFormatter("datetime", _timediff)
									+ "\n---", 0);
							// counter only grows when the call was last heard more than an hour ago
							_querycall = "UPDATE Calls SET \nLastHeard = " + Common.SmartStringFormatter("", DateTime.getNow())
									+ ", \nCounter = CASE \n\tWHEN LastHeard < " + Common.SmartStringFormatter("", _timediff)
									+ " THEN \n\t\tCounter + 1\n\tELSE \n\t\tCounter \n\tEND\nWHERE Call LIKE '%' || ? || '%'";
							continue;

						case 142:
							state = 143;
							// A call not seen before starts with counter 1 and LastHeard set to
							// now.
							_querycall = "INSERT INTO Calls (Call ,LastHeard, Counter) VALUES (?, "
									+ Common.SmartStringFormatter("", DateTime.getNow()) + ", 1)";
							continue;

						case 143:
							state = 146;
							Common.LogImpl("83408172", "Calls bei Save +++++++++++++++++++++++++++++++\n\t\t\tlbl Call: "
									+ Common.SmartStringFormatter("", parent._lbl_call.getText())
									+ "\n\t\t\tBaseCall: " + Common.SmartStringFormatter("", _basecall)
									+ "\n\t\t\tCounter: " + Common.SmartStringFormatter("", _callvorhanden)
									+ "\n\t\t\tLastHeard: " + Common.SmartStringFormatter("", DateTime.getNow())
									+ "\n\t\t\tTimeDiff: " + Common.SmartStringFormatter("", _timediff)
									+ "\n\t\t\tDiff? : " + Common.SmartStringFormatter("", DateTime.getNow() > _timediff)
									+ "\n\t\t\tquery: " + Common.SmartStringFormatter("", _querycall)
									+ "\n\t\t\t+++++++++++++++++++++++++++++++", 0);
							// The UPDATE changes every row whose call contains the base call, not
							// just the first one.
							starter._sql_calls.ExecNonQuery2(_querycall, Common.ArrayToList(new Object[] { _basecall }));
							_callvorhanden = (int) Double.parseDouble(starter._sql_calls.ExecQuerySingleResult2(
									"SELECT Counter FROM Calls WHERE Call LIKE '%' || ? || '%'",
									Common.ArrayToList(new Object[] { _basecall })));
							Common.LogImpl("83408186", "Counter nachher: " + BA.NumberToString(_callvorhanden), 0);
							Common.LogImpl("83408190", "=C== Fertig", 0);
							// Rebuilds the call list after the counter change.
							starter._callliste();
							continue;

						case 145:
							state = 146;
							catchState = 0;
							Common.LogImpl("83408194", "=C== Fehler beim Speichern der Call Liste", 0);
							Common.LogImpl("83408195", BA.ObjectToString(Common.LastException(ba)), 0);
							continue;

						case 146:
							state = 147;
							catchState = 0;
							// Reached after both success and failure of the counter update, so
							// calls.db is always closed here.
							starter._sql_calls.Close();
							// Captured after saving, because the send field may be cleared or
							// rewritten below and the contest serial is derived from this copy.
							_rst_send_old = parent._lbl_send.getText();
							continue;

						case 147:
							state = 158;
							// With auto-clear, a single-button dialog is shown and the form is
							// always cleared (step 191). Otherwise the user chooses between OK and
							// Clear.
							if (main._setuppage._varsetup3_autoclear) {
								state = 149;
								continue;
							}
							state = 151;
							continue;

						case 149:
							state = 158;
							B4XViewWrapper.XUI.MsgboxAsync(ba, main._loc._localize("txt_saved_line"), main._loc._localize("txt_saved"));
							Common.WaitFor("msgbox_result", ba, this, null);
							state = 191;
							return;

						case 151:
							state = 152;
							B4XViewWrapper.XUI.Msgbox2Async(ba, main._loc._localize("txt_saved_line"), main._loc._localize("txt_saved"),
									"", "OK", "Clear", (Image) Common.Null);
							Common.WaitFor("msgbox_result", ba, this, null);
							state = 192;
							return;

						case 152:
							state = 157;
							// -2 = negative button ("Clear")
							if (_r == -2) {
								state = 154;
								continue;
							}
							state = 156;
							continue;

						case 154:
							state = 157;
							parent._varclearaftersafe = true;
							parent._btn_clear_click();
							continue;

						case 156:
							state = 157;
							parent._lbl_call.SelectAll();
							continue;

						case 157:
							state = 158;
							continue;

						case 158:
							state = 180;
							// Contest numbering only runs when the report sent had more than 4
							// characters, that is, a report followed by a serial number.
							if (_rst_send_old.length() > 4) {
								state = 160;
							}
							continue;

						case 160:
							state = 161;
							continue;

						case 161:
							state = 170;
							// Mode 0 means not yet asked. Yes sets 1, which makes later saves
							// increment the serial. No sets 2 and passes the mode to _rapport, so
							// the question is not repeated.
							if (parent._contestmode == 0) {
								state = 163;
							}
							continue;

						case 163:
							state = 164;
							_varreturnmsg = 0;
							B4XViewWrapper.XUI.Msgbox2Async(ba, main._loc._localize("txt_ContestMode_1"), "ContestMode?",
									main._loc._localize("txt_nein"), "", main._loc._localize("txt_ja"), (Image) Common.Null);
							Common.WaitFor("msgbox_result", ba, this, null);
							state = 193;
							return;

						case 164:
							state = 169;
							// -2 = negative button ("yes")
							if (_varreturnmsg == -2) {
								state = 166;
								continue;
							}
							state = 168;
							continue;

						case 166:
							state = 169;
							parent._contestmode = 1;
							continue;

						case 168:
							state = 169;
							parent._contestmode = 2;
							parent._rapport(_spinner2_item);
							continue;

						case 169:
							state = 170;
							continue;

						case 170:
							state = 179;
							if (parent._contestmode == 1) {
								state = 172;
							}
							continue;

						case 172:
							state = 173;
							_newrst = "";
							continue;

						case 173:
							state = 178;
							if (!_spinner2_item.toUpperCase().equals("FM") && !_spinner2_item.toUpperCase().equals("SSB")) {
								state = 177;
								continue;
							}
							state = 175;
							continue;

						case 175:
							state = 178;
							// next contest serial number after the RS report
							_newrst = "59" + Common.NumberFormat(Double.parseDouble(_rst_send_old.substring(2)) + 1.0, 3, 0);
							continue;

						case 177:
							state = 178;
							// next contest serial number after the RST report
							_newrst = "599" + Common.NumberFormat(Double.parseDouble(_rst_send_old.substring(3)) + 1.0, 3, 0);
							continue;

						case 178:
							state = 179;
							parent._lbl_send.setText(_newrst);
							continue;

						case 179:
							state = 180;
							continue;

						case 180:
							state = 185;
							// A plain report of 3 characters or fewer resets contest mode. The
							// next long report then asks again.
							if (_rst_send_old.length() <= 3) {
								state = 182;
							}
							continue;

						case 182:
							state = 185;
							parent._contestmode = 0;
							continue;

						case 185:
							state = -1;
							// Re-arms call entry and puts the cursor back in the call field for
							// the next QSO.
							parent._varcallenter = false;
							parent._lbl_call.RequestFocus();
							parent._lbl_call.SelectAll();
							continue;

						case 186:
							state = 7;
							_r = (Integer) result[0];
							continue;

						case 187:
							state = 120;
							// Loop test for the multi-call rows. The step is always 1 here, so
							// only the first condition applies.
							if (step131 > 0 && _i <= limit131 || step131 < 0 && _i >= limit131) {
								state = 115;
							}
							continue;

						case 188:
							state = 187;
							_i = 0 + _i + step131;
							continue;

						case 189:
							state = 116;
							continue;

						case 190:
							state = 126;
							starter._sql_t.Close();
							continue;

						case 191:
							state = 158;
							_r = (Integer) result[0];
							parent._varclearaftersafe = true;
							parent._btn_clear_click();
							continue;

						case 192:
							state = 152;
							_r = (Integer) result[0];
							continue;

						case 193:
							state = 164;
							_varreturnmsg = (Integer) result[0];
							continue;

						default:
							continue;
						}
					}
				} catch (Exception e) {
					// A step that throws is routed to the handler step in catchState and recorded
					// as LastException. With catchState 0 the exception leaves resume, so every
					// try region must reset catchState to 0 when it ends.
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
 * Main page of the app: chooses bands, searches the network for a server and exchanges serialized
 * messages with it.
 */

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

    public String _spn_qsl_s_selectedindexchanged(int _pos1, Object _value) throws Exception {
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
                        _success = false;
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
// Routines that synchronise the local log files with the remote side, and the helper types they use.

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

        // Doubles single quotes so that a value can be placed inside a quoted SQL literal.
        private static String sqlValue(Object value) {
            return anywheresoftware.b4a.keywords.Common.SmartStringFormatter("", value).replace("'", "''");
        }

        // Checks that a file name refers to a file inside the given folder.
        private static boolean isInFolder(String dir, String name) throws java.io.IOException {
            java.io.File base = new java.io.File(dir, ".").getCanonicalFile();
            java.io.File target = new java.io.File(dir, name).getCanonicalFile();
            return target.toPath().startsWith(base.toPath()) && !target.equals(base);
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
        while (true) {
                try {
            while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_mm_out = new main._mymessage();
_mm_out.Initialize();
_mm_out.DatenM.Initialize();
_mm_out.DatenL.Initialize();
_m_tmp = new Map();
_newold = new Map();
_newold.Initialize();
_m_tmp.Initialize();
if (true) break;

case 1:
// iterate over the keys of the given file map
this.state = 23;
group9 = _dateien.Keys();
index9 = 0;
groupLen9 = group9.getSize();
this.state = 56;
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 22;
if ((_k).startsWith("Datei_") && isInFolder(parent._main._setuppage._varlogpfad,BA.ObjectToString(_dateien.Get(_k)))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.LogImpl("85373969","----------------------------------",0);
_dateiname = BA.ObjectToString(_dateien.Get(_k));
anywheresoftware.b4a.keywords.Common.LogImpl("85373971","Datei "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_dateiname)+" \u00d6ffnen oder Anlegen, Abfrage (neue Datens\u00e4tze aus Remote abfragen) zusammenstellen",0);
if (true) break;

case 7:
this.state = 21;
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._main._setuppage._varlogpfad,_dateiname)) { 
this.state = 9;
}else {
this.state = 20;
}if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.LogImpl("85373974","Datei VORHANDEN",0);
_newold.Put((Object)(_dateiname),(Object)("Old"));
parent._sql_i.Close();
parent._starter._sql_t.Close();
parent._sql_i.InitializeSQLite(parent._main._setuppage._varlogpfad,_dateiname,anywheresoftware.b4a.keywords.Common.False);
_rs = new SQL.ResultSetWrapper();
_rs = parent._sql_i.ExecQuery("SELECT ID FROM Log");
_sb = new StringBuilderWrapper();
_sb.Initialize();
if (true) break;

case 10:
this.state = 13;
if (_rs.NextRow()) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 10;
_sb.Append("'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_rs.GetString2((int) (0)))+"',");
if (true) break;

case 13:
this.state = 18;
if (_sb.ToString().length()>3) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
_m_tmp.Put((Object)(_dateiname),(Object)("SELECT * FROM Log WHERE ID NOT IN ("+_sb.ToString().substring((int) (0),(int) (_sb.ToString().length()-1))+")"));
if (true) break;

case 17:
this.state = 18;
_m_tmp.Put((Object)(_dateiname),(Object)("SELECT * FROM Log"));
if (true) break;

case 18:
this.state = 21;
if (true) break;

case 20:
this.state = 21;
anywheresoftware.b4a.keywords.Common.LogImpl("85373995","Datei NEU",0);
_newold.Put((Object)(_dateiname),(Object)("New"));
parent._sql_i.InitializeSQLite(parent._main._setuppage._varlogpfad,_dateiname,anywheresoftware.b4a.keywords.Common.True);
parent._sql_i.ExecNonQuery(parent._starter._tablegenquery);
_m_tmp.Put((Object)(_dateiname),(Object)("SELECT * FROM Log"));
if (true) break;

case 21:
this.state = 22;
parent._sql_i.Close();
if (true) break;

case 22:
this.state = 57;
if (true) break;

case 23:
this.state = 24;
_mm_out.Befehl = "LogView_Request_JSONBatch";
_mm_out.DatenM = _m_tmp;
_mm_out.DatenS = "Clear_IDs_Changed";
anywheresoftware.b4a.keywords.Common.LogImpl("85374012","Fordere Logdaten (Batch Mode, nur neue, durch WHERE) von Remote an",0);
parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
anywheresoftware.b4a.keywords.Common.WaitFor("logview_request_jsonbatch_fin", ba, this, null);
this.state = 58;
return;

case 24:
this.state = 37;
group48 = _mm_in_batch.DatenM.Keys();
index48 = 0;
groupLen48 = group48.getSize();
this.state = 59;
if (true) break;

case 26:
this.state = 27;
if (!isInFolder(parent._main._setuppage._varlogpfad,_k)) {
this.state = 60;
break;
}
anywheresoftware.b4a.keywords.Common.LogImpl("85374019","--------------------------------------------------------",0);
anywheresoftware.b4a.keywords.Common.LogImpl("85374020","Daten von "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_k)+" auslesen und in Locale Datei Schreiben",0);
_json_in = BA.ObjectToString(_mm_in_batch.DatenM.Get(_k));
parent._starter._sql_t.Close();
parent._sql_i.InitializeSQLite(parent._main._setuppage._varlogpfad,_k,anywheresoftware.b4a.keywords.Common.False);
_parser = new JSONParser();
_parser.Initialize(_json_in);
_rootlist = new List();
_rootlist = _parser.NextArray();
if (true) break;

case 27:
this.state = 36;
_col = new Map();
group57 = _rootlist;
index57 = 0;
groupLen57 = group57.getSize();
this.state = 61;
if (true) break;

case 29:
this.state = 30;
parent._query = ("INSERT INTO log (ID , Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar, GMA_Upload, QSL_SND, QSL_SND_Date, QSL_RCV ) VALUES ("+sqlValue(_col.Get((Object)("id")))+",'"+sqlValue(_col.Get((Object)("Datum")))+"','"+sqlValue(_col.Get((Object)("Zeit")))+"','"+sqlValue(_col.Get((Object)("Call")))+"','"+sqlValue(_col.Get((Object)("Send")))+"','"+sqlValue(_col.Get((Object)("Recive")))+"','"+sqlValue(_col.Get((Object)("Band")))+"','"+sqlValue(_col.Get((Object)("Mode")))+"','"+sqlValue(_col.Get((Object)("vomBerg")))+"','"+sqlValue(_col.Get((Object)("zumBerg")))+"','"+sqlValue(_col.Get((Object)("Kommentar")))+"','"+sqlValue(_col.Get((Object)("GMA_Upload")))+"','"+sqlValue(_col.Get((Object)("QSL_SND")))+"','"+sqlValue(_col.Get((Object)("QSL_SND_Date")))+"','"+sqlValue(_col.Get((Object)("QSL_RCV")))+"')");
anywheresoftware.b4a.keywords.Common.LogImpl("85374033",parent._query,0);
if (true) break;

case 30:
this.state = 35;
this.catchState = 34;
this.state = 32;
if (true) break;

case 32:
this.state = 35;
this.catchState = 34;
parent._sql_i.ExecNonQuery(parent._query);
if (true) break;

case 34:
this.state = 35;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("85374037",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
if (true) break;

case 35:
this.state = 62;
this.catchState = 0;
if (true) break;

case 36:
this.state = 60;
parent._counterprogress = parent._counterprogress+parent._counterprogressinc;
anywheresoftware.b4a.keywords.Common.LogImpl("85374042","counterProgressInc: "+BA.NumberToString(parent._counterprogressinc),0);
parent._progbarsync.setProgress(parent._counterprogress);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (10));
this.state = 63;
return;

case 37:
this.state = 38;
anywheresoftware.b4a.keywords.Common.LogImpl("85374050","Fordere ID's von Remote im Batch Mode an",0);
_mm_out.Initialize();
_mm_out.DatenL.Initialize();
_mm_out.DatenM.Initialize();
_mm_out.DatenM = _mm_in_batch.DatenM;
_mm_out.Befehl = "GetID_Batch_All";
parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
anywheresoftware.b4a.keywords.Common.WaitFor("getid_batch_fin", ba, this, null);
this.state = 64;
return;

case 38:
this.state = 55;
group87 = _mm_in_idbatch.DatenM.Keys();
index87 = 0;
groupLen87 = group87.getSize();
this.state = 65;
if (true) break;

case 40:
this.state = 41;
if (!isInFolder(parent._main._setuppage._varlogpfad,_k)) {
this.state = 66;
break;
}
anywheresoftware.b4a.keywords.Common.LogImpl("85374070","IDs aus "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_k)+" auslesen und verarbeiten",0);
_sb = new StringBuilderWrapper();
_sb.Initialize();
_l_in_ids = new List();
_l_in_ids = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _mm_in_idbatch.DatenM.Get((Object)(_k)));
if (true) break;

case 41:
this.state = 44;
step92 = 1;
limit92 = (int) (_l_in_ids.getSize()-1);
_i = (int) (0) ;
this.state = 67;
if (true) break;

case 43:
this.state = 68;
_sb.Append("'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_l_in_ids.Get(_i))+"',");
if (true) break;

case 44:
this.state = 45;
parent._sql_i.Close();
parent._starter._sql_t.Close();
parent._sql_i.InitializeSQLite(parent._main._setuppage._varlogpfad,_k,anywheresoftware.b4a.keywords.Common.False);
_l_tmp_rs = new List();
if (true) break;

case 45:
this.state = 50;
if (_sb.ToString().length()>3) { 
this.state = 47;
}else {
this.state = 49;
}if (true) break;

case 47:
this.state = 50;
_l_tmp_rs.Initialize2(parent._dbutils._executememorytable_datum(parent._sql_i,"SELECT * FROM Log WHERE ID NOT IN ("+_sb.ToString().substring((int) (0),(int) (_sb.ToString().length()-1))+")",(String[])(anywheresoftware.b4a.keywords.Common.Null),(byte) (0),(int) (0)));
if (true) break;

case 49:
this.state = 50;
_l_tmp_rs.Initialize2(parent._dbutils._executememorytable_datum(parent._sql_i,"SELECT * FROM Log",(String[])(anywheresoftware.b4a.keywords.Common.Null),(byte) (0),(int) (0)));
if (true) break;

case 50:
this.state = 51;
_l_tmp_out = new List();
_l_tmp_out.Initialize();
if (true) break;

case 51:
this.state = 54;
step106 = 1;
limit106 = (int) (_l_tmp_rs.getSize()-1);
_z = (int) (0) ;
this.state = 69;
if (true) break;

case 53:
this.state = 70;
_val_2 = (String[])(_l_tmp_rs.Get(_z));
_l_tmp_out.Add((Object)(("INSERT INTO log (ID , Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar, GMA_Upload, QSL_SND, QSL_SND_Date, QSL_RCV ) VALUES ("+sqlValue(_val_2[(int) (0)])+",'"+sqlValue(_val_2[(int) (1)])+"','"+sqlValue(_val_2[(int) (2)])+"','"+sqlValue(_val_2[(int) (3)])+"','"+sqlValue(_val_2[(int) (4)])+"','"+sqlValue(_val_2[(int) (5)])+"','"+sqlValue(_val_2[(int) (6)])+"','"+sqlValue(_val_2[(int) (7)])+"','"+sqlValue(_val_2[(int) (8)])+"','"+sqlValue(_val_2[(int) (9)])+"','"+sqlValue(_val_2[(int) (10)])+"','"+sqlValue(_val_2[(int) (11)])+"','"+sqlValue(_val_2[(int) (12)])+"','"+sqlValue(_val_2[(int) (13)])+"','"+sqlValue(_val_2[(int) (14)])+"')")));
anywheresoftware.b4a.keywords.Common.LogImpl("85374097",("INSERT INTO log (ID , Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar, GMA_Upload, QSL_SND, QSL_SND_Date, QSL_RCV ) VALUES ("+sqlValue(_val_2[(int) (0)])+",'"+sqlValue(_val_2[(int) (1)])+"','"+sqlValue(_val_2[(int) (2)])+"','"+sqlValue(_val_2[(int) (3)])+"','"+sqlValue(_val_2[(int) (4)])+"','"+sqlValue(_val_2[(int) (5)])+"','"+sqlValue(_val_2[(int) (6)])+"','"+sqlValue(_val_2[(int) (7)])+"','"+sqlValue(_val_2[(int) (8)])+"','"+sqlValue(_val_2[(int) (9)])+"','"+sqlValue(_val_2[(int) (10)])+"','"+sqlValue(_val_2[(int) (11)])+"','"+sqlValue(_val_2[(int) (12)])+"','"+sqlValue(_val_2[(int) (13)])+"','"+sqlValue(_val_2[(int) (14)])+"')"),0);
if (true) break;

case 54:
this.state = 66;
_m_tobatch.Put((Object)(_k),_l_tmp_out.getObject());
if (true) break;

case 55:
this.state = -1;
parent._sql_i.Close();
_mm_out.Befehl = "WriteBatch_All";
_mm_out.DatenM = _m_tobatch;
anywheresoftware.b4a.keywords.Common.LogImpl("85374110","==> Sende Daten an Remote",0);
parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
anywheresoftware.b4a.keywords.Common.WaitFor("writebatch_all_fin", ba, this, null);
this.state = 71;
return;

case 56:
this.state = 23;
if (index9 < groupLen9) {
this.state = 3;
_k = BA.ObjectToString(group9.Get(index9));}
if (true) break;

case 57:
this.state = 56;
index9++;
if (true) break;

case 58:
this.state = 24;
_mm_in_batch = (main._mymessage) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("85374016","===> Logdaten (Batch) erhalten, Remote -> Local schreiben",0);
if (true) break;

case 59:
this.state = 37;
if (index48 < groupLen48) {
this.state = 26;
_k = BA.ObjectToString(group48.Get(index48));}
if (true) break;

case 60:
this.state = 59;
index48++;
if (true) break;

case 61:
this.state = 36;
if (index57 < groupLen57) {
this.state = 29;
_col = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group57.Get(index57));}
if (true) break;

case 62:
this.state = 61;
index57++;
if (true) break;

case 63:
this.state = 60;
if (true) break;

case 64:
this.state = 38;
_mm_in_idbatch = (main._mymessage) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("85374058","ID's von Remote im Batch Mode erhalten",0);
anywheresoftware.b4a.keywords.Common.LogImpl("85374059","===> Daten aus Local auslesen",0);
_mm_out.Initialize();
_mm_out.DatenL.Initialize();
_mm_out.DatenM.Initialize();
_m_tmp = new Map();
_m_tobatch = new Map();
_m_tmp.Initialize();
_m_tobatch.Initialize();
if (true) break;

case 65:
this.state = 55;
if (index87 < groupLen87) {
this.state = 40;
_k = BA.ObjectToString(group87.Get(index87));}
if (true) break;

case 66:
this.state = 65;
index87++;
if (true) break;

case 67:
this.state = 44;
if ((step92 > 0 && _i <= limit92) || (step92 < 0 && _i >= limit92)) this.state = 43;
if (true) break;

case 68:
this.state = 67;
_i = ((int)(0 + _i + step92));
if (true) break;

case 69:
this.state = 54;
if ((step106 > 0 && _z <= limit106) || (step106 < 0 && _z >= limit106)) this.state = 53;
if (true) break;

case 70:
this.state = 69;
_z = ((int)(0 + _z + step106));
if (true) break;

case 71:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("85374113","==> Beendet",0);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,parent,"SyncDatein_Fin");
if (true) break;

default:
break;
            }
            }
        }
        catch (Exception th) {
            if (this.catchState == 0) 
                throw th;
            this.state = this.catchState;
            ba.setLastException(th);
        }
        }
            }
    }
public void  _logview_request_jsonbatch_fin(main._mymessage _mm_in_batch) throws Exception{
return ;
}
public void  _getid_batch_fin(main._mymessage _mm_in_idbatch) throws Exception{
return ;
}
public void  _writebatch_all_fin() throws Exception{
return ;
}
public void  _syncdb() throws Exception{
new ResumableSub_syncDB(this).resume(ba, null);
}
    public static class ResumableSub_syncDB extends BA.ResumableSub {
        public ResumableSub_syncDB(b4xmainpage parent) {
            this.parent = parent;
        }
        b4xmainpage parent;
        main._mymessage _mm_out = null;
        main._mymessage _mm_in_tmp = null;
        byte _difference = 0;
        Object _sf = null;
        int _result = 0;
        Map _m_remotedatein = null;
        Map _m_localedatein = null;
        Map _m_tmp = null;
        List _l_tmp = null;
        List _dateiliste = null;
        _dupsdata _dups = null;
        String _k = "";
        String _json_in = "";
        JSONParser _parser_d = null;
        List _rootliste = null;
        Map _col_d = null;
        Map _m_t = null;
        StringBuilderWrapper _sb = null;
        SQL.ResultSetWrapper _rs = null;
        _dupsmaps _ret_dm = null;
        Map _map_local = null;
        Map _map_remote = null;
        List _l1 = null;
        int _i = 0;
        int _x = 0;
        List _dateinliste = null;
        int _z = 0;
        String _datei = "";
        List _l_remotedatein = null;
        String _strtmp = "";
        List _items = null;
        String _v = "";
        List _datein = null;
        main._mymessage _m_out = null;
        int _d = 0;
        List _l_tmp_rs = null;
        List _l_tmp_out = null;
        String[] _val_2 = null;
        BA.IterableList group72;
        int index72;
        int groupLen72;
        BA.IterableList group80;
        int index80;
        int groupLen80;
        BA.IterableList group108;
        int index108;
        int groupLen108;
        BA.IterableList group132;
        int index132;
        int groupLen132;
        BA.IterableList group141;
        int index141;
        int groupLen141;
        BA.IterableList group180;
        int index180;
        int groupLen180;
        int step186;
        int limit186;
        int step206;
        int limit206;
        int step215;
        int limit215;
        BA.IterableList group228;
        int index228;
        int groupLen228;
        int step233;
        int limit233;
        BA.IterableList group243;
        int index243;
        int groupLen243;
        int step252;
        int limit252;
        int step259;
        int limit259;

        // Formats a value for use inside a single-quoted SQL literal.
        private static String sqlText(Object value) {
            return Common.SmartStringFormatter("", value).replace("'", "''");
        }

        // Tells whether a file name resolves to a location inside the log folder.
        private static boolean isInLogFolder(String name) {
            try {
                java.io.File base = new java.io.File(main._setuppage._varlogpfad, ".").getCanonicalFile();
                java.io.File target = new java.io.File(main._setuppage._varlogpfad, name).getCanonicalFile();
                return !target.equals(base) && target.toPath().startsWith(base.toPath());
            } catch (java.io.IOException e) {
                return false;
            }
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                {
                                    state = 1;
                                    _mm_out = new main._mymessage();
                                    _mm_out.Initialize();
                                    _mm_out.DatenM.Initialize();
                                    _mm_out.DatenL.Initialize();
                                    _mm_out.Befehl = "GetSaveMode";
                                    parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
                                    Common.WaitFor("getsavemode_fin", ba, this, null);
                                    state = 164;
                                    return;
                                }
                            case 1:
                                state = 25;
                                if (_mm_in_tmp.Success) {
                                    state = 3;
                                }
                                continue;
                            case 3:
                                state = 4;
                                continue;
                            case 4:
                                {
                                    // compare the local save settings with the remote ones
                                    state = 17;
                                    if (!main._setuppage._kvs._setupkey.GetDefault("SaveMode", "")
                                            .equals(_mm_in_tmp.DatenM.GetDefault("SaveMode", ""))) {
                                        state = 6;
                                        continue;
                                    }
                                    state = 8;
                                    continue;
                                }
                            case 6:
                                {
                                    state = 17;
                                    Common.LogImpl("85308440", "Unterschieblich!!!, SaveMode (Tag/Monat/Jahr/Eigene)",
                                            0);
                                    _difference = 1;
                                    continue;
                                }
                            case 8:
                                state = 9;
                                continue;
                            case 9:
                                {
                                    state = 16;
                                    if (4.0 == BA.ObjectToNumber(main._setuppage._kvs._setupkey.GetDefault("SaveMode",
                                            ""))) {
                                        if (!main._setuppage._kvs._setupkey.GetDefault("SaveName", "")
                                                .equals(_mm_in_tmp.DatenM.GetDefault("SaveName", ""))) {
                                            state = 11;
                                            continue;
                                        }
                                    }
                                    if (!main._setuppage._kvs._setupkey.GetDefault("SaveMode", "").equals("0")) {
                                        if (!main._setuppage._kvs._setupkey.GetDefault("SaveFormat", "")
                                                .equals(_mm_in_tmp.DatenM.GetDefault("SaveFormat", ""))) {
                                            state = 13;
                                            continue;
                                        }
                                    }
                                    state = 15;
                                    continue;
                                }
                            case 11:
                                {
                                    state = 16;
                                    Common.LogImpl("85308445", "Unterschieblich!!!, Dateiname", 0);
                                    _difference = 2;
                                    continue;
                                }
                            case 13:
                                {
                                    state = 16;
                                    Common.LogImpl("85308449", "Unterschieblich!!!, muss Behandelt werden", 0);
                                    _difference = 3;
                                    continue;
                                }
                            case 15:
                                {
                                    state = 16;
                                    Common.LogImpl("85308452", "Einstellungen stimmen \u00fcberein", 0);
                                    continue;
                                }
                            case 16:
                                state = 17;
                                continue;
                            case 17:
                                state = 24;
                                if (_difference > 0) {
                                    state = 19;
                                }
                                continue;
                            case 19:
                                {
                                    state = 20;
                                    String message = "Einstellungen unterschiedlich." + "\n"
                                            + "Remote Einstellungen \u00fcbernehmen?";
                                    _sf = B4XViewWrapper.XUI.Msgbox2Async(ba, message, "Einstellungen verschieden",
                                            main._loc._localize("txt_ja"), "", main._loc._localize("txt_nein"),
                                            (Image) Common.Null);
                                    Common.WaitFor("msgbox_result", ba, this, _sf);
                                    state = 165;
                                    return;
                                }
                            case 20:
                                {
                                    state = 23;
                                    // -1 is the positive dialog response
                                    if (_result == -1) {
                                        state = 22;
                                    }
                                    continue;
                                }
                            case 22:
                                {
                                    // take over the remote settings
                                    state = 23;
                                    main._setuppage._kvs._setupkey.Put("SaveMode",
                                            _mm_in_tmp.DatenM.GetDefault("SaveMode", ""));
                                    main._setuppage._kvs._setupkey.Put("SaveFormat",
                                            _mm_in_tmp.DatenM.GetDefault("SaveFormat", ""));
                                    main._setuppage._kvs._setupkey.Put("SaveName",
                                            _mm_in_tmp.DatenM.GetDefault("SaveName", ""));
                                    starter._sql_t.Close();
                                    main._setuppage._kvs._savesetup();
                                    main._setuppage._read_setup();
                                    continue;
                                }
                            case 23:
                                state = 24;
                                continue;
                            case 24:
                                state = 25;
                                continue;
                            case 25:
                                {
                                    state = 26;
                                    Common.LogImpl("85308472", "Dateiliste Abfragen", 0);
                                    _mm_out.Befehl = "GetDateiNamenListe";
                                    parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
                                    Common.WaitFor("getdateiname_fin", ba, this, null);
                                    state = 166;
                                    return;
                                }
                            case 26:
                                state = 39;
                                group72 = _mm_in_tmp.DatenM.Keys();
                                index72 = 0;
                                groupLen72 = group72.getSize();
                                state = 170;
                                continue;
                            case 28:
                                {
                                    if (!isInLogFolder(_k)) {
                                        state = 171;
                                        continue;
                                    }
                                    state = 29;
                                    _dateiliste.Add(_k);
                                    parent._sql_i.Close();
                                    parent._sql_i.InitializeSQLite(main._setuppage._varlogpfad, _k, false);
                                    _json_in = BA.ObjectToString(_mm_in_tmp.DatenM.Get(_k));
                                    _parser_d = new JSONParser();
                                    _parser_d.Initialize(_json_in);
                                    _rootliste = new List();
                                    _rootliste = _parser_d.NextArray();
                                    continue;
                                }
                            case 29:
                                state = 38;
                                _col_d = new Map();
                                group80 = _rootliste;
                                index80 = 0;
                                groupLen80 = group80.getSize();
                                state = 172;
                                continue;
                            case 31:
                                {
                                    // compare the remote record with the local one of the same id
                                    state = 32;
                                    _m_t = new Map();
                                    _m_t = dbutils._executemap(parent._sql_i, "SELECT * FROM Log WHERE id = ?",
                                            new String[]{BA.ObjectToString(_col_d.Get("id"))});
                                    _dups = new _dupsdata();
                                    _dups.Initialize();
                                    _dups.datei = _k;
                                    _dups.id = BA.ObjectToString(_col_d.Get("id"));
                                    _dups.r_str = "'" + Common.SmartStringFormatter("", _col_d.Get("Datum"))
                                            + "','" + Common.SmartStringFormatter("", _col_d.Get("Zeit"))
                                            + "','" + Common.SmartStringFormatter("", _col_d.Get("Call"))
                                            + "','" + Common.SmartStringFormatter("", _col_d.Get("Send"))
                                            + "','" + Common.SmartStringFormatter("", _col_d.Get("Recive"))
                                            + "','" + Common.SmartStringFormatter("", _col_d.Get("Band"))
                                            + "','" + Common.SmartStringFormatter("", _col_d.Get("Mode"))
                                            + "','" + Common.SmartStringFormatter("", _col_d.Get("vomBerg"))
                                            + "','" + Common.SmartStringFormatter("", _col_d.Get("zumBerg"))
                                            + "','" + Common.SmartStringFormatter("", _col_d.Get("Kommentar"))
                                            + "','" + Common.SmartStringFormatter("", _col_d.Get("GMA_Upload"))
                                            + "','" + Common.SmartStringFormatter("", _col_d.Get("QSL_SND"))
                                            + "','" + Common.SmartStringFormatter("", _col_d.Get("QSL_SND_Date"))
                                            + "','" + Common.SmartStringFormatter("", _col_d.Get("QSL_RCV")) + "'";
                                    _dups.l_str = "'" + Common.SmartStringFormatter("", _m_t.Get("datum"))
                                            + "','" + Common.SmartStringFormatter("", _m_t.Get("zeit"))
                                            + "','" + Common.SmartStringFormatter("", _m_t.Get("call"))
                                            + "','" + Common.SmartStringFormatter("", _m_t.Get("send"))
                                            + "','" + Common.SmartStringFormatter("", _m_t.Get("recive"))
                                            + "','" + Common.SmartStringFormatter("", _m_t.Get("band"))
                                            + "','" + Common.SmartStringFormatter("", _m_t.Get("mode"))
                                            + "','" + Common.SmartStringFormatter("", _m_t.Get("vomberg"))
                                            + "','" + Common.SmartStringFormatter("", _m_t.Get("zumberg"))
                                            + "','" + Common.SmartStringFormatter("", _m_t.Get("kommentar"))
                                            + "','" + Common.SmartStringFormatter("", _m_t.Get("gma_upload"))
                                            + "','" + Common.SmartStringFormatter("", _m_t.Get("qsl_snd"))
                                            + "','" + Common.SmartStringFormatter("", _m_t.Get("qsl_snd_date"))
                                            + "','" + Common.SmartStringFormatter("", _m_t.Get("qsl_rcv")) + "'";
                                    _dups.r_Map = _col_d;
                                    _dups.l_map = _m_t;
                                    Common.LogImpl("85308542", "######################", 0);
                                    Common.LogImpl("85308543",
                                            "-" + Common.SmartStringFormatter("", _dups.l_str) + "-", 0);
                                    Common.LogImpl("85308544",
                                            "-" + Common.SmartStringFormatter("", _dups.r_str) + "-", 0);
                                    continue;
                                }
                            case 32:
                                state = 37;
                                if (!_dups.l_str.equals(_dups.r_str)) {
                                    state = 34;
                                    continue;
                                }
                                state = 36;
                                continue;
                            case 34:
                                {
                                    state = 37;
                                    Common.LogImpl("85308546", "Diff", 0);
                                    _l_tmp.Add(_dups);
                                    continue;
                                }
                            case 36:
                                {
                                    state = 37;
                                    Common.LogImpl("85308549", "Same", 0);
                                    continue;
                                }
                            case 37:
                                state = 173;
                                continue;
                            case 38:
                                state = 171;
                                continue;
                            case 39:
                                {
                                    state = 40;
                                    parent._sql_i.Close();
                                    _mm_out.Initialize();
                                    _mm_out.DatenL.Initialize();
                                    _mm_out.DatenM.Initialize();
                                    _mm_out.Befehl = "GetDateiNamenListe";
                                    parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
                                    Common.WaitFor("getdateiname_fin", ba, this, null);
                                    state = 174;
                                    return;
                                }
                            case 40:
                                state = 61;
                                group108 = _mm_in_tmp.DatenM.Keys();
                                index108 = 0;
                                groupLen108 = group108.getSize();
                                state = 175;
                                continue;
                            case 42:
                                state = 43;
                                continue;
                            case 43:
                                state = 60;
                                if (_k.startsWith("Datei_")) {
                                    if (File.Exists(main._setuppage._varlogpfad,
                                            BA.ObjectToString(_mm_in_tmp.DatenM.Get(_k)))
                                            && isInLogFolder(BA.ObjectToString(_mm_in_tmp.DatenM.Get(_k)))) {
                                        state = 45;
                                    }
                                }
                                continue;
                            case 45:
                                {
                                    state = 46;
                                    Common.LogImpl("85308571", "---------------------------------- ChangedIDs", 0);
                                    Common.LogImpl("85308573", BA.ObjectToString(_mm_in_tmp.DatenM.Get(_k)), 0);
                                    parent._sql_i.Close();
                                    parent._sql_i.InitializeSQLite(main._setuppage._varlogpfad,
                                            BA.ObjectToString(_mm_in_tmp.DatenM.Get(_k)), false);
                                    continue;
                                }
                            case 46:
                                {
                                    state = 59;
                                    if (dbutils._dbtableexists(parent._sql_i, "ChangedIDs")) {
                                        state = 48;
                                    }
                                    continue;
                                }
                            case 48:
                                {
                                    state = 49;
                                    Common.LogImpl("85308577", "ja", 0);
                                    _sb = new StringBuilderWrapper();
                                    _sb.Initialize();
                                    _rs = new SQL.ResultSetWrapper();
                                    _rs = parent._sql_i.ExecQuery("SELECT ChangedID FROM ChangedIDs");
                                    continue;
                                }
                            case 49:
                                state = 58;
                                if (_rs.NextRow()) {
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
                                {
                                    state = 57;
                                    _sb.Append(",");
                                    continue;
                                }
                            case 57:
                                {
                                    state = 49;
                                    _sb.Append(_rs.GetString2(0));
                                    continue;
                                }
                            case 58:
                                {
                                    // ask the remote for its records with the locally changed ids
                                    state = 59;
                                    _mm_out.DatenM.Put(_mm_in_tmp.DatenM.Get(_k),
                                            "SELECT * FROM Log WHERE id IN (" + _sb.ToString() + ")");
                                    continue;
                                }
                            case 59:
                                state = 60;
                                continue;
                            case 60:
                                state = 176;
                                continue;
                            case 61:
                                state = 84;
                                if (_mm_out.DatenM.getSize() > 0) {
                                    state = 63;
                                    continue;
                                }
                                state = 83;
                                continue;
                            case 63:
                                {
                                    state = 64;
                                    Common.LogImpl("85308591", "Daten da.... LogView_Request_JSONBatch", 0);
                                    _mm_out.Befehl = "LogView_Request_JSONBatch";
                                    parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
                                    Common.WaitFor("logview_request_jsonbatch_fin", ba, this, null);
                                    state = 177;
                                    return;
                                }
                            case 64:
                                state = 81;
                                group132 = _mm_in_tmp.DatenM.Keys();
                                index132 = 0;
                                groupLen132 = group132.getSize();
                                state = 178;
                                continue;
                            case 66:
                                state = 67;
                                continue;
                            case 67:
                                {
                                    state = 80;
                                    if (File.Exists(main._setuppage._varlogpfad, _k) && isInLogFolder(_k)) {
                                        state = 69;
                                    }
                                    continue;
                                }
                            case 69:
                                {
                                    state = 70;
                                    _dateiliste.Add(_k);
                                    parent._sql_i.Close();
                                    parent._sql_i.InitializeSQLite(main._setuppage._varlogpfad, _k, false);
                                    _json_in = BA.ObjectToString(_mm_in_tmp.DatenM.Get(_k));
                                    _parser_d = new JSONParser();
                                    _parser_d.Initialize(_json_in);
                                    _rootliste = new List();
                                    _rootliste = _parser_d.NextArray();
                                    continue;
                                }
                            case 70:
                                state = 79;
                                _col_d = new Map();
                                group141 = _rootliste;
                                index141 = 0;
                                groupLen141 = group141.getSize();
                                state = 180;
                                continue;
                            case 72:
                                {
                                    state = 73;
                                    _m_t = new Map();
                                    _m_t = dbutils._executemap(parent._sql_i, "SELECT * FROM Log WHERE id = ?",
                                            new String[]{BA.ObjectToString(_col_d.Get("id"))});
                                    _dups = new _dupsdata();
                                    _dups.Initialize();
                                    _dups.datei = _k;
                                    _dups.id = BA.ObjectToString(_col_d.Get("id"));
                                    _dups.r_str = "'" + Common.SmartStringFormatter("", _col_d.Get("Datum"))
                                            + "','" + Common.SmartStringFormatter("", _col_d.Get("Zeit"))
                                            + "','" + Common.SmartStringFormatter("", _col_d.Get("Call"))
                                            + "','" + Common.SmartStringFormatter("", _col_d.Get("Send"))
                                            + "','" + Common.SmartStringFormatter("", _col_d.Get("Recive"))
                                            + "','" + Common.SmartStringFormatter("", _col_d.Get("Band"))
                                            + "','" + Common.SmartStringFormatter("", _col_d.Get("Mode"))
                                            + "','" + Common.SmartStringFormatter("", _col_d.Get("vomBerg"))
                                            + "','" + Common.SmartStringFormatter("", _col_d.Get("zumBerg"))
                                            + "','" + Common.SmartStringFormatter("", _col_d.Get("Kommentar"))
                                            + "','" + Common.SmartStringFormatter("", _col_d.Get("GMA_Upload"))
                                            + "','" + Common.SmartStringFormatter("", _col_d.Get("QSL_SND"))
                                            + "','" + Common.SmartStringFormatter("", _col_d.Get("QSL_SND_Date"))
                                            + "','" + Common.SmartStringFormatter("", _col_d.Get("QSL_RCV")) + "'";
                                    _dups.l_str = "'" + Common.SmartStringFormatter("", _m_t.Get("datum"))
                                            + "','" + Common.SmartStringFormatter("", _m_t.Get("zeit"))
                                            + "','" + Common.SmartStringFormatter("", _m_t.Get("call"))
                                            + "','" + Common.SmartStringFormatter("", _m_t.Get("send"))
                                            + "','" + Common.SmartStringFormatter("", _m_t.Get("recive"))
                                            + "','" + Common.SmartStringFormatter("", _m_t.Get("band"))
                                            + "','" + Common.SmartStringFormatter("", _m_t.Get("mode"))
                                            + "','" + Common.SmartStringFormatter("", _m_t.Get("vomberg"))
                                            + "','" + Common.SmartStringFormatter("", _m_t.Get("zumberg"))
                                            + "','" + Common.SmartStringFormatter("", _m_t.Get("kommentar"))
                                            + "','" + Common.SmartStringFormatter("", _m_t.Get("gma_upload"))
                                            + "','" + Common.SmartStringFormatter("", _m_t.Get("qsl_snd"))
                                            + "','" + Common.SmartStringFormatter("", _m_t.Get("qsl_snd_date"))
                                            + "','" + Common.SmartStringFormatter("", _m_t.Get("qsl_rcv")) + "'";
                                    _dups.r_Map = _col_d;
                                    _dups.l_map = _m_t;
                                    Common.LogImpl("85308617", "######################", 0);
                                    Common.LogImpl("85308618",
                                            "-" + Common.SmartStringFormatter("", _dups.l_str) + "-", 0);
                                    Common.LogImpl("85308619",
                                            "-" + Common.SmartStringFormatter("", _dups.r_str) + "-", 0);
                                    continue;
                                }
                            case 73:
                                state = 78;
                                if (!_dups.l_str.equals(_dups.r_str)) {
                                    state = 75;
                                    continue;
                                }
                                state = 77;
                                continue;
                            case 75:
                                {
                                    state = 78;
                                    Common.LogImpl("85308621", "Diff", 0);
                                    _l_tmp.Add(_dups);
                                    continue;
                                }
                            case 77:
                                {
                                    state = 78;
                                    Common.LogImpl("85308624", "Same", 0);
                                    continue;
                                }
                            case 78:
                                state = 181;
                                continue;
                            case 79:
                                state = 80;
                                continue;
                            case 80:
                                state = 179;
                                continue;
                            case 81:
                                state = 84;
                                continue;
                            case 83:
                                {
                                    state = 84;
                                    Common.LogImpl("85308630", "No Changed Data", 0);
                                    _mm_out.Initialize();
                                    _mm_out.DatenL.Initialize();
                                    _mm_out.DatenM.Initialize();
                                    continue;
                                }
                            case 84:
                                state = 108;
                                if (_l_tmp.getSize() > 0) {
                                    state = 86;
                                }
                                continue;
                            case 86:
                                {
                                    state = 87;
                                    Common.LogImpl("85308638", "Starte Abfrage Dups", 0);
                                    Common.WaitFor("complete", ba, this, parent._fragedups(_l_tmp));
                                    state = 182;
                                    return;
                                }
                            case 87:
                                state = 90;
                                if (_map_local.getSize() > 0) {
                                    state = 89;
                                }
                                continue;
                            case 89:
                                state = 90;
                                _mm_out.DatenM = _map_local;
                                continue;
                            case 90:
                                state = 107;
                                if (_map_remote.getSize() > 0) {
                                    state = 92;
                                }
                                continue;
                            case 92:
                                state = 93;
                                continue;
                            case 93:
                                state = 106;
                                group180 = _map_remote.Keys();
                                index180 = 0;
                                groupLen180 = group180.getSize();
                                state = 183;
                                continue;
                            case 95:
                                state = 96;
                                continue;
                            case 96:
                                state = 105;
                                catchState = 104;
                                state = 98;
                                continue;
                            case 98:
                                {
                                    state = 99;
                                    catchState = 104;
                                    parent._sql_i.Close();
                                    parent._sql_i.InitializeSQLite(main._setuppage._varlogpfad, _k, false);
                                    _l1 = new List();
                                    _l1.Initialize2((List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                            (java.util.List) _map_remote.Get(_k)));
                                    continue;
                                }
                            case 99:
                                state = 102;
                                step186 = 1;
                                limit186 = _l1.getSize() - 1;
                                _i = 0;
                                state = 185;
                                continue;
                            case 101:
                                {
                                    state = 186;
                                    Common.LogImpl("85308660", BA.ObjectToString(_l1.Get(_i)), 0);
                                    parent._sql_i.ExecNonQuery(BA.ObjectToString(_l1.Get(_i)));
                                    continue;
                                }
                            case 102:
                                state = 105;
                                continue;
                            case 104:
                                {
                                    state = 105;
                                    catchState = 0;
                                    Common.LogImpl("85308664", BA.ObjectToString(Common.LastException(ba)), 0);
                                    continue;
                                }
                            case 105:
                                state = 184;
                                catchState = 0;
                                continue;
                            case 106:
                                state = 107;
                                continue;
                            case 107:
                                {
                                    state = 108;
                                    _mm_out.Befehl = "WriteBatch_All";
                                    parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
                                    Common.WaitFor("writebatch_all_fin", ba, this, null);
                                    state = 187;
                                    return;
                                }
                            case 108:
                                // drop the ChangedIDs table in every synced file, remote first
                                state = 109;
                                _mm_out.Initialize();
                                _mm_out.DatenL.Initialize();
                                _mm_out.DatenM.Initialize();
                                _mm_out.Befehl = "WriteBatch_All";
                                _l_tmp = new List();
                                _l_tmp.Initialize();
                                _l_tmp.Add("DROP TABLE IF EXISTS ChangedIDs");
                                continue;
                            case 109:
                                state = 112;
                                step206 = 1;
                                limit206 = _dateiliste.getSize() - 1;
                                _x = 0;
                                state = 188;
                                continue;
                            case 111:
                                {
                                    state = 189;
                                    _mm_out.DatenM.Put(_dateiliste.Get(_x), _l_tmp.getObject());
                                    continue;
                                }
                            case 112:
                                {
                                    state = 113;
                                    Common.LogImpl("85308689", "Sende Drop Table Batch Befehl", 0);
                                    parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
                                    Common.WaitFor("writebatch_all_fin", ba, this, null);
                                    state = 190;
                                    return;
                                }
                            case 113:
                                state = 126;
                                catchState = 125;
                                state = 115;
                                continue;
                            case 115:
                                {
                                    state = 116;
                                    catchState = 125;
                                    _dateinliste = new List();
                                    _dateinliste = File.ListFiles(main._setuppage._varlogpfad);
                                    continue;
                                }
                            case 116:
                                state = 123;
                                step215 = 1;
                                limit215 = _dateinliste.getSize() - 1;
                                _z = 0;
                                state = 191;
                                continue;
                            case 118:
                                state = 119;
                                _datei = BA.ObjectToString(_dateinliste.Get(_z));
                                continue;
                            case 119:
                                state = 122;
                                if (_datei.toLowerCase().endsWith(".db")) {
                                    state = 121;
                                }
                                continue;
                            case 121:
                                {
                                    state = 122;
                                    parent._sql_i.Close();
                                    parent._sql_i.InitializeSQLite(main._setuppage._varlogpfad, _datei, false);
                                    parent._sql_i.ExecNonQuery("DROP TABLE IF EXISTS ChangedIDs");
                                    continue;
                                }
                            case 122:
                                state = 192;
                                continue;
                            case 123:
                                state = 126;
                                continue;
                            case 125:
                                {
                                    state = 126;
                                    catchState = 0;
                                    Common.LogImpl("85308706", BA.ObjectToString(Common.LastException(ba)), 0);
                                    continue;
                                }
                            case 126:
                                state = 127;
                                catchState = 0;
                                _l_remotedatein = new List();
                                _l_remotedatein.Initialize();
                                continue;
                            case 127:
                                state = 136;
                                group228 = _m_remotedatein.Keys();
                                index228 = 0;
                                groupLen228 = group228.getSize();
                                state = 193;
                                continue;
                            case 129:
                                state = 130;
                                continue;
                            case 130:
                                state = 135;
                                if (_k.startsWith("Datei_")) {
                                    state = 132;
                                }
                                continue;
                            case 132:
                                state = 135;
                                _l_remotedatein.Add(_m_remotedatein.Get(_k));
                                continue;
                            case 135:
                                state = 194;
                                continue;
                            case 136:
                                {
                                    state = 137;
                                    _dateinliste = new List();
                                    _dateinliste.Initialize2(File.ListFiles(main._setuppage._varlogpfad));
                                    continue;
                                }
                            case 137:
                                state = 144;
                                step233 = 1;
                                limit233 = _dateinliste.getSize() - 1;
                                _z = 0;
                                state = 195;
                                continue;
                            case 139:
                                state = 140;
                                _strtmp = BA.ObjectToString(_dateinliste.Get(_z));
                                continue;
                            case 140:
                                // local database files the remote doesn't have
                                state = 143;
                                if (_strtmp.toLowerCase().endsWith(".db") && _l_remotedatein.IndexOf(_strtmp) < 0) {
                                    state = 142;
                                }
                                continue;
                            case 142:
                                {
                                    state = 143;
                                    _m_localedatein.Put("Datei_" + BA.NumberToString(_z), _strtmp);
                                    continue;
                                }
                            case 143:
                                state = 196;
                                continue;
                            case 144:
                                state = 163;
                                if (_m_localedatein.getSize() > 0) {
                                    state = 146;
                                }
                                continue;
                            case 146:
                                {
                                    state = 147;
                                    Common.LogImpl("85308729", "Write Batch Locale Datein", 0);
                                    _items = new List();
                                    _items.Initialize();
                                    continue;
                                }
                            case 147:
                                state = 150;
                                group243 = _m_localedatein.Values();
                                index243 = 0;
                                groupLen243 = group243.getSize();
                                state = 197;
                                continue;
                            case 149:
                                state = 198;
                                _items.Add(_v);
                                continue;
                            case 150:
                                {
                                    state = 151;
                                    Common.WaitFor("complete", ba, this,
                                            servicemodul._multilist(_items, "Welche Datein zu Remote \u00fcbermitteln?",
                                            parent._root));
                                    state = 199;
                                    return;
                                }
                            case 151:
                                state = 162;
                                if (_datein.getSize() > 0) {
                                    state = 153;
                                }
                                continue;
                            case 153:
                                state = 154;
                                continue;
                            case 154:
                                state = 161;
                                step252 = 1;
                                limit252 = _datein.getSize() - 1;
                                _d = 0;
                                state = 200;
                                continue;
                            case 156:
                                {
                                    state = 157;
                                    parent._sql_i.Close();
                                    parent._sql_i.InitializeSQLite(main._setuppage._varlogpfad,
                                            BA.ObjectToString(_datein.Get(_d)), false);
                                    _l_tmp_rs = new List();
                                    _l_tmp_rs.Initialize2(dbutils._executememorytable_datum(parent._sql_i,
                                            "SELECT * FROM Log", (String[]) Common.Null, (byte) 0, 0));
                                    _l_tmp_out = new List();
                                    _l_tmp_out.Initialize();
                                    continue;
                                }
                            case 157:
                                state = 160;
                                step259 = 1;
                                limit259 = _l_tmp_rs.getSize() - 1;
                                _z = 0;
                                state = 202;
                                continue;
                            case 159:
                                {
                                    // one INSERT statement per local record
                                    state = 203;
                                    _val_2 = (String[]) _l_tmp_rs.Get(_z);
                                    _l_tmp_out.Add("INSERT INTO log (ID , Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar, GMA_Upload, QSL_SND, QSL_SND_Date, QSL_RCV ) VALUES ("
                                            + Common.SmartStringFormatter("", _val_2[0])
                                            + ",'" + sqlText(_val_2[1])
                                            + "','" + sqlText(_val_2[2])
                                            + "','" + sqlText(_val_2[3])
                                            + "','" + sqlText(_val_2[4])
                                            + "','" + sqlText(_val_2[5])
                                            + "','" + sqlText(_val_2[6])
                                            + "','" + sqlText(_val_2[7])
                                            + "','" + sqlText(_val_2[8])
                                            + "','" + sqlText(_val_2[9])
                                            + "','" + sqlText(_val_2[10])
                                            + "','" + sqlText(_val_2[11])
                                            + "','" + sqlText(_val_2[12])
                                            + "','" + sqlText(_val_2[13])
                                            + "','" + sqlText(_val_2[14]) + "')");
                                    Common.LogImpl("85308756",
                                            "INSERT INTO log (ID , Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar, GMA_Upload, QSL_SND, QSL_SND_Date, QSL_RCV ) VALUES ("
                                            + Common.SmartStringFormatter("", _val_2[0])
                                            + ",'" + Common.SmartStringFormatter("", _val_2[1])
                                            + "','" + Common.SmartStringFormatter("", _val_2[2])
                                            + "','" + Common.SmartStringFormatter("", _val_2[3])
                                            + "','" + Common.SmartStringFormatter("", _val_2[4])
                                            + "','" + Common.SmartStringFormatter("", _val_2[5])
                                            + "','" + Common.SmartStringFormatter("", _val_2[6])
                                            + "','" + Common.SmartStringFormatter("", _val_2[7])
                                            + "','" + Common.SmartStringFormatter("", _val_2[8])
                                            + "','" + Common.SmartStringFormatter("", _val_2[9])
                                            + "','" + Common.SmartStringFormatter("", _val_2[10])
                                            + "','" + Common.SmartStringFormatter("", _val_2[11])
                                            + "','" + Common.SmartStringFormatter("", _val_2[12])
                                            + "','" + Common.SmartStringFormatter("", _val_2[13])
                                            + "','" + Common.SmartStringFormatter("", _val_2[14]) + "')", 0);
                                    continue;
                                }
                            case 160:
                                {
                                    state = 201;
                                    _m_out.DatenM.Put(_datein.Get(_d), _l_tmp_out.getObject());
                                    continue;
                                }
                            case 161:
                                state = 162;
                                continue;
                            case 162:
                                {
                                    state = 163;
                                    parent._sql_i.Close();
                                    _m_out.Befehl = "WriteBatch_All";
                                    servicemodul._progdiagalt("Sende Daten", parent._root);
                                    parent._senddata(parent._ser.ConvertObjectToBytes(_m_out));
                                    Common.WaitFor("writebatch_all_fin", ba, this, null);
                                    state = 204;
                                    return;
                                }
                            case 163:
                                {
                                    state = -1;
                                    parent._lblstatuscol.setTextColor(JFX.Colors.Green);
                                    parent._progbarsync.setVisible(false);
                                    continue;
                                }
                            case 164:
                                {
                                    state = 1;
                                    _mm_in_tmp = (main._mymessage) os[0];
                                    Common.LogImpl("85308427", "Local:\nSaveMode: "
                                            + Common.SmartStringFormatter("",
                                            main._setuppage._kvs._setupkey.GetDefault("SaveMode", ""))
                                            + "\nSaveFormat: "
                                            + Common.SmartStringFormatter("",
                                            main._setuppage._kvs._setupkey.GetDefault("SaveFormat", ""))
                                            + "\nSaveName "
                                            + Common.SmartStringFormatter("",
                                            main._setuppage._kvs._setupkey.GetDefault("SaveName", "")), 0);
                                    Common.LogImpl("85308432", "Remote:\nSaveMode: "
                                            + Common.SmartStringFormatter("", _mm_in_tmp.DatenM.GetDefault("SaveMode", ""))
                                            + "\nSaveFormat: "
                                            + Common.SmartStringFormatter("", _mm_in_tmp.DatenM.GetDefault("SaveFormat", ""))
                                            + "\nSaveName "
                                            + Common.SmartStringFormatter("", _mm_in_tmp.DatenM.GetDefault("SaveName", "")),
                                            0);
                                    _difference = 0;
                                    continue;
                                }
                            case 165:
                                state = 20;
                                _result = (Integer) os[0];
                                continue;
                            case 166:
                                {
                                    state = 26;
                                    _mm_in_tmp = (main._mymessage) os[0];
                                    Common.LogImpl("85308476", "Dateiliste erhalten", 0);
                                    parent._counterprogressinc = (12.5 / _mm_in_tmp.DatenM.getSize() - 1.0) / 100.0;
                                    Common.LogImpl("85308482",
                                            "counterProgressInc: " + BA.NumberToString(parent._counterprogressinc), 0);
                                    parent._progbarsync.setVisible(true);
                                    Common.Sleep(ba, this, 0);
                                    state = 167;
                                    return;
                                }
                            case 167:
                                {
                                    state = 26;
                                    Common.LogImpl("85308487", "===================", 0);
                                    _m_remotedatein = new Map();
                                    _m_remotedatein = _mm_in_tmp.DatenM;
                                    _m_localedatein = new Map();
                                    _m_localedatein.Initialize();
                                    parent._syncdateien(_m_remotedatein);
                                    Common.WaitFor("syncdatein_fin", ba, this, null);
                                    state = 168;
                                    return;
                                }
                            case 168:
                                {
                                    state = 26;
                                    Common.LogImpl("85308496", "===================", 0);
                                    Common.LogImpl("85308497", "Abfrage der ge\u00e4nderten Datens\u00e4tze", 0);
                                    _mm_out.Initialize();
                                    _mm_out.DatenL.Initialize();
                                    _mm_out.DatenM.Initialize();
                                    _mm_out.Befehl = "GetChangedJSON";
                                    parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
                                    Common.WaitFor("getchangedjson_fin", ba, this, null);
                                    state = 169;
                                    return;
                                }
                            case 169:
                                state = 26;
                                _mm_in_tmp = (main._mymessage) os[0];
                                _m_tmp = new Map();
                                _m_tmp.Initialize();
                                _l_tmp = new List();
                                _l_tmp.Initialize();
                                _dateiliste = new List();
                                _dateiliste.Initialize();
                                _dups = new _dupsdata();
                                _mm_out.Initialize();
                                _mm_out.DatenL.Initialize();
                                _mm_out.DatenM.Initialize();
                                continue;
                            case 170:
                                state = 39;
                                if (index72 < groupLen72) {
                                    state = 28;
                                    _k = BA.ObjectToString(group72.Get(index72));
                                }
                                continue;
                            case 171:
                                state = 170;
                                index72++;
                                continue;
                            case 172:
                                state = 38;
                                if (index80 < groupLen80) {
                                    state = 31;
                                    _col_d = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                            (Map.MyMap) group80.Get(index80));
                                }
                                continue;
                            case 173:
                                state = 172;
                                index80++;
                                continue;
                            case 174:
                                {
                                    state = 40;
                                    _mm_in_tmp = (main._mymessage) os[0];
                                    Common.LogImpl("85308563", "Dateiliste erhalten", 0);
                                    continue;
                                }
                            case 175:
                                state = 61;
                                if (index108 < groupLen108) {
                                    state = 42;
                                    _k = BA.ObjectToString(group108.Get(index108));
                                }
                                continue;
                            case 176:
                                state = 175;
                                index108++;
                                continue;
                            case 177:
                                state = 64;
                                _mm_in_tmp = (main._mymessage) os[0];
                                continue;
                            case 178:
                                state = 81;
                                if (index132 < groupLen132) {
                                    state = 66;
                                    _k = BA.ObjectToString(group132.Get(index132));
                                }
                                continue;
                            case 179:
                                state = 178;
                                index132++;
                                continue;
                            case 180:
                                state = 79;
                                if (index141 < groupLen141) {
                                    state = 72;
                                    _col_d = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                            (Map.MyMap) group141.Get(index141));
                                }
                                continue;
                            case 181:
                                state = 180;
                                index141++;
                                continue;
                            case 182:
                                {
                                    state = 87;
                                    _ret_dm = (_dupsmaps) os[0];
                                    _map_local = new Map();
                                    _map_remote = new Map();
                                    _map_local = _ret_dm.l_map;
                                    _map_remote = _ret_dm.r_map;
                                    Common.LogImpl("85308645", BA.NumberToString(_map_local.getSize()), 0);
                                    Common.LogImpl("85308646", BA.NumberToString(_map_remote.getSize()), 0);
                                    continue;
                                }
                            case 183:
                                state = 106;
                                if (index180 < groupLen180) {
                                    state = 95;
                                    _k = BA.ObjectToString(group180.Get(index180));
                                }
                                continue;
                            case 184:
                                state = 183;
                                index180++;
                                continue;
                            case 185:
                                state = 102;
                                if (step186 > 0 && _i <= limit186 || step186 < 0 && _i >= limit186) {
                                    state = 101;
                                }
                                continue;
                            case 186:
                                state = 185;
                                _i = 0 + _i + step186;
                                continue;
                            case 187:
                                state = 108;
                                continue;
                            case 188:
                                state = 112;
                                if (step206 > 0 && _x <= limit206 || step206 < 0 && _x >= limit206) {
                                    state = 111;
                                }
                                continue;
                            case 189:
                                state = 188;
                                _x = 0 + _x + step206;
                                continue;
                            case 190:
                                state = 113;
                                continue;
                            case 191:
                                state = 123;
                                if (step215 > 0 && _z <= limit215 || step215 < 0 && _z >= limit215) {
                                    state = 118;
                                }
                                continue;
                            case 192:
                                state = 191;
                                _z = 0 + _z + step215;
                                continue;
                            case 193:
                                state = 136;
                                if (index228 < groupLen228) {
                                    state = 129;
                                    _k = BA.ObjectToString(group228.Get(index228));
                                }
                                continue;
                            case 194:
                                state = 193;
                                index228++;
                                continue;
                            case 195:
                                state = 144;
                                if (step233 > 0 && _z <= limit233 || step233 < 0 && _z >= limit233) {
                                    state = 139;
                                }
                                continue;
                            case 196:
                                state = 195;
                                _z = 0 + _z + step233;
                                continue;
                            case 197:
                                state = 150;
                                if (index243 < groupLen243) {
                                    state = 149;
                                    _v = BA.ObjectToString(group243.Get(index243));
                                }
                                continue;
                            case 198:
                                state = 197;
                                index243++;
                                continue;
                            case 199:
                                state = 151;
                                _datein = (List) os[0];
                                _m_out = new main._mymessage();
                                _m_out.Initialize();
                                _m_out.DatenM.Initialize();
                                _m_out.DatenL.Initialize();
                                continue;
                            case 200:
                                state = 161;
                                if (step252 > 0 && _d <= limit252 || step252 < 0 && _d >= limit252) {
                                    state = 156;
                                }
                                continue;
                            case 201:
                                state = 200;
                                _d = 0 + _d + step252;
                                continue;
                            case 202:
                                state = 160;
                                if (step259 > 0 && _z <= limit259 || step259 < 0 && _z >= limit259) {
                                    state = 159;
                                }
                                continue;
                            case 203:
                                state = 202;
                                _z = 0 + _z + step259;
                                continue;
                            case 204:
                                {
                                    state = 163;
                                    Common.LogImpl("85308769", "Fertig mit Senden der Daten an Remote", 0);
                                    servicemodul._progdiagalt_off();
                                    continue;
                                }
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
public String  _take_loc_checkedchange(boolean _newvalue) throws Exception{
if (_newvalue) { 
_loc_set();
 };
return "";
}
public void  _tasktimeout(int _ms,boolean[] _stopme) throws Exception{
ResumableSub_TaskTimeout rsub = new ResumableSub_TaskTimeout(this,_ms,_stopme);
rsub.resume(ba, null);
}
public static class ResumableSub_TaskTimeout extends BA.ResumableSub {
public ResumableSub_TaskTimeout(b4j.udxlog_win.b4xmainpage parent,int _ms,boolean[] _stopme) {
this.parent = parent;
this._ms = _ms;
this._stopme = _stopme;
}
b4j.udxlog_win.b4xmainpage parent;
int _ms;
boolean[] _stopme;
b4j.udxlog_win.main._mymessage _mm_out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.__c.LogImpl("85898241","Task Timeout: "+parent.__c.SmartStringFormatter("time",(Object)(parent.__c.DateTime.getNow()))+"",0);
parent.__c.Sleep(ba,this,_ms);
this.state = 5;
return;
case 5:
this.state = 1;
;
 if (true) break;

case 1:
this.state = 4;
if (_stopme[(int) (0)]==parent.__c.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.__c.LogImpl("85898244","Stop: "+parent.__c.SmartStringFormatter("time",(Object)(parent.__c.DateTime.getNow()))+"",0);
_mm_out = new b4j.udxlog_win.main._mymessage();
_mm_out.Befehl = "Info_Return";
_mm_out.Success = parent.__c.False;
parent.__c.CallSubDelayed2(ba,(Object)(parent),"Info_Returns",(Object)(_mm_out));
if (true) break;

case 4:
this.state = -1;
;
if (true) break;

            }
        }
    
}
}
public String  _timer1_tick() throws Exception{
int _o = 0;
if ((b4xpages._getmanager()._gettoppage()).Id.equals("mainpage")) { 
if (_main._setuppage._varchangedateform) { 
_main.__c.DateTime.setDateFormat(_main._setuppage._vardateformat);
_servicemodul._datumformatservice();
_main._setuppage._varchangedateform = _main.__c.False;
 };
if (_btn_updatetime.getChecked()) { 
 // current time shifted back by the time zone offset
String _zeit = _main.__c.DateTime.Time((long)(_main.__c.DateTime.getNow()-3600000*_main.__c.DateTime.getTimeZoneOffset()));
String _datum = _main.__c.DateTime.Date((long)(_main.__c.DateTime.getNow()-3600000*_main.__c.DateTime.getTimeZoneOffset()));
if ((_lbl_zeit.getText()).equals(_zeit) == false) { 
_lbl_zeit.setText(_zeit);
 };
if ((_lbl_datum.getText()).equals(_datum) == false) { 
_lbl_datum.setText(_datum);
 };
_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _lbl_zeit.getObject()),"-fx-background-color","Transparent");
 };
{
final int step = 1;
final int limit = (int)(_hidemap.getSize()-1);
_o = (int) (0) ;
for (;_o <= limit ;_o = _o + step ) {
if (BA.ObjectToNumber(_hidemap.GetValueAt(_o))<2) { 
if (0==BA.ObjectToNumber(_hidemap.GetValueAt(_o))) { 
switch (BA.switchObjectToInt(_hidemap.GetKeyAt(_o),"LV2","LVvb","LVzb")) {
case 0: 
_listview1.setVisible(_main.__c.False);
 break;
case 1: 
_listview_vberg.setVisible(_main.__c.False);
 break;
case 2: 
_listview_zberg.setVisible(_main.__c.False);
 break;
}
;
 }else {
_hidemap.Put(_hidemap.GetKeyAt(_o),(Object)(0));
 };
 };
 }
};
 };
return "";
}
public String  _updatestate(boolean _newstate) throws Exception{
_main.__c.LogImpl("84915201","Update State...",0);
_connected = _newstate;
if (_connected) { 
_btnconnect.setText("Disconnect");
_lblstatus.setText("Connected");
_lblstatuscol.setTextColor(_fx.Colors.ARGB((int)(255),(int)(219),(int)(255),(int)(47)));
_lblstatuscol.setVisible(_main.__c.True);
_checkalive.setEnabled(_main.__c.True);
 }else {
_btnconnect.setText("Connect");
_lblstatus.setText("Disconnected");
_lblstatuscol.setVisible(_main.__c.False);
_checkalive.setEnabled(_main.__c.False);
_varcheckconnection = _main.__c.False;
 };
return "";
}
public String  _view_karte_checkedchange(boolean _newval) throws Exception{
_main.__c.LogImpl("86094849","view_Karte_CheckedChange: "+BA.ObjectToString(_newval),0);
_main._setuppage._kvs._savesetupmap("OSM",_main.__c.createMap(new Object[]{(Object)("View"),(Object)(_newval)}));
if (_newval) { 
_b4xpages._showpage("OSM_Page");
_b4xpages._showpage(_b4xpages._getpageid(_b4xpages._mainpage()));
_view_profil.setEnabled(_main.__c.True);
_view_profil.setChecked(_savestatusprofil);
_loc_service._setlocstatus();
 }else {
_savestatusprofil = _view_profil.getChecked();
_changesetup = _main.__c.False;
_view_profil.setChecked(_main.__c.False);
_view_profil.setEnabled(_main.__c.False);
_changesetup = _main.__c.True;
_b4xpages._closepage(_main._page_osm_karte);
 };
return "";
}
public String  _view_profil_checkedchange(boolean _newval) throws Exception{
_main.__c.LogImpl("86160385","view_Profil_CheckedChange: "+BA.ObjectToString(_newval),0);
if (_changesetup) { 
_main._setuppage._kvs._savesetupmap("OSM",_main.__c.createMap(new Object[]{(Object)("View_Profil"),(Object)(_newval)}));};
if (_newval) { 
_b4xpages._showpage("StreckenProfil");
_b4xpages._showpage(_b4xpages._getpageid(_b4xpages._mainpage()));
_loc_service._setlocstatus();
 }else {
_b4xpages._closepage(_main._page_streckenprofil);
 };
return "";
}
public String  _writesingle(b4j.udxlog_win.main._mymessage _mm_in) throws Exception{
String _msrv = "";
b4j.udxlog_win.main._mymessage _mm_out = null;
_mm_out = new b4j.udxlog_win.main._mymessage();
_mm_out.Initialize();
_mm_out.DatenM.Initialize();
_mm_out.DatenL.Initialize();
_mm_out.Befehl = "WriteSingle_Fin";
try { 
_msrv = _servicemodul._gendateiname();
if (_msrv.equals(BA.ObjectToString(_mm_in.DatenM.GetDefault((Object)("Datei"),(Object)(""))))) { 
_main.__c.LogImpl("85439501","Datei: "+_msrv,0);
if (_starter._sql_t.IsInitialized()==_main.__c.False) { 
_starter._sql_t.InitializeSQLite(_main._setuppage._varlogpfad,_msrv,_main.__c.True);
_starter._sql_t_datei = _msrv;
if (_dbutils._dbtableexists(_starter._sql_t,"log")==_main.__c.False) { 
_starter._sql_t.ExecNonQuery(_starter._tablegenquery);
 };
 };
_main.__c.LogImpl("85439511","Query: "+_mm_in.DatenS,0);
_starter._sql_t.ExecNonQuery(_mm_in.DatenS);
_mm_out.Success = _main.__c.True;
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
_mm_out.Success = _main.__c.False;
_mm_out.DatenS = BA.ObjectToString(_main.__c.LastException(ba));
_main.__c.LogImpl("85439518",BA.ObjectToString(_main.__c.LastException(ba)),0);
 };
_main.__c.LogImpl("85439520",BA.ObjectToString(_mm_out.Success),0);
_senddata(_ser.ConvertObjectToBytes(_mm_out));
return "";
}
public void  _getsavemode_fin(b4j.udxlog_win.main._mymessage _mm_in) throws Exception{
}
public void  _getdateiname_fin(b4j.udxlog_win.main._mymessage _mm_in) throws Exception{
}
public void  _syncdatein_fin() throws Exception{
}
public void  _getchangedjson_fin(b4j.udxlog_win.main._mymessage mm_in) throws Exception{
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "MERGEN_FIN"))
	return _mergen_fin();
return BA.SubDelegator.SubNotFound;
}
public static void  PrintAllInterfaces() throws Exception{ 
java.util.Enumeration en = java.net.NetworkInterface.getNetworkInterfaces();
    while(en.hasMoreElements()) { Object s = en.nextElement(); 
	                BA.Log( "" + s ); };
}
public static String  getIp(String _ifacename) throws Exception{ 
Enumeration<NetworkInterface> ifaces = NetworkInterface.getNetworkInterfaces();
        while (ifaces.hasMoreElements())
        {
            NetworkInterface iface = ifaces.nextElement();
            if (iface.getName().equals(_ifacename)) {
            Enumeration<InetAddress> addresses = iface.getInetAddresses();
            while(addresses.hasMoreElements())
            {
                InetAddress addr = addresses.nextElement();
                if (addr.isLoopbackAddress()) continue;
                if (addr instanceof Inet6Address) continue; //skip ipv6 address
                return addr.getHostAddress();
            } };
        }
        return "";
}
public static void  listIF() throws SocketException{ 
for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
        {
            displayInterfaceInformation(ni);
        }
}
static void  displayInterfaceInformation(NetworkInterface netint) throws SocketException
{
	   BA.Log( "Display name: " + netint.getDisplayName());
	   BA.Log( "Name: " + netint.getName());
	    for (InetAddress inetAddress : Collections.list(netint.getInetAddresses())) {
	    	BA.Log( "InetAddress: " + inetAddress);
	    }	
}

}
