/*
 * Loading the class runs one AppUtils.xorDecrypt call and discards its result.
 */
package app.ads8;

import app.crypto.AppUtils;

public final class Bootstrap {

    static {
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    }
}
