/*
 * A HashMap that is filled when it is built: either a fixed string entry and an integer entry of
 * 0, or the given code and flag boxed as Integer and Boolean.
 */
package app.ads4;

import java.util.HashMap;

import app.crypto.AppUtils;

public final class DefaultParams extends HashMap<String, Object> {
    public DefaultParams() {
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), "");
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), 0);
    }

    public DefaultParams(int code, boolean flag) {
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), Integer.valueOf(code));
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), Boolean.valueOf(flag));
    }
}
