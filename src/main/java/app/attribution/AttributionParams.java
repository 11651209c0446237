/*
 * Builds the parameter map reported for a resolved attribution, with the preferred source, click
 * label, full JSON text from toString and latency, the last boxed as a Long.
 */
package app.attribution;

import java.util.HashMap;

import app.crypto.AppUtils;

public final class AttributionParams extends HashMap<String, Object> {
    public AttributionParams(AttributionData.Attribution attribution, long latency) {
        super();

        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), attribution.getPreferredSource());
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), attribution.clickLabel);

        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), attribution.toString());
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), latency);
    }
}
