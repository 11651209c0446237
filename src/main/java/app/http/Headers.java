package app.http;

import app.crypto.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The header fields of one SDK request or response: each name with its values, in order. */
public final class Headers {
    public static final String CONTENT_LENGTH = "Content-Length";
    /** The header that names the body's encoding mode (a hidden string, as the SDK's other header names). */
    public static final String ENCODING = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    /** Dropped from a response before its body is read: once the body is decoded its length no longer holds. */
    public static final String[] EXCLUDED_KEYS = {CONTENT_LENGTH};

    public final LinkedHashMap<String, List<String>> values = new LinkedHashMap<>();
    /** The same map as values, under the name the connection classes use. */
    public final LinkedHashMap<String, List<String>> map = values;

    /** Adds a value to the name, after those it already has. */
    public final void add(String name, String value) {
        List<String> values = map.get(name);
        if (values == null) {
            values = new ArrayList<>();
            map.put(name, values);
        }
        values.add(value);
    }

    /** Replaces every value of the name with this one. */
    public final void set(String name, String value) {
        List<String> values = new ArrayList<>();
        values.add(value);
        map.put(name, values);
    }

    public final void put(String name, String value) {
        set(name, value);
    }

    /** The first value of the name, or null. */
    public final String get(String name) {
        List<String> values = map.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** The body's encoding mode (StreamBody: 0 plain, 1-3 Base64 then decrypt, 4 hex), 0 when the header is absent. */
    public final int getEncoding() {
        String value = get(ENCODING);
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The redirect target (Location header), or null. */
    public final String getLocation() {
        return get("Location");
    }

    public final void removeAll(String... names) {
        for (String name : names) {
            map.remove(name);
        }
    }

    /** Each name with its first value. */
    public static Map<String, String> toMap(Headers headers) {
        LinkedHashMap<String, String> result = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> entry : headers.map.entrySet()) {
            if (!entry.getValue().isEmpty()) {
                result.put(entry.getKey(), entry.getValue().get(0));
            }
        }
        return result;
    }
}
