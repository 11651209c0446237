package app.ads4;

import com.openmediation.sdk.nativead.NativeAdListener;

import ads.VideoListener;

/**
 * Native ad event adapter for OpenMediation SDK.
 */
public final class NativeAdListenerAdapter implements NativeAdListener {

    public final VideoListener callback;

    public NativeAdListenerAdapter(VideoListener callback) {
        this.callback = callback;
    }
}
