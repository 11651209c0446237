/*
 * Topic tag handler: it logs a "topic" tracking event with the video's topic id, then routes to
 * "/topic/videoList" with that id as the "topicId" parameter.
 */
package app.ui.factory;

import android.view.View;
import android.widget.TextView;

import app.content.model.VideoItemData;
import mi.RouteBuilder;
import app.router.UriRouterHolder;
import app.ui.view.ThrottledClickListener;
import app.video.list.VideoListKt;
import cache.AppUtils;

public final class TopicClickListener extends ThrottledClickListener {
    public final View targetView;
    public final VideoControlView2 controlView;

    @Override
    public void onClickThrottled(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        VideoItemData videoItemData2 = controlView.getVideoItemData2();
        String pageTitle = VideoListKt.getPageTitle(controlView);
        String topicIdOf = AppUtils.getTopicId(controlView.getVideoItemData2());
        AppUtils.trackEvent(videoItemData2, "topic", pageTitle, topicIdOf, 0);
        // The route is built with the tapped view's context, not with the control view.
        RouteBuilder routeBuilder = new RouteBuilder(targetView.getContext(), "/topic/videoList");
        // addParam takes the value first and the key second; the topic id is computed again here
        // instead of reusing topicIdOf.
        routeBuilder.addParam(AppUtils.getTopicId(controlView.getVideoItemData2()), "topicId");
        UriRouterHolder.getRouter().navigate(routeBuilder);
    }

    public TopicClickListener(TextView textView, VideoControlView2 videoControlView2) {
        super(1000);
        targetView = textView;
        controlView = videoControlView2;
    }
}
