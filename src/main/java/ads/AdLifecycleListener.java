package ads;

/**
 * Listener for ad lifecycle events including loading, display, and completion
 */
public interface AdLifecycleListener extends InitListener {

    /**
     * Called when ad is successfully loaded
     * @param adInfo Response information for the loaded ad
     */
    void onAdLoaded(AdResponse adInfo);

    /**
     * Called when ad fails to load
     * @param adInfo Response information for the failed ad
     */
    void onAdFailedToLoad(AdResponse adInfo);

    /**
     * Called when ad is shown to user
     * @param adInfo Response information for the shown ad
     */
    void onAdShown(AdResponse adInfo);

    /**
     * Called when user clicks on the ad
     * @param adInfo Response information for the clicked ad
     */
    void onAdClicked(AdResponse adInfo);

    /**
     * Called when ad impression is recorded
     * @param adInfo Response information for the impression
     */
    void onAdImpression(AdResponse adInfo);

    /**
     * Called when ad expires
     * @param adInfo Response information for the expired ad
     */
    void onAdExpired(AdResponse adInfo);
}
