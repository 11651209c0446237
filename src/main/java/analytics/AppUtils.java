package analytics;

import android.content.res.Resources;

import java.io.File;

import dagger.hilt.EntryPoints;
import kotlin.jvm.functions.Function0;

/** Shared helpers: dp sizes, Hilt entry points, file checks, and app-wide hooks set at start-up. */
public final class AppUtils {

    /** Run after a token refresh, before the failed request is sent again (set by the app at start-up). */
    public static Function0 extraHandler;

    /** Whether debug behaviour (extra logs, test screens) is on. */
    public static boolean debugEnabled;

    /** The size in pixels of this many dp on the device's screen. */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** The nearest whole number. */
    public static int roundFloat(float value) {
        return Math.round(value);
    }

    /** Whether the path names an existing regular file (not a folder); null is not. */
    public static boolean isRegularFile(String path) {
        return path != null && new File(path).isFile();
    }

    /** The Hilt entry point of this type from the component (or its holder). */
    public static <T> T resolveComponent(Class<T> entryPoint, Object component) {
        return EntryPoints.get(component, entryPoint);
    }

    public static StringBuilder newStringBuilder(Object start) {
        return new StringBuilder(String.valueOf(start));
    }

    /**
     * The SDK's four-string event report (event, channel, tag, type), as s3.AppUtils.reportEvent
     * sends it; the embedded earn SDK reports its offer clicks and permission answers through it.
     */
    public static void reportEvent(String event, String channel, String tag, String type) {
        s3.AppUtils.reportEvent(event, channel, tag, type);
    }
}
