package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a chest row. There is no inflate or bind here, so every view must be passed
 * to the constructor already resolved.
 */
public final class ChestViewBinding implements ViewBinding {
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final TextView desc;
    @NonNull
    public final View divider;
    @NonNull
    public final View line;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView action;
    @NonNull
    public final Space spaceBottom;
    @NonNull
    public final Space spaceTop;
    @NonNull
    public final TextView title;
    @NonNull
    public final ConstraintLayout rootView;

    public ChestViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow, @NonNull TextView desc, @NonNull View divider, @NonNull View line, @NonNull ImageView icon, @NonNull ImageView image, @NonNull TextView action, @NonNull Space spaceBottom, @NonNull Space spaceTop, @NonNull TextView title) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.desc = desc;
        this.divider = divider;
        this.line = line;
        this.icon = icon;
        this.image = image;
        this.action = action;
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
