// Stand-in for the B4X library XUI Views (AnotherProgressBar): written from this program's callers.
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;
import javafx.scene.control.ProgressBar;
import javafx.scene.layout.Pane;

/** A running (indeterminate) progress bar on the placeholder pane of a layout. */
public class anotherprogressbar extends B4AClass.ImplB4AClass {
	private Pane base;

	public String _initialize(BA _ba, Object callback, String eventName) throws Exception {
		ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.anotherprogressbar", this);
		ba.loadHtSubs(getClass());
		return "";
	}

	public String _designercreateview(Object base, LabelWrapper lbl, Map props) throws Exception {
		this.base = (Pane) base;
		ProgressBar bar = new ProgressBar(ProgressBar.INDETERMINATE_PROGRESS);
		bar.prefWidthProperty().bind(this.base.widthProperty());
		bar.prefHeightProperty().bind(this.base.heightProperty());
		this.base.getChildren().add(bar);
		return "";
	}

	public String _setvisible(boolean visible) {
		base.setVisible(visible);
		return "";
	}
}
