/*
 * Forwards a throttled tap on a history row to the holder's listener as onItemClick. The item is
 * the one captured at bind time.
 */
package searchhistory;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.searchhistory.SearchHistory;
import app.ui.view.ThrottledClickListener;

public final class HistoryItemClickListener extends ThrottledClickListener {
    public final View itemView;
    public final HistoryItemHolder holder;
    public final SearchHistory item;

    public HistoryItemClickListener(ConstraintLayout itemView, HistoryItemHolder holder, SearchHistory item) {
        super(1000);
        this.itemView = itemView;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClickThrottled(View view) {
        if (holder.listener != null) {
            // Position comes from getBindingAdapterPosition at click time, so it follows later
            // list changes. It is RecyclerView.NO_POSITION (-1) if the holder no longer has an
            // adapter position.
            holder.listener.onItemClick(holder.getBindingAdapterPosition(), item);
        }
    }
}
