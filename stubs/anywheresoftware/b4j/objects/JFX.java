// Stand-in for the B4J runtime (anywheresoftware.*): written from this program's callers.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.text.Font;
import javafx.stage.Modality;
import javafx.stage.Screen;
import javafx.stage.Stage;

/** JavaFX helpers: colors, screens, images and the list dialog. */
public class JFX {
	public static final ColorsClass Colors = new ColorsClass();

	/** The named colors and ARGB. */
	public static class ColorsClass {
		public static final Color White = Color.WHITE;
		public static final Color Red = Color.RED;
		public static final Color Green = Color.LIME;
		public static final Color Blue = Color.BLUE;
		public static final Color Yellow = Color.YELLOW;
		public static final Color Magenta = Color.MAGENTA;
		public static final Color Gray = Color.GRAY;
		public static final Color Transparent = Color.TRANSPARENT;

		public static Color ARGB(int alpha, int red, int green, int blue) {
			return Color.rgb(red, green, blue, alpha / 255.0);
		}
	}

	/** The screens, as Screen objects. */
	public static BA.IterableList getScreens() {
		final java.util.List<Screen> l = Screen.getScreens();
		return new BA.IterableList() {
			public int getSize() {
				return l.size();
			}

			public Object Get(int index) {
				return l.get(index);
			}
		};
	}

	/** Loads an image: from the classpath folder Files/ for File.DirAssets, else from the file. */
	public static B4XViewWrapper.B4XBitmapWrapper LoadImage(String dir, String fileName) {
		return B4XViewWrapper.XUI.LoadBitmapResize(dir, fileName, 0, 0, true);
	}

	/** The URL of a file: classpath Files/ for File.DirAssets, else the file system. */
	public static String url(String dir, String fileName) {
		if (dir.equals(File.getDirAssets())) {
			java.net.URL u = JFX.class.getClassLoader().getResource("Files/" + fileName);
			if (u == null)
				throw new RuntimeException("Asset not found: " + fileName);
			return u.toExternalForm();
		}
		return new java.io.File(File.Combine(dir, fileName)).toURI().toString();
	}

	/**
	 * Shows a modal list to choose from (the call waits for the answer). Returns the chosen index, or
	 * -3 when the window is cancelled or closed.
	 */
	public static int InputList(Form owner, List items, String title, String header, int checkedIndex) {
		final Stage st = new Stage();
		st.setTitle(title);
		if (owner != null && owner.stage != null && owner.stage.isShowing()) {
			st.initOwner(owner.stage);
			st.initModality(Modality.WINDOW_MODAL);
		} else
			st.initModality(Modality.APPLICATION_MODAL);
		final ListView<Object> lv = new ListView<Object>();
		lv.getItems().addAll(items.getObject());
		if (checkedIndex >= 0)
			lv.getSelectionModel().select(checkedIndex);
		final int[] result = { -3 };
		Button ok = new Button("OK");
		ok.setOnAction(e -> {
			result[0] = lv.getSelectionModel().getSelectedIndex() < 0 ? -3 : lv.getSelectionModel().getSelectedIndex();
			st.close();
		});
		Button cancel = new Button("Cancel");
		cancel.setOnAction(e -> st.close());
		lv.setOnMouseClicked(e -> {
			if (e.getClickCount() == 2)
				ok.fire();
		});
		HBox buttons = new HBox(10, ok, cancel);
		buttons.setPadding(new Insets(10));
		BorderPane root = new BorderPane(lv);
		if (header.length() > 0) {
			Label h = new Label(header);
			h.setPadding(new Insets(10));
			root.setTop(h);
		}
		root.setBottom(buttons);
		st.setScene(new Scene(root, 350, 400));
		st.showAndWait();
		return result[0];
	}

	/** A Paint (a color). */
	public static class PaintWrapper extends AbsObjectWrapper<Paint> {
	}

	/** A screen's bounds. */
	public static class ScreenWrapper extends AbsObjectWrapper<Screen> {
		public double getMinX() {
			return getObject().getVisualBounds().getMinX();
		}

		public double getMinY() {
			return getObject().getVisualBounds().getMinY();
		}

		public double getMaxX() {
			return getObject().getVisualBounds().getMaxX();
		}

		public double getMaxY() {
			return getObject().getVisualBounds().getMaxY();
		}
	}

	/** A Font. */
	public static class FontWrapper extends AbsObjectWrapper<Font> {
	}
}
