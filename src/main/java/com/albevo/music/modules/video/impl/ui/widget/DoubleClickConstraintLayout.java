/*
 * A ConstraintLayout that turns gestures into callbacks for the video UI. A GestureDetector
 * reports three things: single taps, double taps, and leftward swipes that start at the window's
 * left edge. A double tap also adds a praise icon at the touch point and plays a tilt, pop and
 * fade animation on it. The timestamp of the last double tap is shared between handlers, so a
 * single tap confirmed soon afterward is ignored. DoubleClickCallback is optional, and each
 * handler checks it for null before calling it.
 */
package com.albevo.music.modules.video.impl.ui.widget;

import app.adposition.DoubleClickTouchListener;
import app.adposition.RemoveViewOnAnimationEnd;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.albevo.music.modules.video.impl.R$drawable;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;
import app.util.dimen.ScreenMetrics;

/**
 * ConstraintLayout enhanced with single tap, double tap, and touch event listeners for video ui.
 *
 */
@SuppressLint("ClickableViewAccessibility")
public class DoubleClickConstraintLayout extends ConstraintLayout {
    public final GestureDetector gestureDetector;

    public DoubleClickCallback callback;
    /**
     * This is written by onDoubleTap and read by onSingleTapConfirmed. For example, a double tap
     * at time t followed by a single tap confirmed at t+300 ms sends no onSingleTap.
     */
    public long lastTapTime;

    public final Random random = new Random();
    /**
     * One of these tilt angles, in degrees, is picked uniformly at random for each praise icon.
     */
    public static final float[] ROTATION_ANGLES = new float[]{-15, -10, 0, 10, 15};

    public DoubleClickConstraintLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // This buffer is reused by getLocationInWindow on every qualifying scroll, so no array
            // is allocated per event.
            final int[] location = new int[]{0, 0};
            // This is set on each down event and cleared after the first onScroll, so only the
            // first scroll of a gesture can trigger onEdgeSwipe.
            boolean downReceived;

            @Override public boolean onDown(MotionEvent e) {
                Intrinsics.checkNotNullParameter(e, "e");
                downReceived = true;
                return super.onDown(e);
            }

