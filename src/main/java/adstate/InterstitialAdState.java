package adstate;

import java.lang.ref.SoftReference;

import app.ads10.AdLifecycleListener;
import app.ads8.ForwardingAdListener;

/**
 * The interstitial ad state: the network in use, the listener of the interstitial request
 * (MaxAdProvider.InterstitialAdListener2) and the forwarder the network's adapter reports to.
 */
public final class InterstitialAdState {
    public int platform;
    public final Object lock = new Object();
    public SoftReference<Object> listenerRef;

    /** Registered with the network's adapter; hands its events to the request's listener. */
    public final ForwardingAdListener forwarder = new ForwardingAdListener();

    /** The interstitial request's listener, null once it is gone. */
    public AdLifecycleListener getListener() {
        synchronized (lock) {
            Object listener = listenerRef == null ? null : listenerRef.get();
            return listener instanceof AdLifecycleListener ? (AdLifecycleListener) listener : null;
        }
    }
}
