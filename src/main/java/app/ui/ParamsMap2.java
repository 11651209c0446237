/*
 * Map that, at construction, puts the given name, a fixed decoded string and true under decoded
 * keys; the owning ViewRegistry and the name are also kept as fields.
 */
package app.ui;

import app.crypto.AppUtils;

import java.util.HashMap;

public final class ParamsMap2 extends HashMap<String, Object> {
    public final ViewRegistry owner;
    public final String name;

    public ParamsMap2(ViewRegistry owner, String str) {
        this.owner = owner;
        this.name = str;
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), str);
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), true);
    }
}
