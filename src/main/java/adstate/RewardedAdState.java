package adstate;

import java.lang.ref.SoftReference;

import ads.AdResponse;
import app.ads10.AdStateListener;
import app.ads3.ConfigHost;
import app.ads3.RewardedVideoShower;
import app.ads4.AdapterCache;
import app.ads4.BaseAdAdapter;

/** The rewarded ad state: the network in use and the listener of the rewarded request. */
public final class RewardedAdState {
    public int platform;
    public SoftReference<Object> listenerRef;

    public synchronized void setListener(Object listener) {
        this.listenerRef = new SoftReference<>(listener);
    }

    /**
     * Shows the rewarded ad of the unit for the scene when the network in use is up and has one ready; else, as the
     * interstitial request does, the request's listener hears the load failure (the no-fill branch).
     */
    public void refresh(String adUnitId, String scene) {
        BaseAdAdapter adapter = AdapterCache.InstanceHolder.INSTANCE.getAdapter(platform);
        if (ConfigHost.isPlatformEnabled(platform) && adapter != null && adapter.isReady(adUnitId)) {
            RewardedVideoShower.showRewardedVideo(platform, adUnitId, scene, null);
            return;
        }
        Object listener;
        synchronized (this) {
            listener = listenerRef == null ? null : listenerRef.get();
        }
        if (listener instanceof AdStateListener) {
            AdResponse response = new AdResponse();
            response.requestId = adUnitId;
            response.adUnit = scene;
            ((AdStateListener) listener).onAdDisplayed(response);
        }
    }
}
