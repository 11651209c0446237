package ads;

/**
 * Listener for impression events
 */
public interface ImpressionListener extends InitListener {

    /**
     * Called when the ad impression is recorded
     */
    void onImpression();
}
