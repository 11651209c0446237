/*
 * Zero-argument factory that IndicatorView's lazy paint field calls once; flag 1 is
 * Paint.ANTI_ALIAS_FLAG, so dot edges are smoothed.
 */
package app.banner;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaintProvider extends Lambda implements Function0 {
    public static final PaintProvider INSTANCE = new PaintProvider();

    public PaintProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Paint(1);
    }
}
