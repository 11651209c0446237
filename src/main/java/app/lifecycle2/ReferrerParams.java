/*
 * Holds a referrer report, keeping the referrer string and the elapsed milliseconds both as fields
 * and as two map entries for JSON serialization.
 */
package app.lifecycle2;

import java.util.HashMap;

import app.crypto.AppUtils;

public final class ReferrerParams extends HashMap<String, Object> {

    public final String referrer;

    public final long cost;

    public ReferrerParams(String referrer, long cost) {
        super();
        this.referrer = referrer;
        this.cost = cost;
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), referrer);
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), cost);
    }
}
