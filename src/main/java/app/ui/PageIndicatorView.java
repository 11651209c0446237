/*
 * Draws a row of rounded page dots on top of CornerBadgeView's own drawing. The dot count comes
 * from placement.offsetX and the current index from placement.offsetY. The current dot is
 * largeSize wide in highlightColor, the others are smallSize in shadowColor, and dots are
 * separated by shadowStyle. onMeasure reports exactly that row's width, so drawing and measuring
 * stay in step. With one page or fewer, both methods keep the base class's behaviour.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

public final class PageIndicatorView extends CornerBadgeView {
    public RectF bounds = new RectF();

    public PageIndicatorView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int i = this.placement.offsetX;
        if (i <= 1) {
            return;
        }
        float f = 0.0f;
        for (int i2 = 0; i2 < i; i2++) {
            this.paint.setColor(this.placement.offsetY == i2 ? this.placement.highlightColor : this.placement.shadowColor);
            int i3 = this.placement.offsetY == i2 ? this.placement.largeSize : this.placement.smallSize;
            // For example, with 3 dots, small 6, large 16, gap 4 and current index 1, the dots
            // span x 0-6, 10-26 and 30-36. That matches onMeasure's 6*2 + 4*2 + 16 = 36.
            this.bounds.set(f, 0.0f, i3 + f, this.placement.wideSize);
            f += i3 + this.placement.shadowStyle;
            RectF rectF = this.bounds;
            int i4 = this.placement.iconSize;
            // iconSize is used as both corner radii of each dot.
            canvas.drawRoundRect(rectF, i4, i4, this.paint);
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        int i3 = this.placement.offsetX;
        if (i3 <= 1) {
            return;
        }
        setMeasuredDimension(this.placement.smallSize * (i3 - 1) + (this.placement.shadowStyle * (i3 - 1)) + this.placement.largeSize, this.placement.wideSize);
    }
}
