/*
 * Callback that takes a banner-list result and decides which banner source the profile fragment
 * shows, storing that choice in the fragment's currentTab. When currentTab is already set, the
 * same source is used again: 0 copies the ad config's key and title into the fragment and calls
 * refreshAds, 1 renders the received list, and any other value renders the banner data held in the
 * user data. When currentTab is -1, the result is inspected, a source is chosen and stored in
 * currentTab, and then rendered, so later results follow that same choice.
 */
package app.profile.detail;

import profiledetail.ProfileDetailFragment;
import java.util.List;

import app.ads9.BannerList;
import app.banner.BannerItem;
import app.report.ReportEntry;
import app.profile.model2.UserData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;

public final class AdConfigLoadHandler extends Lambda implements Function1 {
   /**
    * Ad config whose key and title become the fragment's userId and userName; may be null.
    */
   public final ReportEntry adConfig;
   /**
    * Passed unchanged to every updateBanner and updateBannerFromResult call.
    */
   public final boolean enable;
   public final ProfileDetailFragment fragment;
   public final UserData userData;

   public AdConfigLoadHandler(ProfileDetailFragment fragment, ReportEntry adConfig, UserData userData, boolean enable) {
      super(1);
      this.fragment = fragment;
      this.adConfig = adConfig;
      this.userData = userData;
      this.enable = enable;
   }

   @Override
   public Object invoke(Object result) {
      // The result may be null; each branch that reads it checks first.
      BannerList bannerList = (BannerList) result;
      ProfileDetailFragment fragment = this.fragment;
      int currentTab = fragment.currentTab;
      if (currentTab != -1) {
         if (currentTab != 0) {
            if (currentTab != 1) {
               // Any value other than -1, 0 and 1, such as the 3 set below, falls back to the
               // user's own banner data and ignores the result.
               List<BannerItem> banners = this.userData.getBannerData();
               if (banners != null) {
                  this.fragment.updateBanner(this.enable, banners);
               }
            } else if (bannerList != null) {
               fragment.updateBannerFromResult(this.enable, bannerList);
            }
         } else {
            ReportEntry config = this.adConfig;
            // A null config clears userId and userName before refreshAds runs.
            fragment.userId = config != null ? config.key : null;
            fragment.userName = config != null ? config.title : null;
            fragment.refreshAds();
         }
      } else {
         // No source chosen yet: look for a banner of type 10001 in the result
         boolean hasAdBanner = false;
         // A null list, data or banner list at any level leaves hasAdBanner false.
         if (bannerList != null) {
            BannerList.BannerData data = bannerList.getData();
            if (data != null) {
               List<BannerList.BannerItem> banners = data.getBanner();
               if (banners != null) {
                  for (BannerList.BannerItem banner : banners) {
                     Integer type = banner.getType();
                     if (type != null && type.intValue() == 10001) {
                        hasAdBanner = true;
                        break;
                     }
                  }
               }
            }
         }

         if (hasAdBanner && this.adConfig != null) {
            // Both sources are available: pick one at random
            int chosen = Random.Default.nextInt(0, 2);
            ProfileDetailFragment target = this.fragment;
            ReportEntry config = this.adConfig;
            boolean enable = this.enable;
            target.currentTab = chosen;
            if (chosen == 0) {
               target.userId = config.key;
               target.userName = config.title;
               target.refreshAds();
            } else {
               target.updateBannerFromResult(enable, bannerList);
            }
         } else if (hasAdBanner) {
            ProfileDetailFragment target = this.fragment;
            target.currentTab = 1;
            target.updateBannerFromResult(this.enable, bannerList);
         } else {
            ReportEntry config = this.adConfig;
            if (config != null) {
               ProfileDetailFragment target = this.fragment;
               target.currentTab = 0;
               target.userId = config.key;
               target.userName = config.title;
               target.refreshAds();
            } else {
               // Neither source is usable, so currentTab becomes 3 and the user data's banners are
               // used; if those are null, nothing is rendered.
               this.fragment.currentTab = 3;
               List<BannerItem> banners = this.userData.getBannerData();
               if (banners != null) {
                  this.fragment.updateBanner(this.enable, banners);
               }
            }
         }
      }

      return Unit.INSTANCE;
   }
}
