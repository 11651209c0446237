package app.reward2;

import com.albevo.music.modules.reward.impl.repository.RewardApi;

import kotlin.Lazy;

/**
 * 激励
 */
public final class RewardStore {

    public static final Lazy coroutineScope = kotlin.LazyKt.lazy(CoroutineScopeInitializer.INSTANCE);
    public static final Lazy<RewardApi> rewardApi = kotlin.LazyKt.lazy(RewardApiInitializer.INSTANCE);

    /**
     * rewardInfo starts null and loaded starts false until something assigns them.
     */
    public static RewardInfo rewardInfo;

    public static boolean loading;

    /**
     * The reward page url last sent by the server; an empty url keeps the previous one.
     */
    public static String targetUrl;

}
