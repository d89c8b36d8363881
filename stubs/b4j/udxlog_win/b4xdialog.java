// Stand-in for the B4X library XUI Views (B4XDialog): written from this program's callers.
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.FxBA;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Region;
import javafx.stage.Stage;

/**
 * A dialog in its own (non-modal) window: the content above, up to three buttons below. Its
 * ResumableSubWrapper completes with the response: -1 yes, -2 no, -3 cancel (or closing the window).
 */
public class b4xdialog extends B4AClass.ImplB4AClass {
	public String _title = "";
	/**
	 * PutAtTop, BorderCornersRadius, ButtonsColor, ButtonsTextColor and TitleBarTextColor are
	 * stored but never read in this stub, unlike B4XDialog, which applies them to its look.
	 */
	public boolean _putattop;
	public int _bordercornersradius;
	public int _buttonscolor;
	public int _buttonstextcolor;
	public int _buttonsheight;
	public int _backgroundcolor;
	public int _titlebartextcolor;
	private Button[] buttons;
	/** The buttons that the code fetched with GetButton: it places them itself. */
	private final java.util.Set<Node> placed = new java.util.HashSet<Node>();
	private Stage stage;
	private Waiting waiting;
	private Object template;

	/** What the callers wait for: completed by a button. */
	private static class Waiting extends BA.ResumableSub {
		@Override
		public void resume(BA ba, Object[] result) {
		}
	}

	/**
	 * The parent is ignored and each showing gets a separate non-modal Stage, unlike B4XDialog,
	 * which shows the dialog as a panel over this parent view.
	 */
	public String _initialize(BA _ba, B4XViewWrapper parent) throws Exception {
		ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.b4xdialog", this);
		ba.loadHtSubs(getClass());
		return "";
	}

	public Common.ResumableSubWrapper _showcustom(B4XViewWrapper content, Object yes, Object no, Object cancel) {
		makeButtons(yes, no, cancel);
		return show((Node) content.getObject());
	}

	/** Shows a template (a class with the subs Show(dialog), GetPanel(dialog) and DialogClosed(result)). */
	public Common.ResumableSubWrapper _showtemplate(Object tmpl, Object yes, Object no, Object cancel) {
		makeButtons(yes, no, cancel);
		template = tmpl;
		BA.callSub(tmpl, "Show", this);
		B4XViewWrapper panel = (B4XViewWrapper) BA.callSub(tmpl, "GetPanel", this);
		return show((Node) panel.getObject());
	}

	/** The button of the response (-1, -2, -3). */
	public B4XViewWrapper _getbutton(int response) {
		placed.add(buttons[-response - 1]);
		return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), buttons[-response - 1]);
	}

	/** Closes the dialog with the response. */
	public String _close(int response) {
		finish(response);
		return "";
	}

	/** New buttons for a new showing; a showing still open ends as cancelled. */
	private void makeButtons(Object yes, Object no, Object cancel) {
		if (stage != null)
			finish(-3);
		template = null;
		placed.clear();
		buttons = new Button[3];
		Object[] texts = { yes, no, cancel };
		for (int i = 0; i < 3; i++) {
			final int response = -i - 1;
			buttons[i] = new Button(BA.ObjectToString(texts[i]));
			buttons[i].setOnAction(e -> finish(response));
		}
	}

	private Common.ResumableSubWrapper show(Node content) {
		double w = 300;
		if (content instanceof Region) {
			Region r = (Region) content;
			w = Math.max(r.getWidth(), r.getPrefWidth());
			if (w <= 0)
				w = 300;
		}
		Pane bar = new Pane() {
			/** The buttons that the code placed keep their place; the others follow to the right of them. */
			@Override
			protected void layoutChildren() {
				super.layoutChildren();
				double x = 5;
				for (Node b : getChildren())
					if (placed.contains(b))
						x = Math.max(x, b.getBoundsInParent().getMaxX() + 5);
				for (Node b : getChildren())
					if (!placed.contains(b)) {
						b.setLayoutX(x);
						x += b.getLayoutBounds().getWidth() + 5;
					}
				if (x > getWidth() && getScene() != null) {
					setPrefWidth(x);
					Scene scene = getScene();
					javafx.application.Platform.runLater(() -> scene.getWindow().sizeToScene());
				}
			}
		};
		double h = _buttonsheight > 0 ? _buttonsheight : 30;
		double x = 5;
		for (Button b : buttons) {
			if (b.getText().trim().length() == 0)
				continue;
			b.setPrefSize(100, h);
			b.relocate(x, 5);
			x += 105;
			bar.getChildren().add(b);
		}
		bar.setPrefSize(Math.max(w, x), bar.getChildren().isEmpty() ? 0 : h + 10);
		BorderPane root = new BorderPane();
		root.setCenter(content);
		root.setBottom(bar);
		if (_backgroundcolor != 0)
			AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), root).setColor(_backgroundcolor);
		stage = new Stage();
		stage.setTitle(_title);
		stage.setScene(new Scene(root));
		stage.setOnCloseRequest(e -> finish(-3));
		waiting = new Waiting();
		stage.show();
		return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), waiting);
	}

	private void finish(int response) {
		if (stage == null)
			return;
		Stage st = stage;
		Waiting w = waiting;
		stage = null;
		waiting = null;
		if (template != null)
			BA.callSub(template, "DialogClosed", response);
		st.close();
		BA.returnFromResumableSub(w, Integer.valueOf(response));
	}
}
