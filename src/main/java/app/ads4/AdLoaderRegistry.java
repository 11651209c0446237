package app.ads4;

import android.app.Activity;
import android.text.TextUtils;

import com.openmediation.sdk.splash.SplashAd;

import ads.AdRequest2;
import app.context.AppState;
import app.crypto.AppUtils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps one ad loader per ad type and starts ad loads through them.
 *
 * @see BaseAdAdapter for individual adapter capabilities
 */
public final class AdLoaderRegistry {

    public static final int DEFAULT_TYPE;
    public final ConcurrentHashMap<Integer, BaseAdAdapter> loaders = new ConcurrentHashMap<>();
    public final Object lock = new Object();

    static {
        DEFAULT_TYPE = 0;
        AppUtils.xorDecrypt(new byte[] {}, new byte[] {});
    }

    public static final class InstanceHolder {

        public static final AdLoaderRegistry INSTANCE = new AdLoaderRegistry();
    }

    /**
     * Starts loading the ad described by the request with the loader for its type.
     *
     * @param request the request containing type and placement
     */
    public final void dispatch(AdRequest2 request) {
        BaseAdAdapter adapter = getOrCreateLoader(request.timeout, request);
        if (adapter == null) {
            return;
        }
        switch (request.getTimeout()) {
            case 3:
                final SplashAdapter sp = (SplashAdapter) adapter;
                final String placement = request.getTitle();

                if (!TextUtils.isEmpty(placement)) {
                    final SplashListener listener = sp.getOrCreateAdapter(placement);
                    if (listener != null) {
                        if (!listener.isLoading.getAndSet(true)) {
                            SplashAd.loadAd(listener.placementId);
                        }
                    }
                }
                break;
            case 10:
                final AppOpenAdManager op = (AppOpenAdManager) adapter;
                final String tag1 = request.getTitle();
                final Activity activity = AppState.getCurrentActivity();

                if (activity != null && !TextUtils.isEmpty(tag1)) {
                    final AppOpenAdListener listener = op.getOrCreateInstance(tag1);
                    if (listener != null) {
                        listener.loadAd(tag1);
                    }
                }
                break;
        }
    }

    /**
     * Retrieves an existing loader instance.
     *
     * @param type the ad type identifier
     * @return the loader instance, or null if not found
     */
    public final BaseAdAdapter getLoader(int type) {
        synchronized (lock) {
            return loaders.get(type);
        }
    }

    /**
     * Retrieves or creates a loader instance for the specified ad type.
     * <p>
     * Unknown types get no loader.
     * </p>
     *
     * @param type the ad type identifier
     * @param adRequest request used to create a new loader
     * @return the loader instance for the specified type, or null
     */
    public final BaseAdAdapter getOrCreateLoader(int type, AdRequest2 adRequest) {
        synchronized (lock) {
            BaseAdAdapter loader = loaders.get(type);
            if (loader != null) {
                return loader;
            }
            switch (type) {
                case 3:
                    loader = new SplashAdapter(adRequest);
                    break;
                case 10:
                    loader = new AppOpenAdManager(adRequest);
                    break;
                default:
                    return loader;
            }
            loaders.put(type, loader);
            return loader;
        }
    }
}
