/*
 * A map of request parameters that also exposes the device ID and its type as fields; the
 * constructor puts both into the map under fixed keys so they travel with it.
 */
package app.info;

import java.util.HashMap;

import app.crypto.AppUtils;

// 参数类。

public final class DeviceParams extends HashMap<String, Object> {

    public final String deviceId;
    public final int deviceIdType;

    public DeviceParams(String deviceId, int deviceIdType) {
        super();
        this.deviceId = deviceId;
        this.deviceIdType = deviceIdType;
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), deviceId);
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), deviceIdType);
    }

}
