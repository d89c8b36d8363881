// Stand-in for the B4X library B4XCollections (B4XSet): written from this program's callers.
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.objects.collections.List;

/** A set that keeps the order in which its items were added. */
public class b4xset extends B4AClass.ImplB4AClass {
	private final java.util.LinkedHashSet<Object> items = new java.util.LinkedHashSet<Object>();

	public String _add(Object item) {
		items.add(item);
		return "";
	}

	public String _remove(Object item) {
		items.remove(item);
		return "";
	}

	/** The items, in their order, as a new list. */
	public List _aslist() {
		List l = new List();
		l.Initialize();
		for (Object o : items)
			l.Add(o);
		return l;
	}
}
