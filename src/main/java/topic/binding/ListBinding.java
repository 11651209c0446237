/*
 * View binding for the music_topic_fragment_rank layout that keeps both the root and its single
 * required RecyclerView. inflate builds the view unattached, adds it to parent itself only when
 * asked, then looks up the list by id. It throws a NullPointerException naming the id when the
 * list is missing.
 */
package topic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albevo.music.modules.topic.R$id;
import com.albevo.music.modules.topic.R$layout;

public final class ListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    public ListBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates music_topic_fragment_rank; its root must be a ConstraintLayout holding the
     * recyclerView.
     */
    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and then added by hand, so parent here only
        // supplies layout parameters.
        View rootView = inflater.inflate(R$layout.music_topic_fragment_rank, parent, false);
        // When attachToParent is true, parent must not be null, or the addView call fails.
        if (attachToParent) {
            // The view is attached before the lookup, so if the lookup then throws, the view stays
            // added to parent.
            parent.addView(rootView);
        }
        // This is the only child checked, and unlike the item bindings it is kept as a field.
        int id = R$id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new ListBinding((ConstraintLayout) rootView, recyclerView);
    }
}
