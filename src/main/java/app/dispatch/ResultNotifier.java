package app.dispatch;

/**
 * The reply handler of the SDK's count request (result code 20): app.ui.LocalStore kind 2 hands
 * it the parsed app.ad.CountStats or the error, as PayloadHandler takes the popup replies.
 */
public final class ResultNotifier extends BaseResponse {

    public ResultNotifier(RequestDispatcher.ResultCallback callback) {
        super(callback);
    }
}
