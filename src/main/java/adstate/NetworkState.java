package adstate;

import java.lang.ref.SoftReference;

import app.ads10.AdRequestListener;
import app.ads4.AdapterRegistry;
import app.ads4.BaseAdAdapter;

/** The native ad state: the network in use (state) and the listener of the request in flight. */
public final class NetworkState {
    public int state;
    public final Object lock = new Object();
    public SoftReference<Object> listenerRef;

    /** Whether the network's native adapter has an ad ready for the placement. */
    public boolean isLoaded(String placementId) {
        BaseAdAdapter handler = AdapterRegistry.InstanceHolder.INSTANCE.getHandler(state);
        return handler != null && handler.isReady(placementId);
    }

    /** The listener of the request in flight, null once it is gone. */
    public AdRequestListener getAdLoadListenerFromCache() {
        synchronized (lock) {
            Object listener = listenerRef == null ? null : listenerRef.get();
            return listener instanceof AdRequestListener ? (AdRequestListener) listener : null;
        }
    }
}
