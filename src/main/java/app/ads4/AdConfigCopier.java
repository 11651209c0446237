/*
 * Starts a new request builder that carries only the timeout value and ad unit id of an existing
 * request; its other fields keep builder defaults.
 */
package app.ads4;

import ads.AdRequest2;

public final class AdConfigCopier {
    public static final class InstanceHolder {
        public static final AdConfigCopier INSTANCE = new AdConfigCopier();
    }

    public static AdRequest2.AdRequestBuilder copyOf(AdRequest2 source) {
        AdRequest2.AdRequestBuilder builder = new AdRequest2.AdRequestBuilder();
        builder.timeout = source.getTimeout();
        builder.adUnitId = source.getAdUnitId();
        return builder;
    }

}
