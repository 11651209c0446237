package app.callback2;

/**
 * The listener a reward video page hands its RewardVideoView (PlayerFragment.playerListener); the
 * view casts it to the parser it needs. AreaInfoParser is one.
 */
public interface InfoParser {
}
