/*
 * Handles taps on the history header's icon, throttled by ThrottledClickListener with interval
 * 1000. It asks the header holder's listener to clear history.
 */
package searchhistory;

import android.view.View;
import android.widget.ImageView;

import app.ui.view.ThrottledClickListener;

public final class HistoryHeaderClickListener extends ThrottledClickListener {
    public final View view;
    public final HistoryHeaderHolder header;


    public HistoryHeaderClickListener(ImageView view, HistoryHeaderHolder header) {
        super(1000);
        this.view = view;
        this.header = header;
    }

    @Override
    public final void onClickThrottled(View clickedView) {
        // The listener is read at click time, so a tap does nothing while none is set.
        if (header.listener != null) {
            header.listener.onClearHistory();
        }
    }
}
