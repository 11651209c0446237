package banner;

import java.lang.ref.SoftReference;

import adstate.BannerAdState;
import app.ui.SdkHelper;

/** Banner requests of app.braribex.MaxAdProvider.reportEvent. */
public final class BannerLoader {
    private BannerLoader() {
    }

    /**
     * Points the banner state's forwarder at the listener of the request in flight and registers it
     * with the platform's banner adapter for the unit (SdkHelper.recordCallback).
     */
    public static void load(int platform, String adUnitId, BannerAdState state) {
        synchronized (state.forwarder.listenerLock) {
            state.forwarder.listenerRef = new SoftReference<>(state.getListener());
        }
        SdkHelper.recordCallback(platform, adUnitId, state.forwarder);
    }
}
