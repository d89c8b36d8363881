// Stand-in for the B4J runtime (anywheresoftware.*): written from this program's callers.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.scene.control.Button;
import javafx.scene.control.RadioButton;

/** A Button: Click on its action. */
public class ButtonWrapper extends NodeWrapper<Button> {
	@Override
	public void innerInitialize(BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		getObject().setOnAction(e -> raise("click"));
	}

	public String getText() {
		return getObject().getText();
	}

	public void setText(String s) {
		getObject().setText(s);
	}

	/** A RadioButton: SelectedChange(Selected As Boolean). */
	public static class RadioButtonWrapper extends NodeWrapper<RadioButton> {
		@Override
		public void innerInitialize(BA ba, String eventName) {
			super.innerInitialize(ba, eventName);
			getObject().selectedProperty().addListener((o, old, now) -> raise("selectedchange", now));
		}

		public boolean getSelected() {
			return getObject().isSelected();
		}

		public void setSelected(boolean b) {
			getObject().setSelected(b);
		}

		public void setText(String s) {
			getObject().setText(s);
		}
	}
}
