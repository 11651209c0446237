/*
 * Holds only a static initializer that runs seven AppUtils.xorDecrypt calls once, when the class
 * is first initialized; the class has no fields or methods.
 */
package ads;

import app.crypto.AppUtils;

public final class AdStrings {

    // Decodes on class load; the results are not kept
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
