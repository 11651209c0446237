package app.ads7;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import app.model.Offer;
import app.store.EventRecordStore;

/**
 * Hands the offers' stored records (app.store.EventRecordStore) to and from a single background
 * thread: loads the stored offers for a Callback and writes back an offer whose state changed.
 */
public final class Dispatcher {

    /** Receives the offers loaded from the record store. */
    public interface Callback {
        void onResult(List list);
    }

    private static volatile Dispatcher instance;

    /** The record store; null until it is opened. */
    public volatile EventRecordStore sink;

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Sync interval in milliseconds (set from the remote config). */
    public final AtomicLong intervalMillis = new AtomicLong();

    public static Dispatcher getInstance() {
        if (instance == null) {
            synchronized (Dispatcher.class) {
                if (instance == null) {
                    instance = new Dispatcher();
                }
            }
        }
        return instance;
    }

    /** Loads the stored offers on the background thread and hands them to the callback. */
    public void load(final Callback callback) {
        executor.execute(() -> {
            EventRecordStore store = sink;
            callback.onResult(store != null ? store.loadRecords() : null);
        });
    }

    /** Takes the offer out of the in-memory hand-off: its changed record is written to the store. */
    public void remove(final Offer offer) {
        if (offer == null) {
            return;
        }
        executor.execute(() -> {
            EventRecordStore store = sink;
            if (store != null) {
                store.saveRecord(offer);
            }
        });
    }
}
