/*
 * Click handler that TopicRankFragment gives to TopicRankAdapter. A row click sends the fragment's
 * video controller into playback of the ranked list, starting at the tapped row. A post click
 * opens the "/video/pick" route for the current topic and then queues an analytics click event.
 * Both paths read fragment fields that must already be set, video and topicItemModel, and throw
 * UninitializedPropertyAccessException when either is null.
 */
package app.topic.rank;

import android.content.Context;

import app.content.model.VideoItemData;
import app.router.UriRouterHolder;
import app.tracking2.AnalyticsTracker;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import mi.RouteBuilder;

import topic.TopicItemModel;

import video.screen.VideoFeedController;

public final class TopicRankItemListener implements TopicRankAdapter.OnItemClickListener {
    public final TopicRankFragment fragment;

    public TopicRankItemListener(TopicRankFragment topicRankFragment) {
        this.fragment = topicRankFragment;
    }

    @Override // app.topic.rank.TopicRankAdapter.OnItemClickListener
    public final void onItemClick(int position, VideoItemData videoItemData) {
        Intrinsics.checkNotNullParameter(videoItemData, "model");
        TopicRankFragment fragment = this.fragment;
        VideoFeedController video = fragment.video;
        if (video == null) {
            Intrinsics.throwUninitializedPropertyAccessException("video");
            throw null;
        }
        // Each row click installs a new TopicRankPagingSource, so that source's one-shot page of
        // topics is served again on every click.
        video.setPlayerState(new TopicRankPagingSource(fragment));
        TopicRankFragment fragment2 = this.fragment;
        VideoFeedController video2 = fragment2.video;
        if (video2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("video");
            throw null;
        }
        // requireContext throws if the fragment is detached. The position passed on is the adapter
        // position captured at bind time, and the other arguments are fixed values.
        Context context = fragment2.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        video2.configure(context, position, false, 603979776, false);
    }

    @Override // app.topic.rank.TopicRankAdapter.OnItemClickListener
    public final void onPostClick(VideoItemData videoItemData) {
        try {
            Intrinsics.checkNotNullParameter(videoItemData, "model");
            // The route starts before the analytics event is built, so a failure while building
            // the event does not undo the navigation.
            RouteBuilder routeBuilder = new RouteBuilder(this.fragment.requireContext(), "/video/pick");
            TopicItemModel topicItemModel = this.fragment.topicItemModel;
            if (topicItemModel != null) {
                routeBuilder.putExtra(topicItemModel.getTopicId(), "topicId");
                TopicItemModel topicItemModel2 = this.fragment.topicItemModel;
                if (topicItemModel2 != null) {
                    routeBuilder.putExtra(topicItemModel2.getName(), "topicName");
                    routeBuilder.putExtra(603979776, "com.sankuai.waimai.router.activity.flags");
                    UriRouterHolder.getRouter().start(routeBuilder);
                    LinkedHashMap superProperties = AnalyticsTracker.superProperties;
                    JSONObject jSONObject = new JSONObject();
                    TopicItemModel topicItemModel3 = this.fragment.topicItemModel;
                    if (topicItemModel3 != null) {
                        // remarks joins the topic id and the video code with a semicolon; for
                        // example, topic 42 and code abc give "42;abc".
                        jSONObject.put("remarks", topicItemModel3.getTopicId() + ";" + videoItemData.getCode());
                        jSONObject.put("page_title", "topicRank");
                        jSONObject.put("element_name", "post");
                        AnalyticsTracker.queue.track("element_click", jSONObject);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("topicItemModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("topicItemModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("topicItemModel");
            throw null;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows unchanged, so checked exceptions such as JSONException reach the caller as they are.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
