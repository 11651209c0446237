/*
 * Reads an integer from ConfigStore under a fixed key and returns it as text, so 7 becomes "7", or
 * an empty string when nothing is stored.
 */
package app.info;

import app.config.ConfigStore;
import app.crypto.AppUtils;

public final class CachedIntegerProvider implements ProviderRegistry.ValueProvider {
    @Override
    public final String get() {
        Integer value = ConfigStore.Holder.INSTANCE.getValue(int.class, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        return (value == null) ? "" : (value + "");
    }
}
