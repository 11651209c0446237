/*
 * Handles a tap on a banner item. It opens the item's link as a deep link from the banner view's
 * context, then sets the fragment's coinBattleShown flag. Finally it tracks an element_click event
 * on the tickTask page, with the link as its remarks. Because of this order, a link that fails to
 * open also skips the flag and the tracking.
 */
package app.task;

import android.content.Context;

import app.banner.BannerItem;
import app.crypto.AppUtils;
import json.JsonBuilder;
import app.tracking2.AnalyticsTracker;
import com.albevo.music.foundation.widget.banner.BannerView;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class BannerClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final BannerView bannerView;

    public final MeldeTroFragment fragment;

    public BannerClickHandler(BannerView bannerView, MeldeTroFragment fragment) {
        super(1);
        this.bannerView = bannerView;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            // The argument must be a BannerItem. Any other type fails with ClassCastException, and
            // null fails the non-null check on the next line.
            BannerItem bannerItem = (BannerItem) o;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bannerItem, "bannerItem");
            Context context = bannerView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            AppUtils.openDeepLink(context, bannerItem.link, null);
            // This is set only after openDeepLink returns normally. If that call throws, the
            // fragment keeps its previous value.
            fragment.coinBattleShown = true;
            LinkedHashMap params = AnalyticsTracker.superProperties;
            JSONObject object = JsonBuilder.jsonOf("page_title", "tickTask", "element_name", "banner");
            // The raw link is logged as remarks, so each banner can be told apart in analytics.
            object.put("remarks", bannerItem.link);
            AnalyticsTracker.queue.track("element_click", object);
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
