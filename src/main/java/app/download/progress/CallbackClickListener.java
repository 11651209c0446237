/*
 * Click listener that, on each click ThrottledClickListener lets through, runs the
 * ClearDownloadTask given at construction. The ImageView passed in is stored, and 1000 is handed
 * to the base class.
 */
package app.download.progress;

import android.view.View;
import android.widget.ImageView;

import app.download.ClearDownloadTask;
import app.ui.view.ThrottledClickListener;

public final class CallbackClickListener extends ThrottledClickListener {
    public final View target;
    public final kotlin.jvm.functions.Function0 action;

    public CallbackClickListener(ImageView view, ClearDownloadTask task) {
        super(1000);
        this.target = view;
        this.action = task;
    }

    @Override
    public final void onClickThrottled(View view) {
        // Rejects a null view before the action runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        this.action.invoke();
    }
}
