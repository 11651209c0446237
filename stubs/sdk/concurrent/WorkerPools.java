// Stand-in for an internal class of the Pollfish survey SDK (its start-up, as app.ads4.SdkStartTask calls it),
// which no registry serves: it shows no survey, pays nothing and never reports a survey on its own.
package sdk.concurrent;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/** The SDK's worker pools. */
public final class WorkerPools {
    private WorkerPools() {
    }

    /** The SDK's scheduled pool; shut down when the SDK is bound to a new activity. */
    public static class ScheduledPool extends ScheduledThreadPoolExecutor {
        public ScheduledPool(int corePoolSize) {
            super(corePoolSize);
        }
    }
}
