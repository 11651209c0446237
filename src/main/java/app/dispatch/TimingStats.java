package app.dispatch;

import app.crypto.AppUtils;
import app.log.AppLogger;

/**
 * Accumulates timing for one event. Once startTime is positive, each updateTiming call adds the
 * time since the previous call to foregroundTotal while in the foreground. It also records the
 * longest time since start, both overall and while in the foreground. logTiming writes the event
 * name and a caller-given label to the debug log.
 */
public final class TimingStats {
    public String eventName;
    public long startTime;
    public long lastTime;
    public long foregroundTotal;
    public long totalForeground;
    public long firstTime;
    public long maxForeground;
    public long maxDuration;
    public boolean foreground;

    public final void updateTiming() {
        long now;
        // A startTime of zero or less means timing has not started, and no field changes.
        if (startTime <= 0) return;
        now = System.currentTimeMillis();
        long elapsed = now - startTime;
        // Worked example: with startTime 1000, lastTime 1000, now 1500 and foreground true,
        // foregroundTotal grows by 500 and maxDuration becomes 500.
        long delta = now - lastTime;
        lastTime = now;
        if (delta > 0 && foreground) {
            // Only positive gaps are added. A gap spent in the background is not counted, yet
            // lastTime still moves forward, so that time is never added later.
            foregroundTotal += delta;
        }
        if (elapsed > 0) {
            // maxForeground only grows on calls made while foreground is true, so it may lag
            // behind maxDuration.
            maxDuration = Math.max(maxDuration, elapsed);
            if (foreground) {
                maxForeground = Math.max(maxForeground, elapsed);
            }
        }
    }

    public final void logTiming(String event) {
        String message = AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + eventName + " " + event;
        AppLogger.debug(message, false);
    }
}
