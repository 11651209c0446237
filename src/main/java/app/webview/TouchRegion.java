/*
 * Stores a rectangle as x, y, width and height before conversion, plus the pixel edges that
 * TouchWebView hit-tests against.
 */
package app.webview;

import android.content.Context;

import app.display.DensityUtils;

final public class TouchRegion {
    public float right;
    public float left;
    public float width;
    public float height;
    public float bottom;
    public float top;
    public float x;
    public float y;

    /**
     * Must run before hit testing, since the edges keep their default 0 unless set.
     */
    public final void computeBounds(Context context) {
        this.left = DensityUtils.dpToPx(this.x);
        this.top = DensityUtils.dpToPx(this.y);
        this.right = this.left + DensityUtils.dpToPx(this.width);
        this.bottom = this.top + DensityUtils.dpToPx(this.height);
    }
}
