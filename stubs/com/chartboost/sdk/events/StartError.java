// Stand-in for the Chartboost ads SDK (com.chartboost.sdk), which no registry serves: it shows nothing, pays nothing,
// and an ad is cached (loaded) only when a test says so.
package com.chartboost.sdk.events;

/** Why starting the SDK failed. */
public class StartError {
    private final String code;
    private final Exception exception;

    public StartError(String code, Exception exception) {
        this.code = code;
        this.exception = exception;
    }

    public String getCode() {
        return code;
    }

    public Exception getException() {
        return exception;
    }

    @Override
    public String toString() {
        return "StartError: " + code;
    }
}
