package app.reward2;

import al.k_2;

/**
 * 激励
 */
public final class RewardStore {

    public static final k_2 coroutineScope = al.f.b(CoroutineScopeInitializer.INSTANCE);
    public static final k_2 rewardApi = al.f.b(RewardApiInitializer.INSTANCE);

    /**
     * rewardInfo starts null and loaded starts false until something assigns them.
     */
    public static RewardInfo rewardInfo;

    public static boolean loaded;

}
