package app.ui;

/** Position arithmetic of the looping banner (BaseAdapter): the data position a page shows. */
public final class DpUtil {
    /**
     * With isLoop the page list has one extra page at each end (page 0 shows the last item, page
     * count + 1 the first); without it pages and data positions are the same.
     */
    public static int getRealPosition(int position, int realCount, boolean isLoop) {
        if (realCount == 0) {
            return 0;
        }
        if (!isLoop) {
            return position;
        }
        int real = (position - 1 + realCount) % realCount;
        return real < 0 ? real + realCount : real;
    }
}
