package app.log;

import android.support.v4.media.session.h_2;
import android.util.Log;

import app.crypto.AppUtils;
import app.remote.ConfigItem;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility for building JSON payloads for remote logging.
 */
public final class JsonPayload {

    /**
     * Build a JSON payload from an event name and a detail map.
     *
     * @param config  app config item, passed on when a failure is reported
     * @param event   event name
     * @param detail  event detail map
     * @return constructed JSON object, or null when it could not be built
     */
    public static JSONObject buildPayload(ConfigItem config, String event, Map detail) {
        try {
            JSONObject json = new JSONObject();
            json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), event);
            json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            if (detail != null && !detail.isEmpty()) {
                JSONObject detailJson = new JSONObject();
                for (Map.Entry<String, Object> entry : ((Set<Map.Entry<String, Object>>) detail.entrySet())) {
                    if (entry == null || entry.getKey() == null || entry.getValue() == null) {
                        continue;
                    }
                    detailJson.put(entry.getKey(), entry.getValue());
                }
                if (detailJson.length() > 0) {
                    json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), detailJson);
                }
            }
            return json;
        } catch (JSONException e) {
            String tag = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            h_2.o(new byte[]{}, new byte[]{}, sb, event);
            Log.e(tag, sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(e.getMessage()).toString());
                     app.config2.LrReporter.sendWithParams(config, e.getMessage(), AppUtils.getCurrentFileName(), AppUtils.getCurrentMethodName());
            return null;
        }
    }

    /**
     * Build a simple JSON payload from a single string value.
     *
     * @param event name
     * @param msg   content message
     * @return constructed JSON object
     */
    public static JSONObject buildSimplePayload(String event, String msg) {
        HashMap<String, Object> detail = new HashMap<>();
        detail.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), msg);
        return buildPayload(null, event, detail);
    }

    /**
     * Convert a map to JSON string.
     *
     * @param data input map
     * @return JSON string, or null for an empty map or on failure
     */
    public static String toJsonString(Map<String, Object> data) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
