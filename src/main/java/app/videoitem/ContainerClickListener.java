package app.videoitem;

import android.view.View;

import app.ui.view.ThrottledClickListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * The info row without an avatar (outside zone Bc): the whole row opens the item, as the avatar does in zone Bc. Clicks pass through ThrottledClickListener with a window of 1000.
 */
public final class ContainerClickListener extends ThrottledClickListener {
    public final View clickedView;
    public final VideoItemHolder holder;

    public ContainerClickListener(View clickedView, VideoItemHolder videoItemHolder) {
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
