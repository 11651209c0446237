/*
 * Immutable pairing of a Glide RequestManager with a string key, fixed at construction.
 */
package analytics.device;

import com.bumptech.glide.RequestManager;

public final class KeyedValue {
    public final RequestManager value;
    public final String key;
    public KeyedValue(RequestManager value, String key) {
        this.value = value;
        this.key = key;
    }
}
