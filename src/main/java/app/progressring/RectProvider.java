/*
 * Singleton factory that GradientRingView's lazy delegate uses to make the empty Rect that onDraw
 * fills with the view's drawing bounds.
 */
package app.progressring;

import android.graphics.Rect;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class RectProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final RectProvider INSTANCE = new RectProvider();

    public RectProvider() {
        super(0);
    }

    @Override
    @NotNull
    public final Rect invoke() {
        return new Rect();
    }
}
