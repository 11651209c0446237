package mediation;

/** Told when the reward was earned (app.ads4.AdStateLock.AdEventAdapter listens). */
public interface RewardListener {
    void onReward();
}
