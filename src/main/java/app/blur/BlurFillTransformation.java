/*
 * Builds a Coil transformation that fits a bitmap into the requested size by stretching a blurred
 * copy of it over the whole area and optionally drawing the sharp image centered on top. transform
 * may first crop the source to a narrower video ratio. It then shrinks the source to at most 400
 * px tall, crops it to the target ratio, downscales and blurs it with RenderScript, and draws it
 * onto a new ARGB_8888 bitmap. The constructor fixes the ratio, the overlay flag and the cache key
 * once for each instance.
 */
package app.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;

import coil.size.Dimension;
import coil.size.Size;

import coil.transform.Transformation;

import kotlin.coroutines.Continuation;
import kotlin.math.MathKt;

import app.flow.AppContext;

public final class BlurFillTransformation implements Transformation {
    /**
     * Factor applied to both sides before blurring. The constructor always sets it to 0.2, so a
     * 400 by 400 crop is blurred at 80 by 80 and then stretched back, which widens the visible
     * blur.
     */
    public final float downscale;
    public final String cacheKey;
    /**
     * Width-to-height ratio of a video inside the cover. A value of zero, or one not narrower than
     * the cover, leaves the cover uncropped.
     */
    public final float videoRatio;
    public final boolean drawOverlay;

    public BlurFillTransformation(float videoRatio, int mask) {
        // Bit 2 drops the given video ratio, bit 4 draws the source over the blurred background,
        // bit 1 only changes the cache key.
        if ((mask & 2) != 0) videoRatio = 0;
        boolean drawOverlay = false;
        if ((mask & 4) != 0) drawOverlay = true;
        final float downscale = (mask & 1) != 0 ? 7 : 0;
        this.videoRatio = videoRatio;
        this.drawOverlay = drawOverlay;
        this.downscale = 0.2F;
        this.cacheKey = BlurFillTransformation.class.getName() + "," + downscale + "," + drawOverlay;
    }

    @Override
    public final Object transform(Bitmap bitmap, Size size, Continuation<? super Bitmap> continuation) {
        final float ratio = bitmap.getWidth() * 1f / bitmap.getHeight();
        final boolean useVideo = videoRatio > 0 && videoRatio < ratio;
        if (useVideo) {
            Log.e("FillBlur", "video wh: " + videoRatio + ", cover wh: " + ratio);
            // Keeps a centered strip at full height with the video's ratio. For a 1000 by 500
            // cover and videoRatio 1.5, the strip starts at x 125 and is 750 wide.
            bitmap = Bitmap.createBitmap(bitmap, (int) (bitmap.getWidth() / 2 - bitmap.getHeight() * this.videoRatio / 2), 0, (int) (bitmap.getHeight() * this.videoRatio), bitmap.getHeight());
        }

        int w, h;
        final int width, height;
        final float ratio2;

        ratio2 = useVideo ? videoRatio : ratio;
        // Width and height come from the matching size dimension only when it is Pixels. Otherwise the
        // source size is used.
        if (size.getWidth() instanceof Dimension.Pixels) {
            w = ((Dimension.Pixels) size.getWidth()).px;
        } else {
            w = bitmap.getWidth();
        }
        width = w;
        if (size.getHeight() instanceof Dimension.Pixels) {
            h = ((Dimension.Pixels) size.getHeight()).px;
        } else {
            h = bitmap.getHeight();
        }
        height = h;
        final float ratio3 = (1f * width) / height;

        // When the ratios match and the overlay is on, the overlay would fill the whole target, so
        // the source is returned without blurring.
        if (ratio2 == ratio3 && drawOverlay) return bitmap;

        final Bitmap x2get, toBlur;
        // Sources 400 px or taller are scaled without filtering to 400 high and ratio2 times 400
        // wide, for example 600 by 400 for a ratio of 1.5.
        if (bitmap.getHeight() < 400) {
            x2get = bitmap;
        } else {
            x2get = Bitmap.createScaledBitmap(bitmap, (int) (ratio2 * 400), 400, false);
        }

        // Crops around the center to the target ratio, so a wider image loses its sides and a
        // taller one its top and bottom. A 600 by 400 copy for a square target becomes a 400 by
        // 400 strip starting at x 100.
        if (ratio2 > ratio3) {
            toBlur = Bitmap.createBitmap(x2get, (int) (x2get.getWidth() / 2 - x2get.getHeight() * ratio3 / 2), 0, (int) (x2get.getHeight() * ratio3), x2get.getHeight());
        } else {
            toBlur = Bitmap.createBitmap(x2get, 0, (int) (x2get.getHeight() / 2 - x2get.getWidth() / ratio3 / 2), x2get.getWidth(), (int) (x2get.getWidth() / ratio3));
        }

        final Bitmap inputBitmap, outputBitmap;
        inputBitmap = Bitmap.createScaledBitmap(toBlur, MathKt.roundToInt(toBlur.getWidth() * downscale), MathKt.roundToInt(toBlur.getHeight() * downscale), false);
        outputBitmap = Bitmap.createBitmap(inputBitmap);

        final RenderScript rs = RenderScript.create(AppContext.appContext);
        final ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        final Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        final Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);

        // Uses a Gaussian blur of radius 8 on the small bitmap and copies the result back into
        // outputBitmap. The allocations, script and context are destroyed only after that copy.
        blur.setRadius(8);
        blur.setInput(tmpIn);
        blur.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        tmpIn.destroy();
        tmpOut.destroy();
        blur.destroy();
        rs.destroy();

        final Bitmap output;
        output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        final Canvas canvas = new Canvas(output);
        final Rect fromRect = new Rect(0, 0, outputBitmap.getWidth(), outputBitmap.getHeight());
        final Rect toRect = new Rect(0, 0, width, height);
        final Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The filter flag smooths the small blurred bitmap as it is stretched across the whole
        // target.
        canvas.drawBitmap(outputBitmap, fromRect, toRect, paint);

        if (drawOverlay) {
            final Rect overlayRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            final Rect boundRect;
            // Fits the source inside the target at its own ratio and centers it. For a 1080 square
            // target and a ratio2 of 1.5, it spans y 180 to 900 across the full width.
            if (ratio2 > ratio3) {
                boundRect = new Rect(0, (int) (height / 2 - width / ratio2 / 2), width, (int) (height / 2 + width / ratio2 / 2));
            } else {
                boundRect = new Rect((int) (width / 2 - height * ratio2 / 2), 0, (int) (width / 2 + height * ratio2 / 2), height);
            }
            canvas.drawBitmap(bitmap, overlayRect, boundRect, paint);
        }

        return output;
    }

    @Override
    public final String getCacheKey() {
        return cacheKey;
    }
}
