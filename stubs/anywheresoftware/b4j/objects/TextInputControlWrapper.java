// Stand-in for the B4J runtime (anywheresoftware.*): written from this program's callers.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.scene.control.TextField;
import javafx.scene.control.TextInputControl;

/** A text field: TextChanged(Old, New). */
public class TextInputControlWrapper<T extends TextInputControl> extends NodeWrapper<T> {
	@Override
	public void innerInitialize(BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		getObject().textProperty().addListener((o, old, now) -> raise("textchanged", old, now));
	}

	public String getText() {
		return getObject().getText();
	}

	public void setText(String s) {
		getObject().setText(s);
	}

	public void setEditable(boolean b) {
		getObject().setEditable(b);
	}

	public void SelectAll() {
		getObject().selectAll();
	}

	/** Selects from anchor to the caret position (equal: places the caret). */
	public void SetSelection(int anchor, int caretPosition) {
		getObject().selectRange(anchor, caretPosition);
	}

	public int getSelectionStart() {
		return getObject().getSelection().getStart();
	}

	public int getSelectionEnd() {
		return getObject().getSelection().getEnd();
	}

	/** A TextField: also Action when Enter is pressed. */
	public static class TextFieldWrapper extends TextInputControlWrapper<TextField> {
		@Override
		public void innerInitialize(BA ba, String eventName) {
			super.innerInitialize(ba, eventName);
			getObject().setOnAction(e -> raise("action"));
		}
	}
}
