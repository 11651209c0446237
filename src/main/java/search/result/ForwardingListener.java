/*
 * Forwards the history list's clear, click and delete actions to the SearchResultCallback held by
 * a SearchResultFragment. It reads that callback again on every event, so a callback set or
 * swapped later still receives events. While the callback is null, events are dropped.
 */
package search.result;

import app.searchhistory.SearchHistory;
import kotlin.jvm.internal.Intrinsics;
import searchhistory.HistoryActionListener;

public final class ForwardingListener implements HistoryActionListener {
    /**
     * The fragment whose listener field is read on each event; only that field is used.
     */
    public final SearchResultFragment fragment;

    @Override
    public final void onClearHistory() {
        SearchResultCallback callback = fragment.listener;
        if (callback != null) {
            callback.clear();
        }
    }

    /**
     * The clicked position is ignored; a click reports the history entry as added to the callback.
     */
    @Override
    public final void onItemClick(int position, SearchHistory model) {
        Intrinsics.checkNotNullParameter(model, "model");
        SearchResultCallback callback = fragment.listener;
        if (callback != null) {
            callback.onModelAdded(model);
        }
    }

    /**
     * The position is ignored here too; only the entry is passed on for removal.
     */
    @Override
    public final void onItemDelete(int position, SearchHistory model) {
        Intrinsics.checkNotNullParameter(model, "model");
        SearchResultCallback callback = fragment.listener;
        if (callback != null) {
            callback.onModelRemoved(model);
        }
    }

    public ForwardingListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }
}
