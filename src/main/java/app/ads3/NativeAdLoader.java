/*
 * Starts a native ad load through the adapter in the AdapterRegistry singleton, for AppLovin MAX
 * (type 10) or OpenMediation (type 3). The MAX path runs under the listener's monitor: it
 * dispatches the listener's cached ad, then loads into a view built from the AdSlot. The
 * OpenMediation path saves the AdSlot in SharedRegistry under its write lock before loading by
 * alId. That way the configuration is stored before the load is requested.
 */
package app.ads3;

import android.text.TextUtils;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.openmediation.sdk.nativead.NativeAd;

import app.crypto.AppUtils;

import app.ui.SdkHelper;

import app.ads4.AdapterRegistry;
import app.ads4.BaseAdAdapter;
import app.ads4.MaxNativeAdHandler;
import app.ads4.MaxNativeAdListener2;
import app.ads4.NativeAdAdapter;
import app.ads4.SharedRegistry;

import nativeads.AdSlot;

import java.util.concurrent.locks.ReadWriteLock;

/**
 * 负责加载原生广告
 */
public final class NativeAdLoader {

    /**
     * 根据指定广告类型加载原生广告。
     *
     * @param adType    int 表示广告类型
     * @param alId      String 表示广告源ID
     * @param placement      String 表示广告位置ID
     * @param config    adconfig.AdSlot 表示广告设置对象
     */
    public static void loadNativeAd(final int adType, final String alId, String placement, final AdSlot config) {
        int adTypeNone = AdapterRegistry.defaultType;
        AdapterRegistry registry = AdapterRegistry.InstanceHolder.INSTANCE;
        BaseAdAdapter handler = registry.getHandler(adType);
        if (handler == null) {
            return;
        }

        switch (adType) {
            // Applovin Max Advertising Platform
            case 10:
                // The cast needs type 10 to be registered with a MaxNativeAdHandler, and a missing
                // listener for alId ends the call.
                MaxNativeAdListener2 adListener = ((MaxNativeAdHandler) handler).getNativeAdListener(alId);
                if (adListener == null) {
                    return;
                }
                // Locking the listener makes the loader check and the load one step for that
                // listener. With no loader yet, the re-check runs under the same reentrant monitor
                // and loads without a view, then the call returns.
                synchronized (adListener) {
                    MaxNativeAdLoader adLoader = adListener.getNativeAdLoader();
                    if (adLoader == null) {
                        synchronized (adListener) {
                            if (adListener.getNativeAdLoader() != null) {
                                adListener.getNativeAdLoader().loadAd();
                            }
                        }
                        return;
                    }

                    adListener.dispatchCachedAd();

                    MaxNativeAdView maxNativeAdView = MaxNativeAdListener2.buildNativeAdView(config);

                    // An empty or null placement skips setPlacement, so the loader keeps whatever
                    // placement it already had.
                    if (!TextUtils.isEmpty(placement)) {
                        adLoader.setPlacement(placement);
                    }
                    if (!TextUtils.isEmpty("")) {
                        adLoader.setCustomData("");
                    }
                    adLoader.loadAd(maxNativeAdView);
                }

                break;
            // OpenMediation advertising platform
            case 3:
                NativeAdAdapter omAdapter = (NativeAdAdapter) handler;
                SdkHelper.logInfo2(NativeAdAdapter.TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + alId);
                // An empty alId ends the call after the log line, because alId is both the
                // registry key and the id passed to the load.
                if (TextUtils.isEmpty(alId)) {
                    return;
                }

                // The AdSlot is stored only when non-null, so a null config leaves any earlier
                // config for the same alId in place. The write lock keeps the put from overlapping
                // other users of sharedRegistry.lock.
                if (config != null) {
                    SharedRegistry sharedRegistry = SharedRegistry.InstanceHolder.instance;
                    if (!TextUtils.isEmpty(alId)) {
                        ((ReadWriteLock) sharedRegistry.lock).writeLock().lock();
                        sharedRegistry.configs.put(alId, config);
                        ((ReadWriteLock) sharedRegistry.lock).writeLock().unlock();
                    }
                }

                NativeAd.loadAd(alId);

                break;
            default:
                break;
        }
    }
}
