// Stand-in for the B4J runtime (anywheresoftware.*): written from this program's callers.
package anywheresoftware.b4a;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import javafx.application.Platform;

/**
 * The runtime of one class or module: its subs by name, the events raised on it, and the waits
 * (Wait For, Sleep) of its resumable subs. Every event runs on the JavaFX Application Thread.
 */
public class BA {
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

	public final String className;
	public final Object eventsTarget;
	public HashMap<String, Method> htSubs;
	public Exception lastException;

	public BA(String packageName, String className, Object eventsTarget) {
		this.className = className;
		this.eventsTarget = eventsTarget;
	}

	/** A class that dispatches some of its subs itself. */
	public interface SubDelegator {
		public static final Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	/** What a For Each loop walks over. */
	public interface IterableList {
		int getSize();

		Object Get(int index);
	}

	/** A sub that can wait (Sleep, Wait For): a state machine resumed by the runtime. */
	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		public boolean completed;
		Object completeValue;
		boolean completePending;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	private static final class Waiter {
		final String event;
		final BA ba;
		final ResumableSub rs;
		final Object sender;

		Waiter(String event, BA ba, ResumableSub rs, Object sender) {
			this.event = event;
			this.ba = ba;
			this.rs = rs;
			this.sender = sender;
		}
	}

	private static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();

