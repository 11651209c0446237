package app.callback3;

/**
 * Progress update methods
 */
public interface ProgressListener
{
    /**
     * To progress down the details
     *
     * @param progress progress percentage
     */
    void onProgress( int progress );

    /**
     * When Error occurs on updating progress
     *
     * @param message Error message
     */
    void onError( String message );
}
