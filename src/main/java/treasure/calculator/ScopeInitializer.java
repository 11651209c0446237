/*
 * Factory behind the lazy scope in TreasureTip.Companion, run once when the Lazy is first read.
 * Each call creates a new job through AppUtils and passes that job, combined with the main
 * dispatcher, to AppUtils.createScope.
 */
package treasure.calculator;

import kotlin.jvm.internal.Lambda;
import cache.AppUtils;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function0;

public final class ScopeInitializer extends Lambda implements Function0 {
    public static final ScopeInitializer INSTANCE = new ScopeInitializer();

    @Override
    public final Object invoke() {
        Job job = AppUtils.createJob();
        CoroutineDispatcher scheduler = Dispatchers.getDefault();
        return AppUtils.createScope(job.plus(Dispatchers.getMain()));
    }

    public ScopeInitializer() {
        super(0);
    }
}
