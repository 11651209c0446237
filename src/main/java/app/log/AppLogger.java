package app.log;

import android.util.Log;

import app.crypto.AppUtils;
import json.JsonBuilder;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Centralized logger for the app.
 * Writes to logcat in chunks and optionally hands messages to remote reporting.
 */
public final class AppLogger {
    public static String TAG = AppUtils.xorDecrypt(new byte[]{},
            new byte[]{});
    public static AtomicBoolean enabled = new AtomicBoolean(false);
    public static AtomicInteger level = new AtomicInteger(0);
    public static AtomicBoolean filterEnabled = new AtomicBoolean(true);

    /**
     * Log a debug message with a prefix.
     *
     * @param tagSuffix tag suffix to attach
     * @param message   log message content
     * @param isSilent  whether to skip remote reporting
     */
    public static void debugWithPrefix(String tagSuffix, String message, boolean isSilent) {
        if (!enabled.get() && level.get() < 3) {
            return;
        }
        String finalTag = TAG + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + tagSuffix;
        logDebug(finalTag, message, isSilent);
    }

    /**
     * Log an error message with a prefix.
     *
     * @param tagSuffix tag suffix to attach
     * @param message   log message content
     * @param isSilent  whether to skip remote reporting
     */
    public static void errorWithPrefix(String tagSuffix, String message, boolean isSilent) {
        if (!enabled.get() && level.get() < 1) {
            return;
        }
        String finalTag = TAG + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + tagSuffix;
        logError(finalTag, message, isSilent);
    }

    /**
     * Log an exception with a prefix.
     *
     * @param e         the exception instance
     * @param tagSuffix tag suffix to attach
     * @param isSilent  whether to skip remote reporting
     * @param message   log message content
     */
    public static void exceptionWithPrefix(Throwable e, String tagSuffix, boolean isSilent,
                                           String message) {
        if (!enabled.get() && level.get() < 1) {
            return;
        }
        String finalTag = TAG + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + tagSuffix;
        logException(e, finalTag, isSilent, message);
    }

    /**
     * Check whether a message is dropped: true when it contains none of the three
     * marker strings and filterEnabled is off.
     *
     * @param message content to evaluate
     * @return whether the message is skipped
     */
    public static boolean shouldSkip(String message) {
        return !message.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                && !message.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                && !message.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                && !filterEnabled.get();
    }

    /**
     * Report a message to remote, truncated to 1024 characters.
     *
     * @param info message to report
     */
    public static void reportRemote(String info) {
        if (level.get() < 9) {
            return;
        }
        app.config2.LrReporter.send(null,
                JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{},
                        new byte[]{}),
                        new HashMap<String, Object>() {
            {
                put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                        info.length() > 1024 ? info.substring(0, 1024) : info);
            }
        }));
    }

    /**
     * Report an exception to remote.
     *
     * @param message additional message
     * @param e       exception to report
     */
    public static void reportRemoteException(String message, Throwable e) {
        if (level.get() < 9) {
            return;
        }
        String report = message;
        if (e != null) {
            report = JsonBuilder.builderOf(message)
                    .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                    .append(e.getLocalizedMessage())
                    .toString();
        }
        String finalReport = report;
        app.config2.LrReporter.send(null,
                JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{},
                        new byte[]{}),
                        new HashMap<String, Object>() {
            {
                put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                        message.length() > 1024 ? message.substring(0, 1024) : finalReport);
            }
        }));
    }

    /**
     * Log a message at debug level.
     *
     * @param message   log message content
     * @param isSilent  whether to skip remote reporting
     */
    public static void debug(String message, boolean isSilent) {
        if (!enabled.get() && level.get() < 3) {
            return;
        }
        logDebug(TAG, message, isSilent);
    }

    /**
     * Log an exception with additional message.
     *
     * @param message   log message content
     * @param e         exception instance
     * @param isSilent  whether to skip remote reporting
     */
    public static void exception(String message, Exception e, boolean isSilent) {
        if (!enabled.get() && level.get() < 1) {
            return;
        }
        logException(e, TAG, isSilent, message);
    }

    /**
     * Log a message at error level.
     *
     * @param message   log message content
     * @param isSilent  whether to skip remote reporting
     */
    public static void error(String message, boolean isSilent) {
        if (!enabled.get() && level.get() < 1) {
            return;
        }
        logError(TAG, message, isSilent);
    }

    /**
     * Core debug logging routine.
     *
     * @param tag       log tag
     * @param message   log message content
     * @param isSilent  whether to skip remote reporting
     */
    public static void logDebug(String tag, String message, boolean isSilent) {
        if (shouldSkip(message)) {
            return;
        }
        long length = message.length();
        if (length <= 4000) {
            Log.d(tag, message);
        } else {
            int position = 0;
            int next = 4000;
            while (length > position) {
                Log.d(tag, next < length
                        ? message.substring(position, next)
                        : message.substring(position, (int) length));
                position = next;
                next += 4000;
            }
        }
        if (!isSilent) {
            reportRemote(message);
        }
    }

    /**
     * Core error logging routine.
     *
     * @param tag       log tag
     * @param message   log message content
     * @param isSilent  whether to skip remote reporting
     */
    public static void logError(String tag, String message, boolean isSilent) {
        if (shouldSkip(message)) {
            return;
        }
        long length = message.length();
        if (length <= 4000) {
            Log.e(tag, message);
        } else {
            int position = 0;
            int next = 4000;
            while (length > position) {
                Log.e(tag, next < length
                        ? message.substring(position, next)
                        : message.substring(position, (int) length));
                position = next;
                next += 4000;
            }
        }
        if (!isSilent) {
            reportRemote(message);
        }
    }

    /**
     * Core exception logging routine.
     *
     * @param e         exception instance
     * @param tag       log tag
     * @param isSilent  whether to skip remote reporting
     * @param message   log message content
     */
    public static void logException(Throwable e, String tag, boolean isSilent, String message) {
        if (shouldSkip(message)) {
            return;
        }
        long length = message.length();
        if (length <= 4000) {
            Log.e(tag, message, e);
        } else {
            int position = 0;
            int next = 4000;
            while (length > position) {
                if (next < length) {
                    Log.e(tag, message.substring(position, next));
                } else {
                    Log.e(tag, message.substring(position, (int) length), e);
                }
                position = next;
                next += 4000;
            }
        }
        if (!isSilent) {
            reportRemoteException(message, e);
        }
    }

    /**
     * Log a warning message and pass it to remote reporting.
     *
     * @param tag     log tag
     * @param message log message content
     */
    public static void logWarning(String tag, String message) {
        if (shouldSkip(message)) {
            return;
        }
        long length = message.length();
        if (length <= 4000) {
            Log.w(tag, message);
        } else {
            int position = 0;
            int next = 4000;
            while (length > position) {
                Log.w(tag, next < length
                        ? message.substring(position, next)
                        : message.substring(position, (int) length));
                position = next;
                next += 4000;
            }
        }
        reportRemote(message);
    }
}
