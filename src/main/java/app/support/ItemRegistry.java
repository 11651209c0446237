/*
 * Process-wide store of Offer objects keyed by TaskKey in a ConcurrentHashMap, reached through the
 * lazily created getInstance singleton. replaceForSource first drops keys of other uids, then
 * feeds each offer through putItem, which inserts new keys and merges into existing ones.
 * sortedItems copies the values and orders them with compareItems: ascending by sequence, then
 * newest createdAt first.
 */
package app.support;

import android.os.Build;
import android.text.TextUtils;

import app.model2.TaskKey;

import app.model.Offer;

import app.util.EmptyUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ItemRegistry {
    public static ItemRegistry instance;
    public ConcurrentHashMap items = new ConcurrentHashMap();

    /**
     * Example: sequences 1 and 2 give -1, so the lower sequence sorts first; with equal sequences,
     * createdAt 500 against 300 gives -1, so the newer offer comes first; equal sequence and time
     * give 0.
     */
    public static int compareItems(Offer first, Offer second) {
        int left = first.sequence;
        int right = second.sequence;
        if (left < right) {
            return -1;
        }
        if (left > right) {
            return 1;
        }
        long leftTime = first.createdAt;
        long rightTime = second.createdAt;
        if (leftTime > rightTime) {
            return -1;
        }
        return leftTime < rightTime ? 1 : 0;
    }

    /**
     * A null or empty list returns before any pruning, so entries of other uids stay; a null or
     * empty uid skips pruning and only merges the new offers.
     */
    public final void replaceForSource(String str, ArrayList offerList) {
        if (EmptyUtils.isEmptyCollection(offerList)) {
            return;
        }

        // Drop every entry whose key belongs to another uid
        if (!this.items.isEmpty() && !TextUtils.isEmpty(str)) {
            // Keys are collected first and removed in a second pass, keeping removal out of the
            // entry-set loop.
            HashSet toRemove = new HashSet();
            for (Map.Entry entry : (Set<Map.Entry>) this.items.entrySet()) {
                if (!str.equals(((TaskKey) entry.getKey()).getUid())) {
                    toRemove.add((TaskKey) entry.getKey());
                }
            }
            Iterator it = toRemove.iterator();
            while (it.hasNext()) {
                this.items.remove((TaskKey) it.next());
            }
        }

        Iterator it2 = offerList.iterator();
        while (it2.hasNext()) {
            Offer offer = (Offer) it2.next();
            // The key is derived from the offer itself, so two offers mapping to the same key end
            // up merged into one entry.
            putItem(TaskKey.fromTask(offer), offer);
        }
    }

    public static ItemRegistry getInstance() {
        if (instance == null) {
            synchronized (ItemRegistry.class) {
                if (instance == null) {
                    instance = new ItemRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * An empty key or a null offer is ignored. For a key already present the stored Offer absorbs
     * the new one through merge and stays in the map, so the passed object is not stored.
     */
    public final void putItem(TaskKey taskKey, Offer offer) {
        if (EmptyUtils.isEmptyObject(taskKey) || offer == null) {
            return;
        }

        Offer existing = (Offer) this.items.get(taskKey);
        if (existing == null) {
            this.items.put(taskKey, offer);
        } else {
            existing.merge(offer);
        }
    }

    /**
     * Returns null rather than an empty list when the map holds nothing, so callers must check.
     * The result is a new list, so sorting it leaves the map untouched.
     */
    public final ArrayList sortedItems() {
        Collection values = this.items.values();
        if (EmptyUtils.isEmptyCollection(values)) {
            return null;
        }

        ArrayList result = new ArrayList(values);
        // API 24 and up use List.sort, older versions Collections.sort; both comparators with kind
        // 0 delegate to compareItems, so the order is the same.
        if (Build.VERSION.SDK_INT >= 24) {
            result.sort(new SortComparator(0));
        } else {
            Collections.sort(result, new MixedComparator(0));
        }
        return result;
    }
}
