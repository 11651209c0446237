/*
 * Values are computed once, when the class is first loaded, from whatever dpToPx returns at that
 * time. Sizes repeat in pairs: 4 dp for small and icon, 5 dp for tiny and compact, 12 dp for large
 * and wide.
 */
package app.ui;

import app.display.DensityUtils;

/**
 * Spacing — margin/padding constants (all values in px after dpToPx conversion).
 */
public final class Spacing {

    public static final int smallMargin   = DensityUtils.dpToPx(4f);
    public static final int largeMargin   = DensityUtils.dpToPx(12f);
    public static final int tinyMargin    = DensityUtils.dpToPx(5f);
    public static final int compactMargin = DensityUtils.dpToPx(5f);
    public static final int iconMargin    = DensityUtils.dpToPx(4f);
    public static final int wideMargin    = DensityUtils.dpToPx(12f);
}
