// Stand-in for the B4J runtime (anywheresoftware.*): written from this program's callers.
package anywheresoftware.b4j.objects;

import java.util.function.Function;

import anywheresoftware.b4a.AbsObjectWrapper;
import javafx.stage.DirectoryChooser;

/** The JavaFX folder chooser. A cancelled choice gives "". */
public class DirectoryChooserWrapper extends AbsObjectWrapper<DirectoryChooser> {
	/**
	 * The tests' hook (null in the program): when set, it is asked ("Show") instead of opening the
	 * window, and answers the chosen folder's path, or null for a cancelled choice.
	 */
	public static Function<String, Object> answer;

	public void Initialize() {
		setObject(new DirectoryChooser());
	}

	/** Starts in this folder, when it exists. */
	public void setInitialDirectory(String dir) {
		java.io.File f = new java.io.File(dir.replace("\\", "/"));
		if (f.isDirectory())
			getObject().setInitialDirectory(f);
	}

	public String Show(Form owner) {
		return FileChooserWrapper.path(answer != null ? answer.apply("Show")
				: getObject().showDialog(owner == null ? null : owner.stage));
	}
}
