package app.videoitem;

import android.view.View;

import app.ui.view.ThrottledClickListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * The follow button of the info row: follows the author, asking for login first when signed out. Clicks pass through ThrottledClickListener with a window of 1000.
 */
public final class FollowClickListener extends ThrottledClickListener {
    public final View clickedView;
    public final VideoItemHolder holder;

    public FollowClickListener(View clickedView, VideoItemHolder videoItemHolder) {
        super(1000);
        this.clickedView = clickedView;
        this.holder = videoItemHolder;
    }

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.holder.viewModel.onFollowClick(this.holder.fragment);
    }
}
