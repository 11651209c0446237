/*
 * Handles taps on an AdPositionView. The superclass throttles taps using the value 1000, and each
 * accepted tap logs an "adpositionClick" event and then opens the stored link through
 * AppUtils.openDeepLink.
 */
package app.adposition;

import kotlin.jvm.internal.Intrinsics;
import app.crypto.AppUtils;

import android.content.Context;
import android.view.View;

public final class AdPositionClickListener extends app.ui.view.ThrottledClickListener {

    public final Context context;
    public final String linkUrl;
    /**
     * Typed as View but only ever assigned an AdPositionView by the constructor, so the cast in
     * onClickThrottled holds.
     */
    public final View target;

    public AdPositionClickListener(AdPositionView adPositionView, Context context, String linkUrl) {
        super(1000);
        this.target = adPositionView;
        this.context = context;
        this.linkUrl = linkUrl;
    }

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        AdPositionView.trackElementClick((AdPositionView) target, "adpositionClick");
        AppUtils.openDeepLink(context, linkUrl, null);
    }
}
