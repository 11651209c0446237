/*
 * Shows search history as a list whose first position is a header with a clear button and whose
 * other positions are entries with a title and delete icon. DiffUtil treats entries with the same
 * key as the same row, and rebinds them when the objects differ. onCreateViewHolder inflates the
 * layout for the view type and checks its required children. onBindViewHolder copies the adapter's
 * listener into the holder and attaches throttled listeners that report back with the item and its
 * position.
 */
package searchhistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;

import com.albevo.music.modules.search.R;

import kotlin.jvm.internal.Intrinsics;

import app.searchhistory.SearchHistory;

import search.binding.ConstraintImageBinding;
import search.binding.ConstraintImageTextBinding;

public final class SearchHistoryAdapter extends ListAdapter<SearchHistory, HistoryHolder> {

    /**
     * Copied into a holder only when it is bound, so changing it reaches rows already on screen
     * only after they are rebound.
     */
    public HistoryActionListener listener;

    public SearchHistoryAdapter() {
        super(new DiffUtil.ItemCallback<SearchHistory>() {
            @Override
            public boolean areItemsTheSame(SearchHistory oldItem, SearchHistory newItem) {
                // Matching by key means an item whose key changes is diffed as a removal plus an
                // insertion.
                return Intrinsics.areEqual(oldItem.key, newItem.key);
            }

            @Override
            public boolean areContentsTheSame(SearchHistory oldItem, SearchHistory newItem) {
                // Uses SearchHistory.equals, so any field difference triggers a rebind of that
                // row.
                return Intrinsics.areEqual(oldItem, newItem);
            }
        });
    }

    // The first position shows the header, all others show history entries
    @Override
    public int getItemViewType(int position) {
        // Example: with a four-element list, position 0 is type 1 (header) and positions 1 to 3
        // are type 0 (entries).
        if (position == 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(HistoryHolder holder, int position) {
        // getItem also runs for the header position, but the element at index 0 is never shown as
        // an entry. Each entry's adapter position therefore equals its index in the submitted
        // list.
        SearchHistory item = getItem(position);
        holder.listener = listener;
        if (holder instanceof HistoryItemHolder h) {
            final ImageView view = h.binding.iconView;
            Intrinsics.checkNotNullExpressionValue(item, "item");
            // show
            h.binding.titleView.setText(item.key);
            // listeners
            view.setOnClickListener(new HistoryItemDeleteListener(view, h, item));
            // Fresh listener objects are attached on every bind and replace the old ones, so a
            // recycled row never reports a previous item.
            h.binding.rootLayout.setOnClickListener(new HistoryItemClickListener(h.binding.rootLayout, h, item));
        } else if (holder instanceof HistoryHeaderHolder h) {
            // no need to bind
            // listeners
            h.binding.iconView.setOnClickListener(new HistoryHeaderClickListener(h.binding.iconView, h));
        }
    }

    @Override
    public HistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.music_search_item_history_header, parent, false);
            // Children are checked in order: delete, then title. id always holds the one being
            // checked, so the exception names the missing view.
            int id = R.id.delete;
            ImageView deleteView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (deleteView != null) {
                id = R.id.title;
                // The title view must exist, but the binding does not keep it.
                if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                    ConstraintImageBinding binding = new ConstraintImageBinding((ConstraintLayout) view, deleteView);
                    return new HistoryHeaderHolder(binding);
                }
            }
            // Reached when either required child is missing; inflation fails with a
            // NullPointerException naming that resource.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.music_search_item_history, parent, false);
        // Entry rows check delete, icon and title in that order, and id tracks the view that
        // failed.
        int id = R.id.delete;
        ImageView deleteView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (deleteView != null) {
            id = R.id.icon;
            // The view with R.id.icon must exist, but it is not passed to the binding.
            if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleView != null) {
                    ConstraintImageTextBinding binding = new ConstraintImageTextBinding((ConstraintLayout) view, deleteView, titleView);
                    return new HistoryItemHolder(binding);
                }
            }
        }
        // Reached when any of the three required children is missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
