package json;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/** JSON steps of the survey requests (app/crash). */
public final class JsonObjects {
    private JsonObjects() {
    }

    /** Puts the value under the key unless it is null. */
    public static void putIfNotNull(JSONObject json, String key, Object value) throws JSONException {
        if (value != null) {
            json.put(key, value);
        }
    }

    /** Copies every field of source into target, replacing fields of the same name. */
    public static void putAll(JSONObject target, JSONObject source) throws JSONException {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            target.put(key, source.get(key));
        }
    }
}
