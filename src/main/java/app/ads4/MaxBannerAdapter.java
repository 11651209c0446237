/*
 * Groups banner listeners and views per placement in a concurrent map and passes the shared
 * AppLovin initializer's outcome on to them. addListener creates a placement entry on demand,
 * initialize sends the init result to every entry's listeners, and onAdInfo tears down the loaded
 * banner views. Readiness depends only on SDK initialization, never on the placement.
 */
package app.ads4;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import ads.AdRequest2;
import ads.AdResponse;
import ads.BannerListener;
import ads.InitListener;
import app.crypto.AppUtils;
import app.log.AppLogger;
import app.util.EmptyUtils;

public final class MaxBannerAdapter extends BaseAdAdapter {

    public static final String TAG = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public final Object lock = new Object();
    public final ConcurrentHashMap<String, BannerAdListener2> adViews = new ConcurrentHashMap<>();


    public MaxBannerAdapter(AdRequest2 config) {
        super(config, null);
    }

    @Override
    public void initialize(Context context) {
        // Returns early once the SDK is initialized, so listeners added after that point get no
        // onInitSuccess from this method.
        if (AppLovinInitializer.isInitialized())
            return;

        AppLovinInitializer.initialize(this.config, new InitCallback2() {
            @Override
            public void onSuccess() {
                for (BannerAdListener2 info : adViews.values()) {
                    ArrayList listeners = info.listeners.copy();
                    if (EmptyUtils.isEmptyCollection(listeners)) continue;

                    for (Object l : listeners) {
                        ((BannerListener) l).onInitSuccess();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // Passes the initializer's error text unchanged to every listener of every
                // placement entry.
                for (BannerAdListener2 info : adViews.values()) {
                    ArrayList listeners = info.listeners.copy();
                    if (EmptyUtils.isEmptyCollection(listeners)) continue;

                    for (Object l : listeners) {
                        ((BannerListener) l).onError(error);
                    }
                }
            }
        });
    }

    @Override
    public boolean isReady(String placement) {
        // The placement is ignored: any placement counts as ready as soon as the SDK is
        // initialized, even before a banner has loaded.
        return AppLovinInitializer.isInitialized();
    }

    @Override
    public boolean isReadyWith(String placement, String adUnit) {
        return AppLovinInitializer.isInitialized();
    }

    @Override
    public void addListener(String placement, InitListener listener) {
        // Without the SDK, or for a listener that is not a BannerListener, nothing is registered
        // and no placement entry is created.
        if (!AppLovinInitializer.isSdkPresent())
            return;

        if (!(listener instanceof BannerListener))
            return;

        BannerAdListener2 info = getOrCreateAdView(placement);
        BannerListener bannerListener = (BannerListener) listener;
        // Adds each listener at most once per placement.
        if (bannerListener != null && !info.listeners.contains2(bannerListener)) {
            info.listeners.add2(bannerListener);
        }
        AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + info.listeners.size2(), false);
    }

    @Override
    public void removeListener(String placement, InitListener listener) {
        if (!(listener instanceof BannerListener))
            return;

        // Looks the placement up without creating it, so removal from an unknown placement does
        // nothing.
        BannerAdListener2 info = getAdView(placement);
        if (info == null) return;

        BannerListener bannerListener = (BannerListener) listener;
        if (bannerListener != null) {
            info.listeners.remove2(bannerListener);
        }
        AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + info.listeners.size2(), false);
    }

    @Override
    public void onAdInfo(String placement, AdResponse info) {
        // The response argument is unused: once the SDK is initialized, every banner view has auto
        // refresh stopped, and views attached to a ViewGroup are also detached and destroyed.
        if (EmptyUtils.isEmptyMap(this.adViews)) {
            return;
        }

        if (!AppLovinInitializer.isInitialized()) {
            return;
        }

        for (BannerAdListener2 view : this.adViews.values()) {
            if (view == null || view.bannerView == null) {
                continue;
            }

            view.bannerView.stopAutoRefresh();
            final ViewParent parent = view.bannerView.getParent();

            if (parent == null || (!(parent instanceof ViewGroup))) {
                continue;
            }

            ((ViewGroup) parent).removeView(view.bannerView);
            view.bannerView.destroy();
        }
    }


    public final BannerAdListener2 getAdView(String placement) {
        synchronized (this.lock) {
            if (EmptyUtils.isEmptyMap(this.adViews)) {
                return null;
            }

            // For an empty or null placement, any existing entry is returned, namely whichever one
            // the map iterator yields first.
            if (TextUtils.isEmpty(placement)) {
                return this.adViews.values().iterator().next();
            }

            return this.adViews.get(placement);
        }

    }

    public final BannerAdListener2 getOrCreateAdView(String placement) {
        synchronized (this.lock) {
            if (EmptyUtils.isEmptyCharSequence(placement) && !EmptyUtils.isEmptyMap(this.adViews)) {
                return this.adViews.values().iterator().next();
            }

            // A null placement is stored under an empty key because ConcurrentHashMap rejects null
            // keys; the check and put run under the lock, so concurrent callers for one placement
            // share one entry.
            String key = placement == null ? "" : placement;
            if (!this.adViews.containsKey(key)) {
                this.adViews.put(key, new BannerAdListener2(placement));
            }

            return this.adViews.get(key);
        }
    }
}
