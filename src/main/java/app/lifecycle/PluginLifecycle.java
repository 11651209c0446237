/*
 * Drives attribution trackers held by the TrackerManager singleton from activity lifecycle events.
 * On resume it starts the tracker matching each type-1 config in the manager's cache, then flushes
 * every registered tracker. On pause it pauses every registered tracker. restoreListener copies
 * this module's held result listener into the manager as a new weak reference.
 */
package app.lifecycle;

import android.app.Activity;
import android.util.Log;

import analytics.AnalyticsEvent;
import app.attribution.AttributionProvider;
import app.attribution.TrackerManager;
import app.attribution.config.SdkConfig;
import app.bridge.BaseBridgeModule;
import app.callback3.ResultListener;
import app.crypto.AppUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

public final class PluginLifecycle extends BaseBridgeModule {

    @Override
    public final void onEvent(AnalyticsEvent event) {
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(event.name);
    }

    @Override
    public final String getName() {
        return AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public final void onResume(Activity activity) {
        TrackerManager trackerManager = TrackerManager.getInstance();
        HashMap map2 = trackerManager.cache;
        if (map2 != null) {
            Iterator it = map2.values().iterator();
            while (it.hasNext()) {
                SdkConfig trackerConfig = (SdkConfig) it.next();
                // Only configs of type 1 are started here
                if (trackerConfig.type != 1) {
                    continue;
                }
                AttributionProvider attributionProvider = trackerManager.getTracker(trackerConfig.type);
                if (attributionProvider == null) {
                    Log.e(TrackerManager.TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + trackerConfig.type);
                    // A config of type 1 with no matching tracker is logged and stops the loop, so
                    // later configs are not started; the flush below still runs.
                    break;
                }
                attributionProvider.start(activity, trackerConfig);
            }
        } else {
            // With no cached configs nothing is started, but the registered trackers are still
            // flushed.
            Log.e(TrackerManager.TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }
        Iterator<AttributionProvider> it2 = TrackerManager.getInstance().trackers.values().iterator();
        while (it2.hasNext()) {
            AttributionProvider iSdkWrapper = it2.next();
            // Null entries in the trackers map are skipped, here and in onPause.
            if (iSdkWrapper == null) {
                continue;
            }
            iSdkWrapper.flush();
        }
    }

    @Override
    public final void restoreListener() {
        if (this.listenerRef != null) {
            TrackerManager trackerManager = TrackerManager.getInstance();
            ResultListener resultListener = this.listenerRef.get();
            // If the held reference has been cleared, the manager gets a weak reference to null.
            trackerManager.listener = new WeakReference<>(resultListener);
        }
    }

    @Override
    public final void onPause(Activity activity) {
        Iterator<AttributionProvider> it = TrackerManager.getInstance().trackers.values().iterator();
        // The outer loop runs once: the inner loop pauses each non-null tracker, then the method
        // returns.
        while (true) {
            while (it.hasNext()) {
                AttributionProvider iSdkWrapper = it.next();
                if (iSdkWrapper == null) {
                    continue;
                } else {
                    iSdkWrapper.pause();
                }
            }
            return;
        }
    }
}
