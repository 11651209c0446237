package reporting;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Guards optional features: a class whose work threw is reported once and then disabled, so its
 * later calls are skipped (isDisabled).
 */
public final class ExceptionReporter {
    private static final Set<Class<?>> disabled = Collections.synchronizedSet(new HashSet<Class<?>>());

    private ExceptionReporter() {
    }

    public static boolean isDisabled(Class<?> owner) {
        return disabled.contains(owner);
    }

    public static void report(Class<?> owner, Throwable error) {
        if (disabled.add(owner)) {
            Log.w("ExceptionReporter", "disabled " + owner.getName(), error);
        }
    }
}
