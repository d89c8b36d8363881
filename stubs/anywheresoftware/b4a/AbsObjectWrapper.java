// Stand-in for the B4J runtime (anywheresoftware.*): written from this program's callers.
package anywheresoftware.b4a;

/** Base of every wrapper: holds the inner object. */
public abstract class AbsObjectWrapper<T> implements ObjectWrapper<T> {
	private T object;

	public T getObject() {
		// This stub returns null when no object is set; the B4X runtime's getObject throws "Object
		// should first be initialized" there, and only getObjectOrNull returns null.
		return object;
	}

	public T getObjectOrNull() {
		return object;
	}

	public void setObject(T o) {
		object = o;
	}

	public boolean IsInitialized() {
		return object != null;
	}

	/** Puts o (or the object inside o, when o is a wrapper) into the wrapper w and returns w. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static <W extends ObjectWrapper> W ConvertToWrapper(W w, Object o) {
		if (o instanceof ObjectWrapper)
			o = ((ObjectWrapper) o).getObject();
		w.setObject(o);
		return w;
	}

	@Override
	public int hashCode() {
		return object == null ? 0 : object.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof ObjectWrapper)
			obj = ((ObjectWrapper<?>) obj).getObject();
		return object == null ? obj == null : object.equals(obj);
	}

	@Override
	public String toString() {
		return object == null ? "(" + getClass().getSimpleName() + ") Not initialized" : String.valueOf(object);
	}
}
