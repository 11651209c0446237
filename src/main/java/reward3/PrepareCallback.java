/*
 * Completion callback for the reward-info load that RewardImpl.setCallback starts. Status 1 counts
 * as success: it re-reads the persisted "newBox" flag and reports true. Any other status is logged
 * under the RewardImpl tag and reports false.
 */
package reward3;

import android.util.Log;

import kotlin.Unit;

import app.persist.PersistentManager;
import app.reward.RewardSceneName;
import app.reward2.RewardInfo;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrepareCallback extends Lambda<Unit> implements Function1<RewardInfo, Unit> {
    public final Function1<Boolean, Unit> onResult;
    public final RewardImpl rewardImpl;

    public PrepareCallback(RewardImpl rewardImpl, Function1<Boolean, Unit> onResult) {
        super(1);
        this.rewardImpl = rewardImpl;
        this.onResult = onResult;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(RewardInfo rewardInfo) {
        Intrinsics.checkNotNullParameter(rewardInfo, "it");
        // Only status 1 is treated as success, and every other value takes the error branch.
        if (rewardInfo.getStatus() == 1) {
            // Refreshes which float view is active. The next createDockLayout call may therefore
            // build the other view, and later setters will target that view.
            this.rewardImpl.useBalanceView = PersistentManager.InstanceHolder.instance.getPersistent(RewardSceneName.class).getBool("newBox", false);
            this.onResult.invoke(Boolean.TRUE);
        } else {
            String message = "prepare reward float view error, status: " + rewardInfo.getStatus();
            Intrinsics.checkNotNullParameter(message, "message");
            Log.e("RewardImpl", message);
            this.onResult.invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
