/*
 * Holds the five views of a card row so callers reach them as fields instead of looking them up
 * again, and getRoot returns the ConstraintLayout that contains the rest. There is no inflate
 * factory here, so whoever constructs it must pass in every view already found.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for a row with a divider, two text views and an icon. */
public final class ProfileCardBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final View divider;

    @NonNull public final TextView titleText;

    @NonNull public final TextView valueText;

    @NonNull public final ImageView iconImage;

    public ProfileCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View divider,
            @NonNull TextView titleText,
            @NonNull TextView valueText,
            @NonNull ImageView iconImage) {
        this.rootView = rootView;
        this.divider = divider;
        this.titleText = titleText;
        this.valueText = valueText;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
