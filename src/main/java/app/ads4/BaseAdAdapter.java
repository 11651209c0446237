/*
 * Base class for ad adapters that wrap an ad SDK behind one interface. Subclasses must provide the
 * readiness checks and initialize; listener registration, status hooks and view creation are empty
 * by default. It holds the request config, an optional parent for analytics events, an error
 * listener and a weakly held fullscreen callback. notifyInitSuccess and notifyError send results
 * to both of the last two when they are present.
 */
package app.ads4;

import static app.crypto.AppUtils.xorDecrypt;
import static app.log.AppLogger.debugWithPrefix;

import android.content.Context;
import android.view.View;

import ads.AdErrorListener;
import ads.FullscreenAdListener;
import ads.AdRequest2;
import ads.AdResponse;
import ads.InitListener;

import app.dispatch.AdEventSink;

import nativeads.AdSlot;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

import adstate.InterstitialAdState;

public abstract class BaseAdAdapter
{
    public AdEventCallback parent;
    public AdRequest2 config;
    public AdErrorListener listener;
    /**
     * Starts as an empty weak reference, so both notify methods skip the callback until a caller
     * replaces this reference. The referent can also be garbage-collected at any time.
     */
    public WeakReference<FullscreenAdListener> callbackRef;

    public BaseAdAdapter(AdRequest2 config, AdEventCallback parent)
    {
        this.config = config;
        this.parent = parent;
        this.callbackRef = new WeakReference<>(null);
    }

    /**
     * Registers the interstitial state's forwarder as this adapter's listener for the unit, pointed at
     * the listener of the request in flight (app.braribex.MaxAdProvider.requestFeedAd).
     */
    public void bindInterstitial(String placement, InterstitialAdState state) {
        // The forwarder's target is swapped under its own lock so that its events go to the
        // state's current listener. addListener runs outside the lock and is an empty method
        // unless a subclass overrides it.
        synchronized (state.forwarder.listenerLock) {
            state.forwarder.listenerRef = new SoftReference<>(state.getListener());
        }
        addListener(placement, state.forwarder);
    }

    public abstract boolean isReady(String placement);

    public abstract boolean isReadyWith(String placement, String encoding);

    public void onStatus(int code, int extra, String message) {}

    public void onLoadFailed(String placement) {}

    public void onAdInfo(String placement, AdResponse response) {}

    public void addListener(String placement, InitListener listener) {}

    public void removeListener(String placement, InitListener listener) {}

    public View createView(String placement, AdSlot slot, AdResponse response)
    {
        return null;
    }


    /**
     * When a listener is set, only the code is logged and the listener itself is not called. Only
     * the weakly held callback receives onInitSuccess.
     */
    public final void notifyInitSuccess(int code)
    {
        if (listener != null)
        {
            debugWithPrefix(AdEventSink.EVENT_SINK_TAG, xorDecrypt(new byte[] {  }, new byte[] {  }) + code, false);
        }

        if (callbackRef.get() != null)
        {
            callbackRef.get().onInitSuccess();
        }
    }

    /**
     * A non-null listener must be an AdEventSink, because it is cast before onError is called. The
     * callback, if still reachable, is told the load failed.
     */
    public final void notifyError(int code, String message)
    {
        if (listener != null)
        {
            AdEventSink eventSink = (AdEventSink) listener;
            eventSink.onError(code, message);
        }

        if (callbackRef.get() != null)
        {
            callbackRef.get().onAdFailedToLoad();
        }
    }

    /**
     * Returns without doing anything when no parent was supplied, as happens with adapters
     * constructed with a null parent.
     */
    public final void reportEvent(String event, String detail)
    {
        if (parent == null)
        {
            return;
        }
        parent.onEvent(event, detail);
    }

    public abstract void initialize(Context context);
}
