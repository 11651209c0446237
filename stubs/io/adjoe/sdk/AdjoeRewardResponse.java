// Stand-in for the adjoe offerwall SDK (io.adjoe.sdk), which no registry serves: it shows no offers, pays nothing,
// and can show the offerwall only when a test says so.
package io.adjoe.sdk;

/** The user's rewards as the SDK reports them. */
public class AdjoeRewardResponse {
    private final int reward;
    private final int availablePayoutCoins;
    private final int alreadySpentCoins;

    public AdjoeRewardResponse(int reward, int availablePayoutCoins, int alreadySpentCoins) {
        this.reward = reward;
        this.availablePayoutCoins = availablePayoutCoins;
        this.alreadySpentCoins = alreadySpentCoins;
    }

    public int getReward() {
        return reward;
    }

    public int getAvailablePayoutCoins() {
        return availablePayoutCoins;
    }

    public int getAlreadySpentCoins() {
        return alreadySpentCoins;
    }
}
