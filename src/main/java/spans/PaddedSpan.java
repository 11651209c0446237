package spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import kotlin.jvm.internal.Intrinsics;

public final class PaddedSpan extends ReplacementSpan {
    public final Integer color;
    public final int paddingLeft;
    public final int paddingRight;
    public final int textSizeDp;

    // bits of mask select the default for the matching argument
    public PaddedSpan(int textSizeDp, int paddingLeft, int paddingRight, Integer color, int mask) {
        // e.g. mask 9 resets textSizeDp to -1 and color to null and keeps both paddings.
        textSizeDp = (mask & 1) != 0 ? -1 : textSizeDp;
        paddingLeft = (mask & 2) != 0 ? 0 : paddingLeft;
        paddingRight = (mask & 4) != 0 ? 0 : paddingRight;
        color = (mask & 8) != 0 ? null : color;
        this.textSizeDp = textSizeDp;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.color = color;
    }

    public final TextPaint createPaint(Paint paint) {
        // Works on a copy so the size and colour changes do not reach the caller's paint.
        TextPaint textPaint = new TextPaint(paint);
        Number number = this.color;
        if (number != null) {
            textPaint.setColor(number.intValue());
        }
        int sizeDp = this.textSizeDp;
        // -1 keeps the original text size
        if (sizeDp != -1) {
            // Scales by density; e.g. 14 at density 2 gives 28 px.
            textPaint.setTextSize(((float) sizeDp) * textPaint.density);
        }
        return textPaint;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        TextPaint createPaint = createPaint(paint);
        Paint.FontMetricsInt fontMetricsInt = createPaint.getFontMetricsInt();
        // shift the baseline so the text is centred between top and bottom
        float textCenter = (fontMetricsInt.ascent + y + y + fontMetricsInt.descent) / 2;
        // Midpoint between the line's top and bottom.
        float lineCenter = ((float) (top + bottom)) / 2.0f;
        // paddingLeft shifts the text right, and the baseline moves by the centring offset.
        canvas.drawText(text, start, end, x + ((float) this.paddingLeft), ((float) y) - (textCenter - lineCenter), createPaint);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        // The width holds both paddings around the measured text; e.g. 4 + 6 + 50 gives 60.
        return this.paddingLeft + this.paddingRight + ((int) createPaint(paint).measureText(text, start, end));
    }
}
