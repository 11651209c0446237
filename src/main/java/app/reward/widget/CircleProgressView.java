/*
 * Draws a round-capped stroked arc that starts at twelve o'clock and runs clockwise, with a sweep
 * of progress divided by max times 360 degrees. The arc bounds start empty. A RectInsetRunnable
 * sets them once, just before the first draw, insetting them by half the stroke width so the
 * stroke stays inside the view.
 */
package app.reward.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.OneShotPreDrawListener;

import app.crypto.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import app.util.dimen.ScreenMetrics;

import com.albevo.music.guidelines.R$color;

/**
 * 进度条
 */
public final class CircleProgressView extends View {

    public final Paint paint;

    public final RectF arcBounds;
    public float progress;
    /**
     * Defaults to 0, so setProgress clamps every value to 0 until max is assigned.
     */
    public float max;

    public CircleProgressView(Context context) {
        super(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        paint = new Paint();
        // 3 dp converted to pixels; half of this is the inset handed to RectInsetRunnable below.
        float strokeWidth = ScreenMetrics.dpToPx(3.0f);
        arcBounds = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(ContextCompat.getColor(context, R$color.music_guidelines_FFFADF2D));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        // The action runs once, before the first draw and after layout, when the width and height
        // are known.
        Intrinsics.checkNotNullExpressionValue(OneShotPreDrawListener.add(this, new RectInsetRunnable(this, this, strokeWidth / 2)), "View.doOnPreDraw(\n    cr\u2026dd(this) { action(this) }");
    }

    public final void setProgress(float value) {
        // Clamped to the range 0 to max; with max 100, a value of 130 becomes 100 and -5 becomes
        // 0. postInvalidate lets this be called from a non-UI thread.
        progress = AppUtils.coerceInFloat(value, 0.0f, max);
        postInvalidate();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        float progress = this.progress;
        if (progress >= 0.0f) {
            // -90 degrees is the top of the circle; progress 25 of max 100 sweeps 90 degrees,
            // ending at three o'clock.
            canvas.drawArc(arcBounds, -90.0f, progress / max * 360.0f, false, this.paint);
        }
    }
}
