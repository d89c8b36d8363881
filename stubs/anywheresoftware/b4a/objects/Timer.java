// Stand-in for the B4J runtime (anywheresoftware.*): written from this program's callers.
package anywheresoftware.b4a.objects;

import java.util.Locale;
import java.util.TimerTask;

import anywheresoftware.b4a.BA;

/** Raises <eventname>_tick every Interval milliseconds on the JavaFX thread while enabled. */
public class Timer {
	private BA ba;
	private String eventName;
	private long interval;
	private TimerTask task;

	public void Initialize(BA ba, String eventName, long interval) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(Locale.ROOT);
		this.interval = interval;
	}

	public boolean getEnabled() {
		return task != null;
	}

	public synchronized void setEnabled(boolean enabled) {
		if (enabled == (task != null))
			return;
		if (!enabled) {
			task.cancel();
			task = null;
			return;
		}
		final Timer sender = this;
		task = new TimerTask() {
			public void run() {
				final TimerTask me = this;
				BA.runLater(new Runnable() {
					public void run() {
						if (task == me)
							ba.raiseEvent(sender, eventName + "_tick");
					}
				});
			}
		};
		BA.timer().schedule(task, interval, interval);
	}

	public long getInterval() {
		return interval;
	}
}
