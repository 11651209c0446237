package app.ads8;

import org.json.JSONException;
import org.json.JSONObject;

import app.ad.SignInStatus;
import app.model.Offer;

/**
 * Passes the sign-in state JsonResponder fetched for a sign-in offer on to the SDK's loaded web pages
 * (WebViewManager.sendUpdate): the offer id, whether today is signed, the days signed in a row, or the error.
 */
public final class JsonResultListener implements JsonResponder.ItemCallback {
    public final WebViewManager manager;
    public final Offer offer;

    public JsonResultListener(WebViewManager manager, Offer offer) {
        this.manager = manager;
        this.offer = offer;
    }

    @Override
    public void onItem(SignInStatus item) {
        send(item.isSignInFlag(), item.getDays(), null);
    }

    @Override
    public void onError(String msg) {
        send(false, 0, msg);
    }

    private void send(boolean signed, int days, String message) {
        JSONObject update = new JSONObject();
        try {
            update.put("offerId", offer.getOfferId());
            update.put("signInFlag", signed);
            update.put("days", days);
            if (message != null) {
                update.put("message", message);
            }
        } catch (JSONException e) {
            return;
        }
        manager.sendUpdate(update.toString());
    }
}
