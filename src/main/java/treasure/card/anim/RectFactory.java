/*
 * Zero-argument function object whose shared INSTANCE returns a new empty Rect on every invoke
 * call.
 */
package treasure.card.anim;

import android.graphics.Rect;

public final class RectFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public static final RectFactory INSTANCE = new RectFactory();

    public RectFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Rect();
    }
}
