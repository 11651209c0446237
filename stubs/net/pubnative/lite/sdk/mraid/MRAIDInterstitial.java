// Stand-in for the Verve HyBid ads SDK (net.pubnative.lite.sdk), which no registry serves: it shows nothing and pays nothing.
package net.pubnative.lite.sdk.mraid;

import android.content.Context;

/** A full-screen rich-media ad: shows nothing. */
public class MRAIDInterstitial extends MRAIDView {
    public MRAIDInterstitial(Context context) {
        super(context);
    }
}