            @Override public boolean onDoubleTap(MotionEvent e) {
                Intrinsics.checkNotNullParameter(e, "e");
                lastTapTime = System.currentTimeMillis();
                final int x = (int) e.getX();
                final int y = (int) e.getY();
                // Show a praise icon around the tapped point, kept inside the screen.
                final ImageView praiseView = new ImageView(getContext());
                praiseView.setImageDrawable(ContextCompat.getDrawable(getContext(), R$drawable.music_video_praise));
                final ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                // The icon is measured with UNSPECIFIED specs to get its natural size before it
                // has been laid out, because the margins below depend on that size.
                praiseView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                final int width = praiseView.getMeasuredWidth();
                final int height = praiseView.getMeasuredHeight();
                // The icon is centred horizontally on the tap, and the tap sits 80% of the way
                // down it. Each edge is then clamped to the screen size. For example, with a width
                // of 100 and a screen of 1080, a tap at x=30 gives -20, which clamps to 0. A tap
                // at x=1070 gives 1020, which clamps to 980.
                params.leftMargin = (int) (x - width * 0.5F);
                params.topMargin = (int) (y - height * 0.8F);
                if (params.leftMargin < 0) {
                    params.leftMargin = 0;
                }
                if (params.leftMargin > ScreenMetrics.getScreenWidth(getContext()) - width) {
                    params.leftMargin = ScreenMetrics.getScreenWidth(getContext()) - width;
                }
                if (params.topMargin < 0) {
                    params.topMargin = 0;
                }
                if (params.topMargin > ScreenMetrics.getScreenHeight(getContext()) - height) {
                    params.topMargin = ScreenMetrics.getScreenHeight(getContext()) - height;
                }
                addView(praiseView, params);

                // Random tilt, pop in, settle, then fade out.
                final AnimatorSet animatorSet = new AnimatorSet();
                final ObjectAnimator rotate = ObjectAnimator.ofFloat(praiseView, "rotation",
                        ROTATION_ANGLES[random.nextInt(ROTATION_ANGLES.length)]);
                // A duration of zero applies the tilt instantly, before the scaling starts.
                rotate.setDuration(0L);
                final ValueAnimator scaleUp = ObjectAnimator.ofPropertyValuesHolder(praiseView,
                        PropertyValuesHolder.ofFloat("scaleX", 0.0F, 1.6F),
                        PropertyValuesHolder.ofFloat("scaleY", 0.0F, 1.6F));
                scaleUp.setDuration(160L);
                scaleUp.setInterpolator(new PathInterpolator(0.16F, 0.0F, 0.2F, 1.0F));
                final ValueAnimator scaleDown = ObjectAnimator.ofPropertyValuesHolder(praiseView,
                        PropertyValuesHolder.ofFloat("scaleX", 1.6F, 0.9F),
                        PropertyValuesHolder.ofFloat("scaleY", 1.6F, 0.9F));
                scaleDown.setDuration(160L);
                scaleDown.setInterpolator(new PathInterpolator(0.16F, 0.0F, 0.2F, 1.0F));
                final ValueAnimator settle = ObjectAnimator.ofPropertyValuesHolder(praiseView,
                        PropertyValuesHolder.ofFloat("scaleX", 0.9F, 1.0F),
                        PropertyValuesHolder.ofFloat("scaleY", 0.9F, 1.0F));
                settle.setDuration(240L);
                settle.setInterpolator(new PathInterpolator(0.16F, 0.0F, 0.2F, 1.0F));
                final ObjectAnimator fade = ObjectAnimator.ofInt(praiseView, "alpha", 255, 0);
                fade.setDuration(480L);
                fade.setInterpolator(new PathInterpolator(0.33F, 0.0F, 0.67F, 1.0F));
                // The steps run in this order: tilt, then 0→1.6 over 160 ms, then 1.6→0.9 over 160
                // ms, then 0.9→1.0 over 240 ms, then fade from 255 to 0 over 480 ms. That is 1040
                // ms in total.
                animatorSet.playSequentially(rotate, scaleUp, scaleDown, settle, fade);
                animatorSet.start();
                // Starting the set only begins an asynchronous run, so a listener added right
                // after start is still attached before the set ends.
                animatorSet.addListener(new RemoveViewOnAnimationEnd(DoubleClickConstraintLayout.this, praiseView));

                // The callback is copied to a local first, so the null check and the call both use
                // the same value.
                final DoubleClickCallback wt = callback;
                if (wt != null) {
                    wt.onDoubleTapped();
                }
                // Returning true marks the double tap as handled.
                return true;
            }

            @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                Intrinsics.checkNotNullParameter(e1, "e1");
                Intrinsics.checkNotNullParameter(e2, "e2");
                // In onScroll, a positive distanceX means the finger moved left. The swipe counts
                // only when it is mostly horizontal and it is the first scroll since the down
                // event.
                if (distanceX > 0 && distanceX > Math.abs(distanceY) && downReceived) {
                    getLocationInWindow(location);
                    if (location[0] == 0) {
                        // Only when this view sits at the left edge of the window.
                        final DoubleClickCallback wt = callback;
                        if (wt != null) {
                            wt.onEdgeSwipe();
                        }
                    }
                }
                downReceived = false;
                // Returning false leaves the scroll unconsumed by the detector.
                return false;
            }

            @Override public boolean onSingleTapConfirmed(MotionEvent e) {
                // if interval since last is short, skip.
                Intrinsics.checkNotNullParameter(e, "e");
                // A 500 ms window after the last double tap suppresses onSingleTap.
                if (System.currentTimeMillis() - lastTapTime > 500) {
                    final DoubleClickCallback wt = callback;
                    if (wt != null) {
                        wt.onSingleTap();
                    }
                }
                return true;
            }
        });

        setOnTouchListener(new DoubleClickTouchListener(this));
    }

    /**
     * Receiver for the layout's gestures. Each method is called only if a callback has been set.
     */
    public interface DoubleClickCallback {
        void onSingleTap();
        void onDoubleTapped();

        void onEdgeSwipe();
    }
}
