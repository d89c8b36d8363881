// Stand-in for the B4X library xCustomListView (CustomListView): written from this program's callers.
package b4j.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Region;
import javafx.scene.layout.VBox;

/** A scrolling list of panels, each with a value; raises ItemClick(Index, Value). */
public class customlistview extends B4AClass.ImplB4AClass {
	public int _defaulttextcolor = 0xFF000000;
	public int _defaulttextbackgroundcolor = 0xFFFFFFFF;
	public int _pressedcolor = 0xFF7EB4FA;
	public LabelWrapper _designerlabel = new LabelWrapper();
	public B4XViewWrapper _sv = new B4XViewWrapper();
	private Object callback;
	private String eventName;
	private VBox rows;
	private final java.util.ArrayList<Object> values = new java.util.ArrayList<Object>();

	public String _initialize(BA _ba, Object callback, String eventName) throws Exception {
		ba = new FxBA("b4j.example", "b4j.example.customlistview", this);
		ba.loadHtSubs(getClass());
		this.callback = callback;
		this.eventName = eventName.toLowerCase();
		return "";
	}

	public String _designercreateview(Object base, LabelWrapper lbl, Map props) throws Exception {
		Pane p = (Pane) base;
		if (lbl == null || !lbl.IsInitialized())
			lbl = AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), new Label());
		_designerlabel = lbl;
		rows = new VBox();
		ScrollPane sp = new ScrollPane(rows);
		sp.setFitToWidth(true);
		sp.prefWidthProperty().bind(p.widthProperty());
		sp.prefHeightProperty().bind(p.heightProperty());
		p.getChildren().add(sp);
		AbsObjectWrapper.ConvertToWrapper(_sv, sp);
		return "";
	}

	/** Adds the panel as the last item, with its value. */
	public String _add(B4XViewWrapper pnl, Object value) {
		final Node n = (Node) pnl.getObject();
		if (n instanceof Region) {
			Region r = (Region) n;
			double h = r.getHeight() > 0 ? r.getHeight() : r.getPrefHeight();
			if (h > 0) {
				r.setPrefHeight(h);
				r.setMinHeight(h);
			}
		}
		rows.getChildren().add(n);
		values.add(value);
		// A click here only raises ItemClick and never shows _pressedcolor on the panel, unlike
		// xCustomListView, which briefly animates the clicked item to its pressed color.
		n.setOnMouseClicked(e -> {
			int i = rows.getChildren().indexOf(n);
			if (i >= 0)
				BA.callSub(callback, eventName + "_ItemClick", i, values.get(i));
		});
		return "";
	}

	public String _clear() {
		rows.getChildren().clear();
		values.clear();
		return "";
	}

	public int _getsize() {
		return values.size();
	}

	public Object _getvalue(int index) {
		return values.get(index);
	}

	public String _resizeitem(int index, int height) {
		Node n = rows.getChildren().get(index);
		if (n instanceof Region) {
			((Region) n).setMinHeight(height);
			((Region) n).setPrefHeight(height);
			((Region) n).setMaxHeight(height);
		}
		return "";
	}
}
