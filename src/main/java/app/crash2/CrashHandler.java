/*
 * Handles any uncaught exception by logging its stack trace, tracking a crash event when the
 * analytics tracker is initialized, and reporting the trace through the page-event bridge. It then
 * passes the same thread and throwable on to defaultHandler. The installer has to set that field
 * before a crash, because this class never fills it itself.
 */
package app.crash2;

import android.util.Log;

import androidx.constraintlayout.core.a_2;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

import app.braribex.bridge.PageEvent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.tracking2.AnalyticsTracker;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Handler called after reporting; when it is null the method simply returns once the crash has
     * been logged and reported.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Intrinsics.checkNotNullParameter(thread, "thread");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        String name = thread.getName();
        Intrinsics.checkNotNullExpressionValue(name, "thread.name");
        // Timeouts of the finalizer watchdog are ignored.
        if (!StringsKt.contains(name, "FinalizerWatchdogDaemon", false)
                || !(throwable instanceof TimeoutException)) {
            String info = Log.getStackTraceString(throwable);
            Intrinsics.checkNotNullExpressionValue(info, "getStackTraceString(throwable)");
            String message = "info: " + info;
            Intrinsics.checkNotNullParameter(message, "message");
            Log.e("MusicCrashHandler", message);
            LinkedHashMap superProperties = AnalyticsTracker.superProperties;
            // Before the tracker is initialized the crash is only logged and reported, not
            // tracked.
            if (AnalyticsTracker.initialized) {
                JSONObject properties =
                        a_2.j("element_name", "Crash", "remarks", info);
                AnalyticsTracker.queue.track("element_click", properties);
            }
            PageEvent.EmptyEvent.INSTANCE.report(info);
            // Chaining runs last so the log, tracking and report all happen before the previous
            // handler takes over.
            Thread.UncaughtExceptionHandler handler = this.defaultHandler;
            if (handler != null) {
                handler.uncaughtException(thread, throwable);
            }
        }
    }
}
