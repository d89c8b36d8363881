package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.customlistview;
import javafx.scene.image.Image;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public JFX _fx = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_datum = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_zeit = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_call = null;
	public customlistview _customlistview1 = null;
	public main _main = null;
	public servicemodul _servicemodul = null;
	public starter _starter = null;
	public logcheck _logcheck = null;
	public merge_service _merge_service = null;
	public b4xpages _b4xpages = null;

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
}
