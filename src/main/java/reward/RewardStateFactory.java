package reward;

import com.albevo.music.modules.rose.impl.ui.reward.RewardViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a RewardedResult from the video code and the free-rose count, both read when invoke
 * runs, not when this object is built.
 */
public final class RewardStateFactory extends Lambda<Object> implements Function0<Object> {
    public final RewardViewModel viewModel;
    public final boolean byFreeRose;

    public RewardStateFactory(RewardViewModel rewardViewModel, boolean byFreeRose) {
        // 0 is the function's arity.
        super(0);
        this.viewModel = rewardViewModel;
        this.byFreeRose = byFreeRose;
    }

    @Override
    public final Object invoke() {
        return new RewardedResult(this.viewModel.rewardState.getVideoCode(), this.viewModel.rewardState.getWatchAdRewardCount(), this.byFreeRose);
    }
}
