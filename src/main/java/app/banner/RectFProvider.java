/*
 * Zero-argument factory for IndicatorView's lazy rect field; it returns an empty RectF that onDraw
 * resets for each dot.
 */
package app.banner;

import android.graphics.RectF;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RectFProvider extends Lambda implements Function0 {
    public static final RectFProvider INSTANCE = new RectFProvider();

    public RectFProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new RectF();
    }
}
