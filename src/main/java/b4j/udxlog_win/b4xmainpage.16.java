package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.dateutils;
import javafx.scene.image.Image;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;
	public B4XViewWrapper.XUI _xui = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_send = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_qrg = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_datum = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_zeit = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_recive = null;
	public ComboBoxWrapper _spinner1 = null;
	public ComboBoxWrapper _spinner2 = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_bemerkung = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_vomberg = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_locator_in = null;
	public TextInputControlWrapper.TextFieldWrapper _box_name = null;
	public ComboBoxWrapper _spn_qsl_s = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_call = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_zumberg = null;
	public boolean _varsavecalls = false;
	public SQL _sql_s_tmp = null;
	public byte _varclearround = 0;
	public boolean _varclearaftersafe = false;
	public boolean _varcallenter = false;
	/**
	 * 0 = not asked yet, 1 = automatic contest serial numbering, 2 = declined.
	 */
	public byte _contestmode = 0;
	public String[] _datumsplit = null;
	public B4XSerializator _ser = null;
	public boolean _connected = false;
	public dateutils _dateutils = null;
	public main _main = null;
	public servicemodul _servicemodul = null;
	public starter _starter = null;
	public dbutils _dbutils = null;
	public service_zusatz_info _service_zusatz_info = null;

	/**
	 * Saves the current entry form as one or more QSO rows in the dated SQLite log file. It then
	 * updates the shadow list and the call counter database, and handles clearing and contest
	 * numbering. Each case is one step: state picks the next step, and a pause or dialog returns
	 * and resumes at the state set just before it.
	 */
	public static class ResumableSub_saveQSO extends BA.ResumableSub {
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
}
