/*
 * Draws a sunburst of 24 alternating-colour pie wedges cut from a circle whose radius is half the
 * view's diagonal, then, unless shineColor is 0, a rounded rectangle filled with a diagonal fade
 * of shineColor. onMeasure writes the circle's bounds and onDraw reads them, so drawing depends on
 * a prior measure pass. The Paint, Rect and RectF come from lazy delegates, built once per view
 * and reused every frame; colours are public fields read at draw time.
 */
package com.albevo.music.modules.treasure_task.impl.widget.shine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import app.util.dimen.ScreenMetrics;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ShineView extends View {

    public final Lazy arcBounds$delegate;

    public final Lazy paint$delegate;

    /**
     * Refilled by getDrawingRect at the start of each onDraw, before updateShader reads it.
     */
    public final Lazy rect$delegate;
    /**
     * Packed ARGB ints; even-indexed wedges use primaryColor, odd-indexed ones secondaryColor.
     */
    public int primaryColor = -1;
    public int secondaryColor = -7829368;
    /**
     * Value 0 skips the overlay; otherwise only its RGB bytes reach the gradient and its alpha
     * byte is ignored.
     */
    public int shineColor = -12303292;

    public LinearGradient foreShader;
    /**
     * Computed once per instance by ScreenMetrics.dpToPx from 4.0f and used as both corner radii
     * of the overlay.
     */
    public float cornerRadius = ScreenMetrics.dpToPx(4.0f);

    // Bit 2 of mask drops the attribute set.
    public ShineView(Context context, AttributeSet attributeSet, int mask) {
        super(context, (mask & 2) != 0 ? null : attributeSet, 0);
        this.paint$delegate = LazyKt.lazy(PaintFactory.INSTANCE);
        this.rect$delegate = LazyKt.lazy(RectFactory.INSTANCE);
        this.arcBounds$delegate = LazyKt.lazy(RectFFactory.INSTANCE);
    }

    public ShineView(Context context, AttributeSet attributeSet) {
        // 4 & 2 is 0, so this constructor keeps attributeSet; defStyleAttr is passed as 0.
        this(context, attributeSet, 4);
    }

    public final RectF getArcBounds() {
        return (RectF) this.arcBounds$delegate.getValue();
    }

    public final Paint getPaint() {
        return (Paint) this.paint$delegate.getValue();
    }

    public final Rect getRect() {
        return (Rect) this.rect$delegate.getValue();
    }

    public final void updateShader() {
        // Gradient runs from the rect's top-left to bottom-right, from shineColor at alpha 0 to
        // the same colour at alpha 120 of 255; CLAMP holds the end colours beyond that line.
        this.foreShader = new LinearGradient(getRect().left, getRect().top, getRect().right, getRect().bottom, Color.argb(0, (this.shineColor >> 16) & 255, (this.shineColor >> 8) & 255, this.shineColor & 255), Color.argb(120, (this.shineColor >> 16) & 255, (this.shineColor >> 8) & 255, this.shineColor & 255), Shader.TileMode.CLAMP);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        getDrawingRect(getRect());
        updateShader();
        // Clears the gradient set by the previous frame's overlay so the wedges draw as flat
        // colours.
        getPaint().setShader(null);
        // Wedge i starts at i*15 degrees (i=1 at 15, i=23 at 345) and sweeps 15.652174, slightly
        // past the next start, so neighbours overlap rather than meet edge to edge and each later
        // wedge paints over the shared sliver.
        for (int i = 0; i < 24; i++) {
            getPaint().setColor(i % 2 == 0 ? this.primaryColor : this.secondaryColor);
            canvas.drawArc(getArcBounds(), (i * 360.0f) / 24.0f, 15.652174f, true, getPaint());
        }
        if (this.shineColor != 0) {
            getPaint().setShader(this.foreShader);
            Rect rect = getRect();
            // A new RectF copies the int rect because drawRoundRect needs float bounds.
            RectF rectF = new RectF(rect.left, rect.top, rect.right, rect.bottom);
            canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, getPaint());
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For a 200x100 view the centre is (100,50) and the half-diagonal sqrt(40000+10000)/2 is
        // about 111.8, giving bounds (-11.8,-61.8,211.8,161.8), a circle reaching all four
        // corners; the centre uses integer division, so width 201 also gives 100.
        int measuredWidth = getMeasuredWidth() / 2;
        int measuredHeight = getMeasuredHeight() / 2;
        double sqrt = Math.sqrt((getMeasuredWidth() * getMeasuredWidth()) + (getMeasuredHeight() * getMeasuredHeight())) / 2;
        getArcBounds().left = (float) (measuredWidth - sqrt);
        getArcBounds().top = (float) (measuredHeight - sqrt);
        getArcBounds().right = (float) (measuredWidth + sqrt);
        getArcBounds().bottom = (float) (measuredHeight + sqrt);
    }
}
