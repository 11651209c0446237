/*
 * Inflates the tag item layout and binds its root ConstraintLayout and the tagText label, the one
 * child it requires.
 */
package publish;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albevo.music.modules.publish.R$id;
import com.albevo.music.modules.publish.R$layout;

public final class TagBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView textView;

    public TagBinding(@NonNull ConstraintLayout rootView,
                      @NonNull TextView textView) {
        this.rootLayout = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TagBinding inflate(@NonNull LayoutInflater inflater,
                                     @Nullable ViewGroup parent) {
        // The parent lends layout parameters only; attachToRoot false leaves attaching to the
        // caller.
        View rootView = inflater.inflate(R$layout.music_publish_item_tag, parent, false);

        int id = R$id.tagText;
        TextView tagText = ViewBindings.findChildViewById(rootView, id);

        // Fails fast with a message naming the missing resource instead of returning a binding
        // whose text field would be null.
        if (tagText == null) {
            String missingId = rootView.getResources().getResourceName(id);

            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast assumes the layout's top view is a ConstraintLayout; another root type
        // would throw ClassCastException.
        return new TagBinding((ConstraintLayout) rootView, tagText);
    }
}
