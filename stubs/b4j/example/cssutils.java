// Stand-in for the B4X library module CSSUtils: written from this program's callers.
package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.NodeWrapper;

import java.util.LinkedHashMap;
import java.util.Locale;

import javafx.scene.Node;
import javafx.scene.paint.Color;

/** Edits a node's inline style. */
public class cssutils {
	/** Sets one property in the node's style, keeping the others. */
	public static String _setstyleproperty(NodeWrapper.ConcreteNodeWrapper _n, String _key, String _value)
			throws Exception {
		Node node = (Node) (Object) _n.getObject();
		LinkedHashMap<String, String> props = new LinkedHashMap<String, String>();
		String style = node.getStyle() == null ? "" : node.getStyle();
		for (String part : style.split(";")) {
			int i = part.indexOf(':');
			if (i > 0)
				props.put(part.substring(0, i).trim(), part.substring(i + 1).trim());
		}
		props.put(_key.trim(), _value);
		StringBuilder sb = new StringBuilder();
		for (java.util.Map.Entry<String, String> e : props.entrySet())
			sb.append(e.getKey()).append(": ").append(e.getValue()).append(";");
		node.setStyle(sb.toString());
		return "";
	}

	public static String _setbackgroundcolor(NodeWrapper.ConcreteNodeWrapper _n, JFX.PaintWrapper _color)
			throws Exception {
		return _setstyleproperty(_n, "-fx-background-color", colorToCss((Object) _color.getObject()));
	}

	/** The CSS text of a paint: rgba(r,g,b,a) for a Color. */
	private static String colorToCss(Object paint) {
		if (!(paint instanceof Color))
			return String.valueOf(paint);
		Color c = (Color) paint;
		return String.format(Locale.ROOT, "rgba(%d,%d,%d,%s)", (int) Math.round(c.getRed() * 255),
				(int) Math.round(c.getGreen() * 255), (int) Math.round(c.getBlue() * 255), BA.NumberToString(c.getOpacity()));
	}
}
