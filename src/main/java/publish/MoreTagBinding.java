/*
 * Inflates the more-tag item layout and wraps its root ConstraintLayout. inflate checks that the
 * tag icon and tag text children exist before building the binding, yet keeps neither of them;
 * both fields end up pointing at the same root view. A missing child stops inflation with an
 * exception that names its resource.
 */
package publish;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albevo.music.modules.publish.R$id;
import com.albevo.music.modules.publish.R$layout;

public final class MoreTagBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    public MoreTagBinding(@NonNull ConstraintLayout rootView,
                          @NonNull ConstraintLayout contentLayout) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MoreTagBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent) {
        // The parent only lends layout parameters and may be null; attachToRoot false leaves
        // adding the view to the caller.
        View rootView = inflater.inflate(R$layout.music_publish_item_more_tag, parent, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

        // id holds the last identifier looked up, so on failure it names the first missing view,
        // for example tagText when the icon was found but the text was not.
        int id = R$id.tagIcon;
        ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);

        if (tagIcon != null) {
            id = R$id.tagText;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);

            if (tagText != null) {
                return new MoreTagBinding(constraintLayout, constraintLayout);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
