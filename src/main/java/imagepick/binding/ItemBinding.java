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
    public final ImageView cover;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView checkBox;

    /**
     * The first argument (the markCover view) is stored as divider. The last argument, view,
     * becomes rootView and is what getRoot() returns.
     */
    public ItemBinding(@NonNull View markCover, @NonNull ImageView cover,
                        @NonNull TextView checkBox, @NonNull ConstraintLayout view) {
        this.rootView = view;
        this.checkBox = checkBox;
        this.cover = cover;
        this.divider = markCover;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
