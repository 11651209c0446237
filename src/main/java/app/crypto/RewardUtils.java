package app.crypto;

import android.text.TextUtils;

import app.model.Offer;
import app.model2.RewardAmount;
import app.model2.Stage;

/**
 * The reward an offer pays for one of its stages, as the stage-result listeners (TaskWatcher)
 * report it.
 */
public final class RewardUtils {

    private RewardUtils() {
    }

    /**
     * The reward type, cash and coin of the offer's stage whose display name is stageName; no cash
     * and no coin when the offer has no such stage.
     */
    public static RewardAmount buildRewardAmount(String stageName, Offer offer) {
        if (offer != null && offer.getStages() != null) {
            for (Stage stage : offer.getStages()) {
                if (stage != null && TextUtils.equals(stage.getDisplayName(), stageName)) {
                    return new RewardAmount(stage.getType(), stage.getCash(), stage.getCoin());
                }
            }
        }
        return new RewardAmount(0, 0f, 0f);
    }
}
