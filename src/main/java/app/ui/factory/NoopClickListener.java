/*
 * Throttled click listener that accepts clicks on a view and does nothing beyond the non-null
 * check on the clicked view.
 */
package app.ui.factory;

import android.view.View;

import app.ui.view.ThrottledClickListener;

public final class NoopClickListener extends ThrottledClickListener {
    public final View targetView;

    public NoopClickListener(View view) {
        super(1000);
        targetView = view;
    }

    @Override
    public void onClickThrottled(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
    }
}
