/*
 * A page that lists the summit map files in pfad_karten and shows the chosen one in a web view.
 * _updatefiles rebuilds the list from the folder, and a selection reads that file and loads its
 * HTML text.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class kartenview_page extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;
    /**
     * The first instance loads the method table and keeps it in the static htSubs for later
     * instances.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4j.udxlog_win", "b4j.udxlog_win.kartenview_page", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", kartenview_page.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4j.objects.ListViewWrapper _listview_karten = null;
public anywheresoftware.b4j.objects.WebViewWrapper _webview_karten = null;
public b4j.udxlog_win.main _main = null;
public b4j.udxlog_win.starter _starter = null;
public b4j.udxlog_win.servicemodul _servicemodul = null;
public b4j.udxlog_win.dbutils _dbutils = null;
public b4j.udxlog_win.b4xpages _b4xpages = null;

public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_listview_karten = new anywheresoftware.b4j.objects.ListViewWrapper();
_webview_karten = new anywheresoftware.b4j.objects.WebViewWrapper();
return "";
}
// Refreshes the list of the map files in pfad_karten that the map export writes
// (Summits_Activated*.htm, Summits_Worked*.htm) when the page is shown.
public String  _updatefiles() throws Exception{
anywheresoftware.b4a.objects.collections.List _files = null;
String _f = "";
anywheresoftware.b4a.keywords.Common.LogImpl("8630001","UpdateFiles",0);
// The list is cleared first, so files deleted from the folder disappear and no name shows twice.
_listview_karten.getItems().Clear();
_files = __c.File.ListFiles(_starter._pfad_karten);
for (int _i = 0; _i <= _files.getSize()-1; _i++) {
_f = BA.ObjectToString(_files.Get(_i));
// The prefix test is case-sensitive and the extension test is not, so "Summits_Worked.HTM" is
// listed but "summits_worked.htm" is not.
if ((_f.startsWith("Summits_Activated") || _f.startsWith("Summits_Worked")) && _f.toLowerCase().endsWith(".htm")) { 
_listview_karten.getItems().Add((Object)(_f));};
}
return "";
}
// Shows the chosen map file in the web view.
public String  _listview_karten_selectedindexchanged(int _index) throws Exception{
// With no selection the index is -1, and nothing is loaded.
if (_index<0) { 
return "";};
// The file is read as text and passed as HTML, so anything it refers to is resolved without the
// file's folder.
_webview_karten.LoadHtml(__c.File.ReadString(_starter._pfad_karten,BA.ObjectToString(_listview_karten.getItems().Get(_index))));
return "";
}
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("KartenViewPage",ba);
_b4xpages._settitle(this,"Karten");
return "";
}
public String  _b4xpage_disappear() throws Exception{
// The form state of the page is saved through starter under its page id when it is left.
_starter._formtomap_save(_b4xpages._getnativeparent(this),_b4xpages._getpageid(this));
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
// Only B4XPAGE_CREATED is dispatched here; other names return SubNotFound.
if (BA.fastSubCompare(_sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) _args[0]);
return BA.SubDelegator.SubNotFound;
}
}
