/*
 * Holds one shared instance with a cached "network" thread pool and a main-thread executor.
 * runTask runs a task on the calling thread, then hands its result or failure to the callback on
 * the thread that was asked for.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs network tasks on a background pool and delivers their results on the thread asked for. */
public final class TaskExecutor {
    /**
     * Created lazily, under the class lock, by getInstance.
     */
    private static TaskExecutor instance;

    private final ExecutorService network = Executors.newCachedThreadPool(new NamedThreadFactory("network"));
    private final Executor main = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Commands are posted to the main looper, so they run later on the UI thread and never
            // inline.
            handler.post(command);
        }
    };

    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public Executor getExecutor(ThreadType type) {
        // Any value other than MAIN, null included, maps to the network pool.
        return type == ThreadType.MAIN ? main : network;
    }

    public Executor executorFor(ThreadType type) {
        return getExecutor(type);
    }

    /**
     * Runs the task here (on taskType's thread) and hands its result, or its failure, to the
     * callback of typeRef on callbackType's thread.
     */
    public void runTask(LoggingFutureTask<?> task, ThreadType taskType, ThreadType callbackType, TypeReference<?> typeRef) {
        // Only a CallbackTypeReference carries a callback; for any other type the task still runs,
        // but its result and errors are dropped.
        final RequestCallback2 callback = typeRef instanceof CallbackTypeReference ? ((CallbackTypeReference) typeRef).callback : null;
        try {
            // The task runs synchronously on the current thread; taskType is not read.
            task.run();
            final Object result = task.get();
            if (callback != null) {
                getExecutor(callbackType).execute(() -> callback.onSuccess((HttpResult) result));
            }
        } catch (final Exception e) {
            // ExecutionException is unwrapped so the callback sees the request's own exception,
            // such as an HttpException; a cause that is not an Exception leaves the wrapper in
            // place.
            final Exception error = e instanceof ExecutionException && e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
            if (callback != null) {
                getExecutor(callbackType).execute(() -> callback.onError(error));
            }
        }
    }
}
