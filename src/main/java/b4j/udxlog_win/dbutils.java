/*
 * Static SQLite helper module built on the B4J SQL object. It creates, alters, drops and versions
 * tables. It inserts, updates and deletes rows described by maps of column names to values. It
 * turns query results into HTML tables, a nested map for JSON, string arrays or delimited lines.
 * Every method takes the connection as an argument and keeps no per-call state. The only shared
 * state is the column type names and the CSS string set by _process_globals, which must run before
 * _getdbversion, _executejson or the HTML builders read them. Two methods copy log rows between
 * databases: one row by row, the other through an attached database inside a resumable sub.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.SQL;

import b4j.example.cssutils;
import b4j.example.dateutils;

import java.util.Arrays;

/**
 * All members are static, so the module is used without instances; mostCurrent and ba exist only
 * so the runtime can raise events and record exceptions for it.
 */
public class dbutils {
	public static dbutils mostCurrent = new dbutils();
	public static BA ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.dbutils", null);
	static {
		// Registers the module's subs with the runtime; under a shell runtime the SHELL and CREATE
		// events are raised at class load as well.
		ba.loadHtSubs(dbutils.class);
		if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "b4j.udxlog_win.dbutils", ba);
			
		}
	}
	public static Common __c = null;
	/**
	 * SQLite type names used as values in column-type maps; they are empty strings until
	 * _process_globals assigns REAL, INTEGER, BLOB and TEXT.
	 */
	public static String _db_real = "";
	public static String _db_integer = "";
	public static String _db_blob = "";
	public static String _db_text = "";
	/**
	 * Style sheet embedded in every HTML page built here; the classes odd, col_hid and col_nowarp
	 * used by the builders are defined in it.
	 */
	public static String _htmlcss = "";
	public static cssutils _cssutils = null;
	public static dateutils _dateutils = null;
	public static main _main = null;
	/**
	 * Of the module references declared here, only _servicemodul is read in this file, by the
	 * date-column and comment handling.
	 */
	public static servicemodul _servicemodul = null;
	public static starter _starter = null;
	public static service_zusatz_info _service_zusatz_info = null;
	public static comaputilities _comaputilities = null;
	public static eqsl_upload _eqsl_upload = null;
	public static get_gma_refs _get_gma_refs = null;
	public static gpx_service _gpx_service = null;
	public static karte _karte = null;
	public static loc_service _loc_service = null;
	public static logcheck _logcheck = null;
	public static merge_service _merge_service = null;
	public static setup _setup = null;
	public static b4xcollections _b4xcollections = null;
	public static b4xpages _b4xpages = null;
	public static httputils2service _httputils2service = null;
	public static xuiviewsutils _xuiviewsutils = null;
public static Class<?> getObject() {
return dbutils.class;
}
public static String  _addcolumnstotable(SQL _mysql,String _tablename,Map _coltypes) throws Exception{
SQL.ResultSetWrapper _mysqlrs = null;
Map _mapof = null;
int _i = 0;
Common.LogImpl("881985537","AddColumnsToTable",0);
_mapof = new Map();
_mapof.Initialize();
_mysqlrs = _mysql.ExecQuery("PRAGMA table_info ('"+_tablename+"')");
// collect the names of the columns that already exist
while (_mysqlrs.NextRow()) {
// Only the keys matter here; the "-" value is a placeholder so ContainsKey can test for the name.
_mapof.Put(_mysqlrs.GetString2((int) (1)),(Object)("-"));
 }
;
{
final int step13 = 1;
final int limit13 = (int) (_coltypes.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
// The comparison is an exact key match, so a name that differs from the existing column only in
// letter case counts as missing and is added.
if (_mapof.ContainsKey(_coltypes.GetKeyAt(_i))==Common.False) { 
_mysql.ExecNonQuery("ALTER TABLE "+_tablename+" ADD COLUMN "+BA.ObjectToString(_coltypes.GetKeyAt(_i))+" "+BA.ObjectToString(_coltypes.GetValueAt(_i)));
 };
 }
};
Common.LogImpl("881985564","AddColumnsToTable Fin",0);
return "";
}
/**
 * Single-column form of _addcolumnstotable. It logs each existing column as name:type, stops
 * scanning at the first exact, case-sensitive name match, and issues ALTER TABLE only when no row
 * matched.
 */
public static String  _addcolumntotable(SQL _mysql,String _tablename,String _colname,String _coltyp) throws Exception{
SQL.ResultSetWrapper _mysqlrs = null;
boolean _column_exist = false;
_mysqlrs = new SQL.ResultSetWrapper();
_mysqlrs = _mysql.ExecQuery("PRAGMA table_info ('"+_tablename+"')");
while (_mysqlrs.NextRow()) {
Common.LogImpl("881920018",_mysqlrs.GetString2((int) (1))+":"+_mysqlrs.GetString2((int) (2)),0);
if ((_mysqlrs.GetString2((int) (1))).equals(_colname)) { 
_column_exist = Common.True;
break;
 };
 }
;
if (_column_exist==Common.False) { 
_mysql.ExecNonQuery("ALTER TABLE "+_tablename+" ADD COLUMN "+_colname+" "+_coltyp);
 };
return "";
}
/**
 * Builds the column list from the map in insertion order, bracket-quoting each name, and marks the
 * column whose name equals _primarykey. For example, {id: INTEGER, call: TEXT} with key "id" gives
 * CREATE TABLE IF NOT EXISTS [t] ([id] INTEGER PRIMARY KEY, [call] TEXT). An existing table is
 * left untouched, even when its columns differ.
 */
public static String  _createtable(SQL _mysql,String _tablename,Map _coltypes,String _primarykey) throws Exception{
StringBuilderWrapper _cols = null;
int _i = 0;
String _colname = "";
String _coltype = "";
String _query = "";
_cols = new StringBuilderWrapper();
_cols.Initialize();
_cols.Append("(");
{
final int step3 = 1;
final int limit3 = (int) (_coltypes.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_colname = "";
_coltype = "";
_colname = BA.ObjectToString(_coltypes.GetKeyAt(_i));
_coltype = BA.ObjectToString(_coltypes.GetValueAt(_i));
// The separator goes before every entry except the first, so the list has no trailing comma.
if (_i>0) { 
_cols.Append(", ");};
_cols.Append("[").Append(_colname).Append("] ").Append(_coltype);
if ((_colname).equals(_primarykey)) { 
_cols.Append(" PRIMARY KEY");};
 }
};
_cols.Append(")");
_query = ("CREATE TABLE IF NOT EXISTS ["+_tablename+"] "+_cols.ToString()+"");
Common.LogImpl("880609295","CreateTable: "+_query,0);
_mysql.ExecNonQuery(_query);
return "";
}
/**
 * Returns true when sqlite_master has a table entry with this exact name. Any exception is logged
 * and swallowed, so a query failure also yields false.
 */
