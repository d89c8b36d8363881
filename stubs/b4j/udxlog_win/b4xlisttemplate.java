// Stand-in for the B4X library XUI Views (B4XListTemplate): written from this program's callers.
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;
import b4j.example.customlistview;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.Labeled;
import javafx.scene.layout.Pane;

/**
 * The list of _options shown by b4xdialog._showtemplate. One choice: a click on an item picks it and
 * closes the dialog. Several: each item is a check box, the yes button needs _multiselectionminimum.
 */
public class b4xlisttemplate extends B4AClass.ImplB4AClass {
	public List _options = new List();
	public boolean _allowmultiselection;
	public int _multiselectionminimum;
	public customlistview _customlistview1;
	public B4XViewWrapper _mbase = new B4XViewWrapper();
	public String _selecteditem = "";
	public List _selecteditems = new List();
	private b4xdialog dialog;
	private final java.util.ArrayList<CheckBox> checks = new java.util.ArrayList<CheckBox>();

	public String _initialize(BA _ba) throws Exception {
		ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.b4xlisttemplate", this);
		ba.loadHtSubs(getClass());
		Pane base = new Pane();
		base.setPrefSize(300, 300);
		AbsObjectWrapper.ConvertToWrapper(_mbase, base);
		_customlistview1 = new customlistview();
		_customlistview1._initialize(ba, this, "customlistview1");
		_customlistview1._designercreateview(base, new LabelWrapper(), null);
		_options.Initialize();
		_selecteditems.Initialize();
		return "";
	}

	/** Called by the dialog before it shows: fills the list with the options. */
	public String _show(b4xdialog dialog) {
		this.dialog = dialog;
		_selecteditem = "";
		_selecteditems.Initialize();
		_customlistview1._clear();
		checks.clear();
		Pos align = ((Label) _customlistview1._designerlabel.getObject()).getAlignment();
		for (int i = 0; i < _options.getSize(); i++) {
			String text = BA.ObjectToString(_options.Get(i));
			Pane row = new Pane();
			row.setPrefHeight(40);
			Labeled l;
			if (_allowmultiselection) {
				CheckBox c = new CheckBox(text);
				c.selectedProperty().addListener((o, a, b) -> updateYes());
				checks.add(c);
				l = c;
			} else
				l = new Label(text);
			l.setAlignment(align);
			l.setTextFill(B4XViewWrapper.color(_customlistview1._defaulttextcolor));
			l.prefWidthProperty().bind(row.widthProperty());
			l.prefHeightProperty().bind(row.heightProperty());
			row.getChildren().add(l);
			_customlistview1._add(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), row), text);
		}
		updateYes();
		return "";
	}

	public B4XViewWrapper _getpanel(b4xdialog dialog) {
		return _mbase;
	}

	/** Called by the dialog when it closes: with yes, the checked items are the selection. */
	public String _dialogclosed(int result) {
		if (result == -1 && _allowmultiselection) {
			for (CheckBox c : checks)
				if (c.isSelected())
					_selecteditems.Add(c.getText());
			if (_selecteditems.getSize() > 0)
				_selecteditem = BA.ObjectToString(_selecteditems.Get(0));
		}
		return "";
	}

	public String _customlistview1_itemclick(int index, Object value) {
		if (_allowmultiselection)
			return "";
		_selecteditem = BA.ObjectToString(value);
		_selecteditems.Add(value);
		dialog._close(-1);
		return "";
	}

	private void updateYes() {
		if (!_allowmultiselection)
			return;
		int n = 0;
		for (CheckBox c : checks)
			if (c.isSelected())
				n++;
		((Button) dialog._getbutton(-1).getObject()).setDisable(n < _multiselectionminimum);
	}
}
