/*
 * Collects one video ad's type, landing page, skip flag, position and a fixed extra entry into a
 * map under fixed keys. The map is filled once at construction and keeps the owning parser and the
 * ad alongside.
 */
package app.ui;

import java.util.HashMap;

import app.ad.VideoPage;
import app.crypto.AppUtils;

public final class AdParamsMap extends HashMap<String, Object> {
   public final AreaInfoParser adOwner;
   public final VideoPage.VideoAd adInfo;

   public AdParamsMap(AreaInfoParser owner, VideoPage.VideoAd ad) {
      this.adOwner = owner;
      this.adInfo = ad;
      // The ad must be non-null, since its fields are read directly. Later puts with the same keys
      // would overwrite these values.
      this.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), ad.adType);
      this.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), ad.landPage);
      this.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), ad.isSkip);
      this.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), ad.position);
      this.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
   }
}
