package albevo.tick.kypolaris.pay;

import app.bridge.BaseBridgeModule;
import app.crypto.AppUtils;

/**
 * The payment plugin of the SDK, registered by app.plugin.PluginManager under its name. No file in the
 * tree sends it an event or reads a member of it beyond the plugin base, so it adds nothing to it.
 */
public final class BTPay extends BaseBridgeModule {
    public static final String NAME = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    @Override
    public String getName() {
        return NAME;
    }
}
