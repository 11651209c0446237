package app.videoitem;

import android.view.View;

import app.ui.view.ThrottledClickListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * The author's name beside the avatar: does what a tap on the avatar does. Clicks pass through ThrottledClickListener with a window of 1000.
 */
public final class TitleClickListener extends ThrottledClickListener {
    public final View clickedView;
    public final VideoItemHolder holder;

    public TitleClickListener(View clickedView, VideoItemHolder videoItemHolder) {
        super(1000);
        this.clickedView = clickedView;
        this.holder = videoItemHolder;
    }

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.holder.viewModel.onItemUpdate();
    }
}
