/*
 * Forwards a throttled tap on a row's delete icon to the holder's listener as onItemDelete, with
 * the item captured at bind time.
 */
package searchhistory;

import android.view.View;
import android.widget.ImageView;

import app.searchhistory.SearchHistory;
import app.ui.view.ThrottledClickListener;

public final class HistoryItemDeleteListener extends ThrottledClickListener {
    public final View view;
    public final HistoryItemHolder holder;
    public final SearchHistory item;

    public HistoryItemDeleteListener(ImageView view, HistoryItemHolder holder, SearchHistory item) {
        super(1000);
        this.view = view;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClickThrottled(View clickedView) {
        if (holder.listener != null) {
            // The position is read at click time and is -1 (NO_POSITION) once the row has left the
            // adapter.
            holder.listener.onItemDelete(holder.getBindingAdapterPosition(), item);
        }
    }
}
