/*
 * Shows topic items in a RecyclerView and diffs submitted lists by topic id and by item equality.
 * onCreateViewHolder inflates one of two row layouts depending on CommonUtils.enabled, and
 * VideoViewHolder looks up and styles the row's views once. onBindViewHolder fills those views for
 * a position and loads the cover asynchronously with Coil. It also attaches a row click that opens
 * the topic's video list and a post-button click that opens video picking.
 */
package app.topic.video;


import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.albevo.music.modules.topic.R$id;
import topic.binding.TopicItemListBinding;
import topic.binding.TopicItemListNewStyleBinding;
import app.util.dimen.ScreenMetrics;
import kotlin.jvm.internal.Intrinsics;
import app.params.CommonUtils;
import shape.ShapeDrawableBuilder;
import topic.TopicItemModel;
import app.ui.view.ViewExtKt;

public final class TopicVideoAdapter extends ListAdapter<TopicItemModel, TopicVideoAdapter.VideoViewHolder> {
    public final TopicVideoViewModel2 viewModel;

    public TopicVideoAdapter(TopicVideoViewModel2 videoViewModel) {
        super(new DiffUtil.ItemCallback<TopicItemModel>() {
            @Override
            public boolean areItemsTheSame(@NonNull TopicItemModel oldItem,
                                           @NonNull TopicItemModel newItem) {
                // Rows are the same item when their topic ids match, compared null-safely, so an
                // edited topic keeps its row and is only rebound.
                return Intrinsics.areEqual(oldItem.getTopicId(), newItem.getTopicId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull TopicItemModel oldItem,
                                              @NonNull TopicItemModel newItem) {
                // Contents count as unchanged only if the whole model is equal, and this decides
                // whether a rebind is needed.
                return Intrinsics.areEqual(oldItem, newItem);
            }
        });
        viewModel = videoViewModel;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull final ViewGroup parent,
                                              int viewType) {
        // The same flag is read again at bind time to decide whether to fill in the reward count.
        if (CommonUtils.enabled) {
            final TopicItemListNewStyleBinding binding
                    = TopicItemListNewStyleBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent);
            return new VideoViewHolder(binding.root);
        }
        final TopicItemListBinding binding
                = TopicItemListBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new VideoViewHolder(binding.root);
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoViewHolder holder,
                                 int position) {
        TopicItemModel item = getItem(position);
        ImageView coverView = holder.coverView;
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(coverView.getContext());
        coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(coverView.getContext());
        request.data(item.getCover());
        request.target(coverView);
        imageLoader.enqueue(request.build());
        holder.titleView.setText(item.getName());
        holder.descView.setText(item.getDesc());
        if (CommonUtils.enabled) {
            // The null check allows a layout without a tvRewardNum view, where findViewById
            // returned null.
            if (holder.rewardNumView != null) {
                // For a coin number of 20 this shows "+20".
                holder.rewardNumView.setText("+" + item.getCoinNum());
            }
        }
        // New listeners are created on every bind, so a recycled holder's clicks always refer to
        // the item it shows now and not to an earlier one.
        holder.itemView.setOnClickListener(new OpenTopicVideoListAction(holder.itemView, holder, item));
        holder.postButton.setOnClickListener(new PickVideoAction(holder.postButton, holder, item));
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView postButton;
        public TextView titleView;
        public TextView descView;
        public TextView rewardNumView;
        public ImageView coverView;

        public VideoViewHolder(ConstraintLayout view) {
            super(view);
            // Views are looked up once per holder; tvPost and cover are used here without null
            // checks, so every row layout must contain them.
            postButton = view.findViewById(R$id.tvPost);
            titleView = view.findViewById(R$id.title);
            descView = view.findViewById(R$id.desc);
            coverView = view.findViewById(R$id.cover);
            rewardNumView = view.findViewById(R$id.tvRewardNum);
            // The post button gets a solid-colour background with a corner radius of 2, and the
            // cover is clipped to a rounded outline of 2 dp converted to pixels.
            ShapeDrawableBuilder background = new ShapeDrawableBuilder();
            background.solidColor(com.albevo.music.guidelines.R$color.music_guidelines_FF95F0CC);
            background.setCornerRadius(2.0F, true);
            postButton.setBackground(background.build());
            ViewExtKt.setRoundedOutline(coverView, ScreenMetrics.dpToPx(2.0F));
        }
    }
}
