package network;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** JSON helpers of the error reports. */
public final class JsonUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /** The map as a JSON object; null values are left out. */
    public static JSONObject mapToJson(Map<?, ?> map) throws JSONException {
        JSONObject json = new JSONObject();
        if (map != null) {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    json.put(String.valueOf(entry.getKey()), entry.getValue());
                }
            }
        }
        return json;
    }

    /** Each item's JSON, in the collection's order. */
    public static JSONArray toJsonArray(Iterable<? extends JsonSerializable> items) throws JSONException {
        JSONArray array = new JSONArray();
        if (items != null) {
            for (JsonSerializable item : items) {
                array.put(item.toJson());
            }
        }
        return array;
    }
}
