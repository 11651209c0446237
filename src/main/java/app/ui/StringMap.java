package app.ui;

import java.util.HashMap;

import app.crypto.AppUtils;

public final class StringMap extends HashMap<String, Object> {
    public final DeepLinkHandler owner;
    public final String name;

    public StringMap(DeepLinkHandler owner, String name) {
        this.owner = owner;
        this.name = name;
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), name);
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
    }
}
