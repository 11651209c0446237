package app.ads8;

import app.ad.SignInStatus;
import app.callback.ItemCallback;
import app.event.AdEvent;
import app.integrity.AdTracker;
import app.model.Offer;
import app.request.RequestMessage;
import app.request.SignInRequest;
import app.result.EmptyResult;

/**
 * Asks for the daily sign-in state of a sign-in offer (a "webview://signin" landing target) on behalf of the SDK's
 * web pages (app.ads4.DispatchTask2 kind 4): the sign-in request (type 10, the offer's id and click id, as the earn
 * page sends it) whose SignInStatus reply, or failure, goes to an ItemCallback.
 */
public final class JsonResponder {
    public static JsonResponder instance;

    /** Told the sign-in state of the offer, or why it could not be had. */
    public interface ItemCallback {
        void onItem(SignInStatus item);

        void onError(String msg);
    }

    public static synchronized JsonResponder getInstance() {
        if (instance == null) {
            instance = new JsonResponder();
        }
        return instance;
    }

    public static void fetchItem(Offer offer, final ItemCallback callback) {
        SignInRequest.Body body = new SignInRequest.Body();
        body.offerId = offer.getOfferId();
        body.clickId = offer.getClickId();
        RequestMessage.Builder builder = new RequestMessage.Builder();
        builder.type = 10;
        builder.body = body;
        AdTracker.send(builder.build(), new app.callback.ItemCallback() {
            @Override
            public void onResult(EmptyResult result) {
                SignInStatus status = result == null ? null : result.getData(SignInStatus.class);
                if (status == null) {
                    callback.onError(null);
                } else {
                    callback.onItem(status);
                }
            }

            @Override
            public void onError(AdEvent event) {
                callback.onError(event == null ? null : event.message);
            }
        });
    }
}
