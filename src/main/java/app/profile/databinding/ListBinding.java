/*
 * Binds the list screen: a ConstraintLayout root holding a list, a tip bar frame and an
 * empty-state frame. The inflate method looks up the empty view, then the list, then the tip view.
 * It derives the content layout from the list's parent instead of looking it up by id.
 */
package app.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albevo.music.modules.profile.R$id;
import com.albevo.music.modules.profile.R$layout;

public final class ListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FrameLayout emptyView;
    @NonNull
    public final FrameLayout tipView;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The parameter order differs from the field order: the tip frame is second, the content
     * layout fourth and the empty frame last. The two FrameLayouts share a type, so swapping them
     * would still compile.
     */
    public ListBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout emptyFrame) {
        this.root = root;
        this.tipView = frameLayout;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.emptyView = emptyFrame;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    /**
     * Inflates music_profile_video_fragment and binds it: the tip bar frame, the list and the empty
     * view by id; the content layout is the list's own container. A missing view throws, naming
     * its id.
     */
    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent and the attach flag are passed straight to inflate. When attachToParent is
        // false, the returned view is the layout root, which is later cast to ConstraintLayout.
        View view = inflater.inflate(R$layout.music_profile_video_fragment, parent, attachToParent);
        // The lookups run in a fixed order, and each one overwrites id, so the throw below names
        // the first child that was not found.
        int id = R$id.emptyView;
        FrameLayout emptyView = ViewBindings.findChildViewById(view, id);
        if (emptyView != null) {
            id = R$id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R$id.tipView;
                FrameLayout tipView = ViewBindings.findChildViewById(view, id);
                if (tipView != null) {
                    // Both casts need a ConstraintLayout: one for the inflated root and one for
                    // the list's direct parent. Any other type throws ClassCastException.
                    return new ListBinding((ConstraintLayout) view, tipView, recyclerView,
                            (ConstraintLayout) recyclerView.getParent(), emptyView);
                }
            }
        }
        // For example, if the list is missing, id is R$id.recyclerView when the exception is
        // built.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
