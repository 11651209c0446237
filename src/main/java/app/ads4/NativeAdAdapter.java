/*
 * Adapts OpenMediation native ads by keeping the shared listener set in the NativeAdCallbacks
 * singleton, which maps each VideoListener to the NativeAdListenerAdapter that wraps it, under
 * that singleton's read-write lock. initialize starts OmInitializer and relays its success or
 * failure to every listener while holding the read lock. A placement counts as ready only when the
 * SDK is initialized and NativeAd.isReady agrees. Adding and removing ignore the placement, so
 * every placement shares one listener set.
 */
package app.ads4;

import android.content.Context;

import com.openmediation.sdk.nativead.NativeAd;

import ads.AdRequest2;
import ads.InitListener;
import ads.VideoListener;
import app.crypto.AppUtils;
import app.ui.SdkHelper;

/**
 * OpenMediation native ads (ad type 3). Listeners are kept in NativeAdCallbacks, each wrapped in
 * the SDK listener that forwards to it.
 */
public final class NativeAdAdapter extends BaseAdAdapter {

    public static final String TAG = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public NativeAdAdapter(AdRequest2 config) {
        super(config, null);
    }

    @Override
    public void initialize(Context context) {
        OmInitializer.initialize(this.config, new InitCallback2() {
            @Override
            public void onSuccess() {
                NativeAdCallbacks callbacks = NativeAdCallbacks.InstanceHolder.INSTANCE;
                // Both relays hold the read lock while iterating, so they may run together, while
                // addListener and removeListener, which take the write lock, wait until the
                // iteration ends.
                callbacks.rwLock.readLock().lock();
                try {
                    for (InitListener listener : callbacks.listeners.keySet()) {
                        listener.onInitSuccess();
                    }
                } finally {
                    callbacks.rwLock.readLock().unlock();
                }
            }

            @Override
            public void onFailure(String cause) {
                NativeAdCallbacks callbacks = NativeAdCallbacks.InstanceHolder.INSTANCE;
                callbacks.rwLock.readLock().lock();
                try {
                    for (InitListener listener : callbacks.listeners.keySet()) {
                        listener.onError(cause);
                    }
                } finally {
                    callbacks.rwLock.readLock().unlock();
                }
            }
        });
    }

    @Override
    public boolean isReady(String placement) {
        // Both must hold: an uninitialized SDK reports false without asking NativeAd for the
        // placement.
        return OmInitializer.isInitialized() && NativeAd.isReady(placement);
    }

    @Override
    public boolean isReadyWith(String placement, String adUnit) {
        // adUnit is unused, so the answer matches isReady for the same placement.
        return OmInitializer.isInitialized() && NativeAd.isReady(placement);
    }

    @Override
    public void addListener(String placement, InitListener listener) {
        // Listeners that are not a VideoListener, or that arrive while the SDK is absent, are
        // ignored.
        if (!OmInitializer.isSdkPresent() || !(listener instanceof VideoListener))
            return;

        NativeAdCallbacks callbacks = NativeAdCallbacks.InstanceHolder.INSTANCE;
        callbacks.rwLock.writeLock().lock();
        try {
            // A listener already present keeps its first wrapper, so adding it twice does not
            // create a second forwarding adapter.
            if (!callbacks.listeners.containsKey(listener)) {
                callbacks.listeners.put(listener, new NativeAdListenerAdapter((VideoListener) listener));
            }
        } finally {
            callbacks.rwLock.writeLock().unlock();
        }
        // The size is read after the write lock is released, so the logged count may already
        // include later changes.
        SdkHelper.logInfo2(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + callbacks.listeners.size());
    }

    @Override
    public void removeListener(String placement, InitListener listener) {
        NativeAdCallbacks callbacks = NativeAdCallbacks.InstanceHolder.INSTANCE;
        callbacks.rwLock.writeLock().lock();
        try {
            // Removing a listener that is not in the map leaves the map as it was.
            callbacks.listeners.remove(listener);
        } finally {
            callbacks.rwLock.writeLock().unlock();
        }
    }
}
