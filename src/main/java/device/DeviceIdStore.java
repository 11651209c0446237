package device;

import app.config.ConfigStore;
import app.crypto.AppUtils;

/**
 * The device id the SDK last reported, kept in its config store (app.attribution.CallbackAdapter
 * reads it back under the same key and saves a new id when it differs).
 */
public final class DeviceIdStore {
    /** The config-store key of the id (a hidden string, as the store's other keys). */
    public static final String KEY = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    private DeviceIdStore() {
    }

    public static void save(String id) {
        ConfigStore.Holder.INSTANCE.putValue(KEY, id);
    }
}
