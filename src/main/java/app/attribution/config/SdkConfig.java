package app.attribution.config;

/**
 * The settings of one attribution SDK as the app's config hands them over: which SDK (type: 1
 * AppsFlyer, 2 Adjust, as TrackerManager.getTracker maps them), its keys and whether it runs in
 * debug mode.
 */
public final class SdkConfig {
    public int type;
    /** AppsFlyer's dev key. */
    public String appKey;
    /** Adjust's app token. */
    public String appToken;
    public boolean debug;
}
