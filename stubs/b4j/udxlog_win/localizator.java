// Stand-in for the B4X library Localizator: written from this program's callers.
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.FxBA;

/** The texts of the program: one key=text line per key in a UTF-8 file; {1}, {2} … take parameters. */
public class localizator extends B4AClass.ImplB4AClass {
	private final java.util.HashMap<String, String> texts = new java.util.HashMap<String, String>();

	public String _initialize(BA _ba, String dir, String file) throws Exception {
		ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.localizator", this);
		ba.loadHtSubs(getClass());
		texts.clear();
		List lines = Common.File.ReadList(dir, file);
		for (int i = 0; i < lines.getSize(); i++) {
			String line = BA.ObjectToString(lines.Get(i));
			int eq = line.indexOf('=');
			if (eq <= 0 || line.startsWith("#"))
				continue;
			texts.put(line.substring(0, eq).trim(), line.substring(eq + 1).replace("\\n", "\n"));
		}
		return "";
	}

	/** The text of the key, or the key itself when there is none. */
	public String _localize(String key) {
		String t = texts.get(key);
		return t == null ? key : t;
	}

	/** The text of the key with {1}, {2} … replaced by the parameters in their order. */
	public String _localizeparams(String key, List params) {
		String t = _localize(key);
		for (int i = 0; i < params.getSize(); i++)
			t = t.replace("{" + (i + 1) + "}", BA.ObjectToString(params.Get(i)));
		return t;
	}

	public String _getlanguage() {
		// This stub always gives "de", whereas Localizator reports the language it chose from the
		// system locale.
		return "de";
	}
}
