package warmup;

import android.os.SystemClock;

/** Marks when the app's warm-up ran (the first call counts). */
public final class Warmup {
    private static Warmup instance;

    public volatile long warmedUpAt;

    public static synchronized Warmup getInstance() {
        if (instance == null) {
            instance = new Warmup();
        }
        return instance;
    }

    public synchronized void warmUp() {
        if (warmedUpAt == 0L) {
            warmedUpAt = SystemClock.uptimeMillis();
        }
    }
}
