/*
 * Throttled click listener for the double action, built with the value 1000 passed to
 * ThrottledClickListener. When the watched text view is not fully transparent, a click dispatches
 * a TryDouble intent with the stored chest model to the fragment's view model. It then reports a
 * "double" element click with the card item and that item's previous key.
 */
package app.treasure.open;

import android.view.View;
import android.widget.TextView;

import app.params.CommonUtils;
import app.treasure.repo.OpenChestModel;
import app.ui.view.ThrottledClickListener;
import app.widget.TickStyles;
import kotlin.jvm.internal.Intrinsics;

public final class DoubleClickListener extends ThrottledClickListener {
    public final View view;
    public final OpenFragment fragment;
    public final OpenChestModel openChestModel;

    public DoubleClickListener(TextView textView, OpenFragment openFragment, OpenChestModel openChestModel) {
        super(1000);
        this.view = textView;
        this.fragment = openFragment;
        this.openChestModel = openChestModel;
    }

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Alpha of exactly 0 means the button is hidden, so clicks on it are ignored.
        if (!(this.view.getAlpha() == 0.0f)) {
            OpenFragment openFragment = this.fragment;
            OpenChestModel openChestModel = this.openChestModel;
            openFragment.getViewModel().dispatchIntent(new TryDouble(openChestModel));
            CommonUtils.reportElementClick("double", this.fragment.getViewModel().getCardItem(), TickStyles.getPreviousKey(this.fragment.getViewModel().getCardItem()));
        }
    }
}
