package app.ui;

import app.ad.VideoPage;

import java.util.HashMap;

/**
 * Parameter map built from a video ad.
 */
public final class AdParamMap extends HashMap<String, Object> {


    // data fields

    public final VideoPage.VideoAd adInfo;
    public final AreaInfoParser owner;

    // constructors

    /**
     * Create ad params map.
     *
     * @param owner  the owning instance
     * @param adInfo the ad whose values are put
     */
    public AdParamMap(AreaInfoParser owner, VideoPage.VideoAd adInfo) {
        super();
        this.owner = owner;
        this.adInfo = adInfo;
        this.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), adInfo.adType);
        this.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), adInfo.landPage);
        this.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), adInfo.isSkip);
        this.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), adInfo.position);
        this.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
    }
}
