// Stand-in for the B4J runtime (anywheresoftware.*): written from this program's callers.
package anywheresoftware.b4a.objects;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import javafx.fxml.FXMLLoader;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Labeled;
import javafx.scene.control.TextInputControl;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Region;
import javafx.scene.paint.Color;
import javafx.scene.text.TextAlignment;
import javafx.stage.Stage;

/**
 * A view of any kind (a JavaFX Node; a Form stands for its root pane). What it does depends on
 * the node's JavaFX type.
 */
public class B4XViewWrapper extends AbsObjectWrapper<Object> {

	private Node node() {
		Object o = getObject();
		if (o instanceof anywheresoftware.b4j.objects.Form)
			return ((anywheresoftware.b4j.objects.Form) o).getRootPane().getObject();
		return (Node) o;
	}

	private Pane pane() {
		return (Pane) node();
	}

	private static B4XViewWrapper wrap(Object o) {
		B4XViewWrapper w = new B4XViewWrapper();
		w.setObject(o);
		return w;
	}

	// ---- position and size ----

	public void setLeft(double d) {
		node().setLayoutX(d);
	}

	public double getWidth() {
		return NodeWrapper.width(node());
	}

	public void setWidth(double d) {
		NodeWrapper.setSize(node(), d, getHeight());
	}

	public double getHeight() {
		return NodeWrapper.height(node());
	}

	public void setHeight(double d) {
		NodeWrapper.setSize(node(), getWidth(), d);
	}

	/** Moves and sizes the view (at once; the duration is not animated). */
	public void SetLayoutAnimated(int duration, double left, double top, double width, double height) {
		// The duration is ignored and the view moves at once, unlike B4XView, which animates the
		// change over duration milliseconds.
		node().relocate(left, top);
		NodeWrapper.setSize(node(), width, height);
	}

	// ---- state ----

	public void RequestFocus() {
		node().requestFocus();
	}

	public Object getTag() {
		return node().getUserData();
	}

	// ---- text and colors ----

	public void setText(String s) {
		Node n = node();
		if (n instanceof Labeled)
			((Labeled) n).setText(s);
		else
			((TextInputControl) n).setText(s);
	}

	/** Vertical: TOP, CENTER, BOTTOM; horizontal: LEFT, CENTER, RIGHT. */
	public void SetTextAlignment(String vertical, String horizontal) {
		String v = vertical.toUpperCase(), h = horizontal.toUpperCase();
		Pos p = v.equals("CENTER") && h.equals("CENTER") ? Pos.CENTER : Pos.valueOf(v + "_" + h);
		Node n = node();
		if (n instanceof Labeled) {
			((Labeled) n).setAlignment(p);
			((Labeled) n).setTextAlignment(TextAlignment.valueOf(h));
		} else if (n instanceof javafx.scene.control.TextField)
			((javafx.scene.control.TextField) n).setAlignment(p);
	}

	/** The background color (a Region's fill). */
	public void setColor(int argb) {
		((Region) node()).setBackground(new Background(new BackgroundFill(color(argb), null, null)));
	}

	public static Color color(int argb) {
		return Color.rgb((argb >> 16) & 0xff, (argb >> 8) & 0xff, argb & 0xff, ((argb >>> 24) & 0xff) / 255.0);
	}

	// ---- children ----

	public int getNumberOfViews() {
		return pane().getChildren().size();
	}

	public B4XViewWrapper GetView(int index) {
		return wrap(pane().getChildren().get(index));
	}

	/** Every view under this one, depth first. */
	public BA.IterableList GetAllViewsRecursive() {
		final java.util.ArrayList<Node> all = new java.util.ArrayList<Node>();
		addAll(node(), all);
		return new BA.IterableList() {
			public int getSize() {
				return all.size();
			}

			public Object Get(int index) {
				return all.get(index);
			}
		};
	}

	private static void addAll(Node n, java.util.ArrayList<Node> all) {
		if (!(n instanceof Pane))
			return;
		for (Node c : ((Pane) n).getChildrenUnmodifiable()) {
			all.add(c);
			addAll(c, all);
		}
	}

	// ---- layouts ----

	/** Loads the layout Files/name.fxml into this pane and binds its views to the caller's fields. */
	public void LoadLayout(String name, BA ba) throws Exception {
		loadLayout(pane(), name, ba);
	}