public static boolean  _dbtableexists(SQL _mysql,String _tablename) throws Exception{
SQL.ResultSetWrapper _rs = null;
int _count = 0;
boolean _retval = false;
_rs = new SQL.ResultSetWrapper();
_count = 0;
_retval = false;
_retval = Common.False;
try { _rs = _mysql.ExecQuery("SELECT name FROM sqlite_master WHERE type='table' AND name = '"+_tablename+"'");
if (_rs.IsInitialized()) { 
_count = (int) (0);
// At most one row is needed; the loop stops after the first one.
while (_rs.NextRow()) {
_count = (int) (_count+1);
if (_count>=1) { 
break;
 };
 }
;
if (_count>0) { 
_retval = Common.True;
 };
 };
 } 
       catch (Exception e12) {
			ba.setLastException(e12); Common.LogImpl("882116627","DBTableExists failed."+Common.CRLF+Common.LastException(ba).getMessage(),0);
 };
return _retval;
}
/**
 * Deletes rows matching every key/value pair, joined with AND. Values are bound as parameters in
 * the same order as the placeholders. An empty map is logged and nothing is deleted, so an
 * unconditioned DELETE is never issued. For example, {Call: X, Band: 20m} gives DELETE FROM [t]
 * WHERE [Call] = ? AND [Band] = ?.
 */
public static String  _deleterecord(SQL _mysql,String _tablename,Map _wherefieldequals) throws Exception{
StringBuilderWrapper _query = null;
List _parameters = null;
int _i = 0;
_query = new StringBuilderWrapper();
_query.Initialize();
_query.Append("DELETE FROM [").Append(_tablename).Append("] WHERE ");
if (_wherefieldequals.getSize()==0) { 
Common.LogImpl("881723398","WhereFieldEquals map empty!",0);
return "";
 };
_parameters = new List();
_parameters.Initialize();
{
final int step5 = 1;
final int limit5 = (int) (_wherefieldequals.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
Common.LogImpl("881723404",BA.ObjectToString(_wherefieldequals.GetKeyAt(_i))+"-"+BA.ObjectToString(_wherefieldequals.GetValueAt(_i))+"-",0);
if (_i>0) { 
_query.Append(" AND ");};
_query.Append("[").Append(BA.ObjectToString(_wherefieldequals.GetKeyAt(_i))).Append("] = ?");
_parameters.Add(_wherefieldequals.GetValueAt(_i));
 }
};
Common.LogImpl("881723410","DeleteRecord: "+_query.ToString(),0);
_mysql.ExecNonQuery2(_query.ToString(),_parameters);
return "";
}
/**
 * Variant of _deleterecord. Column and table names are not bracket-quoted, every value is bound as
 * its string form, and pairs whose value is null or "" are skipped, so they do not restrict the
 * delete.
 */
public static String  _deleterecordneu(SQL _mysql,String _tablename,Map _wherefieldequals) throws Exception{
StringBuilderWrapper _query = null;
List _parameters = null;
int _i = 0;
_query = new StringBuilderWrapper();
_query.Initialize();
_query.Append("DELETE FROM ").Append(_tablename).Append(" WHERE ");
if (_wherefieldequals.getSize()==0) { 
Common.LogImpl("881657861","WhereFieldEquals map empty!",0);
return "";
 };
_parameters = new List();
_parameters.Initialize();
{
final int step5 = 1;
final int limit5 = (int) (_wherefieldequals.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
// empty or null values are left out of the condition
if (_wherefieldequals.GetValueAt(_i)!= null && (_wherefieldequals.GetValueAt(_i)).equals((Object)("")) == false) { 
// AND is keyed on the number of parameters already added rather than the loop index, because
// skipped pairs would otherwise leave a leading AND.
if (_parameters.getSize()>0) { 
_query.Append(" AND ");};
_query.Append(BA.ObjectToString(_wherefieldequals.GetKeyAt(_i))).Append(" = ?");
_parameters.Add((Object)(BA.ObjectToString(_wherefieldequals.GetValueAt(_i))));
 };
 }
};
Common.LogImpl("881657873","DeleteRecord: "+_query.ToString(),0);
_mysql.ExecNonQuery2(_query.ToString(),_parameters);
return "";
}
/**
 * Removes the table if present; a missing table is not an error because of IF EXISTS.
 */
public static String  _droptable(SQL _mysql,String _tablename) throws Exception{
String _query = "";
_query = ("DROP TABLE IF EXISTS ["+_tablename+"]");
Common.LogImpl("880674819","DropTable: "+_query,0);
_mysql.ExecNonQuery(_query);
return "";
}
/**
 * Renders the whole result set as one HTML page with _htmlcss inlined. _params is bound only when
 * non-null. A positive _querylimt caps the number of rows; zero or less means no cap.
 */
public static String  _executehtml(SQL _dbq,String _query,String[] _params,int _querylimt,boolean _absztop) throws Exception{
SQL.ResultSetWrapper _rs = null;
StringBuilderWrapper _sb = null;
int _c = 0;
int _cnt = 0;
int _i = 0;
_rs = new SQL.ResultSetWrapper();
if (_params!= null) { 
_rs = _dbq.ExecQuery2(_query,Common.ArrayToList(_params));
 }else {
_rs = _dbq.ExecQuery(_query);
 };
Common.LogImpl("881461261","ExecuteHtml: "+_query,0);
_sb = new StringBuilderWrapper();
_sb.Initialize();
_sb.Append("<html><body>").Append(Common.CRLF);
_sb.Append("<style type='text/css'>").Append(_htmlcss).Append("</style>").Append(Common.CRLF);
_sb.Append("<table><tr>").Append(Common.CRLF);
// the last column is rendered hidden
{
final int step14 = 1;
final int limit14 = (int) (_rs.getColumnCount()-1);
_c = (int) (0) ;
for (;_c <= limit14 ;_c = _c + step14 ) {
if ((_c==_rs.getColumnCount()-1)) { 
_sb.Append("<th id='col_hid'>").Append(_rs.GetColumnName(_c)).Append("</th>");
 }else {
_sb.Append("<th>").Append(_rs.GetColumnName(_c)).Append("</th>");
 };
 }
};
_sb.Append("</tr>").Append(Common.CRLF);
_cnt = (int) (0);
while (_rs.NextRow()) {
_cnt = (int) (_cnt+1);
// _cnt is raised before this test, so with a limit of 10 the eleventh row triggers the break and
// exactly 10 rows are written.
if (_querylimt>0) { 
if (_cnt>_querylimt) { 
break;
 };
 };
// Rows are counted from 1, so the first, third and later odd rows get class odd and alternate with
// plain rows.
if (_cnt%2==0) { 
_sb.Append("<tr>");
 }else {
_sb.Append("<tr class='odd'>");
 };
{
final int step39 = 1;
final int limit39 = (int) (_rs.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit39 ;_i = _i + step39 ) {
if ((_i==_rs.getColumnCount()-1)) { 
_sb.Append("<td id='col_hid'>");
 }else {
_sb.Append("<td>");
if (_absztop) { 
// the link target encodes column and row index
_sb.Append("<a href='http://").Append(BA.NumberToString(_i)).Append(".");
_sb.Append(BA.NumberToString(_cnt));
_sb.Append(".com'>").Append(_rs.GetString2(_i)).Append("</a>");
 }else {
_sb.Append(_rs.GetString2(_i));
 };
 };
_sb.Append("</td>");
 }
};
_sb.Append("</tr>").Append(Common.CRLF);
 }
;
_rs.Close();
_sb.Append("</table></body></html>");
return _sb.ToString();
}
/**
 * Like _executehtml, with extra per-column handling. The column at index _datspalte is passed to
 * _servicemodul._datumformatieren when its value has exactly 8 characters. Columns 7, 8 and
 * _datspalte are marked col_nowarp, which the CSS keeps from wrapping. The second-to-last column
 * is split through _servicemodul. An extra hidden cell per row holds the comment text.
 */
