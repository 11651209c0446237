package app.ads10;

/**
 * Ad Cancellation callback methods
 */
public interface AdCancelListener
{
    /**
     * Progress of cancellation of Ad
     *
     * @param progress Cancelling progress percentage
     */
    void onCancelProgress( int progress);

    /**
     * Update Method on Ad cancellation completion
     */
    void onCancel();

    /**
     * Update Method on error
     *
     * @param errorCode error code
     * @param message   error message
     */
    void onError( int errorCode,  String message );
}
