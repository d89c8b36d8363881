package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import b4j.example.cssutils;

import javafx.scene.Node;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;
    public B4XViewWrapper.XUI _xui = null;
    public JFX _fx = null;
    public Timer _timer1 = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_send = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_recive = null;
    public CheckboxWrapper _take_loc = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_locator_in = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_call = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_zumberg = null;
    public ListViewWrapper _listview1 = null;
    public boolean _varcallenter = false; //flag für ENTER an LBL_CALL
    public int _poscursorcall = 0; //Postion des Cursor im LBL_CALL
    public String _rapportoldmode = ""; //Merken von alten Mode für umswitchen der Rapports
    public cssutils _cssutils = null;
    public main _main = null;
    public servicemodul _servicemodul = null;
    public starter _starter = null;
    public dbutils _dbutils = null;

    public String _listview1_click() throws Exception{
        String _origcall_unmod = "";
        String _callsplit = "";
        __c.LogImpl("82097153","listview1 Clicked, " + BA.ObjectToString(_listview1.getSelectedItem()),0);
        // Everything up to and including the last ";" is kept in origcall_unmod, and only the text
        // after it is completed. For example, "DL1AB;DL2" gives "DL1AB;" and "DL2". Without a ";"
        // the prefix stays empty.
        if (((_lbl_call.getText()).contains((";")) )) {
            _callsplit = _lbl_call.getText().substring((int) (_lbl_call.getText().lastIndexOf(";")+1), (int) (_lbl_call.getText().length()) );
            _origcall_unmod = _lbl_call.getText().substring((int) (0), (int) (_lbl_call.getText().lastIndexOf(";")) )+";";
        } else {
            _callsplit = _lbl_call.getText();
        }
        __c.LogImpl("82097165","++++",0);
        __c.LogImpl("82097166",_callsplit,0);
        __c.LogImpl("82097167",_origcall_unmod,0);
        __c.LogImpl("82097168","+++++",0);
        // A fragment of 3 or more characters with a "/" keeps its text up to the first "/" and
        // appends the selected item. For example, "EA8/DL" plus "DL1ABC" gives "EA8/DL1ABC". This
        // branch does not set varcallenter or run the checks.
        if (_callsplit.length()>2 && (_callsplit.contains(("/")) )) {
            _lbl_call.setText(_origcall_unmod+_callsplit.substring((int) (0), (int) (_callsplit.indexOf("/")+1))+BA.ObjectToString(_listview1.getSelectedItem()));
        }
        else {
            _lbl_call.setText(_origcall_unmod+BA.ObjectToString(_listview1.getSelectedItem()));
            _varcallenter = true;
            _listview1.setVisible(false);
            __c.LogImpl("82097176",("Visible 6: "+BA.ObjectToString(_listview1.getVisible())),0);
            // The zumberg and worked checks run only for a single call without ";".
            if (_lbl_call.getText().contains((";"))==__c.False) {
                __c.LogImpl("82097178","aufruf aus ListView1_ItemClick",0);
                //wenn Sequenz/Liste aus DB gezogen wurde springen wir hier raus da wir die ja nicht parsen
                if (_lbl_call.getText().contains((";"))==__c.False) {
                    if (_main._setuppage._chk_setup3_fillzumberg.getChecked()) {
                        _checkzumberg_first();
                    }
                    if (_main._setuppage._chk_setup3_wb.getChecked()) {
                        _checkworked();
                    }
                }
            }
        }
        _listview1.setVisible(false);
        // Moves the caret to the end and records that position in poscursorcall.
        _lbl_call.SetSelection(_lbl_call.getText().length(), _lbl_call.getText().length());
        _poscursorcall = _lbl_call.getText().length();
        return "";
    }
    public String _listview1_focuschanged(boolean _hasfocus) throws Exception{
        if (_hasfocus) {
            // Timer1 is paused while the list has focus and resumed when focus leaves.
            _timer1.setEnabled(__c.False);
        }
        else {
            _timer1.setEnabled(__c.True);
        }
        return "";
    }
    public String _listview1_mouseclicked(NodeWrapper.MouseEventWrapper _ev) throws Exception{
        // The event is consumed so it goes no further, then it is handled as a click.
        _ev.Consume();
        _listview1_click();
        return "";
    }
    public String _loc_check() throws Exception{
        int _counter = -1;
        SQL _sql1 = null;
        __c.LogImpl("84521985","Loc_Check",0);

        if ( (_lbl_locator_in.getText().equals("")) == false) {
             //wenn / und - im Berge Feld ist ..
             if ( _lbl_zumberg.getText().contains("/") &&  _lbl_zumberg.getText().contains("-")) {
                  __c.LogImpl("84521989","Potenzielle Referenz",0);
                  //berg-id holen
                  String _ref_berg_id = _servicemodul._ext_gma_ref(_lbl_zumberg.getText());
                  // The BergePos.db database takes precedence. The liste_gma map is consulted only
                  // when that file is missing.
                  if ( (File.Exists(_starter._pfad_service,"BergePos.db")) ) {
                       __c.LogImpl("84521993","1",0);
                       try {
                            _sql1 = new SQL();
                            _sql1.InitializeSQLite(_starter._pfad_service,"BergePos.db",__c.False);
                            // The LIKE with "%" on both sides matches the id anywhere in Berg, so
                            // one id can hit several rows. That is why the count must be exactly
                            // 1.
                            String[] _args = new String[]{"%"+ _ref_berg_id+"%"};
                            Map _rs_map;
                            _rs_map = new Map();
                            _rs_map = _dbutils._executemap(_sql1,"SELECT Loc FROM Berge WHERE Berg LIKE ?",_args);
                            // The count comes back as text and is parsed through double to int.
                            int _anz = (int)(Double.parseDouble(_sql1.ExecQuerySingleResult2("SELECT count(Loc) FROM Berge WHERE Berg LIKE ?",Common.ArrayToList(_args))));
                            // With zero or several matches the background is left as it was.
                            if (_anz==1) {
                                __c.LogImpl("84522000","C: "+BA.NumberToString(_anz),0);
                                //und loc gleich loc im Eingabefeld --> passt ..
                                if ( (_lbl_locator_in.getText().equals(BA.ObjectToString(_rs_map.GetDefault("loc","")))) ) {
                                     __c.LogImpl("84522002","1a",0);
                                     _cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _lbl_locator_in.getObject()),
                                             (JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White));
                                }
                                else {
                                    __c.LogImpl("84522006","1b",0);
                                    _cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _lbl_locator_in.getObject()),
                                            (JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Red));
                                }
                            }
                        }
                       catch (Exception e4) {
			ba.setLastException(e4);__c.LogImpl("84522012",BA.ObjectToString(__c.LastException(ba)),0);
                       }
                       // Runs whether or not the query failed. Failures are only logged.
                       _sql1.Close();
                  }
                  else {
                       if ((_lbl_locator_in.getText().equals(BA.ObjectToString(_starter._liste_gma.Get(_ref_berg_id))))) {
                            __c.LogImpl("84522016","2",0);
                            //alles gut
                            _cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _lbl_locator_in.getObject()),
                                    (JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White));
                       }
                       else if ((_starter._liste_gma.ContainsKey(_ref_berg_id)==__c.False)) {
                            __c.LogImpl("84522020","3",0);
                            //kein eigenes Ref in der Liste
                            _cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _lbl_locator_in.getObject()),
                                    (JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Red));
                       }
                       else if (_counter ==0 || _counter >1) {
                           __c.LogImpl("84522024","4",0);
                            _cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _lbl_locator_in.getObject()),
                                    (JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Red));
                       }
                       else {
                           // Yellow marks a reference that is listed, but with a locator other
                           // than the one entered.
                           __c.LogImpl("84522028","5",0);
                           _cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _lbl_locator_in.getObject()),
                                   (JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Yellow));
                       }
                  }
             }
        }
        else {
             // An empty locator field is shown white without any lookup.
             _cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _lbl_locator_in.getObject()),
                     (JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White));
        }

        return "";
    }
    public String _loc_set() throws Exception{
        SQL _sql1 = null;
        String _ref_berg_id = "";
        __c.LogImpl("84456449","Loc_Set",0);

        // The locator is filled in only when the field is empty and take_loc is checked. In every
        // other case the existing value is checked instead.
        if ( (_lbl_locator_in.getText().equals(""))  && take_loc_checked()) {
             if ( _lbl_zumberg.getText().contains("/") &&  _lbl_zumberg.getText().contains("-")) {
                  __c.LogImpl("84456453","Potenziell Referenz",0);
                  _ref_berg_id = _servicemodul._ext_gma_ref(_lbl_zumberg.getText());
                  if ( (File.Exists(_starter._pfad_service,"BergePos.db")) ) {
                       try {
                            _sql1 = new SQL();
                            _sql1.InitializeSQLite(_starter._pfad_service,"BergePos.db",__c.False);
                            String[] _args = new String[]{"%"+ _ref_berg_id+"%"};
                            Map _rs_map;
                            _rs_map = new Map();
                            _rs_map = _dbutils._executemap(_sql1,"SELECT Loc FROM Berge WHERE Berg LIKE ?",_args);
                            // The locator is filled from the database only on a single unambiguous
                            // match.
                            if ((int)(Double.parseDouble(_sql1.ExecQuerySingleResult2("SELECT count(Loc) FROM Berge WHERE Berg LIKE ?",Common.ArrayToList(_args)))) == 1) {
                                _lbl_locator_in.setText(BA.ObjectToString(_rs_map.GetDefault("loc","")));
                            }
                       }
                       catch (Exception e4) {
			ba.setLastException(e4);__c.LogImpl("84456465",BA.ObjectToString(__c.LastException(ba)),0);
                       }
                       _sql1.Close();
                  }
                  // The map is a fallback and is used only if the database lookup left the field
                  // empty.
                  if (_starter._liste_gma.ContainsKey(_ref_berg_id) && _lbl_locator_in.getText().equals("")) {
                       _lbl_locator_in.setText(BA.ObjectToString(_starter._liste_gma.Get(_ref_berg_id)));
                       _cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _lbl_locator_in.getObject()),
                               (JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White));
                       // After the map fills the field, no check follows; the background is simply
                       // set to white.
                       return "";
                  }
             }
             // An empty locator is never checked, even when no reference could be resolved.
             return "";
        }
        _loc_check();

        return "";
    }
    public String _mergen_fin() throws Exception{
        // Shows the message without waiting for it to be closed.
        _xui.MsgboxAsync(ba,"Zusammenfügen Fertig","Mergen fertig");
        return "";
    }
    public String _rapport(String _varmode) throws Exception{
        String _newrst = "";
        String _oldrst = "";
        __c.LogImpl("81769473","Rapport",0);
        _newrst = "";
        _oldrst = "";
        // FM and SSB use the two-digit report "59"; every other mode uses "599".
        if (_varmode.equals("FM") || _varmode.equals("SSB")) {
            _newrst = "59";
        }
        else {
            _newrst = "599";
        }
        //nur neues setzen wenn in der vorgeschalgenen zeile keine anpassung vorgenommen wurde
        if (_lbl_send.getText().length()<=3) {
            _lbl_send.setText(_newrst);

        }
        else {
            _oldrst = _lbl_send.getText();
            //check mode früher
            if (_rapportoldmode.toUpperCase().equals("FM") || _rapportoldmode.toUpperCase().equals("SSB")) {
                _lbl_send.setText(_newrst+_oldrst.substring((int) (2)));
            }
            else {
                _lbl_send.setText(_newrst+_oldrst.substring((int) (3)));
            }
        }
        // The received report is always reset to the default for the new mode.
        _lbl_recive.setText(_newrst);

        // Stored so the next call knows how long the existing report prefix is.
        _rapportoldmode = _varmode;
        return "";
    }
    public void  _saveqso() throws Exception{
        // Starts the resumable sub, which runs until its first wait and then returns here.
        ResumableSub_saveQSO rsub = new ResumableSub_saveQSO(this);
        rsub.resume(ba, null);
    }
    /**
     * Holds the locals of saveQSO as fields so that they survive each suspension and resume.
     */
    public static class ResumableSub_saveQSO extends BA.ResumableSub {
        public ResumableSub_saveQSO(b4j.udxlog_win.b4xmainpage parent) {
            this.parent = parent;
        }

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
        b4j.udxlog_win.b4xmainpage parent;
    }
}