public static String  _executehtmldatum(SQL _dbq,String _query,String[] _params,int _querylimt,boolean _absztop,byte _datspalte) throws Exception{
SQL.ResultSetWrapper _rs = null;
StringBuilderWrapper _sb = null;
int _c = 0;
int _cnt = 0;
int _i = 0;
String _dat = "";
String _comment = "";
Common.LogImpl("881788929","DBUtils, ExecuteHTMLDatum",0);
_dat = "";
_comment = "";
_rs = new SQL.ResultSetWrapper();
_comment = "";
if (_params!= null) { 
_rs = _dbq.ExecQuery2(_query,Common.ArrayToList(_params));
 }else {
_rs = _dbq.ExecQuery(_query);
 };
Common.LogImpl("881788941","ExecuteHtml: "+_query,0);
_sb = new StringBuilderWrapper();
_sb.Initialize();
_sb.Append("<html><body>").Append(Common.CRLF);
_sb.Append("<style type='text/css'>").Append(_htmlcss).Append("</style>").Append(Common.CRLF);
_sb.Append("<table><tr>").Append(Common.CRLF);
// one extra hidden header column for the full comment
{
final int step16 = 1;
// The loop runs one past the last column index so that index _rs.getColumnCount() can emit the
// extra hidden Full Comment header.
final int limit16 = (int) (_rs.getColumnCount());
_c = (int) (0) ;
for (;_c <= limit16 ;_c = _c + step16 ) {
if ((_c==_rs.getColumnCount()-1)) { 
_sb.Append("<th id='col_hid'>").Append(_rs.GetColumnName(_c)).Append("</th>");
 }else if((_c==_rs.getColumnCount())) { 
_sb.Append("<th id='col_hid'>").Append("Full Comment").Append("</th>");
 }else if((_c==7) || (_c==8) || (_c==_datspalte)) { 
_sb.Append("<th id='col_nowarp'>").Append(_rs.GetColumnName(_c)).Append("</th>");
 }else {
_sb.Append("<th>").Append(_rs.GetColumnName(_c)).Append("</th>");
 };
 }
};
_sb.Append("</tr>").Append(Common.CRLF);
_cnt = (int) (0);
while (_rs.NextRow()) {
_cnt = (int) (_cnt+1);
if (_querylimt>0) { 
if (_cnt>_querylimt) { 
break;
 };
 };
if (_cnt%2==0) { 
_sb.Append("<tr>");
 }else {
_sb.Append("<tr class='odd'>");
 };
{
final int step41 = 1;
final int limit41 = (int) (_rs.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit41 ;_i = _i + step41 ) {
if ((_i==_rs.getColumnCount()-1)) { 
_sb.Append("<td id='col_hid'>");
 }else {
if (_i==_datspalte) { 
if (_rs.GetString2(_i).length()==8) { 
_dat = _servicemodul._datumformatieren(_rs.GetString2(_i));
 }else {
_dat = _rs.GetString2(_i);
 };
 }else {
// For the second-to-last column, a value accepted by _chkcommentcontadif is shown as part 2 of
// _trenncomment. Otherwise the cell is left empty and the raw text goes into _comment for the
// trailing hidden cell.
if (_i==_rs.getColumnCount()-2) { 
_dat = "";
String _chk = _rs.GetString2(_i);
if (_servicemodul._chkcommentcontadif(_chk)) { 
_dat = _servicemodul._trenncomment(_chk,(byte) (2));
 }else {
_comment = _chk;
 };
 }else {
_dat = _rs.GetString2(_i);
 };
 };
if ((_i==7) || (_i==8) || (_i==_datspalte)) { 
_sb.Append("<td id='col_nowarp'>");
 }else {
_sb.Append("<td>");
 };
if (_absztop) { 
_sb.Append("<a href='http://").Append(BA.NumberToString(_i)).Append(".");
_sb.Append(BA.NumberToString(_cnt));
_sb.Append(".com'>").Append(_dat).Append("</a>");
 }else {
_sb.Append(_dat);
 };
 };
_sb.Append("</td>");
 }
};
// Matches the Full Comment header, so every row has one more cell than the query has columns.
_sb.Append("<td id='col_hid'>").Append(_comment).Append("</td>");
_sb.Append("</tr>").Append(Common.CRLF);
 }
;
_rs.Close();
_sb.Append("</table></body></html>");
Common.LogImpl("881789027","DBUtils, ExecuteHTMLDatum Fin",0);
return _sb.ToString();
}
/**
 * Full-view variant with no hidden columns. Every column is shown and a DateTime column is
 * appended, built from the last column read as a long. _querylimt is not checked in this method,
 * so all rows are rendered.
 */
