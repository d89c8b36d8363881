// Stand-in for the B4J runtime (anywheresoftware.*): written from this program's callers.
package anywheresoftware.b4a.objects.collections;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** A list of values over a java.util.List. */
public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
	public void Initialize() {
		setObject(new ArrayList<Object>());
	}

	/** Wraps the same list as other. */
	public void Initialize2(List other) {
		setObject(other.getObject());
	}

	public void Add(Object item) {
		getObject().add(item);
	}

	public void AddAll(List other) {
		getObject().addAll(other.getObject());
	}

	public void InsertAt(int index, Object item) {
		getObject().add(index, item);
	}

	public Object Get(int index) {
		return getObject().get(index);
	}

	public void RemoveAt(int index) {
		getObject().remove(index);
	}

	public int IndexOf(Object item) {
		return getObject().indexOf(item);
	}

	public void Clear() {
		getObject().clear();
	}

	public int getSize() {
		return getObject().size();
	}

	/** Sorts numbers by value and other items as text. */
	public void Sort(boolean ascending) {
		Comparator<Object> c = new Comparator<Object>() {
			@SuppressWarnings({"unchecked", "rawtypes"})
			public int compare(Object a, Object b) {
				if (a instanceof Number && b instanceof Number)
					return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
				if (a instanceof Comparable && a.getClass() == b.getClass())
					return ((Comparable) a).compareTo(b);
				return BA.ObjectToString(a).compareTo(BA.ObjectToString(b));
			}
		};
		Collections.sort(getObject(), ascending ? c : Collections.reverseOrder(c));
	}

	/** Sorts the items as texts, without case. */
	public void SortCaseInsensitive(boolean ascending) {
		Comparator<Object> c = new Comparator<Object>() {
			public int compare(Object a, Object b) {
				return BA.ObjectToString(a).compareToIgnoreCase(BA.ObjectToString(b));
			}
		};
		Collections.sort(getObject(), ascending ? c : Collections.reverseOrder(c));
	}

	/** Sorts objects of a type by the field named field, comparing texts without case. */
	public void SortTypeCaseInsensitive(final String field, boolean ascending) {
		Comparator<Object> c = new Comparator<Object>() {
			public int compare(Object a, Object b) {
				Object x = fieldValue(a, field), y = fieldValue(b, field);
				if (x instanceof Number && y instanceof Number)
					return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
				return BA.ObjectToString(x).compareToIgnoreCase(BA.ObjectToString(y));
			}
		};
		Collections.sort(getObject(), ascending ? c : Collections.reverseOrder(c));
	}

	private static Object fieldValue(Object o, String name) {
		for (Field f : o.getClass().getFields())
			if (f.getName().equalsIgnoreCase(name) || f.getName().equalsIgnoreCase("_" + name)) {
				try {
					return f.get(o);
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		throw new RuntimeException("Field not found: " + name);
	}
}
