/*
 * Keeps one attribution provider per ad platform number inside a process-wide singleton, building
 * each one on first request. It also passes attribution results to a weakly held listener as
 * AnalyticsEvent objects.
 */
package app.attribution;

import app.callback3.ResultListener;
import app.crypto.AppUtils;
import analytics.AnalyticsEvent;
import app.util.EmptyUtils;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class TrackerManager
    implements AttributionData {
    public static TrackerManager instance;
    public static final String TAG = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    /**
     * Keyed by platform number; holds only providers that getTracker has built.
     */
    public final HashMap<Integer, AttributionProvider> trackers = new HashMap<>();
    public HashMap cache = new HashMap<>();
    /**
     * Held weakly so this singleton does not keep the listener alive after its owner is gone.
     */
    public WeakReference<ResultListener> listener;

    public static synchronized TrackerManager getInstance() {
        if (instance == null) {
            instance = new TrackerManager();
        }
        return instance;
    }

    /**
     * Synchronized so two threads asking for the same platform get the same provider. 0 returns
     * null at once; 1 builds AppsFlyerTracker2 with this manager as its data source; 2 builds
     * AdjustTracker. Any other number returns null and caches nothing, so every later call for it
     * returns null again.
     */
    public final synchronized AttributionProvider getTracker(int adPlatform) {
        if (adPlatform == 0) {
            return null;
        }

        AttributionProvider provider = trackers.get(adPlatform);
        if (provider != null) {
            return provider;
        }

        switch (adPlatform) {
            case 1:
                provider = new AppsFlyerTracker2(this);
                trackers.put(adPlatform, provider);
                break;
            case 2:
                provider = new AdjustTracker();
                trackers.put(adPlatform, provider);
                break;
            default:
                break;
        }
        return provider;
    }

    public final void notifyListener(String event) {
        // Nothing is built when no listener was set or it has been collected.
        if (listener != null && listener.get() != null) {
            AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder();
            builder.name = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

            // The event names no targets.
            builder.targets = new String[]{};

            String eventType = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            // The data string only records whether event was empty or not; the event text itself
            // is not forwarded.
            if (!EmptyUtils.isEmptyCharSequence(event)) {
                eventType = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            }
            builder.data = eventType;
            listener.get().onResult(new AnalyticsEvent(builder));
        }
    }
}
