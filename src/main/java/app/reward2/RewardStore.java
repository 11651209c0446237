package app.reward2;

import com.albevo.music.modules.reward.impl.repository.RewardApi;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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

    /**
     * Reloads the reward info in the shared scope, one load at a time as RewardImpl.loadConfig
     * does, and reports whether the reward is on (status 1). While a load runs, onStatus is not
     * called.
     */
    public static void launch(Function1<? super Boolean, Unit> onStatus) {
        if (loading) {
            return;
        }
        loading = true;
        GetRewardInfoCoroutineKt.launchGetRewardInfo(info -> {
            onStatus.invoke(info.getStatus() == 1);
            return Unit.INSTANCE;
        });
    }
}