public static String  _executehtmldatum_full(SQL _dbq,String _query,String[] _params,int _querylimt,boolean _absztop,byte _datspalte) throws Exception{
SQL.ResultSetWrapper _rs = null;
StringBuilderWrapper _sb = null;
int _c = 0;
int _cnt = 0;
int _i = 0;
String _dat = "";
long _timeda = 0L;
_dat = "";
_rs = new SQL.ResultSetWrapper();
_timeda = 0L;
if (_params!= null) { 
_rs = _dbq.ExecQuery2(_query,Common.ArrayToList(_params));
 }else {
_rs = _dbq.ExecQuery(_query);
 };
Common.LogImpl("881854477","ExecuteHtml: "+_query,0);
_sb = new StringBuilderWrapper();
_sb.Initialize();
_sb.Append("<html><body>").Append(Common.CRLF);
_sb.Append("<style type='text/css'>").Append(_htmlcss).Append("</style>").Append(Common.CRLF);
_sb.Append("<table><tr>").Append(Common.CRLF);
{
final int step16 = 1;
final int limit16 = (int) (_rs.getColumnCount()-1);
_c = (int) (0) ;
for (;_c <= limit16 ;_c = _c + step16 ) {
_sb.Append("<th>").Append(_rs.GetColumnName(_c)).Append("</th>");
 }
};
_sb.Append("<th>").Append("DateTime").Append("</th>");
_sb.Append("</tr>").Append(Common.CRLF);
_cnt = (int) (0);
while (_rs.NextRow()) {
_cnt = (int) (_cnt+1);
if (_cnt%2==0) { 
_sb.Append("<tr>");
 }else {
_sb.Append("<tr class='odd'>");
 };
{
final int step41 = 1;
final int limit41 = (int) (_rs.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit41 ;_i = _i + step41 ) {
// the last column holds the timestamp shown in the extra column
if ((_i==_rs.getColumnCount()-1)) { 
_timeda = _rs.GetLong2(_i);
 };
if (_i==_datspalte) { 
if (_rs.GetString2(_i).length()==8) { 
_dat = _servicemodul._datumformatieren(_rs.GetString2(_i));
 }else {
_dat = _rs.GetString2(_i);
 };
 }else {
// In the second-to-last column, a value is shown only when _chkcommentcontadif accepts it;
// otherwise the cell is empty.
if (_i==_rs.getColumnCount()-2) { 
_dat = "";
String _chk = _rs.GetString2(_i);
if (_chk.contains("<gridsquare:") && _chk.contains(">") && (_dat).equals("") == false) { 
_dat = _dat+", ";
 };
if (_servicemodul._chkcommentcontadif(_chk)) { 
_dat = _dat+_chk;
 };
 }else {
_dat = _rs.GetString2(_i);
 };
 };
_sb.Append("<td>");
if (_absztop) { 
_sb.Append("<a href='http://").Append(BA.NumberToString(_i)).Append(".");
_sb.Append(BA.NumberToString(_cnt));
_sb.Append(".com'>").Append(_dat).Append("</a>");
 }else {
_sb.Append(_dat);
 };
_sb.Append("</td>");
 }
};
// Shown as the raw number, then the date and time formatted by DateTime with the runtime's current
// formats, joined by hyphens.
_sb.Append("<td>").Append(BA.NumberToString(_timeda)+"-"+DateTime.Date(_timeda)+"-"+DateTime.Time(_timeda)).Append("</td>");
_sb.Append("</tr>").Append(Common.CRLF);
 }
;
_rs.Close();
_sb.Append("</table></body></html>");
return _sb.ToString();
}
/**
 * Builds a map whose key root holds a list with one map per row, keyed by column name, so it can
 * be serialised as JSON. _columntypes must give one type name per result column, in column order,
 * matching the values set by _process_globals.
 */
public static Map  _executejson(SQL _dbq,String _query,String[] _params,int _querylimt,List _columntypes) throws Exception{
SQL.ResultSetWrapper _rs = null;
List _rows = null;
int _cnt = 0;
Map _cols = null;
int _i = 0;
Map _root = null;
_rs = new SQL.ResultSetWrapper();
if (_params!= null) { 
_rs = _dbq.ExecQuery2(_query,Common.ArrayToList(_params));
 }else {
_rs = _dbq.ExecQuery(_query);
 };
_rows = new List();
Common.LogImpl("881395720","ExecuteJSON: "+_query,0);
_rows.Initialize();
_cnt = (int) (0);
while (_rs.NextRow()) {
_cnt = (int) (_cnt+1);
if (_querylimt>0) { 
if (_cnt>_querylimt) { 
break;
 };
 };
_cols = new Map();
_cols.Initialize();
{
final int step54 = 1;
final int limit54 = (int) (_rs.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit54 ;_i = _i + step54 ) {
// Maps TEXT, INTEGER and REAL to cases 0, 1 and 2, which read the column as string, long and
// double. Any other entry, such as BLOB, is logged and the column is left out of that row's map.
switch (BA.switchObjectToInt(_columntypes.Get(_i),_db_text,_db_integer,_db_real)) {
case 0: {
_cols.Put(_rs.GetColumnName(_i),(Object)(_rs.GetString2(_i)));
 break; }
case 1: {
_cols.Put(_rs.GetColumnName(_i),(Object)(_rs.GetLong2(_i)));
 break; }
case 2: {
_cols.Put(_rs.GetColumnName(_i),(Object)(_rs.GetDouble2(_i)));
 break; }
default: {
Common.LogImpl("881395742","Invalid type: "+BA.ObjectToString(_columntypes.Get(_i)),0);
 break; }
}
;
 }
};
_rows.Add((Object)(_cols.getObject()));
 }
;
_rs.Close();
_root = new Map();
_root.Initialize();
_root.Put((Object)("root"),(Object)(_rows.getObject()));
return _root;
}
/**
 * Reads only the first result row into a map keyed by lower-cased column names, with null values
 * stored as "". When there are no rows, it returns a Map wrapper around null instead of an empty
 * map, so callers must test IsInitialized before reading it.
 */
public static Map  _executemap(SQL _dbq,String _query,String[] _params) throws Exception{
SQL.ResultSetWrapper _rs = null;
Map _map1 = null;
int _cnt = 0;
int _i = 0;
String _dat = "";
_rs = new SQL.ResultSetWrapper();
if (_params!= null) { 
_rs = _dbq.ExecQuery2(_query,Common.ArrayToList(_params));
 }else {
_rs = _dbq.ExecQuery(_query);
 };
Common.LogImpl("881264647","ExecuteMap: "+_query,0);
_cnt = 0;
// only the first row is read
while (_rs.NextRow()) {
_cnt = (int) (_cnt+1);
if (_cnt>=1) { 
break;
 };
 }
;
if (_cnt==0) { 
Common.LogImpl("881264655","nix gefunden",0);
return (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(Common.Null));
 };
_map1 = new Map();
_map1.Initialize();
{
final int step53 = 1;
final int limit53 = (int) (_rs.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit53 ;_i = _i + step53 ) {
_dat = "";
_dat = _rs.GetString2(_i);
if (_dat== null || (_dat.toLowerCase()).equals("")) { 
_map1.Put((Object)(_rs.GetColumnName(_i).toLowerCase()),(Object)(""));
 }else {
_map1.Put((Object)(_rs.GetColumnName(_i).toLowerCase()),(Object)(_rs.GetString2(_i)));
 };
 }
};
_rs.Close();
return _map1;
}
/**
 * Same contract as _executemap, without logging the query or the no-row case.
 */
