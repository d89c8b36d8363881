package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public B4XViewWrapper.XUI _xui = null;
    public ButtonWrapper.RadioButtonWrapper _rb_remote = null;
    public ButtonWrapper.RadioButtonWrapper _rb_local = null;
    public LabelWrapper _lbl_id = null;
    public LabelWrapper _lbl_datei = null;
    public boolean _escapeactive = false;
    public starter _starter = null;

    public static class _itemvalue {
        public boolean IsInitialized;
        public ButtonWrapper.RadioButtonWrapper rb_remote;
        public ButtonWrapper.RadioButtonWrapper rb_local;
        public LabelWrapper lbl_id;
        public LabelWrapper lbl_datei;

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

    public static class _dupsdata { 
        public boolean IsInitialized;
        public Map r_Map;
        public String r_str;
        public Map l_map;
        public String l_str;
        public String id;
        public String datei;

        public void Initialize() {
            IsInitialized = true;
            r_Map = new Map();
            r_str = "";
            l_map = new Map();
            l_str = "";
            id = "";
            datei = "";
        }

            @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public static class _dupsmaps { 
        public boolean IsInitialized;
        public Map r_map;
        public Map l_map;

        public void Initialize() {
            IsInitialized = true;
            r_map = new Map();
            l_map = new Map();
        }

            @Override
        public String toString() {
            return BA.TypeToString(this, false);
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
_getremotelink._download("http://updates.example/UDXLog_Win/getLink.php");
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
_h_dl_nv._download("http://updates.example/UDXLog_Win/"+_tempstring);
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
public static class ResumableSub_FrageDups extends BA.ResumableSub {

public ResumableSub_FrageDups(b4xmainpage parent,List _datenlist) {
this.parent = parent;
this._datenlist = _datenlist;
}
b4xmainpage parent;
List _datenlist;
Map _map_local = null;
Map _map_remote = null;
Map _map_dir = null;
b4xorderedmap _om_local = null;
b4xorderedmap _om_remote = null;
B4XViewWrapper _p = null;
int _z = 0;
_dupsdata _daten = null;
_itemvalue _iv = null;
_itemvalue _iv_set = null;
b4xdialog _diags = null;
Common.ResumableSubWrapper _rs = null;
int _result = 0;
int _x = 0;
_itemvalue _iv_get = null;
String _direction = "";
StringBuilderWrapper _sb_query = null;
List _l_tmp_l = null;
List _l_tmp_r = null;
String _str_old = "";
Object _k = null;
String[] _str_act = null;
_dupsmaps _retdata = null;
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
}
}
