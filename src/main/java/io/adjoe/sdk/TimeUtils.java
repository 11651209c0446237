package io.adjoe.sdk;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Time formats of the error reports. */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** The boot time (epoch millis) as an ISO 8601 UTC timestamp, e.g. 2024-01-31T08:15:00.000Z. */
    public static String formatBootTime(long timeMillis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(timeMillis));
    }
}
