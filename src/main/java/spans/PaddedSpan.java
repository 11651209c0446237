package spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import kotlin.jvm.internal.Intrinsics;

public final class PaddedSpan extends ReplacementSpan {
    public final Integer color;
    public final int p1;
    public final int p2;
    public final int tx;

    // bits of mask select the default for the matching argument
    public PaddedSpan(int tx, int p1, int p2, Integer color, int mask) {
        // e.g. mask 9 resets tx to -1 and color to null and keeps both paddings.
        tx = (mask & 1) != 0 ? -1 : tx;
        p1 = (mask & 2) != 0 ? 0 : p1;
        p2 = (mask & 4) != 0 ? 0 : p2;
        color = (mask & 8) != 0 ? null : color;
        this.tx = tx;
        this.p1 = p1;
        this.p2 = p2;
        this.color = color;
    }

    public final TextPaint createPaint(Paint paint) {
        // Works on a copy so the size and colour changes do not reach the caller's paint.
        TextPaint textPaint = new TextPaint(paint);
        Number number = this.color;
        if (number != null) {
            textPaint.setColor(number.intValue());
        }
        int i = this.tx;
        // -1 keeps the original text size
        if (i != -1) {
            // Scales by density; e.g. 14 at density 2 gives 28 px.
            textPaint.setTextSize(((float) i) * textPaint.density);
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
        // p1 shifts the text right, and the baseline moves by the centring offset.
        canvas.drawText(text, start, end, x + ((float) this.p1), ((float) y) - (textCenter - lineCenter), createPaint);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        // The width holds both paddings around the measured text; e.g. 4 + 6 + 50 gives 60.
        return this.p1 + this.p2 + ((int) createPaint(paint).measureText(text, start, end));
    }
}
