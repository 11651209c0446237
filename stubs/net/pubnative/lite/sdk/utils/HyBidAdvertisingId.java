// Stand-in for the Verve HyBid ads SDK (net.pubnative.lite.sdk), which no registry serves: it shows nothing and pays nothing.
package net.pubnative.lite.sdk.utils;

/** Reads the advertising id; the stand-in reads none. */
public class HyBidAdvertisingId {
    /** Told of the advertising id and whether ad tracking is limited. */
    public interface Listener {
        void onHyBidAdvertisingIdFinish(String advertisingId, Boolean limitTrackingEnabled);
    }
}
