package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.NodeWrapper;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

import javafx.scene.Node;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	//Variable Declarations
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4a.objects.Timer _checkalive = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_datum = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_zeit = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _btn_updatetime = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _view_profil = null;
public anywheresoftware.b4j.objects.ListViewWrapper _listview_vberg = null;
public anywheresoftware.b4j.objects.ListViewWrapper _listview_zberg = null;
public anywheresoftware.b4j.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.collections.Map _hidemap = null;
public anywheresoftware.b4a.randomaccessfile.B4XSerializator _ser = null;
public boolean _connected = false;
public boolean _varcheckconnection = false;
public anywheresoftware.b4j.objects.ButtonWrapper _btnconnect = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblstatus = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblstatuscol = null;
public boolean _changesetup = false;
public boolean _savestatusprofil = false;
public b4j.example.cssutils _cssutils = null;
public b4j.udxlog_win.main _main = null;
public b4j.udxlog_win.servicemodul _servicemodul = null;
public b4j.udxlog_win.starter _starter = null;
public b4j.udxlog_win.dbutils _dbutils = null;
public b4j.udxlog_win.loc_service _loc_service = null;
public b4j.udxlog_win.b4xpages _b4xpages = null;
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
