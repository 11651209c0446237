/*
 * Handles taps on the topic label: tracks "topic" with the item's topic id, then routes to
 * "/topic/videoList" with that id as the "topicId" parameter.
 */
package app.video.fullscreen;

import android.view.View;
import android.widget.TextView;

import mi.RouteBuilder;
import app.router.UriRouterHolder;
import app.ui.view.ThrottledClickListener;
import cache.AppUtils;

public final class TopicClickListener extends ThrottledClickListener {
    public final View targetView;
    public final GaldeVelOverlay presenter;

    @Override
    public final void onClickThrottled(View view) {

        TextView textView = (TextView) this.targetView;
        AppUtils.trackEvent(this.presenter.getVideoItemData5(), "topic", null, AppUtils.getTopicId(this.presenter.getVideoItemData5()), 2);
        RouteBuilder builder = new RouteBuilder(textView.getContext(), "/topic/videoList");
        // addParam takes the value first and the parameter name second.
        builder.addParam(AppUtils.getTopicId(this.presenter.getVideoItemData5()), "topicId");
        // Navigation goes through the shared router from UriRouterHolder rather than the view
        // model, unlike the other listeners in this package.
        UriRouterHolder.getRouter().navigate(builder);

    }

    public TopicClickListener(TextView view, GaldeVelOverlay presenter) {
        super(1000);
        this.targetView = view;
        this.presenter = presenter;
    }
}
