package app.profile.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FrameLayout emptyFrame;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Two ConstraintLayouts and two FrameLayouts are passed in. Swapping root with contentLayout,
     * or frameLayout with emptyFrame, still compiles, so keep this order.
     */
    public ListBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout emptyFrame) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.emptyFrame = emptyFrame;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
