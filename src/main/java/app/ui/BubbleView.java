/*
 * Draws its own background as one path, a rounded rectangle plus a triangular pointer, before
 * FrameLayout draws the children over it. refresh sets padding so the children sit inside the
 * rectangle, while onDraw works out the same rectangle again from the current size. Padding and
 * drawing therefore depend on the same inset rules. After changing fields, callers must call
 * refresh, because onDraw never updates the padding.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

/**
 * A speech-bubble container (FinalTipView): a rounded box filled with fillColor, with a triangle of
 * triangleWidth x triangleHeight on the bubbleDir side, triangleOffset from the top (LEFT/RIGHT) or
 * from the start (UP/DOWN), and an optional shadow (shadowWidth blur, shadowColor, shadowX/Y offset).
 * The fields are set directly; refresh() applies them (padding for the children, redraw).
 */
public class BubbleView extends FrameLayout {

    public enum BubbleDirection { LEFT, UP, RIGHT, DOWN }

    public BubbleDirection bubbleDir = BubbleDirection.LEFT;
    public int fillColor = 0xFFFFFFFF;
    public int radius;
    public int triangleWidth;
    public int triangleHeight;
    public int triangleOffset;
    public int strokeOffset;
    public int shadowWidth;
    public int shadowColor;
    public int shadowX;
    public int shadowY;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public BubbleView(Context context) {
        super(context);
        // FrameLayout skips onDraw by default; without this flag the bubble would never be
        // painted.
        setWillNotDraw(false);
        // A software layer lets setShadowLayer render on a filled path, which hardware
        // acceleration does not do on some API levels.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint.setStyle(Paint.Style.FILL);
    }

    /** Applies the current fields: the children are padded inside the box, then the view is redrawn. */
    public void refresh() {
        // Example: shadowWidth 4, strokeOffset 2, triangleHeight 10 and DOWN give padding 6, 6, 6,
        // 16. This leaves room for the shadow on every side and for the pointer below.
        int inset = shadowWidth + strokeOffset;
        int left = inset + (bubbleDir == BubbleDirection.LEFT ? triangleHeight : 0);
        int top = inset + (bubbleDir == BubbleDirection.UP ? triangleHeight : 0);
        int right = inset + (bubbleDir == BubbleDirection.RIGHT ? triangleHeight : 0);
        int bottom = inset + (bubbleDir == BubbleDirection.DOWN ? triangleHeight : 0);
        setPadding(left, top, right, bottom);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = shadowWidth + strokeOffset;
        // The box starts at the inset edges and then gives up triangleHeight on the pointer's
        // side; DOWN is handled by the default branch.
        RectF box = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
        switch (bubbleDir) {
            case LEFT: box.left += triangleHeight; break;
            case UP: box.top += triangleHeight; break;
            case RIGHT: box.right -= triangleHeight; break;
            default: box.bottom -= triangleHeight; break;
        }
        path.reset();
        path.addRoundRect(box, radius, radius, Path.Direction.CW);
        float half = triangleWidth / 2f;
        switch (bubbleDir) {
            case LEFT: {
                // The pointer's centre is radius + triangleOffset + half below box.top, so offset
                // 0 starts the triangle just past the rounded corner. For example, radius 8,
                // offset 0 and width 12 put it at box.top + 14.
                float cy = box.top + radius + triangleOffset + half;
                path.moveTo(box.left, cy - half);
                path.lineTo(box.left - triangleHeight, cy);
                path.lineTo(box.left, cy + half);
                break;
            }
            case RIGHT: {
                float cy = box.top + radius + triangleOffset + half;
                path.moveTo(box.right, cy - half);
                path.lineTo(box.right + triangleHeight, cy);
                path.lineTo(box.right, cy + half);
                break;
            }
            case UP: {
                float cx = box.left + radius + triangleOffset + half;
                path.moveTo(cx - half, box.top);
                path.lineTo(cx, box.top - triangleHeight);
                path.lineTo(cx + half, box.top);
                break;
            }
            default: {
                float cx = box.left + radius + triangleOffset + half;
                path.moveTo(cx - half, box.bottom);
                path.lineTo(cx, box.bottom + triangleHeight);
                path.lineTo(cx + half, box.bottom);
                break;
            }
        }
        // Closing finishes the triangle, so the fill and the shadow cover the box and the pointer
        // as one shape.
        path.close();
        paint.setColor(fillColor);
        // The paint is reused on every draw, so a zero shadowWidth must clear any shadow set
        // earlier.
        if (shadowWidth > 0) {
            paint.setShadowLayer(shadowWidth, shadowX, shadowY, shadowColor);
        } else {
            paint.clearShadowLayer();
        }
        canvas.drawPath(path, paint);
        // The children are drawn afterwards in dispatchDraw, so they appear over the bubble.
        super.onDraw(canvas);
    }
}
