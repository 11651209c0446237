// Stand-in for the adjoe offerwall SDK (io.adjoe.sdk), which no registry serves: it shows no offers, pays nothing,
// and can show the offerwall only when a test says so.
package io.adjoe.sdk;

/** Why the rewards could not be read. */
public class AdjoeRewardResponseError {
    private final Exception exception;

    public AdjoeRewardResponseError(Exception exception) {
        this.exception = exception;
    }

    public Exception getException() {
        return exception;
    }
}
