/*
 * Click handler for a topic row that opens the "/topic/videoList" route for that topic through the
 * app router; the base class throttles repeated clicks.
 */
package app.topic.video;

import android.content.Intent;
import android.view.View;

import mi.RouteBuilder;
import app.router.UriRouterHolder;
import topic.TopicItemModel;
import app.ui.view.ThrottledClickListener;

public final class OpenTopicVideoListAction extends ThrottledClickListener {
    
    public final View itemView;
    public final TopicVideoAdapter.VideoViewHolder holder;
    public final TopicItemModel item;
    
    public OpenTopicVideoListAction(View itemView,
                                    TopicVideoAdapter.VideoViewHolder holder,
                                    TopicItemModel item) {
        super(1000);
        this.itemView = itemView;
        this.holder = holder;
        this.item = item;
    }
    
    @Override
    public final void onClickThrottled(View view) {
        // The route's context comes from the holder's item view, and the topic id goes under the
        // "topicId" key; putParam takes the value first and the key second.
        RouteBuilder builder = new RouteBuilder(holder.itemView.getContext(),
                "/topic/videoList");
        builder.putParam(item.getTopicId(), "topicId");
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target activity in the task
        // and clears the activities above it, instead of stacking a new one.
        builder.putParam(Intent.FLAG_ACTIVITY_CLEAR_TOP | 
                Intent.FLAG_ACTIVITY_SINGLE_TOP,
                "com.sankuai.waimai.router.activity.flags");
        UriRouterHolder.getRouter().open(builder);
    }
}
