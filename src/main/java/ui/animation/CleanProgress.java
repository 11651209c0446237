package ui.animation;

import android.view.View;

import loadmore.LoadMoreAdapter;

/**
 * Layout-change listener that LoadMoreAdapter puts on its RecyclerView: after each layout it runs
 * the adapter's load-more check, so a page too short to scroll still asks for the next one. As
 * with the scroll listener, the check needs at least one entry besides the footer. The int is the
 * case of the merged lambda this stands for; LoadMoreAdapter passes 2.
 */
public final class CleanProgress implements View.OnLayoutChangeListener {
    public final LoadMoreAdapter<?> adapter;
    public final int kind;

    public CleanProgress(LoadMoreAdapter<?> adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (adapter.getItemCount() > 1) {
            adapter.checkLoadMore();
        }
    }
}
