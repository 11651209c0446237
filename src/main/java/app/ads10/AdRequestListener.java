package app.ads10;

import ads.AdResponse;

/**
 * Callback method for requesting ad
 */
public interface AdRequestListener
{
    /**
     * Update method on requesting ad
     *
     * @param ad requested ad
     */
    void onAdRequested( AdResponse ad);

    /**
     * Update method on ad loading fail
     *
     * @param error error message
     */
    void onAdLoadFailed( String error);

    /**
     * Update method on Ad request recored
     *
     * @param ad Ad which is requested
     */
    void onAdRecorded( AdResponse ad);
}
