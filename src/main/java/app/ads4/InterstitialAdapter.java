/*
 * Keeps a set of BannerListener objects in a lazily created OpenMediationBannerListener store and
 * tells them how OpenMediation SDK initialization ended. Readiness here means only that
 * OmInitializer reports itself initialized. Listeners are added and removed under managerLock. The
 * initialization callbacks read manager without that lock and loop over a copy of its store.
 */
package app.ads4;

import static app.crypto.AppUtils.xorDecrypt;
import static app.log.AppLogger.debugWithPrefix;
import static app.util.EmptyUtils.isEmptyCollection;

import android.content.Context;

import ads.AdRequest2;
import ads.BannerListener;
import ads.InitListener;

import java.util.concurrent.ConcurrentHashMap;

public final class InterstitialAdapter 
    extends BaseAdAdapter
{
    public OpenMediationBannerListener manager;
    public Object managerLock = new Object();

    /**
     * Both readiness checks ignore their arguments and return true only once OmInitializer reports
     * itself initialized.
     */
    @Override public final boolean isReady(String placement)
    {
        if (!OmInitializer.isInitialized()) return false;
        return true;
    }

    @Override public final boolean isReadyWith(String slot, String encoding)
    {
        if (!OmInitializer.isInitialized()) return false;
        return true;
    }

    public InterstitialAdapter(AdRequest2 config)
    {
        // The parent passed up is null, so the inherited reportEvent does nothing for this
        // adapter.
        super(config, null);
    }

    public ConcurrentHashMap cache = new ConcurrentHashMap();
    public Object cacheLock = new Object();

    public static final String tag = xorDecrypt(new byte[] {  }, new byte[] {  });

    @Override public final void initialize(Context context)
    {
        var config = super.config;
        // The callbacks read manager when they fire. If no listener has been accepted by then,
        // manager is null and the success or failure is not delivered to anyone.
        OmInitializer.initialize(
            config,
            new InitCallback2()
            {
                @Override
                public final void onSuccess()
                {
                    var manager = InterstitialAdapter.this.manager;
                    if (manager != null)
                    {
                        // Takes a copy of the store so that listeners added or removed during the
                        // loop do not affect it.
                        var listeners = manager.store.copy();
                        if (!isEmptyCollection(listeners))
                        {
                            for (var listener: listeners)
                            {
                                var bannerListener = (BannerListener) listener;
                                bannerListener.onInitSuccess();
                            }
                        }
                    }
                }

                @Override
                public final void onFailure(String error)
                {
                    var manager = InterstitialAdapter.this.manager;
                    if (manager != null)
                    {
                        var listeners = manager.store.copy();
                        if (!isEmptyCollection(listeners))
                        {
                            for (var listener: listeners)
                            {
                                var bannerListener = (BannerListener) listener;
                                bannerListener.onError(error);
                            }
                        }
                    }
                }
            }
        );
    }

    /**
     * Rejects the listener when the SDK is absent or the listener is not a BannerListener. The
     * first accepted listener creates the manager. The placement argument is ignored, and the
     * contains check stops one listener from being notified twice.
     */
    @Override public final void addListener(String s, InitListener listener)
    {
        synchronized (managerLock)
        {
            if (
                !OmInitializer.isSdkPresent()
                || !(listener instanceof BannerListener)
            )
            {
                return;
            }

            if (manager == null)
            {
                manager = new OpenMediationBannerListener();
            }

            BannerListener bannerListener = (BannerListener) listener;
            if (bannerListener != null && !manager.store.contains2(bannerListener))
            {
                manager.store.add2(bannerListener);
            }

            // Logs the store size after each accepted call, including calls where the listener was
            // already present.
            int listeners = manager.store.size2();
            debugWithPrefix(tag, xorDecrypt(new byte[] {  }, new byte[] {  }) + listeners, false);
        }
    }

    /**
     * Does nothing if no listener was ever accepted. The manager is kept even when its store
     * becomes empty, so a later addListener reuses it.
     */
    @Override public final void removeListener(String s, InitListener listener)
    {
        synchronized (managerLock)
        {
            if (
                manager == null
                || !(listener instanceof BannerListener)
            )
            {
                return;
            }

            BannerListener bannerListener = (BannerListener) listener;
            if (bannerListener != null)
            {
                manager.store.remove2(bannerListener);
            }

            int listeners = manager.store.size2();
            debugWithPrefix(tag, xorDecrypt(new byte[] {  }, new byte[] {  }) + listeners, false);
        }
    }
}
