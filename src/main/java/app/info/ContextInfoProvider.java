package app.info;

import app.context.AppState;
import app.net.NetworkState;
import app.util.JsonBuilder;

public final class ContextInfoProvider implements ProviderRegistry.ValueProvider {
    @Override
    public final String get() {
        return JsonBuilder.of("").append(NetworkState.getNetworkName(AppState.getApplication())).toString();
    }
}
