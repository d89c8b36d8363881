package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public Form _form = null;
	public ComboBoxWrapper _spinner1 = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_call = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_zumberg = null;
	public LabelWrapper _lbl = null;
	public ComboBoxWrapper _spn = null;
	public LabelWrapper _lbl_band = null;
	public main _main = null;
	public servicemodul _servicemodul = null;
	public b4xpages _b4xpages = null;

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
 * The OnTop choice is saved to the setup store before it is applied to the page's native form.
 */
public String  _chk_alwaysontop_checkedchange(boolean _checked) throws Exception{
 //BA.debugLine="Private Sub chk_AlwaysOnTop_CheckedChange(Checked";
 //BA.debugLine="main.setuppage.kvs.SaveSetupMap(\"setup\" , CreateM";
_main._setuppage._kvs._savesetupmap("setup",Common.createMap(new Object[]{(Object)("OnTop"),(Object)(_checked)}));
_form = new Form();
 //BA.debugLine="Form = B4XPages.GetNativeParent(Me)";
_form = _b4xpages._getnativeparent(this);
 //BA.debugLine="Form.AlwaysOnTop = Checked";
_form.setAlwaysOnTop(_checked);
 //BA.debugLine="End Sub";
return "";
}
}
