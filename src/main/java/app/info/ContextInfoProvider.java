/*
 * Reports the application's current network name from NetworkState, turned into a string through
 * JsonBuilder, as a registry value.
 */
package app.info;

import app.context.AppState;
import app.net.NetworkState;
import json.JsonBuilder;

public final class ContextInfoProvider implements ProviderRegistry.ValueProvider {
    @Override
    public final String get() {
        return JsonBuilder.builderOf("").append(NetworkState.getNetworkName(AppState.getApplication())).toString();
    }
}
