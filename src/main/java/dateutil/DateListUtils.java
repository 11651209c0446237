package dateutil;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/** The values the date picker's wheels offer. */
public final class DateListUtils {

    /** How many years back from this one the year wheel goes. */
    private static final int YEARS_BACK = 100;

    private DateListUtils() {
    }

    /** The years from YEARS_BACK years ago up to the current year, oldest first. */
    public static ArrayList getYearList() {
        ArrayList years = new ArrayList();
        int current = Calendar.getInstance().get(Calendar.YEAR);
        for (int year = current - YEARS_BACK; year <= current; year++) {
            years.add(Integer.valueOf(year));
        }
        return years;
    }

    /** January to December, each formatted with monthFormat (e.g. "MMMM" gives the month's name). */
    public static ArrayList getMonthShowList(DateFormat monthFormat) {
        ArrayList months = new ArrayList();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int month = 0; month < 12; month++) {
            calendar.set(Calendar.MONTH, month);
            months.add(monthFormat.format(calendar.getTime()));
        }
        return months;
    }

    /**
     * The days 1..n of the given month (1-based) of year; n is the month's last day, read through
     * dayFormat ("d") from the day before the first of the next month.
     */
    public static ArrayList getDayList(int year, int month, DateFormat dayFormat) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        int lastDay = Integer.parseInt(dayFormat.format(calendar.getTime()));
        ArrayList days = new ArrayList();
        for (int day = 1; day <= lastDay; day++) {
            days.add(Integer.valueOf(day));
        }
        return days;
    }
}
