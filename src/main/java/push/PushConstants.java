/*
 * Holds one constant computed by AppUtils.xorDecrypt when the class is initialised. The static
 * block makes further xorDecrypt calls at that same point and discards their results.
 */
package push;

import app.crypto.AppUtils;

public final class PushConstants {
    public static final String DEFAULT_KEY = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    static {
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    }
}
