package jobs;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/** While running, takes jobs off its queue and runs each on its executor (app.ads4.DispatchTask kind 26). */
public final class JobDispatcher {
    public final AtomicBoolean running = new AtomicBoolean();
    public final ConcurrentLinkedQueue<JobQueue.Job> queue = new ConcurrentLinkedQueue<>();
    public final Executor executor = Executors.newSingleThreadExecutor();
}
