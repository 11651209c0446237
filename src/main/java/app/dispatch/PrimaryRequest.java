package app.dispatch;

/**
 * Response type that hands its result callback to BaseResponse and adds nothing of its own.
 */
public final class PrimaryRequest extends BaseResponse {
    public PrimaryRequest(RequestDispatcher.ResultCallback cb) {
        super(cb);
    }
}
