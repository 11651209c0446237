/*
 * Handles over-scroll around one view. startScroll accepts a drag only if the target can still
 * scroll against it, and onAnimationUpdate then scrolls the target by the change between
 * successive animated offsets. translateHeaders shifts the header, the footer or the root by the
 * drag distance. canPullDown and canPullUp combine enable flags with HitTestChain checks on the
 * anchor view, and findTargetChild walks the view tree for the scrollable child under a point.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public final class TouchScrollHelper implements ScrollCallback,
        ValueAnimator.AnimatorUpdateListener {

    public View scrollTarget;
    public View rootView;
    public View anchorView;
    public View headerView;
    public View footerView;
    /**
     * Offset already applied, so each animation frame scrolls only by the difference; startScroll
     * seeds it with the drag delta.
     */
    public int lastOffset = 0;
    public boolean pullDownEnabled = true;
    public boolean pullUpEnabled = true;
    public HitTestChain checker;

    public TouchScrollHelper(@NonNull View view) {
        this.checker = new HitTestChain();
        this.scrollTarget = view;
        this.rootView = view;
        this.anchorView = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be an Integer (for example from ValueAnimator.ofInt); the cast
        // sits outside the try, so anything else throws.
        int offset = ((Integer) animation.getAnimatedValue()).intValue();
        try {
            // The step is scaled by scaleY and truncated: lastOffset 100, new offset 120 and
            // scaleY 1.5 give a 30 px scroll.
            int i = (int) (((float) (offset - this.lastOffset)) * this.scrollTarget.getScaleY());
            if (scrollTarget instanceof AbsListView) {
                AbsListView listView = (AbsListView) this.scrollTarget;
                float density = OverScrollInterpolator.density;
                // Lists move their rows through scrollListBy; any other view is scrolled on y only
                // with scrollBy.
                listView.scrollListBy(i);
            } else {
                this.scrollTarget.scrollBy(0, i);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // lastOffset advances even after a caught failure, so the next frame does not replay the
        // lost step.
        this.lastOffset = offset;
    }

    /**
     * Children are tested last to first, the top-most drawn first. The first hit is returned if it
     * is a scrollable container other than a ViewPager. Otherwise the search descends into that
     * child only, and its result is returned even if it is the fallback. A non-ViewGroup parent or
     * no hit returns fallback.
     */
    public static View findTargetChild(View parent, PointF offset, View fallback) {
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            PointF pointF = new PointF();
            int childCount = viewGroup.getChildCount();
            while (childCount > 0) {
                childCount--;
                View child = viewGroup.getChildAt(childCount);
                if (OverScrollInterpolator.isPointInChild(viewGroup, child, offset.x, offset.y, pointF)) {
                    if (!(child instanceof ViewPager) && OverScrollInterpolator.isScrollableContainer(child)) {
                        return child;
                    }
                    // The point is shifted by the amount isPointInChild left in pointF and
                    // restored after the recursion, so the caller's PointF ends unchanged.
                    offset.offset(pointF.x, pointF.y);
                    child = findTargetChild(child, offset, fallback);
                    offset.offset(-pointF.x, -pointF.y);
                    return child;
                }
            }
        }
        return fallback;
    }

    /**
     * Returns this only for a non-zero delta the target can still follow: a negative delta needs
     * room downward (canScrollVertically(1)), a positive one room upward. For example, -50 on a
     * list already at its bottom returns null.
     */
    public final TouchScrollHelper startScroll(int deltaY) {
        if (this.scrollTarget == null || deltaY == 0) {
            return null;
        }
        if ((deltaY < 0 && this.scrollTarget.canScrollVertically(1)) ||
                (deltaY > 0 && this.scrollTarget.canScrollVertically(-1))) {
            this.lastOffset = deltaY;
            return this;
        }
        return null;
    }

    /**
     * A positive delta moves the header, a negative one the footer; a view pushed the other way is
     * reset to 0, and an id of -1 skips its lookup. If either moved, the root stays at 0;
     * otherwise the root takes the delta. For example, 40 with a header found puts the header at
     * 40 and the root at 0.
     */
    public final void translateHeaders(int deltaY, int headerId, int footerId) {
        boolean consumed = false;
        if (headerId != -1) {
            View headerView = this.rootView.findViewById(headerId);
            if (headerView != null) {
                if (deltaY > 0) {
                    headerView.setTranslationY((float) deltaY);
                    consumed = true;
                } else if (headerView.getTranslationY() > 0.0f) {
                    headerView.setTranslationY(0.0f);
                }
            }
        }
        if (footerId != -1) {
            View footerView = this.rootView.findViewById(footerId);
            if (footerView != null) {
                if (deltaY < 0) {
                    footerView.setTranslationY((float) deltaY);
                    consumed = true;
                } else if (footerView.getTranslationY() < 0.0f) {
                    footerView.setTranslationY(0.0f);
                }
            }
        }
        if (!consumed) {
            this.rootView.setTranslationY((float) deltaY);
        } else {
            this.rootView.setTranslationY(0.0f);
        }
        // The headerView and footerView fields follow separately: the header takes only positive
        // deltas, the footer only negative ones.
        if (this.headerView != null) {
            this.headerView.setTranslationY((float) Math.max(0, deltaY));
        }
        if (this.footerView != null) {
            this.footerView.setTranslationY((float) Math.min(0, deltaY));
        }
    }

    /**
     * Pulling needs both the enable flag and a true HitTestChain result for anchorView; the flag
     * is checked first, so the hit test is skipped when disabled.
     */
    public final boolean canPullDown() {
        return this.pullDownEnabled && this.checker.hitTestBackward(this.anchorView);
    }

    public final boolean canPullUp() {
        return this.pullUpEnabled && this.checker.hitTestForward(this.anchorView);
    }
}
