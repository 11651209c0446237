package app.ads10;

import ads.AdResponse;

/**
 * Callback methods for Ad click
 */
public interface AdClickListener
{
    /**
     * To Update Method on successful clicking
     *
     * @param ad Add which is clicked
     */
    void onAdClickRecorded( AdResponse ad);

    /**
     * Update Method for failed click
     *
     * @param error error message
     */
    void onAdFailed( String error);

    /**
     * Update Method on clicking the ad
     */
    void onAdClicked();
}
