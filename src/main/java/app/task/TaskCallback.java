/*
 * Fire-and-forget OkHttp callback: failures and non-2xx replies are only logged together with the
 * request's URL, with no retry and no report back.
 */
package app.task;

import java.io.IOException;

import app.log.AppLogger;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Answer of one impression request of TaskService: logs a failure and closes the reply. */
public final class TaskCallback implements Callback {
    public final TaskService.Request request;

    public TaskCallback(TaskService.Request request) {
        this.request = request;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        AppLogger.debug(request.params.url + " " + e.getMessage(), false);
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (!response.isSuccessful()) {
            AppLogger.debug(request.params.url + " " + response.code(), false);
        }
        // The body is never read, but every reply must still be closed to release its connection.
        response.close();
    }
}
