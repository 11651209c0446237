/*
 * Holds the logging tag, computed once by AppUtils.xorDecrypt when the class loads.
 */
package app.ads8;

import app.crypto.AppUtils;

public final class Constants {

    public static final String LOG_TAG = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
}
