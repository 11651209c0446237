/*
 * Holds mutable static settings shared across the process: a label string and a retry limit of 6.
 */
package analytics.device;

import app.crypto.AppUtils;

public final class Config {
    public static String label = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static int retryLimit = 6;
    static {
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    }
}
