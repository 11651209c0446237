/*
 * Keeps the tab bar's FileListView adapter and two callbacks, and changes tab state by building
 * new lists of HomeTabItem copies that are handed to adapter.setItems. The callback setters store
 * the listener and forward it to the adapter if one exists, while createPresenter makes a fresh
 * adapter and wires the stored callbacks into it, so setters work before or after it. Each
 * item-changing method does nothing while no adapter has been created, and getTitle then returns
 * "/home".
 */
package ui.tabs;

import kotlin.Unit;

import app.adapter.FileListView;
import app.host.badge.PlayerStateChangeHandler;

import kotlin.collections.CollectionsKt;

import com.sydavo.ui.app.mvi.MVIActivity;

import home.tab.HomeTabItem;
import home.tab.TabView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TabPresenter implements TabView {

  @Override
  public final void setOnTabClick(@NotNull Function0<Unit> listener) {
    // Stored so a later createPresenter can pass it to a new adapter.
    this.onRetry = listener;
    FileListView adapter = this.adapter;
    if (adapter != null) {
      adapter.onRefresh = listener;
    }
  }

  @Override
  public final void setItemData(@NotNull PlayerStateChangeHandler listener) {
    this.onTabChanged = listener;
    FileListView adapter = this.adapter;
    if (adapter != null) {
      adapter.onSelectionChanged = listener;
    }
  }

  @Override
  public final void setBadge(@Nullable Integer count) {
    FileListView adapter = this.adapter;
    if (adapter != null) {
      List<HomeTabItem> items = adapter.items;
      ArrayList<HomeTabItem> updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
      for (HomeTabItem item : items) {
        // Only items with link "/task" get the new count, null included; the rest are kept as they
        // are, in the same order.
        if (Intrinsics.areEqual(item.link, "/task")) {
          item = HomeTabItem.copy(item, false, false, count, null, 191);
        }
        updated.add(item);
      }
      adapter.setItems(updated);
    }
  }

  @Override
  public final void setSelected(boolean homeSelected) {
    FileListView adapter = this.adapter;
    if (adapter != null) {
      List<HomeTabItem> items = adapter.items;
      ArrayList<HomeTabItem> updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
      for (HomeTabItem item : items) {
        // Every item is copied with the same homeSelected flag.
        updated.add(HomeTabItem.copy(item, homeSelected, false, null, null, 239));
      }
      adapter.setItems(updated);
    }
  }

  @Override
  @NotNull
  public final String getTitle() {
    FileListView adapter = this.adapter;
    if (adapter != null) {
      List<HomeTabItem> items = adapter.items;
      if (items != null) {
        ArrayList<HomeTabItem> selectedItems = new ArrayList<>();
        for (HomeTabItem item : items) {
          if (item.selected) {
            selectedItems.add(item);
          }
        }

        // The first selected item's link wins; no adapter, no items, no selection or a null link
        // all give "/home".
        HomeTabItem selected = (HomeTabItem) CollectionsKt.getOrNull(selectedItems, 0);
        if (selected != null) {
          String link = selected.link;
          if (link != null) {
            return link;
          }
        }
      }
    }

    return "/home";
  }

  @Override
  public final void setLink(@NotNull String link) {
    FileListView adapter = this.adapter;
    if (adapter != null) {
      // An empty list returns early, so previous below can fall back to the first item.
      if (CollectionsKt.none(adapter.items)) {
        return;
      }

      ArrayList<HomeTabItem> selectedItems = new ArrayList<>();
      for (HomeTabItem item : adapter.items) {
        if (item.selected) {
          selectedItems.add(item);
        }
      }
      // Previous is the first selected item, or the first item when none is selected.
      HomeTabItem previous = (HomeTabItem) CollectionsKt.getOrNull(selectedItems, 0);
      if (previous == null) {
        previous = adapter.items.get(0);
      }

      ArrayList<HomeTabItem> matchingItems = new ArrayList<>();
      for (HomeTabItem item : adapter.items) {
        if (Intrinsics.areEqual(item.link, link)) {
          matchingItems.add(item);
        }
      }
      // Precondition: some item's link must equal link; with no match get(0) throws
      // IndexOutOfBoundsException.
      HomeTabItem target = matchingItems.get(0);

      List<HomeTabItem> items = adapter.items;
      ArrayList<HomeTabItem> updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
      for (HomeTabItem item : items) {
        boolean homeSelected;
        // homeSelected follows each item's darkMode only when the target is the "/home" tab;
        // otherwise it is false for all.
        if (Intrinsics.areEqual(target.link, "/home")) {
          homeSelected = item.darkMode;
        } else {
          homeSelected = false;
        }
        // The target is copied as selected and the others as unselected, with different copy
        // arguments for previously selected and unselected items.
        updated.add(Intrinsics.areEqual(item, target)
            ? HomeTabItem.copy(item, homeSelected, true, null, null, 143)
            : item.selected
                ? HomeTabItem.copy(item, homeSelected, false, null, null, 207)
                : HomeTabItem.copy(item, homeSelected, false, null, null, 239));
      }

      adapter.setItems(updated);
      // Items are set before the callback fires, so the listener sees the new selection; it
      // receives previous, target and false.
      adapter.onSelectionChanged.invoke(previous, target, Boolean.FALSE);
    }
  }

  @Override
  public final void clear() {
    FileListView adapter = this.adapter;
    if (adapter != null) {
      List<HomeTabItem> items = adapter.items;
      ArrayList<HomeTabItem> updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
      for (HomeTabItem item : items) {
        // Only items whose refreshing is exactly true are copied with false; null counts as not
        // refreshing.
        if (Intrinsics.areEqual(item.refreshing, Boolean.TRUE)) {
          item = HomeTabItem.copy(item, false, false, null, Boolean.FALSE, 127);
        }
        updated.add(item);
      }
      adapter.setItems(updated);
    }
  }

  @Override
  public final FileListView createPresenter(MVIActivity context, List list) {
    // Each call replaces the held adapter; onRetry is always passed, onTabChanged only when it has
    // been set.
    FileListView adapter = new FileListView(context, null);
    adapter.setItems(list);
    this.adapter = adapter;
    Function0<Unit> onRetry = this.onRetry;
    adapter.onRefresh = onRetry;
    if (this.onTabChanged != null) {
      adapter.onSelectionChanged = this.onTabChanged;
    }
    return adapter;
  }

  @NotNull
  public Function0<Unit> onRetry = new Function0<Unit>() {
    @Override
    public final Unit invoke() {
      return Unit.INSTANCE;
    }
  };
  public FileListView adapter;

  /**
   * Called with the previously selected item, the new target and a flag.
   */
  public Function3<? super HomeTabItem, ? super HomeTabItem, ? super Boolean, Unit> onTabChanged;
}
