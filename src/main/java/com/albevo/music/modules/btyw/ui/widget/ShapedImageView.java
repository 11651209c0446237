/*
 * Image view that masks its content to a rounded rectangle (shape_mode 1), or to a shape whose
 * every radius is the measured width (shape_mode 2), and can stroke a border on top; shape_mode 0
 * draws the image normally. The constructor reads the attributes, fills the corner radii and
 * prepares the paints. onMeasure and onLayout keep the round-rect shape's radii and size in step
 * with the view. onDraw draws the image, masks it with that shape through DST_IN blending, then
 * strokes the border.
 */
package com.albevo.music.modules.btyw.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.albevo.music.modules.btyw.R$styleable;

import java.util.Arrays;

public final class ShapedImageView extends AppCompatImageView {
    public float borderWidth;

    /**
     * Corner radii as x/y pairs in RoundRectShape order: top-left, top-right, bottom-right,
     * bottom-left.
     */
    public final float[] cornerRadii;
    /**
     * Opaque copy of the shape at the measured size, used from API 28. It stays null until first
     * needed and is rebuilt whenever it is recycled or its size no longer matches.
     */
    public Bitmap maskBitmap;
    public Paint maskPaint;
    public RoundRectShape roundRectShape;

    public int shapeMode;
    public Path clipPath = new Path();
    public RectF bounds = new RectF();

    public Paint borderPaint = new Paint();
    public float halfBorderWidth;
    /**
     * Corner radii reduced by half the border width, to match a stroke drawn along the rectangle
     * inset by that half width.
     */
    public final float[] insetRadii = new float[8];
    public int borderColor;

