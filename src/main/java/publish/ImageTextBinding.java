/*
 * Holds ready references to four views of one layout, a root and an inner ConstraintLayout, an
 * image and a title text, and reports the root as its getRoot view.
 */
package publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    /**
     * Stores the views as passed without any lookup, so the caller must supply views already found
     * in the inflated layout.
     */
    public ImageTextBinding(@NonNull ConstraintLayout rootView,
                            @NonNull ConstraintLayout contentLayout,
                            @NonNull ImageView imageView,
                            @NonNull TextView titleView) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
