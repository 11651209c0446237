// Stand-in for the build-time thread instrumentation library (not served by the registry): a thread pool
// whose threads carry the tag of the class that made it.
package threading;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NamedThreadPoolExecutor extends ThreadPoolExecutor {

    /** A fixed pool of this many threads over an unbounded queue. */
    public NamedThreadPoolExecutor(int threads, String tag) {
        super(threads, threads, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new TaggedThreadFactory(tag));
    }

    public NamedThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                                   BlockingQueue<Runnable> workQueue, String tag) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, new TaggedThreadFactory(tag));
    }

    /** One timer thread for every pool: it hands a delayed task over to its pool when the delay is up. */
    private static final ScheduledExecutorService DELAY_TIMER = Executors.newSingleThreadScheduledExecutor();

    /** Runs the task on this pool after the delay (app.ads8.RetrySender's back-off). */
    public ScheduledFuture<?> schedule(final Runnable command, long delay, TimeUnit unit) {
        return DELAY_TIMER.schedule(new Runnable() {
            @Override
            public void run() {
                execute(command);
            }
        }, delay, unit);
    }
}
