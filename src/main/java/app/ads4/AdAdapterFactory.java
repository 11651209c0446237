/*
 * Builds and caches one adapter per network code, read from the request's getTimeout() value.
 * getInstance lazily creates the shared factory under a class lock. getAdapter checks the
 * concurrent map first and returns a hit as is, except that an AdGem adapter whose listener is
 * gone gets the new request, a fresh weak listener and a replayed init result. On a miss the code
 * selects the adapter class, and the new adapter is stored so later requests with that code reuse
 * it.
 */
package app.ads4;

import com.adgem.android.AdGem;
import com.adgem.android.PlayerMetadata;

import ads.AdRequest2;
import ads.FullscreenAdListener;
import app.crypto.AppUtils;
import app.util.EmptyUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

final public class AdAdapterFactory {

    public static final String TAG = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static AdAdapterFactory instance = null;
    /**
     * Keyed by getTimeout(), so at most one adapter per code lives for the life of the factory.
     */
    public ConcurrentHashMap<Integer, BaseAdAdapter> adapters = new ConcurrentHashMap<>();

    public static AdAdapterFactory getInstance() {
        if (instance != null) {
        } else {
            synchronized (AdAdapterFactory.class) {
                if (instance == null) {
                    instance = new AdAdapterFactory();
                }
            }
        }
        return instance;
    }

    public BaseAdAdapter getAdapter(AdRequest2 config) {
        BaseAdAdapter existing = adapters.get(config.getTimeout());
        if (existing != null) {
            if (existing instanceof AdGemOfferWallAdapter) {
                AdGemOfferWallAdapter adapter = (AdGemOfferWallAdapter) existing;
                adapter.config = config;
                Reference<FullscreenAdListener> ref = adapter.callbackRef;
                // The listener is replaced only when the old one is missing or collected, so a
                // live listener from an earlier request keeps receiving events.
                if (ref == null || ref.get() == null) {
                    adapter.callbackRef = new WeakReference<>(config.getListener());
                    if (!EmptyUtils.isEmptyCharSequence(config.getBidToken())) {
                        AdGem.get().setPlayerMetaData(new PlayerMetadata.Builder().id(config.getBidToken()).build());
                    }
                    // With an empty static placement the adapter reports init success for code 11;
                    // otherwise the stored placement string is passed as the error text.
                    if (EmptyUtils.isEmptyCharSequence(AdGemOfferWallAdapter.placement)) {
                        String token = config.getBidToken();
                        adapter.notifyInitSuccess(11);
                        s3.AppUtils.logEvent(11, token, null);
                    } else {
                        String token = config.getBidToken();
                        String p = AdGemOfferWallAdapter.placement;
                        adapter.notifyError(11, p);
                        s3.AppUtils.logEvent(11, token, p);
                    }
                }
            }
            return existing;
        }
        int timeout = config.getTimeout();
        BaseAdAdapter adapterInstance = null;
        // Codes 2, 7, 4, 5, 11 and 12 map to adapters; any other code yields null, nothing is
        // cached, and the next call tries again.
        if (timeout == 2) {
            adapterInstance = new IronSourceOfferwallAdapter(config);
        } else if (timeout == 7) {
            adapterInstance = new FyberOfferwallAdapter(config);
        } else if (timeout == 4) {
            adapterInstance = new AdjoeOfferwallAdapter(config);
        } else if (timeout == 5) {
            adapterInstance = new TapjoyAdapter(config);
        } else if (timeout == 11) {
            adapterInstance = new AdGemOfferWallAdapter(config);
        } else if (timeout == 12) {
            adapterInstance = new OfferWallAdapter(config);
        }
        if (adapterInstance != null) {
            adapters.put(config.getTimeout(), adapterInstance);
        }
        return adapterInstance;
    }
}
