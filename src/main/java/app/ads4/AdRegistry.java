/*
 * Holds one lazily created shared registry with an untyped concurrent map, built under a class
 * lock on the first getInstance call.
 */
package app.ads4;

import app.crypto.AppUtils;

import java.util.concurrent.ConcurrentHashMap;

public final class AdRegistry {
    public static AdRegistry instance = null;

    /**
     * Raw map type, so keys and values are not type-checked at compile time.
     */
    public ConcurrentHashMap cache = new ConcurrentHashMap<>();

    static {
        // Decoded once when the class loads; the result is not kept.
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    }

    public static AdRegistry getInstance() {
        if (instance != null) {
        } else {
            synchronized (AdRegistry.class) {
                if (instance == null) {
                    instance = new AdRegistry();
                }
            }
        }
        return instance;
    }
}
