/*
 * Forwards a click on one banner image to the banner view's page listener, passing it the item at
 * this handler's position in the adapter's item list. The click arrives through the base class's
 * onClickThrottled hook.
 */
package app.banner;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.view.ThrottledClickListener;

import com.albevo.music.foundation.widget.banner.BannerView;

public final class BannerClickHandler extends ThrottledClickListener {
    public final View view;
    public final BannerView bannerView;
    public final BannerView.BannerAdapter bannerItemHolder;
    public final int position;

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The item is read at click time, so it reflects the adapter's list as it is then, and
        // position must be a valid index into items.
        bannerView.getPageListener().invoke(
                bannerItemHolder.items.get(position));
    }

    public BannerClickHandler(
            ImageView imageView,
            BannerView bannerView,
            BannerView.BannerAdapter bannerItemHolder,
            int position) {
        super(1000);
        this.view = imageView;
        this.bannerView = bannerView;
        this.bannerItemHolder = bannerItemHolder;
        this.position = position;
    }
}
