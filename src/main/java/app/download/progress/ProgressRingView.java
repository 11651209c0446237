/*
 * Custom view that draws, in this order, a faint full circle, a full-opacity arc sweeping
 * clockwise from the top in proportion to progress over maxProgress, a downward arrow inside the
 * ring, and the percentage text below it. All four drawings share one lazily created Paint from
 * TextPaintSupplier. For that reason onDraw switches the paint's style, cap and alpha in a fixed
 * order before each step.
 */
package app.download.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import kotlin.Lazy;
import analytics.AppUtils;
import text.Strings;

public final class ProgressRingView extends View {
    public ProgressRingView(Context context) {
        super(context, (AttributeSet) null, 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.maxProgress = 100;
        this.paintLazy = kotlin.LazyKt.lazy(new TextPaintSupplier(context));
        this.alpha = 71;
        this.arcRect = new RectF();
        // The ring is 28dp across wherever the view is laid out.
        this.radius = AppUtils.dpToPx(14.0F);
        this.crossPath = new Path();
    }

    public final Paint getPaint() {
        return (Paint) this.paintLazy.getValue();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Builds a square around the ring, centered horizontally with its top 17dp down. If dpToPx
        // gives 17 and 14, a width of 100 yields left 36, top 17, right 64 and bottom 45.
        this.arcRect.set(
                (float) (getWidth() / 2) - this.radius,
                AppUtils.dpToPx(17.0F),
                (float) (getWidth() / 2) + this.radius,
                AppUtils.dpToPx(17.0F) + this.radius * 2);
        this.getPaint().setStyle(android.graphics.Paint.Style.STROKE);
        this.getPaint().setStrokeCap(Paint.Cap.ROUND);
        // The background circle uses the reduced alpha field. Alpha is reset to 255 before the arc
        // so the filled part stands out.
        this.getPaint().setAlpha(this.alpha);
        canvas.drawCircle(
                this.arcRect.centerX(), this.arcRect.centerY(), this.arcRect.width() / (float) 2, this.getPaint());
        this.getPaint().setAlpha(255);
        // The sweep starts at -90 degrees, which is twelve o'clock, and grows clockwise. Progress
        // 25 of 100 gives 90 degrees. maxProgress must stay non-zero for the sweep to be a real
        // angle.
        canvas.drawArc(
                this.arcRect, -90.0F, (360.0F * (float) this.progress) / (float) this.maxProgress, false, this.getPaint());
        this.getPaint().setStrokeCap(Paint.Cap.SQUARE);
        Path cross = this.crossPath;
        // arrow pointing down inside the ring, built once
        if (!this.pathInitialized) {
            cross.moveTo(
                    this.arcRect.centerX(), this.arcRect.top + AppUtils.dpToPx(6.5F));
            cross.lineTo(
                    this.arcRect.centerX(),
                    this.arcRect.top + AppUtils.dpToPx(18.0F));
            cross.moveTo(
                    this.arcRect.centerX(),
                    this.arcRect.top + AppUtils.dpToPx(20.0F));
            cross.lineTo(
                    this.arcRect.centerX() - AppUtils.dpToPx(4.5F),
                    this.arcRect.top + AppUtils.dpToPx(16.0F));
            cross.moveTo(
                    this.arcRect.centerX(),
                    this.arcRect.top + AppUtils.dpToPx(20.0F));
            cross.lineTo(
                    this.arcRect.centerX() + AppUtils.dpToPx(4.5F),
                    this.arcRect.top + AppUtils.dpToPx(16.0F));
            this.pathInitialized = true;
        }

        canvas.drawPath(cross, this.getPaint());
        // The label is drawn with FILL. It sits 14dp below the ring and is centered because the
        // paint aligns text to CENTER.
        this.getPaint().setStyle(android.graphics.Paint.Style.FILL);
        canvas.drawText(
                this.progress + "%",
                this.arcRect.centerX(),
                this.arcRect.bottom + AppUtils.dpToPx(14.0F),
                this.getPaint());
    }

    public final Lazy paintLazy;
    public final int alpha;
    public final RectF arcRect;
    public final float radius;
    public final Path crossPath;
    /**
     * Set after the first onDraw so the arrow path is not appended to again.
     */
    public boolean pathInitialized;
    /**
     * Starts at 100 and, with progress, sets the fraction of the circle that the arc covers.
     */
    public int maxProgress;
    public int progress;
}
