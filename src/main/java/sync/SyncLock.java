package sync;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

import app.ads4.TaskRunnable;
import threading.NamedThreadPoolExecutor;

/**
 * The SDK's serial lane (app.ui.TaskManager.syncLock, app.ads8.StateMachine.executor): the jobs
 * handed to it run one at a time, in the order given, on a background thread. Each job is wrapped
 * in app.ads4.TaskRunnable's default kind, which runs it, logs what it throws under {@link #tag}
 * and then calls {@link #release()} to start the next one.
 */
public final class SyncLock implements Executor {
    public static final String tag = SyncLock.class.getSimpleName();

    /** The TaskRunnable kind that runs a job of this lane and releases it (its default branch). */
    private static final int KIND_LANE_JOB = 23;

    /** Threads shared by all lanes; a lane never runs two of its jobs at once. */
    private static final NamedThreadPoolExecutor WORKER = new NamedThreadPoolExecutor(0, Integer.MAX_VALUE,
            60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), "sync.SyncLock");

    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    private Runnable active;

    @Override
    public synchronized void execute(Runnable job) {
        pending.offer(new TaskRunnable(this, job, KIND_LANE_JOB));
        if (active == null) {
            scheduleNext();
        }
    }

    /** Called when the running job has finished: starts the next queued one, if any. */
    public synchronized void release() {
        scheduleNext();
    }

    private void scheduleNext() {
        active = pending.poll();
        if (active != null) {
            WORKER.execute(active);
        }
    }
}
