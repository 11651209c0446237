/*
 * Converts string-keyed maps into JSON, either as a flat string or as a JSONObject that wraps a
 * name, a fixed entry and the filtered parameters. createJsonParams builds a two-entry map from a
 * code and a message and passes it to mapToJson. A JSON failure makes either method return null.
 * Only buildJson reports the exception through LrReporter before it returns.
 */
package app.ads4;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.config2.LrReporter;
import app.crypto.AppUtils;
import app.util.EmptyUtils;

public final class JsonUtils {
    /**
     * An anonymous HashMap subclass with an initializer block puts the code and the message into
     * the map before mapToJson reads it.
     */
    public static String createJsonParams(final int code, final String message) {
        return mapToJson(new HashMap<String, Object>() {
            {
                put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), Integer.valueOf(code));
                put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), message);
            }
        });
    }

    public static String mapToJson(HashMap<String, Object> map) {
        // When EmptyUtils reports the map empty, the method returns null instead of an empty
        // object string.
        if (EmptyUtils.isEmptyMap(map)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // Entries with an empty key are skipped. A null value is passed to JSONObject.put,
                // which removes that key instead of storing it.
                if (!TextUtils.isEmpty(entry.getKey())) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public static JSONObject buildJson(String name, HashMap<String, Object> params) {
        try {
            JSONObject json = new JSONObject();
            json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), name);
            json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            // The nested object is attached only when params has entries and at least one of them
            // passes the null filter. For example, a map whose only value is null attaches
            // nothing.
            if (!params.isEmpty()) {
                JSONObject nested = new JSONObject();
                Iterator<Map.Entry<String, Object>> it = params.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, Object> next = it.next();
                    if (!(next == null || next.getKey() == null || next.getValue() == null)) {
                        nested.put(next.getKey(), next.getValue());
                    }
                }
                if (nested.length() > 0) {
                    json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), nested);
                }
            }
            return json;
        } catch (JSONException e) {
            // Reports the failure with the current file and method names before returning null.
            LrReporter.sendWithParams(null, e.getMessage(), AppUtils.getCurrentFileName(), AppUtils.getCurrentMethodName());
            return null;
        }
    }
}
