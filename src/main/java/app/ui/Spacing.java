package app.ui;

/**
 * Spacing — margin/padding constants (all values in px after dpToPx conversion).
 */
public final class Spacing {

    public static final int smallMargin   = DpUtil.dpToPx(4f);
    public static final int largeMargin   = DpUtil.dpToPx(12f);
    public static final int tinyMargin    = DpUtil.dpToPx(5f);
    public static final int compactMargin = DpUtil.dpToPx(5f);
    public static final int iconMargin    = DpUtil.dpToPx(4f);
    public static final int wideMargin    = DpUtil.dpToPx(12f);
}
