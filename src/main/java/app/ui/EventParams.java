/*
 * Parameter map holding the given key string under one AppUtils.xorDecrypt key and another such
 * string under a second key; source and key stay as fields.
 */
package app.ui;

import java.util.HashMap;

public final class EventParams extends HashMap<String, Object> {
    public final DeepLinkHandler source;
    public final String key;

    public EventParams(DeepLinkHandler handler, String k) {
        source = handler;
        key = k;
        put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), k);
        put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
    }
}
