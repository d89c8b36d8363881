// Stand-in for the B4J runtime (anywheresoftware.*): written from this program's callers.
package anywheresoftware.b4j.objects;

import javafx.scene.layout.Pane;

/** A Pane that holds views at fixed positions. */
public class PaneWrapper<T extends Pane> extends NodeWrapper<T> {
	/** A Pane of any kind (a form's root, a panel of a layout). */
	public static class ConcretePaneWrapper extends PaneWrapper<Pane> {
	}
}
