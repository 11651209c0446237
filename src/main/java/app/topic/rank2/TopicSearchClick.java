/*
 * Opens the "/video/pick" route for the fragment's current topic through the app's shared router.
 * The route carries the topic ID, the topic name and activity flags as parameters.
 */
package app.topic.rank2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.router.UriRouterHolder;
import app.ui.view.ThrottledClickListener;
import mi.RouteBuilder;
import topic.TopicRankItemModel;

public final class TopicSearchClick extends ThrottledClickListener {
  public final View textView;
  public final TopicRankFragment fragment;

  public TopicSearchClick(AppCompatTextView textView, TopicRankFragment fragment) {
    super(1000);
    this.textView = textView;
    this.fragment = fragment;
  }

  @Override
  public void onClickThrottled(View view) {
    // requireContext throws if the fragment is not attached when the tap arrives.
    RouteBuilder routeBuilder = new RouteBuilder(fragment.requireContext(), "/video/pick");

    TopicRankItemModel topicRankItemModel = fragment.topicRankItemModel;
    // addParam takes the value first and its key second.
    routeBuilder.addParam(topicRankItemModel.getTopicId(), "topicId");

    TopicRankItemModel topicRankItemModel2 = fragment.topicRankItemModel;
    routeBuilder.addParam(topicRankItemModel2.getName(), "topicName");

    // Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP
    int flags = 0x24000000;
    routeBuilder.addParam(flags, "com.sankuai.waimai.router.activity.flags");

    UriRouterHolder.getRouter().open(routeBuilder);
  }
}
