/*
 * Only passes its result callback up to BaseResponse.
 */
package app.dispatch;

public final class SecondaryResponse extends BaseResponse {
    public SecondaryResponse(RequestDispatcher.ResultCallback callback) {
        super(callback);
    }
}