	/** Records each method _name of the class under its lower-case name. */
	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				String n = m.getName();
				if (n.startsWith("_") && Modifier.isPublic(m.getModifiers())) {
					String key = n.toLowerCase(Locale.ROOT);
					if (!htSubs.containsKey(key))
						htSubs.put(key, m);
				}
			}
		}
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/**
	 * Raises event on this class: a Wait For that waits for it is resumed, else the sub _event is
	 * called with params.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
			Object... params) {
		String ev = event.toLowerCase(Locale.ROOT);
		if (params == null)
			params = new Object[0];
		Waiter w = takeWaiter(ev, this, sender);
		if (w != null) {
			resumeSafely(w.rs, w.ba, params);
			return null;
		}
		Object prev = senderHolder.get();
		senderHolder.set(sender);
		try {
			if (eventsTarget instanceof SubDelegator) {
				Object r = ((SubDelegator) eventsTarget).callSub(event, sender, params);
				if (r != SubDelegator.SubNotFound)
					return r;
			}
			Method m = htSubs == null ? null : htSubs.get("_" + ev);
			if (m == null) {
				if (throwErrorIfMissingSub)
					throw new RuntimeException("Sub " + event + " was not found in " + className);
				return null;
			}
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, adapt(m, params));
		} catch (InvocationTargetException e) {
			report(className + "._" + ev, e.getCause());
			return null;
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			report(className + "._" + ev, e);
			return null;
		} finally {
			senderHolder.set(prev);
		}
	}

	/** Raises the event on the JavaFX thread, after what is running there now. */
	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		runLater(new Runnable() {
			public void run() {
				raiseEvent2(sender, true, event, false, params);
			}
		});
	}

	public static void report(String where, Throwable t) {
		System.err.println("Error in " + where + ": " + t);
		t.printStackTrace();
	}

	private static Object[] adapt(Method m, Object[] params) {
		Class<?>[] types = m.getParameterTypes();
		Object[] out = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			Object p = i < params.length ? params[i] : null;
			out[i] = coerce(types[i], p);
		}
		return out;
	}

	/** Converts a value to the type of a sub's parameter, as B4X does with numbers and wrappers. */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static Object coerce(Class<?> t, Object p) {
		if (t.isPrimitive()) {
			if (t == boolean.class)
				return p == null ? Boolean.FALSE : ObjectToBoolean(p);
			if (t == char.class)
				return p instanceof Character ? p : Character.valueOf(String.valueOf(p).charAt(0));
			double d = p == null ? 0 : ObjectToNumber(p);
			if (t == int.class)
				return (int) d;
			if (t == long.class)
				return (long) d;
			if (t == double.class)
				return d;
			if (t == float.class)
				return (float) d;
			if (t == short.class)
				return (short) d;
			if (t == byte.class)
				return (byte) d;
		}
		if (p == null || t.isInstance(p))
			return p;
		if (t == String.class)
			return ObjectToString(p);
		if (ObjectWrapper.class.isAssignableFrom(t)) {
			try {
				ObjectWrapper w = (ObjectWrapper) t.getDeclaredConstructor().newInstance();
				return AbsObjectWrapper.ConvertToWrapper(w, p);
			} catch (Exception e) {
				return p;
			}
		}
		if (p instanceof ObjectWrapper && t.isInstance(((ObjectWrapper) p).getObject()))
			return ((ObjectWrapper) p).getObject();
		return p;
	}

	// ---- waits ----

	private static Object unwrap(Object o) {
		return o instanceof ObjectWrapper ? ((ObjectWrapper<?>) o).getObject() : o;
	}

	private static synchronized Waiter takeWaiter(String ev, BA ba, Object sender) {
		Object s = unwrap(sender);
		for (Iterator<Waiter> it = waiters.iterator(); it.hasNext();) {
			Waiter w = it.next();
			if (!w.event.equals(ev))
				continue;
			boolean sameBa = w.ba == ba || (ba != null && w.ba != null && w.ba.eventsTarget != null
					&& w.ba.eventsTarget == ba.eventsTarget);
			if (!"complete".equals(ev) && !sameBa)
				continue;
			if (w.sender != null && w.sender != s)
				continue;
			it.remove();
			return w;
		}
		return null;
	}

	/** Wait For: the next event ev on ba (from sender, when one is given) resumes rs. */
	public static void waitFor(String event, BA ba, ResumableSub rs, Object sender) {
		final Object s = unwrap(sender);
		synchronized (BA.class) {
			waiters.add(new Waiter(event.toLowerCase(Locale.ROOT), ba, rs, s));
		}
		if (s instanceof ResumableSub) {
			final ResumableSub inner = (ResumableSub) s;
			if (inner.completed && inner.completePending)
				runLater(new Runnable() {
					public void run() {
						deliverComplete(inner);
					}
				});
		}
	}

	/** Ends a resumable sub: whoever waits for it gets Complete with the value. */
	public static void returnFromResumableSub(final ResumableSub rs, Object value) {
		rs.completed = true;
		rs.completeValue = value;
		rs.completePending = true;
		runLater(new Runnable() {
			public void run() {
				deliverComplete(rs);
			}
		});
	}

	private static void deliverComplete(ResumableSub rs) {
		if (!rs.completePending)
			return;
		Waiter w = takeWaiter("complete", null, rs);
		if (w == null)
			return;
		rs.completePending = false;
		resumeSafely(w.rs, w.ba, new Object[] { rs.completeValue });
	}

	public static void resumeSafely(ResumableSub rs, BA ba, Object[] result) {
		try {
			rs.resume(ba, result);
		} catch (Throwable e) {
			report(ba == null ? "resumable sub" : ba.className + " (" + rs.getClass().getSimpleName() + ")", e);
		}
	}

	/** Sleep: resumes rs after ms milliseconds, on the JavaFX thread. */
	public static void sleep(final BA ba, final ResumableSub rs, int ms) {
		final Runnable r = new Runnable() {
			public void run() {
				resumeSafely(rs, ba, null);
			}
		};
		if (ms <= 0) {
			runLater(r);
			return;
		}
		timer().schedule(new java.util.TimerTask() {
			public void run() {
				runLater(r);
			}
		}, ms);
	}

	private static java.util.Timer timer;

	public static synchronized java.util.Timer timer() {
		if (timer == null)
			timer = new java.util.Timer("b4j-timers", true);
		return timer;
	}

	/** Runs r on the JavaFX thread after what is queued there now. */
	public static void runLater(final Runnable r) {
		Platform.runLater(new Runnable() {
			public void run() {
				try {
					r.run();
				} catch (Throwable t) {
					report("queued call", t);
				}
			}
		});
	}

	/** The BA of a target: a class instance, or a module given by its class. */
	public static BA targetBA(Object target) {
		target = unwrap(target);
		if (target instanceof B4AClass)
			return ((B4AClass) target).getBA();
		if (target instanceof Class) {
			try {
				return (BA) ((Class<?>) target).getField("ba").get(null);
			} catch (Exception e) {
				throw new RuntimeException("Not a module: " + target, e);
			}
		}
		if (target instanceof BA)
			return (BA) target;
		return null;
	}

	public static Object callSub(Object target, String sub, Object... args) {
		BA t = targetBA(target);
		if (t == null)
			return null;
		return t.raiseEvent2(null, true, sub, false, args);
	}

	public static void callSubDelayed(final Object target, final String sub, final Object... args) {
		runLater(new Runnable() {
			public void run() {
				callSub(target, sub, args);
			}
		});
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void Log(String s) {
		System.out.println(s);
	}

	// ---- conversions ----

	public static boolean fastSubCompare(String s1, String s2) {
		return s1 == s2 || (s1 != null && s1.equalsIgnoreCase(s2));
	}

	public static int switchObjectToInt(Object test, Object... values) {
		if (test instanceof Number) {
			double d = ((Number) test).doubleValue();
			for (int i = 0; i < values.length; i++)
				if (values[i] instanceof Number && ((Number) values[i]).doubleValue() == d)
					return i;
			return -1;
		}
		for (int i = 0; i < values.length; i++)
			if (test == null ? values[i] == null : test.equals(values[i]))
				return i;
		return -1;
	}

	public static String NumberToString(double value) {
		if (value == Math.rint(value) && Math.abs(value) < 1e15)
			return Long.toString((long) value);
		if (Double.isNaN(value) || Double.isInfinite(value))
			return Double.toString(value);
		return new BigDecimal(value).round(new MathContext(15)).stripTrailingZeros().toPlainString();
	}

	public static String NumberToString(int value) {
		return Integer.toString(value);
	}

	public static String NumberToString(long value) {
		return Long.toString(value);
	}

	public static String ObjectToString(Object o) {
		if (o == null)
			return "null";
		if (o instanceof String)
			return (String) o;
		if (o instanceof Double || o instanceof Float)
			return NumberToString(((Number) o).doubleValue());
		return String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Boolean)
			throw new RuntimeException("Cannot convert a Boolean to a number.");
		if (o instanceof Character)
			return (Character) o;
		if (o instanceof ObjectWrapper)
			return ObjectToNumber(((ObjectWrapper<?>) o).getObject());
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		return Boolean.parseBoolean(String.valueOf(o).trim());
	}

	@SuppressWarnings("unchecked")
	public static <T> T numberCast(Class<T> cls, Object o) {
		double d = ObjectToNumber(o);
		if (cls == Integer.class || cls == int.class)
			return (T) Integer.valueOf((int) d);
		if (cls == Long.class || cls == long.class)
			return (T) Long.valueOf((long) d);
		if (cls == Float.class || cls == float.class)
			return (T) Float.valueOf((float) d);
		if (cls == Short.class || cls == short.class)
			return (T) Short.valueOf((short) d);
		if (cls == Byte.class || cls == byte.class)
			return (T) Byte.valueOf((byte) d);
		return (T) Double.valueOf(d);
	}

	/** The text of a type's instance: its class name and public fields. */
	public static String TypeToString(Object o, boolean isClass) {
		StringBuilder sb = new StringBuilder("[");
		if (isClass)
			sb.append("Class=").append(o.getClass().getName());
		else {
			boolean first = true;
			for (java.lang.reflect.Field f : o.getClass().getFields()) {
				if (Modifier.isStatic(f.getModifiers()))
					continue;
				if (!first)
					sb.append(", ");
				first = false;
				String n = f.getName();
				try {
					sb.append(n.startsWith("_") ? n.substring(1) : n).append("=").append(f.get(o));
				} catch (IllegalAccessException e) {
					sb.append(n).append("=?");
				}
			}
		}
		return sb.append("]").toString();
	}
}