public static Map  _executemap_nolog(SQL _dbq,String _query,String[] _params) throws Exception{
SQL.ResultSetWrapper _rs = null;
Map _map1 = null;
int _cnt = 0;
int _i = 0;
String _dat = "";
_rs = new SQL.ResultSetWrapper();
if (_params!= null) { 
_rs = _dbq.ExecQuery2(_query,Common.ArrayToList(_params));
 }else {
_rs = _dbq.ExecQuery(_query);
 };
_cnt = 0;
while (_rs.NextRow()) {
_cnt = (int) (_cnt+1);
if (_cnt>=1) { 
break;
 };
 }
;
if (_cnt==0) { 
return (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(Common.Null));
 };
_map1 = new Map();
_map1.Initialize();
{
final int step53 = 1;
final int limit53 = (int) (_rs.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit53 ;_i = _i + step53 ) {
_dat = "";
_dat = _rs.GetString2(_i);
if (_dat== null || (_dat.toLowerCase()).equals("")) { 
_map1.Put((Object)(_rs.GetColumnName(_i).toLowerCase()),(Object)(""));
 }else {
_map1.Put((Object)(_rs.GetColumnName(_i).toLowerCase()),(Object)(_rs.GetString2(_i)));
 };
 }
};
_rs.Close();
return _map1;
}
/**
 * Returns one String array per row, sized to the column count. null and the text "null" in any
 * letter case become "". A positive _querylimt caps the row count the same way as in _executehtml.
 */
public static List  _executememorytable(SQL _dbq,String _query,String[] _params,int _querylimt) throws Exception{
SQL.ResultSetWrapper _rs = null;
List _res = null;
String[] _row = null;
int _cnt = 0;
int _i = 0;
String _str = "";
Common.LogImpl("880936961",_query,0);
_rs = new SQL.ResultSetWrapper();
_res = new List();
if (_params!= null) { 
_rs = _dbq.ExecQuery2(_query,Common.ArrayToList(_params));
 }else {
_rs = _dbq.ExecQuery(_query);
 };
Common.LogImpl("880936968","ExecuteMemoryTable: "+_query,0);
_res.Initialize();
_cnt = 0;
while (_rs.NextRow()) {
_cnt = (int) (_cnt+1);
if (_querylimt>0) { 
if (_cnt>_querylimt) { 
break;
 };
 };
_row = new String[_rs.getColumnCount()];
Arrays.fill(_row,"");
{
final int step16 = 1;
final int limit16 = (int) (_rs.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit16 ;_i = _i + step16 ) {
_str = "";
_str = _rs.GetString2(_i);
try { if (_str== null || (_str.toLowerCase()).equals("null")) { 
_str = "";
 };
 } 
       catch (Exception e19) {
			ba.setLastException(e19); Common.LogImpl("880936983","Fehler bei ExecutememoryTable, Str. Auslesen",0);
 };
_row[_i] = _str;
 }
};
_res.Add((Object)(_row));
 }
;
_rs.Close();
return _res;
}
/**
 * Returns a flat list of the first column's string values. _querylimt is not checked here, so
 * every row is read.
 */
public static List  _executememorytable_1(SQL _dbq,String _query,String[] _params,int _querylimt) throws Exception{
SQL.ResultSetWrapper _rs = null;
List _res = null;
_rs = new SQL.ResultSetWrapper();
_res = new List();
if (_params!= null) { 
_rs = _dbq.ExecQuery2(_query,Common.ArrayToList(_params));
 }else {
_rs = _dbq.ExecQuery(_query);
 };
Common.LogImpl("881002503","ExecuteMemoryTable: "+_query,0);
_res.Initialize();
// only the first column of each row
while (_rs.NextRow()) {
_res.Add((Object)(_rs.GetString2((int) (0))));
 }
;
_rs.Close();
return _res;
}
/**
 * Appends String arrays to the list the caller passes in and returns "". The list must already be
 * initialized. Values are stored as read, so nulls stay null.
 */
public static String  _executememorytable_add(SQL _dbq,String _query,String[] _params,int _querylimt,List _res) throws Exception{
SQL.ResultSetWrapper _rs = null;
String[] _row = null;
int _i = 0;
_rs = new SQL.ResultSetWrapper();
if (_params!= null) { 
_rs = _dbq.ExecQuery2(_query,Common.ArrayToList(_params));
 }else {
_rs = _dbq.ExecQuery(_query);
 };
Common.LogImpl("881068039","ExecuteMemoryTable: "+_query,0);
while (_rs.NextRow()) {
_row = new String[_rs.getColumnCount()];
Arrays.fill(_row,"");
{
final int step7 = 1;
final int limit7 = (int) (_rs.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_row[_i] = _rs.GetString2(_i);
 }
};
_res.Add((Object)(_row));
 }
;
_rs.Close();
return "";
}
/**
 * Returns text lines: the header of column names first, then one line per row, fields joined by
 * _trenner. Null or "null" fields become empty but keep their separator, so every line has the
 * same field count.
 */
public static List  _executememorytable_csv(SQL _dbq,String _query,String[] _params,int _querylimt,String _trenner) throws Exception{
SQL.ResultSetWrapper _rs = null;
List _res = null;
StringBuilderWrapper _rows = null;
int _i = 0;
StringBuilderWrapper _row = null;
String _str = "";
_rs = new SQL.ResultSetWrapper();
_res = new List();
_rows = new StringBuilderWrapper();
_i = 0;
if (_params!= null) { 
_rs = _dbq.ExecQuery2(_query,Common.ArrayToList(_params));
 }else {
_rs = _dbq.ExecQuery(_query);
 };
Common.LogImpl("881199111","ExecuteMemoryTable: "+_query,0);
_res.Initialize();
_row = new StringBuilderWrapper();
_rows.Initialize();
// first line: column names
{
final int step27 = 1;
final int limit27 = (int) (_rs.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit27 ;_i = _i + step27 ) {
_rows.Append(_rs.GetColumnName(_i));
if (_i<_rs.getColumnCount()-1) { 
_rows.Append(_trenner);
 };
 }
};
_res.Add((Object)(_rows.ToString()));
while (_rs.NextRow()) {
_row.Initialize();
{
final int step35 = 1;
final int limit35 = (int) (_rs.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit35 ;_i = _i + step35 ) {
_str = "";
_str = _rs.GetString2(_i);
if ((_str!= null) && (_str.toLowerCase()).equals("null") == false) { 
_row.Append(_str);
 };
if (_i<_rs.getColumnCount()-1) { 
_row.Append(_trenner);
 };
 }
};
_res.Add((Object)(_row.ToString()));
// The header already occupies one slot, so with a limit of 2 the size reaches 3 after the second
// data row and the loop stops with exactly 2 data rows.
if (_res.getSize()>_querylimt && _querylimt>0) { 
break;
 };
 }
;
_rs.Close();
return _res;
}
/**
 * Like _executememorytable, but the column at _datspalte is formatted through
 * _servicemodul._datumformatieren when its value has 8 characters, and the row cap is checked
 * after each row is added.
 */
