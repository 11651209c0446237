/*
 * Supplies a new anti-aliased Paint (flag 1 is Paint.ANTI_ALIAS_FLAG) as the initializer for a
 * lazy paint field.
 */
package rose.widget;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaintFactory extends Lambda implements Function0 {
    public static final PaintFactory INSTANCE = new PaintFactory();

    public PaintFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new Paint(1);
    }
}
