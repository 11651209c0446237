/*
 * Concrete BaseResponse that binds a RequestDispatcher.ResultCallback as its listener and adds no
 * behaviour of its own.
 */
package app.dispatch;

public final class PayloadHandler extends BaseResponse {

    public PayloadHandler(RequestDispatcher.ResultCallback callback) {
        super(callback);
    }
}