public static List  _executememorytable_datum(SQL _dbq,String _query,String[] _params,byte _datspalte,int _querylimt) throws Exception{
SQL.ResultSetWrapper _rs = null;
List _res = null;
String[] _row = null;
int _i = 0;
String _str = "";
_rs = new SQL.ResultSetWrapper();
_res = new List();
_i = 0;
if (_params!= null) { 
_rs = _dbq.ExecQuery2(_query,Common.ArrayToList(_params));
 }else {
_rs = _dbq.ExecQuery(_query);
 };
Common.LogImpl("881133575","ExecuteMemoryTable: "+_query,0);
_res.Initialize();
_str = "";
while (_rs.NextRow()) {
_row = new String[_rs.getColumnCount()];
Arrays.fill(_row,"");
{
final int step11 = 1;
final int limit11 = (int) (_rs.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit11 ;_i = _i + step11 ) {
if (_i==_datspalte) { 
if (_rs.GetString2(_i).length()==8) { 
_str = _servicemodul._datumformatieren(_rs.GetString2(_i));
 }else {
_str = _rs.GetString2(_i);
 };
 }else {
_str = _rs.GetString2(_i);
 };
if ((_str== null) || (_str.toLowerCase()).equals("null")) { 
_str = "";
 };
_row[_i] = _str;
 }
};
_res.Add((Object)(_row));
// The size is checked after the add, so with _querylimt 3 the break comes once the fourth row is
// in the list.
if (_res.getSize()>_querylimt && _querylimt>0) { 
break;
 };
 }
;
_rs.Close();
return _res;
}
public static boolean  _existcolumnintable(SQL _mysql,String _tablename,String _colname) throws Exception{
SQL.ResultSetWrapper _mysqlrs = null;
boolean _column_exist = false;
_mysqlrs = new SQL.ResultSetWrapper();
_column_exist = false;
_column_exist = Common.False;
_mysqlrs = _mysql.ExecQuery("PRAGMA table_info ('"+_tablename+"')");
while (_mysqlrs.NextRow()) {
if ((_mysqlrs.GetString2((int) (1))).equals(_colname)) { 
_column_exist = Common.True;
break;
 };
 }
;
return _column_exist;
}
/**
 * Reads the schema version from the single-row DBVersion table. On first use, it creates that
 * table with an INTEGER primary key column version, stores 1 and returns 1. The count and the
 * version come back as strings, so they go through parseDouble before the int cast.
 */
public static int  _getdbversion(SQL _sql) throws Exception{
int _dbversion = 0;
Map _coltypes = null;
_dbversion = 0;
if ((int)(Double.parseDouble(_sql.ExecQuerySingleResult("SELECT count(*) FROM sqlite_master WHERE Type='table' AND name='DBVersion'")))>0) { 
_dbversion = (int)(Double.parseDouble(_sql.ExecQuerySingleResult("SELECT version FROM DBVersion")));
 }else {
// no version table yet: create it with version 1
_coltypes = new Map();
_coltypes.Initialize();
_coltypes.Put((Object)("version"),(Object)(_db_integer));
_createtable(_sql,"DBVersion",_coltypes,"version");
_sql.ExecNonQuery(("INSERT INTO DBVersion VALUES ("+BA.NumberToString(1)+")"));
_dbversion = (int) (1);
 };
return _dbversion;
}
/**
 * Inserts one row per map in _fieldsmaps inside a single transaction. Each map yields its own
 * INSERT with bracket-quoted keys and bound values, so maps may have different columns. Only the
 * first query is logged. Any failure is logged, rolled back and rethrown, so either all rows are
 * written or none are.
 */
public static String  _insertmaps(SQL _mysql,String _tablename,List _fieldsmaps) throws Exception{
StringBuilderWrapper _query = null;
StringBuilderWrapper _fields = null;
StringBuilderWrapper _values = null;
List _Parameters = null;
Map _map1 = null;
int _x = 0;
int _i = 0;
String _field = "";
Object _value = null;
_query = new StringBuilderWrapper();
_fields = new StringBuilderWrapper();
_values = new StringBuilderWrapper();
// Only the first two entries are compared. Adding the same map object twice would insert the same
// row repeatedly, so such a list is rejected before the transaction starts.
if (_fieldsmaps.getSize()>1) { 
if ((_fieldsmaps.Get((int) (0))).equals(_fieldsmaps.Get((int) (1)))) { 
Common.LogImpl("880740356","Same Map found twice in list. Each item in the list should include a different map object.",0);
return "";
 };
 };
_mysql.BeginTransaction();
try { {
final int step6 = 1;
final int limit6 = (int) (_fieldsmaps.getSize()-1);
_x = (int) (0) ;
for (;_x <= limit6 ;_x = _x + step6 ) {
_query.Initialize();
_fields.Initialize();
_values.Initialize();
_Parameters = new List();
_Parameters.Initialize();
_query.Append(("INSERT INTO ["+_tablename+"] ("));
_map1 = new Map();
_map1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_fieldsmaps.Get(_x)));
{
final int step12 = 1;
final int limit12 = (int) (_map1.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
_field = "";
_value = new Object();
_field = BA.ObjectToString(_map1.GetKeyAt(_i));
_value = _map1.GetValueAt(_i);
if (_i>0) { 
_fields.Append(", ");
_values.Append(", ");
 };
_fields.Append("[").Append(_field).Append("]");
_values.Append("?");
_Parameters.Add(_value);
 }
};
_query.Append(_fields.ToString()).Append(") VALUES").Append(" (").Append(_values.ToString()).Append(")");
if (_x==0) { 
Common.LogImpl("880740387","InsertMaps (first query out of "+BA.NumberToString(_fieldsmaps.getSize())+"): "+_query.ToString(),0);
 };
_mysql.ExecNonQuery2(_query.ToString(),_Parameters);
 }
};
// Reached only after every INSERT succeeded; this ends the transaction started above.
_mysql.TransactionSuccessful();
 } 
       catch (Exception e32) {
			ba.setLastException(e32); Common.LogImpl("880740398",BA.ObjectToString(Common.LastException(ba)),0);
_mysql.Rollback();
throw e32;
 };
return "";
}
/**
 * Sets the module's shared constants. The type names feed _executejson and _getdbversion, and the
 * CSS is inlined by every HTML builder. Until this runs, all of them are empty strings.
 */
public static String  _process_globals() throws Exception{
_db_real = "";
_db_real = "REAL";
_db_integer = "";
_db_integer = "INTEGER";
_db_blob = "";
_db_blob = "BLOB";
_db_text = "";
_db_text = "TEXT";
_htmlcss = "";
_htmlcss = "table {width: auto;border: 1px solid #cef;text-align: left; } th { font-weight: bold;\tbackground-color: #acf;\tborder-bottom: 1px solid #cef; }td,th {\tpadding: 4px 5px; }.odd {background-color: #def; } .odd td {border-bottom: 1px solid #cef; }#col_hid { visibility: collapse; }#col_nowarp { white-space:nowrap; }a { text-decoration:none; color: #000;}";
return "";
}
/**
 * The UPDATE has no WHERE clause, so every row of DBVersion is set; the table is expected to hold
 * only the single row from _getdbversion.
 */
