/*
 * Throttled click handler in TopicRankFragment that opens the "/video/pick" route for the
 * fragment's current topic. It passes the topic id, the topic name and a flags value as extras.
 */
package app.topic.rank;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.router.UriRouterHolder;
import app.ui.view.ThrottledClickListener;

import kotlin.jvm.internal.Intrinsics;

import mi.RouteBuilder;

import topic.TopicItemModel;

public final class OpenTopicClick extends ThrottledClickListener {
    public final View view;
    public final TopicRankFragment fragment;

    public OpenTopicClick(AppCompatTextView appCompatTextView, TopicRankFragment topicRankFragment) {
        super(1000);
        this.view = appCompatTextView;
        this.fragment = topicRankFragment;
    }

    @Override // app.ui.view.ThrottledClickListener
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextView textView = (TextView) this.view;
        // requireContext throws if the fragment is not attached, so a click after detach fails
        // here before any route is built.
        RouteBuilder routeBuilder = new RouteBuilder(this.fragment.requireContext(), "/video/pick");
        TopicItemModel topicItemModel = this.fragment.topicItemModel;
        // topicItemModel is read twice, once for each extra. If it is null at either read,
        // UninitializedPropertyAccessException is thrown and the route never starts.
        if (topicItemModel != null) {
            routeBuilder.putExtra(topicItemModel.getTopicId(), "topicId");
            TopicItemModel topicItemModel2 = this.fragment.topicItemModel;
            if (topicItemModel2 != null) {
                routeBuilder.putExtra(topicItemModel2.getName(), "topicName");
                // This flags extra uses the same constant that TopicRankItemListener passes for
                // post clicks and to the video controller.
                routeBuilder.putExtra(603979776, "com.sankuai.waimai.router.activity.flags");
                UriRouterHolder.getRouter().start(routeBuilder);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("topicItemModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("topicItemModel");
        throw null;
    }
}
