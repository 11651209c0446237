/*
 * Holds the zero value that JsBridge compares a track event field against.
 */
package app.webview;

import app.crypto.AppUtils;

public final class BridgeConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    }
}
