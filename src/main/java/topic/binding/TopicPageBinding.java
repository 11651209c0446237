/*
 * Holds the views of a topic page: an app bar, a refresh layout, a toolbar, a video view, two list
 * views and an inner layout, alongside the root. It has no inflate method, so whoever builds it
 * must find each view and pass it to the constructor. Every field is final and set once, and
 * getRoot returns the root layout.
 */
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

public final class TopicPageBinding implements ViewBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final TopicVideoView featuredVideosView;

    @NonNull
    public final HotTopicListView hotTopicListView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout ruleLayout;
    @NonNull
    public final TopicToolBar toolbar;

    @NonNull
    public final TopicListView topicListView;

    /**
     * Arguments are stored by role: rootView becomes root, and contentLayout becomes ruleLayout, an inner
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
        this.appBarLayout = appBar;

        // Stored under a different name than its parameter, so callers reach the TopicVideoView as
        // featuredVideosView.
        this.featuredVideosView = topicVideo;

        // Stored as hotTopicListView, which is separate from topicListView below.
        this.hotTopicListView = hotTopicList;

        this.refreshLayout = refreshLayout;

        this.ruleLayout = contentLayout;

        this.toolbar = toolbar;

        this.topicListView = topicList;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the outer layout passed in as rootView, not the inner layout stored in
        // ruleLayout.
        return root;
    }

}
