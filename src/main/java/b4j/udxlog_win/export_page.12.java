package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;

/**
 * Export page holding the options, paths and database the export reads, and the result flags it
 * sets.
 */
public class export_page extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;
    public SQL _sql_exp = null;
    /**
     * 1 means building the row list failed; 2 means at least one row failed to convert.
     */
    public byte _err_pos = 0;
    /**
     * Set on either kind of failure and never cleared in the export.
     */
    public boolean _varfehler = false;
    /**
     * Number of rows written by the last export whose file writes succeeded.
     */
    public int _finish_count = 0;
    public String _exdatei = "";
    public String _varsort = "";
    public String _errdatei = "";
    public String _lbl_own_call_value = "";
    public boolean _rbtn_port_ja_check = false;
    public boolean _rbtn_ref_ja_check = false;
    public LabelWrapper _lbl_export_phat = null;
    public boolean _chk_usefilter_checked = false;
    public main _main = null;
    public servicemodul _servicemodul = null;
    public starter _starter = null;
    public dbutils _dbutils = null;

    /**
     * State machine for GMAExport_Service. Each case is one step, state names the next step, and
     * catchState names the handler for the current try block.
     */
    public static class ResumableSub_GMAExport_Service extends BA.ResumableSub {
        b4j.udxlog_win.export_page parent;
        anywheresoftware.b4a.objects.collections.List _liste_in = null;
        anywheresoftware.b4a.objects.collections.List _liste_out = null;
        anywheresoftware.b4a.objects.collections.List _liste_err = null;
        String _varqsos = "";
        String _varqrg = "";
        byte _varcheckref = (byte)0;
        int _varcountexp = 0;
        String[] _vardate = null;
        String _vardatumtosplit = "";
        String _varkommentar = "";
        anywheresoftware.b4a.keywords.StringBuilderWrapper _query_export = null;
        String _expdateiname = "";
        int _i = 0;
        String[] _varstr = null;
        int _z = 0;
        String[] _vardatesplit = null;
        int _d = 0;
        String[] _vartime = null;
        String _var_v_berg = "";
        String _var_z_berg = "";
        String[] _var_v_bergref = null;
        int _b = 0;
        String[] _var_z_bergref = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _varerrstr = null;
        String _varqso_exp = "";
        int step32;
        int limit32;
        int step42;
        int limit42;
        int step57;
        int limit57;
        int step72;
        int limit72;
        int step76;
        int limit76;
        int step83;
        int limit83;
        int step89;
        int limit89;
        int step125;
        int limit125;

        @Override
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

                // Each break re-enters the switch with the new state. A return leaves either at
                // the end or while waiting on Sleep.
                while (true) {
                    try {
                        switch (state) {
                            case -1: {
                                return;
                            }
                            case 0: {
                                state = 1;
                                anywheresoftware.b4a.keywords.Common.LogImpl("886245377", "GMAExport_Service", 0);
                                _liste_in = new anywheresoftware.b4a.objects.collections.List();
                                _liste_out = new anywheresoftware.b4a.objects.collections.List();
                                _liste_err = new anywheresoftware.b4a.objects.collections.List();
                                _varqsos = "";
                                _varqrg = "";
                                _varcheckref = (byte) (0);
                                _varcountexp = 0;
                                // day, month, year
                                _vardate = new String[(int) (3)];
                                // Parts start as empty strings. They are not reset between rows.
                                java.util.Arrays.fill(_vardate, "");
                                _vardatumtosplit = "";
                                _varkommentar = "";
                                _varcountexp = (int) (0);
                                _query_export = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
                                _query_export.Initialize();
                                // Clauses are appended in the order WHERE, then ORDER BY, which is
                                // the order SQL requires.
                                _query_export.Append("SELECT * FROM log");
                                if (true) break;
                            }

                            case 1:
                                this.state = 6;
                                // The filter is appended as written, but only when it is longer
                                // than one character and the filter checkbox is set. COLLATE
                                // NOCASE follows directly after the filter text.
                                if (parent._starter._varfilter.length()>1 && parent._chk_usefilter_checked==true) {
                                    this.state = 3;
                                }
                                if (true) break;

                            case 3:
                                this.state = 6;
                                _query_export.Append(" WHERE "+parent._starter._varfilter+" COLLATE NOCASE");
                                if (true) break;

                            case 6:
                                this.state = 7;
                                if (true) break;

                            case 7:
                                this.state = 12;
                                // The same length rule applies to the sort clause. _varsort is
                                // appended as written.
                                if (parent._varsort.length()>1) {
                                    this.state = 9;
                                }
                                if (true) break;

                            case 9:
                                this.state = 12;
                                _query_export.Append(" ORDER BY "+parent._varsort);
                                if (true) break;

                            case 12:
                                this.state = 13;
                                anywheresoftware.b4a.keywords.Common.LogImpl("886245401","Query GMA: "+_query_export.ToString(),0);
                                if (true) break;

                            case 13:
                                this.state = 18;
                                // catchState is set before entering state 15, so a failing query
                                // or file name lookup lands in state 17.
                                this.catchState = 17;
                                this.state = 15;
                                if (true) break;

                            case 15:
                                this.state = 18;
                                this.catchState = 17;
                                _liste_in = parent._dbutils._executememorytable(parent._sql_exp,_query_export.ToString(),(String[])(anywheresoftware.b4a.keywords.Common.Null),(int) (0));
                                _expdateiname = parent._getdateiname();
                                // Both names share the base from _getdateiname. The CSV name is
                                // used for the export file.
                                parent._exdatei = _expdateiname+".csv";
                                parent._errdatei = _expdateiname+"_Error.txt";
                                if (true) break;

                            case 17:
                                this.state = 18;
                                this.catchState = 0;
                                // After this handler, processing continues with whatever _liste_in
                                // holds. _exdatei and _errdatei keep their earlier values.
                                anywheresoftware.b4a.keywords.Common.LogImpl("886245411","Fehler bei erstellen der Liste",0);
                                anywheresoftware.b4a.keywords.Common.LogImpl("886245412",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
                                parent._varfehler = anywheresoftware.b4a.keywords.Common.True;
                                parent._err_pos = (byte) (1);
                                if (true) break;

                            case 18:
                                this.state = 19;
                                this.catchState = 0;
                                _liste_out.Initialize();
                                _liste_err.Initialize();
                                if (true) break;

                            case 19:
                                this.state = 154;
                                step32 = 1;
                                // Zero-based loop over the rows. An empty list gives a limit of
                                // -1, so the body never runs.
                                limit32 = (int) (_liste_in.getSize()-1);
                                _i = (int) (0) ;
                                this.state = 172;
                                if (true) break;

                            case 21:
                                this.state = 22;
                                if (true) break;

                            case 22:
                                this.state = 153;
                                // Each row runs under handler 148. A row that throws is logged to
                                // the error list and the loop goes on with the next row.
                                // catchState is set back to zero in state 153 after every row.
                                this.catchState = 148;
                                this.state = 24;
                                if (true) break;

                            case 24:
                                this.state = 25;
                                this.catchState = 148;
                                // Cleared for every row, so the error line of a failing row shows
                                // only this row's partial output. It is empty if the failure came
                                // before the line was built.
                                _varqsos = "";
                                // Rows are String arrays indexed by the column position of SELECT
                                // *. The indices used below (1 date, 2 time, 3, 6, 7, 8, 9, 10)
                                // therefore follow the column order of the log table.
                                _varstr = (String[])(_liste_in.Get(_i));
                                if (true) break;

                            case 25:
                                this.state = 53;
                                // date stored as YYYYMMDD
                                if (_varstr[(int) (1)].length()==8) {
                                    this.state = 27;
                                }else {
                                    this.state = 29;
                                }
                                if (true) break;

                            case 27:
                                this.state = 53;
                                _vardate[(int) (2)] = _varstr[(int) (1)].substring((int) (0),(int) (4));
                                _vardate[(int) (1)] = _varstr[(int) (1)].substring((int) (4),(int) (6));
                                _vardate[(int) (0)] = _varstr[(int) (1)].substring((int) (6));
                                if (true) break;

                            case 29:
                                this.state = 30;
                                _vardatumtosplit = _varstr[(int) (1)];
                                if (true) break;

                            case 30:
                                // look for the separator within the first five characters
                                this.state = 43;
                                step42 = 1;
                                limit42 = (int) (5);
                                _z = (int) (1) ;
                                this.state = 174;
                                if (true) break;

                            case 32:
                                this.state = 33;
                                if (true) break;

                            case 33:
                                this.state = 42;
                                // Characters 1 to 5 are checked in turn, and the first non-digit
                                // becomes the separator. A value that ends before a separator is
                                // found throws here, and the row goes to the error list.
                                if (anywheresoftware.b4a.keywords.Common.IsNumber(_vardatumtosplit.substring((int) (_z-1),_z))==anywheresoftware.b4a.keywords.Common.False) {
                                    this.state = 35;
                                }
                                if (true) break;

                            case 35:
                                this.state = 36;
                                // The backslash makes the separator match literally in the regex.
                                // Without it, "." would match any character.
                                _vardatesplit = anywheresoftware.b4a.keywords.Common.Regex.Split("\\"+_vardatumtosplit.substring((int) (_z-1),_z),_varstr[(int) (1)]);
                                if (true) break;

                            case 36:
                                // first part of length 2 means day first, of length 4 means year first
                                this.state = 41;
                                // Only a first part of length 2 (day first) or 4 (year first) is
                                // recognised. For any other length, only the month is filled in.
                                switch (BA.switchObjectToInt(_vardatesplit[(int) (0)].length(),(int) (2),(int) (4))) {
                                    case 0: {
                                        this.state = 38;
                                        break; }
                                    case 1: {
                                        this.state = 40;
                                        break; }
                                }
                                if (true) break;

                            case 38:
                                this.state = 41;
                                _vardate[(int) (0)] = _vardatesplit[(int) (0)];
                                _vardate[(int) (2)] = _vardatesplit[(int) (2)];
                                if (true) break;

                            case 40:
                                this.state = 41;
                                _vardate[(int) (0)] = _vardatesplit[(int) (2)];
                                _vardate[(int) (2)] = _vardatesplit[(int) (0)];
                                if (true) break;

                            case 41:
                                this.state = 42;
                                _vardate[(int) (1)] = _vardatesplit[(int) (1)];
                                // Leaves the scan after the first separator found.
                                this.state = 43;
                                if (true) break;

                            case 42:
                                this.state = 175;
                                if (true) break;

                            case 43:
                                this.state = 52;
                                step57 = 1;
                                limit57 = (int) (2);
                                _d = (int) (0) ;
                                this.state = 176;
                                if (true) break;

                            case 45:
                                this.state = 46;
                                if (true) break;

                            case 46:
                                this.state = 51;
                                // A single-character part gets a leading zero, e.g. "3" becomes
                                // "03".
                                if (_vardate[_d].length()==1) {
                                    this.state = 48;
                                }
                                if (true) break;

                            case 48:
                                this.state = 51;
                                _vardate[_d] = "0"+_vardate[_d];
                                if (true) break;

                            case 51:
                                this.state = 177;
                                if (true) break;

                            case 52:
                                this.state = 53;
                                if (true) break;

                            case 53:
                                this.state = 54;
                                // The time must contain ":". The hour is padded but the minutes
                                // are not, e.g. "9:05" gives "0905". A time without ":" yields one
                                // part, and the row fails when the minute is read.
                                _vartime = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_varstr[(int) (2)]);
                                if (true) break;

                            case 54:
                                this.state = 59;
                                if (_vartime[(int) (0)].length()==1) {
                                    this.state = 56;
                                }
                                if (true) break;

                            case 56:
                                this.state = 59;
                                _vartime[(int) (0)] = "0"+_vartime[(int) (0)];
                                if (true) break;

                            case 59:
                                this.state = 60;
                                if (true) break;

                            case 60:
                                this.state = 65;
                                // A field 6 value without "m" (in either case) is passed through
                                // _qrg_to_band. A value containing "m" is written unchanged.
                                if ((_varstr[(int) (6)].toLowerCase()).contains("m")==anywheresoftware.b4a.keywords.Common.False) {
                                    this.state = 62;
                                }else {
                                    this.state = 64;
                                }
                                if (true) break;

                            case 62:
                                this.state = 65;
                                _varqrg = parent._servicemodul._qrg_to_band(_varstr[(int) (6)]);
                                if (true) break;

                            case 64:
                                this.state = 65;
                                _varqrg = _varstr[(int) (6)];
                                if (true) break;

                            case 65:
                                this.state = 66;
                                _var_v_berg = "";
                                _var_z_berg = "";
                                if (true) break;

                            case 66:
                                this.state = 92;
                                if ((_varstr[(int) (8)]).equals("") == false) {
                                    this.state = 68;
                                }
                                if (true) break;

                            case 68:
                                this.state = 69;
                                // Several references are separated by ";". A value with no ";"
                                // gives a single entry.
                                _var_v_bergref = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_varstr[(int) (8)]);
                                if (true) break;

                            case 69:
                                this.state = 78;
                                step72 = 1;
                                limit72 = (int) (_var_v_bergref.length-1);
                                // _b is shared by all four reference loops and is reset to zero
                                // before each one.
                                _b = (int) (0) ;
                                this.state = 178;
                                if (true) break;

                            case 71:
                                this.state = 72;
                                if (true) break;

                            case 72:
                                this.state = 77;
                                // Later matches overwrite earlier ones, so the last entry accepted
                                // by _chkcontgmaref wins.
                                if (parent._chkcontgmaref(_var_v_bergref[_b])) {
                                    this.state = 74;
                                }
                                if (true) break;

                            case 74:
                                this.state = 77;
                                _var_v_berg = _var_v_bergref[_b];
                                if (true) break;

                            case 77:
                                this.state = 179;
                                if (true) break;

                            case 78:
                                this.state = 91;
                                // This fallback pass runs only when the first pass found nothing.
                                // It keeps the last entry whose _chk_ref result equals "true", the
                                // string form of True. If neither pass matches, the reference
                                // stays empty.
                                if ((_var_v_berg).equals("")) {
                                    this.state = 80;
                                }
                                if (true) break;

                            case 80:
                                this.state = 81;
                                if (true) break;

                            case 81:
                                this.state = 90;
                                step76 = 1;
                                limit76 = (int) (_var_v_bergref.length-1);
                                _b = (int) (0) ;
                                this.state = 180;
                                if (true) break;

                            case 83:
                                this.state = 84;
                                if (true) break;

                            case 84:
                                this.state = 89;
                                if ((parent._servicemodul._chk_ref(_var_v_bergref[_b])).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True))) {
                                    this.state = 86;
                                }
                                if (true) break;

                            case 86:
                                this.state = 89;
                                _var_v_berg = _var_v_bergref[_b];
                                if (true) break;

                            case 89:
                                this.state = 181;
                                if (true) break;

                            case 90:
                                this.state = 91;
                                if (true) break;

                            case 91:
                                this.state = 92;
                                if (true) break;

                            case 92:
                                this.state = 114;
                                // Same two-pass selection as for the own reference, applied to
                                // field 9.
                                if ((_varstr[(int) (9)]).equals("") == false) {
                                    this.state = 94;
                                }
                                if (true) break;

                            case 94:
                                this.state = 95;
                                _var_z_bergref = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_varstr[(int) (9)]);
                                if (true) break;

                            case 95:
                                this.state = 102;
                                step83 = 1;
                                limit83 = (int) (_var_z_bergref.length-1);
                                _b = (int) (0) ;
                                this.state = 182;
                                if (true) break;

                            case 97:
                                this.state = 98;
                                if (true) break;

                            case 98:
                                this.state = 101;
                                if (parent._chkcontgmaref(_var_z_bergref[_b])) {
                                    this.state = 100;
                                }
                                if (true) break;

                            case 100:
                                this.state = 101;
                                _var_z_berg = _var_z_bergref[_b];
                                if (true) break;

                            case 101:
                                this.state = 183;
                                if (true) break;

                            case 102:
                                this.state = 113;
                                if ((_var_z_berg).equals("")) {
                                    this.state = 104;
                                }
                                if (true) break;

                            case 104:
                                this.state = 105;
                                if (true) break;

                            case 105:
                                this.state = 112;
                                step89 = 1;
                                limit89 = (int) (_var_z_bergref.length-1);
                                _b = (int) (0) ;
                                this.state = 184;
                                if (true) break;

                            case 107:
                                this.state = 108;
                                if (true) break;

                            case 108:
                                this.state = 111;
                                if ((parent._servicemodul._chk_ref(_var_z_bergref[_b])).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True))) {
                                    this.state = 110;
                                }
                                if (true) break;

                            case 110:
                                this.state = 111;
                                _var_z_berg = _var_z_bergref[_b];
                                if (true) break;

                            case 111:
                                this.state = 185;
                                if (true) break;

                            case 112:
                                this.state = 113;
                                if (true) break;

                            case 113:
                                this.state = 114;
                                if (true) break;

                            case 114:
                                this.state = 115;
                                // Field 10 is passed to _trenncomment with mode 2 before it
                                // becomes the last column.
                                _varkommentar = parent._servicemodul._trenncomment(_varstr[(int) (10)],(byte) (2));
                                if (true) break;

                            case 115:
                                this.state = 120;
                                // The "/p" suffix needs both the portable option and a non-empty
                                // own reference field (field 8).
                                if ((parent._rbtn_port_ja_check) && (_varstr[(int) (8)].length()>0)) {
                                    this.state = 117;
                                }else {
                                    this.state = 119;
                                }
                                if (true) break;

                            case 117:
                                // portable operation: own call gets "/p"
                                this.state = 120;
                                // Ten comma-separated fields in this order: "v2", own call, own
                                // reference, DD/MM/YYYY, HHMM, band or frequency, field 7, field
                                // 3, other reference, comment. Values are written as they stand,
                                // with no quoting added.
                                _varqsos = "v2"+","+parent._lbl_own_call_value+"/p"+","+_var_v_berg+","+_vardate[(int) (0)]+"/"+_vardate[(int) (1)]+"/"+_vardate[(int) (2)]+","+_vartime[(int) (0)]+_vartime[(int) (1)]+","+_varqrg+","+_varstr[(int) (7)]+","+_varstr[(int) (3)]+","+_var_z_berg+","+_varkommentar;
                                if (true) break;

                            case 119:
                                this.state = 120;
                                _varqsos = "v2"+","+parent._lbl_own_call_value+","+_var_v_berg+","+_vardate[(int) (0)]+"/"+_vardate[(int) (1)]+"/"+_vardate[(int) (2)]+","+_vartime[(int) (0)]+_vartime[(int) (1)]+","+_varqrg+","+_varstr[(int) (7)]+","+_varstr[(int) (3)]+","+_var_z_berg+","+_varkommentar;
                                if (true) break;

                            case 120:
                                this.state = 121;
                                _varcheckref = (byte) (0);
                                if (true) break;

                            case 121:
                                this.state = 126;
                                // _varcheckref counts how many of the two chosen references pass
                                // _chkcontgmaref, from 0 to 2. A reference picked by the _chk_ref
                                // fallback pass does not add to the count.
                                if (parent._chkcontgmaref(_var_v_berg)==anywheresoftware.b4a.keywords.Common.True) {
                                    this.state = 123;
                                }
                                if (true) break;

                            case 123:
                                this.state = 126;
                                _varcheckref = (byte) (1);
                                if (true) break;

                            case 126:
                                this.state = 127;
                                if (true) break;

                            case 127:
                                this.state = 132;
                                if (parent._chkcontgmaref(_var_z_berg)==anywheresoftware.b4a.keywords.Common.True) {
                                    this.state = 129;
                                }
                                if (true) break;

                            case 129:
                                this.state = 132;
                                _varcheckref = (byte) (_varcheckref+1);
                                if (true) break;

                            case 132:
                                this.state = 133;
                                anywheresoftware.b4a.keywords.Common.LogImpl("886245528",_var_z_berg+"; "+BA.NumberToString(_varcheckref),0);
                                if (true) break;

                            case 133:
                                this.state = 146;
                                // Rows with a count of zero are exported only when the reference
                                // radio button is checked. Rows with one or two are always
                                // exported. Example: own reference passes, other reference empty,
                                // count 1, row exported.
                                if (_varcheckref<1) {
                                    this.state = 135;
                                }else {
                                    this.state = 141;
                                }
                                if (true) break;

                            case 135:
                                this.state = 136;
                                if (true) break;

                            case 136:
                                this.state = 139;
                                if (parent._rbtn_ref_ja_check==anywheresoftware.b4a.keywords.Common.True) {
                                    this.state = 138;
                                }
                                if (true) break;

                            case 138:
                                this.state = 139;
                                _liste_out.Add((Object)(_varqsos));
                                _varcountexp = (int) (_varcountexp+1);
                                if (true) break;

                            case 139:
                                this.state = 146;
                                if (true) break;

                            case 141:
                                this.state = 142;
                                if (true) break;

                            case 142:
                                this.state = 145;
                                if (_varcheckref>0) {
                                    this.state = 144;
                                }
                                if (true) break;

                            case 144:
                                this.state = 145;
                                _liste_out.Add((Object)(_varqsos));
                                _varcountexp = (int) (_varcountexp+1);
                                if (true) break;

                            case 145:
                                this.state = 146;
                                if (true) break;

                            case 146:
                                this.state = 153;
                                if (true) break;

                            case 148:
                                this.state = 149;
                                this.catchState = 0;
                                anywheresoftware.b4a.keywords.Common.LogImpl("886245544","GMA CSV Fehler",0);
                                anywheresoftware.b4a.keywords.Common.LogImpl("886245545",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
                                parent._varfehler = anywheresoftware.b4a.keywords.Common.True;
                                parent._err_pos = (byte) (2);
                                _varerrstr = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
                                _varqso_exp = _varqsos;
                                _varerrstr.Initialize();
                                if (true) break;

                            case 149:
                                this.state = 152;
                                step125 = 1;
                                // The error line joins every field of the row, each followed by a
                                // comma, then " == " and the partial output line.
                                limit125 = (int) (_varstr.length-1);
                                _z = (int) (0) ;
                                this.state = 186;
                                if (true) break;

                            case 151:
                                this.state = 187;
                                _varerrstr.Append(_varstr[_z]).Append(",");
                                if (true) break;

                            case 152:
                                this.state = 153;
                                _liste_err.Add((Object)(BA.ObjectToString(_varerrstr)+" == "+_varqso_exp));
                                if (true) break;

                            case 153:
                                this.state = 173;
                                this.catchState = 0;
                                if (true) break;

                            case 154:
                                this.state = 171;
                                this.catchState = 170;
                                this.state = 156;
                                if (true) break;

                            case 156:
                                this.state = 157;
                                this.catchState = 170;
                                if (true) break;

                            case 157:
                                this.state = 162;
                                if (_liste_err.getSize()>0) {
                                    this.state = 159;
                                }
                                if (true) break;

                            case 159:
                                this.state = 162;
                                // The error file has a fixed name in the export folder and is
                                // written only when at least one row failed.
                                anywheresoftware.b4a.keywords.Common.File.WriteList(parent._lbl_export_phat.getText(),"UDXLog_Export_Err.txt",_liste_err);
                                if (true) break;

                            case 162:
                                this.state = 163;
                                if (true) break;

                            case 163:
                                this.state = 168;
                                if (_varcountexp>0) {
                                    this.state = 165;
                                }
                                if (true) break;

                            case 165:
                                this.state = 168;
                                // The CSV is written only when at least one row was exported, so
                                // an export with no matching rows creates no file.
                                anywheresoftware.b4a.keywords.Common.File.WriteList(parent._lbl_export_phat.getText(),parent._exdatei,_liste_out);
                                if (true) break;

                            case 168:
                                this.state = 171;
                                // finish_count is set only after both writes succeed. After a
                                // write failure it keeps its previous value.
                                parent._finish_count = _varcountexp;
                                if (true) break;

                            case 170:
                                this.state = 171;
                                this.catchState = 0;
                                // A failed write shows a localized toast and skips the
                                // finish_count update.
                                parent._starter._toast._show(parent._main._loc._localize("txt_err_3"));
                                if (true) break;

                            case 171:
                                this.state = -1;
                                this.catchState = 0;
                                // Both state assignments matter. Sleep schedules a resume, and the
                                // state left here (188) is where execution continues. The 100 ms
                                // pause returns control to the message loop before the database is
                                // closed.
                                anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (100));
                                this.state = 188;
                                return;

                            case 188:
                                this.state = -1;
                                // Reached after the normal path and after the write handler in
                                // state 170. In both cases the connection is closed and
                                // _export_fertig is called.
                                parent._sql_exp.Close();
                                parent._export_fertig();
                                if (true) break;

                            case 172:
                                this.state = 154;
                                // The step is always 1, so only the upward test applies.
                                if (step32 > 0 && _i <= limit32 || step32 < 0 && _i >= limit32) this.state = 21;
                                if (true) break;

                            case 173:
                                this.state = 172;
                                _i = ((int)(0 + _i + step32)) ;
                                if (true) break;

                            case 174:
                                this.state = 43;
                                if (step42 > 0 && _z <= limit42 || step42 < 0 && _z >= limit42) this.state = 32;
                                if (true) break;

                            case 175:
                                this.state = 174;
                                _z = ((int)(0 + _z + step42)) ;
                                if (true) break;

                            case 176:
                                this.state = 52;
                                if (step57 > 0 && _d <= limit57 || step57 < 0 && _d >= limit57) this.state = 45;
                                if (true) break;

                            case 177:
                                this.state = 176;
                                _d = ((int)(0 + _d + step57)) ;
                                if (true) break;

                            case 178:
                                this.state = 78;
                                if (step72 > 0 && _b <= limit72 || step72 < 0 && _b >= limit72) this.state = 71;
                                if (true) break;

                            case 179:
                                this.state = 178;
                                _b = ((int)(0 + _b + step72)) ;
                                if (true) break;

                            case 180:
                                this.state = 90;
                                if (step76 > 0 && _b <= limit76 || step76 < 0 && _b >= limit76) this.state = 83;
                                if (true) break;

                            case 181:
                                this.state = 180;
                                _b = ((int)(0 + _b + step76)) ;
                                if (true) break;

                            case 182:
                                this.state = 102;
                                if (step83 > 0 && _b <= limit83 || step83 < 0 && _b >= limit83) this.state = 97;
                                if (true) break;

                            case 183:
                                this.state = 182;
                                _b = ((int)(0 + _b + step83)) ;
                                if (true) break;

                            case 184:
                                this.state = 112;
                                if (step89 > 0 && _b <= limit89 || step89 < 0 && _b >= limit89) this.state = 107;
                                if (true) break;

                            case 185:
                                this.state = 184;
                                _b = ((int)(0 + _b + step89)) ;
                                if (true) break;

                            case 186:
                                this.state = 152;
                                if (step125 > 0 && _z <= limit125 || step125 < 0 && _z >= limit125) this.state = 151;
                                if (true) break;

                            case 187:
                                this.state = 186;
                                _z = ((int)(0 + _z + step125)) ;
                                if (true) break;
                        }
                    } catch (Exception e) {
                        // A catchState of zero means no handler is active, so the exception leaves
                        // the resumable sub. Otherwise control jumps to the handler state, and
                        // LastException is set so the handler can log it.
                        if (catchState == 0)
                            throw e;
                        state = catchState;
                        ba.setLastException(e);
                    }
                }
            }
        }
}
