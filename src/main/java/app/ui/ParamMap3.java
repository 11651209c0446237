/*
 * Builds a one-entry parameter map that holds the given value under a fixed key, and also keeps
 * the handler and value as fields.
 */
package app.ui;

import java.util.HashMap;

import app.crypto.AppUtils;

public final class ParamMap3 extends HashMap<String, Object> {
    public final DeepLinkHandler host;
    public final String value;

    public ParamMap3(DeepLinkHandler host, String value) {
        super();
        this.host = host;
        this.value = value;

        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), value);
    }
}
