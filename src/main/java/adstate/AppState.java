package adstate;

/**
 * The ad states of app.braribex.MaxAdProvider, one per ad format: native (networkState), banner,
 * interstitial, cp and rewarded (userState). Each keeps the network it uses (0 while none is set)
 * and the listener of the request in flight.
 */
public final class AppState {
    private static AppState instance;

    public final NetworkState networkState = new NetworkState();
    public final BannerAdState bannerState = new BannerAdState();
    public final InterstitialAdState interstitialState = new InterstitialAdState();
    public final CpAdState cpState = new CpAdState();
    public final RewardedAdState userState = new RewardedAdState();

    public static synchronized AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }
}
