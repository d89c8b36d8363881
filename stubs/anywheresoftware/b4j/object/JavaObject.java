// Stand-in for the B4J runtime (anywheresoftware.*): written from this program's callers.
package anywheresoftware.b4j.object;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import javafx.application.Platform;

/**
 * Any Java object, reached by reflection: its methods by name and argument count, its fields by
 * name. When the object is a Class, its static methods are called.
 */
public class JavaObject extends AbsObjectWrapper<Object> {

	/**
	 * Calls the public method name that takes args.length arguments (null: none) of fitting types (a
	 * primitive parameter takes its boxed value).
	 */
	public Object RunMethod(String name, Object[] args) throws Exception {
		Object target = getObject();
		if (args == null)
			args = new Object[0];
		Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
		for (Method m : c.getMethods()) {
			if (!m.getName().equals(name) || m.getParameterCount() != args.length || !fits(m.getParameterTypes(), args))
				continue;
			try {
				return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, args);
			} catch (InvocationTargetException e) {
				Throwable t = e.getCause();
				throw t instanceof Exception ? (Exception) t : new RuntimeException(t);
			}
		}
		throw new NoSuchMethodException(c.getName() + "." + name + " with " + args.length + " arguments");
	}

	private static boolean fits(Class<?>[] types, Object[] args) {
		for (int i = 0; i < args.length; i++)
			if (types[i].isPrimitive() ? args[i] == null : args[i] != null && !types[i].isInstance(args[i]))
				return false;
		return true;
	}

	private Field field(String name) throws NoSuchFieldException {
		Object target = getObject();
		Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
		for (; c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
			}
		}
		throw new NoSuchFieldException(name);
	}

	public Object GetField(String name) throws Exception {
		return field(name).get(getObject() instanceof Class ? null : getObject());
	}

	public JavaObject GetFieldJO(String name) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(GetField(name));
		return jo;
	}

	/**
	 * An instance of the interface whose every call raises eventName_Event(MethodName, Args) on ba,
	 * on the JavaFX thread, and returns the sub's result (or defaultReturn when there is none).
	 */
	public Object CreateEventFromUI(final BA ba, String interfaceName, String eventName, final Object defaultReturn)
			throws ClassNotFoundException {
		final String ev = eventName.toLowerCase(Locale.ROOT) + "_event";
		Class<?> itf = Class.forName(interfaceName);
		return Proxy.newProxyInstance(itf.getClassLoader(), new Class<?>[] { itf }, new InvocationHandler() {
			public Object invoke(Object proxy, Method m, Object[] args) {
				if (m.getDeclaringClass() == Object.class) {
					if (m.getName().equals("equals"))
						return proxy == args[0];
					if (m.getName().equals("hashCode"))
						return System.identityHashCode(proxy);
					return "Proxy of " + ev;
				}
				final Object[] a = args == null ? new Object[0] : args;
				if (!Platform.isFxApplicationThread()) {
					ba.raiseEventFromUI(proxy, ev, m.getName(), a);
					return defaultReturn;
				}
				// On the JavaFX thread this stub raises the event at once and returns the sub's
				// result. B4J's CreateEventFromUI always queues the event, as CallSubDelayed does,
				// and returns defaultReturn.
				Object r = ba.raiseEvent(proxy, ev, m.getName(), a);
				return r == null ? defaultReturn : r;
			}
		});
	}
}
