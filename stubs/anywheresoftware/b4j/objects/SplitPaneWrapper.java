// Stand-in for the B4J runtime (anywheresoftware.*): written from this program's callers.
package anywheresoftware.b4j.objects;

import javafx.scene.control.SplitPane;

/** A SplitPane. */
public class SplitPaneWrapper extends NodeWrapper<SplitPane> {
}
