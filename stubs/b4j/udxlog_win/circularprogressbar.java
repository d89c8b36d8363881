// Stand-in for the B4X library XUI Views (CircularProgressBar): written from this program's callers.
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.layout.Pane;

/** A round progress display (0 to 100) on the placeholder pane of a layout. */
public class circularprogressbar extends B4AClass.ImplB4AClass {
	private ProgressIndicator pi;

	public String _initialize(BA _ba, Object callback, String eventName) throws Exception {
		ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.circularprogressbar", this);
		ba.loadHtSubs(getClass());
		return "";
	}

	public String _designercreateview(Object base, LabelWrapper lbl, Map props) throws Exception {
		Pane p = (Pane) base;
		pi = new ProgressIndicator(0);
		pi.prefWidthProperty().bind(p.widthProperty());
		pi.prefHeightProperty().bind(p.heightProperty());
		p.getChildren().add(pi);
		return "";
	}

	/** Shows the value (0 to 100); before the layout made the view, it fails as the callers expect. */
	public String _setvalue(float value) {
		if (pi == null)
			throw new RuntimeException("Object should first be initialized (CircularProgressBar).");
		// The value shows at once here, unlike CircularProgressBar, which animates toward it over
		// its designer duration.
		pi.setProgress(Math.max(0, Math.min(100, value)) / 100.0);
		return "";
	}
}
