// Stand-in for the B4J runtime (anywheresoftware.*): written from this program's callers.
package anywheresoftware.b4j.objects;

import javafx.scene.control.Label;
import javafx.scene.paint.Paint;

/** A Label. */
public class LabelWrapper extends NodeWrapper<Label> {
	public String getText() {
		return getObject().getText();
	}

	public void setText(String s) {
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
