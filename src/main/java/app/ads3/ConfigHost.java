/*
 * Creates each ad module of this package on first request and then hands back that same instance:
 * the native ad loader, the offerwall launcher, the rewarded video shower, the interstitial shower
 * and the ads helper. Each getter is synchronized on the host, so two threads asking at once still
 * share one module. Several differently named methods are plain aliases of these getters, and the
 * settings methods return the AdRegistry singleton instead of a field. isEnabled maps a network
 * type code to its SDK initializer's state, and three more static methods return its answer
 * unchanged.
 */
package app.ads3;

import app.ads4.AdRegistry;
import app.bridge.BaseBridgeModule;
import app.crypto.AppUtils;
import app.ads4.AppLovinInitializer;
import app.ads4.OfferWallSupport;
import app.ads4.OmInitializer;

/**
 * The ads plugin PluginManager registers: it creates the ad modules of this package on first use
 * and tells whether the SDK of a network type is up.
 */
public final class ConfigHost extends BaseBridgeModule {

    /** The name PluginManager registers this plugin under. */
    public static final String NAME = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    /** Config state s3.AppUtils creates on first use. */
    public Object configState;

    /**
     * Each module field starts null and is filled only by its synchronized getter. From then on it
     * keeps that instance for as long as this host lives.
     */
    private NativeAdLoader nativeAdLoader;
    private OfferwallLauncher offerwallLauncher;
    private RewardedVideoShower rewardedVideoShower;
    private InterstitialShower interstitialShower;
    private AdsHelper adsHelper;

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Whether the SDK of the given network type is initialized (3 OpenMediation, 10 AppLovin MAX,
     * 16 the offer wall).
     */
    public static boolean isEnabled(int type) {
        // Only the codes 3, 10 and 16 are checked; any other code, for example 5, reaches default
        // and reports false.
        switch (type) {
            case 3:
                return OmInitializer.isInitialized();
            case 10:
                return AppLovinInitializer.isInitialized();
            case 16:
                return OfferWallSupport.isInitialized();
            default:
                return false;
        }
    }

    /**
     * Returns exactly what isEnabled returns for the same code. isPlatformEnabled and shouldSample
     * below do the same.
     */
    public static boolean isFlagEnabled(int type) {
        return isEnabled(type);
    }

    public static boolean isPlatformEnabled(int platform) {
        return isEnabled(platform);
    }

    public static boolean shouldSample(int type) {
        return isEnabled(type);
    }

    /**
     * The null check and the assignment run under the host's monitor, so two first callers cannot
     * each create a NativeAdLoader.
     */
    public synchronized NativeAdLoader getAdConfig() {
        if (nativeAdLoader == null) {
            nativeAdLoader = new NativeAdLoader();
        }
        return nativeAdLoader;
    }

    public NativeAdLoader nativeAdapters() {
        return getAdConfig();
    }

    public synchronized OfferwallLauncher getOfferConfig() {
        if (offerwallLauncher == null) {
            offerwallLauncher = new OfferwallLauncher();
        }
        return offerwallLauncher;
    }

    public synchronized RewardedVideoShower getShower() {
        if (rewardedVideoShower == null) {
            rewardedVideoShower = new RewardedVideoShower();
        }
        return rewardedVideoShower;
    }

    /**
     * Despite its name, this returns the rewarded video shower from getShower.
     */
    public RewardedVideoShower getBannerModule() {
        return getShower();
    }

    public synchronized InterstitialShower getInterstitialShower() {
        if (interstitialShower == null) {
            interstitialShower = new InterstitialShower();
        }
        return interstitialShower;
    }

    public InterstitialShower adService() {
        return getInterstitialShower();
    }

    public synchronized AdsHelper getAdsModule() {
        if (adsHelper == null) {
            adsHelper = new AdsHelper();
        }
        return adsHelper;
    }

    /**
     * This and the next two methods return the one AdsHelper that getAdsModule creates.
     */
    public AdsHelper interstitialAdapters() {
        return getAdsModule();
    }

    public AdsHelper getBannerShower() {
        return getAdsModule();
    }

    public AdsHelper getCpShower() {
        return getAdsModule();
    }

    /**
     * Nothing is cached here; every call asks AdRegistry.getInstance, and the three methods below
     * go through this one.
     */
    public AdRegistry getSettings() {
        return AdRegistry.getInstance();
    }

    public AdRegistry getService() {
        return getSettings();
    }

    public AdRegistry getConfig() {
        return getSettings();
    }

    public AdRegistry config() {
        return getSettings();
    }
}
