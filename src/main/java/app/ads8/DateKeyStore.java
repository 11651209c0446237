/*
 * Singleton-style holder for a set of string entries guarded by a read-write lock, plus a helper
 * that builds a date string from the current calendar.
 */
package app.ads8;

import app.crypto.AppUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class DateKeyStore extends BaseResult {
    public static DateKeyStore instance;
    public static final String DATE_TAG = AppUtils.xorDecrypt(new byte[0], new byte[0]);
    public static final String tag;
    public HashSet<String> entries = new HashSet<>();
    public ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    static {
        // The decoded result is thrown away. Only the call itself runs during class
        // initialisation.
        AppUtils.xorDecrypt(new byte[0], new byte[0]);
        tag = DateKeyStore.class.getSimpleName();
    }

    public static String getDateString() {
        Calendar calendar = Calendar.getInstance();
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, so a
        // date in March gives month 2.
        int year = calendar.get(1);
        int month = calendar.get(2);
        int day = calendar.get(5);
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        // The month goes through a helper that writes into the same builder. After that, a final
        // decoded piece and the day are appended.
        android.support.v4.media.d_2.w(new byte[]{118}, new byte[]{91, 124}, sb, month);
        return sb.append(AppUtils.xorDecrypt(new byte[0], new byte[0])).append(day).toString();
    }
}
