/*
 * Holds the views of a card layout: a ConstraintLayout root with a frame and a text view. It has
 * only a constructor, so the caller finds the views and passes them in.
 */
package app.profile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView textView;

    public CardBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout frameLayout, @NonNull TextView textView) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root ConstraintLayout is returned as a plain View.
        return this.root;
    }
}
