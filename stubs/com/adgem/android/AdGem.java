// Stand-in for the AdGem offerwall SDK (com.adgem.android), which no registry serves: it shows nothing, pays nothing,
// and has the offerwall ready only when a test says so.
package com.adgem.android;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The SDK entry (one instance). */
public final class AdGem {
    public static final int STATE_NEEDS_INITIALIZATION = 0;
    public static final int STATE_READY = 2;

    private static final AdGem INSTANCE = new AdGem();

    private final List<OfferWallCallback> callbacks = new CopyOnWriteArrayList<>();
    private volatile PlayerMetadata playerMetadata;
    private volatile boolean offerWallReady;

    private AdGem() {}

    public static AdGem get() {
        return INSTANCE;
    }

    public void registerOfferWallCallback(OfferWallCallback callback) {
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
    }

    public void unregisterOfferWallCallback(OfferWallCallback callback) {
        callbacks.remove(callback);
    }

    public void setPlayerMetaData(PlayerMetadata metadata) {
        this.playerMetadata = metadata;
    }

    public PlayerMetadata getPlayerMetaData() {
        return playerMetadata;
    }

    /** A test's own call: make the offerwall (not) ready and tell the callbacks. */
    public void setOfferWallReady(boolean ready) {
        offerWallReady = ready;
        for (OfferWallCallback callback : callbacks) {
            callback.onOfferWallStateChanged(ready ? STATE_READY : STATE_NEEDS_INITIALIZATION);
        }
    }

    public boolean isOfferWallReady() {
        return offerWallReady;
    }

    /** Shows nothing: a ready offerwall is used up and closed at once, paying nothing. */
    public void showOfferWall(Activity activity) {
        if (!offerWallReady) return;
        offerWallReady = false;
        for (OfferWallCallback callback : callbacks) {
            callback.onOfferWallClosed();
        }
    }
}
