// Stand-in for the adjoe offerwall SDK (io.adjoe.sdk), which no registry serves: it shows no offers, pays nothing,
// and can show the offerwall only when a test says so.
package io.adjoe.sdk;

/** Told when Adjoe.init has finished or failed. */
public interface AdjoeInitialisationListener {
    void onInitialisationFinished();

    void onInitialisationError(Exception exception);
}
