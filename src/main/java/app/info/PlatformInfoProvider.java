package app.info;

import app.net.NetworkState;
import app.util.JsonBuilder;

public final class PlatformInfoProvider implements ProviderRegistry.ValueProvider {
    @Override
    public final String get() {
        return JsonBuilder.of("").append(NetworkState.getNetworkType()).toString();
    }
}
