/*
 * Click handler for a banner item that opens the item's link as a deep link, using the fragment's
 * context and passing null as the third argument.
 */
package app.profile.detail;

import profiledetail.ProfileDetailFragment;
import android.content.Context;

import app.banner.BannerItem;
import app.crypto.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BannerItemClick extends Lambda implements Function1 {
   public final ProfileDetailFragment fragment;

   public BannerItemClick(ProfileDetailFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object item) {
      BannerItem bannerItem = (BannerItem) item;
      Intrinsics.checkNotNullParameter(bannerItem, "bannerItem");
      // requireContext throws IllegalStateException if the fragment is not attached, so this must
      // run only while it is.
      Context context = this.fragment.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      AppUtils.openDeepLink(context, bannerItem.link, null);
      return Unit.INSTANCE;
   }
}
