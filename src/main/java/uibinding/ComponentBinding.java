package uibinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the stonex_app_component layout: just its ConstraintLayout root, which
 * BaseComponentFragment hands to each FragmentComponent.
 */
public final class ComponentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ComponentBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
