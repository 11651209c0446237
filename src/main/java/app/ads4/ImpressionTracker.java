/*
 * Turns a MAX ad impression into an analytics event and into callbacks for queued impression
 * listeners. The shared instance registers an OpenMediation impression data listener at
 * construction, but only when OmInitializer reports that SDK present. notifyImpression builds a
 * parameter map from the ad's network, unit id, revenue and format. It sends the map as an
 * AnalyticsEvent to the weakly held result listener if one is alive. Then it schedules a kind-0
 * DispatchTask2 for each queued listener on WorkExecutors.
 */
package app.ads4;

import com.applovin.mediation.MaxAd;
import com.openmediation.sdk.ImpressionDataListener;
import com.openmediation.sdk.OmAds;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import ads.AdStrings;
import ads.ImpressionListener;
import analytics.AnalyticsEvent;
import app.callback3.ResultListener;
import app.context.WorkExecutors;
import app.crypto.AppUtils;

public final class ImpressionTracker {
    /**
     * Held weakly; when it is unset or collected, notifyImpression builds the map but sends no
     * analytics event.
     */
    public WeakReference<ResultListener> listenerRef = new WeakReference<>(null);
    /**
     * notifyImpression iterates this queue without removing entries, so every later impression
     * reaches the same listeners again.
     */
    public final ConcurrentLinkedQueue<ImpressionListener> pendingQueue = new ConcurrentLinkedQueue<>();

    public static final class InstanceHolder {
        public static final ImpressionTracker INSTANCE = new ImpressionTracker();
    }

    public final class OmImpressionListener implements ImpressionDataListener {
    }

    public ImpressionTracker() {
        if (OmInitializer.isSdkPresent()) {
            OmAds.addImpressionDataListener(new OmImpressionListener());
        }
    }

    public final void notifyImpression(MaxAd maxAd) {
        // A null ad produces neither an analytics event nor listener callbacks.
        if (maxAd == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        map.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), maxAd.getNetworkName());
        map.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), maxAd.getAdUnitId());
        // Revenue is stored boxed as a Double alongside the string values, which is why the map
        // holds Object values.
        map.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), Double.valueOf(maxAd.getRevenue()));
        map.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        // The format entry is added only when the ad reports a format, so the map may lack that
        // key.
        if (maxAd.getFormat() != null) {
            map.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), maxAd.getFormat().getLabel());
        }
        if (this.listenerRef.get() != null) {
            ResultListener listener = this.listenerRef.get();
            AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder();
            builder.source = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            builder.targets = new String[]{};
            builder.name = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            builder.params = map;
            listener.onResult(new AnalyticsEvent(builder));
        }
        if (this.pendingQueue.isEmpty()) {
            return;
        }
        // One fresh AdStrings is shared by every scheduled task; kind 0 of DispatchTask2 does not
        // read it.
        AdStrings adStrings = new AdStrings();
        // the ad's details are read here, their values are not kept
        maxAd.getNetworkName();
        maxAd.getRevenue();
        maxAd.getAdUnitId();
        maxAd.getNetworkPlacement();
        maxAd.getPlacement();
        maxAd.getCreativeId();
        maxAd.getAdReviewCreativeId();
        maxAd.getRevenuePrecision();
        maxAd.getDspName();
        maxAd.getDspId();
        if (maxAd.getFormat() != null) {
            maxAd.getFormat().getLabel();
        }
        for (ImpressionListener impressionListener : this.pendingQueue) {
            // Null entries are skipped, and each remaining listener is handed to
            // WorkExecutors.execute in its own task.
            if (impressionListener != null) {
                WorkExecutors.execute(new DispatchTask2(impressionListener, adStrings, 0));
            }
        }
    }
}
