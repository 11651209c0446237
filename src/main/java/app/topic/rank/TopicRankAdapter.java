/*
 * RecyclerView list adapter for one topic's ranked videos. DiffUtil matches rows by video code,
 * onCreateViewHolder picks one of two row layouts from CommonUtils.enabled, and onBindViewHolder
 * fills in rank, colors, images and text before attaching throttled click listeners. Clicks reach
 * the owner only through the public listener field, which the click classes read at click time.
 * The TopicItemModel given at construction is shared by every holder and supplies the coin number
 * shown on each row.
 */
package app.topic.rank;

import app.content.model.VideoInfo;
import app.content.model.VideoItemData;
import app.params.CommonUtils;
import app.ui.view.ViewExtKt;
import app.util.dimen.ScreenMetrics;

import shape.ShapeDrawableBuilder;

import coil.Coil;

import kotlin.jvm.internal.Intrinsics;

import coil.ImageLoader;

import coil.request.ImageRequest;

import topic.TopicItemModel;
import topic.binding.HotTopicItemBinding;
import topic.binding.HotTopicNewStyleBinding;

import coil.transform.CircleCropTransformation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.albevo.music.modules.topic.R$id;

public final class TopicRankAdapter extends ListAdapter<VideoItemData, RecyclerView.ViewHolder> {
    /**
     * Set by the owning screen; while it is null, row and post clicks do nothing.
     */
    public OnItemClickListener listener;
    /**
     * Passed to every TopicViewHolder, so all rows refer to the same topic.
     */
    public final TopicItemModel topicItemModel;

    /**
     * Holds one row's views, looked up once at creation; every rebind reuses these fields instead
     * of searching again.
     */
    public static final class TopicViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarImage;

        public ImageView coverImage;

        public TextView descView;

        public TextView postButton;

        public TextView rankView;

        public TextView rewardNumView;

        public TextView titleView;
        public final TopicItemModel topicItemModel;

