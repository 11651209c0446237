/*
 * ConstraintLayout that can fade its children through a gradient mask. When gradient is set, the
 * children are drawn into an offscreen layer. A rectangle painted with the gradient in DST_IN mode
 * then keeps their pixels only where the gradient is opaque.
 */
package app.web;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class GradientLayout extends ConstraintLayout {

    public final Paint paint;

    public PorterDuffXfermode xfermode;

    public LinearGradient gradient;

    public GradientLayout(Context context, AttributeSet attributeSet, int defInt) {
        super(context, attributeSet, defInt);
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (gradient != null) {
            // Flag 31 is ALL_SAVE_FLAG; the layer isolates the children so DST_IN changes them and
            // not what lies behind the view.
            canvas.saveLayer(0.0F, 0.0F, (float) getWidth(), (float) getHeight(), paint, 31);
            super.dispatchDraw(canvas);
            paint.setXfermode(xfermode);
            paint.setShader(gradient);
            canvas.drawRect(0.0F, 0.0F, (float) getWidth(), (float) getHeight(), paint);
            // The xfermode is cleared before restore, since the same paint is applied when the
            // layer is composited back.
            paint.setXfermode(null);
            canvas.restore();
        } else {
            super.dispatchDraw(canvas);
        }
    }
}
