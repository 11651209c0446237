/*
 * Throttled click handler for the search button. It opens the search deep link from the button's
 * context, then logs an element_click event with page home and element toSearch.
 */
package video.overlay;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.crypto.AppUtils;
import app.tracking2.AnalyticsTracker;
import app.ui.view.ThrottledClickListener;
import json.JsonBuilder;

import org.json.JSONObject;

public final class SearchClickListener extends ThrottledClickListener {

    public final View button;

    public SearchClickListener(ImageView imageView) {
        // clicks within 1000 ms are ignored
        super(1000);
        this.button = imageView;
    }

    @Override
    public final void onClickThrottled(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // The context comes from the stored button, not from the clicked view passed in.
        Context context = ((ImageView) this.button).getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
        AppUtils.openDeepLink(context, "search", null);
        JSONObject object = JsonBuilder.jsonOf("page_title", "home", "element_name", "toSearch");
        AnalyticsTracker.queue.track("element_click", object);
    }
}
