/*
 * Holds references to an item layout's root ConstraintLayout, an overlay view, an image and a
 * text, and returns that root from getRoot.
 */
package publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View overlayView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    /**
     * The root is the last argument here, not the first as in the sibling bindings, so callers
     * must order arguments to match.
     */
    public ImageTextItemBinding(@NonNull View overlayView,
                                @NonNull ImageView imageView,
                                @NonNull TextView textView,
                                @NonNull ConstraintLayout rootView) {
        this.rootLayout = rootView;
        this.overlayView = overlayView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
