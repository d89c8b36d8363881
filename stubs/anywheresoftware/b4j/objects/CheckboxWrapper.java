// Stand-in for the B4J runtime (anywheresoftware.*): written from this program's callers.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.scene.control.CheckBox;

/** A CheckBox: CheckedChange(Checked As Boolean). */
public class CheckboxWrapper extends NodeWrapper<CheckBox> {
	@Override
	public void innerInitialize(BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		getObject().selectedProperty().addListener((o, old, now) -> raise("checkedchange", now));
	}

	public boolean getChecked() {
		return getObject().isSelected();
	}

	public void setChecked(boolean b) {
		getObject().setSelected(b);
	}

	public void setText(String s) {
		getObject().setText(s);
	}
}
