/*
 * With type 0 it reports network connectivity as 1 or 0; every other type reports the
 * application's version name from DeviceInfo2. Both results pass through JsonBuilder, and the
 * registry registers type 0 and type 1 under separate keys.
 */
package app.info;

import app.context.AppState;
import app.device.DeviceInfo2;
import app.net.NetworkState;
import json.JsonBuilder;

public final class StateInfoProvider implements ProviderRegistry.ValueProvider {
    public final int type;

    public StateInfoProvider(int type) {
        this.type = type;
    }

    @Override
    public final String get() {
        switch (type) {
            case 0: {
                return JsonBuilder.builderOf("")
                        .append(NetworkState.isConnected() ? 1 : 0)
                        .toString();
            }
            default:
                return JsonBuilder.builderOf("").append(DeviceInfo2.getVersionName(AppState.getApplication())).toString();
        }
    }
}
