package app.text;

import app.crypto.AppUtils;
import app.log.AppLogger;

/** String helpers the log lines and labels share. */
public final class Strings {

    /**
     * Debug log: appends the label the two arrays give, then the value, and logs the builder
     * under the tag.
     */
    public static void appendAndLog(byte[] encrypted, byte[] key, StringBuilder builder, String value, String tag, boolean isSilent) {
        builder.append(AppUtils.xorDecrypt(encrypted, key));
        builder.append(value);
        AppLogger.debugWithPrefix(tag, builder.toString(), isSilent);
    }

    /** The number followed by the suffix, e.g. 42 and "%" give "42%". */
    public static String withSuffix(int value, String suffix) {
        return value + suffix;
    }
}
