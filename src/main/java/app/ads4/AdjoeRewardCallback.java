package app.ads4;

import io.adjoe.sdk.AdjoeRewardListener;
import io.adjoe.sdk.AdjoeRewardResponse;
import io.adjoe.sdk.AdjoeRewardResponseError;

import app.crypto.AppUtils;
import app.dispatch.AdEventSink;
import app.text.Strings;

public final class AdjoeRewardCallback implements AdjoeRewardListener {
    public final ThrottledTask parent;

    public AdjoeRewardCallback(ThrottledTask throttledTask) {
        this.parent = throttledTask;
    }

    @Override
    public final void onUserReceivesReward(AdjoeRewardResponse response) {
        this.parent.pending.set(false);
        int reward = response.getReward();
        // The first response only records the running total; later ones reward the increase
        if (reward != this.parent.lastReward.get() && reward > 0) {
            if (this.parent.lastReward.get() != 0 && reward >= this.parent.lastReward.get()) {
                int rewardAmount = reward - this.parent.lastReward.get();
                ThrottledTask throttledTask = this.parent;
                RewardTarget target = throttledTask.rewardTarget;
                if (target != null) {
                    String unitToken = throttledTask.unitToken;
                    BaseAdAdapter adapter = (AdjoeOfferwallAdapter) target;
                    String tag = AdjoeOfferwallAdapter.logTag;
                    StringBuilder builder = new StringBuilder();
                    Strings.appendLog(new byte[]{}, new byte[]{}, builder, unitToken, tag, false);
                    adapter.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), JsonUtils.createJsonParams(5, ""));
                    if (adapter.callbackRef.get() != null) {
                        adapter.callbackRef.get().onAdRewarded();
                    }
                    if (adapter.listener != null) {
                        ((AdEventSink) adapter.listener).dispatchReward(rewardAmount, unitToken);
                    }
                }
                return;
            }
            this.parent.lastReward.set(reward);
        }
    }

    @Override
    public final void onUserReceivesRewardError(AdjoeRewardResponseError error) {
        this.parent.pending.set(false);
        String fallback = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        String errorMessage = error != null && error.getException() != null ? error.getException().getMessage() : fallback;
        String tag = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        StringBuilder builder = new StringBuilder();
        Strings.appendLog(new byte[]{}, new byte[]{}, builder, errorMessage, tag, false);
        this.parent.pending.set(false);
    }
}
