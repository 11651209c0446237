package app.ads8;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

import app.callback.EventSink;
import app.model.Offer;
import app.model2.RewardAmount;

/**
 * The offer events of one SDK page (WebViewBridge.stateManager): the page url, the bridge that answers the page
 * (listenerRef), the parse of a page's offer message (parseResult: the offer id and channel token, or a named
 * event with its data) and the answer text sent back when a message can't be served (buildMessage). As an
 * EventSink (AdTracker.register / unregister) it passes the offers' progress on to the page.
 */
public final class WebEventReporter implements EventSink {
    public final String url;
    public WeakReference<WebViewBridge> listenerRef;

    /** A page's offer message, parsed with Gson. */
    public static final class ParsedResult {
        public String id;
        public String token;
        public String name;
        public String data;
    }

    public WebEventReporter(String url) {
        this.url = url;
    }

    /** The message's offer fields, or null when it is empty or not such a message. */
    public static ParsedResult parseResult(String message) {
        if (TextUtils.isEmpty(message)) {
            return null;
        }
        try {
            ParsedResult result = new Gson().fromJson(message, ParsedResult.class);
            if (result == null || (TextUtils.isEmpty(result.id) && TextUtils.isEmpty(result.name))) {
                return null;
            }
            return result;
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /** The answer to the page's message: the message it answers, a status and a detail text. */
    public static String buildMessage(String message, String status, String detail) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("message", message);
            answer.put("status", status);
            answer.put("detail", detail);
        } catch (JSONException e) {
            return null;
        }
        return answer.toString();
    }

    @Override
    public void onPositionChanged(Offer offer, int scroll) {
        post("position", offer, scroll);
    }

    @Override
    public void onRangeChanged(Offer offer, int originY, int itemHeight) {
        post("range", offer, originY + "," + itemHeight);
    }

    @Override
    public void onTitle(String title, Offer offer) {
        post("title", offer, title);
    }

    @Override
    public void onAction(int action, String subtitle, Offer offer) {
        post("action", offer, action + "," + subtitle);
    }

    @Override
    public void onUpdate(Offer offer, String id, RewardAmount rewardAmount) {
        post("update", offer, rewardAmount == null ? id : id + "," + rewardAmount.type + "," + rewardAmount.coin + "," + rewardAmount.cash);
    }

    @Override
    public void onRemove(Offer offer) {
        post("remove", offer, null);
    }

    /** Tells the page of an offer event: the event name, the offer id and the event's value. */
    private void post(String event, Offer offer, Object value) {
        WebViewBridge bridge = listenerRef == null ? null : listenerRef.get();
        if (bridge == null) {
            return;
        }
        JSONObject message = new JSONObject();
        try {
            message.put("event", event);
            message.put("offerId", offer == null ? null : offer.getOfferId());
            message.put("value", value);
        } catch (JSONException e) {
            return;
        }
        bridge.onMessage(message.toString());
    }
}
