/*
 * Holds a refreshable list: a SmartRefreshLayout root with an empty-state frame, a list and a
 * refresh layout. The caller supplies all four views through the constructor.
 */
package app.profile.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ProfileListBinding implements ViewBinding {

    @NonNull
    public final SmartRefreshLayout root;
    @NonNull
    public final FrameLayout emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The root and refreshLayout have the same type and are separate parameters, so passing them
     * in the wrong order would still compile. The frame argument becomes emptyView.
     */
    public ProfileListBinding(@NonNull SmartRefreshLayout root, @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.root = root;
        this.emptyView = frameLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
