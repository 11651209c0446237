/*
 * Coil transformation that crops a bitmap to a circle, with an optional ring around it. transform
 * sizes a square from the requested or the bitmap's own dimensions and draws a filled circle. It
 * then draws a centered square crop of the source with SRC_IN, so only pixels inside the circle
 * remain, and finally draws the stroke when a StrokeStyle is set. The cache key is the class name,
 * and any two instances compare equal.
 */
package app.adposition;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

public final class CircleBitmapTransformation implements coil.transform.Transformation {

    /**
     * Null means no ring is drawn.
     */
    public final CircleBitmapTransformation.StrokeStyle strokeStyle;
    public final String cacheKey;

    public CircleBitmapTransformation(CircleBitmapTransformation.StrokeStyle strokeStyle) {
        this.strokeStyle = strokeStyle;
        this.cacheKey = CircleBitmapTransformation.class.getName();
    }

    @Override
    public Object transform(Bitmap bitmap, coil.size.Size size, kotlin.coroutines.Continuation<? super Bitmap> continuation) {
        // Flags 3 combine anti-aliasing and bitmap filtering, which smooth the circle edge and the
        // scaled crop.
        Paint paint = new Paint(3);
        coil.size.Dimension widthDimension = size.getWidth();
        // A dimension given in pixels uses its value; otherwise the bitmap's own size is used.
        // For example, an unsized 300x200 bitmap gives side 200 and radius 100.
        int targetWidth = widthDimension instanceof coil.size.Dimension.Pixels ? ((coil.size.Dimension.Pixels) widthDimension).px : bitmap.getWidth();
        coil.size.Dimension heightDimension = size.getHeight();
        // The side is the smaller of target width and height, so a non-square target still yields
        // a circle.
        int side = Math.min(targetWidth, heightDimension instanceof coil.size.Dimension.Pixels ? ((coil.size.Dimension.Pixels) heightDimension).px : bitmap.getHeight());
        float radius = side / 2.0F;
        Bitmap.Config config = bitmap.getConfig();
        // getConfig can return null, so ARGB_8888 is the fallback config.
        Bitmap createBitmap = Bitmap.createBitmap(side, side, config == null ? Bitmap.Config.ARGB_8888 : config);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(width, height, config)");
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawCircle(radius, radius, radius, paint);
        // SRC_IN keeps the source pixels drawn next only where the circle already painted, which
        // clips the image to the disc.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Centered square crop of the source bitmap
        Rect rect = new Rect();
        if (bitmap.getWidth() > bitmap.getHeight()) {
            // For a 300x200 bitmap, left is 50 and the crop is (50,0)-(250,200). drawBitmap then
            // scales it into side x side.
            int left = (bitmap.getWidth() - bitmap.getHeight()) / 2;
            int bitmapWidth = bitmap.getWidth();
            rect.set(left, 0, ((bitmapWidth - bitmap.getHeight()) / 2) + bitmap.getHeight(), bitmap.getHeight());
        } else {
            // For a 200x300 bitmap, top is 50 and the crop is (0,50)-(200,250).
            int top = (bitmap.getHeight() - bitmap.getWidth()) / 2;
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            rect.set(0, top, bitmapWidth, ((bitmapHeight - bitmap.getWidth()) / 2) + bitmap.getWidth());
        }
        canvas.drawBitmap(bitmap, rect, new Rect(0, 0, side, side), paint);
        CircleBitmapTransformation.StrokeStyle stroke = this.strokeStyle;
        if (stroke != null) {
            Paint strokePaint = new Paint(1);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(stroke.color);
            strokePaint.setStrokeWidth(stroke.widthPx);
            // A stroke is centered on its path, so the radius is pulled in by half the width to
            // keep the ring inside the bitmap. With side 200 and width 4, the circle is drawn at
            // radius 98 and covers 96 to 100.
            canvas.drawCircle(radius, radius, radius - (stroke.widthPx / ((float) 2)), strokePaint);
        }
        // The bitmap is returned directly, so this suspending call finishes without suspending.
        return createBitmap;
    }

    @Override
    public String getCacheKey() {
        return this.cacheKey;
    }

    /**
     * Equality and the hash leave the stroke out, like the cache key does.
     */
    public boolean equals(Object obj) {
        return obj instanceof CircleBitmapTransformation;
    }

    public int hashCode() {
        return CircleBitmapTransformation.class.hashCode();
    }

    public static final class StrokeStyle {
        public final int color;
        public final float widthPx;

        /**
         * The color is fixed at -1, and only the width comes from the caller.
         */
        public StrokeStyle(float widthPx) {
            this.widthPx = widthPx;
            this.color = -1;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CircleBitmapTransformation.StrokeStyle)) {
                return false;
            }
            CircleBitmapTransformation.StrokeStyle strokeStyle = (CircleBitmapTransformation.StrokeStyle) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(Float.valueOf(this.widthPx), Float.valueOf(strokeStyle.widthPx))) {
                return false;
            }
            return this.color == strokeStyle.color;
        }

        public int hashCode() {
            // The hash combines the width bits and the color, the same fields equals compares.
            return (Float.floatToIntBits(this.widthPx) * 31) + this.color;
        }

        public String toString() {
            return "Stroke(widthPx=" + this.widthPx + ", color=" + this.color + ')';
        }
    }
}
