package imagepick.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView title;

    /**
     * The argument named rootView is stored as divider. The last argument, view, becomes rootView
     * and is what getRoot() returns.
     */
    public ItemBinding(@NonNull View rootView, @NonNull ImageView icon,
                        @NonNull TextView title, @NonNull ConstraintLayout view) {
        this.rootView = view;
        this.title = title;
        this.icon = icon;
        this.divider = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
