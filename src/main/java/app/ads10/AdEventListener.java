package app.ads10;

import ads.AdResponse;

/**
 * callback for Ad events
 */
public interface AdEventListener
{
    /**
     * Update method on successful ad loading
     *
     * @param ad Ad which was successfully loaded
     */
    void onAdLoaded( AdResponse ad);

    /**
     * Update method on showing ad
     *
     * @param ad Ad which was shown
     */
    void onAdShown( AdResponse ad);

    /**
     * Update method when failed to load ad
     *
     * @param error String error message
     * @param ad    Ad which failed to load
     */
    void onAdFailedToLoad( String error,  AdResponse ad);

    /**
     * Update method on impression of Ad
     *
     * @param ad Ad impression
     */
    void onAdImpression( AdResponse ad);

    /**
     * Update method when failed to show ad
     *
     * @param error String error message
     * @param ad    Ad which failed to show
     */
    void onAdFailedToShow( String error,  AdResponse ad);

    /**
     * Update method on Ad closing
     */
    void onAdClosed();
}
