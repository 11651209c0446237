package app.videoitem;

import android.view.View;

import app.ui.view.ThrottledClickListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * The author's avatar in the item's info row: opens the item (the view model's AvatarClicked event; an ad item sends its ad event instead). Clicks pass through ThrottledClickListener with a window of 1000.
 */
public final class AvatarClickListener extends ThrottledClickListener {
    public final View clickedView;
    public final VideoItemHolder holder;

    public AvatarClickListener(View clickedView, VideoItemHolder videoItemHolder) {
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
