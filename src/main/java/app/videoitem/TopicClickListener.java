/*
 * Opens the topic video list when the item's topic bar is tapped. On a click passed to
 * onClickThrottled, it records a "topic" tracking event for the item. It then routes to
 * /topic/videoList with the item's topic id as the topicId parameter. The base class receives 1000
 * at construction.
 */
package app.videoitem;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import cache.AppUtils;
import app.ui.view.ThrottledClickListener;
import mi.RouteBuilder;
import app.router.UriRouterHolder;

import kotlin.jvm.internal.Intrinsics;

public final class TopicClickListener extends ThrottledClickListener {
    public final View topicView;
    public final VideoItemHolder holder;

    public TopicClickListener(AppCompatTextView textView, VideoItemHolder videoItemHolder) {
        super(1000);
        this.topicView = textView;
        this.holder = videoItemHolder;
    }

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The route below takes its context from the stored topic view, not from the view passed
        // in.
        View clickedView = (TextView) this.topicView;
        AppUtils.trackEvent(this.holder.viewModel.getItemData(), "topic", this.holder.viewModel.getPageTitle(), AppUtils.getTopicId(this.holder.viewModel.getItemData()), 0);
        RouteBuilder routeBuilder = new RouteBuilder(clickedView.getContext(), "/topic/videoList");
        routeBuilder.addParam(AppUtils.getTopicId(this.holder.viewModel.getItemData()), "topicId");
        UriRouterHolder.getRouter().route(routeBuilder);
    }
}
