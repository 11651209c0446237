/*
 * Callback for item taps and reply taps on a topic ranking page, each given the tapped video and
 * its topic.
 */
package app.topic.rank2;

import topic.TopicRankItemModel;
import app.content.model.VideoItemData;

public interface TopicActionListener {
  void onItemClick(int position, VideoItemData item, TopicRankItemModel model);
  void onReplyClick(VideoItemData item, TopicRankItemModel model);
}
