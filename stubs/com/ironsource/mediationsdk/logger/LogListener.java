// Stand-in for the ironSource mediation SDK offerwall API (com.ironsource), which no registry serves in a version that
// still has the offerwall: it shows nothing, pays nothing, and reports the offerwall available only when a test says so.
package com.ironsource.mediationsdk.logger;

/** Gets the SDK's log lines. */
public interface LogListener {
    void onLog(IronSourceLogger.IronSourceTag tag, String message, int level);
}
