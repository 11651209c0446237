/*
 * Horizontal RecyclerView of home tabs that holds the current tab list and turns taps into list
 * updates and callbacks. setItems keeps the items field and the TileAdapter in step. The tap
 * handler given to the adapter reads items at tap time, builds a new list, calls setItems and then
 * invokes onSelectionChanged or onRefresh. Both callbacks start as shared no-op instances, so a
 * tap before a listener is assigned still updates the list but reports nothing.
 */
package app.adapter;

import kotlin.Lazy;
import kotlin.Unit;
import android.util.AttributeSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import com.sydavo.ui.app.mvi.MVIActivity;
import home.tab.HomeTabItem;
import home.tab.HomeTabListView;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.crypto.HomeTabHelpers;

public final class FileListView extends RecyclerView implements HomeTabListView {
    /**
     * The value is created on the first getValue, which the constructor's setAdapter call
     * triggers. NONE mode adds no locking, so access is not synchronized.
     */
    public final Lazy adapter;
    /**
     * The last list passed to setItems, starting empty. The tap handler reads it and never changes
     * it in place; it always builds a new list.
     */
    public List<HomeTabItem> items;
    /**
     * Receives the previously selected tab (or the first tab when none is selected), the tapped
     * tab, and Boolean.TRUE.
     */
    public Function3<? super HomeTabItem, ? super HomeTabItem, ? super Boolean, ? extends Unit> onSelectionChanged;
    /**
     * Runs when the selected tab with link "/home" is tapped while its refreshing value is
     * Boolean.FALSE.
     */
    public Function0<? extends Unit> onRefresh;

    public FileListView(MVIActivity context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // The handler closes over this view, so at each tap it sees the current items and
        // callbacks, not those present at construction.
        adapter = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new Function0() {
                    @Override
                    public final Object invoke() {
                        return new TileAdapter(context, new Function1() {
                                    @Override
                                    public final Object invoke(Object obj) {
                                        HomeTabItem item = (HomeTabItem) obj;
                                        Intrinsics.checkNotNullParameter(item, "$this$$receiver");
                                        // There are three cases: an already selected tab, an
                                        // action tab as judged by HomeTabHelpers.isActionTab, and
                                        // any other tab. A selected tab that fails the check below
                                        // is ignored.
                                        if (item.selected) {
                                            // Tapping the already selected home tab triggers a refresh
                                            if (Intrinsics.areEqual(item.link, "/home") && Intrinsics.areEqual(item.refreshing, Boolean.FALSE)) {
                                                FileListView view = FileListView.this;
                                                Iterable source = view.items;
                                                // Each tab equal to the tapped one is replaced by a
                                                // copy built with Boolean.TRUE, and every other tab
                                                // is kept as it is. Example: tabs [home, search]
                                                // with home tapped give [home copy, search].
                                                ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
                                                for (Object iter : source) {
                                                    list.add(Intrinsics.areEqual(iter, item) ? HomeTabItem.copy((HomeTabItem) iter, false, false, null, Boolean.TRUE, 127) : (HomeTabItem) iter);
                                                }
                                                view.setItems(list);
                                                // This runs after setItems, so the adapter already
                                                // holds the updated list when the listener runs.
                                                FileListView.this.onRefresh.invoke();
                                            }
                                        } else if (HomeTabHelpers.isActionTab(item)) {
                                            // An empty list does nothing, because there is no tab
                                            // to report as the previous one.
                                            if (!CollectionsKt.none(FileListView.this.items)) {
                                                Iterable source = FileListView.this.items;
                                                ArrayList list = new ArrayList();
                                                for (Object iter : source) {
                                                    if (((HomeTabItem) iter).selected) {
                                                        list.add(iter);
                                                    }
                                                }
                                                // The first selected tab is reported as the previous
                                                // one, falling back to the first tab. The list is
                                                // not rebuilt, so the selection stays where it was.
                                                HomeTabItem firstSelected = (HomeTabItem) CollectionsKt.getOrNull(list, 0);
                                                if (firstSelected == null) {
                                                    firstSelected = (HomeTabItem) FileListView.this.items.get(0);
                                                }
                                                FileListView.this.onSelectionChanged.invoke(firstSelected, item, Boolean.TRUE);
                                            }
                                        } else {
                                            // The first tab is the fallback for the previous tab
                                            // when none is selected. An empty list skips the whole
                                            // branch.
                                            HomeTabItem first = (HomeTabItem) CollectionsKt.getOrNull(FileListView.this.items, 0);
                                            if (first != null) {
                                                FileListView view = FileListView.this;
                                                Iterable source = view.items;
                                                ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
                                                for (Object iter : source) {
                                                    // Tapping the tab whose link is "/home" keeps each
                                                    // tab's own darkMode. Tapping any other tab passes
                                                    // false for every tab.
                                                    boolean darkMode = Intrinsics.areEqual(item.link, "/home") ? ((HomeTabItem) iter).darkMode : false;
                                                    HomeTabItem updated;
                                                    // Tabs equal to the tapped one are copied with true
                                                    // as the second flag, and every other tab is copied
                                                    // with false.
                                                    if (Intrinsics.areEqual(iter, item)) {
                                                        updated = HomeTabItem.copy((HomeTabItem) iter, darkMode, true, null, null, 143);
                                                    } else if (((HomeTabItem) iter).selected) {
                                                        updated = HomeTabItem.copy((HomeTabItem) iter, darkMode, false, null, null, 207);
                                                        // This records the original tab, not its copy, and
                                                        // the last selected tab wins when several are
                                                        // selected. Example: with tabs [A selected, B, C]
                                                        // and C tapped, the callback gets (A, C, TRUE).
                                                        first = (HomeTabItem) iter;
                                                    } else {
                                                        updated = HomeTabItem.copy((HomeTabItem) iter, darkMode, false, null, null, 239);
                                                    }
                                                    list.add(updated);
                                                }
                                                // The new list is published before the callback, so
                                                // anything reading items from the callback sees the
                                                // new state.
                                                view.setItems(list);
                                                FileListView.this.onSelectionChanged.invoke(first, item, Boolean.TRUE);
                                            }
                                        }
                                        return Unit.INSTANCE;
                                    }
                                });
                    }
                });
        // The defaults are no-op instances, so the tap handler can invoke the callbacks without
        // null checks.
        onSelectionChanged = EmptyChangeListener.INSTANCE;
        onRefresh = EmptyAction.INSTANCE;
        items = EmptyList.INSTANCE;
        // Tabs are laid out in a single left-to-right row.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter((TileAdapter) adapter.getValue());
        setOverScrollMode(OVER_SCROLL_NEVER);
        // There is no item animator, so each submitted list appears without change animations.
        setItemAnimator(null);
    }

    /**
     * Replaces the whole list. The field and the adapter must be updated together, because the tap
     * handler reads the field while the adapter draws from the list submitted to it.
     */
    public final void setItems(List<HomeTabItem> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        items = value;
        ((TileAdapter) adapter.getValue()).submitList(value);
    }
}
