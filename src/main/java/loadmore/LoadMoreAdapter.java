/*
 * A ListAdapter that adds one footer row after the content and asks for the next page as the user
 * nears the end. submitItems wraps the items, appends the footer and sets state. When scrolling
 * comes to rest, checkLoadMore compares the last visible position with the item count and calls
 * loadMore. loadMore moves Idle or Error to Loading, updates the footer and invokes onLoadMore.
 * The caller must then call submitItems again to leave Loading. The footer holder is remembered
 * when it is bound, so later state changes are shown on it.
 */
package loadmore;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.util.dimen.ScreenMetrics;
import ui.animation.CleanProgress;

public abstract class LoadMoreAdapter<Data> extends ListAdapter<ItemData<Data>, ItemViewHolder<Data>> {

    public LoadMoreAdapter(Function2 samePredicate) {
        // Supplies a payload function that always yields null, so changed rows rebind with an
        // empty payloads list.
        this(samePredicate, (oldItem, newItem) -> null);
    }

    public RecyclerView recyclerView;

    public final void checkLoadMore() {
        {
            // A grid matches both this block and the next, since GridLayoutManager extends
            // LinearLayoutManager. loadMore acts only from Idle or Error, so it can be reached
            // twice here.
            final RecyclerView.LayoutManager manager = recyclerView != null ? recyclerView.getLayoutManager() : null;
            final LinearLayoutManager layoutManager = manager instanceof LinearLayoutManager ? (LinearLayoutManager) manager : null;
            if (layoutManager != null) {
                // When nothing is visible, the position is -1 and is clamped to 0.
                final int lastItem = Math.max(layoutManager.findLastVisibleItemPosition(), 0);
                // Example: with 20 rows (19 items plus footer) and threshold 3, 20 - 3 = 17, so a
                // last visible position of 18 or 19 triggers a load.
                if (lastItem > layoutManager.getItemCount() - getPrefetchThreshold()) {
                    loadMore();
                }
            }
        }
        {
            final RecyclerView.LayoutManager manager = recyclerView != null ? recyclerView.getLayoutManager() : null;
            final GridLayoutManager gridLayoutManager = manager instanceof GridLayoutManager ? (GridLayoutManager) manager : null;
            if (gridLayoutManager != null) {
                final int lastItem = Math.max(gridLayoutManager.findLastVisibleItemPosition(), 0);
                if (lastItem > gridLayoutManager.getItemCount() - getPrefetchThreshold()) {
                    loadMore();
                }
            }
        }
        {
            final RecyclerView.LayoutManager manager = recyclerView != null ? recyclerView.getLayoutManager() : null;
            final StaggeredGridLayoutManager gridLayoutManager = manager instanceof StaggeredGridLayoutManager ? (StaggeredGridLayoutManager) manager : null;
            if (gridLayoutManager != null) {
                // null lets the layout manager allocate an array sized to its span count
                int lastItem = 0;
                // Each span reports its own last visible position, and the largest one stands for
                // the whole list.
                for (int position : gridLayoutManager.findLastVisibleItemPositions(null)) lastItem = Math.max(lastItem, position);
                if (lastItem > gridLayoutManager.getItemCount() - getPrefetchThreshold()) {
                    loadMore();
                }
            }
        }
    }

    /**
     * Subclasses may override this to prefetch earlier or later; the default is 3.
     */
    public int getPrefetchThreshold() {
        return prefetchThreshold;
    }

    public final int prefetchThreshold = 3;

    /**
     * Volatile so a write from a loading thread is seen by the main thread that reads it.
     */
    public volatile LoadMoreState state = LoadMoreState.Idle.INSTANCE;

    public LoadMoreViewHolder<Data> footer;
    public boolean footerHidden;
    public Function0<Unit> onLoadMore;

    public final void loadMore() {
        // Loading and LoadedAll ignore the call, so a page is not requested twice and nothing
        // happens after the last page.
        if (Intrinsics.areEqual(state, LoadMoreState.Idle.INSTANCE) || Intrinsics.areEqual(state, LoadMoreState.Error.INSTANCE)) {
            state = LoadMoreState.Loading.INSTANCE;
            if (footer != null) footer.setState(state);
            if (onLoadMore != null) onLoadMore.invoke();
        }
    }

