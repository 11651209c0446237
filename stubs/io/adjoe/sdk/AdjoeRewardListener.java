// Stand-in for the adjoe offerwall SDK (io.adjoe.sdk), which no registry serves: it shows no offers, pays nothing,
// and can show the offerwall only when a test says so.
package io.adjoe.sdk;

/** Told of the user's rewards, or why they could not be read. */
public interface AdjoeRewardListener {
    void onUserReceivesReward(AdjoeRewardResponse response);

    void onUserReceivesRewardError(AdjoeRewardResponseError error);
}
