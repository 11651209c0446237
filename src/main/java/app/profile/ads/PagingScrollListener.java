package app.profile.ads;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Recomputes the fragment's visible range only when scrolling stops, not on every scroll frame.
 */
public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final ProfileVideoFragment fragment;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ProfileVideoFragment profileVideoFragment = this.fragment;
            profileVideoFragment.updateVisibleRange();
        }
    }

    public PagingScrollListener(ProfileVideoFragment profileVideoFragment) {
        super();
        this.fragment = profileVideoFragment;
    }
}
