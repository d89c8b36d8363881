package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.JFX;

public class export_page extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	//region Fields & Components
	public Common __c = null;
	public B4XViewWrapper _root = null;
	public JFX _fx = null;
	
	public ComboBoxWrapper _spn_exp_format = null;
	public CheckboxWrapper _chk_usefilter = null;

	public starter _starter = null;
	public b4xpages _b4xpages = null;
	//endregion

	public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
		ResumableSub_B4XPage_CloseRequest request = new ResumableSub_B4XPage_CloseRequest(this);
		request.resume(ba, null);
		// Wrapping the running sub lets the caller wait for its true result.
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), request);
	}

	public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
		export_page parent;

		public ResumableSub_B4XPage_CloseRequest(export_page parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					// State 0 is the only entry; state is set to -1 first, so any later resume
					// only ends the sub with null.
					case 0:
						state = -1;
						Common.LogImpl("887228417", "Page: " + b4xpages._getpageid(parent) + " CloseRequest", 0);
						
						// Hide the filter checkbox and store the form state before returning true,
						// which lets the close go ahead.
						parent._chk_usefilter.setVisible(false);
						starter._formtomap_save(b4xpages._getnativeparent(parent), b4xpages._getpageid(parent));
						
						Common.ReturnFromResumableSub(this, true);
						return;
					default:
						continue;
				}
			}
		}
	}

	public String _b4xpage_appear() throws Exception {
		Common.LogImpl("886966273", "Page: " + b4xpages._getpageid(this) + " Appear", 0);
		// Appear and Foreground both re-check the filter checkbox, because creation and close
		// leave it hidden.
		_checkfiltervisible();
		return "";
	}

	public String _b4xpage_background() throws Exception {
		Common.LogImpl("887162881", "Page: " + b4xpages._getpageid(this) + " Background", 0);
		return "";
	}

	public String _b4xpage_disappear() throws Exception {
		Common.LogImpl("887031809", "Page: " + b4xpages._getpageid(this) + " Disappear", 0);
		// The form state is saved each time the page leaves view, not only on close.
		starter._formtomap_save(b4xpages._getnativeparent(this), b4xpages._getpageid(this));
		
		return "";
	}

	public String _b4xpage_foreground() throws Exception {
		Common.LogImpl("887097345", "Page: " + b4xpages._getpageid(this) + " Foreground", 0);
		_checkfiltervisible();
		return "";
	}

	public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
		Common.LogImpl("885721089", "Page Export Create....", 0);
		_root = _root1;
		// The layout has to load before the combo box and checkbox below are touched.
		_root.LoadLayout("Export",ba);
		b4xpages._settitle(this, "Export");
		
		b4xpages._getnativeparent(this).setIcon(JFX.LoadImage(File.getDirAssets(),"logo.png").getObject());

		
		_spn_exp_format.getItems().AddAll(Common.ArrayToList(new String[]{"ADIF_All","ADIF_GMA","CSV","GMA","SQL","Karte","Cabrillo","EDI (Reg1Test)"}));
		// Index 0 makes "ADIF_All" the preselected format.
		_spn_exp_format.setSelectedIndex(0);
		_chk_usefilter.setVisible(false);
		starter._modemaps_init();
		Common.LogImpl("885721116", "....finish", 0);
		return "";
	}

	public String _b4xpage_resize(int _width, int _height) throws Exception {
		Common.LogImpl("887293953", "=> Resize TabLogView: " + BA.NumberToString(_width) + ", " + BA.NumberToString(_height), 0);
		Form frm = b4xpages._getnativeparent(this);  
		// keep the window at least 650 x 650
		if (_height < 650)
				frm.setWindowHeight(650.0);
		 
			// Each side is grown on its own; a window larger than 650 is never shrunk.
			if (_width < 650)
				frm.setWindowWidth(650.0);      
		return "";
	}

	public void _btn_export_click() throws Exception {
		new ResumableSub_btn_Export_Click(this).resume(ba, null);
	}

	public static class ResumableSub_btn_Export_Click extends BA.ResumableSub {
		export_page parent;

		public ResumableSub_btn_Export_Click(export_page parent) {
			this.parent = parent;
		}

		/**
		 * These fields hold the click handler's locals so they survive across its waits.
		 */
		b4xdialog _cld = null;
		B4XViewWrapper _p = null;
		Map _m_u = null;
		Map _m = null;
		preferencesdialog _prefdialog = null;
		int _result = 0;
		Map _ms = null;
		int _hoehe = 0;
		Common.ResumableSubWrapper _rs = null;
		int _ret = 0;
		int _r = 0;
		Map _userpass = null;
		String _user = "";
		String _pass = "";
		Map _kartmap = null;
		boolean _success = false;
		String _namekarteadd = "";
	}

}
