// Stand-in for the B4J runtime (anywheresoftware.*): written from this program's callers.
package anywheresoftware.b4j.objects.collections;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Reads JSON text (org.json's tokenizer). Objects become Map (nested: Map.MyMap, keys in the order
 * of the text), arrays List (nested: java.util.List), null null, decimals Double.
 */
public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	public Map NextObject() {
		// Each call starts a new tokenizer at the start of the text, so a second call reads the
		// same value again; B4J instead keeps one tokenizer from Initialize and goes on from where
		// the last call stopped.
		return (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), read(new JSONTokener(text), '{'));
	}

	public List NextArray() {
		return (List) AbsObjectWrapper.ConvertToWrapper(new List(), read(new JSONTokener(text), '['));
	}

	private static Object read(JSONTokener t, char expected) {
		char c = t.nextClean();
		if (c != expected)
			throw t.syntaxError("Expected '" + expected + "'");
		t.back();
		return value(t);
	}

	private static Object value(JSONTokener t) {
		char c = t.nextClean();
		if (c == '"' || c == '\'')
			return t.nextString(c);
		if (c == '{') {
			Map.MyMap m = new Map.MyMap();
			if (t.nextClean() == '}')
				return m;
			t.back();
			while (true) {
				Object key = value(t);
				if (t.nextClean() != ':')
					throw t.syntaxError("Expected ':'");
				m.put(String.valueOf(key), value(t));
				c = t.nextClean();
				if (c == '}')
					return m;
				if (c != ',')
					throw t.syntaxError("Expected ',' or '}'");
			}
		}
		if (c == '[') {
			ArrayList<Object> l = new ArrayList<Object>();
			if (t.nextClean() == ']')
				return l;
			t.back();
			while (true) {
				l.add(value(t));
				c = t.nextClean();
				if (c == ']')
					return l;
				if (c != ',')
					throw t.syntaxError("Expected ',' or ']'");
			}
		}
		StringBuilder sb = new StringBuilder();
		while (c >= ' ' && ",:]}/\\\"[{;=#".indexOf(c) < 0) {
			sb.append(c);
			c = t.next();
		}
		t.back();
		String s = sb.toString().trim();
		if (s.isEmpty())
			throw t.syntaxError("Missing value");
		Object v = JSONObject.stringToValue(s);
		if (v == JSONObject.NULL)
			return null;
		if (v instanceof BigDecimal || v instanceof BigInteger)
			return ((Number) v).doubleValue();
		if (v instanceof String)
			throw new JSONException("Unexpected value: " + s);
		return v;
	}
}
