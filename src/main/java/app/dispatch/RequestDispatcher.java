package app.dispatch;

import app.ads4.TaskRunnable;
import app.callback.ItemCallback;
import app.core.ExecutorUtil;
import app.event.AdEvent;
import app.request.RequestMessage;

/**
 * Routes the SDK's requests to their handlers by request type and carries each reply back to the
 * caller's ItemCallback (BaseResponse.notifyResult / notifyError) and to the registered observers.
 */
public final class RequestDispatcher {
    public static final RequestDispatcher INSTANCE = new RequestDispatcher();

    /** Observers (ItemCallback) told of every result besides the caller. */
    public final SyncList listeners = new SyncList(5);

    /** Sends the message on the SDK's pool; the reply reaches the callback's target. */
    public static void send(RequestMessage message, ResultCallback callback) {
        ExecutorUtil.execute(new Runnable() {
            @Override
            public void run() {
                switch (message.type) {
                    case 24:
                    case 28:
                    case 31:
                        new ApiRequestHandler(callback).handleRequest(message);
                        return;
                    case 13:
                    case 18:
                    case 19:
                    case 21:
                    case 22:
                    case 23:
                    case 25:
                    case 26:
                    case 27:
                    case 32:
                    case 36:
                    case 37:
                        new RequestRouter(callback).routeRequest(message);
                        return;
                    default:
                        callback.deliver(message.type, "no handler for request type " + message.type);
                }
            }
        });
    }

    /** The caller's side of one request: the ItemCallback that gets its result or error. */
    public final class ResultCallback implements BaseResponse.Listener {
        public final RequestDispatcher dispatcher = RequestDispatcher.this;
        public final ItemCallback target;

        public ResultCallback(ItemCallback target) {
            this.target = target;
        }

        /** Hands the failure of request type {@code code} to the target. */
        public void deliver(int code, String message) {
            if (target != null) {
                ExecutorUtil.execute(new TaskRunnable(this, new AdEvent(code, message), 1));
            }
        }
    }
}
