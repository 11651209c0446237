package network;

/** Runs network requests; a ResultHandler hands a request's failure to its callback (app.ads4.TaskRunnable kind 19). */
public final class RequestExecutor {
    private RequestExecutor() {
    }

    /** The callback of one request. */
    public static final class ResultHandler {
        public final RequestCallback2 callback;

        public ResultHandler(RequestCallback2 callback) {
            this.callback = callback;
        }
    }
}
