package app.dispatch;

/**
 * Response type that hands its result callback to BaseResponse and adds nothing of its own.
 */
public final class SecondaryRequest extends BaseResponse {
    public SecondaryRequest(RequestDispatcher.ResultCallback cb) {
        super(cb);
    }
}
