/*
 * Runnable with two jobs chosen by kind. Kind 0 scrolls a fragment's RecyclerView to position when
 * the fragment is visible, resumed and not scroll-blocked, or refreshes the list when its tag
 * already matches the current item. Any other kind loads the current user's stored entry groups
 * for position through a Dispatcher's store, converts them to offers and passes the result,
 * possibly null, to a callback. target and argument are cast according to kind, so a mismatched
 * pair fails with ClassCastException.
 */
package app.ui.factory;

import android.text.TextUtils;
import android.util.Log;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.ads7.Dispatcher;
import app.config4.SessionInfo;
import app.data.TaskDao;
import app.database.DatabaseUtils;
import app.flow.ScrollToPositionOnLayout;
import app.flow.ScrollToPositionOnLayoutChange;
import app.model.Offer;
import app.store.EventRecordStore;
import app.util.EmptyUtils;
import app.video.list.VideoListKt;
import cache.AppUtils;
import entries.CachedEntry;
import entrykeys.EntryKey;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RunnableTask implements Runnable {
    /**
     * 0 selects the scroll job; every other value selects the offer load.
     */
    public final int kind;
    public final Object target;
    public final Object argument;
    public final int position;

    /**
     * The argument order differs from the field order: position comes first and kind last.
     */
    public RunnableTask(int position, Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Scrolls the fragment's list to the stored position
                AbstractVideoFluentFragment fragment = (AbstractVideoFluentFragment) this.target;
                RecyclerView recyclerView = (RecyclerView) this.argument;
                if (fragment.isVisible() && fragment.isResumed() && !fragment.isScrollBlocked()) {
                    // When the tag equals the current item's list tag, no scroll happens and the
                    // list is refreshed instead.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(recyclerView.getTag(), AppUtils.listTagOf(fragment.getCurrentItem().getKey()))) {
                        VideoListKt.refreshList(recyclerView);
                    } else {
                        // A positive distance means the target lies above the first visible row.
                        // Example: first visible 10 and position 5 give 5, so the list jumps to 6
                        // and smooth-scrolls one row to 5. First visible 2 and position 8 give -6,
                        // so it jumps to 7 first.
                        int distance = AppUtils.findFirstVisiblePosition(recyclerView) - this.position;
                        // Far jumps land next to the target first so the smooth scroll stays short
                        if (distance > 3) {
                            recyclerView.scrollToPosition(this.position + 1);
                            // A smooth scroll needs a finished layout; otherwise a layout-change
                            // listener carrying the same target position is added instead.
                            if (ViewCompat.isLaidOut(recyclerView) && !recyclerView.isLayoutRequested()) {
                                recyclerView.smoothScrollToPosition(this.position);
                            } else {
                                recyclerView.addOnLayoutChangeListener(new ScrollToPositionOnLayout(recyclerView, this.position));
                            }
                        } else if (distance < -3) {
                            recyclerView.scrollToPosition(this.position - 1);
                            if (ViewCompat.isLaidOut(recyclerView) && !recyclerView.isLayoutRequested()) {
                                recyclerView.smoothScrollToPosition(this.position);
                            } else {
                                recyclerView.addOnLayoutChangeListener(new ScrollToPositionOnLayoutChange(recyclerView, this.position));
                            }
                        } else {
                            // Within 3 rows either way, a plain smooth scroll is short enough.
                            recyclerView.smoothScrollToPosition(this.position);
                        }
                    }
                }
                return;
            }
            default: {
                // Loads the stored entries of the current user and hands them to the callback
                Dispatcher dispatcher = (Dispatcher) this.target;
                Dispatcher.Callback callback = (Dispatcher.Callback) this.argument;
                // With no store or an empty user id, nothing is queried and the callback gets
                // null.
                String userId = SessionInfo.getInstance().getUserId();
                ArrayList<Offer> offers = null;
                if (dispatcher.store != null && !TextUtils.isEmpty(userId)) {
                    EventRecordStore store = dispatcher.store;
                    TaskDao dao = store.dao;
                    if (dao != null) {
                        LinkedHashMap map = null;
                        // queried stays false when queryGroups throws, so the later steps end in a
                        // null result.
                        boolean queried = false;
                        try {
                            map = dao.queryGroups(this.position, userId);
                            queried = true;
                        } catch (IllegalStateException e) {
                            // On IllegalStateException the message is logged, and the writable
                            // database is repaired if the open helper provides one; the exception
                            // is not rethrown.
                            Log.e(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                                    app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage());
                            SupportSQLiteOpenHelper openHelper = store.openHelper;
                            if (openHelper != null && openHelper.getWritableDatabase() != null) {
                                DatabaseUtils.repair(store.openHelper.getWritableDatabase());
                            }
                        }
                        ArrayList<CachedEntry> entryList = null;
                        // Each map key and its list become one CachedEntry, in the LinkedHashMap's
                        // iteration order.
                        if (queried && !EmptyUtils.isMapEmpty(map)) {
                            entryList = new ArrayList<>();
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                CachedEntry cachedEntry = new CachedEntry();
                                cachedEntry.key = (EntryKey) entry.getKey();
                                cachedEntry.items = (List) entry.getValue();
                                entryList.add(cachedEntry);
                            }
                        }
                        // If entries exist but every toOffer call returns null, offers is an empty
                        // list rather than null.
                        if (!EmptyUtils.isListEmpty(entryList)) {
                            offers = new ArrayList<>();
                            for (CachedEntry cachedEntry : entryList) {
                                Offer offer = EventRecordStore.toOffer(cachedEntry);
                                if (offer == null) {
                                    continue;
                                }
                                offers.add(offer);
                            }
                        }
                    }
                }
                // Reached on every path that does not throw, so the callback is invoked once, on
                // the thread running this task.
                callback.onResult(offers);
                return;
            }
        }
    }
}
