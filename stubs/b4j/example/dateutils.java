// Stand-in for the B4X library module DateUtils: written from this program's callers.
package b4j.example;

import java.util.Calendar;

/** Dates as ticks (milliseconds) in the local time zone. */
public class dateutils {
	/** A length of time in days. */
	public static class _period {
		public int Days;

		public void Initialize() {
			Days = 0;
		}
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
		// Unlike DateUtils, whose Period also adds years, months, hours, minutes and seconds, only
		// Days counts here.
		c.add(Calendar.DAY_OF_MONTH, _per.Days);
		return c.getTimeInMillis();
	}
}
