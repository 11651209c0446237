package app.ads8;

import app.crypto.AppUtils;

/** The names WebViewController adds the SDK's JavaScript interfaces under. */
public final class BridgeNames {
    public static final String JS_BRIDGE_NAME = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String BROWSER_BRIDGE_NAME = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
}
