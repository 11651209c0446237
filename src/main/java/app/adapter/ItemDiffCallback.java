package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.crypto.k_2;
import home.tab.HomeTabItem;

public final class ItemDiffCallback extends DiffUtil.ItemCallback<HomeTabItem> {
    @Override
    public boolean areItemsTheSame(HomeTabItem oldItem, HomeTabItem newItem) {
        k_2.f(oldItem, "oldItem");
        k_2.f(newItem, "newItem");
        // Rows are the same item when their links match, even if other fields differ.
        return k_2.a(oldItem.link, newItem.link);
    }

    @Override
    public boolean areContentsTheSame(HomeTabItem oldItem, HomeTabItem newItem) {
        k_2.f(oldItem, "oldItem");
        k_2.f(newItem, "newItem");
        // Contents compare whole items through k_2.a.
        return k_2.a(oldItem, newItem);
    }
}
