/*
 * Custom view that draws a pinwheel of 24 wedges alternating startColor and endColor. Over it sits
 * a filled rounded rectangle whose diagonal gradient fades trackColor from alpha 0 to alpha 120.
 * onMeasure sizes the wedge oval to a circle around the view's diagonal. onDraw refreshes the
 * drawing rect and the gradient on every draw. configure sets the colors, the radius, the outline
 * and the foreground in one call. The Paint, Rect and RectF come lazily from the provider
 * singletons and are reused.
 */
package app.progressring;

import kotlin.LazyKt;
import kotlin.Lazy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import app.ui.view.ViewExtKt;
import app.util.dimen.ScreenMetrics;

import org.jetbrains.annotations.NotNull;

public final class GradientRingView extends View {
    public final Lazy paint;
    public LinearGradient gradient;
    public final Lazy rect;
    public final Lazy rectF;
    public int startColor;
    public int endColor;
    public int trackColor;
    public float strokeWidth;

    public GradientRingView(@NotNull Context context) {
        super(context, null, 0);
        Lazy lazy;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        lazy = LazyKt.lazy(PaintProvider.INSTANCE);
        this.paint = lazy;
        this.rect = LazyKt.lazy(RectProvider.INSTANCE);
        this.rectF = LazyKt.lazy(RectFProvider.INSTANCE);
        this.startColor = -1;
        this.endColor = -7829368;
        this.trackColor = -12303292;
        this.strokeWidth = ScreenMetrics.dpToPx(4.0f);
    }

    public static void configure(GradientRingView view, int startColor, int endColor, int trackColor, int foregroundRes) {
        // A single 4.5 dp value serves as both the outline radius and strokeWidth, replacing the 4
        // dp default set in the constructor.
        float borderWidth = ScreenMetrics.dpToPx(4.5f);
        ViewExtKt.setRoundedOutline(view, borderWidth);
        view.startColor = startColor;
        view.endColor = endColor;
        view.trackColor = trackColor;
        view.strokeWidth = borderWidth;
        view.updateGradient();
        view.setForeground(view.getContext().getDrawable(foregroundRes));
    }

    public final void updateGradient() {
        // Only the red, green and blue bytes of trackColor are kept; its alpha is replaced by 0 at
        // the top-left corner and 120 at the bottom-right corner of the rect.
        this.gradient = new LinearGradient(getRect().left, getRect().top, getRect().right, getRect().bottom, Color.argb(0, (this.trackColor >> 16) & 255, (this.trackColor >> 8) & 255, this.trackColor & 255), Color.argb(120, (this.trackColor >> 16) & 255, (this.trackColor >> 8) & 255, this.trackColor & 255), Shader.TileMode.CLAMP);
    }

    @Override
    public final void onDraw(@NotNull Canvas canvas) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Fills the rect with the current drawing bounds before updateGradient reads them, so the
        // gradient follows size and scroll changes.
        getDrawingRect(getRect());
        updateGradient();
        getPaint().setShader(null);
        // The wedges start 15 degrees apart (360 / 24), and each sweeps 15.652174 degrees,
        // slightly more than its slot, so neighbours overlap. Each wedge is drawn as a filled pie
        // slice to the centre, with startColor at even indices and endColor at odd ones.
        for (int i = 0; i < 24; i++) {
            getPaint().setColor(i % 2 == 0 ? this.startColor : this.endColor);
            canvas.drawArc(getRectF(), i * (360.0f / 24), 15.652174f, true, getPaint());
        }
        getPaint().setShader(this.gradient);
        float radius = this.strokeWidth;
        // strokeWidth is used as the corner radius here. The paint keeps its default fill style,
        // so the rectangle is filled, not stroked.
        canvas.drawRoundRect(new RectF(getRect()), radius, radius, getPaint());
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth() / 2;
        int measuredHeight = getMeasuredHeight() / 2;
        // Half the diagonal: for a 300 x 400 view, sqrt(90000 + 160000) / 2 = 250, so the oval is
        // a 500 px circle centred at (150, 200) that reaches all four corners.
        double sqrt = Math.sqrt((double) ((getMeasuredHeight() * getMeasuredHeight()) + (getMeasuredWidth() * getMeasuredWidth()))) / 2.0d;
        getRectF().left = (float) (((double) measuredWidth) - sqrt);
        getRectF().top = (float) (((double) measuredHeight) - sqrt);
        getRectF().right = (float) (((double) measuredWidth) + sqrt);
        getRectF().bottom = (float) (((double) measuredHeight) + sqrt);
    }

    public final Paint getPaint() {
        return (Paint) this.paint.getValue();
    }

    public final Rect getRect() {
        return (Rect) this.rect.getValue();
    }

    public final RectF getRectF() {
        return (RectF) this.rectF.getValue();
    }
}
