/*
 * HashMap filled in its constructor with first, second and one fixed key/value pair, all under
 * keys from xorDecrypt; the DeepLinkHandler and both strings are also kept as fields.
 */
package app.ui;

import app.crypto.AppUtils;

import java.util.HashMap;

public final class ArgsMapA extends HashMap<String, Object> {

    public final DeepLinkHandler owner;

    public final String first;

    public final String second;

    public ArgsMapA(DeepLinkHandler deepLinkHandler, String first, String second) {

        this.owner = deepLinkHandler;
        this.first = first;
        this.second = second;
        this.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), first);
        this.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), second);
        this.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
    }
}
