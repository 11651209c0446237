/*
 * A one-entry map holding the given type string under a decoded key, and keeping references to its
 * DeepLinkHandler owner and to that type.
 */
package app.ui;

import static app.crypto.AppUtils.xorDecrypt;

import java.util.HashMap;

public final class RequestMap extends HashMap<String, Object> {
    public final DeepLinkHandler owner;
    public final String label;

    public RequestMap(final DeepLinkHandler owner, final String type) {
        this.owner = owner;
        this.label = type;
        put(xorDecrypt(new byte[]{}, new byte[]{}), this.label);
    }
}
