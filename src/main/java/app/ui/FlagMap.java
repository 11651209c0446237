/*
 * A HashMap filled at construction with two entries under decrypted keys: the given name and
 * Boolean false. The owner reference is stored but not read here.
 */
package app.ui;

import java.util.HashMap;

import app.crypto.AppUtils;

public final class FlagMap extends HashMap<String, Object> {
    public final EventReporter2 owner;
    public final String name;

    public FlagMap(EventReporter2 owner, String name) {
        this.owner = owner;
        this.name = name;
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), name);
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
    }
}
