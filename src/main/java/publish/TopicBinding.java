package publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for music_publish_item_topic, a topic row of the publish page. The row root is also
 * the clickable contentView. app.click.TopicAdapter looks the children up and builds it.
 */
public final class TopicBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentView;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final TextView desc;

    @NonNull
    public final ImageView ivChecked;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvPost;

    public TopicBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentView,
                        @NonNull ImageView cover, @NonNull TextView desc, @NonNull ImageView ivChecked,
                        @NonNull TextView title, @NonNull TextView tvPost) {
        this.rootLayout = rootView;
        this.contentView = contentView;
        this.cover = cover;
        this.desc = desc;
        this.ivChecked = ivChecked;
        this.title = title;
        this.tvPost = tvPost;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
