/*
 * A HashMap that is seeded at construction with the instance id under one fixed key and also keeps
 * that id as a field.
 */
package app.config4;

import java.util.HashMap;

import app.crypto.AppUtils;

public final class InstanceParams extends HashMap<String, Object> {
    public final String instanceId;

    public InstanceParams(String instanceId) {
        super();
        this.instanceId = instanceId;
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                instanceId);
    }
}
