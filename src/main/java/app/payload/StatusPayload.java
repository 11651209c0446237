package app.payload;

/**
 * What the SDK's status request (type 12) carries (app.dispatch.ReportCallbackD puts it in the
 * message's statusData): the status it asks about.
 */
public final class StatusPayload {
    public final int status;

    public StatusPayload(int status) {
        this.status = status;
    }
}
