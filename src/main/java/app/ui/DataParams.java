/*
 * Builds an event parameter map in its constructor: the given key and value go under two
 * AppUtils.xorDecrypt keys, a third key holds another such string, and owner, key and value are
 * kept as fields.
 */
package app.ui;

import java.util.HashMap;

public final class DataParams extends HashMap<String, Object> {
    public final DeepLinkHandler owner;
    public final String key;
    public final String value;

    public DataParams(DeepLinkHandler handler, String k, String v) {
        owner = handler;
        key = k;
        value = v;
        put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), k);
        put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), v);
        put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
    }
}
