package shape;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import app.flow.AppContext;
import app.util.dimen.ScreenMetrics;

/**
 * Builds a GradientDrawable step by step: shape, fill colour or gradient, stroke, corners, size
 * and padding. Colour resources are resolved against the application context; sizes given in dp
 * are converted to pixels. Every step returns this builder, so calls can be chained.
 */
public final class ShapeDrawableBuilder {
    /** Fill colour as a colour value (not a resource id). 0 leaves the shape transparent. */
    public int color;
    /** Padding the built drawable reports, in pixels; null reports none. */
    public Rect padding;

    private int shape = 1;
    private float cornerRadius;
    private float[] cornerRadii;
    private int strokeWidth;
    private int strokeColor;
    private int[] gradientColors;
    private GradientDrawable.Orientation gradientOrientation;
    private int width = -1;
    private int height = -1;

    /** 1 is a rectangle, 2 an oval (a circle when the view is square). */
    public ShapeDrawableBuilder setShape(int shape) {
        this.shape = shape;
        return this;
    }

    /** Fills the shape with the colour resource colorRes. */
    public ShapeDrawableBuilder solidColor(@ColorRes int colorRes) {
        this.color = ContextCompat.getColor(AppContext.getAppContext(), colorRes);
        return this;
    }

    /** Outlines the shape with the colour resource colorRes, widthDp dp wide. */
    public ShapeDrawableBuilder setStroke(@ColorRes int colorRes, float widthDp) {
        this.strokeColor = ContextCompat.getColor(AppContext.getAppContext(), colorRes);
        this.strokeWidth = ScreenMetrics.dpToPx(widthDp);
        return this;
    }

    /** Rounds all four corners by radius, in dp when dp is true, else in pixels. */
    public ShapeDrawableBuilder setCornerRadius(float radius, boolean dp) {
        this.cornerRadius = dp ? ScreenMetrics.dpToPx(radius) : radius;
        this.cornerRadii = null;
        return this;
    }

    /** Rounds each corner by its own radius in dp, clockwise from the top left. */
    public ShapeDrawableBuilder setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        float tl = ScreenMetrics.dpToPx(topLeft);
        float tr = ScreenMetrics.dpToPx(topRight);
        float br = ScreenMetrics.dpToPx(bottomRight);
        float bl = ScreenMetrics.dpToPx(bottomLeft);
        this.cornerRadii = new float[]{tl, tl, tr, tr, br, br, bl, bl};
        return this;
    }

    /**
     * Fills with a linear gradient from startColor to endColor (colour values), through
     * centerColor when it is not null. angle is a multiple of 45 as in drawable XML: 0 runs left
     * to right, 90 bottom to top, 270 top to bottom.
     */
    public ShapeDrawableBuilder setGradientColors(int angle, int startColor, int endColor, Integer centerColor) {
        this.gradientColors = centerColor == null
                ? new int[]{startColor, endColor}
                : new int[]{startColor, centerColor, endColor};
        switch (((angle % 360) + 360) % 360) {
            case 0: gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT; break;
            case 45: gradientOrientation = GradientDrawable.Orientation.BL_TR; break;
            case 90: gradientOrientation = GradientDrawable.Orientation.BOTTOM_TOP; break;
            case 135: gradientOrientation = GradientDrawable.Orientation.BR_TL; break;
            case 180: gradientOrientation = GradientDrawable.Orientation.RIGHT_LEFT; break;
            case 225: gradientOrientation = GradientDrawable.Orientation.TR_BL; break;
            case 315: gradientOrientation = GradientDrawable.Orientation.TL_BR; break;
            default: gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM; break;
        }
        return this;
    }

    /** Top-to-bottom gradient from colour strings such as "#66000000"; centerColor may be null. */
    public ShapeDrawableBuilder setGradientColors(String startColor, String endColor, String centerColor) {
        return setGradientColors(270, Color.parseColor(startColor), Color.parseColor(endColor),
                centerColor == null ? null : Color.parseColor(centerColor));
    }

    /** Intrinsic size, in dp when dp is true; a negative side stays unspecified (-1). */
    public ShapeDrawableBuilder size(float width, float height, boolean dp) {
        this.width = width < 0 ? -1 : (dp ? ScreenMetrics.dpToPx(width) : (int) width);
        this.height = height < 0 ? -1 : (dp ? ScreenMetrics.dpToPx(height) : (int) height);
        return this;
    }

    /** A new GradientDrawable with every step set so far. */
    public Drawable build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape == 2 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        if (gradientColors != null) {
            drawable.setOrientation(gradientOrientation);
            drawable.setColors(gradientColors);
        } else {
            drawable.setColor(color);
        }
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        if (cornerRadii != null) {
            drawable.setCornerRadii(cornerRadii);
        } else {
            drawable.setCornerRadius(cornerRadius);
        }
        drawable.setSize(width, height);
        if (padding != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawable.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        }
        return drawable;
    }
}
