/*
 * Stores tags as string key/value pairs, converting each value with toString. put takes the value
 * first and the key second. It skips keys that JsonUtils.isEmpty reports as empty and stores a
 * null value as the text null. putAll and the HashMap constructor go through put, while the TagMap
 * copy constructor copies entries directly. toMap returns a new HashMap, so changes to it don't
 * reach this object.
 */
package network;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class TagMap {

    @NonNull
    public final HashMap<String, String> values = new HashMap<>();

    public TagMap() {}

    public void put(final Object value, final String key) {
        if (!JsonUtils.isEmpty(key)) {
            String valueString;
            if (value != null) {
                valueString = value.toString();
            } else {
                valueString = "null";
            }
            values.put(key, valueString);
        }
    }

    public void putAll(final TagMap otherMap) {
        if (otherMap != null && otherMap.values != null) {
            for (Map.Entry<String, String> entry : otherMap.values.entrySet()) {
                put(entry.getValue(), entry.getKey());
            }
        }
    }

    public TagMap(final TagMap otherMap) {
        this();
        values.putAll(otherMap.values);
    }

    public TagMap(final HashMap initialTags) {
        this();
        if (initialTags != null) {
            // The map is raw, so a key that is not a String throws ClassCastException here.
            for (Map.Entry entry : (Set<Map.Entry>) initialTags.entrySet()) {
                put(entry.getValue(), (String) entry.getKey());
            }
        }
    }

    public HashMap<String, Object> toMap() {
        return new HashMap<String, Object>(values);
    }
}
