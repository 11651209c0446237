package ads;

/**
 * Listener for interstitial ad events
 */
public interface InterstitialListener extends InitListener {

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
     * Called for various ad events
     * @param eventType Type of the event
     * @param adInfo Response information for the ad
     */
    void onAdEvent(String eventType, AdResponse adInfo);

    /**
     * Called when ad visibility changes on screen
     * @param visible True if ad is visible
     */
    void onAdVisibilityChanged(boolean visible);


}
