/*
 * Handles a tap on the close view of an ad overlay. It reports the ad as shown through the
 * fragment's ad requester, shows the home tab again and dismisses the ad dialog. The constructor
 * passes 1000 to the throttling base, so rapid repeat taps fall under that limit.
 */
package app.video.coroutines;

import android.view.View;

import app.ads9.AdRequester;
import app.ads9.AdViewEvent;
import app.report.ReportEntry;
import app.ui.view.ThrottledClickListener;
import kotlin.jvm.internal.Intrinsics;
import ui.dialog.AdContainerDialog;

public final class AdClickListener extends ThrottledClickListener {
    public final View view;
    public final VideoFragment fragment;
    public final ReportEntry info;
    public final AdViewEvent adInfo;
    public final AdContainerDialog dialog;

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // btAd must be set before any tap; if it is still null, a Kotlin uninitialized-property
        // exception is thrown and nothing is reported.
        AdRequester adRequester = this.fragment.btAd;
        if (adRequester == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btAd");
            throw null;
        }
        String adId = this.info.getAdId();
        Intrinsics.checkNotNullExpressionValue(adId, "info.adId");
        // The cast holds because AdOverlayAttacher builds this listener only after it has matched
        // an AdViewLoaded event.
        adRequester.reportShow(((AdViewEvent.AdViewLoaded) this.adInfo).obj, adId);
        this.fragment.getHomeTabHelper().show();
        // dismissAllowingStateLoss lets the dismiss go through even after the fragment's state has
        // been saved.
        this.dialog.dismissAllowingStateLoss();
    }

    public AdClickListener(View view, VideoFragment fragment, ReportEntry info, AdViewEvent adInfo, AdContainerDialog dialog) {
        super(1000);
        this.view = view;
        this.fragment = fragment;
        this.info = info;
        this.adInfo = adInfo;
        this.dialog = dialog;
    }
}
