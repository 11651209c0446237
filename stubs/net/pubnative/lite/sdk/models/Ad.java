// Stand-in for the Verve HyBid ads SDK (net.pubnative.lite.sdk), which no registry serves: it shows nothing and pays nothing.
package net.pubnative.lite.sdk.models;

/** Named by the app; the stand-in has no behaviour of its own. */
public class Ad {
    public Ad() {
    }
}
