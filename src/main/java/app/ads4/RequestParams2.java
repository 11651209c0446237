/*
 * A HashMap of request parameters built from a value and a mode, from two strings plus a fixed
 * entry, or from a CachedSource version and a value.
 */
package app.ads4;

import java.util.HashMap;

import app.ads5.CachedSource;
import app.crypto.AppUtils;

public final class RequestParams2 extends HashMap<String, Object> {
    public RequestParams2(String value, int mode) {
        // Any mode other than 3 stores the value together with a fixed second entry and returns.
        // Mode 3 makes a single put of the value.
        if (mode != 3) {
            put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), value);
            put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), value);
    }

    public RequestParams2(String primary, String secondary) {
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), primary);
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), secondary);
    }

    public RequestParams2(CachedSource cachedSource, String value) {
        // cachedSource.version is read directly, so cachedSource must be non-null.
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), cachedSource.version);
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), value);
    }
}
