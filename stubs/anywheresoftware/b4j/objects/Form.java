// Stand-in for the B4J runtime (anywheresoftware.*): written from this program's callers.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.scene.layout.AnchorPane;
import javafx.stage.Stage;

/**
 * A window: a Stage whose Scene has an AnchorPane root. Its object is the Form itself, whose public
 * field stage is the Stage (read through JavaObject.GetField("stage")). Event:
 * eventname_CloseRequest(EventData) before the user closes it.
 */
public class Form implements ObjectWrapper<Object> {
	public Stage stage;
	private AnchorPane root;
	private BA ba;
	private String eventName = "";

	public void Initialize(BA ba, String eventName, double width, double height) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase();
		stage = new Stage();
		root = new AnchorPane();
		stage.setScene(width < 0 || height < 0 ? new Scene(root) : new Scene(root, width, height));
		stage.setOnCloseRequest(e -> {
			NodeWrapper.ConcreteEventWrapper w = new NodeWrapper.ConcreteEventWrapper();
			w.setObject(e);
			raise("closerequest", w);
		});
	}

	private void raise(String event, Object... args) {
		if (ba != null && eventName.length() > 0)
			ba.raiseEvent(this, eventName + "_" + event, args);
	}

	public Object getObject() {
		return this;
	}

	/** Takes another Form's window (ConvertToWrapper). */
	public void setObject(Object o) {
		Form f = (Form) o;
		stage = f.stage;
		root = f.root;
		ba = f.ba;
		eventName = f.eventName;
	}

	public void Show() {
		stage.show();
	}

	public void Close() {
		stage.close();
	}

	public PaneWrapper.ConcretePaneWrapper getRootPane() {
		PaneWrapper.ConcretePaneWrapper p = new PaneWrapper.ConcretePaneWrapper();
		p.setObject(root);
		return p;
	}

	public String getTitle() {
		return stage.getTitle();
	}

	public void setTitle(String s) {
		stage.setTitle(s);
	}

	public void setIcon(Image img) {
		stage.getIcons().setAll(img);
	}

	public void setAlwaysOnTop(boolean b) {
		stage.setAlwaysOnTop(b);
	}

	/** The size of the content (the scene). */
	public double getWidth() {
		return stage.getScene().getWidth();
	}

	public double getHeight() {
		return stage.getScene().getHeight();
	}

	public double getWindowLeft() {
		return stage.getX();
	}

	public void setWindowLeft(double d) {
		stage.setX(d);
	}

	public double getWindowTop() {
		return stage.getY();
	}

	public void setWindowTop(double d) {
		stage.setY(d);
	}

	public double getWindowWidth() {
		return stage.getWidth();
	}

	public void setWindowWidth(double d) {
		stage.setWidth(d);
	}

	public double getWindowHeight() {
		return stage.getHeight();
	}

	public void setWindowHeight(double d) {
		stage.setHeight(d);
	}

	@Override
	public String toString() {
		return stage == null ? "(Form) Not initialized" : "(Form) " + stage.getTitle();
	}
}
