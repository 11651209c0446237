package cptrack;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.ads4.AdapterRegistry2;
import app.ads4.BaseAdAdapter;
import app.ads4.MaxInterstitialWrapper;
import app.ads4.MultiPlacementAdapter2;

/**
 * Which cp (interstitial) ad ids have been asked to load (app.braribex.MaxAdProvider.updateNightMode):
 * the first request of an id starts the load on the cp platform; later ones show or fail at once.
 */
public final class CpLoadTracker {
    private static final Set<String> requested = Collections.synchronizedSet(new HashSet<>());

    private CpLoadTracker() {
    }

    public static boolean isLoaded(String adId) {
        return requested.contains(adId);
    }

    /** Records the id and starts its load on the cp platform's interstitial adapter (MAX: platform 10). */
    public static void load(String adId) {
        requested.add(adId);
        int platform = adstate.AppState.getInstance().cpState.platform;
        BaseAdAdapter adapter = AdapterRegistry2.InstanceHolder.INSTANCE.getAdapter(platform);
        if (adapter instanceof MultiPlacementAdapter2) {
            MaxInterstitialWrapper session = ((MultiPlacementAdapter2) adapter).getOrCreateSession(adId);
            if (session != null) {
                session.loadAd();
            }
        }
    }
}
