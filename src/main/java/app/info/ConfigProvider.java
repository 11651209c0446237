/*
 * Returns data.value from the ConfigResponse cached in ConfigStore. It falls back to an empty
 * string when the response, its data or the value is missing, so callers never receive null.
 */
package app.info;

import app.config.ConfigStore;
import app.crypto.AppUtils;
import app.remote.ConfigResponse;

public final class ConfigProvider implements ProviderRegistry.ValueProvider {
    @Override
    public final String get() {
        ConfigResponse config = ConfigStore.Holder.INSTANCE.getValue(ConfigResponse.class, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        if (config != null && config.data != null && config.data.value != null) {
            return config.data.value;
        }
        return "";
    }
}
