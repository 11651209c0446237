// Stand-in for the adjoe offerwall SDK (io.adjoe.sdk), which no registry serves: it shows no offers, pays nothing,
// and can show the offerwall only when a test says so.
package io.adjoe.sdk;

/** An error of the SDK. */
public class AdjoeException extends Exception {
    public AdjoeException(String message) {
        super(message);
    }

    public AdjoeException(String message, Throwable cause) {
        super(message, cause);
    }
}
