package app.ads10;

import ads.AdResponse;

/**
 * Callback listener for Ad States
 */
public interface AdStateListener
{
    /**
     * Callback on ad start
     *
     * @param ad Ad which is started
     */
    void onAdStarted( AdResponse ad);

    /**
     * Callback on ad complete
     *
     * @param ad Ad which is started
     */
    void onAdCompleted( AdResponse ad);

    /**
     * Callback on ad dismissal
     *
     * @param ad Ad which is dismissed
     */
    void onAdDismissedFull( AdResponse ad);

    /**
     * Callback on showing ad
     *
     * @param ad Ad which is displayed
     */
    void onAdDisplayed( AdResponse ad);

    /**
     * Callback on ad preload
     *
     * @param ad Ad which is preloaded
     */
    void onAdPreloaded( AdResponse ad);

    /**
     * Callback on active state change of a particular ad
     *
     * @param adId           Id of Ad
     * @param adActiveStatus activity status
     */
    void onAdStateChanged( String adId,  boolean adActiveStatus );

    /**
     * Callback on ad refreshed
     *
     * @param ad Ad which is refreshed
     */
    void onAdRefreshed( AdResponse ad);

    /**
     * Callback on ad pending
     *
     * @param ad Ad which is pending
     */
    void onAdPending( AdResponse ad);


}
