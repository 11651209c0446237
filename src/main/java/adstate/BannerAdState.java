package adstate;

import java.lang.ref.SoftReference;

import app.ads10.AdClickListener;

/** The banner ad state: the network in use and the listener of the banner request. */
public final class BannerAdState {
    public static final String TAG = "BannerAdState";

    public int platform;
    public final Object lock = new Object();
    public SoftReference<Object> listenerRef;

    /** The banner request's listener, null once it is gone. */
    public AdClickListener getListener() {
        synchronized (lock) {
            Object listener = listenerRef == null ? null : listenerRef.get();
            return listener instanceof AdClickListener ? (AdClickListener) listener : null;
        }
    }
}
