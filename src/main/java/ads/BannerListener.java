/*
 * Banner ad callbacks for load results, expand and collapse, named events and errors, each given
 * an AdResponse.
 */
package ads;

public interface BannerListener extends InitListener {
    void onAdLoaded(AdResponse adInfo);
    void onAdFailedToLoad(AdResponse adInfo);
    void onAdExpanded(AdResponse adInfo);
    void onAdCollapsed(AdResponse adInfo);
    void onAdEvent(String eventName, AdResponse adInfo);
    void onAdError(String errorMessage, AdResponse adInfo);
}
