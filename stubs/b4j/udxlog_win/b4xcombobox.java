// Stand-in for the B4X library XUI Views (B4XComboBox): written from this program's callers.
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;
import javafx.scene.control.ComboBox;
import javafx.scene.layout.Pane;

/** A drop-down list of texts on the placeholder pane of a layout; raises SelectedIndexChanged(Index). */
public class b4xcombobox extends B4AClass.ImplB4AClass {
	private Object callback;
	private String eventName;
	private ComboBox<String> cmb;
	private boolean setting;

	public String _initialize(BA _ba, Object callback, String eventName) throws Exception {
		ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.b4xcombobox", this);
		ba.loadHtSubs(getClass());
		this.callback = callback;
		this.eventName = eventName.toLowerCase();
		return "";
	}

	public String _designercreateview(Object base, LabelWrapper lbl, Map props) throws Exception {
		Pane p = (Pane) base;
		cmb = new ComboBox<String>();
		cmb.prefWidthProperty().bind(p.widthProperty());
		cmb.prefHeightProperty().bind(p.heightProperty());
		p.getChildren().add(cmb);
		// items given in the layout (designer property "Items", separated by "|")
		if (props.ContainsKey("Items"))
			cmb.getItems().addAll(BA.ObjectToString(props.Get("Items")).split("\\|", -1));
		cmb.getSelectionModel().selectedIndexProperty().addListener((o, oldV, newV) -> {
			if (!setting)
				BA.callSub(callback, eventName + "_SelectedIndexChanged", newV.intValue());
		});
		return "";
	}

	public String _setitems(List items) {
		setting = true;
		cmb.getItems().clear();
		for (int i = 0; i < items.getSize(); i++)
			cmb.getItems().add(BA.ObjectToString(items.Get(i)));
		setting = false;
		return "";
	}

	public int _getsize() {
		return cmb.getItems().size();
	}

	public String _getitem(int index) {
		return cmb.getItems().get(index);
	}

	public int _indexof(String item) {
		return cmb.getItems().indexOf(item);
	}

	public int _getselectedindex() {
		return cmb.getSelectionModel().getSelectedIndex();
	}

	/** Selects the item; -1 clears the choice. */
	public String _setselectedindex(int index) {
		setting = true;
		if (index < 0)
			cmb.getSelectionModel().clearSelection();
		else
			cmb.getSelectionModel().select(index);
		setting = false;
		return "";
	}

	/** The selected text, "" when nothing is selected. */
	public String _getselecteditem() {
		int i = _getselectedindex();
		return i < 0 ? "" : cmb.getItems().get(i);
	}
}
