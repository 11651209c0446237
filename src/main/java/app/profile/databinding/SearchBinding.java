/*
 * Holds the views of a search screen: the input field, a dismiss image, a result list, a submit
 * text and an error text under a ConstraintLayout root. It is built through the constructor.
 */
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
    public final EditText content;
    @NonNull
    public final ImageView dismiss;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView submit;
    @NonNull
    public final TextView error;

    /**
     * error comes before recyclerView and submit here, unlike the field order. Both
     * TextViews share a type, so swapping them still compiles.
     */
    public SearchBinding(@NonNull ConstraintLayout root, @NonNull EditText content, @NonNull ImageView dismiss, @NonNull TextView error, @NonNull RecyclerView recyclerView, @NonNull TextView submit) {
        this.root = root;
        this.content = content;
        this.dismiss = dismiss;
        this.error = error;
        this.recyclerView = recyclerView;
        this.submit = submit;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root ConstraintLayout is returned as a plain View.
        return this.root;
    }
}
