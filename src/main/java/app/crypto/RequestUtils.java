package app.crypto;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.callback.RequestCallback2;
import app.net.ApiConstants;
import app.net.JsonRequest;
import net.report.PayloadBuilder;
import request.RequestFactory;

/** Request helpers of the SDK's dispatchers (app.dispatch.RequestRouter, app.dispatch.ApiRequestHandler). */
public final class RequestUtils {

    private RequestUtils() {
    }

    /** Posts the payload to the SDK server's dispatch endpoint; the reply goes to the callback. */
    public static void dispatch(RequestFactory params, PayloadBuilder payload, RequestCallback2 callback) {
        new JsonRequest().requestJson(ApiConstants.baseUrl + ApiConstants.dispatchPath, params, payload, callback);
    }

    /** Posts the payload to the SDK server's settings endpoint (SettingsCallback, page action 3); the reply goes to the callback. */
    public static void fetchSettings(RequestFactory params, PayloadBuilder payload, RequestCallback2 callback) {
        new JsonRequest().requestJson(ApiConstants.baseUrl + ApiConstants.settingsPath, params, payload, callback);
    }

    /** The value a reply body names: its "data" member when that is a plain value, else the body text trimmed. */
    public static String normalize(String body) {
        if (body == null) {
            return "";
        }
        try {
            JsonElement element = JsonParser.parseString(body);
            if (element != null && element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                JsonElement data = object.get("data");
                if (data != null && data.isJsonPrimitive()) {
                    return data.getAsString().trim();
                }
            }
        } catch (RuntimeException e) {
            // not JSON: the body itself is the value
        }
        return body.trim();
    }
}
