/*
 * Forwards clicks to the owning empty-state fragment's onActionClick callback, for those clicks
 * that the base throttling class (built with 1000) passes through to onClickThrottled.
 */
package app.video.follow;

import android.view.View;
import android.widget.TextView;

import app.ui.view.ThrottledClickListener;

public final class DebouncedClickListener extends ThrottledClickListener {
    public final View targetView;
    public final EmptyStateFragment action;

    public DebouncedClickListener(TextView targetView, EmptyStateFragment action) {
        super(1000);
        this.targetView = targetView;
        this.action = action;
    }

    @Override
    public final void onClickThrottled(View v) {
        // The callback is read when the click happens, so a callback assigned after the listener
        // was attached still takes effect.
        action.onActionClick.invoke();
    }
}
