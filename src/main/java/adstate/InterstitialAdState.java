package adstate;

import java.lang.ref.SoftReference;

import app.ads10.AdEventListener;

/** The interstitial ad state: the network in use and the listener of the interstitial request. */
public final class InterstitialAdState {
    public int platform;
    public final Object lock = new Object();
    public SoftReference<Object> listenerRef;

    /** The interstitial request's listener, null once it is gone. */
    public AdEventListener getListener() {
        synchronized (lock) {
            Object listener = listenerRef == null ? null : listenerRef.get();
            return listener instanceof AdEventListener ? (AdEventListener) listener : null;
        }
    }
}
