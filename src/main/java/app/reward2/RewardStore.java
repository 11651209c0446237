package app.reward2;

import kotlin.Lazy;

/**
 * 激励
 */
public final class RewardStore {

    public static final Lazy coroutineScope = kotlin.LazyKt.lazy(CoroutineScopeInitializer.INSTANCE);
    public static final Lazy rewardApi = kotlin.LazyKt.lazy(RewardApiInitializer.INSTANCE);

    /**
     * rewardInfo starts null and loaded starts false until something assigns them.
     */
    public static RewardInfo rewardInfo;

    public static boolean loaded;

}
