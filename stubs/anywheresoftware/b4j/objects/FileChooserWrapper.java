// Stand-in for the B4J runtime (anywheresoftware.*): written from this program's callers.
package anywheresoftware.b4j.objects;

import java.util.function.Function;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import javafx.stage.FileChooser;

/** The JavaFX file chooser: open, save and open several. A cancelled choice gives "" (an uninitialized List). */
public class FileChooserWrapper extends AbsObjectWrapper<FileChooser> {
	/**
	 * The tests' hook (null in the program): when set, it is asked instead of opening the window,
	 * with "ShowOpen", "ShowSave" or "ShowOpenMultiple", and answers the chosen path (a String; for
	 * ShowOpenMultiple a java.util.List of paths), or null for a cancelled choice.
	 */
	public static Function<String, Object> answer;

	public void Initialize() {
		setObject(new FileChooser());
	}

	/** Starts in this folder, when it exists. */
	public void setInitialDirectory(String dir) {
		java.io.File f = new java.io.File(dir.replace("\\", "/"));
		if (f.isDirectory())
			getObject().setInitialDirectory(f);
	}

	/** One filter: its description and patterns ("*.adi"). */
	@SuppressWarnings("unchecked")
	public void SetExtensionFilter(String description, List extensions) {
		java.util.ArrayList<String> l = new java.util.ArrayList<String>();
		for (Object o : (java.util.List<Object>) extensions.getObject())
			l.add(String.valueOf(o));
		getObject().getExtensionFilters().setAll(new FileChooser.ExtensionFilter(description, l));
	}

	public String ShowOpen(Form owner) {
		if (answer != null)
			return path(answer.apply("ShowOpen"));
		return path(getObject().showOpenDialog(owner == null ? null : owner.stage));
	}

	public String ShowSave(Form owner) {
		if (answer != null)
			return path(answer.apply("ShowSave"));
		return path(getObject().showSaveDialog(owner == null ? null : owner.stage));
	}

	/** The chosen paths; an uninitialized List when cancelled. */
	public List ShowOpenMultiple(Form owner) {
		java.util.List<?> chosen = answer != null ? (java.util.List<?>) answer.apply("ShowOpenMultiple")
				: getObject().showOpenMultipleDialog(owner == null ? null : owner.stage);
		List res = new List();
		if (chosen == null)
			return res;
		java.util.ArrayList<Object> paths = new java.util.ArrayList<Object>();
		for (Object o : chosen)
			paths.add(path(o));
		return (List) AbsObjectWrapper.ConvertToWrapper(res, paths);
	}

	/** A chosen file or test answer as a path; "" for none. */
	static String path(Object o) {
		if (o == null)
			return "";
		if (o instanceof java.io.File)
			return ((java.io.File) o).getAbsolutePath();
		return String.valueOf(o);
	}
}
