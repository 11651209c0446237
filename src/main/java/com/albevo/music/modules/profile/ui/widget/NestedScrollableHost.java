/*
 * Wraps one scrolling child inside a ViewPager2 and decides, gesture by gesture, whether the pager
 * may steal the touch stream. onInterceptTouchEvent first searches upward for the nearest
 * ViewPager2 ancestor. It then compares the drag with the pager's orientation and uses
 * canChildScroll to toggle requestDisallowInterceptTouchEvent on the parent chain. downX and downY
 * carry the touch-down point into later move events. The host never intercepts itself; it always
 * returns the FrameLayout result.
 */
package com.albevo.music.modules.profile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class NestedScrollableHost extends FrameLayout {
    /**
     * Distance in pixels a move must exceed, after axis weighting, before the host changes
     * anything; read once from ViewConfiguration for this context.
     */
    public int touchSlop;
    public float downX;
    public float downY;

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Asks only the first child whether it can scroll against the drag. Orientation 0 checks
     * horizontally and 1 checks vertically, matching ViewPager2's orientation values; any other
     * value throws. With no child the result is false.
     */
    public final boolean canChildScroll(float delta, int orientation) {
        // The sign is flipped because a finger moving by a positive delta scrolls content toward
        // its start. For example, delta 30 gives direction -1, so the check is canScroll…(-1).
        float direction = -Math.signum(delta);
        boolean canScroll = false;
        switch (orientation) {
            case 0:
                View target_childAt = (getChildCount() > 0 ? getChildAt(0) : null);
                if (target_childAt != null) {
                    canScroll = target_childAt.canScrollHorizontally((int) direction);
                }
                return canScroll;
            case 1:
                View target_childAt1 = (getChildCount() > 0 ? getChildAt(0) : null);
                if (target_childAt1 != null) {
                    canScroll = target_childAt1.canScrollVertically((int) direction);
                }
                return canScroll;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        boolean target_itself = false;
        ViewParent viewParent = getParent();
        View parent = viewParent instanceof View ? (View) viewParent : null;
        View parentParent = parent;
        // walk up the hierarchy until the enclosing ViewPager2 is found
        while (parent != null && !(parent instanceof ViewPager2)) {
            target_itself = false;
            ViewParent parentParentParent = parentParent.getParent();
            parent = parentParentParent instanceof View ? (View) parentParentParent : null;
            parentParent = parent;
        }
        if (parent instanceof ViewPager2) {
            target_itself = true;
        }
        ViewPager2 it = target_itself ? (ViewPager2) parent : null;
        if (it == null) {
            return super.onInterceptTouchEvent(e);
        }
        int orientation = it.getOrientation();
        // If the child cannot scroll either way along the pager axis, nothing needs resolving and
        // the pager keeps its normal handling.
        if (!this.canChildScroll(-1.0F, orientation) && !this.canChildScroll(1.0F, orientation)) {
            return super.onInterceptTouchEvent(e);
        }
        // Action 0 is ACTION_DOWN. Blocking ancestors at touch-down means the pager cannot grab
        // the gesture before the direction is known. Action 2 is ACTION_MOVE.
        if (e.getAction() == 0) {
            this.downX = e.getX();
            this.downY = e.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (e.getAction() == 2) {
            float dx = e.getX() - this.downX;
            float dy = e.getY() - this.downY;
            boolean isVpHorizontal = orientation == 0;
            // The pager's own axis is halved, so a drag along that axis must travel twice as far
            // to count as dominant. For a horizontal pager with dx 30 and dy 20, scaledDx is 15
            // and scaledDy is 20.
            float scaledDx = Math.abs(dx) * (isVpHorizontal ? 0.5F : 1.0F);
            float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1.0F : 0.5F);
            // While both weighted distances stay within touchSlop, the block set at touch-down
            // stays in place.
            if (scaledDx > this.touchSlop || scaledDy > this.touchSlop) {
                // True when the dominant direction is perpendicular to the pager (20 > 15 in the
                // example above). Ancestors are then released so an enclosing scroller can take
                // the gesture.
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // For a drag along the pager axis, the child keeps the gesture only while it
                    // can still scroll that way. At the child's edge the pager is allowed to take
                    // over and change pages.
                    if (this.canChildScroll(isVpHorizontal ? dx : dy, orientation)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
