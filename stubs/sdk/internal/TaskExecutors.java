// Stand-in for an internal class of the Pollfish survey SDK (its start-up, as app.ads4.SdkStartTask calls it),
// which no registry serves: it shows no survey, pays nothing and never reports a survey on its own.
package sdk.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import sdk.concurrent.WorkerPools;

/** The SDK's executors: one for I/O, one scheduled. */
public final class TaskExecutors {
    public ExecutorService ioExecutor;
    public WorkerPools.ScheduledPool scheduler;

    public TaskExecutors(ExecutorService ioExecutor, WorkerPools.ScheduledPool scheduler) {
        this.ioExecutor = ioExecutor;
        this.scheduler = scheduler;
    }

    public static TaskExecutors create() {
        return new TaskExecutors(Executors.newSingleThreadExecutor(), new WorkerPools.ScheduledPool(1));
    }
}
