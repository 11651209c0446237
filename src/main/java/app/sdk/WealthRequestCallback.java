/*
 * Parses a JSON reply body into a Pricing, stores it as the service's latest value, then posts it
 * to the listener on the main thread. A parse failure and a transport failure both end in the
 * listener's onError, also posted to the main thread.
 */
package app.sdk;

import app.ads10.AdResponseListener;
import app.ads4.DispatchTask2;
import app.context.MainThreadUtils;
import app.model.Pricing;
import app.sender.RequestSender;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the answer of a wealth request (request type 32) into a Pricing, keeps it on the service
 * and hands it to the listener on the main thread; a failure goes to the listener's onError.
 */
public final class WealthRequestCallback implements RequestSender.Callback {
    public final WealthService service;
    public final AdResponseListener listener;

    public WealthRequestCallback(WealthService service, AdResponseListener listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public void onResponse(String body) {
        Pricing pricing;
        try {
            JSONObject json = new JSONObject(body);
            // A reply without a data object is read from its top level instead.
            JSONObject data = json.optJSONObject("data");
            if (data == null) {
                data = json;
            }
            pricing = new Pricing();
            pricing.code = data.optString("code", null);
            pricing.label = data.optString("label", null);
            // Missing keys fall back: code and label to null, currency to an empty string, and the
            // counts below to 0.
            pricing.currency = data.optString("currency", "");
            pricing.quantity = data.optInt("quantity");
            pricing.discountPercent = data.optInt("discountPercent");
            pricing.minQuantity = data.optInt("minQuantity");
            pricing.maxQuantity = data.optInt("maxQuantity");
        } catch (JSONException e) {
            onFailure(e.getMessage());
            return;
        }
        service.latest = pricing;
        MainThreadUtils.runOnMainThread(new DispatchTask2(listener, pricing, 3));
    }

    @Override
    public void onFailure(final String message) {
        MainThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onError(message);
            }
        });
    }
}
