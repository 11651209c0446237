/*
 * Receives offerwall reward callbacks and turns the SDK's cumulative reward total into payouts for
 * each increase. Both callbacks clear the parent task's active flag, and the parent's attemptCount
 * holds the last total seen. A grant goes out through the parent's callback, cast to
 * AdjoeOfferwallAdapter, as an event report, an onAdRewarded call and a dispatchReward of the
 * difference.
 */
package app.ads4;

import io.adjoe.sdk.AdjoeRewardListener;
import io.adjoe.sdk.AdjoeRewardResponse;
import io.adjoe.sdk.AdjoeRewardResponseError;

import app.crypto.AppUtils;
import app.dispatch.AdEventSink;

public final class AdjoeRewardCallback implements AdjoeRewardListener {
    /**
     * Shared task whose active flag, attemptCount total, callback and requestId this listener
     * reads and updates.
     */
    public final ThrottledTask parent;

    public AdjoeRewardCallback(ThrottledTask throttledTask) {
        this.parent = throttledTask;
    }

    @Override
    public final void onUserReceivesReward(AdjoeRewardResponse response) {
        this.parent.active.set(false);
        int reward = response.getReward();
        // The first response only records the running total; later ones reward the increase
        if (reward != this.parent.attemptCount.get() && reward > 0) {
            // Example: with 50 stored, a response of 80 pays 30 and stores 80. A response of 40
            // after 50 fails this test and only overwrites the total with 40, paying nothing.
            // Zero, negative or unchanged totals are ignored.
            if (this.parent.attemptCount.get() != 0 && reward >= this.parent.attemptCount.get()) {
                int rewardAmount = reward - this.parent.attemptCount.get();
                ThrottledTask throttledTask = this.parent;
                CleanGroup target = throttledTask.callback;
                if (target != null) {
                    String unitToken = throttledTask.requestId;
                    BaseAdAdapter adapter = (AdjoeOfferwallAdapter) target;
                    String tag = AdjoeOfferwallAdapter.logTag;
                    StringBuilder builder = new StringBuilder();
                    builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    android.support.v4.media.d_2.t(builder, unitToken, tag, false);
                    adapter.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), JsonUtils.createJsonParams(5, ""));
                    if (adapter.callbackRef.get() != null) {
                        adapter.callbackRef.get().onAdRewarded();
                    }
                    if (adapter.listener != null) {
                        ((AdEventSink) adapter.listener).dispatchReward(rewardAmount, unitToken);
                    }
                    // The total advances here only after a payout has been forwarded, inside the
                    // callback check.
                    this.parent.attemptCount.set(reward);
                }
                return;
            }
            this.parent.attemptCount.set(reward);
        }
    }

    @Override
    public final void onUserReceivesRewardError(AdjoeRewardResponseError error) {
        this.parent.active.set(false);
        String fallback = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        // Takes the exception's message when there is one and the fallback text otherwise, so a
        // null error or exception still produces a log line.
        String errorMessage = error != null && error.getException() != null ? error.getException().getMessage() : fallback;
        String tag = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        StringBuilder builder = new StringBuilder();
        builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        android.support.v4.media.d_2.t(builder, errorMessage, tag, false);
        this.parent.active.set(false);
    }
}
