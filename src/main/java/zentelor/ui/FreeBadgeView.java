/*
 * Draws a corner badge: a rectangle the size of the view, filled with badgeColor and rotated 45
 * degrees counterclockwise about the bottom-left corner, with the text Free centred horizontally
 * and 3.5dp above the bottom. The adapter writes badgeColor and then invalidates, because onDraw
 * reads the field on every draw.
 */
package zentelor.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import app.util.dimen.ScreenMetrics;

public final class FreeBadgeView extends View {
    public int badgeColor;
    public final Rect bounds;
    public final Paint paint;

    public FreeBadgeView(Context context) {
        super(context, null, 0);
        this.badgeColor = 3355443;
        this.bounds = new Rect();
        Paint paint = new Paint(1);
        paint.setTextSize(ScreenMetrics.dpToPx(9.0f));
        paint.setColor(-1);
        paint.setTextAlign(Paint.Align.CENTER);
        this.paint = paint;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.save();
        getDrawingRect(this.bounds);
        Rect rect = this.bounds;

        // Diagonal ribbon rotated around the bottom-left corner
        RectF rect1 = new RectF(rect);
        canvas.rotate(-45.0f, 0.0f, canvas.getHeight());
        this.paint.setColor(this.badgeColor);
        canvas.drawRect(rect1, this.paint);
        // One Paint serves both fill and text, so its color is switched back after the rectangle
        // is drawn.
        this.paint.setColor(-1);
        canvas.drawText("Free", canvas.getWidth() / 2.0f, canvas.getHeight() - ScreenMetrics.dpToPx(3.5f), this.paint);
        canvas.restore();
    }
}
