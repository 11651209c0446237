/*
 * Throttled click listener bound to the video-ad button that ApplyChestModelAction sets up. A
 * click is acted on only while that text view is not fully transparent. It then dispatches
 * TryGetExtra with the stored chest model and reports an "elseCoin" element click with the current
 * card item and a null third argument.
 */
package app.treasure.open;

import android.view.View;
import android.widget.TextView;

import app.params.CommonUtils;
import app.treasure.repo.OpenChestModel;
import app.ui.view.ThrottledClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class ElseCoinClickListener extends ThrottledClickListener {
    public final View view;
    public final OpenFragment fragment;
    public final OpenChestModel openChestModel;

    public ElseCoinClickListener(TextView textView, OpenFragment openFragment, OpenChestModel openChestModel) {
        super(1000);
        this.view = textView;
        this.fragment = openFragment;
        this.openChestModel = openChestModel;
    }

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (!(this.view.getAlpha() == 0.0f)) {
            OpenFragment openFragment = this.fragment;
            OpenChestModel openChestModel = this.openChestModel;
            openFragment.getViewModel().dispatchIntent(new TryGetExtra(openChestModel));
            CommonUtils.reportElementClick("elseCoin", this.fragment.getViewModel().getCardItem(), null);
        }
    }
}
