/*
 * Callback a ranking fragment uses to report item and reply taps, passing the position, the video
 * and the topic.
 */
package app.topic.rank2;

import topic.TopicRankItemModel;
import app.content.model.VideoItemData;

public interface TopicFragmentListener {
  void onItemClick(int position, VideoItemData model, TopicRankItemModel topic);
  void onItemReply(int position, VideoItemData model, TopicRankItemModel topic);
}
