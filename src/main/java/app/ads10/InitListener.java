package app.ads10;

/**
 * callback for initialization
 */
public interface InitListener
{
    /**
     * Update method on successful initialization
     */
    void onInitSuccess();

    /**
     * Update method on failed initialization
     */
    void onInitFailure();
}
