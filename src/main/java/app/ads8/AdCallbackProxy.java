/*
 * Implements BannerListener by building a log line for each callback from a decoded label plus the
 * request id, reason or message, and writing it under TAG. Four callbacks also pass the event on
 * to the AdClickListener read from listenerRef: onAdLoaded, onAdCollapsed, onAdError and onError.
 * Each of these first fetches the listener through getListener under listenerLock. It does nothing
 * more when the soft reference is empty or was cleared. The other callbacks only log.
 */
package app.ads8;

import app.text.Strings;
import ads.AdResponse;
import ads.BannerListener;
import android.support.v4.media.d_2;
import app.ads10.AdClickListener;
import app.crypto.AppUtils;
import app.log.AppLogger;

import java.lang.ref.SoftReference;

/**
 * AdCallbackProxy — logs BannerListener callbacks and forwards some of them
 * to the AdClickListener held by a SoftReference.
 */
public final class AdCallbackProxy implements BannerListener {

    /**
     * Decoded once when the class loads and shared by every log call in this class.
     */
    public static final String TAG = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public final Object statusLock = new Object();
    public int status = 0;
    public final Object listenerLock = new Object();
    /**
     * Starts out holding null, so until a listener is stored, getListener returns null and every
     * callback only logs.
     */
    public SoftReference<AdClickListener> listenerRef = new SoftReference<>(null);

    @Override
    public void onAdLoaded(AdResponse adResponse) {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        sb.append(adResponse.requestId);
        AppLogger.debugWithPrefix(TAG, sb.toString(), false);
        // A load reaches the listener as onAdClicked with no argument; the response only feeds the
        // log line.
        AdClickListener listener = getListener();
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdFailedToLoad(AdResponse adResponse) {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        // The builder, request id and TAG go to d_2.t, and nothing is forwarded to the listener
        // for this callback.
        d_2.t(sb, adResponse.requestId, TAG, false);
    }

    @Override
    public void onAdExpanded(AdResponse adResponse) {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        d_2.t(sb, adResponse.requestId, TAG, false);
    }

    @Override
    public void onAdCollapsed(AdResponse adResponse) {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        sb.append(adResponse.requestId);
        String msg = sb.toString();
        AppLogger.debugWithPrefix(TAG, msg, false);
        AdClickListener listener = getListener();
        if (listener != null) {
            // A collapse reaches the listener as onAdClickRecorded, carrying the full response.
            listener.onAdClickRecorded(adResponse);
        }
    }

    @Override
    public void onAdEvent(String event, AdResponse adResponse) {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        sb.append(adResponse.requestId);
        // The builder, event name and TAG go to Strings.appendAndLog; the event is not forwarded
        // to the listener.
        Strings.appendAndLog(new byte[]{}, new byte[]{76, 105}, sb, event, TAG, false);
    }

    @Override
    public void onAdError(String reason, AdResponse adResponse) {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        sb.append(adResponse.requestId);
        // A second decoded label separates the request id from the reason in the message.
        sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        sb.append(reason);
        String msg = sb.toString();
        AppLogger.debugWithPrefix(TAG, msg, false);
        AdClickListener listener = getListener();
        if (listener == null) { return; }
        // The listener receives only the reason string, not the response.
        listener.onAdFailed(reason);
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
        // Like onAdError, a general error reaches the listener through onAdFailed, here with the
        // raw message as the reason.
        AdClickListener listener = getListener();
        if (listener == null) { return; }
        AdResponse errorReport = new AdResponse();
        errorReport.adType = message;
        listener.onAdFailed(message);
    }

    /**
     * Returns null either when no listener was stored or when the garbage collector cleared the
     * soft reference, so every caller checks for null.
     */
    public final AdClickListener getListener() {
        synchronized (listenerLock) {
            return listenerRef.get();
        }
    }
}
