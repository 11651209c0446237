package androidx.constraintlayout.core;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds the small JSON objects the event calls pass. */
public final class JsonHelper {

    /** A JSON object of two key-value pairs; a null value leaves its key out. */
    public static JSONObject jsonOf(String key1, Object value1, String key2, Object value2) {
        try {
            return new JSONObject().putOpt(key1, value1).putOpt(key2, value2);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
