/*
 * Draws a row of page dots and shows the dot at index selected wider and fully opaque. count and
 * selected are plain fields, set from outside or by the owned PageChangeListener, which also
 * invalidates the view. onMeasure sizes the row to fit exactly what onDraw lays out.
 */
package app.banner;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import app.util.dimen.ScreenMetrics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;

public final class IndicatorView extends View {
    public static final int dotWidth = ScreenMetrics.dpToPx(5.0f);
    public static final int dotHeight = ScreenMetrics.dpToPx(3.0f);
    public static final int dotSpacing = ScreenMetrics.dpToPx(3.0f);
    public static final int activeDotWidth = ScreenMetrics.dpToPx(10.0f);
    public static final int inactiveColor = Color.parseColor("#80FFFFFF");
    public static final int activeColor = Color.parseColor("#FFFFFFFF");
    public int count;
    public int selected;

    /**
     * One Paint and one RectF are created lazily and reused for every dot on every draw, so onDraw
     * allocates nothing.
     */
    public final Lazy paint = LazyKt.lazy(PaintProvider.INSTANCE);
    public final Lazy rect = LazyKt.lazy(RectFProvider.INSTANCE);
    public final PageChangeListener pageListener = new PageChangeListener(this);

    public IndicatorView(Context context) {
        super(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        int count = this.count;
        float left = 0.0f;
        for (int i = 0; i < count; i++) {
            ((Paint) paint.getValue()).setColor(i == this.selected ? activeColor : inactiveColor);
            ((RectF) rect.getValue()).set(left, 0.0f, left + (i == this.selected ? activeDotWidth : dotWidth), getHeight());
            // Each dot starts one gap after the previous dot's right edge. With three dots and
            // selected 1, the rects span 0-5, 8-18 and 21-26 in dp terms, which matches the
            // measured width.
            left = ((RectF) rect.getValue()).right + dotSpacing;
            canvas.drawRect((RectF) rect.getValue(), (Paint) paint.getValue());
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // One wide active dot plus narrow dots with gaps; nothing is shown for zero or one page
        setMeasuredDimension(count == 0 || count == 1 ? 0 : (count - 1) * dotSpacing + activeDotWidth + (dotWidth * (count - 1)), dotHeight);
    }
}
