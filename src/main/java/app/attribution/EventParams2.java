/*
 * Builds the parameter map for an attribution event from the attribution's source, click label,
 * full string form and the given time, each under a decoded key.
 */
package app.attribution;

import app.crypto.AppUtils;

import java.util.HashMap;

public final class EventParams2 extends HashMap<String, Object> {

    public EventParams2(AttributionData.Attribution attribution, long time) {
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), attribution.source);
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), attribution.clickLabel);
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), attribution.toString());
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), time);
    }

}
