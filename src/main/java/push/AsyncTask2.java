package push;

/**
 * A piece of work whose result is computed on a worker and handed to a TaskCompletionSource
 * (app.ads4.TaskRunnable kind 4 runs it).
 */
public abstract class AsyncTask2 {
    public abstract Object compute() throws Exception;
}
