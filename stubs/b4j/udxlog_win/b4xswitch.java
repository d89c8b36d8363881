// Stand-in for the B4X library XUI Views (B4XSwitch): written from this program's callers.
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;
import javafx.scene.control.CheckBox;
import javafx.scene.layout.Pane;

/** An on/off switch (a check box) on the placeholder pane of a layout; raises ValueChanged(Value). */
public class b4xswitch extends B4AClass.ImplB4AClass {
	private Object callback;
	private String eventName;
	private CheckBox box;
	private boolean setting;

	public String _initialize(BA _ba, Object callback, String eventName) throws Exception {
		ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.b4xswitch", this);
		ba.loadHtSubs(getClass());
		this.callback = callback;
		this.eventName = eventName.toLowerCase();
		return "";
	}

	public String _designercreateview(Object base, LabelWrapper lbl, Map props) throws Exception {
		box = new CheckBox();
		((Pane) base).getChildren().add(box);
		box.selectedProperty().addListener((o, oldV, newV) -> {
			if (!setting)
				BA.callSub(callback, eventName + "_ValueChanged", newV.booleanValue());
		});
		return "";
	}

	public String _setvalue(boolean value) {
		setting = true;
		box.setSelected(value);
		setting = false;
		return "";
	}
}
