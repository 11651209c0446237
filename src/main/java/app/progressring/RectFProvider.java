/*
 * Singleton factory that GradientRingView's lazy delegate uses to make the empty RectF that
 * onMeasure later sizes for the wedge oval.
 */
package app.progressring;

import android.graphics.RectF;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class RectFProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final RectFProvider INSTANCE = new RectFProvider();

    public RectFProvider() {
        super(0);
    }

    @Override
    @NotNull
    public final RectF invoke() {
        return new RectF();
    }
}
