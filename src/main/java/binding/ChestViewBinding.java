/*
 * Implements ViewBinding as a plain holder. The constructor stores the root ConstraintLayout and
 * ten child views, and getRoot hands back that root.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a junk row (music_toolcenter_junk_item), named after their ids. There is no
 * inflate or bind here, so every view must be passed to the constructor already resolved.
 */
public final class ChestViewBinding implements ViewBinding {
    @NonNull
    public final ImageView collapse;
    @NonNull
    public final TextView description;
    @NonNull
    public final View divider;
    @NonNull
    public final View graySpace;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView selectStatus;
    @NonNull
    public final TextView size;
    @NonNull
    public final Space spaceBottom;
    @NonNull
    public final Space spaceTop;
    @NonNull
    public final TextView title;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The parameters after rootView run in alphabetical order of field name. Several share a type
     * (three ImageViews, three TextViews, two Views, two Spaces), so swapped arguments still
     * compile and must be matched by name.
     */
    public ChestViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView collapse, @NonNull TextView description, @NonNull View divider, @NonNull View graySpace, @NonNull ImageView icon, @NonNull ImageView selectStatus, @NonNull TextView size, @NonNull Space spaceBottom, @NonNull Space spaceTop, @NonNull TextView title) {
        this.rootView = rootView;
        this.collapse = collapse;
        this.description = description;
        this.divider = divider;
        this.graySpace = graySpace;
        this.icon = icon;
        this.selectStatus = selectStatus;
        this.size = size;
        this.spaceBottom = spaceBottom;
        this.spaceTop = spaceTop;
        this.title = title;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
