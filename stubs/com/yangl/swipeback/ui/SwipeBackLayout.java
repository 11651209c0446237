// Stand-in for the swipe-back layout library (com.yangl.swipeback): no registry serves it.
// Field and type names are the ones the app's callers use.
package com.yangl.swipeback.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import java.util.List;

/**
 * A frame whose first child can be dragged to the right. Each move tells the listeners in {@link #l}
 * how far it went (0 to 1); a release past {@link #k} of the width, or faster than {@code c.a}
 * px/s, slides the child out and ends with 1, otherwise it settles back.
 */
public class SwipeBackLayout extends FrameLayout {

    /** Told of the drag fraction, 0 when in place and 1 when swiped out. */
    public interface a_2 {
        void onChanged(float fraction);
    }

    /** Drag settings: {@link #a} is the release speed (px/s) that finishes the swipe. */
    public static final class Settings {
        public int a = 400;
    }

    /** Fraction of the width past which a release finishes the swipe. */
    public float k = 0.5f;
    public final Settings c = new Settings();
    public List<a_2> l;

    private final ViewDragHelper dragHelper;
    private float fraction;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    private void notifyFraction(float value) {
        fraction = value;
        if (l == null) {
            return;
        }
        for (a_2 listener : l) {
            listener.onChanged(value);
        }
    }

    private final class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return indexOfChild(child) == 0;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return getWidth();
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            int width = getWidth();
            notifyFraction(width == 0 ? 0f : Math.min(1f, (float) left / width));
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            boolean finish = xvel > c.a || fraction > k;
            dragHelper.settleCapturedViewAt(finish ? getWidth() : 0, releasedChild.getTop());
            invalidate();
        }
    }
}