	/**
	 * Loads classpath Files/name.fxml (no controller), adds its root's children to parent, and for
	 * each fx:id sets the field _(id in lower case) of the calling class (ba.eventsTarget, or the
	 * module's static fields): a wrapper gets the node and raises its events on ba with the prefix
	 * (id in lower case); a B4XViewWrapper gets the node; a custom view class is created on the node
	 * (its placeholder pane).
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void loadLayout(Pane parent, String name, BA ba) throws Exception {
		// Reads FXML from the classpath folder Files, whereas B4J's LoadLayout reads the
		// designer's .bjl layout files.
		java.net.URL url = B4XViewWrapper.class.getClassLoader().getResource("Files/" + name + ".fxml");
		if (url == null)
			throw new RuntimeException("Layout not found: " + name);
		FXMLLoader loader = new FXMLLoader(url);
		Node root = loader.load();
		if (root instanceof Pane) {
			java.util.ArrayList<Node> kids = new java.util.ArrayList<Node>(((Pane) root).getChildren());
			((Pane) root).getChildren().clear();
			parent.getChildren().addAll(kids);
		} else
			parent.getChildren().add(root);
		Object target = ba.eventsTarget;
		Class<?> cls = target != null ? target.getClass() : Class.forName(ba.className);
		for (java.util.Map.Entry<String, Object> e : loader.getNamespace().entrySet()) {
			if (!(e.getValue() instanceof Node))
				continue;
			String id = e.getKey().toLowerCase();
			Field f;
			try {
				f = cls.getField("_" + id);
			} catch (NoSuchFieldException ex) {
				// a button without a field still raises its events (btn_Info of Layout1)
				if (e.getValue() instanceof Button) {
					anywheresoftware.b4j.objects.ButtonWrapper w = new anywheresoftware.b4j.objects.ButtonWrapper();
					w.setObject((Button) e.getValue());
					w.innerInitialize(ba, id);
				}
				continue;
			}
			Node n = (Node) e.getValue();
			Class<?> t = f.getType();
			Object fieldTarget = Modifier.isStatic(f.getModifiers()) ? null : target;
			Object value;
			if (NodeWrapper.class.isAssignableFrom(t)) {
				NodeWrapper w = (NodeWrapper) t.getDeclaredConstructor().newInstance();
				w.setObject(n);
				w.innerInitialize(ba, id);
				value = w;
			} else if (ObjectWrapper.class.isAssignableFrom(t)) {
				ObjectWrapper w = (ObjectWrapper) t.getDeclaredConstructor().newInstance();
				w.setObject(n);
				value = w;
			} else if (B4AClass.class.isAssignableFrom(t)) {
				value = t.getDeclaredConstructor().newInstance();
				Object callback = target != null ? target : cls;
				find(t, "_initialize").invoke(value, ba, callback, id);
				LabelWrapper lbl = new LabelWrapper();
				lbl.setObject(new Label());
				Map props = new Map();
				props.Initialize();
				for (java.util.Map.Entry<Object, Object> pe : n.getProperties().entrySet())
					props.Put(pe.getKey(), pe.getValue());
				find(t, "_designercreateview").invoke(value, n, lbl, props);
			} else if (t.isInstance(n)) {
				value = n;
			} else
				continue;
			f.set(fieldTarget, value);
		}
	}

	private static Method find(Class<?> c, String name) {
		for (Method m : c.getMethods())
			if (m.getName().equals(name))
				return m;
		throw new RuntimeException(c.getName() + " has no " + name);
	}

	/** An image. */
	public static class B4XBitmapWrapper extends AbsObjectWrapper<Image> {
	}

	/** Colors, panels, images and the message boxes. */
	public static class XUI {
		public static final int DialogResponse_Positive = -1;
		public static final int DialogResponse_Negative = -2;
		public static final int DialogResponse_Cancel = -3;

		public static final int Color_Black = 0xFF000000;
		public static final int Color_White = 0xFFFFFFFF;
		public static final int Color_Red = 0xFFFF0000;
		public static final int Color_Blue = 0xFF0000FF;
		public static final int Color_LightGray = 0xFFD3D3D3;

		public static int Color_ARGB(int alpha, int red, int green, int blue) {
			return (alpha << 24) | (red << 16) | (green << 8) | blue;
		}

		/** A new empty Pane (the code gives no event name). */
		public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
			// eventName is ignored, so the panel raises no events, unlike XUI.CreatePanel, which
			// raises them under that name.
			return wrap(new Pane());
		}

		/** Loads an image (width/height 0: its own size). */
		public static B4XBitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height,
				boolean keepAspectRatio) {
			B4XBitmapWrapper b = new B4XBitmapWrapper();
			b.setObject(new Image(JFX.url(dir, fileName), width, height, keepAspectRatio, true));
			return b;
		}

		/** A message with one button OK; Msgbox_Result(DialogResponse_Positive) when pressed. */
		public static Object MsgboxAsync(BA ba, Object message, Object title) {
			return Msgbox2Async(ba, message, title, "OK", "", "", null);
		}

		/**
		 * Opens a window titled title with the message and a button for each non-empty text. Pressing
		 * one closes the window and raises Msgbox_Result(result) on ba with the returned sender:
		 * DialogResponse_Positive, _Negative or _Cancel; closing the window answers Cancel.
		 */
		public static Object Msgbox2Async(final BA ba, Object message, Object title, String positive, String cancel,
				String negative, Image icon) {
			final Stage st = new Stage();
			st.setTitle(BA.ObjectToString(title));
			final Object sender = st;
			final int[] result = { DialogResponse_Cancel };
			HBox buttons = new HBox(10);
			buttons.setAlignment(Pos.CENTER_RIGHT);
			buttons.setPadding(new Insets(10));
			String[] texts = { positive, negative, cancel };
			int[] codes = { DialogResponse_Positive, DialogResponse_Negative, DialogResponse_Cancel };
			for (int i = 0; i < 3; i++) {
				if (texts[i] == null || texts[i].length() == 0)
					continue;
				final int code = codes[i];
				Button b = new Button(texts[i]);
				b.setOnAction(e -> {
					result[0] = code;
					st.close();
				});
				buttons.getChildren().add(b);
			}
			Label msg = new Label(BA.ObjectToString(message));
			msg.setWrapText(true);
			msg.setPadding(new Insets(15));
			if (icon != null)
				msg.setGraphic(new ImageView(icon));
			BorderPane root = new BorderPane(msg);
			root.setBottom(buttons);
			st.setScene(new Scene(root));
			st.setMinWidth(300);
			st.setOnHidden(e -> ba.raiseEvent(sender, "msgbox_result", result[0]));
			st.show();
			return sender;
		}
	}
}
