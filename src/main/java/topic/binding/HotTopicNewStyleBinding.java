/*
 * View binding for the music_topic_item_hot_new_style layout. inflate builds the layout without
 * attaching it, then looks up nine required children by id in a fixed order: avatar, barrier,
 * cover, desc, play, title, tvNo, tvPost, tvRewardNum. None of the children is stored, so the
 * lookups act purely as an existence check, and only the root is kept. When every child is present
 * it wraps the root, and on the first missing child it throws a NullPointerException naming that
 * child's resource.
 */
package topic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albevo.music.modules.topic.R$id;
import com.albevo.music.modules.topic.R$layout;

public final class HotTopicNewStyleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public HotTopicNewStyleBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static HotTopicNewStyleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Passing false for attachToRoot lets parent supply only the layout parameters; adding the
        // view to a parent is left to the caller.
        View rootView = inflater.inflate(R$layout.music_topic_item_hot_new_style, parent, false);
        // Stops at the first required child that is missing and reports its id.
        int id;
        missingId:
        {
            // id is reassigned before each lookup, so when a lookup fails and breaks out of the
            // block, id still holds the id that was not found.
            id = R$id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R$id.barrier;
            // A Barrier is a ConstraintLayout helper, so the layout must declare one with this id
            // or inflation fails here.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R$id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R$id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R$id.play;
            ImageView play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            id = R$id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R$id.tvNo;
            TextView tvNo = ViewBindings.findChildViewById(rootView, id);
            if (tvNo == null) {
                break missingId;
            }

            id = R$id.tvPost;
            TextView tvPost = ViewBindings.findChildViewById(rootView, id);
            if (tvPost == null) {
                break missingId;
            }

            id = R$id.tvRewardNum;
            TextView tvRewardNum = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardNum == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new HotTopicNewStyleBinding((ConstraintLayout) rootView);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the exact missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
