/*
 * Binds a topic's ranked videos into list rows. Each row shows a zero-padded rank number coloured
 * by place, the publisher's circular avatar, the first video cover, the publisher name and the
 * video title. DiffUtil matches rows by video code and rebinds them when the items are no longer
 * equal. CommonUtils.enabled picks between two row layouts when a row is created, and decides at
 * bind time whether the reward label is filled. Row and post taps go through TopicRankItemClick
 * and TopicRankReplyClick, which read itemListener only when tapped.
 */
package app.topic.rank2;

import coil.Coil;
import android.content.Context;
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
import coil.transform.CircleCropTransformation;
import java.util.Objects;
import topic.binding.HotTopicItemBinding;
import topic.binding.HotTopicNewStyleBinding;
import topic.TopicRankItemModel;
import shape.ShapeDrawableBuilder;
import app.content.model.VideoItemData;

public final class TopicRankAdapter extends ListAdapter<VideoItemData, TopicRankAdapter.TopicRankViewHolder> {
  /**
   * Assigned by the owner and read at tap time, so it may be set after rows are bound; while it is
   * null, taps do nothing.
   */
  public OnTopicItemClickListener itemListener;

  /**
   * Topic shared by every row; each holder gets it, and its coin number fills the reward label.
   */
  public final TopicRankItemModel topicRankItemModel;

  public TopicRankAdapter(TopicRankItemModel topicRankItemModel) {
    super(new DiffUtil.ItemCallback<VideoItemData>() {
      @Override
      public boolean areItemsTheSame(VideoItemData oldItem, VideoItemData newItem) {
        // Rows count as the same item when their codes match, so a video whose other fields change
        // keeps its row and is only rebound.
        return Objects.equals(oldItem.getCodeOrEmpty(), newItem.getCodeOrEmpty());
      }
      @Override
      public boolean areContentsTheSame(VideoItemData oldItem, VideoItemData newItem) {
        return Objects.equals(oldItem, newItem);
      }
    });
    this.topicRankItemModel = topicRankItemModel;
  }

  @Override
  public void onBindViewHolder(TopicRankViewHolder holder, int position) {
    VideoItemData item = getItem(position);

    // The rank is one-based and padded only below 10: position 0 shows "01", 8 shows "09", 9 shows
    // "10" and 99 shows "100".
    int index = holder.getBindingAdapterPosition() + 1;
    holder.rankView.setText(index < 10 ? "0" + index : String.valueOf(index));

    // The top three places each get their own colour and every other row gets the fallback. Every
    // branch sets a colour, so a recycled holder never keeps the colour of its previous place.
    switch (holder.getBindingAdapterPosition()) {
      case 0:
        TextView textView1 = holder.rankView;
        Context context1 = holder.itemView.getContext();
        textView1.setTextColor(context1.getColor(com.albevo.music.guidelines.R$color.music_guidelines_FFE02020));
        break;
      case 1:
        TextView textView2 = holder.rankView;
        Context context2 = holder.itemView.getContext();
        textView2.setTextColor(context2.getColor(com.albevo.music.guidelines.R$color.music_guidelines_FFFA6400));
        break;
      case 2:
        TextView textView3 = holder.rankView;
        Context context3 = holder.itemView.getContext();
        textView3.setTextColor(context3.getColor(com.albevo.music.guidelines.R$color.music_guidelines_FFF7B500));
        break;
      default:
        TextView textView4 = holder.rankView;
        Context context4 = holder.itemView.getContext();
        textView4.setTextColor(context4.getColor(com.albevo.music.guidelines.R$color.music_guidelines_FFA6A6A6));
        break;
    }

    ImageView avatarView = holder.avatarView;
    String publisherAvatarOrEmpty = item.getPublisherAvatarOrEmpty();
    // The avatar is loaded asynchronously through Coil and cropped to a circle before it is shown.
    ImageLoader imageLoader = Coil.imageLoader(avatarView.getContext());
    ImageRequest.Builder builder = new ImageRequest.Builder(avatarView.getContext());
    builder.data(publisherAvatarOrEmpty);
    builder.target(avatarView);
    builder.transformations(new CircleCropTransformation());
    imageLoader.enqueue(builder.build());

    ImageView coverView = holder.coverView;
    // Only the first entry of the video info list supplies the cover.
    String cover = item.getVideoInfoOrPlaceholder().get(0).getCover();
    ImageLoader imageLoader2 = Coil.imageLoader(coverView.getContext());
    ImageRequest.Builder builder2 = new ImageRequest.Builder(coverView.getContext());
    builder2.data(cover);
    builder2.target(coverView);
    imageLoader2.enqueue(builder2.build());

    holder.titleView.setText(item.getPublisherNameOrEmpty());
    holder.descView.setText(item.getBasicInfoOrDefault().getTitle());

    // The label shows "+" followed by the topic's coin number, so 5 gives "+5". The null check
    // covers a row whose layout had no tvRewardNum.
    if (CommonUtils.enabled) {
      TextView textView5 = holder.rewardNumView;
      if (textView5 != null) {
        textView5.setText("+" + holder.topicRankItemModel.getCoinNum());
      }
    }

    View view = holder.itemView;
    // Each bind replaces the previous listeners with new ones that capture this bind's position
    // and item.
    view.setOnClickListener(new TopicRankItemClick(view, this, position, item));

    TextView replyView = holder.postView;
    replyView.setOnClickListener(new TopicRankReplyClick(replyView, this, position, item));
  }

