package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import anywheresoftware.b4j.objects.ProgressIndicatorWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.collections.JSONParser;

// Routines that synchronise the local log files with the remote side, and the helper types they use.
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public SQL _sql_i = null;
    public String _query = "";
    public B4XSerializator _ser = null;
    public double _counterprogress = 0.0;
    public double _counterprogressinc = 0.0;
    public ProgressIndicatorWrapper.ProgressBarWrapper _progbarsync = null;
    public main _main = null;
    public starter _starter = null;
    public dbutils _dbutils = null;

    public static class _dupsdata {
        public boolean IsInitialized;
        public Map r_Map;
        public String r_str;
        public Map l_map;
        public String l_str;
        public String id;
        public String datei;

        public void Initialize() {
            IsInitialized = true;
            r_Map = new Map();
            r_str = "";
            l_map = new Map();
            l_str = "";
            id = "";
            datei = "";
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    public static class _dupsmaps {
        public boolean IsInitialized;
        public Map r_map;
        public Map l_map;

        public void Initialize() {
            IsInitialized = true;
            r_map = new Map();
            l_map = new Map();
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public static class ResumableSub_SyncDateien extends BA.ResumableSub {
        b4xmainpage parent;
        Map _dateien;
        main._mymessage _mm_out = null;
        Map _m_tmp = null;
        Map _newold = null;
        String _k = "";
        String _dateiname = "";
        SQL.ResultSetWrapper _rs = null;
        StringBuilderWrapper _sb = null;
        main._mymessage _mm_in_batch = null;
        String _json_in = "";
        JSONParser _parser = null;
        List _rootlist = null;
        Map _col = null;
        main._mymessage _mm_in_idbatch = null;
        Map _m_tobatch = null;
        List _l_in_ids = null;
        int _i = 0;
        List _l_tmp_rs = null;
        List _l_tmp_out = null;
        int _z = 0;
        String[] _val_2 = null;
        BA.IterableList group9;
        int index9;
        int groupLen9;
        BA.IterableList group48;
        int index48;
        int groupLen48;
        BA.IterableList group57;
        int index57;
        int groupLen57;
        BA.IterableList group87;
        int index87;
        int groupLen87;
        int step92;
        int limit92;
        int step106;
        int limit106;

        // Doubles single quotes so that a value can be placed inside a quoted SQL literal.
        private static String sqlValue(Object value) {
            return anywheresoftware.b4a.keywords.Common.SmartStringFormatter("", value).replace("'", "''");
        }

        // Checks that a file name refers to a file inside the given folder.
        private static boolean isInFolder(String dir, String name) throws java.io.IOException {
            java.io.File base = new java.io.File(dir, ".").getCanonicalFile();
            java.io.File target = new java.io.File(dir, name).getCanonicalFile();
            return target.toPath().startsWith(base.toPath()) && !target.equals(base);
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
        while (true) {
                try {
            while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_mm_out = new main._mymessage();
_mm_out.Initialize();
_mm_out.DatenM.Initialize();
_mm_out.DatenL.Initialize();
_m_tmp = new Map();
_newold = new Map();
_newold.Initialize();
_m_tmp.Initialize();
if (true) break;

case 1:
// iterate over the keys of the given file map
this.state = 23;
group9 = _dateien.Keys();
index9 = 0;
groupLen9 = group9.getSize();
this.state = 56;
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 22;
if ((_k).startsWith("Datei_")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.LogImpl("85373969","----------------------------------",0);
_dateiname = BA.ObjectToString(_dateien.Get(_k));
anywheresoftware.b4a.keywords.Common.LogImpl("85373971","Datei "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_dateiname)+" \u00d6ffnen oder Anlegen, Abfrage (neue Datens\u00e4tze aus Remote abfragen) zusammenstellen",0);
if (true) break;

case 7:
this.state = 21;
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._main._setuppage._varlogpfad,_dateiname)) { 
this.state = 9;
}else {
this.state = 20;
}if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.LogImpl("85373974","Datei VORHANDEN",0);
_newold.Put((Object)(_dateiname),(Object)("Old"));
parent._sql_i.Close();
parent._starter._sql_t.Close();
parent._sql_i.InitializeSQLite(parent._main._setuppage._varlogpfad,_dateiname,anywheresoftware.b4a.keywords.Common.False);
_rs = new SQL.ResultSetWrapper();
_rs = parent._sql_i.ExecQuery("SELECT ID FROM Log");
_sb = new StringBuilderWrapper();
_sb.Initialize();
if (true) break;

case 10:
this.state = 13;
if (_rs.NextRow()) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 10;
_sb.Append("'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_rs.GetString2((int) (0)))+"',");
if (true) break;

case 13:
this.state = 18;
if (_sb.ToString().length()>3) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
_m_tmp.Put((Object)(_dateiname),(Object)("SELECT * FROM Log WHERE ID NOT IN ("+_sb.ToString().substring((int) (0),(int) (_sb.ToString().length()-1))+")"));
if (true) break;

case 17:
this.state = 18;
_m_tmp.Put((Object)(_dateiname),(Object)("SELECT * FROM Log"));
if (true) break;

case 18:
this.state = 21;
if (true) break;

case 20:
this.state = 21;
anywheresoftware.b4a.keywords.Common.LogImpl("85373995","Datei NEU",0);
_newold.Put((Object)(_dateiname),(Object)("New"));
parent._sql_i.InitializeSQLite(parent._main._setuppage._varlogpfad,_dateiname,anywheresoftware.b4a.keywords.Common.True);
parent._sql_i.ExecNonQuery(parent._starter._tablegenquery);
_m_tmp.Put((Object)(_dateiname),(Object)("SELECT * FROM Log"));
if (true) break;

case 21:
this.state = 22;
parent._sql_i.Close();
if (true) break;

case 22:
this.state = 57;
if (true) break;

case 23:
this.state = 24;
_mm_out.Befehl = "LogView_Request_JSONBatch";
_mm_out.DatenM = _m_tmp;
_mm_out.DatenS = "Clear_IDs_Changed";
anywheresoftware.b4a.keywords.Common.LogImpl("85374012","Fordere Logdaten (Batch Mode, nur neue, durch WHERE) von Remote an",0);
parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
anywheresoftware.b4a.keywords.Common.WaitFor("logview_request_jsonbatch_fin", ba, this, null);
this.state = 58;
return;

case 24:
this.state = 37;
group48 = _mm_in_batch.DatenM.Keys();
index48 = 0;
groupLen48 = group48.getSize();
this.state = 59;
if (true) break;

case 26:
this.state = 27;
if (!isInFolder(parent._main._setuppage._varlogpfad,_k)) {
this.state = 60;
break;
}
anywheresoftware.b4a.keywords.Common.LogImpl("85374019","--------------------------------------------------------",0);
anywheresoftware.b4a.keywords.Common.LogImpl("85374020","Daten von "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_k)+" auslesen und in Locale Datei Schreiben",0);
_json_in = BA.ObjectToString(_mm_in_batch.DatenM.Get(_k));
parent._starter._sql_t.Close();
parent._sql_i.InitializeSQLite(parent._main._setuppage._varlogpfad,_k,anywheresoftware.b4a.keywords.Common.False);
_parser = new JSONParser();
_parser.Initialize(_json_in);
_rootlist = new List();
_rootlist = _parser.NextArray();
if (true) break;

case 27:
this.state = 36;
_col = new Map();
group57 = _rootlist;
index57 = 0;
groupLen57 = group57.getSize();
this.state = 61;
if (true) break;

case 29:
this.state = 30;
parent._query = ("INSERT INTO log (ID , Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar, GMA_Upload, QSL_SND, QSL_SND_Date, QSL_RCV ) VALUES ("+sqlValue(_col.Get((Object)("id")))+",'"+sqlValue(_col.Get((Object)("Datum")))+"','"+sqlValue(_col.Get((Object)("Zeit")))+"','"+sqlValue(_col.Get((Object)("Call")))+"','"+sqlValue(_col.Get((Object)("Send")))+"','"+sqlValue(_col.Get((Object)("Recive")))+"','"+sqlValue(_col.Get((Object)("Band")))+"','"+sqlValue(_col.Get((Object)("Mode")))+"','"+sqlValue(_col.Get((Object)("vomBerg")))+"','"+sqlValue(_col.Get((Object)("zumBerg")))+"','"+sqlValue(_col.Get((Object)("Kommentar")))+"','"+sqlValue(_col.Get((Object)("GMA_Upload")))+"','"+sqlValue(_col.Get((Object)("QSL_SND")))+"','"+sqlValue(_col.Get((Object)("QSL_SND_Date")))+"','"+sqlValue(_col.Get((Object)("QSL_RCV")))+"')");
anywheresoftware.b4a.keywords.Common.LogImpl("85374033",parent._query,0);
if (true) break;

case 30:
this.state = 35;
this.catchState = 34;
this.state = 32;
if (true) break;

case 32:
this.state = 35;
this.catchState = 34;
parent._sql_i.ExecNonQuery(parent._query);
if (true) break;

case 34:
this.state = 35;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("85374037",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
if (true) break;

case 35:
this.state = 62;
this.catchState = 0;
if (true) break;

case 36:
this.state = 60;
parent._counterprogress = parent._counterprogress+parent._counterprogressinc;
anywheresoftware.b4a.keywords.Common.LogImpl("85374042","counterProgressInc: "+BA.NumberToString(parent._counterprogressinc),0);
parent._progbarsync.setProgress(parent._counterprogress);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (10));
this.state = 63;
return;

case 37:
this.state = 38;
anywheresoftware.b4a.keywords.Common.LogImpl("85374050","Fordere ID's von Remote im Batch Mode an",0);
_mm_out.Initialize();
_mm_out.DatenL.Initialize();
_mm_out.DatenM.Initialize();
_mm_out.DatenM = _mm_in_batch.DatenM;
_mm_out.Befehl = "GetID_Batch_All";
parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
anywheresoftware.b4a.keywords.Common.WaitFor("getid_batch_fin", ba, this, null);
this.state = 64;
return;

case 38:
this.state = 55;
group87 = _mm_in_idbatch.DatenM.Keys();
index87 = 0;
groupLen87 = group87.getSize();
this.state = 65;
if (true) break;

case 40:
this.state = 41;
if (!isInFolder(parent._main._setuppage._varlogpfad,_k)) {
this.state = 66;
break;
}
anywheresoftware.b4a.keywords.Common.LogImpl("85374070","IDs aus "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_k)+" auslesen und verarbeiten",0);
_sb = new StringBuilderWrapper();
_sb.Initialize();
_l_in_ids = new List();
_l_in_ids = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _mm_in_idbatch.DatenM.Get((Object)(_k)));
if (true) break;

case 41:
this.state = 44;
step92 = 1;
limit92 = (int) (_l_in_ids.getSize()-1);
_i = (int) (0) ;
this.state = 67;
if (true) break;

case 43:
this.state = 68;
_sb.Append("'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_l_in_ids.Get(_i))+"',");
if (true) break;

case 44:
this.state = 45;
parent._sql_i.Close();
parent._starter._sql_t.Close();
parent._sql_i.InitializeSQLite(parent._main._setuppage._varlogpfad,_k,anywheresoftware.b4a.keywords.Common.False);
_l_tmp_rs = new List();
if (true) break;

case 45:
this.state = 50;
if (_sb.ToString().length()>3) { 
this.state = 47;
}else {
this.state = 49;
}if (true) break;

case 47:
this.state = 50;
_l_tmp_rs.Initialize2(parent._dbutils._executememorytable_datum(parent._sql_i,"SELECT * FROM Log WHERE ID NOT IN ("+_sb.ToString().substring((int) (0),(int) (_sb.ToString().length()-1))+")",(String[])(anywheresoftware.b4a.keywords.Common.Null),(byte) (0),(int) (0)));
if (true) break;

case 49:
this.state = 50;
_l_tmp_rs.Initialize2(parent._dbutils._executememorytable_datum(parent._sql_i,"SELECT * FROM Log",(String[])(anywheresoftware.b4a.keywords.Common.Null),(byte) (0),(int) (0)));
if (true) break;

case 50:
this.state = 51;
_l_tmp_out = new List();
_l_tmp_out.Initialize();
if (true) break;

case 51:
this.state = 54;
step106 = 1;
limit106 = (int) (_l_tmp_rs.getSize()-1);
_z = (int) (0) ;
this.state = 69;
if (true) break;

case 53:
this.state = 70;
_val_2 = (String[])(_l_tmp_rs.Get(_z));
_l_tmp_out.Add((Object)(("INSERT INTO log (ID , Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar, GMA_Upload, QSL_SND, QSL_SND_Date, QSL_RCV ) VALUES ("+sqlValue(_val_2[(int) (0)])+",'"+sqlValue(_val_2[(int) (1)])+"','"+sqlValue(_val_2[(int) (2)])+"','"+sqlValue(_val_2[(int) (3)])+"','"+sqlValue(_val_2[(int) (4)])+"','"+sqlValue(_val_2[(int) (5)])+"','"+sqlValue(_val_2[(int) (6)])+"','"+sqlValue(_val_2[(int) (7)])+"','"+sqlValue(_val_2[(int) (8)])+"','"+sqlValue(_val_2[(int) (9)])+"','"+sqlValue(_val_2[(int) (10)])+"','"+sqlValue(_val_2[(int) (11)])+"','"+sqlValue(_val_2[(int) (12)])+"','"+sqlValue(_val_2[(int) (13)])+"','"+sqlValue(_val_2[(int) (14)])+"')")));
anywheresoftware.b4a.keywords.Common.LogImpl("85374097",("INSERT INTO log (ID , Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar, GMA_Upload, QSL_SND, QSL_SND_Date, QSL_RCV ) VALUES ("+sqlValue(_val_2[(int) (0)])+",'"+sqlValue(_val_2[(int) (1)])+"','"+sqlValue(_val_2[(int) (2)])+"','"+sqlValue(_val_2[(int) (3)])+"','"+sqlValue(_val_2[(int) (4)])+"','"+sqlValue(_val_2[(int) (5)])+"','"+sqlValue(_val_2[(int) (6)])+"','"+sqlValue(_val_2[(int) (7)])+"','"+sqlValue(_val_2[(int) (8)])+"','"+sqlValue(_val_2[(int) (9)])+"','"+sqlValue(_val_2[(int) (10)])+"','"+sqlValue(_val_2[(int) (11)])+"','"+sqlValue(_val_2[(int) (12)])+"','"+sqlValue(_val_2[(int) (13)])+"','"+sqlValue(_val_2[(int) (14)])+"')"),0);
if (true) break;

case 54:
this.state = 66;
_m_tobatch.Put((Object)(_k),_l_tmp_out.getObject());
if (true) break;

case 55:
this.state = -1;
parent._sql_i.Close();
_mm_out.Befehl = "WriteBatch_All";
_mm_out.DatenM = _m_tobatch;
anywheresoftware.b4a.keywords.Common.LogImpl("85374110","==> Sende Daten an Remote",0);
parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
anywheresoftware.b4a.keywords.Common.WaitFor("writebatch_all_fin", ba, this, null);
this.state = 71;
return;

case 56:
this.state = 23;
if (index9 < groupLen9) {
this.state = 3;
_k = BA.ObjectToString(group9.Get(index9));}
if (true) break;

case 57:
this.state = 56;
index9++;
if (true) break;

case 58:
this.state = 24;
_mm_in_batch = (main._mymessage) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("85374016","===> Logdaten (Batch) erhalten, Remote -> Local schreiben",0);
if (true) break;

case 59:
this.state = 37;
if (index48 < groupLen48) {
this.state = 26;
_k = BA.ObjectToString(group48.Get(index48));}
if (true) break;

case 60:
this.state = 59;
index48++;
if (true) break;

case 61:
this.state = 36;
if (index57 < groupLen57) {
this.state = 29;
_col = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group57.Get(index57));}
if (true) break;

case 62:
this.state = 61;
index57++;
if (true) break;

case 63:
this.state = 60;
if (true) break;

case 64:
this.state = 38;
_mm_in_idbatch = (main._mymessage) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("85374058","ID's von Remote im Batch Mode erhalten",0);
anywheresoftware.b4a.keywords.Common.LogImpl("85374059","===> Daten aus Local auslesen",0);
_mm_out.Initialize();
_mm_out.DatenL.Initialize();
_mm_out.DatenM.Initialize();
_m_tmp = new Map();
_m_tobatch = new Map();
_m_tmp.Initialize();
_m_tobatch.Initialize();
if (true) break;

case 65:
this.state = 55;
if (index87 < groupLen87) {
this.state = 40;
_k = BA.ObjectToString(group87.Get(index87));}
if (true) break;

case 66:
this.state = 65;
index87++;
if (true) break;

case 67:
this.state = 44;
if ((step92 > 0 && _i <= limit92) || (step92 < 0 && _i >= limit92)) this.state = 43;
if (true) break;

case 68:
this.state = 67;
_i = ((int)(0 + _i + step92));
if (true) break;

case 69:
this.state = 54;
if ((step106 > 0 && _z <= limit106) || (step106 < 0 && _z >= limit106)) this.state = 53;
if (true) break;

case 70:
this.state = 69;
_z = ((int)(0 + _z + step106));
if (true) break;

case 71:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("85374113","==> Beendet",0);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,parent,"SyncDatein_Fin");
if (true) break;

default:
break;
            }
            }
        }
        catch (Exception th) {
            if (this.catchState == 0) 
                throw th;
            this.state = this.catchState;
            ba.setLastException(th);
        }
        }
            }
    }
