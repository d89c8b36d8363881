// Stand-in for the B4J library Reflection: written from this program's callers.
package anywheresoftware.b4j.agraham.reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

import anywheresoftware.b4a.BA;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.event.EventType;
import javafx.scene.Node;

/** Reflection on the object in Target: its methods by name, static methods of a class, event filters. */
public class Reflection {
	public Object Target;

	private static Object invoke(Method m, Object target, Object[] args) throws Exception {
		try {
			return m.invoke(target, args);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			throw t instanceof Exception ? (Exception) t : new RuntimeException(t);
		}
	}

	/** Calls Target's public method name without arguments. */
	public Object RunMethod(String name) throws Exception {
		return invoke(Target.getClass().getMethod(name), Target, new Object[0]);
	}

	/** Calls the static method of className with these parameter types (class names; null: no parameters). */
	public Object RunStaticMethod(String className, String methodName, Object[] args, String[] types)
			throws Exception {
		Class<?>[] pt = new Class<?>[types == null ? 0 : types.length];
		for (int i = 0; i < pt.length; i++)
			pt[i] = Class.forName(types[i]);
		Method m = Class.forName(className).getMethod(methodName, pt);
		return invoke(m, null, args == null ? new Object[0] : args);
	}

	/**
	 * Adds a filter to the Node in Target for the event type given by its static field
	 * ("javafx.scene.input.KeyEvent.ANY"); each event raises eventName_Filter(Event) on ba.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void AddEventFilter(final BA ba, String eventName, String eventType) throws Exception {
		int dot = eventType.lastIndexOf('.');
		EventType et = (EventType) Class.forName(eventType.substring(0, dot)).getField(eventType.substring(dot + 1))
				.get(null);
		final String ev = eventName.toLowerCase(Locale.ROOT) + "_filter";
		final Node node = (Node) Target;
		node.addEventFilter(et, new EventHandler<Event>() {
			public void handle(Event e) {
				ba.raiseEvent(node, ev, e);
			}
		});
	}
}
