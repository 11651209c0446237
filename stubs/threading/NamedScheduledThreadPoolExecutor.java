// Stand-in for the build-time thread instrumentation library (not served by the registry): a scheduled
// thread pool whose threads carry the tag of the class that made it.
package threading;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public class NamedScheduledThreadPoolExecutor extends ScheduledThreadPoolExecutor {

    /** A scheduled pool of this many core threads. */
    public NamedScheduledThreadPoolExecutor(int corePoolSize, String tag) {
        super(corePoolSize, new TaggedThreadFactory(tag));
    }
}
