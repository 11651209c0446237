// Stand-in for the build-time thread instrumentation library (not served by the registry): a thread factory
// whose threads carry the tag of the class that made them.
package threading;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class TaggedThreadFactory implements ThreadFactory {
    public final String tag;
    private final AtomicInteger count = new AtomicInteger(0);

    public TaggedThreadFactory(String tag) {
        this.tag = tag;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, ThreadNames.makeName("thread-" + count.incrementAndGet(), tag));
    }
}
