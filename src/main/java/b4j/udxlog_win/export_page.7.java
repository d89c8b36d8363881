package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;

public class export_page extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public SQL _sql_exp = null;
    public File.TextWriterWrapper _writer = null;
    public byte _err_pos = 0;
    public boolean _varfehler = false;
    public int _finish_count = 0;
    public String _exdatei = "";
    public String _varsort = "";
    public boolean _chk_locator = false;
    public LabelWrapper _lbl_export_phat = null;
    public boolean _chk_usefilter_checked = false;
    public servicemodul _servicemodul = null;
    public starter _starter = null;
    public dbutils _dbutils = null;

	/**
	 * Resumable CSV export: it runs the query, writes the rows to a semicolon-separated file, then
	 * sleeps once and closes the database in a second resume.
	 */
	public static class ResumableSub_CSVExport_Service extends BA.ResumableSub {
		public ResumableSub_CSVExport_Service(b4j.udxlog_win.export_page parent) {
			this.parent = parent;
		}
		b4j.udxlog_win.export_page parent;
		List _liste_in = null;
		String _varvomberg = "";
		String _varzumberg = "";
		String _vardatum = "";
		String _varkommentar = "";
		StringBuilderWrapper _query_export = null;
		StringBuilderWrapper _vartowrite = null;
		int _i = 0;
		String[] _varstr= null;
		int _x = 0;
		String[] _var_v_bergref= null;
		String _var_v_bergref_found = "";
		String[] _var_z_bergref= null;
		String _var_z_bergref_found = "";
		int _s = 0;
		int step41;
		int limit41;
		int step60;
		int limit60;
		int step79;
		int limit79;
		int step89;
		int limit89;

		@Override
		public void resume(final BA ba, final Object[] result) throws Exception{

    // A state of -1 marks the sub as finished, so any later resume does nothing.
    if (state == -1) {
        return;
    }
    // _export_fertig runs here even if the close fails; _varfehler then carries the error.
    if (state == 90) {    //continued after the Sleep: close the database and finish
        try {
            this.parent._sql_exp.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            parent._varfehler = true;
        }
        state = -1;
        this.parent._export_fertig();
        return;
    }

    Common.LogImpl("886114305","CSVExport_Service",0);
    _liste_in = new List();
    _varvomberg = "";
    _varzumberg = "";
    _vardatum = "";
    _varkommentar = "";
    _query_export = new StringBuilderWrapper();
    _vartowrite = new StringBuilderWrapper();
    _query_export.Initialize();
    //
    _query_export.Append("SELECT * FROM log");
    // The filter is used only if it is longer than one character and the filter checkbox is set.
    if (parent._starter._varfilter.length() >1 && parent._chk_usefilter_checked == true) {    //need to use filter
    _query_export.Append( " WHERE " + parent._starter._varfilter + " COLLATE NOCASE");
    }
    if (parent._varsort.length() >1) {    //need to use sort
    _query_export.Append(" ORDER BY " + parent._varsort);
    }
    Common.LogImpl("886114320","Query CSV: " + _query_export.ToString(),0);
    try {
            // _err_pos records the stage reached: 1 while querying, 2 while writing the file.
            parent._err_pos = (byte) (1);
    //Query the Database and get the content into "Liste_in"
    _liste_in.Initialize2(parent._dbutils._executememorytable(parent._sql_exp,_query_export.ToString(),(String[])(Common.Null),(int)(0)));
    Common.LogImpl("886114325","CL_1: " +BA.NumberToString(_liste_in.getSize()),0);
    //
    //Start writing to the CSV-file
    parent._exdatei = parent._getdateiname() + ".csv";
    parent._err_pos = (byte) (2);
    _vartowrite.Initialize();
    // With zero rows no file is opened or written, but _finish_count becomes 0 and _export_fertig
    // still runs.
    if (_liste_in.getSize() >0) {    //content can be written to file
    // OpenOutput is called with append set to True, so an existing file with the same name grows
    // instead of being replaced.
    parent._writer.Initialize(Common.File.OpenOutput(parent._lbl_export_phat.getText(),parent._exdatei,Common.True).getObject());
    //First we write the header
    _vartowrite.Append(parent._starter._colnamealias[(int) (0)] + ";");
    _vartowrite.Append(parent._starter._colnamealias[(int) (1)] + ";");
    _vartowrite.Append(parent._starter._colnamealias[(int) (2)] + ";");
    _vartowrite.Append(parent._starter._colnamealias[(int) (3)] + ";");
    _vartowrite.Append(parent._starter._colnamealias[(int) (4)] + ";");
    _vartowrite.Append(parent._starter._colnamealias[(int) (5)] + ";");
    _vartowrite.Append(parent._starter._colnamealias[(int) (6)] + ";");
    _vartowrite.Append(parent._starter._colnamealias[(int) (7)] + ";");
    _vartowrite.Append(parent._starter._colnamealias[(int) (8)] + ";");
    _vartowrite.Append(parent._starter._colnamealias[(int) (9)] + ";");
    _vartowrite.Append("QSL Send ;");
    _vartowrite.Append("QSL Send Date ;");
    _vartowrite.Append("QSL Rcvd Date");
      
    if (parent._chk_locator == true) {    //export with locator info
    _vartowrite.Append(";Locator (" + parent._starter._colnamealias[7] + ")");
    _vartowrite.Append(";Locator (" + parent._starter._colnamealias[8] + ")");
              }
    // WriteLine adds its own line end; the extra Chr(13) puts a CR before it on every line.
    parent._writer.WriteLine(_vartowrite.ToString() + BA.ObjectToString(Common.Chr((int) (13))));    //First line written! header end
      
    for (_i = 0; _i <= _liste_in.getSize()-1 ; _i = _i + 1) {    //process the queried data line by line
    _vartowrite.Remove((int) (0),_vartowrite.getLength());    //delete content for next step
    _varstr = (String[])(_liste_in.Get(_i));    //get query result row (one DB dataset)
    // Semicolons inside fields 8 and 9 become commas so they do not split the CSV columns. The
    // locator step below still splits the original values on ";".
    _varvomberg = _varstr[(int) (8)].replace(";",",");
    _varzumberg = _varstr[(int) (9)].replace(";",",");
    //
    //Correct the date if needed
    if (_varstr[(int) (1)].length() ==8) {
    _vardatum = parent._servicemodul._datumformatieren(_varstr[(int) (1)]);}
    else {_vardatum = _varstr[(int) (1)];}
          
    //Get the comment text from the comment field
    _varkommentar = parent._servicemodul._trenncomment(_varstr[(int) (10)],(byte) (2));
          
    //Write the row to a temp-buffer 
    _vartowrite.Append(_vardatum + ";");
    _vartowrite.Append(_varstr[(int) (2)] + ";");
    _vartowrite.Append(_varstr[(int) (3)] + ";");
    _vartowrite.Append(_varstr[(int) (4)] + ";");
    _vartowrite.Append(_varstr[(int) (5)] + ";");
    _vartowrite.Append(_varstr[(int) (6)] + ";");
    _vartowrite.Append(_varstr[(int) (7)] + ";");
    _vartowrite.Append(_varvomberg + ";");
    _vartowrite.Append(_varzumberg + ";");
    _vartowrite.Append(_varkommentar);
    // QSL columns are added only for rows with more than 13 fields, and indexes 12 to 14 are read.
    if ((_varstr).length>13) {    //Comment and qsl infos filled 
    try {
        
    // From index 11 on, null, empty or the literal text "null" becomes an empty field.
    for (_x = 11; _x <= _varstr.length-1 ; _x = _x + 1) {
    if (_varstr[(int) (_x)]== null || _varstr[(int) (_x)].length() ==0 || _varstr[(int) (_x)].toLowerCase().equals("null")) {    //empty or null field
    _varstr[(int) (_x)] = "";
                  }
              }    //for loop end
          } catch (Exception e) {
  			// If normalising fails, the field at the current index is blanked and the row is still
  			// written.
  			ba.setLastException(e);_varstr[(int) (_x)] = "";};
      
    _vartowrite.Append(";");
    _vartowrite.Append(_varstr[(int) (12)] + ";");    //QSL-S
    _vartowrite.Append(_varstr[(int) (13)] + ";");    //QSL-S-D
    _vartowrite.Append(_varstr[(int) (14)] + ";");    //QSL-R-D
          }    //end: Comment and QSL info
    if (parent._chk_locator == true) {    //we want to write locator info also
    // Each berg field may hold several references separated by ";". Only the first one that passes
    // _chkcontgmaref is used.
    _var_v_bergref = Common.Regex.Split(";",_varstr[(int) (8)]);
    _var_v_bergref_found = "";
    _var_z_bergref = Common.Regex.Split(";",_varstr[(int) (9)]);
    _var_z_bergref_found = "";
              
    //Now find suitable entry in LISTE_GMA for correct locator output
    _vartowrite.Append(";");
    if (_var_v_bergref.length >0) {
    for (_s = 0; _s <= _var_v_bergref.length-1 ; _s = _s + 1) {
    if (parent._chkcontgmaref(_var_v_bergref[(int) (_s)]) == true) {    //there is a valid reference
    _var_v_bergref_found = _var_v_bergref[(int) (_s)];
    if (parent._starter._liste_gma.ContainsKey(_var_v_bergref_found)) {    //it is in LISTE_GMA
    _vartowrite.Append(BA.ObjectToString(parent._starter._liste_gma.Get(_var_v_bergref_found)));
                      }    //end ref found in the list
                      // The loop stops at the first valid reference even when it is missing from
                      // _liste_gma, which leaves the column empty.
                      break;}
                  }    //for loop end (all references)      
              }    //length array >0 
    _vartowrite.Append(";");
    if (_var_z_bergref.length >0) {
    for (_s = 0; _s <= _var_z_bergref.length-1 ; _s = _s + 1) {
    if (parent._chkcontgmaref(_var_z_bergref[(int) (_s)]) == true) {    //there is a valid reference
    _var_z_bergref_found = _var_z_bergref[(int) (_s)];
    if (parent._starter._liste_gma.ContainsKey(_var_z_bergref_found)) {    //it is in LISTE_GMA
    _vartowrite.Append(BA.ObjectToString(parent._starter._liste_gma.Get(_var_z_bergref_found)));
                      }    //end ref found in the list
                      break;}
                  }    //for loop end (all references)      
              }    //length array >0 
          }    //end chk locator is checked
    parent._writer.WriteLine(_vartowrite.ToString() + BA.ObjectToString(Common.Chr((int) (13))));    //Write the datarecord to the file
          }    //next row in query_result
    // The writer is closed only here, inside the branch that found rows.
    parent._writer.Close();
          }    //need to have data before writing to file
    Common.LogImpl("886114430","CL_2: " +BA.NumberToString(_liste_in.getSize()),0);
    parent._finish_count = _liste_in.getSize();
    Common.LogImpl("886114432","CL_3: " +BA.NumberToString(parent._finish_count),0);
    // Sleep yields for 100 ms; state 90 makes the next resume close the database and finish.
    Common.Sleep(ba, this, 100);
    state = 90;
    return;
	} catch (Exception e) {
		ba.setLastException(e);
		parent._varfehler = true;
	}
    state = -1;
    this.parent._export_fertig();
        }
    }

    /**
     * Starts the resumable EDI export; the first resume has no result.
     */
    public void _edi_export_service() throws Exception {
        new ResumableSub_EDI_Export_Service(this).resume(ba, null);
    }

	/**
	 * State of the EDI export kept across resumes; the lists, distance sums and locator and call
	 * maps are held once per band.
	 */
	public static class ResumableSub_EDI_Export_Service extends BA.ResumableSub {

public ResumableSub_EDI_Export_Service(b4j.udxlog_win.export_page parent) {
this.parent = parent;
}
b4j.udxlog_win.export_page parent;
Form _form = null;
List _liste_in = null;
Map _map_von = null;
StringBuilderWrapper _query_export = null;
StringBuilderWrapper _vartowrite = null;
b4xdialog _cld = null;
B4XViewWrapper _p = null;
Map _retmap = null;
boolean _fehlt = false;
Common.ResumableSubWrapper _rs = null;
int _ret = 0;
List _listetowrite_50mhz = null;
List _listetowrite_70mhz = null;
List _listetowrite_144mhz = null;
List _listetowrite_432mhz = null;
List _listetowrite_1_3ghz = null;
List _listetowrite_2_3ghz = null;
List _listetowrite_3_4ghz = null;
List _listetowrite_5_7ghz = null;
List _listetowrite_10ghz = null;
List _listetowrite_24ghz = null;
List _listetowrite_47ghz = null;
List _listetowrite_76ghz = null;
List _listetowrite_120ghz = null;
List _listetowrite_144ghz = null;
List _listetowrite_248ghz = null;
double _sum_entfernung_50mhz = 0;
double _sum_entfernung_70mhz = 0;
double _sum_entfernung_144mhz = 0;
double _sum_entfernung_432mhz = 0;
double _sum_entfernung_1_3ghz = 0;
double _sum_entfernung_2_3ghz = 0;
double _sum_entfernung_3_4ghz = 0;
double _sum_entfernung_5_7ghz = 0;
double _sum_entfernung_10ghz = 0;
double _sum_entfernung_24ghz = 0;
double _sum_entfernung_47ghz = 0;
double _sum_entfernung_76ghz = 0;
double _sum_entfernung_120ghz = 0;
double _sum_entfernung_144ghz = 0;
double _sum_entfernung_248ghz = 0;
Map _map_wwl_50mhz = null;
Map _map_wwl_70mhz = null;
Map _map_wwl_144mhz = null;
Map _map_wwl_432mhz = null;
Map _map_wwl_1_3ghz = null;
Map _map_wwl_2_3ghz = null;
Map _map_wwl_3_4ghz = null;
Map _map_wwl_5_7ghz = null;
Map _map_wwl_10ghz = null;
Map _map_wwl_24ghz = null;
Map _map_wwl_47ghz = null;
Map _map_wwl_76ghz = null;
Map _map_wwl_120ghz = null;
Map _map_wwl_144ghz = null;
Map _map_wwl_248ghz = null;
Map _map_calls_50mhz = null;
Map _map_calls_70mhz = null;
Map _map_calls_144mhz = null;
Map _map_calls_432mhz = null;
Map _map_calls_1_3ghz = null;
Map _map_calls_2_3ghz = null;
Map _map_calls_3_4ghz = null;
Map _map_calls_5_7ghz = null;
Map _map_calls_10ghz = null;
Map _map_calls_24ghz = null;
Map _map_calls_47ghz = null;
Map _map_calls_76ghz = null;
Map _map_calls_120ghz = null;
Map _map_calls_144ghz = null;
Map _map_calls_248ghz = null;
Map _daten = null;
Map _datentmp = null;
int _i = 0;
String[] _varstr = null;
String _tmpband = "";
String[] _vartime = null;
byte _modebyte = 0;
String[] _tmprst = null;
String _rcvd_locator = "";
double _tmpentfernung = 0;
String _tmpdatum = "";
int step190;
int limit190;
}
}