public void  _logview_request_jsonbatch_fin(main._mymessage _mm_in_batch) throws Exception{
return ;
}
public void  _getid_batch_fin(main._mymessage _mm_in_idbatch) throws Exception{
return ;
}
public void  _writebatch_all_fin() throws Exception{
return ;
}
public void  _syncdb() throws Exception{
new ResumableSub_syncDB(this).resume(ba, null);
}
public static class ResumableSub_syncDB extends BA.ResumableSub {
    public ResumableSub_syncDB(b4xmainpage parent) {
        this.parent = parent;
    }
    b4xmainpage parent;
    main._mymessage _mm_out = null;
    main._mymessage _mm_in_tmp = null;
    byte _difference = 0;
    Object _sf = null;
    int _result = 0;
    Map _m_remotedatein = null;
    Map _m_localedatein = null;
    Map _m_tmp = null;
    List _l_tmp = null;
    List _dateiliste = null;
    _dupsdata _dups = null;
    String _k = "";
    String _json_in = "";
    JSONParser _parser_d = null;
    List _rootliste = null;
    Map _col_d = null;
    Map _m_t = null;
    StringBuilderWrapper _sb = null;
    SQL.ResultSetWrapper _rs = null;
    _dupsmaps _ret_dm = null;
    Map _map_local = null;
    Map _map_remote = null;
    List _l1 = null;
    int _i = 0;
    int _x = 0;
    List _dateinliste = null;
    int _z = 0;
    String _datei = "";
    List _l_remotedatein = null;
    String _strtmp = "";
    List _items = null;
    String _v = "";
    List _datein = null;
    main._mymessage _m_out = null;
    int _d = 0;
    List _l_tmp_rs = null;
    List _l_tmp_out = null;
    String[] _val_2 = null;
    BA.IterableList group72;
    int index72;
    int groupLen72;
    BA.IterableList group80;
    int index80;
    int groupLen80;
    BA.IterableList group108;
    int index108;
    int groupLen108;
    BA.IterableList group132;
    int index132;
    int groupLen132;
    BA.IterableList group141;
    int index141;
    int groupLen141;
    BA.IterableList group180;
    int index180;
    int groupLen180;
    int step186;
    int limit186;
    int step206;
    int limit206;
    int step215;
    int limit215;
    BA.IterableList group228;
    int index228;
    int groupLen228;
    int step233;
    int limit233;
    BA.IterableList group243;
    int index243;
    int groupLen243;
    int step252;
    int limit252;
    int step259;
    int limit259;
}
}
