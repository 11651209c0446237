package app.ui;

import app.ad.VideoPage;
import app.codec.StringCipher;

import java.util.HashMap;

/**
 * Parameter map built from a video ad.
 */
public final class AdParamMap extends HashMap<String, Object> {


    // data fields

    public final VideoPage.VideoAd adInfo;
    public final AdOwner owner;

    // constructors

    /**
     * Create ad params map.
     *
     * @param owner  the owning instance
     * @param adInfo the ad whose values are put
     */
    public AdParamMap(AdOwner owner, VideoPage.VideoAd adInfo) {
        super();
        this.owner = owner;
        this.adInfo = adInfo;
        this.put(StringCipher.xorDecrypt(new byte[]{}, new byte[]{}), adInfo.adType);
        this.put(StringCipher.xorDecrypt(new byte[]{}, new byte[]{}), adInfo.landPage);
        this.put(StringCipher.xorDecrypt(new byte[]{}, new byte[]{}), adInfo.isSkip);
        this.put(StringCipher.xorDecrypt(new byte[]{}, new byte[]{}), adInfo.position);
        this.put(StringCipher.xorDecrypt(new byte[]{}, new byte[]{}),
                StringCipher.xorDecrypt(new byte[]{}, new byte[]{}));
    }
}
