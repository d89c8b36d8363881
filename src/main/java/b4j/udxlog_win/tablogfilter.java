/*
 * Runs a filter page for the log view. Its combo boxes for the vomBerg, zumBerg, Call, Datum, Band
 * and Mode columns, plus the BzB, GMA and QSL controls, are turned into an SQL WHERE fragment held
 * in starter._varfilter. gen_Filter is the only code that builds that fragment from the
 * selections, which it collects in the FilterSI map. fill_Spinner_Filter calls gen_Filter before
 * each query, so every combo box is refilled only with the distinct values that still match the
 * other selections. Date changes first run WarnCangeDate, which saves the current selections in
 * mapFilter so they can be put back after the lists are rebuilt. All handlers assume
 * B4XPage_Created has already loaded the layout and initialized the maps.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * A B4XPages page class. The framework calls _initialize and then B4XPage_Created; every other
 * method is an event handler or a helper reached from those handlers.
 */
public class tablogfilter extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances. The first instance fills it by reflection and
     * later instances reuse it.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's FxBA only once, then initializes the globals. In shell mode it calls
     * _class_globals by reflection; otherwise it raises the class_globals event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4j.udxlog_win", "b4j.udxlog_win.tablogfilter", this);
            // The static table is loaded only on the first call, so the reflection scan runs once
            // per class rather than once per instance.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            // Each new BA is pointed at the shared table, including the BA that just loaded it.
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", tablogfilter.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public b4j.udxlog_win.b4xcombobox _spn_vomberg = null;
public b4j.udxlog_win.b4xcombobox _spn_zumberg = null;
public b4j.udxlog_win.b4xcombobox _spn_band = null;
public b4j.udxlog_win.b4xcombobox _spn_mode = null;
/**
 * Offers "=" or ">=" as the comparison for the start date. gen_Filter inserts the chosen operator
 * between Datum and the date literal.
 */
public b4j.udxlog_win.b4xcombobox _spn_flt_von = null;
public b4j.udxlog_win.b4xcombobox _spn_flt_bis = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_ed_today = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_ed_actberg = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_bzb_filter = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_bzb_filter_hlp = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_ed_gma_upload = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_gma_upload_hlp = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_ed_qsl_send = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk_flt_qsl_rcvd = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_anwenden = null;
/**
 * Each fill_Spinner_Filter call checks this map for keys of the form ed_<field> and m_<field>. If
 * such a key is present, the current selection is added back to the refilled list even when the
 * query does not return it.
 */
public anywheresoftware.b4a.objects.collections.Map _spn_merker = null;
/**
 * Holds the last selections read by gen_Filter, keyed by field name. The BzB, GMA_UP and QSL_Send
 * entries hold combo indexes, not item text. LogFilterEinstellen uses this map to restore the
 * combo boxes.
 */
public anywheresoftware.b4a.objects.collections.Map _filtersi = null;
/**
 * Localized labels for the entries meaning "empty" and "not empty". LogFilterEinstellen sets them.
 * gen_Filter compares selections against them and turns them into ='' and <>'' tests.
 */
public String _vartxtleer = "";
public String _vartxtnichtleer = "";
public anywheresoftware.b4j.objects.ButtonWrapper _btn_cancel = null;
public b4j.udxlog_win.b4xcombobox _spn_datum = null;
public b4j.udxlog_win.b4xcombobox _spn_bisdatum = null;
public b4j.udxlog_win.b4xcombobox _spn_call = null;
public b4j.udxlog_win.b4xcombobox _spn_bzb_filter = null;
public b4j.udxlog_win.b4xcombobox _spn_gma_upload = null;
public b4j.udxlog_win.b4xcombobox _spn_flt_qsl_send = null;
/**
 * These two radio buttons choose ascending or descending order, but only for the Datum lists.
 * Changing either one refills every list.
 */
public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _rb_sortdate_1 = null;
public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _rb_sortdate_2 = null;
/**
 * WarnCangeDate saves the selections here before a date change, and resetSpinner reads them back.
 * The Datum handler clears it once the selections have been restored.
 */
public anywheresoftware.b4a.objects.collections.Map _mapfilter = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_clearfilter = null;
/**
 * Handles to the other modules of the program. Shared state such as starter._varfilter and the log
 * view page is reached through them.
 */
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
 * Runs when the page is asked to close. It saves the window through the starter and returns True,
 * so the close goes ahead.
 */
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(b4j.udxlog_win.tablogfilter parent) {
this.parent = parent;
}
b4j.udxlog_win.tablogfilter parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // A state machine: each case runs one step and sets the next state, and -1 ends it. This sub
    // never waits, so it finishes inside the first resume call.
    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("878970881","Page: "+parent._b4xpages._getpageid(parent)+" CloseRequest",0);
// Passes the native form and the page id to starter._formtomap_save. B4XPage_Disappear makes the
// same call, so the form is saved on both exit paths.
parent._starter._formtomap_save(parent._b4xpages._getnativeparent(parent),parent._b4xpages._getpageid(parent));
// Under the B4XPages contract, returning True from the close request lets the page close.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;
default:
continue;
}
}
}
}
/**
 * Shows the BzB help. Four localized lines are passed to servicemodul._msgbox_html, and the sub
 * then waits for that dialog's Complete event.
 */
public static class ResumableSub_btn_BzB_Filter_Hlp_Click extends BA.ResumableSub {
public ResumableSub_btn_BzB_Filter_Hlp_Click(b4j.udxlog_win.tablogfilter parent) {
this.parent = parent;
}
b4j.udxlog_win.tablogfilter parent;
anywheresoftware.b4a.objects.collections.List _liste = null;
int _complete = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// Each list entry is a two-element string array: the help text and a "-" placeholder, in the form
// _msgbox_html takes.
_liste = new anywheresoftware.b4a.objects.collections.List();
_liste.Initialize();
_liste.Add((Object)(new String[]{parent._main._loc._localize("txt_BzB_hlp_1"),"-"}));
_liste.Add((Object)(new String[]{parent._main._loc._localize("txt_BzB_hlp_2"),"-"}));
_liste.Add((Object)(new String[]{parent._main._loc._localize("txt_BzB_hlp_3"),"-"}));
_liste.Add((Object)(new String[]{parent._main._loc._localize("txt_BzB_hlp_4"),"-"}));
// WaitFor suspends this sub until the dialog's resumable sub completes. The framework then calls
// resume again with the result in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._servicemodul._msgbox_html(_liste,parent._main._loc._localize("txt_BzB_lbl")+" "+parent._main._loc._localize("txt_menue_4"),"o.K.","","","",parent._root)));
this.state = 1;
return;
// This is state 1, reached after the dialog closes. The int result is read and the sub ends.
case 1:
this.state = -1;
_complete = (Integer) result[0];
continue;
default:
continue;
}
}
}
}
/**
 * Handles a change of the end date. It waits for WarnCangeDate and, if that returns True, refills
 * all lists. Unlike the start date handler, it does not clear the other selections.
 */
public static class ResumableSub_spn_bisDatum_SelectedIndexChanged extends BA.ResumableSub {
public ResumableSub_spn_bisDatum_SelectedIndexChanged(b4j.udxlog_win.tablogfilter parent,int _position) {
this.parent = parent;
this._position = _position;
}
b4j.udxlog_win.tablogfilter parent;
int _position;
boolean _r = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// The state is set to 1 and then overwritten with 7 before returning, so the awaited result is
// first handled in case 7, which then moves on to case 1.
case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._warncangedate()));
this.state = 7;
return;
// Decides on the stored result: True goes through case 3 (refill), False skips straight to case 6
// (end).
case 1:
this.state = 6;
if (_r) { 
this.state = 3;
}
continue;

case 3:
this.state = 6;
parent._fill_spinner_norm();
continue;

