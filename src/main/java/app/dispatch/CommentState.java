/*
 * A BaseResponse subtype that only hands its result callback to the superclass.
 */
package app.dispatch;

public final class CommentState extends BaseResponse {
    public CommentState(RequestDispatcher.ResultCallback callback) {
        super(callback);
    }
}
