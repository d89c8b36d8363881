// Stand-in for the B4J runtime (anywheresoftware.*): written from this program's callers.
package anywheresoftware.b4j.objects;

import javafx.scene.control.ProgressBar;
import javafx.scene.control.ProgressIndicator;

/** A progress indicator: Progress from 0 to 1. */
public class ProgressIndicatorWrapper<T extends ProgressIndicator> extends NodeWrapper<T> {
	public void setProgress(double d) {
		getObject().setProgress(d);
	}

	/** A ProgressBar. */
	public static class ProgressBarWrapper extends ProgressIndicatorWrapper<ProgressBar> {
	}
}
