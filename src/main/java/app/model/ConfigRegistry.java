package app.model;

import app.config.ConfigStore;
import app.crypto.AppUtils;
import app.remote.ConfigItem;
import app.remote.ConfigResponse;

/**
 * Finds a config item of the SDK's stored config reply (the ConfigResponse that ConfigStore holds,
 * as WebViewBridge.onSyncState reads it) by its code.
 */
public final class ConfigRegistry {

    public static final class Holder {
        public static final ConfigRegistry INSTANCE = new ConfigRegistry();
    }

    /** The stored reply's item with this code; null when there is none. */
    public final ConfigItem findByCode(int code) {
        Object stored = ConfigStore.Holder.INSTANCE.get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        if (!(stored instanceof ConfigResponse) || ((ConfigResponse) stored).items == null) {
            return null;
        }
        for (ConfigItem item : ((ConfigResponse) stored).items) {
            if (item != null && item.code == code) {
                return item;
            }
        }
        return null;
    }
}
