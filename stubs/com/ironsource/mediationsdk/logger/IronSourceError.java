// Stand-in for the ironSource mediation SDK offerwall API (com.ironsource), which no registry serves in a version that
// still has the offerwall: it shows nothing, pays nothing, and reports the offerwall available only when a test says so.
package com.ironsource.mediationsdk.logger;

/** An error the SDK reports: a code and a message. */
public class IronSourceError {
    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "errorCode:" + errorCode + ", errorMessage:" + errorMessage;
    }
}
