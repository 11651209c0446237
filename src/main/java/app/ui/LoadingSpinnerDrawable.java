/*
 * Draws a twelve-spoke loading spinner whose spokes grow more opaque around the circle, and turns
 * it in 30-degree jumps driven by an endlessly repeating ValueAnimator. start registers this
 * drawable as the update listener and starts the animator; each update snaps the angle and calls
 * invalidateSelf; draw rebuilds the spoke path only when the bounds change, then paints it twelve
 * times.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public final class LoadingSpinnerDrawable extends ShapeDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    private static final int DIVISION = 12;

    public ValueAnimator animator;
    public int lastWidth = 0, lastHeight = 0;
    public int rotation = 0;
    public Path path = new Path();

    {
        // With a null interpolator ValueAnimator runs linearly, so 30 to 3600 over 10 s advances
        // about 357 per second, which is roughly twelve 30-degree steps a second.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        final Rect rect = getBounds();
        final int width = rect.width();
        final int height = rect.height();
        // The spoke thickness scales with width; for example, 44 px wide gives a radius of 2, and
        // it never drops below 1.
        final float radius = Math.max(1f, width / 22f);
        if (lastWidth != width || lastHeight != height)
        {
            path.reset();
            path.addCircle(width - radius, height / 2f, radius, Path.Direction.CW);
            // The spoke is a capsule at the right edge: circles at width-r and width-5r joined by
            // a rectangle 2r tall.
            path.addRect(width - 5 * radius, height / 2f - radius, width - radius, height / 2f + radius, Path.Direction.CW);
            path.addCircle(width - 5 * radius, height / 2f, radius, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }
        canvas.save();
        canvas.rotate(rotation, width / 2f, height / 2f);
        for (int i = 0; i < DIVISION; i++)
        {
            // Opacity rises with each spoke, starting at 255*5/15 = 85 for the first.
            paint.setAlpha(255 * (i + 5) / 15);
            // The rotations accumulate until restore, so the first spoke already sits 30 degrees
            // past the current rotation.
            canvas.rotate(360f / DIVISION, width / 2f, height / 2f);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        final int v = (int) animation.getAnimatedValue();
        // 按 30 度一格跳动
        rotation = v / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (isRunning()) {
            // Every listener is removed here, which is why start adds this update listener again
            // before starting.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
