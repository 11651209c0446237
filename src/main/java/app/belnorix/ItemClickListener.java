/*
 * Throttled click handler for one adapter row. It keeps the position and item it was given at bind
 * time. When a click gets past the throttle set up with 1000, it passes both to the adapter's
 * current OnItemClickListener.
 */
package app.belnorix;

import android.view.View;

import app.task.model.TaskQuicklyModel;
import app.ui.view.ThrottledClickListener;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ItemClickListener extends ThrottledClickListener {
    public final View itemView;
    public final QuickEarnAdapter adapter;
    public final int position;
    public final TaskQuicklyModel item;

    public ItemClickListener(View itemView, QuickEarnAdapter adapter, int position, TaskQuicklyModel item) {
        super(1000);
        this.itemView = itemView;
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClickThrottled(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The listener is read from the adapter at click time, so a listener set after binding is
        // still used. If none is set, the click is dropped.
        QuickEarnAdapter.OnItemClickListener listener = adapter.listener;
        if (listener != null) {
            listener.onItemClick(position, item);
        }
    }
}
