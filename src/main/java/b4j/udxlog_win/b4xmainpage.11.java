package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public static class _itemvalue{
		public boolean IsInitialized;
		public ButtonWrapper.RadioButtonWrapper rb_remote;
		public ButtonWrapper.RadioButtonWrapper rb_local;
		public LabelWrapper lbl_id;
		public LabelWrapper lbl_datei;
		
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
		}}
public static class _dupsdata{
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
		}}
public static class _dupsmaps{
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
		}}

// Lets the user pick local or remote for each duplicate record and builds the matching UPDATE queries, grouped per file.
public static class ResumableSub_FrageDups extends BA.ResumableSub {
	public ResumableSub_FrageDups(b4j.udxlog_win.b4xmainpage parent,List _datenlist) {
		this.parent = parent;
		this._datenlist = _datenlist;
	}
	b4j.udxlog_win.b4xmainpage parent;
	List _datenlist;
	anywheresoftware.b4a.objects.collections.Map _map_local = null;
	anywheresoftware.b4a.objects.collections.Map _map_remote = null;
	anywheresoftware.b4a.objects.collections.Map _map_dir = null;
	b4j.udxlog_win.b4xorderedmap _om_local = null;
	b4j.udxlog_win.b4xorderedmap _om_remote = null;
	anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
	int _z = 0;
	b4j.udxlog_win.b4xmainpage._dupsdata _daten = null;
	b4j.udxlog_win.b4xmainpage._itemvalue _iv = null;
	b4j.udxlog_win.b4xmainpage._itemvalue _iv_set = null;
	b4j.udxlog_win.b4xdialog _diags = null;
	anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
	int _result = 0;
	int _x = 0;
	b4j.udxlog_win.b4xmainpage._itemvalue _iv_get = null;
	String _direction = "";
	anywheresoftware.b4a.keywords.StringBuilderWrapper _sb_query = null;
	anywheresoftware.b4a.objects.collections.List _l_tmp_l = null;
	anywheresoftware.b4a.objects.collections.List _l_tmp_r = null;
	String _str_old = "";
	Object _k = null;
	String[] _str_act = null;
	b4j.udxlog_win.b4xmainpage._dupsmaps _retdata = null;
	int stepDaten;
	int limitDaten;
	int stepItems;
	int limitItems;
	int stepDaten2;
	int limitDaten2;
	BA.IterableList keysLocal;
	int indexLocal;
	int countLocal;
	BA.IterableList keysRemote;
	int indexRemote;
	int countRemote;

