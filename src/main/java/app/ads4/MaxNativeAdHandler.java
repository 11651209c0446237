/*
 * Adapts AppLovin MAX native ads to BaseAdAdapter by grouping the VideoListener instances
 * registered for each placement into one MaxNativeAdListener2, stored in nativeListeners with a
 * null placement kept under the key "". initialize starts the AppLovin SDK unless it is already
 * up. It then passes success or the error to every listener of every group. Readiness depends only
 * on whether the SDK is initialized, never on the placement. Finding and creating groups both
 * happen under lock.
 */
package app.ads4;

import android.content.Context;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

import ads.AdRequest2;
import ads.InitListener;
import ads.VideoListener;
import app.crypto.AppUtils;
import app.log.AppLogger;
import app.util.EmptyUtils;

/**
 * AppLovin MAX native ads (ad type 10): one MaxNativeAdListener2, with its loader, per placement.
 */
public final class MaxNativeAdHandler extends BaseAdAdapter {

    /**
     * Prefix of this adapter's debug log lines.
     */
    public static final String TAG = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    /**
     * nativeListeners is a concurrent map, but the check-then-put in getOrCreateNativeListener is
     * a compound step, so it and the lookups synchronize on this lock.
     */
    public final Object lock = new Object();
    public final ConcurrentHashMap<String, MaxNativeAdListener2> nativeListeners = new ConcurrentHashMap<>();

    public MaxNativeAdHandler(AdRequest2 config) {
        super(config, null);
    }

    @Override
    public void initialize(Context context) {
        // When the SDK is already initialized, nothing is relayed from here, so a listener added
        // later gets no onInitSuccess through this method.
        if (AppLovinInitializer.isInitialized())
            return;

        AppLovinInitializer.initialize(this.config, new InitCallback2() {
            @Override
            public void onSuccess() {
                // The cast to InitListener holds for what addListener stores, since it adds only
                // VideoListener instances.
                for (MaxNativeAdListener2 listener : nativeListeners.values()) {
                    for (Object l : listener.listeners.copy()) {
                        ((InitListener) l).onInitSuccess();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                for (MaxNativeAdListener2 listener : nativeListeners.values()) {
                    for (Object l : listener.listeners.copy()) {
                        ((InitListener) l).onError(error);
                    }
                }
            }
        });
    }

    @Override
    public boolean isReady(String placement) {
        // The placement is ignored: once AppLovin is initialized every placement reports ready,
        // and isReadyWith answers the same way.
        return AppLovinInitializer.isInitialized();
    }

    @Override
    public boolean isReadyWith(String placement, String adUnit) {
        return AppLovinInitializer.isInitialized();
    }

    @Override
    public void addListener(String placement, InitListener listener) {
        // A listener is dropped without being stored when the AppLovin SDK is absent or the
        // listener is not a VideoListener.
        if (!AppLovinInitializer.isSdkPresent() || !(listener instanceof VideoListener))
            return;

        MaxNativeAdListener2 nativeListener = getOrCreateNativeListener(placement);
        // Adding the same listener again to a group is skipped, so it hears each relayed result
        // once from that group.
        if (!nativeListener.listeners.contains2(listener)) {
            nativeListener.listeners.add2(listener);
        }
        // Logs how many listeners the group holds after the add.
        AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + nativeListener.listeners.size2(), false);
    }

    @Override
    public void removeListener(String placement, InitListener listener) {
        // With an empty placement this finds whichever group the map yields first, so the removal
        // targets that group. With no group or a null listener nothing happens.
        MaxNativeAdListener2 nativeListener = getNativeAdListener(placement);
        if (nativeListener == null || listener == null)
            return;

        nativeListener.listeners.remove2(listener);
        AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + nativeListener.listeners.size2(), false);
    }

    /**
     * The listener of the placement, or of any placement when none is named; null when there is
     * none yet.
     */
    public final MaxNativeAdListener2 getNativeAdListener(String placement) {
        synchronized (this.lock) {
            if (EmptyUtils.isEmptyMap(this.nativeListeners)) {
                return null;
            }
            // With several groups, the one picked for an empty placement is not tied to any
            // particular placement.
            if (TextUtils.isEmpty(placement)) {
                return this.nativeListeners.values().iterator().next();
            }
            return this.nativeListeners.get(placement);
        }
    }

    public final MaxNativeAdListener2 getOrCreateNativeListener(String placement) {
        synchronized (this.lock) {
            // An empty placement reuses any existing group and creates a new one only when the map
            // is empty. Example: a null placement on an empty map stores a new
            // MaxNativeAdListener2(null) under "".
            if (EmptyUtils.isEmptyCharSequence(placement) && !EmptyUtils.isEmptyMap(this.nativeListeners)) {
                return this.nativeListeners.values().iterator().next();
            }
            String key = placement == null ? "" : placement;
            if (!this.nativeListeners.containsKey(key)) {
                this.nativeListeners.put(key, new MaxNativeAdListener2(placement));
            }
            return this.nativeListeners.get(key);
        }
    }
}
