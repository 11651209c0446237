/*
 * Supplies one TopicRankFragment per topic to a ViewPager2, so the page count equals the size of
 * models. Each fragment gets its topic through its arguments. Its callbacks are wired to the one
 * page-level TopicActionListener given to this adapter.
 */
package app.topic.rank2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import topic.TopicRankItemModel;
import app.content.model.VideoItemData;

import java.util.List;

public final class TopicPagerAdapter extends FragmentStateAdapter {
  public final List<TopicRankItemModel> models;
  public final TopicActionListener listener;

  public TopicPagerAdapter(Fragment fragment, List<TopicRankItemModel> models, TopicActionListener listener) {
    super(fragment);

    this.models = models;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return models.size();
  }

  @Override
  public Fragment createFragment(int position) {
    TopicRankFragment fragment = new TopicRankFragment();

    Bundle args = new Bundle();
    // The topic travels in the fragment's arguments as a Serializable under the key "model".
    args.putSerializable("model", models.get(position));
    fragment.setArguments(args);

    // Forwards both taps to the adapter's listener, checking it for null on every call. Reply taps
    // drop the position because TopicActionListener.onReplyClick takes none.
    fragment.listener = new TopicFragmentListener() {
      @Override
      public void onItemClick(int pos, VideoItemData model, TopicRankItemModel topic) {
        TopicActionListener l = listener;
        if (l != null) {
          l.onItemClick(pos, model, topic);
        }
      }

      @Override
      public void onItemReply(int pos, VideoItemData model, TopicRankItemModel topic) {
        TopicActionListener l = listener;
        if (l != null) {
          l.onReplyClick(model, topic);
        }
      }
    };

    return fragment;
  }
}
