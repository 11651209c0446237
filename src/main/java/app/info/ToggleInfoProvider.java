/*
 * With type 0 it reports whether DeviceInfo2 considers the device rooted, as 1 or 0 through
 * JsonBuilder; any other type returns a fixed string from AppUtils.xorDecrypt. The registry
 * registers type 0 and type 1.
 */
package app.info;

import app.crypto.AppUtils;
import app.device.DeviceInfo2;
import json.JsonBuilder;

public final class ToggleInfoProvider implements ProviderRegistry.ValueProvider {
    public final int type;

    public ToggleInfoProvider(int type) {
        this.type = type;
    }

    @Override
    public final String get() {
        switch (type) {
            case 0: {
                return JsonBuilder.builderOf("")
                        .append(DeviceInfo2.isRooted() ? 1 : 0)
                        .toString();
            }
            default:
                return AppUtils.xorDecrypt(new byte[]{-66}, new byte[]{-113, -41});
        }
    }
}
