/*
 * Inflates the cleaner activity layout and binds its views. inflate looks up each required child
 * by id and either returns a binding holding the root and seven children, or throws an exception
 * naming the first id it could not find. The constructor can also be called directly with views
 * that are already resolved. getRoot returns the layout's root ConstraintLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albevo.music.foundation.widget.StatusBarPlaceHolder;
import com.albevo.music.modules.toolcenter.impl.R$id;
import com.albevo.music.modules.toolcenter.impl.R$layout;
import com.albevo.music.modules.toolcenter.impl.widget.MemorySizeView;

public final class CleanerBinding implements ViewBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView clean;
    @NonNull
    public final FrameLayout cleanLayout;
    @NonNull
    public final MemorySizeView junkSize;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView scanningPath;
    @NonNull
    public final ProgressBar scanningProgress;
    @NonNull
    public final ConstraintLayout rootView;

    public CleanerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull TextView clean, @NonNull FrameLayout cleanLayout, @NonNull MemorySizeView junkSize, @NonNull RecyclerView recyclerView, @NonNull TextView scanningPath, @NonNull ProgressBar scanningProgress) {
        this.rootView = rootView;
        this.back = back;
        this.clean = clean;
        this.cleanLayout = cleanLayout;
        this.junkSize = junkSize;
        this.recyclerView = recyclerView;
        this.scanningPath = scanningPath;
        this.scanningProgress = scanningProgress;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root to
     * a view hierarchy itself. The lookups run in a fixed order, and the first miss decides which
     * id is reported.
     */
    @NonNull
    public static CleanerBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R$layout.music_toolcenter_activity_cleaner, null, false);
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R$id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R$id.clean;
            TextView clean = ViewBindings.findChildViewById(rootView, id);
            if (clean == null) {
                break missingId;
            }

            id = R$id.cleanLayout;
            FrameLayout cleanLayout = ViewBindings.findChildViewById(rootView, id);
            if (cleanLayout == null) {
                break missingId;
            }

            id = R$id.junkSize;
            MemorySizeView junkSize = ViewBindings.findChildViewById(rootView, id);
            if (junkSize == null) {
                break missingId;
            }

            id = R$id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R$id.scanningPath;
            TextView scanningPath = ViewBindings.findChildViewById(rootView, id);
            if (scanningPath == null) {
                break missingId;
            }

            id = R$id.scanningProgress;
            ProgressBar scanningProgress = ViewBindings.findChildViewById(rootView, id);
            if (scanningProgress == null) {
                break missingId;
            }

            // statusBar and title must exist in the layout or inflate throws, but neither is
            // passed to the constructor or kept in a field.
            id = R$id.statusBar;
            StatusBarPlaceHolder statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R$id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails
            // here with a ClassCastException.
            return new CleanerBinding((ConstraintLayout) rootView, back, clean, cleanLayout, junkSize,
                    recyclerView, scanningPath, scanningProgress);
        }
        // Reached only after a break, with id holding the lookup that failed. getResourceName
        // returns the full package:type/entry name, which the message appends after its prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Declared to return ConstraintLayout rather than View, so callers get the root's real type
     * without a cast.
     */
    @NonNull
    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }
}
