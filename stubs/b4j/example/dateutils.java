// Stand-in for the B4X library module DateUtils: written from this program's callers.
package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.util.Calendar;

/** Dates as ticks (milliseconds) in the local time zone. */
public class dateutils {
	public static dateutils mostCurrent = new dateutils();
	public static BA ba = new FxBA("b4j.example", "b4j.example.dateutils", null);
	static {
		ba.loadHtSubs(dateutils.class);
	}

	/** A length of time in calendar units. */
	public static class _period {
		public boolean IsInitialized;
		public int Years;
		public int Months;
		public int Days;
		public int Hours;
		public int Minutes;
		public int Seconds;

		public void Initialize() {
			IsInitialized = true;
			Years = 0;
			Months = 0;
			Days = 0;
			Hours = 0;
			Minutes = 0;
			Seconds = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static Class<?> getObject() {
		return dateutils.class;
	}

	public static String _process_globals() throws Exception {
		return "";
	}

	/** Ticks of the start of the day. */
	public static long _setdate(int _years, int _months, int _days) throws Exception {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(_years, _months - 1, _days);
		return c.getTimeInMillis();
	}

	public static int _numberofdaysinmonth(int _month, int _year) throws Exception {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(_year, _month - 1, 1);
		return c.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	public static long _addperiod(long _ticks, _period _per) throws Exception {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(_ticks);
		c.add(Calendar.YEAR, _per.Years);
		c.add(Calendar.MONTH, _per.Months);
		c.add(Calendar.DAY_OF_MONTH, _per.Days);
		c.add(Calendar.HOUR_OF_DAY, _per.Hours);
		c.add(Calendar.MINUTE, _per.Minutes);
		c.add(Calendar.SECOND, _per.Seconds);
		return c.getTimeInMillis();
	}
}
