/*
 * Draws a fixed 100dp horizontal progress bar with rounded ends: a track in one color, a fill in
 * another, then a current/max label to its right. onMeasure makes the bar 6dp tall and centers it
 * vertically. onDraw narrows the same rectangle to draw the fill.
 */
package rose.widget;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.albevo.music.guidelines.R$color;

import app.util.dimen.ScreenMetrics;

public final class ProgressBarView extends View {
    public final Lazy<Paint> paint = LazyKt.lazy(PaintFactory.INSTANCE);
    public final Lazy<RectF> rect = LazyKt.lazy(RectFFactory.INSTANCE);
    /**
     * First is the current value and second the maximum; nothing is drawn while the maximum is
     * zero or negative.
     */
    public Pair<Integer, Integer> progress = new Pair<>(0, 0);

    public ProgressBarView(Context context) {
        super(context, null, 0);
        Paint paint = getPaint();
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(ScreenMetrics.dpToPx(13.0f));
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        int current = progress.getFirst().intValue();
        int max = progress.getSecond().intValue();
        if (max <= 0) {
            return;
        }
        // Reset the width to the full track on each draw, since the previous draw left it at the
        // fill width.
        getRect().right = ScreenMetrics.dpToPx(100.0f);
        getPaint().setColor(getContext().getColor(R$color.music_guidelines_FFE0E0E0));
        canvas.drawRoundRect(getRect(), ScreenMetrics.dpToPx(3.0f), ScreenMetrics.dpToPx(3.0f), getPaint());
        // Computed in float: current 3 and max 4 give a 75dp fill; current is not clamped, so a
        // value above max extends the fill past the track.
        getRect().right = (float) ScreenMetrics.dpToPx(100.0f) * current / max;
        getPaint().setColor(getContext().getColor(R$color.music_guidelines_FFFF247B));
        canvas.drawRoundRect(getRect(), ScreenMetrics.dpToPx(3.0f), ScreenMetrics.dpToPx(3.0f), getPaint());
        getPaint().setColor(getContext().getColor(R$color.music_guidelines_FFA6A6A6));
        // The label starts 8dp past the track's end, with its baseline 1.5dp below the bar's
        // bottom edge.
        canvas.drawText(current + "/" + max, ScreenMetrics.dpToPx(108.0f), getRect().bottom + ScreenMetrics.dpToPx(1.5f), getPaint());
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int conner = getMeasuredHeight() / 2;
        // Centers a 6dp-high bar on half the measured height; for a height of 40px the rect spans
        // from 20px minus 3dp to 20px plus 3dp.
        getRect().set(0.0f, conner - ScreenMetrics.dpToPx(3.0f), ScreenMetrics.dpToPx(100.0f), conner + ScreenMetrics.dpToPx(3.0f));
    }

    public final Paint getPaint() {
        return (Paint) this.paint.getValue();
    }

    public final RectF getRect() {
        return (RectF) this.rect.getValue();
    }
}
