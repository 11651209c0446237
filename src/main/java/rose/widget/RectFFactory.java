/*
 * Supplies an empty RectF as the lazy initializer for the progress bar's drawing rectangle, whose
 * bounds are set later in onMeasure.
 */
package rose.widget;

import android.graphics.RectF;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RectFFactory extends Lambda implements Function0 {
    public static final RectFFactory INSTANCE = new RectFFactory();

    public RectFFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new RectF();
    }
}
