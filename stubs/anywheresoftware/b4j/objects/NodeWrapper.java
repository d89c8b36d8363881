// Stand-in for the B4J runtime (anywheresoftware.*): written from this program's callers.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Region;

/**
 * A JavaFX node: position, size, visibility and focus, and the MouseClicked and FocusChanged
 * events that every view raises.
 */
public class NodeWrapper<T extends Node> extends AbsObjectWrapper<T> {
	protected BA ba;
	protected String eventName;

	/** Stores ba and the event name and hooks the node's events. The node must be set. */
	public void innerInitialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase();
		final Node n = getObject();
		n.addEventHandler(MouseEvent.MOUSE_CLICKED,
				e -> raise("mouseclicked", AbsObjectWrapper.ConvertToWrapper(new MouseEventWrapper(), e)));
		n.focusedProperty().addListener((o, old, now) -> raise("focuschanged", now));
	}

	/** Raises eventName_event on ba with the arguments. */
	protected void raise(String event, Object... args) {
		ba.raiseEvent(this, eventName + "_" + event, args);
	}

	public void RequestFocus() {
		getObject().requestFocus();
	}

	public boolean getVisible() {
		return getObject().isVisible();
	}

	public void setVisible(boolean b) {
		getObject().setVisible(b);
	}

	public boolean getEnabled() {
		return !getObject().isDisabled();
	}

	public void setEnabled(boolean b) {
		getObject().setDisable(!b);
	}

	public double getTop() {
		return getObject().getLayoutY();
	}

	public void setTop(double d) {
		getObject().setLayoutY(d);
	}

	public double getHeight() {
		return height(getObject());
	}

	public void setPrefHeight(double d) {
		((Region) getObject()).setPrefHeight(d);
	}

	public void SetSize(double width, double height) {
		setSize(getObject(), width, height);
	}

	/**
	 * The duration is ignored in this stub, so the node moves and takes its new size at once,
	 * unlike B4J, where SetLayoutAnimated animates the change over the given number of
	 * milliseconds.
	 */
	public void SetLayoutAnimated(int duration, double left, double top, double width, double height) {
		getObject().relocate(left, top);
		setSize(getObject(), width, height);
	}

	/** The width a view was given, else its current one. */
	public static double width(Node n) {
		if (n instanceof Region) {
			Region r = (Region) n;
			if (r.getPrefWidth() >= 0)
				return r.getPrefWidth();
			return r.getWidth() > 0 ? r.getWidth() : r.prefWidth(-1);
		}
		return n.getLayoutBounds().getWidth();
	}

	public static double height(Node n) {
		if (n instanceof Region) {
			Region r = (Region) n;
			if (r.getPrefHeight() >= 0)
				return r.getPrefHeight();
			return r.getHeight() > 0 ? r.getHeight() : r.prefHeight(-1);
		}
		return n.getLayoutBounds().getHeight();
	}

	public static void setSize(Node n, double width, double height) {
		if (n instanceof Region) {
			Region r = (Region) n;
			r.setPrefSize(width, height);
			r.resize(width, height);
		} else
			n.resize(width, height);
	}

	/** A node of any kind. */
	public static class ConcreteNodeWrapper extends NodeWrapper<Node> {
	}

	/** The mouse event given to MouseClicked and the other mouse events. */
	public static class MouseEventWrapper extends AbsObjectWrapper<MouseEvent> {
		public int getClickCount() {
			return getObject().getClickCount();
		}

		public void Consume() {
			getObject().consume();
		}
	}

	/** Any event (CloseRequest, key filters). */
	public static class ConcreteEventWrapper extends AbsObjectWrapper<Event> {
		public void Consume() {
			getObject().consume();
		}
	}
}