public static String  _setdbversion(SQL _sql,int _newversion) throws Exception{
_sql.ExecNonQuery2("UPDATE DBVersion set version = ?",Common.ArrayToList(new Object[]{(Object)(_newversion)}));
return "";
}
/**
 * Copies every row returned by _squery from _vonsql into table log of _nachsql, one INSERT per
 * row. An empty query defaults to SELECT * FROM log. The returned map has Error and Count. Error
 * is "0" on success, "1" when the source query failed and nothing was copied, and "2" when reading
 * or inserting failed part way. Count is the number of rows read, including a row whose insert
 * failed.
 */
public static Map  _sql_to_sql(SQL _vonsql,SQL _nachsql,String _squery,String _quelle) throws Exception{
SQL.ResultSetWrapper _myrs = null;
Map _returnmap = null;
String _error = "";
String[] _r = null;
String[] _cola = null;
int _ir = 0;
int _c = 0;
String _id = "";
StringBuilderWrapper _s = null;
StringBuilderWrapper _v = null;
Common.LogImpl("882182145","SQL_to_SQL",0);
_myrs = new SQL.ResultSetWrapper();
_returnmap = new Map();
_error = BA.NumberToString(0);
_ir = 0;
_returnmap.Initialize();
if ((_squery).equals("")) { 
_squery = "SELECT * FROM log";
 };
try { Common.LogImpl("882182157","Query: "+_squery,0);
_myrs = _vonsql.ExecQuery(_squery);
 } 
       catch (Exception e17) {
			ba.setLastException(e17); Common.LogImpl("882182160",BA.ObjectToString(Common.LastException(ba)),0);
_error = BA.NumberToString(1);
 };
if ((_error).equals(BA.NumberToString(0))) { 
// Column names are kept in a fixed array of 20; a source with more columns raises an index
// exception, which is caught below and reported as Error 2.
try { _cola = new String[(int) (20)];
Arrays.fill(_cola,"");
_id = "";
while (_myrs.NextRow()) {
_ir = (int) (_ir+1);
_r = new String[_myrs.getColumnCount()];
Arrays.fill(_r,"");
{
final int step15 = 1;
final int limit15 = (int) (_myrs.getColumnCount()-1);
_c = (int) (0) ;
for (;_c <= limit15 ;_c = _c + step15 ) {
_cola[_c] = _myrs.GetColumnName(_c);
_r[_c] = _myrs.GetString2(_c);
 }
};
_s = new StringBuilderWrapper();
_v = new StringBuilderWrapper();
_s.Initialize();
_v.Initialize();
// the ID column is not copied, it is stored as Quell_ID instead
{
final int step24 = 1;
final int limit24 = (int) (_myrs.getColumnCount()-1);
_c = (int) (0) ;
for (;_c <= limit24 ;_c = _c + step24 ) {
// Only the lower-case text "null" is cleared here, unlike the case-insensitive check in the
// memory-table readers.
if (_r[_c]== null || _r[_c].equals("null")) { 
_r[_c] = "";
 };
if ((_cola[_c].toUpperCase()).equals("ID")) { 
_id = _r[_c];
 }else {
_s.Append(_quoteident(_cola[_c]));
// Single quotes are doubled, and fields are joined with ',' so the VALUES clause wrapping the
// whole string in quotes yields 'a','b','c'.
_v.Append(_r[_c].replace("'","''"));
if (_c<_myrs.getColumnCount()-1) { 
_s.Append(",");
_v.Append("','");
 };
 };
 }
};
if ((_quelle).equals("") == false) { 
_s.Append(", Quelle, Quell_ID");
// When a source label is given, it and the saved ID are appended as the Quelle and Quell_ID
// values, quote-escaped the same way.
_v.Append("','"+Common.SmartStringFormatter("",_quelle).replace("'","''")+"','"+Common.SmartStringFormatter("",_id).replace("'","''")+"");
_id = "";
 };
_nachsql.ExecNonQuery("INSERT INTO log ("+BA.ObjectToString(_s)+") VALUES ('"+BA.ObjectToString(_v)+"')");
 }
;
_myrs.Close();
 } 
       catch (Exception e77) {
			ba.setLastException(e77); Common.LogImpl("882182209",BA.ObjectToString(Common.LastException(ba)),0);
_error = BA.NumberToString(2);
 };
 };
_returnmap.Put((Object)("Error"),(Object)(_error));
_returnmap.Put((Object)("Count"),(Object)(_ir));
return _returnmap;
}
/**
 * Wraps a column name in double quotes and doubles any embedded double quote, so a"b becomes
 * "a""b".
 */
private static String _quoteident(String _name) {
return "\"" + _name.replace("\"","\"\"") + "\"";
}
/**
 * Starts the resumable sub and returns to the caller as soon as it reaches its Sleep; the copy
 * statements themselves have already run by then.
 */
public static void  _sql_to_sql_qsl(SQL _nachsql,String _qphat,String _qdatei,String _squery,String _quelle) throws Exception{
new b4j.udxlog_win.dbutils.ResumableSub_SQL_to_SQL_QSL(null,_nachsql,_qphat,_qdatei,_squery,_quelle).resume(ba, null);
}
/**
 * State machine for the resumable sub. State 0 attaches the source file as qDB, copies the rows,
 * detaches and sleeps 200 ms. The runtime then resumes in state 1, which ends it. State -1 returns
 * immediately.
 */
