// Stand-in for an internal class of the Pollfish survey SDK (its start-up, as app.ads4.SdkStartTask calls it),
// which no registry serves: it shows no survey, pays nothing and never reports a survey on its own.
package sdk.internal;

/** Holds the SDK's executors, created on first use. */
public final class ExecutorHolder {
    public static ExecutorHolder instance;
    public static final TaskExecutors defaultExecutors = TaskExecutors.create();

    public final TaskExecutors executors;

    public ExecutorHolder(TaskExecutors executors) {
        this.executors = executors;
    }
}
