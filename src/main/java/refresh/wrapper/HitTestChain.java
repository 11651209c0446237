package refresh.wrapper;

import android.graphics.PointF;
import android.view.View;

import com.scwang.smart.refresh.layout.util.SmartUtil;

// Defers to the parent when one is set, else checks the view against the point
public final class HitTestChain {
    public boolean enabled = true;
    public HitTestChain parent;
    public PointF point;

    /**
     * Calls walk up to the root of the chain, so only the root's point and enabled are used. A
     * cycle in parent would recurse without end.
     */
    public final boolean hitTestX(View view) {
        HitTestChain parent2 = this.parent;
        return parent2 != null ? parent2.hitTestX(view) : SmartUtil.canLoadMore(view, this.point, this.enabled);
    }

    /**
     * Unlike the X test, the Y test does not pass enabled.
     */
    public final boolean hitTestY(View view) {
        HitTestChain parent2 = this.parent;
        return parent2 != null ? parent2.hitTestY(view) : SmartUtil.canRefresh(view, this.point);
    }
}
