/*
 * Runs a feed-ad request on behalf of a web bridge call, whatever type code it was built with,
 * since its switch has only a default branch. The five objects are the mediation id, WebBridge,
 * callback name, scene and app position, in constructor order.
 */
package com.applovin.impl.a.a_2;

import org.json.JSONObject;

import app.web.WebBridge;
import app.web.AdResultHandler;

import app.ads9.AdRequester;

import json.JsonBuilder;

public final class d_2 implements Runnable {

    public final int a_5;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;

    @Override
    public final void run() {
        switch (a_5) {
            default:
                String mediationId = (String) b;
                WebBridge bridge = (WebBridge) c;
                String callback = (String) d;
                String scene = (String) e;
                String appPosition = (String) f;

                // A null or empty mediation id never reaches the ad helper; instead a failure JSON
                // with state onLoadFailure is passed, with the bridge and callback, to v.
                if (mediationId == null || mediationId.length() == 0) {
                    JSONObject object = JsonBuilder.jsonOf("state", "onLoadFailure","remarks", "please use adBtUnitId");
                    android.support.v4.media.d_2.v(object,
                            "JSONObject().apply {\n   \u2026             }.toString()", bridge, callback);
                } else {
                    AdRequester requester = bridge.adHelper;
                    // Results come back through an AdResultHandler bound to the same bridge and
                    // callback.
                    requester.requestFeedAd(mediationId, scene, appPosition, new AdResultHandler(bridge, callback));
                }
                break;
        }
    }

    public d_2(Object first, Object second, Object third,
                                Object fourth, Object fifth, int type) {
        this.a_5 = type;
        this.b = first;
        this.c = second;
        this.d = third;
        this.e = fourth;
        this.f = fifth;
    }
}
