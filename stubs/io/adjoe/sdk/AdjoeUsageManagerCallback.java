// Stand-in for the adjoe offerwall SDK (io.adjoe.sdk), which no registry serves: it shows no offers, pays nothing,
// and can show the offerwall only when a test says so.
package io.adjoe.sdk;

/** Told whether the user granted the usage-access permission. */
public interface AdjoeUsageManagerCallback {
    void onUsagePermissionAccepted();

    void onUsagePermissionError(AdjoeException exception);
}
