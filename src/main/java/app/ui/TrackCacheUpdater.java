package app.ui;

import android.text.TextUtils;

import json.JsonBuilder;
import app.crypto.AppUtils;
import app.model.Offer;

/**
 * When run, records an offer in the TaskManager's cache, keyed by bundle id, a decoded separator
 * and offer id. pending tracks keys in insertion order so the cache can be capped. Each record is
 * flagged and timestamped the first time it is seen.
 */
public final class TrackCacheUpdater implements Runnable {
    public final TaskManager cache;

    public final Offer track;

    public TrackCacheUpdater(TaskManager taskManager, Offer offer) {
        this.cache = taskManager;
        this.track = offer;
    }

    @Override // java.lang.Runnable
    public void run() {
        TaskManager taskManager = this.cache;
        Offer offer = this.track;
        // Offers without an offer id are ignored, so no key is built from an empty id.
        if (offer != null && !TextUtils.isEmpty(offer.getOfferId())) {
            String begin = JsonBuilder.builderOf("").append(offer.getBundleId()).append(AppUtils.xorDecrypt(new byte[]{63}, new byte[]{96, 101})).append(offer.getOfferId()).toString();
            AdRecord adRecord = (AdRecord) taskManager.cache.get(begin);
            if (adRecord == null) {
                // When pending already holds 14 keys, the oldest key is removed from both pending
                // and the cache before the new key is added. For example, the 15th distinct key
                // evicts the first.
                if (taskManager.pending.size() >= 14) {
                    taskManager.cache.remove(taskManager.pending.remove(0));
                }
                adRecord = new AdRecord();
                adRecord.ad = offer;
                taskManager.cache.put(begin, adRecord);
                taskManager.pending.add(begin);
            }
            // Only the first run for a record sets the flag and timestamp. Later runs for the same
            // key keep the original time.
            if (!adRecord.flagged) {
                adRecord.flagged = true;
                adRecord.timestamp = System.currentTimeMillis();
            }
        }
    }
}
