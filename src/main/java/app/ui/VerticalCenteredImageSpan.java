/*
 * Image span that centres its drawable on the text's vertical middle rather than on the baseline.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public final class VerticalCenteredImageSpan extends ImageSpan {
    public VerticalCenteredImageSpan(@NonNull Drawable drawable) {
        super(drawable);
    }

    @Override
    public final void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = this.getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // The midpoint between ascent and descent around baseline y is the text's centre, and half
        // of bounds.bottom is subtracted from it. Example: y 100, ascent -40 and descent 10 give a
        // centre of 85, so a 30-px drawable starts at 70.
        int transY = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - drawable.getBounds().bottom / 2;
        // Save and restore keep the translation from affecting later drawing on the same canvas.
        canvas.save();
        canvas.translate(x, (float) transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
