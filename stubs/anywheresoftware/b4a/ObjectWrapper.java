// Stand-in for the B4J runtime (anywheresoftware.*): written from this program's callers.
package anywheresoftware.b4a;

/** A wrapper around one inner object. */
public interface ObjectWrapper<T> {
	T getObject();
	void setObject(T o);
}
