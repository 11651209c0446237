package com.albevo.music.modules.video.impl.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * A container that keeps mostly vertical drags for its children and lets its parent
 * intercept mostly horizontal drags.
 *
 */
public final class NestedScrollableHost extends FrameLayout {
    public int touchSlop;
    public float downX;
    public float downY;

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "e");
        // Horizontal movement counts half toward the slop. With a slop of 8, dx 20 and dy 5 give
        // 10 and 5, so a decision is made and the parent may intercept.
        final float scrollRatio = 0.5F;
        final float scrollSpeed = 1F;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            // Until the drag direction is known, the parent is kept from intercepting.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            final float dx = ev.getX() - downX;
            final float dy = ev.getY() - downY;
            final float scaledDx = Math.abs(dx) * scrollRatio;
            final float scaledDy = Math.abs(dy) * scrollSpeed;
            // Decide only once the movement exceeds the touch slop
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // When dx and dy are equal, the parent is allowed to intercept.
                if (Math.abs(dy) > Math.abs(dx)) {
                    // Block only when user drags/swipes closer toward up/down direction
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Only the parent's permission changes here. This view's own interception is left to
        // FrameLayout.
        return super.onInterceptTouchEvent(ev);
    }
}
