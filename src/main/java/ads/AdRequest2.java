package ads;

import androidx.annotation.Nullable;

import app.crypto.AppUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Ad request with its properties and tracking URL lists
 */
public final class AdRequest2 {

    public final int timeout;

    static {
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    }

    // Ad properties
    public String adUnitId;
    public String mediaType;
    public String adMarkup;
    public String placement;
    public String bidToken;
    public String creativeId;
    public String title;

    // Listener, not set by the builder
    public FullscreenAdListener listener;

    // Tracking URLs
    public List<String> rewardUrls;
    public List<String> errorUrls;
    public List<String> closeUrls;
    public List<String> impressionUrls;
    public List<String> clickUrls;

    // The ad type the request was built for (app.dispatch.ReportHelper), and the network's keys
    // the remote config adds (app.dispatch.BaseFooter)
    public int adType;
    public String sdkKey;
    public String placementId;
    public String requestKey;


    /**
     * Constructor that copies the builder's values
     * @param builder Builder holding the ad parameters
     */
    public AdRequest2(AdRequestBuilder builder) {
        this.timeout = builder.timeout;
        this.adType = builder.type;
        this.adUnitId = builder.adUnitId;
        this.mediaType = builder.mediaType;
        this.listener = null;
        this.placement = builder.placement;
        this.bidToken = builder.bidToken;
        this.creativeId = builder.creativeId;
        this.adMarkup = null;
        this.title = builder.title;

        this.impressionUrls = builder.impressionUrls;
        this.clickUrls = builder.clickUrls;
        this.closeUrls = builder.closeUrls;
        this.rewardUrls = builder.rewardUrls;
        this.errorUrls = builder.errorUrls;
    }



    public final String getMediaType() {
        return mediaType;
    }

    public final String getCreativeId() {
        return creativeId;
    }

    public static   final class AdRequestBuilder {
        public int timeout;
        public int type;
        public String adUnitId;
        public String mediaType;

        public String placement;
        public String bidToken;
        public String creativeId;

        public String title;

        public final void setErrorUrls(List<String> errorUrlList) {
            if (errorUrlList != null && !errorUrlList.isEmpty()) {
                errorUrls = new ArrayList<>(  );
                errorUrls.addAll( errorUrlList);
            }
        }

        public AdRequestBuilder() {
            timeout = 0;
            placement = "";
        }

        public ArrayList clickUrls;

        public ArrayList rewardUrls;
        public ArrayList errorUrls;

        public ArrayList closeUrls;

        public ArrayList impressionUrls;
        public final void setRewardUrls(List<String> rewardUrlList) {
            if (rewardUrlList != null && !rewardUrlList.isEmpty()) {
                rewardUrls = new ArrayList<>(  );
                rewardUrls.addAll( rewardUrlList);
            }
        }


        public final void setClickUrls(List<String> clickUrlList) {
            if (clickUrlList != null && !clickUrlList.isEmpty()) {
                clickUrls = new ArrayList<>(  );
                clickUrls.addAll( clickUrlList);
            }
        }



    }



    public final ArrayList<String> collectUrls() {
        ArrayList<String> allUrls = new ArrayList<String>();

        // Add non-null and non-empty URLs to the list
        if (impressionUrls != null && !impressionUrls.isEmpty()) {
            allUrls.addAll(impressionUrls);
        }

        if (clickUrls != null && !clickUrls.isEmpty()) {
            allUrls.addAll(clickUrls);
        }

        if (closeUrls != null && !closeUrls.isEmpty()) {
            allUrls.addAll(closeUrls);
        }

        if (rewardUrls != null && !rewardUrls.isEmpty()) {
            allUrls.addAll(rewardUrls);
        }

        if (errorUrls != null && !errorUrls.isEmpty()) {
            allUrls.addAll(errorUrls);
        }
        return allUrls;
    }


    /**
     * Get the timeout value
     * @return Timeout value
     */
    public final int getTimeout() {
        return timeout;
    }

    /**
     * Get the ad title
     * @return Ad title
     */
    public final String getTitle() {
        return title;
    }

    /**
     * Get the listener for ad events
     * @return Ad event listener or null
     */
    @Nullable
    public final FullscreenAdListener getListener() {
        return listener;
    }

    /**
     * Get the ad unit ID
     * @return Ad unit identifier
     */
    @Nullable
    public final String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Get the ad markup
     * @return Ad markup or null
     */
    @Nullable
    public final String getAdMarkup() {
        return adMarkup;
    }

    /**
     * Get the placement ID
     * @return Placement identifier
     */
    @Nullable
    public final String getPlacement() {
        return placement;
    }

    /**
     * Get the bid token
     * @return Bid token
     */
    @Nullable
    public final String getBidToken() {
        return bidToken;
    }


}
