/*
 * Holds the views of a list layout: a root, a RecyclerView and an extra container, with getRoot()
 * returning the root. It has no inflate, so whoever creates it supplies the views.
 */
package imagepick.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout extraLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The argument order puts recyclerView before extraLayout, unlike the field order.
     */
    public ListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
                        @NonNull ConstraintLayout extraLayout) {
        this.rootView = rootView;
        this.extraLayout = extraLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
