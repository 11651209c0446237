/*
 * Connects the app's FullscreenAdListener objects to the OpenMediation RewardedVideoAd API. The
 * first accepted listener creates a RewardedVideoCallbacks instance and registers it with
 * RewardedVideoAd once; later listeners join that instance's list, and the initialization
 * callbacks notify everything on it. Every readiness query also reports an analytics event. One
 * outcome is reported when the SDK is not initialized, and another carries the ready or not-ready
 * result.
 */
package app.ads4;

import static app.crypto.AppUtils.xorDecrypt;
import static app.log.AppLogger.debugWithPrefix;
import static app.ui.SdkHelper.logInfo2;
import static app.util.EmptyUtils.isEmptyCollection;

import android.content.Context;

import com.openmediation.sdk.video.RewardedVideoAd;

import ads.AdRequest2;
import ads.FullscreenAdListener;
import ads.InitListener;

public final class RewardedVideoAdapter 
    extends BaseAdAdapter
{
    /**
     * Registered with RewardedVideoAd when it is created. removeListener does not clear it, so it
     * stays registered with the SDK for the life of the adapter.
     */
    public RewardedVideoCallbacks manager;
    public Object managerLock = new Object();

    public RewardedVideoAdapter(AdRequest2 config, AdEventCallback parent)
    {
        super(config, parent);
    }

    public static final String tag = xorDecrypt(new byte[] {  }, new byte[] {  });

    /**
     * As in the other adapters, the result reaches only the listeners present when the callback
     * fires. Nothing is delivered while manager is still null.
     */
    @Override public final void initialize(Context context)
    {
        var config = super.config;
        OmInitializer.initialize(
            config,
            new InitCallback2()
            {
                @Override
                public final void onSuccess()
                {
                    var manager = RewardedVideoAdapter.this.manager;
                    if (manager != null)
                    {
                        var listeners = manager.listeners.copy();
                        if (!isEmptyCollection(listeners))
                        {
                            for (var listener: listeners)
                            {
                                var fullscreenListener = (FullscreenAdListener) listener;
                                fullscreenListener.onInitSuccess();
                            }
                        }
                    }
                }

                @Override
                public final void onFailure(String error)
                {
                    var manager = RewardedVideoAdapter.this.manager;
                    if (manager != null)
                    {
                        var listeners = manager.listeners.copy();
                        if (!isEmptyCollection(listeners))
                        {
                            for (var listener: listeners)
                            {
                                var fullscreenListener = (FullscreenAdListener) listener;
                                fullscreenListener.onError(error);
                            }
                        }
                    }
                }
            }
        );
    }

    /**
     * RewardedVideoAd.isReady() takes no slot, so slotId only labels the reported event and does
     * not change the result.
     */
    @Override public final boolean isReady(String slotId)
    {
        if (!OmInitializer.isInitialized())
        {
            s3.AppUtils.reportEvent(
                xorDecrypt(new byte[] {  }, new byte[] {  }),
                slotId,
                xorDecrypt(new byte[] {  }, new byte[] {  }),
                null
            );
            return false;
        }

        boolean ready = RewardedVideoAd.isReady();
        String result;

        // Each readiness check reports exactly one of two decrypted result strings, depending on
        // the answer.
        if (ready) { result = xorDecrypt(new byte[] {  }, new byte[] {  }); }
        else       { result = xorDecrypt(new byte[] {  }, new byte[] {  }); }

        s3.AppUtils.reportEvent(
            xorDecrypt(new byte[] {  }, new byte[] {  }),
            slotId,
            result,
            null
        );
    
        return ready;
    }

    /**
     * Gives the same result as isReady. The second argument plays no part in the readiness check
     * or in the report.
     */
    @Override public final boolean isReadyWith(String slotId, String segmentId)
    {
        if (!OmInitializer.isInitialized())
        {
            s3.AppUtils.reportEvent(
                xorDecrypt(new byte[] {  }, new byte[] {  }),
                slotId,
                xorDecrypt(new byte[] {  }, new byte[] {  }),
                null
            );
            return false;
        }

        boolean ready = RewardedVideoAd.isReady();
        String result;

        if (ready) { result = xorDecrypt(new byte[] {  }, new byte[] {  }); }
        else       { result = xorDecrypt(new byte[] {  }, new byte[] {  }); }

        s3.AppUtils.reportEvent(
            xorDecrypt(new byte[] {  }, new byte[] {  }),
            slotId,
            result,
            null
        );
        return ready;
    }

    @Override public final void addListener(String s, InitListener listener)
    {
        synchronized (managerLock)
        {
            if (
                !OmInitializer.isSdkPresent()
                || !(listener instanceof FullscreenAdListener)
            )
            {
                return;
            }

            // The SDK-level addAdListener call happens only when the manager is created, inside
            // managerLock, so concurrent first calls cannot register two callback objects.
            if (manager == null)
            {
                manager = new RewardedVideoCallbacks();

                RewardedVideoAd.addAdListener(manager);
            }

            FullscreenAdListener fullscreenListener = (FullscreenAdListener) listener;
            // The contains check keeps a listener from being added twice, which would make it
            // receive each event twice.
            if (fullscreenListener != null && !manager.listeners.contains2(fullscreenListener))
            {
                manager.listeners.add2(fullscreenListener);
            }

            int listeners = manager.listeners.size2();
            logInfo2(tag, xorDecrypt(new byte[] {  }, new byte[] {  }) + listeners);
        }
    }

    /**
     * Removes the listener from the manager's list only. The manager itself stays registered with
     * RewardedVideoAd.
     */
    @Override public final void removeListener(String s, InitListener listener)
    {
        synchronized (managerLock)
        {
            if (
                manager == null
                || !(listener instanceof FullscreenAdListener)
            )
            {
                return;
            }

            FullscreenAdListener fullscreenListener = (FullscreenAdListener) listener;
            if (fullscreenListener != null)
            {
                manager.listeners.remove2(fullscreenListener);
            }

            int listeners = manager.listeners.size2();
            debugWithPrefix(tag, xorDecrypt(new byte[] {  }, new byte[] {  }) + listeners, false);
        }
    }
}
