/*
 * Zero-argument function object whose shared INSTANCE builds a new anti-aliased Paint on every
 * invoke call.
 */
package treasure.card.anim;

import android.graphics.Paint;

public final class PaintFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public static final PaintFactory INSTANCE = new PaintFactory();

    public PaintFactory() {
        // Arity 0 matches the Function0 interface.
        super(0);
    }

    @Override
    public final Object invoke() {
        // 1 = Paint.ANTI_ALIAS_FLAG
        return new Paint(1);
    }
}
