package treasure.calculator;

import kotlin.jvm.internal.Lambda;
import cache.AppUtils;
import concurrency.Dispatchers;
import concurrency.Job;
import dispatch.DispatcherHolder;
import kotlin.jvm.functions.Function0;
import scheduling.Scheduler;

/**
 * Builds the shared treasure scope from a new Job combined with DispatcherHolder.dispatcher; it
 * runs once, through the lazy in TreasureTip.Companion.
 */
public final class ScopeInitializer extends Lambda implements Function0 {
    public static final ScopeInitializer INSTANCE = new ScopeInitializer();

    @Override
    public final Object invoke() {
        Job job = AppUtils.createJob();
        Scheduler scheduler = Dispatchers.scheduler;
        return AppUtils.createScope(job.plus(DispatcherHolder.dispatcher));
    }

    public ScopeInitializer() {
        super(0);
    }
}
