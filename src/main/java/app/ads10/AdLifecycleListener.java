package app.ads10;

import ads.AdResponse;

/**
 * Callback of Ad lifecycle updates
 */
public interface AdLifecycleListener
{
    /**
     * Callback on full Ad loading
     *
     * @param ad Ad which is loaded
     */
    void onAdLoadedFull( AdResponse ad);

    /**
     * Callback on open ad
     *
     * @param ad Ad which is opened
     */
    void onAdOpened( AdResponse ad);

    /**
     * Callback on dismissal of ad
     *
     * @param ad Ad which is dismissed
     */
    void onAdDismissed( AdResponse ad);

    /**
     * Callback on expired ad
     */
    void onAdExpired();

    /**
     * Callback on paid ad
     *
     * @param ad Ad which is paid
     */
    void onAdPaid( AdResponse ad);
}
