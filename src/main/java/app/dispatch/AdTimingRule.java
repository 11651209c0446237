/*
 * Decides whether an ad's foreground time, in whole seconds, reaches minInterval, and whether the
 * rule is past its expiry time.
 */
package app.dispatch;

public final class AdTimingRule {
    public String label;
    public String placement;
    public String adUnit;
    public long expiresAt;
    public int mode;
    public int minInterval;
    public long delayStart;
    public boolean enabled;

    public final boolean isEligible(TimingStats adStats) {
        int durationSec;
        // Mode 1 uses maxForeground; any other mode uses foregroundTotal.
        if (mode == 1) {
            durationSec = (int)(adStats.maxForeground / 1000L);
        } else {
            durationSec = (int)(adStats.foregroundTotal / 1000L);
        }

        // Subtract the part of the start delay not yet covered
        if (delayStart >= 0L && delayStart > adStats.totalForeground) {
            // Example: delayStart 5000, totalForeground 2000 and 10 s of foreground gives 10 -
            // 3000 / 1000 = 7 seconds.
            durationSec = (int)(durationSec - (delayStart - adStats.totalForeground) / 1000L);
        }

        return durationSec >= minInterval;
    }

    public final boolean isExpired() {
        // An expiresAt of 0 or less never expires.
        return expiresAt > 0L && System.currentTimeMillis() >= expiresAt;
    }
}
