/*
 * Forwards scroll hit tests up a chain of parents, and only the root answers. The root calls
 * OverScrollInterpolator with its own touchPoint, and with its own allowScroll for the downward
 * test, so values set on non-root links are ignored.
 */
package app.ui;

import android.graphics.PointF;
import android.view.View;

public final class HitTestChain {
    public boolean allowScroll = true;
    public HitTestChain parentChain;
    public PointF touchPoint;

    public final boolean hitTestForward(View view) {
        HitTestChain parent = this.parentChain;
        if (parent != null) {
            return parent.hitTestForward(view);
        }
        return OverScrollInterpolator.canScrollDownAt(view, this.touchPoint, this.allowScroll);
    }

    public final boolean hitTestBackward(View view) {
        HitTestChain parent = this.parentChain;
        if (parent != null) {
            return parent.hitTestBackward(view);
        }
        return OverScrollInterpolator.canScrollUpAt(view, this.touchPoint);
    }
}
