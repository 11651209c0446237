package app.format;

import org.json.JSONException;
import org.json.JSONObject;

import app.crypto.AppUtils;

/** Builds the answer the page's JS callback receives: its callback id and the data asked for. */
public final class JsCallbacks {
    private JsCallbacks() {
    }

    public static String build(String callbackId, Object data) {
        JSONObject result = new JSONObject();
        try {
            result.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), callbackId);
            result.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), data == null ? JSONObject.NULL : data);
        } catch (JSONException e) {
            return null;
        }
        return result.toString();
    }
}
