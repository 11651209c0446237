/*
 * Binds the preferences layout. inflate creates the view tree without a parent, looks up a
 * RecyclerView and a title child by ID, and returns a holder with the ConstraintLayout root and
 * both children. Lookups run in order, and the first absent child ends inflation with a
 * NullPointerException that names its ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albevo.music.foundation.widget.titlelayout.TitleLayout;
import com.albevo.music.modules.preferences.R$id;
import com.albevo.music.modules.preferences.R$layout;
public final class PreferencesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleLayout titleLayout;

    public PreferencesBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TitleLayout titleLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static PreferencesBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R$layout.music_preferences_activity_preferences, null,
                false);
        // id always holds the ID looked up last, so the shared error path after the labeled block
        // reports the child that was not found.
        int id;
        // Any break jumps to the error path below; the only normal exit from this block is its
        // return.
        missingId: {
            id = R$id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // If the RecyclerView is absent, this lookup never runs, so only the first absent ID
            // is reported.
            id = R$id.titleLayout;
            TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout; another root
            // type throws ClassCastException.
            return new PreferencesBinding((ConstraintLayout) rootView, recyclerView, titleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
