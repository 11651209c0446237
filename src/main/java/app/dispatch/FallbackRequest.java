/*
 * Adds nothing to BaseResponse beyond passing a RequestRouter listener to it.
 */
package app.dispatch;

public final class FallbackRequest extends BaseResponse {
    public FallbackRequest(RequestRouter.Listener listener) {
        super(listener);
    }
}