public static class ResumableSub_SQL_to_SQL_QSL extends BA.ResumableSub {
public ResumableSub_SQL_to_SQL_QSL(b4j.udxlog_win.dbutils parent,SQL _nachsql,String _qphat,String _qdatei,String _squery,String _quelle) {
this.parent = parent;
this._nachsql = _nachsql;
this._qphat = _qphat;
this._qdatei = _qdatei;
this._squery = _squery;
this._quelle = _quelle;
}
b4j.udxlog_win.dbutils parent;
SQL _nachsql;
String _qphat;
String _qdatei;
String _squery;
String _quelle;
String _stmpquery = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = -1;
// Single quotes in the combined path are doubled because the path is embedded in a quoted SQL
// literal.
_nachsql.ExecNonQuery(("ATTACH DATABASE '"+File.Combine(_qphat,_qdatei).replace("'","''")+"' AS qDB"));
// copy the log rows from the attached database, normalising frequencies to band names
_stmpquery = "INSERT INTO log \n"+"      (Datum,Zeit,Call,Send,Recive,Band,Mode,vomBerg,zumBerg,Kommentar,Quell_ID,GMA_Upload,QSL_SND,QSL_SND_Date,QSL_RCV,BandCng, Quelle)\n"+"SELECT Datum,Zeit,Call,Send,Recive,Band,Mode,vomBerg,zumBerg,Kommentar,ID,GMA_Upload,QSL_SND,QSL_SND_Date,QSL_RCV,\n"+"CASE\n"+"\tWHEN Band LIKE '%m' then Band\n"+"\tWHEN CAST(Band as INT) >=1800 AND CAST(Band as INT) <=2000  THEN '160m'\n"+"\tWHEN CAST(Band as INT) >=3500 AND CAST(Band as INT) <=3800  THEN '80m'\n"+"\tWHEN CAST(Band as INT) >=5351 AND CAST(Band as INT) <=5366  THEN '60m'\n"+"\tWHEN CAST(Band as INT) >=7000 AND CAST(Band as INT) <=7200  THEN '40m'\n"+"\tWHEN CAST(Band as INT) >=10100 AND CAST(Band as INT) <=10150  THEN '30m'\n"+"\tWHEN CAST(Band as INT) >=14000 AND CAST(Band as INT) <=14350  THEN '20m'\n"+"\tWHEN CAST(Band as INT) >=18068 AND CAST(Band as INT) <=18168  THEN '17m'\n"+"\tWHEN CAST(Band as INT) >=21000 AND CAST(Band as INT) <=21450  THEN '15m'\n"+"\tWHEN CAST(Band as INT) >=24890 AND CAST(Band as INT) <=24990 THEN '12m'\n"+"\tWHEN CAST(Band as INT) >=28000 AND CAST(Band as INT) <=29700  THEN '10m'\n"+"\tWHEN CAST(Band as INT) >=50000 AND CAST(Band as INT) <=51000  THEN '6m'\n"+"\tWHEN CAST(Band as INT) >=70150 AND CAST(Band as INT) <=72800  THEN '4m'\n"+"\tWHEN CAST(Band as INT) >=144000 AND CAST(Band as INT) <=146000  THEN '2m'\n"+"\tWHEN CAST(Band as INT) >=430000 AND CAST(Band as INT) <=440000  THEN '70cm'\n"+"\tWHEN CAST(Band as INT) >=1240000 AND CAST(Band as INT) <=1300000  THEN '23cm'\n"+"\tWHEN CAST(Band as INT) >=2320000 AND CAST(Band as INT) <=2450000  THEN '13cm'\n"+"\tWHEN CAST(Band as INT) >=3400000 AND CAST(Band as INT) <=3475000  THEN '9cm'\n"+"ELSE\n"+"\tBand\n"+"END BandChange,\n"+"'"+Common.SmartStringFormatter("",_quelle).replace("'","''")+"'\n"+"FROM qDB.log WHERE "+Common.SmartStringFormatter("",_squery.replace("SELECT * FROM log WHERE",""))+"";
_nachsql.ExecNonQuery(_stmpquery);
// Detaching releases the alias, so a later call can attach another file as qDB on the same
// connection.
_nachsql.ExecNonQuery("DETACH DATABASE 'qDB'");
Common.Sleep(ba,this,(int) (200));
this.state = 1;
return;
case 1:
this.state = -1;
;
break;
}
}
}
}
/**
 * Sets one column on every row matching all pairs of _wherefieldequals. The new value is the first
 * parameter, followed by the where values in map order, matching the placeholder order. An empty
 * where map is logged and nothing is updated.
 */
public static String  _updaterecord(SQL _mysql,String _tablename,String _columnname,Object _value,Map _wherefieldequals) throws Exception{
StringBuilderWrapper _query = null;
List _parameters = null;
int _i = 0;
_query = new StringBuilderWrapper();
_query.Initialize();
_query.Append("UPDATE [").Append(_tablename).Append("] SET [").Append(_columnname).Append("] = ? WHERE ");
if (_wherefieldequals.getSize()==0) { 
Common.LogImpl("880805894","WhereFieldEquals map empty!",0);
return "";
 };
_parameters = new List();
_parameters.Initialize();
_parameters.Add(_value);
{
final int step8 = 1;
final int limit8 = (int) (_wherefieldequals.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
if (_i>0) { 
_query.Append(" AND ");};
_query.Append("[").Append(BA.ObjectToString(_wherefieldequals.GetKeyAt(_i))).Append("] = ?");
_parameters.Add(_wherefieldequals.GetValueAt(_i));
 }
};
Common.LogImpl("880805905","UpdateRecord: "+_query.ToString(),0);
_mysql.ExecNonQuery2(_query.ToString(),_parameters);
return "";
}
/**
 * Sets several columns at once from _updatefieldequals. Parameters are added as the set values
 * first, then the where values, in the order of their placeholders. Either map being empty is
 * logged and no statement runs.
 */
public static String  _updaterecord2(SQL _mysql,String _tablename,Map _updatefieldequals,Map _wherefieldequals) throws Exception{
StringBuilderWrapper _query = null;
List _parameters = null;
int _i = 0;
_query = new StringBuilderWrapper();
if (_wherefieldequals.getSize()==0) { 
Common.LogImpl("880871426","WhereFieldEquals map empty!",0);
return "";
 };
if (_updatefieldequals.getSize()==0) { 
Common.LogImpl("880871430","Fields empty",0);
return "";
 };
_query.Initialize();
_query.Append("UPDATE [").Append(_tablename).Append("] SET ");
_parameters = new List();
_parameters.Initialize();
{
final int step11 = 1;
final int limit11 = (int) (_updatefieldequals.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit11 ;_i = _i + step11 ) {
// The comma is appended to every assignment except the last, giving for example SET [a]=?,[b]=?
// WHERE [id] = ?.
if (_i!=_updatefieldequals.getSize()-1) { 
_query.Append("[").Append(BA.ObjectToString(_updatefieldequals.GetKeyAt(_i))).Append("]=?,");
 }else {
_query.Append("[").Append(BA.ObjectToString(_updatefieldequals.GetKeyAt(_i))).Append("]=?");
 };
_parameters.Add(_updatefieldequals.GetValueAt(_i));
 }
};
_query.Append(" WHERE ");
{
final int step20 = 1;
final int limit20 = (int) (_wherefieldequals.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit20 ;_i = _i + step20 ) {
if (_i>0) { 
_query.Append(" AND ");};
_query.Append("[").Append(BA.ObjectToString(_wherefieldequals.GetKeyAt(_i))).Append("] = ?");
_parameters.Add(_wherefieldequals.GetValueAt(_i));
 }
};
Common.LogImpl("880871455","UpdateRecord: "+_query.ToString(),0);
_mysql.ExecNonQuery2(_query.ToString(),_parameters);
return "";
}
}
