/*
 * Mutable set of shadow drawing values with defaults taken from Spacing. The edge values in
 * ShadowParams are built on the first getParams call and shared after that.
 */
package app.ui;

import androidx.annotation.ColorInt;

public final class ShadowStyle {
    public int blurRadius;
    public int smallSize;
    public int largeSize;
    @ColorInt
    public int shadowColor;
    @ColorInt
    public int highlightColor;
    public int wideSize;
    public int iconSize;
    public int offsetX;
    public int offsetY;
    public int shadowStyle; //阴影样式
    public boolean enabled;
    public ShadowParams params;

    public static final class ShadowParams {
        public int right;
        public int top;
        public int left;
        public int bottom;

        public ShadowParams(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }


    public ShadowStyle() {
        this.blurRadius = 1;
        this.shadowStyle = Spacing.tinyMargin;
        this.smallSize = Spacing.smallMargin;
        this.largeSize = Spacing.largeMargin;
        // As ARGB these are 0x52000000, black at about 32% alpha, and 0xDEFFFFFF, white at about
        // 87% alpha.
        this.shadowColor = 1375731712;
        this.highlightColor = -553648129;
        this.wideSize = Spacing.wideMargin;
        this.iconSize = Spacing.iconMargin;
        this.enabled = true;
    }

    /**
     * Returns the same ShadowParams every time, so edits made through it stay in this style. Its
     * first values are compactMargin on all four sides.
     */
    public final ShadowParams getParams() {
        if (this.params == null) {
            this.params = new ShadowParams(Spacing.compactMargin, Spacing.compactMargin, Spacing.compactMargin, Spacing.compactMargin);
        }
        return this.params;
    }
}
