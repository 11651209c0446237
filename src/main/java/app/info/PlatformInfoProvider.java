/*
 * Reports NetworkState's current network type, turned into a string through JsonBuilder, for use
 * as a registry value.
 */
package app.info;

import app.net.NetworkState;
import json.JsonBuilder;

public final class PlatformInfoProvider implements ProviderRegistry.ValueProvider {
    @Override
    public final String get() {
        return JsonBuilder.builderOf("").append(NetworkState.getNetworkType()).toString();
    }
}
