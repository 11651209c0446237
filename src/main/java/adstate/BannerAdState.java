package adstate;

import java.lang.ref.SoftReference;

import app.ads10.AdClickListener;
import app.ads8.AdCallbackProxy;

/** The banner ad state: the network in use and the listener of the banner request. */
public final class BannerAdState {
    public static final String TAG = "BannerAdState";

    public int platform;
    public final Object lock = new Object();
    public SoftReference<Object> listenerRef;

    /** Registered with the network's banner adapter; hands its events to the request's listener. */
    public final AdCallbackProxy forwarder = new AdCallbackProxy();

    /** The banner request's listener, null once it is gone. */
    public AdClickListener getListener() {
        synchronized (lock) {
            Object listener = listenerRef == null ? null : listenerRef.get();
            return listener instanceof AdClickListener ? (AdClickListener) listener : null;
        }
    }
}
