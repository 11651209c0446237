/*
 * Holds the views of a detail layout: an image with a title and a subtitle under a
 * ConstraintLayout root. The caller builds it through the constructor.
 */
package app.profile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DetailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * The root comes last here, unlike the field order. The two TextViews share a type, so
     * swapping them would still compile.
     */
    public DetailBinding(@NonNull ImageView imageView, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull ConstraintLayout root) {
        this.root = root;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