case 6:
this.state = -1;
continue;
// Copies the Boolean returned by WarnCangeDate into _r. State 1 then branches on it.
case 7:
this.state = 1;
_r = (Boolean) result[0];
continue;
default:
continue;
}
}
}
}
/**
 * Handles a change of the start date. It follows the same wait-then-branch flow as the bisDatum
 * handler but does more: it clears the selections, refills the lists from the new date and puts
 * the saved selections back.
 */
public static class ResumableSub_spn_Datum_SelectedIndexChanged extends BA.ResumableSub {
public ResumableSub_spn_Datum_SelectedIndexChanged(b4j.udxlog_win.tablogfilter parent,int _position) {
this.parent = parent;
this._position = _position;
}
b4j.udxlog_win.tablogfilter parent;
int _position;
boolean _r = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._warncangedate()));
this.state = 5;
return;
case 1:
this.state = 4;
if (_r) { 
this.state = 3;
}
continue;

// The order matters. killSpinner sets the indexes to -1, so the refill queries run without the old
// field filters; resetSpinner then finds the saved values in the new lists.
case 3:
this.state = 4;
parent._killspinner();
parent._fill_spinner_norm();
// resetSpinner selects by text. A saved value that is missing from a refilled list is handled by
// b4xcombobox._indexof and _setselectedindex.
parent._resetspinner();
// The snapshot is used once. It is cleared so that a later restore cannot pick up stale values.
parent._mapfilter.Clear();
continue;

case 4:
this.state = -1;
continue;
case 5:
this.state = 1;
_r = (Boolean) result[0];
continue;
default:
continue;
}
}
}
}
/**
 * Handles a change of the end date comparison operator. It uses the same wait-then-branch flow as
 * the bisDatum handler and refills the lists when WarnCangeDate returns True.
 */
public static class ResumableSub_spn_flt_bis_SelectedIndexChanged extends BA.ResumableSub {
public ResumableSub_spn_flt_bis_SelectedIndexChanged(b4j.udxlog_win.tablogfilter parent,int _position) {
this.parent = parent;
this._position = _position;
}
b4j.udxlog_win.tablogfilter parent;
int _position;
boolean _r = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._warncangedate()));
this.state = 7;
return;
case 1:
this.state = 6;
if (_r) { 
this.state = 3;
}
continue;

case 3:
this.state = 6;
parent._fill_spinner_norm();
continue;

case 6:
this.state = -1;
continue;
case 7:
this.state = 1;
_r = (Boolean) result[0];
continue;
default:
continue;
}
}
}
}
/**
 * Called before any date-related change. It shows a notice when a filter is active, saves all
 * twelve selections into mapFilter, and always finishes with True, so callers always continue.
 */
public static class ResumableSub_WarnCangeDate extends BA.ResumableSub {
public ResumableSub_WarnCangeDate(b4j.udxlog_win.tablogfilter parent) {
this.parent = parent;
}
b4j.udxlog_win.tablogfilter parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
continue;

// Call, vomBerg, zumBerg, Band and Mode count as set only above index 0, because index 0 is the
// blank entry added by fill_Spinner_Filter. The BzB, GMA and QSL boxes count as set at any index
// from 0 up.
case 1:
this.state = 4;
// Example: with only Band at index 2 selected, the condition is true and the notice is shown. With
// every box at -1, or the first five at 0 and the last three at -1, no notice is shown.
if (parent._spn_call._getselectedindex()>0 || parent._spn_vomberg._getselectedindex()>0 || parent._spn_zumberg._getselectedindex()>0 || parent._spn_band._getselectedindex()>0 || parent._spn_mode._getselectedindex()>0 || parent._spn_bzb_filter._getselectedindex()>=0 || parent._spn_gma_upload._getselectedindex()>=0 || parent._spn_flt_qsl_send._getselectedindex()>=0) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
// MsgboxAsync is not awaited. The notice stays on screen while the snapshot below is taken and
// True is returned.
parent._xui.MsgboxAsync(ba,"Filter werden zur\u00fcck gesetzt","");
continue;

// Every path leads here, whether or not the notice was shown, so mapFilter is rebuilt on every
// date change.
case 4:
this.state = -1;
// remember the current selections so they can be restored afterwards
parent._mapfilter.Initialize();
parent._mapfilter.Put((Object)("Datum"),(Object)(parent._spn_datum._getselecteditem()));
parent._mapfilter.Put((Object)("DatumBis"),(Object)(parent._spn_bisdatum._getselecteditem()));
parent._mapfilter.Put((Object)("Call"),(Object)(parent._spn_call._getselecteditem()));
parent._mapfilter.Put((Object)("BzB"),(Object)(parent._spn_bzb_filter._getselecteditem()));
parent._mapfilter.Put((Object)("GMA_Upload"),(Object)(parent._spn_gma_upload._getselecteditem()));
parent._mapfilter.Put((Object)("QSL_Send"),(Object)(parent._spn_flt_qsl_send._getselecteditem()));
parent._mapfilter.Put((Object)("vomBerg"),(Object)(parent._spn_vomberg._getselecteditem()));
parent._mapfilter.Put((Object)("zumBerg"),(Object)(parent._spn_zumberg._getselecteditem()));
parent._mapfilter.Put((Object)("Band"),(Object)(parent._spn_band._getselecteditem()));
parent._mapfilter.Put((Object)("Mode"),(Object)(parent._spn_mode._getselecteditem()));
parent._mapfilter.Put((Object)("flt_von"),(Object)(parent._spn_flt_von._getselecteditem()));
parent._mapfilter.Put((Object)("flt_bis"),(Object)(parent._spn_flt_bis._getselecteditem()));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;
default:
continue;
}
}
}
}

/**
 * Adds the three generic choices ("*", empty, not empty) to a combo box. It keeps the existing
 * items in their order and keeps the current selection.
 */
public String _addspinnerdefault(b4j.udxlog_win.b4xcombobox _spinner) throws Exception{
anywheresoftware.b4a.objects.collections.List _spinlist = null;
int _i = 0;
String _selected = "";
anywheresoftware.b4a.keywords.Common.LogImpl("877135873","addSpinnerDefault",0);
_spinlist = new anywheresoftware.b4a.objects.collections.List();
_spinlist.Initialize();
// Reads the selection before _setitems replaces the list. An empty box, or one with no selection,
// gives "" and nothing is reselected.
if (_spinner._getsize()>0 && _spinner._getselectedindex()>=0) { 
_selected = _spinner._getselecteditem();
 };
{
final int step8 = 1;
final int limit8 = (int) (_spinner._getsize()-1);
for (_i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8) ; _i = ((int)(0 + _i + step8)) ) {
_spinlist.Add((Object)(_spinner._getitem(_i)));
 }
};
// Each generic entry is appended only when it is missing, so repeated refills never add
// duplicates. Example: items "", "A", "*" become "", "A", "*", followed by the localized empty and
// not-empty labels.
if (_spinlist.IndexOf((Object)("*"))<0) { 
_spinlist.Add((Object)("*"));};
if (_spinlist.IndexOf((Object)(_vartxtleer))<0) { 
_spinlist.Add((Object)(_vartxtleer));};
if (_spinlist.IndexOf((Object)(_vartxtnichtleer))<0) { 
_spinlist.Add((Object)(_vartxtnichtleer));};
// Replacing the items can drop the selection, so it is looked up again by text.
_spinner._setitems(_spinlist);
// If the old text cannot be reselected, the exception is caught and logged, and the method returns
// normally.
try { 
_spinner._setselectedindex(_spinner._indexof(_selected));
 } 
       catch (Exception e33) {
			ba.setLastException(e33);
anywheresoftware.b4a.keywords.Common.LogImpl("877135901",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _b4xpage_appear() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("878708737","Page: "+_b4xpages._getpageid(this)+" Appear",0);
return "";
}
public String  _b4xpage_background() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("878839809","Page: "+_b4xpages._getpageid(this)+" Background",0);
return "";
}
/**
 * Wraps the close request sub so B4XPages can wait for its Boolean answer.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Builds the page once. It loads the LogFilter layout, sets the title and window icon, and
 * prepares the maps and the date comparison lists.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
anywheresoftware.b4j.objects.Form _form = null;
anywheresoftware.b4a.keywords.Common.LogImpl("876939265","=== TabLogFilter Created ===",0);
_root = _root1;
_root.LoadLayout("LogFilter",ba);
_b4xpages._settitle(this,"LogView-Filter");
_b4xpages._getnativeparent(this);
_form = _b4xpages._getnativeparent(this);
_form.setIcon(_fx.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo.png").getObject());
// The maps must be initialized here. fill_Spinner_Filter reads spn_merker and gen_Filter writes
// FilterSI, both before any filter has been applied.
_spn_merker.Initialize();
_filtersi.Initialize();
// Index 0 in both lists is "=". LogFilterEinstellen and btn_ClearFilter rely on this when they
// fall back to index 0.
_spn_flt_von._setitems(anywheresoftware.b4a.keywords.Common.ArrayToList((new String[]{"=",">="})));
_spn_flt_bis._setitems(anywheresoftware.b4a.keywords.Common.ArrayToList((new String[]{"=","<="})));
anywheresoftware.b4a.keywords.Common.LogImpl("876939289","=== TabLogFilter Created finish ===",0);
return "";
}
/**
 * Saves the window through the starter each time the page is hidden, matching the save done in the
 * close request.
 */