    public void submitItems(List<? extends Data> items, boolean isFullList) {
        // A null or empty list clears all rows, including the footer, although state is still set
        // below.
        if (items == null || items.isEmpty()) {
            submitList(null);
        } else {
            // Presizes the list to the item count.
            final ArrayList<ItemData<Data>> itemList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (Data item : items) {
                itemList.add(new ItemData<Data>(item, false, 2));
            }
            final List<ItemData<Data>> nextList = CollectionsKt.toMutableList(itemList);
            nextList.remove(new ItemData<Data>(null, true, 1));
            // The footer is always the final row. getItemViewType, the span lookup and the scroll
            // check rely on that.
            nextList.add(new ItemData<Data>(null, true, 1));
            submitList(nextList);
        }

        // Updates the footer holder, if one has been bound, so the new state shows at once.
        state = isFullList ? LoadMoreState.LoadedAll.INSTANCE : LoadMoreState.Idle.INSTANCE;
        if (footer != null) footer.setState(state);
    }

    public int getContentViewType(int position) {
        return 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // View type 100 marks the footer and is checked again in onCreateViewHolder. Content view
        // types must not use 100.
        return getItem(position).isFooter ? 100 : getContentViewType(position);
    }

    public abstract ItemViewHolder<Data> createContentViewHolder(ViewGroup parent, int viewType);

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        // Stored so that checkLoadMore can reach the layout manager later.
        this.recyclerView = recyclerView;

        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrollStateChanged(recyclerView, newState);
                // More than one row means at least one content row besides the footer, and the
                // check runs only once scrolling has stopped.
                if (getItemCount() > 1 && newState == RecyclerView.SCROLL_STATE_IDLE) checkLoadMore();
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        layoutListener = new CleanProgress(this, 2);
        recyclerView.addOnLayoutChangeListener(layoutListener);

        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        final GridLayoutManager gridLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;

        // Other layout managers keep their default span handling.
        if (gridLayoutManager == null) return;

        // the footer takes the full row
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: with 3 spans and 10 rows, position 9 (the footer) takes 3 spans and
                // every other row takes 1.
                return position >= getItemCount() - 1 ? gridLayoutManager.getSpanCount() : 1;
            }
        });
    }

    /**
     * Kept so that onDetachedFromRecyclerView removes the same listener instances it added.
     */
    private RecyclerView.OnScrollListener scrollListener;
    private CleanProgress layoutListener;

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.removeOnLayoutChangeListener(layoutListener);
    }

    @Override
    public final ItemViewHolder<Data> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The footer holder is built here, and content holders come from the subclass.
        return viewType == 100 ? new LoadMoreViewHolder<>(parent.getContext()) : createContentViewHolder(parent, viewType);
    }

    public LoadMoreAdapter(Function2<? super Data, ? super Data, Boolean> samePredicate,
                           Function2<? super Data, ? super Data, ? extends Object> payloadBlock) {
        super(new ItemDiffCallback<>(samePredicate, payloadBlock));
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        // RecyclerView binds through the payloads overload below, so this one holds no work.
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position, List payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Null data is taken as the footer row.
        if (getItem(position).data != null) {
            holder.bind(getItem(position).data);
            // The row is fully bound on every call, then given the payloads, which are empty on a
            // full rebind.
            holder.bindPayloads(payloads);
        } else {
            final LoadMoreViewHolder loadMoreVh = (LoadMoreViewHolder) holder;
            // Height 0 hides the footer while keeping it in the list. Otherwise it is 44dp,
            // replacing the 50dp set by the holder constructor.
            loadMoreVh.itemView.getLayoutParams().height = footerHidden ? 0 : ScreenMetrics.dpToPx(44.0f);
            // The last bound footer is remembered so loadMore and submitItems can update it.
            footer = loadMoreVh;
            loadMoreVh.setState(state);
            loadMoreVh.itemView.setOnClickListener(new RetryClickListener(loadMoreVh, LoadMoreAdapter.this));
        }
    }
}