    public ShapedImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.cornerRadii = new float[8];
        this.maskPaint = new Paint();
        this.roundRectShape = new RoundRectShape(this.cornerRadii, null, null);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R$styleable.ShapedImageView);
            this.shapeMode = obtainStyledAttributes.getInt(R$styleable.ShapedImageView_shape_mode, 0);
            this.borderWidth = obtainStyledAttributes.getDimension(R$styleable.ShapedImageView_img_border_width, 0.0f);
            this.borderColor = obtainStyledAttributes.getColor(R$styleable.ShapedImageView_img_border_color, -1);
            if (this.shapeMode == 1) {
                // -1 marks round_radius as unset, which switches to the four per-corner
                // attributes; any other value is used for all eight entries.
                float dimension = obtainStyledAttributes.getDimension(R$styleable.ShapedImageView_round_radius, -1.0f);
                if ((dimension == -1.0f ? 1 : 0) != 0) {
                    float dimension2 = obtainStyledAttributes.getDimension(R$styleable.ShapedImageView_round_radius_left_top, 0.0f);
                    float dimension3 = obtainStyledAttributes.getDimension(R$styleable.ShapedImageView_round_radius_right_top, 0.0f);
                    float dimension4 = obtainStyledAttributes.getDimension(R$styleable.ShapedImageView_round_radius_right_bottom, 0.0f);
                    float dimension5 = obtainStyledAttributes.getDimension(R$styleable.ShapedImageView_round_radius_left_bottom, 0.0f);
                    float[] fArr = this.cornerRadii;
                    fArr[1] = dimension2;
                    fArr[0] = dimension2;
                    fArr[3] = dimension3;
                    fArr[2] = dimension3;
                    fArr[5] = dimension4;
                    fArr[4] = dimension4;
                    fArr[7] = dimension5;
                    fArr[6] = dimension5;
                } else {
                    Arrays.fill(this.cornerRadii, dimension);
                }
            }
            obtainStyledAttributes.recycle();
        }
        if (this.shapeMode != 0) {
            // Type 2 is a hardware layer, so DST_IN blends against this view's own offscreen
            // pixels rather than whatever was drawn behind the view.
            setLayerType(2, null);
            this.maskPaint.setAntiAlias(true);
            this.maskPaint.setFilterBitmap(true);
            this.maskPaint.setColor(-16777216);
            this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        }
        if (this.borderWidth > 0.0f) {
            this.clipPath = new Path();
            this.bounds = new RectF();
            Paint paint = new Paint();
            this.borderPaint = paint;
            paint.setStyle(Paint.Style.STROKE);
            this.borderPaint.setColor(this.borderColor);
            this.borderPaint.setAntiAlias(true);
            this.borderPaint.setStrokeWidth(this.borderWidth);
            this.halfBorderWidth = this.borderWidth / 2;
            // Computed once, from the radii the constructor set. For example, radius 20 and border
            // 4 give halfBorderWidth 2 and inset radii of 18.
            for (int i = 0; i < 8; i++) {
                this.insetRadii[i] = this.cornerRadii[i] - this.halfBorderWidth;
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Bitmap bitmap = this.maskBitmap;
        // Frees the mask's pixel memory. onDraw sees isRecycled and builds a new mask if the view
        // is drawn again.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        int shapeMode = this.shapeMode;
        // Modes other than 0, 1 and 2 draw no image content, only a border if one is set.
        if (shapeMode == 0) {
            super.onDraw(canvas);
        } else if (shapeMode == 1 || shapeMode == 2) {
            // From API 28 the shape is rasterized into a cached bitmap and composited with DST_IN.
            // Older versions draw the shape straight onto the canvas with the same paint.
            if (Build.VERSION.SDK_INT >= 28) {
                super.onDraw(canvas);
                Bitmap bitmap2 = this.maskBitmap;
                if (bitmap2 == null || bitmap2.isRecycled() || bitmap2.getWidth() != getMeasuredWidth()
                        || bitmap2.getHeight() != getMeasuredHeight()) {
                    int measuredWidth = getMeasuredWidth();
                    int measuredHeight = getMeasuredHeight();
                    // A zero-sized view gets no bitmap, because createBitmap rejects zero
                    // dimensions, and the drawBitmap below is skipped while none exists.
                    if (!(measuredWidth == 0 || measuredHeight == 0)) {
                        Bitmap bitmap3 = this.maskBitmap;
                        if (bitmap3 != null && !bitmap3.isRecycled()) {
                            bitmap3.recycle();
                        }
                        this.maskBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
                        Bitmap bitmap4 = this.maskBitmap;
                        Canvas canvas2 = new Canvas(bitmap4);
                        Paint paint = new Paint(1);
                        paint.setColor(-16777216);
                        this.roundRectShape.draw(canvas2, paint);
                    }
                }
                Bitmap bitmap5 = this.maskBitmap;
                if (!(bitmap5 == null || bitmap5.isRecycled())) {
                    canvas.drawBitmap(bitmap5, 0.0f, 0.0f, this.maskPaint);
                }
            } else {
                // Restoring to the saved count undoes the save and any canvas state the superclass
                // left behind.
                int saveCount = canvas.getSaveCount();
                canvas.save();
                super.onDraw(canvas);
                this.roundRectShape.draw(canvas, this.maskPaint);
                canvas.restoreToCount(saveCount);
            }
        }
        float width = (float) getWidth();
        float height = (float) getHeight();
        if (!(this.borderWidth <= 0.0f)) {
            // Circle mode strokes a circle and returns. Its centre and radius both come from the
            // width alone: width 100 with border 4 gives centre (50, 50) and radius 48.5.
            if (this.shapeMode == 2) {
                float width2 = ((float) getWidth()) / 2;
                canvas.drawCircle(width2, width2, (((float) getWidth()) - this.borderWidth) / 2 + 0.5f, this.borderPaint);
                return;
            }
            // The rectangle is inset by half the stroke so the whole stroke stays inside the view.
            // For example, 100 x 60 with border 4 gives (2, 2, 98, 58).
            this.bounds.set(0.0f, 0.0f, width, height);
            RectF rectF = this.bounds;
            float f = this.halfBorderWidth;
            rectF.inset(f, f);
            this.clipPath.reset();
            this.clipPath.addRoundRect(this.bounds, this.insetRadii, Path.Direction.CCW);
            canvas.drawPath(this.clipPath, this.borderPaint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a changed layout resizes the shape, which keeps the mask geometry at the view's
        // current width and height.
        if (changed && this.shapeMode != 0) {
            this.roundRectShape.resize((float) getWidth(), (float) getHeight());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.shapeMode == 2) {
            // Every radius becomes the measured width. Overlapping round-rect radii are scaled
            // down when drawn, so a square view comes out as a circle.
            Arrays.fill(this.cornerRadii, (float) getMeasuredWidth());
        }
    }
}