    @Override
	public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
				Common.ReturnFromResumableSub(this,null);
				return;
            case 0:
				state = 1;
_map_local = new Map();
_map_remote = new Map();
_map_dir = new Map();
_map_local.Initialize();
_map_remote.Initialize();
_map_dir.Initialize();
_om_local = new b4j.udxlog_win.b4xorderedmap();
_om_remote = new b4j.udxlog_win.b4xorderedmap();
_om_local._initialize(ba);
_om_remote._initialize(ba);
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = parent._xui.CreatePanel(ba,"");
_p.LoadLayout("xCLV",ba);
_p.SetLayoutAnimated((int) (0),0.0,0.0,600.0,parent.__c.DipToCurrent((int) (500)));
 if (true) break;

case 1:
//for
state = 4;
stepDaten = 1;
limitDaten = (int) (_datenlist.getSize()-1);
_z = (int) (0) ;
state = 47;
if (true) break;

case 47:
//C
state = 4;
if ((stepDaten > 0 && _z <= limitDaten) || (stepDaten < 0 && _z >= limitDaten)) this.state = 3;
if (true) break;

case 48:
//C
state = 47;
_z = ((int)(0 + _z + stepDaten)) ;
if (true) break;

case 3:
//C
this.state = 48;
_daten = (b4j.udxlog_win.b4xmainpage._dupsdata)(_datenlist.Get(_z));
_iv = new b4j.udxlog_win.b4xmainpage._itemvalue();
_iv.Initialize();
parent._customlistview1._add(parent._createitem(_iv),(Object)(_iv));
_iv_set = new b4j.udxlog_win.b4xmainpage._itemvalue();
_iv_set = (b4j.udxlog_win.b4xmainpage._itemvalue)(parent._customlistview1._getvalue(parent._customlistview1._getsize()-1));
_iv_set.rb_local.setText(_daten.l_str);
_iv_set.rb_remote.setText(_daten.r_str);
_iv_set.lbl_id.setText(_daten.id);
_iv_set.lbl_datei.setText(_daten.datei);
 if (true) break;

case 4:
//C
this.state = 5;
_diags = new b4j.udxlog_win.b4xdialog();
_diags._initialize(ba,parent._root);
_diags._title /*String*/ = "Dups (oben Remote, unten Local, bitte w\u00e4hlen)";
_rs = _diags._showcustom /*anywheresoftware.b4a.keywords.Common.ResumableSubWrapper*/ (_p,"","","Fertig");
parent.__c.WaitFor("complete", ba, this, _rs);
this.state = 49;
return;
case 49:
//C
this.state = 5;
_result = (Integer) result[0];
if (true) break;

case 5:
//for
this.state = 14;
stepItems = 1;
limitItems = (int) (parent._customlistview1._getsize()-1);
_x = (int) (0) ;
this.state = 50;
if (true) break;

case 7:
//C
this.state = 8;
_iv_get = new b4j.udxlog_win.b4xmainpage._itemvalue();
_iv_get = (b4j.udxlog_win.b4xmainpage._itemvalue)(parent._customlistview1._getvalue(_x));
if (true) break;

case 8:
//if
this.state = 13;
if (_iv_get.rb_local.getSelected()) { 
this.state = 10;
}else if(_iv_get.rb_remote.getSelected()) { 
this.state = 12;
}if (true) break;

case 10:
//C
this.state = 13;
parent.__c.LogImpl("85505069","Localen datensatz nehmen, ID: "+_iv_get.lbl_id.getText(),0);
_map_dir.Put((Object)(_iv_get.lbl_datei.getText()+";"+_iv_get.lbl_id.getText()),(Object)("local"));
 if (true) break;

case 12:
//C
this.state = 13;
parent.__c.LogImpl("85505072","Remote Datensatz nehmen, ID: "+_iv_get.lbl_id.getText(),0);
_map_dir.Put((Object)(_iv_get.lbl_datei.getText()+";"+_iv_get.lbl_id.getText()),(Object)("remote"));
 if (true) break;

case 13:
//C
this.state = 51;
 if (true) break;

case 51:
//C
this.state = 50;
_x = ((int)(0 + _x + stepItems)) ;
if (true) break;

case 14:
//for
this.state = 23;
stepDaten2 = 1;
limitDaten2 = (int) (_datenlist.getSize()-1);
_z = (int) (0) ;
this.state = 52;
if (true) break;

case 50:
//C
this.state = 14;
if ((stepItems > 0 && _x <= limitItems) || (stepItems < 0 && _x >= limitItems)) this.state = 7;
if (true) break;

case 52:
//C
this.state = 23;
if ((stepDaten2 > 0 && _z <= limitDaten2) || (stepDaten2 < 0 && _z >= limitDaten2)) this.state = 16;
if (true) break;

case 53:
//C
this.state = 52;
_z = ((int)(0 + _z + stepDaten2)) ;
if (true) break;

case 16:
//C
this.state = 17;
_daten = (b4j.udxlog_win.b4xmainpage._dupsdata)(_datenlist.Get(_z));
_direction = BA.ObjectToString(_map_dir.GetDefault((Object)(_daten.datei+";"+_daten.id),(Object)("")));
_sb_query = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb_query.Initialize();
 if (true) break;

case 17:
//if
this.state = 22;
if (_direction.equals("local")) { 
this.state = 19;
}else if(_direction.equals("remote")) { 
this.state = 21;
}if (true) break;

case 19:
//C
this.state = 22;
_sb_query.Append("UPDATE log SET\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (0)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.l_map.Get((Object)("datum")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (1)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.l_map.Get((Object)("zeit")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (2)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.l_map.Get((Object)("call")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (3)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.l_map.Get((Object)("send")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (4)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.l_map.Get((Object)("recive")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (5)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.l_map.Get((Object)("band")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (6)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.l_map.Get((Object)("mode")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (7)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.l_map.Get((Object)("vomberg")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (8)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.l_map.Get((Object)("zumberg")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (9)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.l_map.Get((Object)("kommentar")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (11)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.l_map.Get((Object)("gma_upload")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (12)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.l_map.Get((Object)("qsl_snd")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (13)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.l_map.Get((Object)("qsl_snd_date")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (14)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.l_map.Get((Object)("qsl_rcv")))+"'");
_sb_query.Append(" WHERE id = '").Append(_daten.id).Append("'");
_om_local._put(_daten.datei+";"+_daten.id,(Object)(_sb_query.ToString()));
 if (true) break;

case 21:
//C
this.state = 22;
_sb_query.Append("UPDATE log SET\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (0)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.r_Map.Get((Object)("Datum")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (1)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.r_Map.Get((Object)("Zeit")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (2)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.r_Map.Get((Object)("Call")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (3)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.r_Map.Get((Object)("Send")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (4)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.r_Map.Get((Object)("Recive")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (5)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.r_Map.Get((Object)("Band")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (6)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.r_Map.Get((Object)("Mode")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (7)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.r_Map.Get((Object)("vomBerg")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (8)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.r_Map.Get((Object)("zumBerg")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (9)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.r_Map.Get((Object)("Kommentar")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (11)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.r_Map.Get((Object)("GMA_Upload")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (12)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.r_Map.Get((Object)("QSL_SND")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (13)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.r_Map.Get((Object)("QSL_SND_Date")))+"',\n"+"\t\t\t'"+parent.__c.SmartStringFormatter("",(Object)(starter._colname[(int) (14)]))+"' = '"+parent.__c.SmartStringFormatter("",_daten.r_Map.Get((Object)("QSL_RCV")))+"'");
_sb_query.Append(" WHERE id = '").Append(_daten.id).Append("'");
_om_remote._put(_daten.datei+";"+_daten.id,(Object)(_sb_query.ToString()));
 if (true) break;

case 22:
//C
this.state = 53;
parent.__c.LogImpl("85505123","Query:"+parent.__c.CRLF+_sb_query.ToString(),0);
 if (true) break;

case 23:
//C
this.state = 24;
_om_local._getkeys().SortCaseInsensitive(parent.__c.True);
_om_remote._getkeys().SortCaseInsensitive(parent.__c.True);
_l_tmp_l = new anywheresoftware.b4a.objects.collections.List();
_l_tmp_r = new anywheresoftware.b4a.objects.collections.List();
_l_tmp_l.Initialize();
_l_tmp_r.Initialize();
_str_old = "";
parent.__c.LogImpl("85505138","---------------",0);
parent.__c.LogImpl("85505139",BA.NumberToString(_om_local._getsize()),0);
parent.__c.LogImpl("85505140",BA.NumberToString(_om_remote._getsize()),0);
 if (true) break;

case 24:
//if
this.state = 35;
if (_om_local._getsize()>0) { 
this.state = 26;
}if (true) break;

case 26:
//C
this.state = 27;
if (true) break;

case 27:
//for
this.state = 34;
// keys are "file;id", sorted so entries of the same file follow each other
keysLocal = _om_local._getkeys();
indexLocal = 0;
countLocal = keysLocal.getSize();
this.state = 54;
if (true) break;

case 54:
//C
this.state = 34;
if (indexLocal < countLocal) {
this.state = 29;
_k = keysLocal.Get(indexLocal);
}
if (true) break;

case 55:
//C
this.state = 54;
indexLocal++;
if (true) break;

case 29:
//C
this.state = 30;
_str_act = parent.__c.Regex.Split(";",BA.ObjectToString(_k));
 if (true) break;

case 30:
//if
this.state = 33;
if (_str_old.equals(_str_act[(int) (0)]) == false && _str_old.equals("") == false) { 
this.state = 32;
}if (true) break;

case 32:
//C
this.state = 33;
_map_local.Put((Object)(_str_old),(Object)(_l_tmp_l.getObject()));
_l_tmp_l = new anywheresoftware.b4a.objects.collections.List();
_l_tmp_l.Initialize();
 if (true) break;

case 33:
//C
this.state = 55;
_l_tmp_l.Add(_om_local._get(_k));
_str_old = _str_act[(int) (0)];
 if (true) break;

case 34:
//C
this.state = 35;
_map_local.Put((Object)(_str_old),(Object)(_l_tmp_l.getObject()));
 if (true) break;

case 35:
//if
this.state = 46;
if (_om_remote._getsize()>0) { 
this.state = 37;
}if (true) break;

case 37:
//C
this.state = 38;
_str_old = "";
if (true) break;

case 38:
//for
this.state = 45;
keysRemote = _om_remote._getkeys();
indexRemote = 0;
countRemote = keysRemote.getSize();
this.state = 56;
if (true) break;

case 56:
//C
this.state = 45;
if (indexRemote < countRemote) {
this.state = 40;
_k = keysRemote.Get(indexRemote);
}
if (true) break;

case 57:
//C
this.state = 56;
indexRemote++;
if (true) break;

case 40:
//C
this.state = 41;
_str_act = parent.__c.Regex.Split(";",BA.ObjectToString(_k));
 if (true) break;

case 41:
//if
this.state = 44;
if (_str_old.equals(_str_act[(int) (0)]) == false && _str_old.equals("") == false) { 
this.state = 43;
}if (true) break;

case 43:
//C
this.state = 44;
_map_remote.Put((Object)(_str_old),(Object)(_l_tmp_r.getObject()));
_l_tmp_r = new anywheresoftware.b4a.objects.collections.List();
_l_tmp_r.Initialize();
 if (true) break;

case 44:
//C
this.state = 57;
_l_tmp_r.Add(_om_remote._get(_k));
_str_old = _str_act[(int) (0)];
 if (true) break;

case 45:
//C
this.state = 46;
_map_remote.Put((Object)(_str_old),(Object)(_l_tmp_r.getObject()));
 if (true) break;

case 46:
//C
this.state = -1;
_retdata = new b4j.udxlog_win.b4xmainpage._dupsmaps();
_retdata.Initialize();
_retdata.l_map = _map_local;
_retdata.r_map = _map_remote;
Common.ReturnFromResumableSub(this,_retdata);
return;

            }
        }
    }
}
}
