// Stand-in for the OpenMediation ads SDK (com.openmediation.sdk), which no registry serves: it shows nothing, pays nothing
// and reports ready/loaded only when a test says so.
package com.openmediation.sdk.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** Holds the views of a native ad; the stand-in only remembers them and fills nothing. */
public class NativeAdView extends FrameLayout {
    private View titleView;
    private View descView;
    private View callToActionView;
    private MediaView mediaView;
    private AdIconView adIconView;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setTitleView(View view) { this.titleView = view; }

    public View getTitleView() { return titleView; }

    public void setDescView(View view) { this.descView = view; }

    public View getDescView() { return descView; }

    public void setCallToActionView(View view) { this.callToActionView = view; }

    public View getCallToActionView() { return callToActionView; }

    public void setMediaView(MediaView view) { this.mediaView = view; }

    public MediaView getMediaView() { return mediaView; }

    public void setAdIconView(AdIconView view) { this.adIconView = view; }

    public AdIconView getAdIconView() { return adIconView; }
}