        public TopicViewHolder(ConstraintLayout constraintLayout, TopicItemModel topicItemModel) {
            super(constraintLayout);
            Intrinsics.checkNotNullParameter(topicItemModel, "topicItemModel");
            this.topicItemModel = topicItemModel;
            // Every lookup except tvRewardNum is checked for non-null, so a layout missing one of
            // these ids fails when the holder is created.
            View foundPost = constraintLayout.findViewById(R$id.tvPost);
            Intrinsics.checkNotNullExpressionValue(foundPost, "view.findViewById(com.ku…odules.topic.R.id.tvPost)");
            this.postButton = (TextView) foundPost;
            View foundTitle = constraintLayout.findViewById(R$id.title);
            Intrinsics.checkNotNullExpressionValue(foundTitle, "view.findViewById(com.ku…modules.topic.R.id.title)");
            this.titleView = (TextView) foundTitle;
            View foundNo = constraintLayout.findViewById(R$id.tvNo);
            Intrinsics.checkNotNullExpressionValue(foundNo, "view.findViewById(com.ku….modules.topic.R.id.tvNo)");
            this.rankView = (TextView) foundNo;
            View foundDesc = constraintLayout.findViewById(R$id.desc);
            Intrinsics.checkNotNullExpressionValue(foundDesc, "view.findViewById(com.ku….modules.topic.R.id.desc)");
            this.descView = (TextView) foundDesc;
            View foundCover = constraintLayout.findViewById(R$id.cover);
            Intrinsics.checkNotNullExpressionValue(foundCover, "view.findViewById(com.ku…modules.topic.R.id.cover)");
            this.coverImage = (ImageView) foundCover;
            View foundAvatar = constraintLayout.findViewById(R$id.avatar);
            Intrinsics.checkNotNullExpressionValue(foundAvatar, "view.findViewById(com.ku…odules.topic.R.id.avatar)");
            this.avatarImage = (ImageView) foundAvatar;
            // Not null-checked here; onBindViewHolder treats a missing reward view as absent and
            // skips it.
            this.rewardNumView = (TextView) constraintLayout.findViewById(R$id.tvRewardNum);
            View textView = this.postButton;
            // The post button gets a solid-color background with a corner-radius value of 2, and
            // the cover gets a rounded outline of 2 dp converted to pixels.
            ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder();
            shapeDrawableBuilder.solidColor(com.albevo.music.guidelines.R$color.music_guidelines_FF95F0CC);
            shapeDrawableBuilder.setCornerRadius(2.0f, true);
            textView.setBackground(shapeDrawableBuilder.build());
            ViewExtKt.setRoundedOutline(this.coverImage, ScreenMetrics.dpToPx(2.0f));
        }
    }

    /**
     * Callbacks that receive the adapter's clicks: onItemClick gets the bind-time position and the
     * item, and onPostClick gets only the item.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, VideoItemData videoItemData);

        void onPostClick(VideoItemData videoItemData);
    }

    public TopicRankAdapter(TopicItemModel topicItemModel) {
        // Two rows are the same item when their getCodeOrEmpty values are equal, and their
        // contents are unchanged only when the items themselves are equal, so any changed field
        // causes a rebind.
        super(new DiffUtil.ItemCallback<VideoItemData>() {
            @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
            public boolean areContentsTheSame(VideoItemData oldItem, VideoItemData newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
            public boolean areItemsTheSame(VideoItemData oldItem, VideoItemData newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem.getCodeOrEmpty(), newItem.getCodeOrEmpty());
            }
        });
        this.topicItemModel = topicItemModel;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TextView textView;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // getItem reads from the list last submitted to this ListAdapter.
        VideoItemData item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "item");
        TopicViewHolder topicViewHolder = (TopicViewHolder) viewHolder;
        // Rank is the holder's adapter position plus one, zero-padded below 10. For example,
        // position 0 shows "01", position 9 shows "10", and position 120 shows "121".
        int rank = topicViewHolder.getBindingAdapterPosition() + 1;
        topicViewHolder.rankView.setText(rank < 10 ? "0" + rank : String.valueOf(rank));
        // Ranks one, two and three each get their own color, and every later rank shares a fourth.
        // The color is set on every bind, so a recycled holder does not keep a top-three color.
        int bindingAdapterPosition = topicViewHolder.getBindingAdapterPosition();
        if (bindingAdapterPosition != 0) {
            if (bindingAdapterPosition != 1) {
                if (bindingAdapterPosition != 2) {
                    topicViewHolder.rankView.setTextColor(topicViewHolder.itemView.getContext().getColor(com.albevo.music.guidelines.R$color.music_guidelines_FFA6A6A6));
                } else {
                    topicViewHolder.rankView.setTextColor(topicViewHolder.itemView.getContext().getColor(com.albevo.music.guidelines.R$color.music_guidelines_FFF7B500));
                }
            } else {
                topicViewHolder.rankView.setTextColor(topicViewHolder.itemView.getContext().getColor(com.albevo.music.guidelines.R$color.music_guidelines_FFFA6400));
            }
        } else {
            topicViewHolder.rankView.setTextColor(topicViewHolder.itemView.getContext().getColor(com.albevo.music.guidelines.R$color.music_guidelines_FFE02020));
        }
        // Avatar is loaded with a circular crop, the cover as is.
        ImageView avatarImage = topicViewHolder.avatarImage;
        // Both images are loaded through Coil's image loader for the view's context. Each enqueue
        // is asynchronous and delivers its result to the target view.
        String avatarUrl = item.getPublisherAvatarOrEmpty();
        ImageLoader avatarPipeline = Coil.imageLoader(avatarImage.getContext());
        ImageRequest.Builder avatarRequest = new ImageRequest.Builder(avatarImage.getContext());
        avatarRequest.data(avatarUrl);
        avatarRequest.target(avatarImage);
        avatarRequest.transformations(new CircleCropTransformation());
        avatarPipeline.enqueue(avatarRequest.build());
        ImageView coverImage = topicViewHolder.coverImage;
        // get(0) needs a non-empty list; an empty one throws IndexOutOfBoundsException here.
        String coverUrl = ((VideoInfo) item.getVideoInfoOrPlaceholder().get(0)).getCover();
        ImageLoader coverPipeline = Coil.imageLoader(coverImage.getContext());
        ImageRequest.Builder coverRequest = new ImageRequest.Builder(coverImage.getContext());
        coverRequest.data(coverUrl);
        coverRequest.target(coverImage);
        coverPipeline.enqueue(coverRequest.build());
        topicViewHolder.titleView.setText(item.getPublisherNameOrEmpty());
        topicViewHolder.descView.setText(item.getBasicInfoOrDefault().getDescription());
        // The reward count shows only in new-style mode, and only when the layout has the view. It
        // is the topic's coin number with a plus sign, so 5 shows "+5". When the mode is off, the
        // view's text is not touched.
        if (CommonUtils.enabled && (textView = topicViewHolder.rewardNumView) != null) {
            textView.setText("+" + topicViewHolder.topicItemModel.getCoinNum());
        }
        View view = viewHolder.itemView;
        // Listeners are replaced on every bind, so a click uses the item and the bind-time
        // position argument from the latest bind, not the holder's current position.
        view.setOnClickListener(new DebouncedItemClick(view, this, position, item));
        TextView postButton = topicViewHolder.postButton;
        postButton.setOnClickListener(new DebouncedPostClick(postButton, this, position, item));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // viewType is ignored. CommonUtils.enabled alone chooses the new-style layout, and both
        // layouts feed the same TopicViewHolder, so each must contain the ids it looks up.
        if (CommonUtils.enabled) {
            HotTopicNewStyleBinding binding = HotTopicNewStyleBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            Intrinsics.checkNotNullExpressionValue(binding.root, "binding.root");
            return new TopicViewHolder(binding.root, this.topicItemModel);
        }
        HotTopicItemBinding itemBinding = HotTopicItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        Intrinsics.checkNotNullExpressionValue(itemBinding.root, "binding.root");
        return new TopicViewHolder(itemBinding.root, this.topicItemModel);
    }
}
