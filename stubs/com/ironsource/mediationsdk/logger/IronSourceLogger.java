// Stand-in for the ironSource mediation SDK offerwall API (com.ironsource), which no registry serves in a version that
// still has the offerwall: it shows nothing, pays nothing, and reports the offerwall available only when a test says so.
package com.ironsource.mediationsdk.logger;

/** Log tags and levels of the SDK's logger. */
public abstract class IronSourceLogger {
    public static final int VERBOSE = 0;
    public static final int INFO = 1;
    public static final int WARNING = 2;
    public static final int ERROR = 3;

    public enum IronSourceTag {
        API, ADAPTER_API, CALLBACK, ADAPTER_CALLBACK, NETWORK, INTERNAL, NATIVE, EVENT
    }
}
