// Stand-in for the B4J runtime (anywheresoftware.*): written from this program's callers.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** The keywords of the language. */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;

	// ---- subs, events and waits (all on the JavaFX thread) ----

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		BA.waitFor(event, ba, rs, senderFilter);
	}

	public static void Sleep(BA ba, BA.ResumableSub rs, int milliseconds) {
		BA.sleep(ba, rs, milliseconds);
	}

	public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
		BA.returnFromResumableSub(rs, value);
	}

	public static Object CallSubNew(BA ba, Object target, String sub) {
		return BA.callSub(target, sub);
	}

	public static Object CallSubNew3(BA ba, Object target, String sub, Object arg1, Object arg2) {
		return BA.callSub(target, sub, arg1, arg2);
	}

	public static void CallSubDelayed(BA ba, Object target, String sub) {
		BA.callSubDelayed(target, sub);
	}

	public static void CallSubDelayed2(BA ba, Object target, String sub, Object arg) {
		BA.callSubDelayed(target, sub, arg);
	}

	public static void CallSubDelayed3(BA ba, Object target, String sub, Object arg1, Object arg2) {
		BA.callSubDelayed(target, sub, arg1, arg2);
	}

	/** What a resumable sub returns to its caller: Wait For (it) Complete (value). */
	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	// ---- the other keywords ----

	public static final String CRLF = "\n";
	public static final double cPI = Math.PI;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final DateTime DateTime = new DateTime();
	public static final Regex Regex = new Regex();

	public static void LogImpl(String id, String message, int color) {
		System.out.println(message);
	}

	/** The text of a value in a smart string: "" as is, "time" and "datetime" for ticks. */
	public static String SmartStringFormatter(String format, Object value) {
		if (format.equals("datetime"))
			return anywheresoftware.b4a.keywords.DateTime.Date((long) BA.ObjectToNumber(value)) + " "
					+ anywheresoftware.b4a.keywords.DateTime.Time((long) BA.ObjectToNumber(value));
		if (format.equals("time"))
			return anywheresoftware.b4a.keywords.DateTime.Time((long) BA.ObjectToNumber(value));
		// Every format other than "datetime" and "time" gives plain text in this stub. That
		// includes "date", "xml" and number formats such as "1.2". B4X smart strings format each
		// of these.
		return BA.ObjectToString(value);
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions,
			boolean groupingUsed) {
		java.text.NumberFormat f = java.text.NumberFormat.getInstance();
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		f.setMinimumFractionDigits(minimumFractions);
		f.setGroupingUsed(groupingUsed);
		return f.format(number);
	}

	/** The exception caught last by the sub running on ba. */
	public static ExceptionWrapper LastException(BA ba) {
		ExceptionWrapper w = new ExceptionWrapper();
		w.setObject(ba.lastException);
		return w;
	}

	public static class ExceptionWrapper extends AbsObjectWrapper<Exception> {
		public String getMessage() {
			Throwable t = getObject();
			while (t.getCause() != null && t.getMessage() == null)
				t = t.getCause();
			return t.getMessage();
		}
	}

	public static int DipToCurrent(int length) {
		return length;
	}

	public static anywheresoftware.b4a.objects.collections.List ArrayToList(Object[] array) {
		anywheresoftware.b4a.objects.collections.List l = new anywheresoftware.b4a.objects.collections.List();
		l.Initialize();
		for (Object o : array)
			l.Add(o);
		return l;
	}

	/** A Map of the pairs key1, value1, key2, value2, ... */
	public static anywheresoftware.b4a.objects.collections.Map createMap(Object[] keysAndValues) {
		anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
		m.Initialize();
		for (int i = 0; i + 1 < keysAndValues.length; i += 2)
			m.Put(keysAndValues[i], keysAndValues[i + 1]);
		return m;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static int Asc(char c) {
		return c;
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static String GetType(Object o) {
		return o.getClass().getName();
	}

	public static String GetSystemProperty(String key, String defaultValue) {
		return System.getProperty(key, defaultValue);
	}

	public static void ExitApplication2(int exitCode) {
		System.exit(exitCode);
	}

	public static double Floor(double number) {
		return Math.floor(number);
	}

	public static double Round2(double number, int decimalPlaces) {
		return new java.math.BigDecimal(Double.toString(number)).setScale(decimalPlaces, java.math.RoundingMode.HALF_UP)
				.doubleValue();
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	public static double Max(double a, double b) {
		return Math.max(a, b);
	}

	public static double Abs(double number) {
		return Math.abs(number);
	}

	public static double Sin(double radians) {
		return Math.sin(radians);
	}

	public static double Cos(double radians) {
		return Math.cos(radians);
	}

	public static double SinD(double degrees) {
		return Math.sin(Math.toRadians(degrees));
	}

	public static double CosD(double degrees) {
		return Math.cos(Math.toRadians(degrees));
	}

	public static double ACos(double value) {
		return Math.acos(value);
	}
}
