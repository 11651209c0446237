package app.task;

import app.log.AppLogger;
import app.net.ClientHolder;
import okhttp3.OkHttpClient;

/**
 * The SDK's impression sender (app.ui.TaskManager.service): the shared HTTP client its requests
 * go out on, and the log of each request it sends.
 */
public final class TaskService {
    public final OkHttpClient client;

    public TaskService() {
        this.client = ClientHolder.getInstance().getClient();
    }

    /** One request of this sender: its parameters. */
    public final class Request {
        public final TaskParams params;

        public Request(TaskParams params) {
            this.params = params;
        }
    }

    /** Logs the request about to be sent under the event name given (extra is appended when set). */
    public static void record(TaskService service, String name, TaskParams params, Object extra) {
        StringBuilder sb = new StringBuilder();
        sb.append(name).append(params.url);
        if (extra != null) {
            sb.append(extra);
        }
        AppLogger.debug(sb.toString(), false);
    }
}
