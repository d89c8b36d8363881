// Stand-in for the B4X library XUI Views (B4XLoadingIndicator): written from this program's callers.
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.layout.Pane;

/** A running (indeterminate) wait indicator on the placeholder pane of a layout. */
public class b4xloadingindicator extends B4AClass.ImplB4AClass {
	public String _initialize(BA _ba, Object callback, String eventName) throws Exception {
		ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.b4xloadingindicator", this);
		ba.loadHtSubs(getClass());
		return "";
	}

	public String _designercreateview(Object base, LabelWrapper lbl, Map props) throws Exception {
		Pane p = (Pane) base;
		// This stub shows a JavaFX ProgressIndicator, unlike B4XLoadingIndicator, which draws its
		// own animation.
		ProgressIndicator pi = new ProgressIndicator(ProgressIndicator.INDETERMINATE_PROGRESS);
		pi.prefWidthProperty().bind(p.widthProperty());
		pi.prefHeightProperty().bind(p.heightProperty());
		p.getChildren().add(pi);
		return "";
	}
}
