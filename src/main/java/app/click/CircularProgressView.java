/*
 * Custom view that draws a ring-shaped progress indicator with a centered percentage label.
 * onMeasure caches the measured size. onDraw uses it to draw a full background ring, then the
 * label, then a progress arc over the same circle, resetting the style, color and width of one
 * shared Paint before each part. Colors, text size and stroke width are fixed at construction;
 * progress and maxProgress are public fields with no setter that redraws.
 */
package app.click;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.util.dimen.ScreenMetrics;
import kotlin.jvm.internal.Intrinsics;

import com.albevo.music.guidelines.R$color;

public final class CircularProgressView extends View {
    public int backgroundColor;
    public int progressColor;
    public int textColor;
    public int textSize;
    public int strokeWidth = ScreenMetrics.dpToPx(2.0f);
    public final RectF arcRect = new RectF();
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the edges of the ring and the text.
     */
    public final Paint paint = new Paint(1);
    public int maxProgress = 100;
    /**
     * Read against maxProgress; onDraw divides both the label and the sweep angle by maxProgress.
     */
    public int progress = 0;
    /**
     * Set only in onMeasure, and onDraw reads them, so drawing depends on a measure pass having
     * run first.
     */
    public int viewWidth;
    public int viewHeight;

    public CircularProgressView(AppCompatActivity appCompatActivity) {
        super(appCompatActivity, null, 0);
        this.textSize = ScreenMetrics.dpToPx(12.0f);
        this.backgroundColor = getContext().getColor(R$color.music_guidelines_47FFFFFF);
        this.progressColor = getContext().getColor(R$color.music_guidelines_white);
        this.textColor = getContext().getColor(R$color.music_guidelines_white);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        int width = this.viewWidth;
        float centerX = width / 2.0f;
        float centerY = this.viewHeight / 2.0f;
        // Radius comes from the width alone and is pulled in by half the stroke so the ring's
        // outer edge meets the view edge: width 100 and stroke 6 give 50 - 3 = 47. strokeWidth / 2
        // is integer division, so a 5px stroke insets by only 2.
        float radius = (width / 2.0f) - (this.strokeWidth / 2);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(this.backgroundColor);
        this.paint.setStrokeCap(Paint.Cap.BUTT);
        this.paint.setStrokeWidth(this.strokeWidth);
        canvas.drawCircle(centerX, centerY, radius, this.paint);
        this.paint.setColor(this.textColor);
        this.paint.setTypeface(Typeface.DEFAULT_BOLD);
        this.paint.setTextSize(this.textSize);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(0.0f);
        // The percentage truncates toward zero: progress 37 of maxProgress 80 gives 46.25, shown
        // as 46%.
        String strWithSuffix = (int) ((100.0f * this.progress) / this.maxProgress) + "%";
        float fMeasureText = this.paint.measureText(strWithSuffix);
        Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();
        Intrinsics.checkNotNullExpressionValue(fontMetrics, "paint.fontMetrics");
        float fontBottom = fontMetrics.bottom;
        float textHeight = fontBottom - fontMetrics.top;
        int height = this.viewHeight;
        // Baseline that centers the text height vertically in the view
        canvas.drawText(strWithSuffix, centerX - (fMeasureText / 2), (height - ((height - textHeight) / 2)) - fontBottom, this.paint);
        // The arc bounds describe the same circle as the background ring, so the progress stroke
        // lies exactly over it.
        this.arcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(this.progressColor);
        // Round caps extend each end of the arc by half the stroke width past the swept angle.
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeWidth(this.strokeWidth);
        // The arc starts at -90 degrees, the top of the circle, and sweeps clockwise. Progress 25
        // of 100 gives 25 * 360 / 100 = 90 degrees. The multiply runs in int before the conversion
        // to float.
        canvas.drawArc(this.arcRect, -90.0f, ((this.progress * 360) * 1.0f) / this.maxProgress, false, this.paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached here so onDraw can use the final measured size without querying it again.
        this.viewWidth = getMeasuredWidth();
        this.viewHeight = getMeasuredHeight();
    }
}
