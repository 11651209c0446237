/*
 * Click handler for the footer row. When the footer's holder is in Error, it asks the adapter to
 * load again, which moves the state to Loading and invokes the load callback. Clicks in any other
 * state do nothing.
 */
package loadmore;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        LoadMoreViewHolder this_clickRetries = holder;
        LoadMoreAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(this_clickRetries, "$this_clickRetries");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // The holder's own state is checked, not the adapter's.
        if (Intrinsics.areEqual(this_clickRetries.state, LoadMoreState.Error.INSTANCE)) adapter.loadMore();
    }

    public final LoadMoreViewHolder holder;

    public final LoadMoreAdapter adapter;

    /**
     * Both references are held for the listener's lifetime, and a new listener is set on each
     * footer bind.
     */
    public RetryClickListener(LoadMoreViewHolder holder, LoadMoreAdapter adapter) {

        this.holder = holder;
        this.adapter = adapter;
    }
}
