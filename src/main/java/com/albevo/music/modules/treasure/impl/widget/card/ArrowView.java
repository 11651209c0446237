/*
 * Custom view that paints a pill-shaped bar with arrow shapes at its ends. onDraw fills the
 * drawing rect, inset 5dp per side, with fully rounded ends, then drawArrow adds a 20dp-wide shape
 * at the right edge, the left edge or both, as direction selects. One lazily built Paint and Rect
 * are reused for every draw.
 */
package com.albevo.music.modules.treasure.impl.widget.card;

import kotlin.LazyKt;
import kotlin.Lazy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.util.dimen.ScreenMetrics;

import treasure.card.anim.PaintFactory;
import treasure.card.anim.RectFactory;

public final class ArrowView extends View {

    public static final int ACTIVE_COLOR = Color.parseColor("#A666FF");
    public static final int INACTIVE_COLOR = Color.parseColor("#D7CFE0");
    /**
     * Both are built on first use and shared by all onDraw calls, so bounds is overwritten each
     * frame and must be refilled before use.
     */
    public final Lazy paint = LazyKt.lazy(PaintFactory.INSTANCE);
    public final Lazy bounds = LazyKt.lazy(RectFactory.INSTANCE);
    // Which ends get an arrow: 1 right, 2 both, 3 left
    public int direction = 1;

    /**
     * The path runs from the top-left corner 15dp along the top, out to the tip at 20dp and
     * mid-height, back 15dp along the bottom and in to a notch 5dp from the left at mid-height;
     * the tip is on the right side either way, and pointLeft only places the shape at x 0 instead
     * of width minus 20dp.
     */
    public final void drawArrow(Canvas canvas, boolean pointLeft) {
        float width = ScreenMetrics.dpToPx(20.0F);
        float pointWidth = ScreenMetrics.dpToPx(5.0F);
        float startX = pointLeft ? 0.0F : (float) this.getWidth() - width;
        Path path = new Path();
        path.moveTo(startX, 0.0F);
        path.lineTo(startX + width - pointWidth, 0.0F);
        path.lineTo(startX + width, (float) getHeight() / 2.0F);
        path.lineTo(startX + width - pointWidth, (float) getHeight());
        path.lineTo(startX, (float) getHeight());
        path.lineTo(startX + pointWidth, (float) getHeight() / 2.0F);
        path.close();
        canvas.drawPath(path, (Paint) this.paint.getValue());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getDrawingRect refills bounds with the view's visible rect, so the 5dp insets below
        // start fresh each frame instead of accumulating.
        this.getDrawingRect((Rect) this.bounds.getValue());
        ((Rect) this.bounds.getValue()).left = ((Rect) this.bounds.getValue()).left + ScreenMetrics.dpToPx(5f);
        ((Rect) this.bounds.getValue()).right = ((Rect) this.bounds.getValue()).right - ScreenMetrics.dpToPx(5f);

        Rect bounds = (Rect) this.bounds.getValue();
        RectF round = new android.graphics.RectF(bounds);
        // Using the full height as the corner radius, more than half of it, rounds each end into a
        // semicircle.
        canvas.drawRoundRect(round, round.height(), round.height(), (Paint) this.paint.getValue());
        // Any value other than 1, 2 or 3 draws the bar alone.
        switch (direction) {
            case 1:
                this.drawArrow(canvas, false);
                break;
            case 2:
                this.drawArrow(canvas, false);
                this.drawArrow(canvas, true);
                break;
            case 3:
                this.drawArrow(canvas, true);
        }

    }

    public ArrowView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }
}
