package ads;

/**
 * Listener for ad events
 */
public interface NativeAdListener2 extends InitListener {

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
     * Called for custom ad events
     * @param eventType Type of the event
     * @param data Associated event data
     */
    void onAdEvent(String eventType, AdResponse data);

    /**
     * Called when user clicks on the ad
     * @param adInfo Response information for the clicked ad
     */
    void onAdClicked(AdResponse adInfo);

    /**
     * Called when ad state changes
     * @param eventName Name of the state change
     * @param requestSuccess Whether the request succeeded
     */
    void onAdStateChanged(String eventName, boolean requestSuccess);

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
