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
    public Marker2 host;
    public ValueAnimator animator;
    public Callback callback;
    public PopupAnimator.PositionUpdateListener updateListener;
    public PopupAnimator.AnimationEndListener animatorListener;

    public PopupAnimator(@NonNull DisplayMetrics displayMetrics, @NonNull FloatingExitLayout.OwnerRef host, @Nullable ListenerAdapter callback) {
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
            int left = this.panel.startRect.left + (int) ((float) (this.panel.endRect.left - this.panel.startRect.left) * animation.getAnimatedFraction());
            int top = this.panel.startRect.top + (int) ((float) (this.panel.endRect.top - this.panel.startRect.top) * animation.getAnimatedFraction());
            Point point = new Point(left, top);
            FloatingExitLayout layout = ((FloatingExitLayout.OwnerRef) this.panel.host).layout;
            layout.position.set(point.x, point.y);
            View floatingView = layout.floatingView;
            if (floatingView != null) {
                floatingView.setX(layout.position.x);
                layout.floatingView.setY(layout.position.y);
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
                FloatingExitLayout layout = ((ListenerAdapter) this.panel.callback).ownerRef.layout;
                layout.onMoveFinished();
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
