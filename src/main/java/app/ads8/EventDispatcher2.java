/*
 * Hands events to WorkExecutors as background tasks. postEvent queues a DelayedTask every time it
 * is called. fireEvent logs the code and queues a ChangeRunnable only while the shared enabled
 * flag is true.
 */
package app.ads8;

import app.log.AppLogger;
import app.crypto.AppUtils;
import app.context.WorkExecutors;

import java.util.concurrent.atomic.AtomicBoolean;

public final class EventDispatcher2 {
    public static AtomicBoolean enabled = new AtomicBoolean(true);

    public static void postEvent(int i, String str) {
        WorkExecutors.execute(new DelayedTask(str, i));
    }

    public static void fireEvent(int i) {
        AppLogger.debugWithPrefix(AppUtils.xorDecrypt(new byte[0], new byte[0]), AppUtils.xorDecrypt(new byte[0], new byte[0]) + i, false);
        // enabled starts true. Once it is cleared, fireEvent calls are logged but dropped rather
        // than queued.
        if (!enabled.get()) {
            return;
        }
        WorkExecutors.execute(new ChangeRunnable(i));
    }
}
