package app.gphandler;

import android.content.Context;
import android.text.TextUtils;

import app.context.AppState;
import app.device.DeviceInfo2;
import app.tracking.TrackerBase;
import app.tracking.TrackerManager;
import app.tracking.TrackingWebViewClient;

/**
 * Opens an app's store page for the offer page (WebViewBridge.openGP) and visits the offer's
 * tracking link in the background once the store page is open.
 */
public final class GpHandler {

    /** Opens the store page of the package; true when it could be opened. */
    public final boolean processUrl(String packageName) {
        Context context = AppState.getApplication();
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.startActivity(DeviceInfo2.createMarketIntent(packageName));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Visits the tracking link off the main thread, keyed by the package it belongs to. */
    public final void loadPageInBackground(String packageName, String url) {
        if (!TrackingWebViewClient.isExternalLink(url)) {
            return;
        }
        TrackerManager.getInstance().asyncTracker.enqueue(new TrackerBase.TrackItem(url, "", packageName));
    }
}
