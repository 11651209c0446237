/*
 * Row actions for the topic list in TopicCentreFragment. The primary action routes to the topic
 * video list. The secondary action routes to the video picker with the topic id and name, then
 * queues an element_click analytics event. Both actions build a RouteBuilder from requireContext,
 * so the fragment must be attached, or they throw.
 */
package app.topic;

import java.util.LinkedHashMap;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import app.router.UriRouterHolder;
import app.tracking2.AnalyticsTracker;
import app.topic.rank2.ItemActionListener;
import mi.RouteBuilder;
import topic.TopicItemModel;

public final class TopicCentreCallbacks implements ItemActionListener {
    public final TopicCentreFragment host;

    public TopicCentreCallbacks(TopicCentreFragment topicCentreFragment) {
        this.host = topicCentreFragment;
    }

    @Override
    public final void onItemPrimary(TopicItemModel topicItemModel) {
        Intrinsics.checkNotNullParameter(topicItemModel, "model");
        RouteBuilder routeBuilder = new RouteBuilder(this.host.requireContext(), "/topic/videoList");
        routeBuilder.putExtra(topicItemModel.getTopicId(), "topicId");
        routeBuilder.putExtra(603979776, "com.sankuai.waimai.router.activity.flags");
        // Only the route is started here, and no analytics event is recorded for the primary
        // action.
        UriRouterHolder.getRouter().start(routeBuilder);
    }

    @Override
    public final void onItemSecondary(TopicItemModel topicItemModel) {
        // Any exception, including the checked JSONException that put can throw, is rethrown
        // unchanged through sneakyThrow. Navigation starts before the event is built, so a
        // tracking failure reaches the caller after the picker has already been launched.
        try {
            Intrinsics.checkNotNullParameter(topicItemModel, "model");
            RouteBuilder routeBuilder = new RouteBuilder(this.host.requireContext(), "/video/pick");
            routeBuilder.putExtra(topicItemModel.getTopicId(), "topicId");
            routeBuilder.putExtra(topicItemModel.getName(), "topicName");
            routeBuilder.putExtra(603979776, "com.sankuai.waimai.router.activity.flags");
            UriRouterHolder.getRouter().start(routeBuilder);
            LinkedHashMap linkedHashMap = AnalyticsTracker.superProperties;
            JSONObject trackObject = androidx.appcompat.widget.l_2.l("channel", "topicTask");
            trackObject.put("remarks", topicItemModel.getTopicId());
            trackObject.put("page_title", "topicList");
            trackObject.put("element_name", "post");
            AnalyticsTracker.queue.track("element_click", trackObject);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // This line always throws. The RuntimeException return type is never produced; it only
        // lets callers write "throw sneakyThrow(th)".
        throw (T) thrown;
    }
}
