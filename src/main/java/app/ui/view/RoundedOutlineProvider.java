/*
 * Supplies a view outline shaped as a rounded rectangle with one fixed corner radius, covering the
 * view's full width and height. setRoundedOutline in ViewExtKt installs it and turns on clipping.
 */
package app.ui.view;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import kotlin.jvm.internal.Intrinsics;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final float radius;

    public RoundedOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(outline, "outline");
        Rect rect = new Rect();
        // getDrawingRect is offset by the scroll position, so only its size is kept. For example,
        // a drawing rect of (0,300)-(200,700) gives the outline (0,0)-(200,400).
        view.getDrawingRect(rect);
        int width = rect.right - rect.left;
        int height = rect.bottom - rect.top;
        outline.setRoundRect(new Rect(0, 0, width - 0, height - 0), this.radius);
    }
}
