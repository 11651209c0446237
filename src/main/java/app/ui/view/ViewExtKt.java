/*
 * Static view helpers. They clip a view to a rounded outline, set a background color from a
 * resource, map two flags to VISIBLE, INVISIBLE or GONE, and assign a generated id.
 */
package app.ui.view;

import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExtKt {
    public static final void setRoundedOutline(View view, float radius) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setOutlineProvider(new RoundedOutlineProvider(radius));
        // Without clipToOutline the provider would only shape the shadow and leave the content
        // unclipped.
        view.setClipToOutline(true);
    }

    /**
     * Here the color resource comes first and the view second, unlike the other helpers in this
     * class.
     */
    public static final void setBackgroundColorRes(@ColorRes int colorRes, View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    public static final void setVisibilityState(View view, boolean visible, boolean keepSpace) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // INVISIBLE keeps the layout space, GONE does not; keepSpace is ignored when
        // visible.
        view.setVisibility(visible ? View.VISIBLE : keepSpace ? View.INVISIBLE : View.GONE);
    }

    public static final void generateViewId(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // ViewCompat.generateViewId returns an id that does not collide with resource ids
        // generated at build time.
        view.setId(ViewCompat.generateViewId());
    }
}
