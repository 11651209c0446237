/*
 * Singleton factory that GradientRingView's lazy delegate runs once, the first time the view asks
 * for its paint, to make an anti-aliased Paint.
 */
package app.progressring;

import android.graphics.Paint;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class PaintProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final PaintProvider INSTANCE = new PaintProvider();

    public PaintProvider() {
        super(0);
    }

    @Override
    @NotNull
    public final Paint invoke() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        return paint;
    }
}
