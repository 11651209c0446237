/*
 * ViewBinding holder for a contact row that only stores the views it is given: a root
 * ConstraintLayout, a divider, a subtitle and a title, with getRoot returning the root. The
 * constructor takes subtitle before title, so swapped arguments would compile but bind the wrong
 * text views.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ContactItemBinding implements ViewBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    public ContactItemBinding(@NonNull ConstraintLayout root, @NonNull View divider, @NonNull TextView subtitle, @NonNull TextView title) {
        this.root = root;
        this.divider = divider;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
