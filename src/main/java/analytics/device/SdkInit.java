package analytics.device;

import app.crypto.AppUtils;

/** The SDK's start-up: its name, and the lock its one-time initialisation (app.plugin.PluginManager) holds. */
public final class SdkInit {
    public static final String sdkName = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final Object lock = new Object();
}
