/*
 * Holds one label string, produced by xorDecrypt once when the class is loaded.
 */
package app.ui;

import app.crypto.AppUtils;

public final class Constants {
    public static String label = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
}
