/*
 * A hash map filled once in the constructor with one video ad's type, landing page, skip flag and
 * position, plus one decrypted constant value. Every key comes from AppUtils.xorDecrypt. It also
 * keeps the host parser and the ad.
 */
package app.ui;

import app.crypto.AppUtils;
import app.ad.VideoPage;
import java.util.HashMap;

public final class AdParamMap2 extends HashMap<String, Object> {
    public final AreaInfoParser host;
    public final VideoPage.VideoAd ad;

    public AdParamMap2(AreaInfoParser host, VideoPage.VideoAd ad) {
        this.host = host;
        this.ad = ad;
        // Entries go in through put, so if two decrypted keys are equal, the later value replaces
        // the earlier one.
        this.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), ad.adType);
        this.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), ad.landPage);
        this.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), ad.isSkip);
        this.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), ad.position);
        this.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
    }
}
