/*
 * View binding for the music_topic_item_video layout. inflate builds the layout without attaching
 * it, then looks up five required children in a fixed order: avatar, cover, desc, play, userName.
 * Four of them are kept as fields; play must exist but is not stored. When every child is present
 * it builds the binding from the root and the four kept views, and on the first missing child it
 * throws a NullPointerException naming that child's resource.
 */
package topic.binding;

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

import com.albevo.music.modules.topic.R$id;
import com.albevo.music.modules.topic.R$layout;

public final class VideoTopicItemBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    /**
     * Each view field holds the child found under the matching id during inflate, so it is never
     * null once inflate returns.
     */
    @NonNull public final ImageView avatarView;
    @NonNull public final ImageView coverView;
    @NonNull public final TextView descView;
    @NonNull public final TextView userNameView;

    public VideoTopicItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView avatarView,
                                 @NonNull ImageView coverView, @NonNull TextView descView,
                                 @NonNull TextView userNameView) {
        this.root = root;
        this.avatarView = avatarView;
        this.coverView = coverView;
        this.descView = descView;
        this.userNameView = userNameView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static VideoTopicItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Passing false for attachToRoot lets parent supply only the layout parameters; adding the
        // view to a parent is left to the caller.
        View rootView = inflater.inflate(R$layout.music_topic_item_video, parent, false);
        // Stops at the first required child that is missing and reports its id.
        int id;
        missingId:
        {
            // id is reassigned before each lookup, so when a lookup fails and breaks out of the
            // block, id still holds the id that was not found.
            id = R$id.avatar;
            ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R$id.cover;
            ImageView coverView = ViewBindings.findChildViewById(rootView, id);
            if (coverView == null) {
                break missingId;
            }

            id = R$id.desc;
            TextView descView = ViewBindings.findChildViewById(rootView, id);
            if (descView == null) {
                break missingId;
            }

            // This child is checked for presence only; the binding gives no field for it, so
            // callers must look it up through root if they need it.
            id = R$id.play;
            ImageView playView = ViewBindings.findChildViewById(rootView, id);
            if (playView == null) {
                break missingId;
            }

            id = R$id.userName;
            TextView userNameView = ViewBindings.findChildViewById(rootView, id);
            if (userNameView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new VideoTopicItemBinding((ConstraintLayout) rootView, avatarView, coverView,
                    descView, userNameView);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the exact missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