  @Override
  public TopicRankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The flag picks the row layout; both variants are wrapped by the same holder, which looks up
    // views by shared IDs.
    if (CommonUtils.enabled) {
      HotTopicNewStyleBinding binding = HotTopicNewStyleBinding.inflate(
          LayoutInflater.from(parent.getContext()), parent);
      ConstraintLayout root = binding.root;
      return new TopicRankViewHolder(root, topicRankItemModel);
    } else {
      HotTopicItemBinding binding = HotTopicItemBinding.inflate(
          LayoutInflater.from(parent.getContext()), parent);
      ConstraintLayout root = binding.root;
      return new TopicRankViewHolder(root, topicRankItemModel);
    }
  }

  /**
   * Looks up a row's views once per inflated row and styles the post button and cover corners, so
   * binding only sets content.
   */
  public static final class TopicRankViewHolder extends RecyclerView.ViewHolder {
    public final TopicRankItemModel topicRankItemModel;
    public TextView postView;
    public TextView titleView;
    public TextView rankView;
    public TextView descView;
    public ImageView coverView;
    public ImageView avatarView;
    public TextView rewardNumView;

    public TopicRankViewHolder(ConstraintLayout view, TopicRankItemModel topicRankItemModel) {
      super(view);
      this.topicRankItemModel = topicRankItemModel;
      View viewById = view.findViewById(R$id.tvPost);
      this.postView = (TextView) viewById;
      View viewById2 = view.findViewById(R$id.title);
      this.titleView = (TextView) viewById2;
      View viewById3 = view.findViewById(R$id.tvNo);
      this.rankView = (TextView) viewById3;
      View viewById4 = view.findViewById(R$id.desc);
      this.descView = (TextView) viewById4;
      View viewById5 = view.findViewById(R$id.cover);
      this.coverView = (ImageView) viewById5;
      View viewById6 = view.findViewById(R$id.avatar);
      this.avatarView = (ImageView) viewById6;
      // Stays null when the inflated layout has no tvRewardNum; onBindViewHolder checks for that
      // before writing.
      this.rewardNumView = (TextView) view.findViewById(R$id.tvRewardNum);

      TextView postView = this.postView;
      ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
      // Gives the post button a solid rounded background; the cover is then clipped to corners of
      // 2 dp converted to pixels.
      builder.solidColor(com.albevo.music.guidelines.R$color.music_guidelines_FF95F0CC);
      builder.setCornerRadius(2.0f, true);
      postView.setBackground(builder.build());

      ImageView coverView = this.coverView;
      ViewExtKt.setRoundedOutline(coverView, ScreenMetrics.dpToPx(2.0f));
    }
  }

  /**
   * Callbacks for row and post taps, given the position captured at bind time and that row's
   * video.
   */
  public interface OnTopicItemClickListener {
    void onItemClick(int position, VideoItemData model);
    void onReplyClick(int position, VideoItemData model);
  }
}
