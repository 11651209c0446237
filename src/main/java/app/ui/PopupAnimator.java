/*
 * Moves a floating icon from one rectangle's corner to another's with a ValueAnimator, then
 * reattaches the drag view. On each frame PositionUpdateListener interpolates the top-left corner
 * and writes it into the owning FloatingPanel's icon position and view. When the animation ends,
 * AnimationEndListener calls attachDragView through the callback. startRect and endRect must be
 * set before the animation runs, since the update listener reads them without null checks.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.crypto.AppUtils;

public final class PopupAnimator {
    public Rect startRect;
    public Rect endRect;
    public DisplayMetrics displayMetrics;
    /**
     * Declared as Marker2, but the update listener casts it to OwnerRef, which is the type the
     * constructor accepts.
     */
    public Marker2 host;
    public ValueAnimator animator;
    /**
     * May be null, and then the animation end does nothing; when set it is cast to
     * ListenerAdapter.
     */
    public Callback callback;
    public PopupAnimator.PositionUpdateListener updateListener;
    public PopupAnimator.AnimationEndListener animatorListener;

    public PopupAnimator(@NonNull DisplayMetrics displayMetrics, @NonNull OwnerRef host, @Nullable ListenerAdapter callback) {
        this.updateListener = new PopupAnimator.PositionUpdateListener(this);
        this.animatorListener = new PopupAnimator.AnimationEndListener(this);
        this.displayMetrics = displayMetrics;
        this.host = host;
        this.callback = callback;
    }

    static {
        AppUtils.xorDecrypt(new byte[0], new byte[0]);
    }

    public interface Callback { }

    public final class PositionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        final PopupAnimator panel;

        PositionUpdateListener(PopupAnimator panel) {
            this.panel = panel;
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator animation) {
            // Linear interpolation of the top-left corner only, truncated to int, e.g. left 0 to
            // 200 at fraction 0.25 gives 50.
            int left = this.panel.startRect.left + (int) ((float) (this.panel.endRect.left - this.panel.startRect.left) * animation.getAnimatedFraction());
            int top = this.panel.startRect.top + (int) ((float) (this.panel.endRect.top - this.panel.startRect.top) * animation.getAnimatedFraction());
            Point point = new Point(left, top);
            FloatingPanel layout = ((OwnerRef) this.panel.host).owner;
            // iconPosition is updated even when there is no floating view to move.
            layout.iconPosition.set(point.x, point.y);
            View floatingView = layout.floatingIcon;
            if (floatingView != null) {
                floatingView.setX(layout.iconPosition.x);
                layout.floatingIcon.setY(layout.iconPosition.y);
            }
        }
    }

    public final class AnimationEndListener implements Animator.AnimatorListener {
        final PopupAnimator panel;

        AnimationEndListener(PopupAnimator panel) {
            this.panel = panel;
        }

        @Override
        public final void onAnimationStart(Animator animation) {
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            if (this.panel.callback != null) {
                FloatingPanel layout = ((ListenerAdapter) this.panel.callback).inner.owner;
                layout.attachDragView();
            }

        }

        @Override
        public final void onAnimationCancel(Animator animation) {
        }

        @Override
        public final void onAnimationRepeat(Animator animation) {
        }
    }
}
