package app.profile.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SearchBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final TextView titleView;

    /**
     * titleView comes before recyclerView and emptyView here, unlike the field order. Both
     * TextViews share a type, so swapping them still compiles.
     */
    public SearchBinding(@NonNull ConstraintLayout root, @NonNull EditText editText, @NonNull ImageView imageView, @NonNull TextView titleView, @NonNull RecyclerView recyclerView, @NonNull TextView emptyView) {
        this.root = root;
        this.editText = editText;
        this.imageView = imageView;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
