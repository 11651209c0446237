package topic.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.albevo.music.modules.topic.widget.HotTopicListView;
import com.albevo.music.modules.topic.widget.TopicListView;
import com.albevo.music.modules.topic.widget.TopicVideoView;
import com.albevo.music.modules.topic.widget.toolbar.TopicToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of the topic page. It is built from views that were already found and has no
 * inflate method of its own.
 */
public final class TopicPageBinding implements ViewBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TopicVideoView topicVideo;

    @NonNull
    public final HotTopicListView hotTopicList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TopicToolBar toolbar;

    @NonNull
    public final TopicListView topicList;

    /**
     * Arguments are stored by role: rootView becomes root, and contentLayout is a separate inner
     * layout.
     */
    public TopicPageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull TopicVideoView topicVideo,
            @NonNull HotTopicListView hotTopicList,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TopicToolBar toolbar,
            @NonNull TextView tvRule,
            @NonNull TopicListView topicList) {
        this.root = rootView;
        this.appBar = appBar;

        this.topicVideo = topicVideo;

        this.hotTopicList = hotTopicList;

        this.refreshLayout = refreshLayout;

        this.contentLayout = contentLayout;

        this.toolbar = toolbar;

        this.topicList = topicList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
