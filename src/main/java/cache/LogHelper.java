package cache;

import app.log.AppLogger;

/**
 * Ends a debug line of the embedded SDK: the value is appended to the message begun in the builder,
 * and the line is logged under the given tag (AppLogger.debugWithPrefix).
 */
public final class LogHelper {

    private LogHelper() {
    }

    public static void logPair(StringBuilder builder, String value, String tag) {
        builder.append(value);
        AppLogger.debugWithPrefix(tag, builder.toString(), false);
    }
}