public String  _b4xpage_disappear() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("878905345","Page: "+_b4xpages._getpageid(this)+" Disappear",0);
_starter._formtomap_save(_b4xpages._getnativeparent(this),_b4xpages._getpageid(this));
return "";
}
public String  _b4xpage_foreground() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("878774273","Page: "+_b4xpages._getpageid(this)+" Foreground",0);
return "";
}
/**
 * Apply button. It rebuilds starter._varfilter from the current selections, then turns the log
 * view's filter switch on and tells the log view to filter. It must run in this order so the log
 * view reads the new fragment.
 */
public String  _btn_anwenden_click() throws Exception{
_gen_filter((byte) 0);
_main._page_logview._switch_filter._setvalue(anywheresoftware.b4a.keywords.Common.True);
_main._page_logview._filter_on_off(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Starts the help dialog sub and returns at once. The sub continues when the dialog completes.
 */
public void  _btn_bzb_filter_hlp_click() throws Exception{
ResumableSub_btn_BzB_Filter_Hlp_Click rsub = new ResumableSub_btn_BzB_Filter_Hlp_Click(this);
rsub.resume(ba, null);
}
public void  _complete(int _complete) throws Exception{
}

/**
 * Closes the page without rebuilding the filter, so starter._varfilter keeps its last value.
 */
public String _btn_cancel_click() throws Exception{
_b4xpages._closepage(this);
return "";
}
/**
 * Clears every field selection, sets both date boxes and the end operator to -1 and the start
 * operator to "=", then rebuilds the fragment. It does not switch the log view's filter on or off.
 */
public String _btn_clearfilter_click() throws Exception{
_killspinner();
_spn_datum._setselectedindex((int) (-1));
_spn_bisdatum._setselectedindex((int) (-1));
_spn_flt_bis._setselectedindex((int) (-1));
_spn_flt_von._setselectedindex((int) (0));
_gen_filter((byte) 0);
return "";
}
/**
 * Selects the vomBerg entry whose text matches the vomBerg label on the main page.
 */
public String _btn_ed_actberg_click() throws Exception{
_spn_vomberg._setselectedindex(_spn_vomberg._indexof(_b4xpages._mainpage()._lbl_vomberg.getText()));
return "";
}
/**
 * Selects the Datum entry whose text matches the date label on the main page. This works only if
 * that label uses the same format as the list built by fill_Spinner_Filter.
 */
public String _btn_ed_today_click() throws Exception{
_spn_datum._setselectedindex(_spn_datum._indexof(_b4xpages._mainpage()._lbl_datum.getText()));
return "";
}
/**
 * Shows four localized GMA help lines joined by newlines, with the localized txt_menue_4 text as
 * the title.
 */
public String _btn_gma_upload_hlp_click() throws Exception{
_xui.MsgboxAsync(ba,""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_main._loc._localize("txt_Exp_GMA_hlp"))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_main._loc._localize("txt_Exp_GMA_hlp_1"))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_main._loc._localize("txt_Exp_GMA_hlp_2"))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_main._loc._localize("txt_Exp_GMA_hlp_3"))+"\n",_main._loc._localize("txt_menue_4"));
return "";
}
/**
 * Creates empty wrappers for every view and map. The layout loaded in B4XPage_Created later binds
 * the views to them, and the maps still need Initialize.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_fx = new anywheresoftware.b4j.objects.JFX();
_spn_vomberg = new b4j.udxlog_win.b4xcombobox();
_spn_zumberg = new b4j.udxlog_win.b4xcombobox();
_spn_band = new b4j.udxlog_win.b4xcombobox();
_spn_mode = new b4j.udxlog_win.b4xcombobox();
_spn_flt_von = new b4j.udxlog_win.b4xcombobox();
_spn_flt_bis = new b4j.udxlog_win.b4xcombobox();
_btn_ed_today = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn_ed_actberg = new anywheresoftware.b4j.objects.ButtonWrapper();
_lbl_bzb_filter = new anywheresoftware.b4j.objects.LabelWrapper();
_btn_bzb_filter_hlp = new anywheresoftware.b4j.objects.ButtonWrapper();
_lbl_ed_gma_upload = new anywheresoftware.b4j.objects.LabelWrapper();
_btn_gma_upload_hlp = new anywheresoftware.b4j.objects.ButtonWrapper();
_lbl_ed_qsl_send = new anywheresoftware.b4j.objects.LabelWrapper();
_chk_flt_qsl_rcvd = new anywheresoftware.b4j.objects.CheckboxWrapper();
_btn_anwenden = new anywheresoftware.b4j.objects.ButtonWrapper();
_spn_merker = new anywheresoftware.b4a.objects.collections.Map();
_filtersi = new anywheresoftware.b4a.objects.collections.Map();
_vartxtleer = "";
_vartxtnichtleer = "";
_btn_cancel = new anywheresoftware.b4j.objects.ButtonWrapper();
_spn_datum = new b4j.udxlog_win.b4xcombobox();
_spn_bisdatum = new b4j.udxlog_win.b4xcombobox();
_spn_call = new b4j.udxlog_win.b4xcombobox();
_spn_bzb_filter = new b4j.udxlog_win.b4xcombobox();
_spn_gma_upload = new b4j.udxlog_win.b4xcombobox();
_spn_flt_qsl_send = new b4j.udxlog_win.b4xcombobox();
_rb_sortdate_1 = new anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper();
_rb_sortdate_2 = new anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper();
_mapfilter = new anywheresoftware.b4a.objects.collections.Map();
_btn_clearfilter = new anywheresoftware.b4j.objects.ButtonWrapper();
return "";
}
/**
 * Refills one combo box from SELECT DISTINCT on the column named by spn_name, restricted by the
 * current filter. The Datum column is the exception and always lists every date. The current
 * selection is kept, and it is added back when it is a wildcard or generic entry.
 */
