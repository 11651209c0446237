// Stand-in for the build-time thread instrumentation library (not served by the registry): executors
// whose threads come from the given factory, named with the tag of the class that made them.
package threading;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Makes tagged thread factories and executors. The three pool methods take their thread names only
 * from the factory passed in, not from their tag argument. ExecutorConfig forwards shutdown,
 * termination checks and execute to the service it wraps.
 */
public final class ExecutorFactory {
    private ExecutorFactory() {
    }

    /** An executor service that hands every call to the one it wraps. */
    public static class ExecutorConfig extends AbstractExecutorService {
        public final ExecutorService delegate;

        public ExecutorConfig(ExecutorService delegate) {
            this.delegate = delegate;
        }

        @Override
        public void shutdown() {
            delegate.shutdown();
        }

        @Override
        public List<Runnable> shutdownNow() {
            return delegate.shutdownNow();
        }

        @Override
        public boolean isShutdown() {
            return delegate.isShutdown();
        }

        @Override
        public boolean isTerminated() {
            return delegate.isTerminated();
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
            return delegate.awaitTermination(timeout, unit);
        }

        @Override
        public void execute(Runnable command) {
            delegate.execute(command);
        }
    }

    public static TaggedThreadFactory newThreadFactory(String tag) {
        return new TaggedThreadFactory(tag);
    }

    public static ThreadFactoryDelegate create(String tag) {
        return new ThreadFactoryDelegate(tag);
    }

    public static ExecutorService newThreadPool(int threads, ThreadFactory factory, String tag) {
        return Executors.newFixedThreadPool(threads, factory);
    }

    public static ExecutorConfig newSingleThreadExecutor(ThreadFactory factory, String tag) {
        return new ExecutorConfig(Executors.newSingleThreadExecutor(factory));
    }

    public static ScheduledExecutorService newScheduledThreadPool(int threads, ThreadFactory factory, String tag) {
        return Executors.newScheduledThreadPool(threads, factory);
    }
}
