package app.web;

import org.json.JSONObject;

import app.ads9.AdRequester;
import json.JsonBuilder;

/**
 * Loads one reward ad for the web callback, run as a posted task (WebBridge.loadRewardAd). The
 * ad's events reach the callback through AdEventLambda: onExposure, onVerified, onAdClick,
 * onAdClose, or onError.
 */
public final class AdRewardLoadRunnable implements Runnable {
    public final String mediationId;
    public final WebBridge bridge;
    public final String callback;
    public final String scene;
    public final String appPosition;

    public AdRewardLoadRunnable(String mediationId, WebBridge bridge, String callback, String scene, String appPosition) {
        this.mediationId = mediationId;
        this.bridge = bridge;
        this.callback = callback;
        this.scene = scene;
        this.appPosition = appPosition;
    }

    @Override
    public final void run() {
        // A null or empty unit id reports onLoadFailure with a hint in remarks, and no ad is
        // requested.
        if (mediationId == null || mediationId.length() == 0) {
            JSONObject object = JsonBuilder.jsonOf("state", "onLoadFailure", "remarks", "please use adBtUnitId");
            android.support.v4.media.d_2.v(object,
                    "JSONObject().apply {\n   \u2026             }.toString()", bridge, callback);
        } else {
            AdRequester requester = bridge.adHelper;
            requester.requestSplashAd(mediationId, scene, appPosition, new AdEventLambda(bridge, callback));
        }
    }
}
