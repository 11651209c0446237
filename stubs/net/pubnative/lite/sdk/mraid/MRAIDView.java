// Stand-in for the Verve HyBid ads SDK (net.pubnative.lite.sdk), which no registry serves: it shows nothing and pays nothing.
package net.pubnative.lite.sdk.mraid;

import android.content.Context;
import android.widget.FrameLayout;

/** A view for rich-media ads: a plain, empty frame that loads nothing. */
public class MRAIDView extends FrameLayout {
    public MRAIDView(Context context) {
        super(context);
    }
}
