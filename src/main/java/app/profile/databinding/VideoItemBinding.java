/*
 * Holds references to one inflated video item's views, as the constructor receives them, and
 * exposes the item's ConstraintLayout as the ViewBinding root.
 */
package app.profile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binds music_profile_item_video: the cover, the "invalid" label and the likes counter. */
public final class VideoItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final TextView invalid;
    @NonNull
    public final TextView likesCount;

    /**
     * The parameter order (cover, invalid, likesCount, root) differs from the field order; callers
     * must pass the root layout last.
     */
    public VideoItemBinding(@NonNull ImageView cover, @NonNull TextView invalid, @NonNull TextView likesCount, @NonNull ConstraintLayout root) {
        this.cover = cover;
        this.invalid = invalid;
        this.likesCount = likesCount;
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same layout object the constructor received.
        return this.root;
    }
}
