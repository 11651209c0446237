/*
 * Runs Runnables on the Android main thread. They run directly when the caller is already on that
 * thread, and otherwise are posted through a new Handler bound to the main Looper.
 */
package app.context;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MainThreadUtils {
    /**
     * handleMessage ignores every message, so this handler is useful only for posting Runnables.
     */
    public static final class MainThreadHandler extends Handler {
        public MainThreadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message message) {
        }
    }

    public interface MainTask {
        void execute();
    }

    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new MainThreadHandler(Looper.getMainLooper()).postDelayed(runnable, 0);
        }
    }

    public static void postOnMainThread(Runnable runnable, long delayMillis) {
        // Only a zero or negative delay on the main thread runs inline; e.g. a delay of 500 on the
        // main thread is still posted and runs after at least 500 ms.
        if (Looper.myLooper() == Looper.getMainLooper() && delayMillis <= 0) {
            runnable.run();
        } else {
            new MainThreadHandler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
        }
    }
}