public String  _fill_spinner_filter(anywheresoftware.b4j.objects.SQL _sql,b4j.udxlog_win.b4xcombobox _spinner,String _spn_name,String _filter,boolean _uppercase) throws Exception{
String _selitem = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _query = null;
boolean _inlist = false;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _sqllist = null;
anywheresoftware.b4a.keywords.Common.LogImpl("877201409","------------------------",0);
anywheresoftware.b4a.keywords.Common.LogImpl("877201410","fill_Spinner_Filter",0);
anywheresoftware.b4a.keywords.Common.LogImpl("877201411","Spinner (Feld): "+_spn_name,0);
anywheresoftware.b4a.keywords.Common.LogImpl("877201412","Selected Index: "+BA.NumberToString(_spinner._getselectedindex()),0);
_query = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_inlist = anywheresoftware.b4a.keywords.Common.False;
// Takes the current selection before the refill so it can be restored. If nothing is selected,
// selItem stays "" and the restore selects the blank entry.
if (_spinner._getsize()>0 && _spinner._getselectedindex()>=0) { 
_selitem = _spinner._getselecteditem();
// wildcard and empty/non-empty selections are not returned by the query, so they are added back later
if (_spinner._getselecteditem().contains("%") || _spinner._getselecteditem().contains("*") || _spinner._getselecteditem().equals(_vartxtleer) || _spinner._getselecteditem().equals(_vartxtnichtleer)) { 
_inlist = anywheresoftware.b4a.keywords.Common.True;
 };
 };
anywheresoftware.b4a.keywords.Common.LogImpl("877201424","selItem: "+_selitem,0);
// Only the four fields named here check spn_merker. For Datum and Mode, inList comes only from the
// wildcard and empty tests above.
switch (BA.switchObjectToInt(_spn_name,"vomBerg","zumBerg","Call","Band")) {
case 0: {
if (_spn_merker.ContainsKey((Object)("ed_vomBerg"))) { 
_inlist = anywheresoftware.b4a.keywords.Common.True;};
if (_spn_merker.ContainsKey((Object)("m_vomBerg"))) { 
_inlist = anywheresoftware.b4a.keywords.Common.True;};
 break; }
case 1: {
if (_spn_merker.ContainsKey((Object)("ed_zumBerg"))) { 
_inlist = anywheresoftware.b4a.keywords.Common.True;};
if (_spn_merker.ContainsKey((Object)("m_zumBerg"))) { 
_inlist = anywheresoftware.b4a.keywords.Common.True;};
 break; }
case 2: {
if (_spn_merker.ContainsKey((Object)("ed_Call"))) { 
_inlist = anywheresoftware.b4a.keywords.Common.True;};
if (_spn_merker.ContainsKey((Object)("m_Call"))) { 
_inlist = anywheresoftware.b4a.keywords.Common.True;};
 break; }
case 3: {
if (_spn_merker.ContainsKey((Object)("ed_Band"))) { 
_inlist = anywheresoftware.b4a.keywords.Common.True;};
if (_spn_merker.ContainsKey((Object)("m_Band"))) { 
_inlist = anywheresoftware.b4a.keywords.Common.True;};
 break; }
}
;
_query.Initialize();
// rebuilds starter.varfilter, which is used as the WHERE clause below
_gen_filter((byte) 0);
// Call is queried in upper case, so calls that differ only in letter case appear once.
if (_uppercase) { 
_query.Append("SELECT DISTINCT UPPER("+_spn_name+") FROM log");
 }else {
_query.Append("SELECT DISTINCT "+_spn_name+" FROM log");
 };
// Datum is never restricted, so both date lists always offer every logged date. COLLATE NOCASE is
// appended after the whole fragment.
if ((_starter._varfilter).equals("") == false && (_spn_name).equals("Datum")==false) { 
_query.Append(" WHERE "+_starter._varfilter+" COLLATE NOCASE");
 };
// The sort key is always upper case, and only the Datum lists use the radio button direction.
// Example: for Band the query ends ORDER By UPPER(Band) asc.
_query.Append(" ORDER By UPPER("+_spn_name);
if ((_spn_name).equals("Datum")) { 
if (_rb_sortdate_1.getSelected()) { 
_query.Append(") asc");
 }else {
_query.Append(") desc");
 };
 }else {
_query.Append(") asc");
 };
anywheresoftware.b4a.keywords.Common.LogImpl("877201469","fill_Spinner query: "+_query.ToString(),0);
_sqllist = new anywheresoftware.b4a.objects.collections.List();
_sqllist.Initialize();
// A blank first entry is always added, so index 0 means "no filter" in every refilled list. The >0
// checks in WarnCangeDate and LogFilterEinstellen depend on this.
_sqllist.Add((Object)(""));
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs = _sql.ExecQuery(_query.ToString());
while (_rs.NextRow()) {
// Database values that are empty or a single space are skipped, so the only blank entry is the one
// added at index 0.
if ((_rs.GetString2((int) (0))).equals("") == false && (_rs.GetString2((int) (0))).equals(" ")==false) { 
// Dates stored as 8 characters are converted with servicemodul._datumformatieren for display.
// gen_Filter turns the displayed form back into the stored order.
if (_rs.GetString2((int) (0)).length()==8 && (_spn_name).equals("Datum")) { 
_sqllist.Add((Object)(_servicemodul._datumformatieren(_rs.GetString2((int) (0)))));
 }else {
_sqllist.Add((Object)(_rs.GetString2((int) (0))));
 };
 };
 }
;
_rs.Close();
// Adds the old selection at the end, because the query does not return wildcards or generic
// entries.
if (_inlist==anywheresoftware.b4a.keywords.Common.True) { 
_sqllist.Add((Object)(_selitem));};
_spinner._setitems(_sqllist);
// If the old selection is not in the new list, the exception is caught and logged, and the other
// lists are still refilled.
try { 
_spinner._setselectedindex(_spinner._indexof(_selitem));
 } 
       catch (Exception e89) {
			ba.setLastException(e89);
anywheresoftware.b4a.keywords.Common.LogImpl("877201496",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Refills all seven lists in a fixed order. Each call runs gen_Filter again, so a list is limited
 * by every current selection, including its own.
 */
public String  _fill_spinner_norm() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("877070337","Fill_Spinner_Norm",0);
// vomBerg, zumBerg and Mode also get the "*", empty and not-empty entries. Call, the date lists
// and Band keep only the blank entry and the database values.
_fill_spinner_filter(_main._page_logview._sql_lv,_spn_vomberg,"vomBerg",_starter._varfilter,anywheresoftware.b4a.keywords.Common.False);
_addspinnerdefault(_spn_vomberg);
_fill_spinner_filter(_main._page_logview._sql_lv,_spn_zumberg,"zumBerg",_starter._varfilter,anywheresoftware.b4a.keywords.Common.False);
_addspinnerdefault(_spn_zumberg);
// The true flag makes the Call query use UPPER(Call), so the list is in upper case.
_fill_spinner_filter(_main._page_logview._sql_lv,_spn_call,"Call",_starter._varfilter,anywheresoftware.b4a.keywords.Common.True);
_fill_spinner_filter(_main._page_logview._sql_lv,_spn_datum,"Datum",_starter._varfilter,anywheresoftware.b4a.keywords.Common.False);
// The end date box is filled from the same Datum column as the start date box, so both offer the
// same dates.
_fill_spinner_filter(_main._page_logview._sql_lv,_spn_bisdatum,"Datum",_starter._varfilter,anywheresoftware.b4a.keywords.Common.False);
_fill_spinner_filter(_main._page_logview._sql_lv,_spn_mode,"Mode",_starter._varfilter,anywheresoftware.b4a.keywords.Common.False);
_addspinnerdefault(_spn_mode);
_fill_spinner_filter(_main._page_logview._sql_lv,_spn_band,"Band",_starter._varfilter,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Turns the current selections into the WHERE fragment in starter._varfilter. The fragment has no
 * WHERE keyword and is empty when nothing is selected. Only showText 0 fills FilterSI, and every
 * caller shown passes 0.
 */
public String  _gen_filter(byte _showtext) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _where = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _wherebandmulti = null;
String _s = "";
String _feld = "";
String _werte = "";
boolean _fehler = false;
String[] _datum = null;
String[] _arrays = null;
String[] _filter_qsl = null;
String _dt = "";
anywheresoftware.b4a.keywords.Common.LogImpl("877266945","gen_Filter "+BA.NumberToString(_showtext),0);
_where = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
// FilterSI is reset on every call, so keys from an earlier run never leak into the new fragment.
_filtersi.Initialize();
_where.Initialize();
// The shared filter is cleared first. If anything fails before the last step, the value left
// behind is empty rather than stale.
_starter._varfilter = "";
_fehler = anywheresoftware.b4a.keywords.Common.False;
// Each of these blocks only checks that a box can report its selection. On an exception it sets
// that box back to -1, so the later reads get a consistent state. _s simply ends up holding the
// last value read.
try { 
anywheresoftware.b4a.keywords.Common.LogImpl("877266964",BA.NumberToString(_spn_vomberg._getselectedindex()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("877266965",_spn_vomberg._getselecteditem(),0);
_s = _spn_vomberg._getselecteditem();
 } 
       catch (Exception e30) {
			ba.setLastException(e30);
anywheresoftware.b4a.keywords.Common.LogImpl("877266968","Fehler, vomBerg",0);
_spn_vomberg._setselectedindex((int) (-1));
_fehler = anywheresoftware.b4a.keywords.Common.True;
 };
try { 
_s = _spn_zumberg._getselecteditem();
 } 
       catch (Exception e34) {
			ba.setLastException(e34);
anywheresoftware.b4a.keywords.Common.LogImpl("877266972","Fehler, zumBerg",0);
_spn_zumberg._setselectedindex((int) (-1));
_fehler = anywheresoftware.b4a.keywords.Common.True;
 };
try { 
_s = _spn_datum._getselecteditem();
 } 
       catch (Exception e38) {
			ba.setLastException(e38);
anywheresoftware.b4a.keywords.Common.LogImpl("877266973","Fehler, Datum",0);
_spn_datum._setselectedindex((int) (-1));
_fehler = anywheresoftware.b4a.keywords.Common.True;
 };
try { 
_s = _spn_bisdatum._getselecteditem();
 } 
       catch (Exception e42) {
			ba.setLastException(e42);
anywheresoftware.b4a.keywords.Common.LogImpl("877266974","Fehler, bisDatum",0);
_spn_bisdatum._setselectedindex((int) (-1));
_fehler = anywheresoftware.b4a.keywords.Common.True;
 };
try { 
_s = _spn_mode._getselecteditem();
 } 
       catch (Exception e46) {
			ba.setLastException(e46);
anywheresoftware.b4a.keywords.Common.LogImpl("877266975","Fehler, Mode",0);
_spn_mode._setselectedindex((int) (-1));
_fehler = anywheresoftware.b4a.keywords.Common.True;
 };
try { 
_s = _spn_band._getselecteditem();
 } 
       catch (Exception e50) {
			ba.setLastException(e50);
anywheresoftware.b4a.keywords.Common.LogImpl("877266976","Fehler, Band",0);
_spn_band._setselectedindex((int) (-1));
_fehler = anywheresoftware.b4a.keywords.Common.True;
 };
try { 
_s = _spn_flt_von._getselecteditem();
 } 
       catch (Exception e54) {
			ba.setLastException(e54);
anywheresoftware.b4a.keywords.Common.LogImpl("877266977","Fehler, flt_von",0);
_spn_flt_von._setselectedindex((int) (-1));
_fehler = anywheresoftware.b4a.keywords.Common.True;
 };
try { 
_s = _spn_flt_bis._getselecteditem();
 } 
       catch (Exception e58) {
			ba.setLastException(e58);
anywheresoftware.b4a.keywords.Common.LogImpl("877266978","Fehler, flt_bis",0);
_spn_flt_bis._setselectedindex((int) (-1));
_fehler = anywheresoftware.b4a.keywords.Common.True;
 };
try { 
_s = _spn_bzb_filter._getselecteditem();
 } 
       catch (Exception e62) {
			ba.setLastException(e62);
anywheresoftware.b4a.keywords.Common.LogImpl("877266979","Fehler, spn_BzB_Filter",0);
_spn_bzb_filter._setselectedindex((int) (-1));
_fehler = anywheresoftware.b4a.keywords.Common.True;
 };
try { 
_s = _spn_gma_upload._getselecteditem();
 } 
       catch (Exception e65) {
			ba.setLastException(e65);
anywheresoftware.b4a.keywords.Common.LogImpl("877266980","Fehler, spn_GMA_Upload",0);
_spn_gma_upload._setselectedindex((int) (-1));
_fehler = anywheresoftware.b4a.keywords.Common.True;
 };
try { 
_s = _spn_flt_qsl_send._getselecteditem();
 } 
       catch (Exception e68) {
			ba.setLastException(e68);
anywheresoftware.b4a.keywords.Common.LogImpl("877266981","Fehler, spn_flt_QSL_Send",0);
_spn_flt_qsl_send._setselectedindex((int) (-1));
_fehler = anywheresoftware.b4a.keywords.Common.True;
 };
anywheresoftware.b4a.keywords.Common.LogImpl("877266982",_s,0);
// BzB starts at -1, meaning no BzB filter. It is changed only in the showText 0 branch.
_filtersi.Put((Object)("BzB"),(Object)(-1));
// When a read fails, the field is stored as "". The tests further down treat "" as "no condition
// for this field".
switch (BA.switchObjectToInt(_showtext,(byte) 0,(byte) 1)) {
case 0: {
try { 
_filtersi.Put((Object)("vomBerg"),(Object)(_spn_vomberg._getselecteditem()));
 } 
       catch (Exception e84) {
			ba.setLastException(e84);
anywheresoftware.b4a.keywords.Common.LogImpl("877266992","Fehler Put vomBerg",0);
_filtersi.Put((Object)("vomBerg"),(Object)(""));
_fehler = anywheresoftware.b4a.keywords.Common.True;
 };
try { 
_filtersi.Put((Object)("zumBerg"),(Object)(_spn_zumberg._getselecteditem()));
 } 
       catch (Exception e89) {
			ba.setLastException(e89);
anywheresoftware.b4a.keywords.Common.LogImpl("877266996","Fehler Put zumBerg",0);
_filtersi.Put((Object)("zumBerg"),(Object)(""));
_fehler = anywheresoftware.b4a.keywords.Common.True;
 };
try { 
_filtersi.Put((Object)("Call"),(Object)(_spn_call._getselecteditem()));
 } 
       catch (Exception e94) {
			ba.setLastException(e94);
anywheresoftware.b4a.keywords.Common.LogImpl("877266997","Fehler Put Call",0);
_filtersi.Put((Object)("Call"),(Object)(""));
_fehler = anywheresoftware.b4a.keywords.Common.True;
 };
try { 
_filtersi.Put((Object)("Datum"),(Object)(_spn_datum._getselecteditem()));
 } 
       catch (Exception e99) {
			ba.setLastException(e99);
anywheresoftware.b4a.keywords.Common.LogImpl("877266998","Fehler Put Datum",0);
_filtersi.Put((Object)("Datum"),(Object)(""));
_fehler = anywheresoftware.b4a.keywords.Common.True;
 };
try { 
_filtersi.Put((Object)("BisDatum"),(Object)(_spn_bisdatum._getselecteditem()));
 } 
       catch (Exception e104) {
			ba.setLastException(e104);
anywheresoftware.b4a.keywords.Common.LogImpl("877266999","Fehler Put BisDatum",0);
_filtersi.Put((Object)("BisDatum"),(Object)(""));
_fehler = anywheresoftware.b4a.keywords.Common.True;
 };
try { 
_filtersi.Put((Object)("Mode"),(Object)(_spn_mode._getselecteditem()));
 } 
       catch (Exception e109) {
			ba.setLastException(e109);
anywheresoftware.b4a.keywords.Common.LogImpl("877267000","Fehler Put Mode",0);
_filtersi.Put((Object)("Mode"),(Object)(""));
_fehler = anywheresoftware.b4a.keywords.Common.True;
 };
try { 
_filtersi.Put((Object)("Band"),(Object)(_spn_band._getselecteditem()));
 } 
       catch (Exception e114) {
			ba.setLastException(e114);
anywheresoftware.b4a.keywords.Common.LogImpl("877267001","Fehler Put Band",0);
_filtersi.Put((Object)("Band"),(Object)(""));
_fehler = anywheresoftware.b4a.keywords.Common.True;
 };
// A comparison box with no selection is stored as "=", so a date condition always has an operator.
if (_spn_flt_von._getselectedindex()<0) { 
_filtersi.Put((Object)("flt_von"),(Object)("="));
 }else {
_filtersi.Put((Object)("flt_von"),(Object)(_spn_flt_von._getselecteditem()));
 };
if (_spn_flt_bis._getselectedindex()<0) { 
_filtersi.Put((Object)("flt_bis"),(Object)("="));
 }else {
_filtersi.Put((Object)("flt_bis"),(Object)(_spn_flt_bis._getselecteditem()));
 };
// BzB, GMA_UP and QSL_Send store the selected index, not the text. The SQL branches below depend
// on that index.
try { 
_filtersi.Put((Object)("BzB"),(Object)(_spn_bzb_filter._getselectedindex()));
 } 
       catch (Exception e130) {
			ba.setLastException(e130);
anywheresoftware.b4a.keywords.Common.LogImpl("877267008","Fehler Put spn_BzB_Filter",0);
_filtersi.Put((Object)("BzB"),(Object)(-1));
_fehler = anywheresoftware.b4a.keywords.Common.True;
 };
try { 
_filtersi.Put((Object)("GMA_UP"),(Object)(_spn_gma_upload._getselectedindex()));
 } 
       catch (Exception e135) {
			ba.setLastException(e135);
anywheresoftware.b4a.keywords.Common.LogImpl("877267009","Fehler Put spn_GMA_Upload",0);
_filtersi.Put((Object)("GMA_UP"),(Object)(-1));
_fehler = anywheresoftware.b4a.keywords.Common.True;
 };
try { 
_filtersi.Put((Object)("QSL_Send"),(Object)(_spn_flt_qsl_send._getselectedindex()));
 } 
       catch (Exception e140) {
			ba.setLastException(e140);
anywheresoftware.b4a.keywords.Common.LogImpl("877267010","Fehler Put spn_flt_QSL_Send",0);
_filtersi.Put((Object)("QSL_Send"),(Object)(-1));
_fehler = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
}
;
anywheresoftware.b4a.keywords.Common.LogImpl("877267027","FilterSI....",0);
anywheresoftware.b4a.keywords.Common.LogImpl("877267028",BA.ObjectToString(_filtersi),0);
{
// Goes through vomBerg, zumBerg and Call in turn, adding a LIKE condition for each one that has a
// value. All conditions are joined with AND inside one opening parenthesis.
final int step144 = 1;
final int limit144 = (int) (3);
for (int _i = (int) (1) ; (step144 > 0 && _i <= limit144) || (step144 < 0 && _i >= limit144) ; _i = ((int)(0 + _i + step144)) ) {
// with a BzB filter only contacts with both summits are used and only the Call field is filtered
if (BA.ObjectToNumber(_filtersi.Get((Object)("BzB")))>0.0) { 
_where.Append("(").Append("vomberg <>'' AND zumBerg <>'' ");
_i = (int) (3);
 };
switch (_i) {
case 1: {
_feld = "vomBerg";
 break; }
case 2: {
_feld = "zumBerg";
 break; }
case 3: {
_feld = "Call";
 break; }
}
;
_werte = "";
// A blank entry or a failed read gives "", and that field adds nothing.
if ((_filtersi.Get((Object)(_feld))).equals("") == false) { 
// "*" matches any value. The localized empty and not-empty labels become ='' and <>''. Any other
// text is a prefix match.
switch (BA.switchObjectToInt(_filtersi.Get((Object)(_feld)),"*",_vartxtleer,_vartxtnichtleer)) {
case 0: {
_werte = _feld+" LIKE '%' ";
 break; }
case 1: {
_werte = _feld+" ='' ";
 break; }
case 2: {
_werte = _feld+" <>'' ";
 break; }
default: {
// A * inside the text becomes the SQL % wildcard. Single quotes are doubled before the value goes
// into the literal.
if (BA.ObjectToString(_filtersi.Get((Object)(_feld))).contains("*")) { 
_werte = _feld+" LIKE '"+BA.ObjectToString(_filtersi.Get((Object)(_feld))).replace("'","''").replace("*","%")+"%' ";
// Removes the doubled % when the text ended in *. Example: "AB*" becomes AB%% and then vomBerg
// LIKE 'AB%'; "A*C" gives vomBerg LIKE 'A%C%'.
_werte = _werte.replace("%%","%");
 }else {
_werte = _feld+" LIKE '"+BA.ObjectToString(_filtersi.Get((Object)(_feld))).replace("'","''")+"%' ";
 };
 break; }
}
;
if ((_werte).equals("") == false) { 
if (_where.getLength()>0) { 
_where.Append(" AND ");
 }else {
_where.Append("(");
 };
_where.Append(_werte);
 };
 };
 }
};
// Mode uses an exact match, unlike the three fields above, which use prefix LIKE. Example: "CW"
// gives Mode='CW'.
_werte = "";
if ((_filtersi.Get((Object)("Mode"))).equals("") == false) { 
switch (BA.switchObjectToInt(_filtersi.Get((Object)("Mode")),"*",_vartxtleer,_vartxtnichtleer)) {
case 0: {
_werte = "Mode LIKE '%' ";
 break; }
case 1: {
_werte = "Mode ='' ";
 break; }
case 2: {
_werte = "Mode <>'' ";
 break; }
default: {
// Single quotes in the value are doubled so the literal stays well formed.
_werte = "Mode='"+BA.ObjectToString(_filtersi.Get((Object)("Mode"))).replace("'","''")+"' ";
 break; }
}
;
if ((_werte).equals("") == false) { 
if (_where.getLength()>0) { 
_where.Append(" AND ");
 }else {
_where.Append("(");
 };
_where.Append(_werte);
 };
 };
_werte = "";
// Band takes "*", a single value matched exactly, or several values separated by ";".
if ((_filtersi.Get((Object)("Band"))).equals("") == false) { 
_s = BA.ObjectToString(_filtersi.Get((Object)("Band")));
if (_filtersi.Get((Object)("Band")).equals("*")) { 
_werte = "Band LIKE '%' ";
 }else if (_s.contains(";")) { 
// several bands separated by ';' are combined with OR
_arrays = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_s);
_wherebandmulti = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_wherebandmulti.Initialize();
for (int _i = 0 ; _i <= _arrays.length-1 ; _i++) {
_wherebandmulti.Append("Band=").Append("'").Append(_arrays[_i].replace("'","''")).Append("'").Append(" OR ");
 }
// Removes the trailing " OR ", which is 4 characters. Example: "20m;40m" gives Band='20m' OR
// Band='40m'.
_wherebandmulti.Remove(_wherebandmulti.getLength()-4,_wherebandmulti.getLength());
_werte = _wherebandmulti.ToString();
 }else {
_werte = "Band='"+BA.ObjectToString(_filtersi.Get((Object)("Band"))).replace("'","''")+"' ";
 };
if ((_werte).equals("") == false) { 
// The OR list goes in its own parentheses. Closing the open group first with ") AND (" keeps the
// ORs from mixing with the earlier ANDs. Example: (Call LIKE 'X%' ) AND (Band='20m' OR
// Band='40m').
if (_s.contains(";")) { 
if (_where.getLength()>0) { 
_where.Append(") AND (");
_where.Append(_werte).Append(")");
 }else {
_where.Append("(");
_where.Append(_werte).Append(")");
 };
 }else {
if (_where.getLength()>0) { 
_where.Append(" AND ");
 }else {
_where.Append("(");
 };
_where.Append(_werte);
 };
 };
 };
// The date parts are rebuilt in year, month, day order using the separator and part positions from
// the starter. This lets the comparison against the stored Datum value work on text.
_datum = new String[]{""};
if ((_filtersi.Get((Object)("Datum"))).equals("") == false) { 
// The separator is escaped with a backslash so that Regex.Split treats it as a literal character,
// such as a dot.
_datum = anywheresoftware.b4a.keywords.Common.Regex.Split("\\"+_starter._vardatumtrenn,BA.ObjectToString(_filtersi.Get((Object)("Datum"))));
// Example: for a DD.MM.YYYY display with positions y=2, m=1, d=0, the parts are joined as
// YYYYMMDD.
_dt = _datum[_starter._vardatumposy]+_datum[_starter._vardatumposm]+_datum[_starter._vardatumposd];
if (_where.getLength()>0) { 
_where.Append(" AND ");
 }else {
_where.Append("(");
 };
// Writes Datum, then the start operator, then the quoted date. An unset operator was stored as
// "=", so a lone start date matches exactly one day.
_where.Append("Datum"+BA.ObjectToString(_filtersi.Get((Object)("flt_von")))+"'"+_dt.replace("'","''")+"' ");
 };
if ((_filtersi.Get((Object)("BisDatum"))).equals("") == false) { 
_datum = anywheresoftware.b4a.keywords.Common.Regex.Split("\\"+_starter._vardatumtrenn,BA.ObjectToString(_filtersi.Get((Object)("BisDatum"))));
_dt = _datum[_starter._vardatumposy]+_datum[_starter._vardatumposm]+_datum[_starter._vardatumposd];
if (_where.getLength()>0) { 
_where.Append(" AND ");
 }else {
_where.Append("(");
 };
_where.Append("Datum"+BA.ObjectToString(_filtersi.Get((Object)("flt_bis")))+"'"+_dt.replace("'","''")+"' ");
 };
// Closes the group opened by the first condition, unless the Band branch has already closed it
// with ")".
if (!_where.ToString().endsWith(")") && _where.ToString().length()>0) { 
_where.Append(")");
 };
try { 
// The GMA, QSL and checkbox conditions are added after the closing parenthesis, outside the group.
// Each sits in its own try block, so a failure in one leaves the others in place.
if (anywheresoftware.b4a.keywords.Common.Not((_filtersi.Get((Object)("GMA_UP"))).equals(""))) { 
if (_where.getLength()>0 && BA.ObjectToNumber(_filtersi.GetDefault((Object)("GMA_UP"),(Object)(-1)))>0) { 
_where.Append(" AND ");
 };
// The GMA_UP index picks the test: 1 means empty, 2 means not empty, 3 means ending in _E. Index 0
// and -1 add nothing, and they also skip the AND above, which is added only for indexes above 0.
switch (BA.switchObjectToInt(_filtersi.GetDefault((Object)("GMA_UP"),(Object)(-1)),1,2,3)) {
case 0: {
_where.Append(" GMA_Upload = ''");
 break; }
case 1: {
_where.Append(" GMA_Upload <> ''");
 break; }
case 2: {
_where.Append(" GMA_Upload LIKE '%_E'");
 break; }
}
;
 };
 } 
       catch (Exception e253) {
			ba.setLastException(e253);
anywheresoftware.b4a.keywords.Common.LogImpl("877267174","Fehler bei FilterSI.GET, GMA_UP",0);
anywheresoftware.b4a.keywords.Common.LogImpl("877267175",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try { 
// The AND is added only when the QSL_Send index is above 0. The text is then taken from the
// selected item.
if (_where.getLength()>0 && BA.ObjectToNumber(_filtersi.GetDefault((Object)("QSL_Send"),(Object)(-1)))>0) { 
_where.Append(" AND ");
 };
// Only the part before the first ";" is used, trimmed and in upper case, as a contains match.
// Example: "y;yes" gives QSL_SND LIKE '%Y%'.
_filter_qsl = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_spn_flt_qsl_send._getselecteditem());
if (_filter_qsl.length<0) { 
_filter_qsl[(int) (0)] = "";};
// A blank first part adds nothing. Any AND added just before it is then left at the end of the
// fragment.
if (_filter_qsl[(int) (0)].trim().length()>0) { 
_where.Append(" QSL_SND LIKE '%"+_filter_qsl[(int) (0)].trim().toUpperCase().replace("'","''")+"%'");
 };
 } 
       catch (Exception e267) {
			ba.setLastException(e267);
anywheresoftware.b4a.keywords.Common.LogImpl("877267189","Fehler bei FilterSI.GET, QSL SEND",0);
anywheresoftware.b4a.keywords.Common.LogImpl("877267190",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try { 
anywheresoftware.b4a.keywords.Common.LogImpl("877267194","FLT QSL Rcvd: "+BA.ObjectToString(_chk_flt_qsl_rcvd.getChecked()),0);
// A ticked checkbox requires a non-empty QSL_RCV. The conditional prefix adds AND only when there
// is already text.
if (_chk_flt_qsl_rcvd.getChecked()) { 
_where.Append((_where.getLength()>0 ? " AND " : "")+"QSL_RCV <>''");
 };
 } 
       catch (Exception e274) {
			ba.setLastException(e274);
anywheresoftware.b4a.keywords.Common.LogImpl("877267199","Fehler bei FilterSI.GET, QSL RCVD",0);
anywheresoftware.b4a.keywords.Common.LogImpl("877267200",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// BzB index 2 also groups the rows by the vomBerg and zumBerg pair. Because this is appended after
// all conditions, anything added to the fragment after it would follow the GROUP BY.
if (2==BA.ObjectToNumber(_filtersi.Get((Object)("BzB")))) {
_where.Append(" GROUP by vomBerg,zumBerg ");
 };
// Publishes the result. fill_Spinner_Filter reads starter._varfilter right after this method
// returns.
_starter._varfilter = _where.ToString();
anywheresoftware.b4a.keywords.Common.LogImpl("877267210","Filter:",0);
anywheresoftware.b4a.keywords.Common.LogImpl("877267211",_starter._varfilter,0);
return "";
}
/**
 * Entry point used by the framework. It returns the instance so the call can be chained.
 */
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
/**
 * Sets every field and flag box to -1, meaning no selection. It leaves the two date boxes and the
 * two comparison boxes unchanged.
 */
public String  _killspinner() throws Exception{
_spn_call._setselectedindex((int) (-1));
_spn_vomberg._setselectedindex((int) (-1));
_spn_zumberg._setselectedindex((int) (-1));
_spn_band._setselectedindex((int) (-1));
_spn_mode._setselectedindex((int) (-1));
_spn_bzb_filter._setselectedindex((int) (-1));
_spn_gma_upload._setselectedindex((int) (-1));
_spn_flt_qsl_send._setselectedindex((int) (-1));
return "";
}
/**
 * Prepares the page for showing. It loads the localized empty and not-empty labels, refills all
 * lists, then selects the values saved in FilterSI by the last gen_Filter run.
 */
public String  _logfiltereinstellen() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("877004801","LogFilterEinstellen",0);
_vartxtleer = _main._loc._localize("txt_leer");
_vartxtnichtleer = _main._loc._localize("txt_nicht_leer");
_fill_spinner_norm();
// Only an index above 0 counts as found, because index 0 is the blank entry. A value that is
// missing or blank leaves the box unselected at -1.
if (_spn_vomberg._indexof(BA.ObjectToString(_filtersi.Get((Object)("vomBerg"))))>0) { 
_spn_vomberg._setselectedindex(_spn_vomberg._indexof(BA.ObjectToString(_filtersi.Get((Object)("vomBerg")))));
 }else {
_spn_vomberg._setselectedindex((int) (-1));
 };
if (_spn_zumberg._indexof(BA.ObjectToString(_filtersi.Get((Object)("zumBerg"))))>0) { 
_spn_zumberg._setselectedindex(_spn_zumberg._indexof(BA.ObjectToString(_filtersi.Get((Object)("zumBerg")))));
 }else {
_spn_zumberg._setselectedindex((int) (-1));
 };
if (_spn_call._indexof(BA.ObjectToString(_filtersi.Get((Object)("Call"))))>0) { 
_spn_call._setselectedindex(_spn_call._indexof(BA.ObjectToString(_filtersi.Get((Object)("Call")))));
 }else {
_spn_call._setselectedindex((int) (-1));
 };
if (_spn_datum._indexof(BA.ObjectToString(_filtersi.Get((Object)("Datum"))))>0) { 
_spn_datum._setselectedindex(_spn_datum._indexof(BA.ObjectToString(_filtersi.Get((Object)("Datum")))));
 }else {
_spn_datum._setselectedindex((int) (-1));
 };
if (_spn_bisdatum._indexof(BA.ObjectToString(_filtersi.Get((Object)("BisDatum"))))>0) { 
_spn_bisdatum._setselectedindex(_spn_bisdatum._indexof(BA.ObjectToString(_filtersi.Get((Object)("BisDatum")))));
 }else {
_spn_bisdatum._setselectedindex((int) (-1));
 };
if (_spn_mode._indexof(BA.ObjectToString(_filtersi.Get((Object)("Mode"))))>0) { 
_spn_mode._setselectedindex(_spn_mode._indexof(BA.ObjectToString(_filtersi.Get((Object)("Mode")))));
 }else {
_spn_mode._setselectedindex((int) (-1));
 };
if (_spn_band._indexof(BA.ObjectToString(_filtersi.Get((Object)("Band"))))>0) { 
_spn_band._setselectedindex(_spn_band._indexof(BA.ObjectToString(_filtersi.Get((Object)("Band")))));
 }else {
_spn_band._setselectedindex((int) (-1));
 };
// For the start operator, "=" sits at index 0 and fails the >0 test, but the fallback sets index 0
// anyway, so "=" stays selected. Example: ">=" at index 1 is restored directly.
if (_spn_flt_von._indexof(BA.ObjectToString(_filtersi.Get((Object)("flt_von"))))>0) { 
_spn_flt_von._setselectedindex(_spn_flt_von._indexof(BA.ObjectToString(_filtersi.Get((Object)("flt_von")))));
 }else {
_spn_flt_von._setselectedindex((int) (0));
 };
if (_spn_flt_bis._indexof(BA.ObjectToString(_filtersi.Get((Object)("flt_bis"))))>0) { 
_spn_flt_bis._setselectedindex(_spn_flt_bis._indexof(BA.ObjectToString(_filtersi.Get((Object)("flt_bis")))));
 }else {
// For the end operator, a saved "=" at index 0 falls through to -1. gen_Filter treats -1 as "=",
// so the SQL stays the same.
_spn_flt_bis._setselectedindex((int) (-1));
 };
return "";
}
/**
 * Changing the sort order of either radio button refills every list, so the Datum lists are
 * re-sorted.
 */
public String  _rb_sortdate_1_selectedchange(boolean _selected) throws Exception{
_fill_spinner_norm();
return "";
}
public String  _rb_sortdate_2_selectedchange(boolean _selected) throws Exception{
_fill_spinner_norm();
return "";
}
/**
 * Selects each field and flag box by the text saved in mapFilter. The date and comparison boxes
 * are not restored here.
 */
public String  _resetspinner() throws Exception{
_spn_call._setselectedindex(_spn_call._indexof(BA.ObjectToString(_mapfilter.Get((Object)("Call")))));
_spn_vomberg._setselectedindex(_spn_vomberg._indexof(BA.ObjectToString(_mapfilter.Get((Object)("vomBerg")))));
_spn_zumberg._setselectedindex(_spn_zumberg._indexof(BA.ObjectToString(_mapfilter.Get((Object)("zumBerg")))));
_spn_band._setselectedindex(_spn_band._indexof(BA.ObjectToString(_mapfilter.Get((Object)("Band")))));
_spn_mode._setselectedindex(_spn_mode._indexof(BA.ObjectToString(_mapfilter.Get((Object)("Mode")))));
_spn_bzb_filter._setselectedindex(_spn_bzb_filter._indexof(BA.ObjectToString(_mapfilter.Get((Object)("BzB")))));
_spn_gma_upload._setselectedindex(_spn_gma_upload._indexof(BA.ObjectToString(_mapfilter.Get((Object)("GMA_Upload")))));
_spn_flt_qsl_send._setselectedindex(_spn_flt_qsl_send._indexof(BA.ObjectToString(_mapfilter.Get((Object)("QSL_Send")))));
return "";
}
/**
 * Every field change refills all lists, so the other boxes only offer values that fit the new
 * selection.
 */
public String  _spn_band_selectedindexchanged(int _index) throws Exception{
_fill_spinner_norm();
return "";
}
/**
 * Starts the end date sub and returns. The refill happens inside that sub once WarnCangeDate
 * returns.
 */
public void  _spn_bisdatum_selectedindexchanged(int _index) throws Exception{
ResumableSub_spn_bisDatum_SelectedIndexChanged rsub = new ResumableSub_spn_bisDatum_SelectedIndexChanged(this,_index);
rsub.resume(ba, null);
}
public String  _spn_call_selectedindexchanged(int _index) throws Exception{
_fill_spinner_norm();
return "";
}
public void  _spn_datum_selectedindexchanged(int _index) throws Exception{
ResumableSub_spn_Datum_SelectedIndexChanged rsub = new ResumableSub_spn_Datum_SelectedIndexChanged(this,_index);
rsub.resume(ba, null);
}
public void  _spn_flt_bis_selectedindexchanged(int _index) throws Exception{
ResumableSub_spn_flt_bis_SelectedIndexChanged rsub = new ResumableSub_spn_flt_bis_SelectedIndexChanged(this,_index);
rsub.resume(ba, null);
}
/**
 * Choosing ">=" as the start operator also sets the end operator to "<=", so a start and an end
 * date together describe a range. The lists are then refilled.
 */
public String  _spn_flt_von_selectedindexchanged(int _index) throws Exception{
if (_spn_flt_von._getselecteditem().equals(">=")) { 
_spn_flt_bis._setselectedindex(_spn_flt_bis._indexof("<="));};
_fill_spinner_norm();
return "";
}
public String  _spn_mode_selectedindexchanged(int _index) throws Exception{
_fill_spinner_norm();
return "";
}
public String  _spn_vomberg_selectedindexchanged(int _index) throws Exception{
_fill_spinner_norm();
return "";
}
public String  _spn_zumberg_selectedindexchanged(int _index) throws Exception{
_fill_spinner_norm();
return "";
}
/**
 * Starts WarnCangeDate and returns its wrapper. Callers wait on that wrapper for the Boolean
 * result.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _warncangedate() throws Exception{
ResumableSub_WarnCangeDate rsub = new ResumableSub_WarnCangeDate(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Fast dispatch for framework calls by name. Only B4XPAGE_CREATED is matched here; every other
 * name returns SubNotFound.
 */
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
// The name is compared against the upper-case form, and the first argument is passed on as the
// root view.
if (BA.fastSubCompare(_sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) _args[0]);
return BA.SubDelegator.SubNotFound;
}
}
