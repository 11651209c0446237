/*
 * Binds a list of VideoItemData into recycler rows showing a circle-cropped publisher avatar, a
 * cover image, the publisher name and a description. Diffing treats rows with the same code as the
 * same item and uses full equality to decide whether a rebind is needed. Each bound row gets a
 * throttled click handler that forwards the bound position and item to whatever itemClickListener
 * the adapter holds at click time. Image loads go through Coil's shared loader for the view's
 * context and are queued, not awaited.
 */
package app.topic.video2;

import coil.Coil;
import app.task.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.content.model.VideoInfo;
import app.content.model.VideoItemData;
import app.ui.view.ViewExtKt;
import app.util.dimen.ScreenMetrics;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;
import kotlin.jvm.internal.Intrinsics;
import topic.binding.VideoTopicItemBinding;

public final class TopicAdapter extends ListAdapter {
    public final TopicViewModel viewModel;
    /**
     * Optional; while it is null, row clicks do nothing.
     */
    public OnItemClickListener itemClickListener;

    public TopicAdapter(TopicViewModel videoViewModel) {
        super(new DiffUtil.ItemCallback() {
            @Override
            public final boolean areContentsTheSame(Object oldObject, Object newObject) {
                VideoItemData oldItem = (VideoItemData) oldObject;
                VideoItemData newItem = (VideoItemData) newObject;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public final boolean areItemsTheSame(Object oldObject, Object newObject) {
                VideoItemData oldItem = (VideoItemData) oldObject;
                VideoItemData newItem = (VideoItemData) newObject;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Identity compares only getCodeOrEmpty values, so two items with matching codes
                // count as the same item even if other fields differ; areContentsTheSame then
                // decides whether the row is rebound.
                return Intrinsics.areEqual(oldItem.getCodeOrEmpty(), newItem.getCodeOrEmpty());
            }
        });
        Intrinsics.checkNotNullParameter(videoViewModel, "videoViewModel");
        this.viewModel = videoViewModel;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopicViewHolder viewHolder = (TopicViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        VideoItemData item = (VideoItemData) getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "item");
        VideoTopicItemBinding binding = viewHolder.binding;
        ImageView imageView = binding.avatarView;
        Intrinsics.checkNotNullExpressionValue(imageView, "avatar");
        String avatarUrl = item.getPublisherAvatarOrEmpty();
        ImageLoader avatarLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder circleAvatarRequest = new ImageRequest.Builder(imageView.getContext());
        circleAvatarRequest.data(avatarUrl);
        circleAvatarRequest.target(imageView);
        circleAvatarRequest.transformations(new CircleCropTransformation());
        avatarLoader.enqueue(circleAvatarRequest.build());
        ImageView imageView2 = binding.coverView;
        Intrinsics.checkNotNullExpressionValue(imageView2, "cover");
        // The cover comes from the first VideoInfo entry, so getVideoInfoOrPlaceholder must return
        // a non-empty list or get(0) throws.
        String cover = ((VideoInfo) item.getVideoInfoOrPlaceholder().get(0)).getCover();
        ImageLoader normalRadiusLoader = Coil.imageLoader(imageView2.getContext());
        ImageRequest.Builder builder2 = new ImageRequest.Builder(imageView2.getContext());
        builder2.data(cover);
        builder2.target(imageView2);
        // The cover request has no transformation; its rounding comes from the outline set once in
        // TopicViewHolder.
        normalRadiusLoader.enqueue(builder2.build());
        binding.userNameView.setText(item.getPublisherNameOrEmpty());
        binding.descView.setText(item.getBasicInfoOrDefault().getDescription());
        View view = viewHolder.itemView;
        // Each bind creates a new listener that captures the position and item at bind time and
        // replaces any earlier listener on the recycled view.
        view.setOnClickListener(new TopicItemClick(view, this, position, item));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        VideoTopicItemBinding binding = VideoTopicItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new TopicViewHolder(binding);
    }

    /**
     * Holds the inflated row binding; the cover's 2dp rounded outline is applied once here when
     * the holder is created, not on every bind.
     */
    public static final class TopicViewHolder extends RecyclerView.ViewHolder {
        public final VideoTopicItemBinding binding;

        public TopicViewHolder(VideoTopicItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            ImageView imageView = binding.coverView;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.cover");
            ViewExtKt.setRoundedOutline(imageView, ScreenMetrics.dpToPx(2.0f));
        }
    }

    /**
     * Receives the adapter position and item captured when the row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, VideoItemData item);
    }
}
