/*
 * Builds and parses JSON payloads. buildJsonPayload writes one constant field plus t, id, s, r
 * and, when present, d. buildPayloadFromConfig fills those from a ResponseData body, and uses s =
 * 1 with a fixed r when the body is empty. parsePayload reads the required type and id and the
 * optional headers, params and extras objects into a ParsedPayload. Headers and params go through
 * toStringMap, while extras keep their raw values.
 */
package app.ads8;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.crypto.AppUtils;
import app.model.ResponseData;
import app.util.EmptyUtils;

public final class JsonUtils {

    public static final class ParsedPayload {
        public String type;
        public String id;
        public HashMap headers;
        public HashMap params;
        public HashMap extras;
    }

    public interface PayloadCallback {

    }

    /**
     * Returns "" instead of throwing on JSONException. A null d leaves its key out rather than
     * writing a null value.
     */
    public static String buildJsonPayload(String t, int s, String id, String r, Object d) {
        try {
            JSONObject json = new JSONObject();
            json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), t);
            json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), id);
            json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), s);
            json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), r);

            if (d != null) {
                json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), d);
            }

            return json.toString();

        } catch (JSONException e) {
            return "";
        }
    }

    public static String buildPayloadFromConfig(JsonUtils jsonUtils, String t, String id, ResponseData data) {
        String payload = "";

        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(data.body)) {
            payload = buildJsonPayload(t, 1, id,
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null);
        } else {
            // An unparseable body leaves payload as "". Absent fields fall back to optInt's 0,
            // optString's "" and opt's null, and the null d then drops its key.
            try {
                JSONObject json = new JSONObject(data.body);

                payload = buildJsonPayload(t,
                        json.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})),
                        id,
                        json.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})),
                        json.opt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
            } catch (JSONException ignored) {
            }
        }
        return payload;
    }

    /**
     * Reads every value through optString, so numbers and nested objects become their text.
     * Entries with an empty key or value are skipped, and two fixed keys are removed at the end:
     * {"a":"1","b":""} keeps only a.
     */
    public static HashMap toStringMap(JSONObject json) {
        HashMap<String, String> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = json.optString(key);
            if (!TextUtils.isEmpty(key)
                    && !TextUtils.isEmpty(value)) {
                map.put(key, value);
            }
        }
        map.remove(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        map.remove(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        return map;
    }


    /**
     * Returns null for empty input, malformed JSON, a missing type or id, or an optional node that
     * is present but not an object. Maps for absent nodes stay null rather than empty.
     */
    public static ParsedPayload parsePayload(String json) {
        if (EmptyUtils.isEmptyCharSequence(json)) return null;

        ParsedPayload parsedPayload = new ParsedPayload();

        try {
            JSONObject jsonObject = new JSONObject(json);
            parsedPayload.type = jsonObject.getString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            parsedPayload.id = jsonObject.getString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));

            if (jsonObject.has(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                JSONObject headersNode = jsonObject.getJSONObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                parsedPayload.headers = toStringMap(headersNode);
            }

            if (jsonObject.has(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                JSONObject paramsNode = jsonObject.getJSONObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                parsedPayload.params = toStringMap(paramsNode);
            }

            if (jsonObject.has(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                JSONObject extrasNode = jsonObject.getJSONObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                HashMap extras = new HashMap();

                Iterator<String> keys = extrasNode.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // opt returns JSONObject.NULL for an explicit JSON null, which is not Java
                    // null, so such entries are kept.
                    Object value = extrasNode.opt(key);
                    if (!TextUtils.isEmpty(key) && value != null) {
                        extras.put(key, value);
                    }
                }
                parsedPayload.extras = extras;
            }

            return parsedPayload;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

}
