/*
 * Click handler for a row's post button; it reports the bound position and video to the adapter's
 * itemListener as a reply.
 */
package app.topic.rank2;

import android.view.View;
import android.widget.TextView;

import app.ui.view.ThrottledClickListener;
import app.content.model.VideoItemData;

public final class TopicRankReplyClick extends ThrottledClickListener {
  public final View replyView;
  public final TopicRankAdapter adapter;
  public final int position;
  public final VideoItemData item;

  public TopicRankReplyClick(TextView replyView, TopicRankAdapter adapter, int position, VideoItemData item) {
    super(1000);
    this.replyView = replyView;
    this.adapter = adapter;
    this.position = position;
    this.item = item;
  }

  @Override
  public void onClickThrottled(View view) {
    // Fetched at tap time, so a listener installed after binding still receives the call; a null
    // listener ignores the tap.
    TopicRankAdapter.OnTopicItemClickListener listener = adapter.itemListener;
    if (listener != null) {
      listener.onReplyClick(position, item);
    }
  }
}
