/*
 * Binds topic entries into list rows showing cover, name, description and, when
 * CommonUtils.enabled is set, a "+coins" reward label. DiffUtil matches rows by topic ID and
 * rebinds them when the entries are no longer equal. The same flag chooses between two row layouts
 * that share view IDs. Each bind installs fresh row and post-button click handlers that carry the
 * position and topic.
 */
package app.topic.rank2;

import coil.Coil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.params.CommonUtils;
import app.task.AppUtils;
import app.ui.view.ViewExtKt;
import app.util.dimen.ScreenMetrics;
import com.albevo.music.modules.topic.R$id;
import coil.ImageLoader;
import coil.request.ImageRequest;
import java.util.Objects;
import topic.binding.TopicItemListBinding;
import topic.binding.TopicItemListNewStyleBinding;
import topic.TopicItemModel;
import shape.ShapeDrawableBuilder;

public final class TopicTagAdapter extends ListAdapter<TopicItemModel, TopicTagAdapter.TopicTagViewHolder> {
  /**
   * Meant to receive row and post taps; stays null until the owner assigns it.
   */
  public OnTopicTagClickListener listener;

  public TopicTagAdapter() {
    super(new DiffUtil.ItemCallback<TopicItemModel>() {
      @Override
      public boolean areItemsTheSame(TopicItemModel oldItem, TopicItemModel newItem) {
        // Rows are identified by topic ID, so an edited topic keeps its row and is only rebound.
        return Objects.equals(oldItem.getTopicId(), newItem.getTopicId());
      }
      @Override
      public boolean areContentsTheSame(TopicItemModel oldItem, TopicItemModel newItem) {
        return Objects.equals(oldItem, newItem);
      }
    });
  }

  @Override
  public void onBindViewHolder(TopicTagViewHolder holder, int position) {
    TopicItemModel item = getItem(position);

    ImageView coverView = holder.coverView;
    // The cover image is fetched asynchronously through Coil and drawn into the row's image view.
    String cover = item.getCover();
    ImageLoader imageLoader = Coil.imageLoader(coverView.getContext());
    ImageRequest.Builder builder = new ImageRequest.Builder(coverView.getContext());
    builder.data(cover);
    builder.target(coverView);
    imageLoader.enqueue(builder.build());

    holder.titleView.setText(item.getName());
    holder.descView.setText(item.getDesc());

    // Unlike the rank list, the coin count comes from each topic itself, so a topic with 3 coins
    // shows "+3". The null check covers a row where tvRewardNum was not found.
    if (CommonUtils.enabled) {
      TextView reward = holder.rewardNumView;
      if (reward != null) {
        reward.setText("+" + item.getCoinNum());
      }
    }

    View view = holder.itemView;
    // Handlers are replaced on every bind and capture this bind's position and item.
    view.setOnClickListener(new DebouncedItemPrimaryClickListener(view, this, position, item));

    TextView replyView = holder.postView;
    replyView.setOnClickListener(new DebouncedItemSecondaryClickListener(replyView, this, position, item));
  }

  @Override
  public TopicTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The flag picks one of two row layouts; both are wrapped by the same holder.
    if (CommonUtils.enabled) {
      TopicItemListNewStyleBinding binding = TopicItemListNewStyleBinding.inflate(
          LayoutInflater.from(parent.getContext()), parent);
      ConstraintLayout root = binding.root;
      return new TopicTagViewHolder(root);
    } else {
      TopicItemListBinding binding = TopicItemListBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
      ConstraintLayout root = binding.root;
      return new TopicTagViewHolder(root);
    }
  }

  /**
   * Looks up a row's views once per inflated row and applies fixed styling, so binding only sets
   * content.
   */
  public static final class TopicTagViewHolder extends RecyclerView.ViewHolder {
    public TextView postView;
    public TextView titleView;
    public TextView descView;
    public ImageView coverView;
    public TextView rewardNumView;

    public TopicTagViewHolder(ConstraintLayout view) {
      super(view);

      View viewById = view.findViewById(R$id.tvPost);
      this.postView = (TextView) viewById;

      View viewById2 = view.findViewById(R$id.title);
      this.titleView = (TextView) viewById2;

      View viewById3 = view.findViewById(R$id.desc);
      this.descView = (TextView) viewById3;

      View viewById4 = view.findViewById(R$id.cover);
      this.coverView = (ImageView) viewById4;

      // Left null if this row has no tvRewardNum; binding checks for that before writing.
      this.rewardNumView = (TextView) view.findViewById(R$id.tvRewardNum);

      // Solid background with rounded corners for the post button; the cover is clipped to a 2 dp
      // rounded outline below.
      ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
      builder.solidColor(com.albevo.music.guidelines.R$color.music_guidelines_FF95F0CC);
      builder.setCornerRadius(2.0f, true);

      TextView postView = this.postView;
      postView.setBackground(builder.build());

      ImageView coverView = this.coverView;
      ViewExtKt.setRoundedOutline(coverView, ScreenMetrics.dpToPx(2.0f));
    }
  }

  /**
   * Row and post-button callbacks, given the bound position and topic.
   */
  public interface OnTopicTagClickListener {
    void onItemClick(int position, TopicItemModel model);
    void onReplyClick(int position, TopicItemModel model);
  }
}
