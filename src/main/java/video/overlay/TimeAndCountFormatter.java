/*
 * Static helpers for display text: they step counts up or down, format durations and dates, and
 * parse integers leniently. The count helpers return their input unchanged when it does not parse
 * as an int.
 */
package video.overlay;

import java.text.SimpleDateFormat;
import java.util.Arrays;

public final class TimeAndCountFormatter {

    /**
     * Shared pattern used by formatDate, with the default locale and time zone.
     */
    public static final SimpleDateFormat sdfYyyyMMdd = new SimpleDateFormat("yyyy.MM.dd");

    /**
     * Subtracts amount from a numeric count, floored at zero. A result of 1000 or more, or text that
     * does not parse, returns count unchanged. For example, "1200" minus 1 stays "1200", and "5"
     * minus 9 gives "0".
     */
    public static final String decreaseCount(int amount, String count) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(count, "<this>");
        try {
            int result = 0;
            int parseInt = Integer.parseInt(count) - amount;
            if (parseInt >= 0) {
                result = parseInt;
            }
            if (result < 1000) {
                return String.valueOf(result);
            }
            return count;
        } catch (Exception unused) {
            return count;
        }
    }

    /**
     * Adds one to a numeric count. From 1000 upward the result is shown in thousands with a K
     * suffix, so "999" gives "1.0K" and "1499" gives "1.5K". Text that does not parse, including
     * an already abbreviated "1.5K", comes back unchanged.
     */
    public static final String increaseCount(String count) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(count, "<this>");
        try {
            int parseInt = Integer.parseInt(count) + 1;
            if (parseInt >= 1000) {
                return ((float) parseInt) / 1000.0f + "K";
            }
            return String.valueOf(parseInt);
        } catch (Exception unused) {
            return count;
        }
    }

    /**
     * Formats milliseconds as mm:ss, HH:mm:ss or DDd:HH:mm:ss.
     */
    public static final String formatDuration(int millis) {
        // Under one hour the result is minutes and seconds: 125000 ms gives 2 minutes and 5
        // seconds, formatted as 02:05.
        if (millis < 3600000) {
            int minutes = millis / 60000;
            int seconds = (millis % 60000) / 1000;
            String format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            return format;
        } else if (millis < 86400000) {
            // Hours prefix the recursive result for the remainder: 3725000 ms is 1 hour plus
            // 125000 ms, giving 01:02:05.
            int hours = millis / 3600000;
            String c = formatDuration(millis % 3600000);
            String format2 = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours)}, 1));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
            return format2 + ':' + c;
        } else {
            // Days get a d suffix and the remainder recurses: 90061000 ms is 1 day plus 3661000
            // ms, giving 01d:01:01:01.
            int days = millis / 86400000;
            String c2 = formatDuration(millis % 86400000);
            String format3 = String.format("%02dd", Arrays.copyOf(new Object[]{Integer.valueOf(days)}, 1));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format3, "format(format, *args)");
            return format3 + ':' + c2;
        }
    }

    /**
     * Formats a timestamp as yyyy.MM.dd, leaving out the year when it is the current one.
     */
    public static final String formatDate(long timestamp) {
        String format = sdfYyyyMMdd.format(Long.valueOf(timestamp));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "sdf_yyyyMMdd.format(this)");
        // The current year with its dot is removed anywhere it appears in the text, so a date from
        // another year keeps its year.
        String format2 = new SimpleDateFormat("yyyy.").format(Long.valueOf(System.currentTimeMillis()));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format2, "SimpleDateFormat(\"yyyy.\"…stem.currentTimeMillis())");
        return kotlin.text.StringsKt.replace(format, format2, "", false);
    }

    /**
     * Returns null for text that is not a plain int, including numbers outside the int range.
     */
    public static final Integer toIntOrNull(String text) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "<this>");
        Integer num = null;
        try {
            num = Integer.parseInt(text);
        } catch (Exception unused) {
        }
        return num;
    }
}
