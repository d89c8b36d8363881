package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

/**
 * Per-instance export dialog state. All fields start as null, false, 0 or empty, and get their
 * instances in _class_globals.
 */
public class export_page extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	//variablen
	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public JFX _fx = null;
	public SQL _sql_exp = null;
	public File.TextWriterWrapper _writer = null;
	/**
	 * Held as a byte, so it only covers -128 to 127.
	 */
	public byte _err_pos = 0;
	public boolean _varfehler = false;
	/**
	 * Both finish counters are reset to 0 in _class_globals.
	 */
	public int _finish_count = 0;
	public int _finish_err_count = 0;
	public String _exdatei = "";
	public String _varsort = "";
	public String _errdatei = "";
	public String _exdatei_gma = "";
	public String _lbl_own_call_value = "";
	public boolean _chk_own_locator = false;
	public boolean _rbtn_port_ja_check = false;
	public boolean _rbtn_ref_ja_check = false;
	public boolean _chk_locator = false;
	public List _liste_adif_head = null;
	public List _liste_out_id = null;
	public List _liste_eqsl_home = null;
	public List _liste_eqsl_port = null;
	public List _liste_eqsl_head = null;
	public Map _mapu = null;
	/**
	 * Held as a byte, so it only covers -128 to 127.
	 */
	public byte _rbtn_check = 0;
	public String _varexpmode = "";
	public String _spn_adif_exp_value = "";
	public String _gma_up_user = "";
	public String _gma_up_pw = "";
	public LabelWrapper _lbl_exp_format = null;
	public ButtonWrapper _btn_export_phat = null;
	public LabelWrapper _lbl_export_phat = null;
	public ComboBoxWrapper _spn_exp_format = null;
	public ButtonWrapper _btn_export_in = null;
	public ButtonWrapper _btn_export = null;
	public ButtonWrapper _btn_export_close = null;
	public LabelWrapper _lbl_export_in_datei = null;
	public String _export_karte_v = "";
	public String _export_karte_z = "";
	public CheckboxWrapper _chk_exp_karten = null;
	public anotherprogressbar _anotherprogressbar1 = null;
	public CheckboxWrapper _chk_usefilter = null;
	public CheckboxWrapper _chk_gmaup = null;
	public PaneWrapper.ConcretePaneWrapper _pnl_exp = null;
	public PaneWrapper.ConcretePaneWrapper _pnl_loc = null;
	public PaneWrapper.ConcretePaneWrapper _pnl_port = null;
	public ButtonWrapper.RadioButtonWrapper _rbtn_ref_nein = null;
	public ButtonWrapper.RadioButtonWrapper _rbtn_ref_ja = null;
	public LabelWrapper _lbl_exp_ref = null;
	public LabelWrapper _lbl_exp_port = null;
	public ButtonWrapper.RadioButtonWrapper _rbtn_port_ja = null;
	public ButtonWrapper.RadioButtonWrapper _rbtn_port_nein = null;
	public CheckboxWrapper _chk_loc = null;
	public CheckboxWrapper _chk_own_loc = null;
	public CheckboxWrapper _chk_upload_eqsl = null;
	public CheckboxWrapper _chk_export_nosave = null;
	public boolean _vonqsl = false;
	public boolean _chk_usefilter_checked = false;
	public StringBuilderWrapper _fin_txt = null;
	public String _txt_err = "";
	public String _txt_err_titel = "";
	public String _txt_csv_fin = "";
	public String _txt_exp_fin = "";
	public String _txt_adif_fin = "";
	public String _txt_gma_fin = "";
	public String _txt_sql_fin = "";
	public String _txt_loghead = "";
	public TextInputControlWrapper.TextFieldWrapper _cd_owncall = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_contestname = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_ownlocator = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_excange = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_ownname = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_adress_1 = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_adress_2 = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_email = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_antenne = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_club = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_plz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_city = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_eq = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_h_ant = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_h_nn = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_cbr_contestname = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_cbr_owncall = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_cbr_ownname = null;
	public ComboBoxWrapper _cd_cbr_band = null;
	public starter _starter = null;

	public String _checkfiltervisible() throws Exception {


	// This only ever shows the filter checkbox and never hides it, so an empty filter leaves the
	// checkbox as it was. A null starter._varfilter would throw here.
	if (starter._varfilter.equals("") == false) {
	_chk_usefilter.setVisible(true);
	};


	return "";
	}
	public String _chk_export_nosave_checkedchange(boolean _checked) throws Exception {


	// Checked means the export is not saved to a chosen path, so the path button and its label are
	// hidden. Unchecking shows both again.
	if (_checked) {
	//ausblenden
	_btn_export_phat.setVisible(false);
	_lbl_export_phat.setVisible(false);
	}
	else {
	_btn_export_phat.setVisible(true);
	_lbl_export_phat.setVisible(true);
	};


	return "";
	}
	public boolean _chkcontgmaref(String _check_wert) throws Exception {
	String _pattern = "";


	// Matches 1–3 letters, a slash, 1–3 letters, a hyphen, then 3 or 4 digits, e.g. "AB/CD-123"
	// passes while "AB/CD-12" and "ABCD/EF-123" fail. Regex.IsMatch needs the whole string to
	// match, so trailing text such as "AB/CD-123x" is rejected.
	_pattern = "[A-Za-z]{1,3}/[A-Za-z]{1,3}-\\d{3,4}";
	// Leading and trailing blanks are trimmed before matching, so " AB/CD-1234 " passes. A null
	// argument throws on trim() rather than returning false.
	if (anywheresoftware.b4a.keywords.Common.Regex.IsMatch(_pattern,_check_wert.trim())) {
	return true;} else {
	return false;
	}
	}
	/**
	 * Gives every field a fresh instance or default value. Calling this again drops the views,
	 * lists, map and writer created earlier and resets the finish and error counters to zero.
	 */
	public String _class_globals() throws Exception {
	_root = new B4XViewWrapper();
	_xui = new B4XViewWrapper.XUI();
	_fx = new JFX();
	// Only the SQL object is created here; no database is opened at this point.
	_sql_exp = new SQL();
	// The writer wrapper is only created here, not bound to any file, so it cannot be written to
	// until it is initialized on a stream.
	_writer = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
	_err_pos = (byte)(0);
	_varfehler = false;
	_finish_count = 0;
	_finish_err_count = 0;
	_exdatei = "";
	_varsort = "";
	_exdatei = "";
	_errdatei = "";
	_exdatei_gma = "";
	_lbl_own_call_value = "";
	_chk_own_locator = false;
	_rbtn_port_ja_check = false;
	_rbtn_ref_ja_check = false;
	_chk_locator = false;
	// These lists and the map are new and empty after every reset, so anything added to them
	// during an earlier export does not carry over.
	_liste_adif_head =new List();
	_liste_out_id =new List();
	_liste_eqsl_home =new List();
	_liste_eqsl_port =new List();
	_liste_eqsl_head =new List();
	_mapu =new Map();
	_rbtn_check = (byte)(0);
	_varexpmode = "";
	_spn_adif_exp_value = "";
	_gma_up_user = "";
	_gma_up_pw = "";
	_lbl_exp_format = new LabelWrapper();
	_btn_export_phat = new ButtonWrapper();
	_lbl_export_phat = new LabelWrapper();
	_spn_exp_format = new ComboBoxWrapper();
	_btn_export_in = new ButtonWrapper();
	_btn_export = new ButtonWrapper();
	_btn_export_close = new ButtonWrapper();
	_lbl_export_in_datei = new LabelWrapper();
	_export_karte_v = "";
	_export_karte_z = "";
	_chk_exp_karten = new CheckboxWrapper();
	_anotherprogressbar1 = new anotherprogressbar();
	_chk_usefilter = new CheckboxWrapper();
	_chk_gmaup = new CheckboxWrapper();
	_pnl_exp = new PaneWrapper.ConcretePaneWrapper();
	_pnl_loc = new PaneWrapper.ConcretePaneWrapper();
	_pnl_port = new PaneWrapper.ConcretePaneWrapper();
	_rbtn_ref_nein = new ButtonWrapper.RadioButtonWrapper();
	_rbtn_ref_ja = new ButtonWrapper.RadioButtonWrapper();
	_lbl_exp_ref = new LabelWrapper();
	_lbl_exp_port = new LabelWrapper();
	_rbtn_port_ja = new ButtonWrapper.RadioButtonWrapper();
	_rbtn_port_nein = new ButtonWrapper.RadioButtonWrapper();
	_chk_loc = new CheckboxWrapper();
	_chk_own_loc = new CheckboxWrapper();
	_chk_upload_eqsl = new CheckboxWrapper();
	_chk_export_nosave = new CheckboxWrapper();
	_vonqsl = false;
	_chk_usefilter_checked = false;
	_fin_txt = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
	_txt_err = "";
	_txt_err_titel = "";
	_txt_csv_fin = "";
	_txt_exp_fin = "";
	_txt_adif_fin = "";
	_txt_gma_fin = "";
	_txt_sql_fin = "";
	_txt_loghead = "";
	_txt_exp_fin = "";
	_cd_owncall = new TextInputControlWrapper.TextFieldWrapper();
	_cd_contestname = new TextInputControlWrapper.TextFieldWrapper();
	_cd_ownlocator = new TextInputControlWrapper.TextFieldWrapper();
	_cd_excange = new TextInputControlWrapper.TextFieldWrapper();
	_cd_ownname = new TextInputControlWrapper.TextFieldWrapper();
	_cd_adress_1 = new TextInputControlWrapper.TextFieldWrapper();
	_cd_adress_2 = new TextInputControlWrapper.TextFieldWrapper();
	_cd_email = new TextInputControlWrapper.TextFieldWrapper();
	_cd_tx_pwr = new TextInputControlWrapper.TextFieldWrapper();
	_cd_antenne = new TextInputControlWrapper.TextFieldWrapper();
	_cd_club = new TextInputControlWrapper.TextFieldWrapper();
	_cd_plz = new TextInputControlWrapper.TextFieldWrapper();
	_cd_city = new TextInputControlWrapper.TextFieldWrapper();
	_cd_eq = new TextInputControlWrapper.TextFieldWrapper();
	_cd_h_ant = new TextInputControlWrapper.TextFieldWrapper();
	_cd_h_nn = new TextInputControlWrapper.TextFieldWrapper();
	_cd_cbr_contestname = new TextInputControlWrapper.TextFieldWrapper();
	_cd_cbr_owncall = new TextInputControlWrapper.TextFieldWrapper();
	_cd_cbr_ownname = new TextInputControlWrapper.TextFieldWrapper();
	_cd_cbr_adress_1 = new TextInputControlWrapper.TextFieldWrapper();
	_cd_cbr_plz = new TextInputControlWrapper.TextFieldWrapper();
	_cd_cbr_city = new TextInputControlWrapper.TextFieldWrapper();
	_cd_cbr_email = new TextInputControlWrapper.TextFieldWrapper();
	_cd_cbr_club = new TextInputControlWrapper.TextFieldWrapper();
	_cd_cbr_band = new ComboBoxWrapper();
	_cd_cbr_power = new ComboBoxWrapper();
	_cd_cbr_op_mode = new ComboBoxWrapper();
	_cd_cbr_ownlocator = new TextInputControlWrapper.TextFieldWrapper();
	_cd_cbr_mode = new ComboBoxWrapper();
	_cd_cbr_assyst = new ComboBoxWrapper();
	_cd_bm_5_7ghz = new TextInputControlWrapper.TextFieldWrapper();
	_cd_bm_3_4ghz = new TextInputControlWrapper.TextFieldWrapper();
	_cd_bm_2_3ghz = new TextInputControlWrapper.TextFieldWrapper();
	_cd_bm_1_3ghz = new TextInputControlWrapper.TextFieldWrapper();
	_cd_bm_432mhz = new TextInputControlWrapper.TextFieldWrapper();
	_cd_bm_144mhz = new TextInputControlWrapper.TextFieldWrapper();
	_cd_bm_70mhz = new TextInputControlWrapper.TextFieldWrapper();
	_cd_bm_50mhz = new TextInputControlWrapper.TextFieldWrapper();
	_cd_bm_10ghz = new TextInputControlWrapper.TextFieldWrapper();
	_cd_bm_24ghz = new TextInputControlWrapper.TextFieldWrapper();
	_cd_bm_47ghz = new TextInputControlWrapper.TextFieldWrapper();
	_cd_bm_76ghz = new TextInputControlWrapper.TextFieldWrapper();
	_cd_bm_120ghz = new TextInputControlWrapper.TextFieldWrapper();
	_cd_bm_144ghz = new TextInputControlWrapper.TextFieldWrapper();
	_cd_bm_248ghz = new TextInputControlWrapper.TextFieldWrapper();
	return "";
	}
	public void _csvexport_service() throws Exception {
	// runs the CSV export as a resumable sub
	new ResumableSub_CSVExport_Service(this).resume(ba, null);
	}
}
