// Stand-in for the B4J runtime (anywheresoftware.*): written from this program's callers.
package anywheresoftware.b4j.objects;

import javafx.scene.control.Label;
import javafx.scene.paint.Paint;

/** A Label. */
public class LabelWrapper extends NodeWrapper<Label> {
	public String getText() {
		return getObject().getText();
	}

	/** Before a layout made the label, it fails as the callers expect (servicemodul's progress dialogs). */
	public void setText(String s) {
		if (getObject() == null)
			throw new RuntimeException("Object should first be initialized (Label).");
		getObject().setText(s);
	}

	/** TOP_LEFT, CENTER_LEFT, CENTER, … */
	public void setAlignment(String s) {
		getObject().setAlignment(javafx.geometry.Pos.valueOf(s));
	}

	public void setTextColor(Paint p) {
		getObject().setTextFill(p);
	}

	public JFX.FontWrapper getFont() {
		JFX.FontWrapper f = new JFX.FontWrapper();
		f.setObject(getObject().getFont());
		return f;
	}
}
