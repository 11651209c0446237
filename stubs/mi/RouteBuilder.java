// Stand-in for the URI router library's request (not served by any registry): a context, a URI built from a
// path, and the request's fields, which the handlers read and the activity handler copies into the intent.
package mi;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;

public class RouteBuilder {
    public final Context context;
    public final Uri uri;
    public final HashMap<String, Object> fields = new HashMap<>();

    public RouteBuilder(Context context, String path) {
        this.context = context;
        this.uri = Uri.parse(path);
    }

    /** The field {@code key} when it holds a {@code type}, else {@code defaultValue}. */
    public synchronized <T> T get(T defaultValue, Class<T> type, String key) {
        Object value = fields.get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    /** The boolean field {@code key}, or {@code defaultValue} (which is then stored) when there is none. */
    public synchronized boolean getBooleanAndSet(String key, boolean defaultValue) {
        Boolean value = get(null, Boolean.class, key);
        if (value != null) {
            return value;
        }
        fields.put(key, defaultValue);
        return defaultValue;
    }

    public synchronized RouteBuilder putField(Object value, String key) {
        if (value != null) {
            fields.put(key, value);
        }
        return this;
    }

    public RouteBuilder put(Object value, String key) {
        return putField(value, key);
    }

    public RouteBuilder putExtra(Object value, String key) {
        return putField(value, key);
    }

    public RouteBuilder addParam(Object value, String key) {
        return putField(value, key);
    }

    public RouteBuilder putParam(Object value, String key) {
        return putField(value, key);
    }

    public RouteBuilder withExtra(Object value, String key) {
        return putField(value, key);
    }

    public RouteBuilder putValue(Object value, String key) {
        return putField(value, key);
    }

    public RouteBuilder report(Object value, String key) {
        return putField(value, key);
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
