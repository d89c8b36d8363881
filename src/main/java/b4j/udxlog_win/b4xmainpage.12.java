package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import b4j.example.cssutils;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
public B4XViewWrapper _root = null;
public JFX _fx = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_send = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_qrg = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_datum = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_zeit = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_recive = null;
public ButtonWrapper _btn_save = null;
public ComboBoxWrapper _spinner1 = null;
public ComboBoxWrapper _spinner2 = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_bemerkung = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_vomberg = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_locator_in = null;
public TextInputControlWrapper.TextFieldWrapper _box_name = null;
public ComboBoxWrapper _spn_qsl_s = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_call = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_zumberg = null;
public ListViewWrapper _listview_vberg = null;
public ListViewWrapper _listview_zberg = null;
public ListViewWrapper _listview1 = null;
public SQL _sql_s_tmp = null;
public boolean _escapeactive = false;
public cssutils _cssutils = null;
public dbutils _dbutils = null;
public b4xpages _b4xpages = null;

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
}
