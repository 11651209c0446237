package ads;

/**
 * Listener for fullscreen ad events including loading, display, and errors
 */
public interface FullscreenAdListener extends InitListener {
    /**
     * Called when ad data is successfully loaded
     */
    void onAdLoaded();

    /**
     * Called when ad fails to load
     */
    void onAdFailedToLoad();

    void onAdClicked();
    void onAdClosed();
    void onAdRewarded();
    void onAdShowed();


    void onInitSuccess();
}
