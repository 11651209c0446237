/*
 * Compares home tab items for DiffUtil: items are the same entry when their links are equal, and
 * unchanged when the whole items are equal, so an edited item that keeps its link is updated in
 * place.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;
import home.tab.HomeTabItem;

public final class ItemDiffCallback extends DiffUtil.ItemCallback<HomeTabItem> {
    @Override
    public boolean areItemsTheSame(HomeTabItem oldItem, HomeTabItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Null-safe comparison, so two null links also count as the same item.
        return Intrinsics.areEqual(oldItem.link, newItem.link);
    }

    @Override
    public boolean areContentsTheSame(HomeTabItem oldItem, HomeTabItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Contents compare whole items through Intrinsics.areEqual.
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
