/*
 * Click handler for a whole rank row; it reports the bound position and video to the adapter's
 * itemListener.
 */
package app.topic.rank2;

import android.view.View;

import app.ui.view.ThrottledClickListener;
import app.content.model.VideoItemData;

public final class TopicRankItemClick extends ThrottledClickListener {
  public final View itemView;
  public final TopicRankAdapter adapter;
  public final int position;
  public final VideoItemData item;

  public TopicRankItemClick(View itemView, TopicRankAdapter adapter, int position, VideoItemData item) {
    super(1000);
    this.itemView = itemView;
    this.adapter = adapter;
    this.position = position;
    this.item = item;
  }

  @Override
  public void onClickThrottled(View view) {
    // The listener is looked up when the row is tapped, not when it is bound; if it is null, the
    // tap is ignored.
    TopicRankAdapter.OnTopicItemClickListener listener = adapter.itemListener;
    if (listener != null) {
      listener.onItemClick(position, item);
    }
  }
}
