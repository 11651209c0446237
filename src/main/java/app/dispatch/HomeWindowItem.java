/*
 * Adds nothing to BaseResponse beyond passing the result callback up.
 */
package app.dispatch;

public final class HomeWindowItem extends BaseResponse {
    public HomeWindowItem(RequestDispatcher.ResultCallback callback) {
        super(callback);
    }
}
