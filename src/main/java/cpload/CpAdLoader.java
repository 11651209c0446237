package cpload;

import java.util.ArrayList;

import ads.AdResponse;
import ads.InterstitialListener;
import adstate.CpAdState;
import app.ads10.AdEventListener;
import app.ads4.AdapterRegistry2;
import app.ads4.BaseAdAdapter;

/**
 * The cp (interstitial) ads of app.braribex.MaxAdProvider.updateNightMode: the network's interstitial
 * adapter (AdapterRegistry2) reports to a forwarder per ad id, which hands the events to the
 * listeners waiting in the CpAdState for that id.
 */
public final class CpAdLoader {
    private CpAdLoader() {
    }

    /** Registers a forwarder for the ad id with the platform's interstitial adapter. */
    public static void load(int platform, String adId, CpAdState state) {
        BaseAdAdapter adapter = AdapterRegistry2.InstanceHolder.INSTANCE.getOrCreateAdapter(platform, null);
        if (adapter != null) {
            adapter.addListener(adId, new CpForwarder(adId, state));
        }
    }

    /** Whether the platform's interstitial adapter has an ad ready for the ad id. */
    public static boolean isReady(int platform, String adId) {
        BaseAdAdapter adapter = AdapterRegistry2.InstanceHolder.INSTANCE.getAdapter(platform);
        return adapter != null && adapter.isReady(adId);
    }

    /**
     * Hands the interstitial events of one ad id to the CpAdState's listeners of that id. The
     * InterstitialListener names are those app.ads4.InterstitialListener calls them by: onAdLoaded is
     * the click, onAdFailedToLoad the display, onAdShown the hide, onAdEvent the display failure and
     * onAdVisibilityChanged the load result.
     */
    public static final class CpForwarder implements InterstitialListener {
        public final String adId;
        public final CpAdState state;

        public CpForwarder(String adId, CpAdState state) {
            this.adId = adId;
            this.state = state;
        }

        private ArrayList<Object> listeners() {
            ArrayList<Object> list = state.getListeners(adId);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }

        @Override
        public void onAdLoaded(AdResponse adInfo) {
            // A click: the cp listeners have no callback for it.
        }

        @Override
        public void onAdFailedToLoad(AdResponse adInfo) {
            for (Object listener : listeners()) {
                ((AdEventListener) listener).onAdShown(adInfo);
            }
        }

        @Override
        public void onAdShown(AdResponse adInfo) {
            for (Object listener : listeners()) {
                ((AdEventListener) listener).onAdClosed();
            }
        }

        @Override
        public void onAdEvent(String eventType, AdResponse adInfo) {
            String message = eventType == null ? "" : eventType;
            for (Object listener : listeners()) {
                ((AdEventListener) listener).onAdFailedToShow(message, adInfo);
            }
        }

        @Override
        public void onAdVisibilityChanged(boolean visible) {
            AdResponse response = new AdResponse();
            response.requestId = adId;
            for (Object listener : listeners()) {
                if (visible) {
                    ((AdEventListener) listener).onAdLoaded(response);
                } else {
                    ((AdEventListener) listener).onAdFailedToLoad("load failed", response);
                }
            }
        }

        @Override
        public void onInitSuccess() {
            // The adapter's start: no cp listener waits for it.
        }

        @Override
        public void onError(String errors) {
            AdResponse response = new AdResponse();
            response.requestId = adId;
            response.adType = errors;
            for (Object listener : listeners()) {
                ((AdEventListener) listener).onAdFailedToLoad(errors == null ? "" : errors, response);
            }
        }
    }
}
