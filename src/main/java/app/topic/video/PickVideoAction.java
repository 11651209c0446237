/*
 * Click handler for a topic's post button that opens the "/video/pick" route with the topic's id
 * and name, then records an "element_click" analytics event for it. Navigation happens before
 * tracking, so the route is opened even if building the event fails.
 */
package app.topic.video;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import mi.RouteBuilder;
import app.router.UriRouterHolder;
import topic.TopicItemModel;
import app.tracking2.AnalyticsTracker;
import app.ui.view.ThrottledClickListener;

public final class PickVideoAction extends ThrottledClickListener {
    
    public final View view;
    public final TopicVideoAdapter.VideoViewHolder holder;
    public final TopicItemModel item;
    
    public PickVideoAction(TextView view,
                           TopicVideoAdapter.VideoViewHolder holder,
                           TopicItemModel item) {
        super(1000);
        this.view = view;
        this.holder = holder;
        this.item = item;
    }
    
    @Override
    public final void onClickThrottled(View view) {
        TextView btn = (TextView) this.view;
        RouteBuilder builder = new RouteBuilder(holder.itemView.getContext(),
                "/video/pick");
        builder.putParam(item.getTopicId(), "topicId");
        builder.putParam(item.getName(), "topicName");
        // This is the same flag pair as on the topic-list action, so an existing instance of the
        // target activity is reused instead of a new one being stacked.
        builder.putParam(Intent.FLAG_ACTIVITY_CLEAR_TOP | 
                Intent.FLAG_ACTIVITY_SINGLE_TOP,
                "com.sankuai.waimai.router.activity.flags");
        UriRouterHolder.getRouter().open(builder);
        LinkedHashMap paramMap = AnalyticsTracker.superProperties;
        JSONObject object = new JSONObject();
        // JSONObject.put throws the checked JSONException for a null key or a non-finite number,
        // and the catch rethrows it unchecked.
        try {
            object.put("remarks", item.getTopicId());
            object.put("page_title", "topicTask");
            object.put("element_name", "post");
        } catch (JSONException e) {
            // sneakyThrow never returns; its RuntimeException return type only lets this line be
            // written as a throw, so the compiler sees that the path ends.
            throw sneakyThrow(e);
        }
        AnalyticsTracker.queue.track("element_click", object);
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased type T is unchecked, so the checked exception escapes without a
        // throws clause on any caller.
        throw (T) thrown;
    }
}
