package app.info;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The device report the SDK requests send: every value ProviderRegistry's providers give, and the
 * query parameters of a report URL.
 */
public final class ReportBuilder {
    public final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    /** Each registered provider's value under its key. */
    public static JSONObject getDeviceInfo() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, ProviderRegistry.ValueProvider> entry : ProviderRegistry.providers.entrySet()) {
                json.put(entry.getKey(), entry.getValue().get());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    /** Adds a query parameter; a later value of the same key replaces the earlier one. */
    public final void addParam(Object value, String key) {
        params.put(key, String.valueOf(value));
    }

    /** "?k1=v1&k2=v2" with URL-encoded keys and values, or "" with no parameters. */
    public final String toQueryString() {
        if (params.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder("?");
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (builder.length() > 1) {
                    builder.append('&');
                }
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return builder.toString();
    }
}
