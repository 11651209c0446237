/*
 * Pull-to-refresh header for SmartRefreshLayout that shows one small icon and spins it while a
 * refresh runs. The constructor builds the icon and centers it, and the layout then drives it
 * through onStateChanged. Release starts an endless rotation, finish pauses it, and a return to
 * None resets the angle. The running animator is kept in the icon's tag so that each new start can
 * cancel the previous one.
 */
package refresh;

import kotlin.LazyKt;
import kotlin.Lazy;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.dimen.ScreenMetrics;
import app.ui.view.ViewExtKt;

import com.albevo.music.foundation.widget.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

@SuppressLint("RestrictedApi")
public final class PullRefreshHeader extends ConstraintLayout implements RefreshHeader {
    public final Lazy iconView;

    public PullRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The lazy is resolved just below, so it simply holds the single icon that every later
        // getValue call returns.
        iconView = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                ImageView view = new ImageView(context);
                ViewExtKt.generateViewId(view);
                return view;
            }
        });
        ImageView iconView2 = (ImageView) iconView.getValue();
        iconView2.setImageResource(R.drawable.music_foundation_pull_refreshing);
        // The icon is 20dp square. Constraining all four sides to the parent (id 0) centers it,
        // with 24dp above and 12dp below shaping the space around it.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ScreenMetrics.dpToPx(20),
                ScreenMetrics.dpToPx(20)
        );
        params.topToTop = 0;
        params.bottomToBottom = 0;
        params.startToStart = 0;
        params.endToEnd = 0;
        params.topMargin = ScreenMetrics.dpToPx(24);
        params.bottomMargin = ScreenMetrics.dpToPx(12);
        iconView2.setLayoutParams(params);
        addView(iconView2);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // The header stays fixed behind the content, which slides over it as the user pulls.
        return SpinnerStyle.FixedBehind;
    }

    // Starts an endless rotation, or pauses the one stored in the view's tag
    public final void setRotating(ImageView icon, boolean rotating) {
        if (rotating) {
            Object tag = icon.getTag(-344596126);
            Animator anim = null;
            if (tag instanceof Animator) {
                anim = (Animator) tag;
            }
            if (anim != null) {
                // Cancelling the old animator first keeps two animators from driving the same
                // rotation.
                anim.cancel();
            }
            // One full turn every 800ms, repeated without end at constant speed until paused or
            // cancelled.
            final ObjectAnimator animator = ObjectAnimator.ofFloat(icon, "rotation", 0f, 360f);
            animator.setDuration(800L);
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
            // Stored here so the pause branch and the next start can find this animator.
            icon.setTag(-344596126, animator);
        } else {
            Object tag = icon.getTag(-344596126);
            Animator anim = null;
            if (tag instanceof Animator) {
                anim = (Animator) tag;
            }
            if (anim != null) {
                // Pausing keeps the current angle and leaves the animator in the tag for the next
                // start to cancel.
                anim.pause();
            }
        }
    }

    public void onReset() {
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int extendHeight, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean dragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int extendHeight, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int extendHeight, int maxDragHeight) {
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Milliseconds the layout waits after a finish before closing the header.
        return 200;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

        // Rotation is reset to 0 while the paused animator stays stored; a later release cancels
        // it before starting anew. Other states leave the icon unchanged.
        if (newState == RefreshState.None) {
            ((ImageView) iconView.getValue()).setRotation(0f);
        } else if (newState == RefreshState.RefreshFinish) {
            setRotating((ImageView) iconView.getValue(), false);
        } else if (newState == RefreshState.RefreshReleased) {
            setRotating((ImageView) iconView.getValue(), true);
        }
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }
}
