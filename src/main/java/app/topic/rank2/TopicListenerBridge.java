/*
 * Adapts the rank list's two-argument click callbacks to the fragment's listener, adding the
 * fragment's current topic model to each call.
 */
package app.topic.rank2;

import topic.TopicRankItemModel;
import app.content.model.VideoItemData;

public final class TopicListenerBridge implements TopicRankAdapter.OnTopicItemClickListener {
  public final TopicRankFragment fragment;

  public TopicListenerBridge(TopicRankFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(int position, VideoItemData model) {
    // Reads the fragment's listener and topic on every click, so values assigned after
    // construction are used; a null listener drops the click.
    TopicFragmentListener listener = fragment.listener;
    if (listener != null) {
      TopicRankItemModel topicRankItemModel = fragment.topicRankItemModel;
      listener.onItemClick(position, model, topicRankItemModel);
    }
  }

  @Override
  public void onReplyClick(int position, VideoItemData model) {
    TopicFragmentListener listener = fragment.listener;
    if (listener != null) {
      TopicRankItemModel topicRankItemModel = fragment.topicRankItemModel;
      listener.onItemReply(position, model, topicRankItemModel);
    }
  }
}
