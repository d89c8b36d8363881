// Stand-in for the B4X library PreferencesDialog: written from this program's callers.
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.PasswordField;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextField;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.stage.Stage;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A form of fields described by JSON: {"Items": [{"key": …, "title": …, "type": …, "options": […]}]}.
 * Types: Text, Password, Decimal Number, Boolean, Options, Separator (a heading); any other
 * type is a text field. _showdialog fills the fields from the Map, and with OK writes the entered
 * values back into it (Boolean as Boolean, Decimal Number as Double, the others as String); its
 * ResumableSubWrapper completes with -1 (OK) or -3 (cancel or closing the window).
 */
public class preferencesdialog extends B4AClass.ImplB4AClass {
	private String title = "";
	private double width = 400, height = 400;
	private JSONArray items = new JSONArray();

	/** What the callers wait for: completed by a button. */
	private static class Waiting extends BA.ResumableSub {
		@Override
		public void resume(BA ba, Object[] result) {
		}
	}

	/**
	 * The parent argument is ignored in this stub, which opens the form in a separate Stage,
	 * whereas B4XPreferencesDialog shows its dialog on top of that parent view.
	 */
	public String _initialize(BA _ba, B4XViewWrapper parent, String title, int w, int h) throws Exception {
		ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.preferencesdialog", this);
		ba.loadHtSubs(getClass());
		this.title = title;
		width = w;
		height = h;
		return "";
	}

	public String _clear() {
		items = new JSONArray();
		return "";
	}

	public String _loadfromjson(String json) {
		JSONArray a = new JSONObject(json).getJSONArray("Items");
		for (int i = 0; i < a.length(); i++)
			items.put(a.get(i));
		return "";
	}

	public String _settitle(String title) {
		this.title = title;
		return "";
	}

	public Common.ResumableSubWrapper _showdialog(final Map data, Object yes, Object cancel) {
		final GridPane grid = new GridPane();
		grid.setHgap(8);
		grid.setVgap(6);
		final java.util.ArrayList<Node> fields = new java.util.ArrayList<Node>();
		for (int i = 0; i < items.length(); i++) {
			JSONObject it = items.getJSONObject(i);
			String key = it.optString("key", "");
			String type = it.optString("type", "Text");
			Object value = data.ContainsKey(key) ? data.Get(key) : null;
			String text = value == null ? "" : BA.ObjectToString(value);
			Node f;
			if (type.equalsIgnoreCase("Boolean")) {
				CheckBox c = new CheckBox();
				c.setSelected(value != null && BA.ObjectToBoolean(value));
				f = c;
			} else if (type.equalsIgnoreCase("Options")) {
				ComboBox<String> c = new ComboBox<String>();
				JSONArray opts = it.optJSONArray("options");
				for (int k = 0; opts != null && k < opts.length(); k++)
					c.getItems().add(String.valueOf(opts.get(k)));
				c.getSelectionModel().select(text);
				f = c;
			} else if (type.equalsIgnoreCase("Separator")) {
				f = null;
			} else {
				TextField t = type.equalsIgnoreCase("Password") ? new PasswordField() : new TextField();
				t.setText(text);
				f = t;
			}
			Label l = new Label(it.optString("title", key));
			if (f == null)
				l.setStyle("-fx-font-weight: bold;");
			grid.add(l, 0, i);
			if (f != null) {
				f.setId(key);
				f.setUserData(type);
				grid.add(f, 1, i);
				fields.add(f);
			}
		}
		final Stage stage = new Stage();
		final Waiting waiting = new Waiting();
		Button ok = new Button(BA.ObjectToString(yes));
		ok.setOnAction(e -> {
			for (Node f : fields)
				data.Put(f.getId(), valueOf(f));
			stage.close();
			BA.returnFromResumableSub(waiting, Integer.valueOf(-1));
		});
		Button no = new Button(BA.ObjectToString(cancel));
		no.setOnAction(e -> {
			stage.close();
			BA.returnFromResumableSub(waiting, Integer.valueOf(-3));
		});
		stage.setOnCloseRequest(e -> BA.returnFromResumableSub(waiting, Integer.valueOf(-3)));
		HBox bar = new HBox(8, ok, no);
		BorderPane root = new BorderPane();
		root.setCenter(new ScrollPane(grid));
		root.setBottom(bar);
		root.setStyle("-fx-padding: 8;");
		stage.setTitle(title);
		stage.setScene(new Scene(root, width, height));
		stage.show();
		return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), waiting);
	}

	@SuppressWarnings("unchecked")
	private static Object valueOf(Node f) {
		String type = (String) f.getUserData();
		if (f instanceof CheckBox)
			return ((CheckBox) f).isSelected();
		if (f instanceof ComboBox) {
			String s = ((ComboBox<String>) f).getValue();
			return s == null ? "" : s;
		}
		String s = ((TextField) f).getText();
		try {
			if (type.equalsIgnoreCase("Decimal Number"))
				return Double.valueOf(s.trim());
		} catch (NumberFormatException e) {
			return s;
		}
		return s;
	}
}
