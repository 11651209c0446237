// Stand-in for the build-time thread instrumentation library (not served by the registry): a thread pool
// whose threads carry the tag of the class that made it.
package threading;

import java.util.concurrent.BlockingQueue;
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
}
