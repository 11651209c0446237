/*
 * Implements InterstitialListener by logging each callback under TAG with a decoded label. The
 * label is followed by the request id, the response, the visibility flag or the message. Every
 * callback except onInitSuccess then calls one AdLifecycleListener method fetched through
 * getListener. A load maps to onAdLoadedFull, a failed load to onAdOpened and a shown ad to
 * onAdDismissed. An event or an error maps to onAdPaid, and a visibility change to onAdExpired.
 * status is a separate int guarded by statusLock through getStatus and setStatus.
 */
package app.ads8;

import app.ads10.AdLifecycleListener;
import app.crypto.AppUtils;
import app.log.AppLogger;
import ads.AdResponse;
import ads.InterstitialListener;

import java.lang.ref.SoftReference;

/**
 * ForwardingAdListener — logs InterstitialListener callbacks and forwards them
 * to the AdLifecycleListener held by a SoftReference.
 */
public final class ForwardingAdListener implements InterstitialListener {

    /**
     * Decoded once when the class loads and shared by every log call in this class.
     */
    public static final String TAG = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public final Object statusLock = new Object();
    public int status = 0;
    public Object listenerLock = new Object();
    /**
     * Starts out empty, so until a listener is stored every callback only logs.
     */
    public SoftReference<AdLifecycleListener> listenerRef = new SoftReference<>(null);

    @Override
    public void onAdLoaded(AdResponse adResponse) {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        sb.append(adResponse.requestId);
        AppLogger.debugWithPrefix(TAG, sb.toString(), false);
        AdLifecycleListener listener = getListener();
        if (listener != null) {
            listener.onAdLoadedFull(adResponse);
        }
    }

    @Override
    public void onAdFailedToLoad(AdResponse adResponse) {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        sb.append(adResponse.requestId);
        AppLogger.debugWithPrefix(TAG, sb.toString(), false);
        AdLifecycleListener listener = getListener();
        if (listener != null) {
            // A failed load reaches the listener as onAdOpened with the same response.
            listener.onAdOpened(adResponse);
        }
    }

    @Override
    public void onAdShown(AdResponse adResponse) {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        sb.append(adResponse.requestId);
        AppLogger.debugWithPrefix(TAG, sb.toString(), false);
        AdLifecycleListener listener = getListener();
        if (listener != null) {
            listener.onAdDismissed(adResponse);
        }
    }

    @Override
    public void onAdEvent(String event, AdResponse adResponse) {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        // Here the whole response is appended through its toString rather than its request id. The
        // event name is neither logged nor forwarded.
        sb.append(adResponse);
        String msg = sb.toString();
        AppLogger.debugWithPrefix(TAG, msg, false);
        AdLifecycleListener listener = getListener();
        if (listener != null) {
            listener.onAdPaid(adResponse);
        }
    }

    @Override
    public void onAdVisibilityChanged(boolean visible) {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        // The flag is logged as true or false, and the listener gets onAdExpired with no argument
        // for either value.
        sb.append(visible);
        String msg = sb.toString();
        AppLogger.debugWithPrefix(TAG, msg, false);
        AdLifecycleListener listener = getListener();
        if (listener != null) {
            listener.onAdExpired();
        }
    }

    @Override
    public void onInitSuccess() {
        AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
    }

    @Override
    public void onError(String message) {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        sb.append(message);
        AppLogger.debugWithPrefix(TAG, sb.toString(), false);
        AdLifecycleListener listener = getListener();
        if (listener != null) {
            // The message is wrapped in a new AdResponse whose adType carries it, so the listener
            // receives errors through the same onAdPaid path as onAdEvent.
            AdResponse errorReport = new AdResponse();
            errorReport.adType = message;
            listener.onAdPaid(errorReport);
        }
    }

    /**
     * Reads under the same lock that setStatus writes under, so a value set on one thread is seen
     * by a reader on another.
     */
    public final int getStatus() {
        synchronized (statusLock) {
            return status;
        }
    }

    public final void setStatus(int newStatus) {
        synchronized (statusLock) {
            status = newStatus;
        }
    }

    /**
     * Returns null when nothing was stored or the soft referent was collected, which every
     * callback checks.
     */
    public final AdLifecycleListener getListener() {
        synchronized (listenerLock) {
            return listenerRef.get();
        }
    }
}
