/*
 * Shows VideoItemData as rows with a circle-cropped publisher avatar, a cover image, the publisher
 * name and a title. As a ListAdapter it receives its list from outside, and DiffUtil finds changed
 * rows: items are the same entry when their codes match and unchanged when they are equal as a
 * whole. Each bind queues both images with Coil and installs a throttled listener that reports
 * taps to itemClickListener.
 */
package app.topic.rank2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.content.model.VideoInfo;
import app.content.model.VideoItemData;
import app.ui.view.ViewExtKt;
import app.util.dimen.ScreenMetrics;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;
import kotlin.jvm.internal.Intrinsics;
import topic.binding.VideoTopicItemBinding;

public final class VideoListAdapter extends ListAdapter {
    /**
     * Read by VideoItemClickListener when a tap arrives; leaving it null makes rows ignore taps.
     */
    public OnItemClickListener itemClickListener;

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final VideoTopicItemBinding binding;

        public VideoViewHolder(VideoTopicItemBinding binding) {
            super(binding.root);
            this.binding = binding;
            ImageView imageView = binding.coverView;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.cover");
            // The cover outline is rounded once per holder, with a radius of 2 dp converted to
            // pixels, rather than on every bind.
            ViewExtKt.setRoundedOutline(imageView, ScreenMetrics.dpToPx(2.0f));
        }
    }

    public VideoListAdapter() {
        super(new DiffUtil.ItemCallback<VideoItemData>() {
            @Override
            public boolean areContentsTheSame(VideoItemData oldItem, VideoItemData newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(VideoItemData oldItem, VideoItemData newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Identity compares only the codes, while contents use full equality, so an item
                // that keeps its code but changes other fields is rebound in place instead of
                // being removed and re-inserted.
                return Intrinsics.areEqual(oldItem.getCodeOrEmpty(), newItem.getCodeOrEmpty());
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoViewHolder holder = (VideoViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem gives an untyped Object because the adapter is declared raw; the cast relies on
        // only VideoItemData being submitted.
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "item");
        VideoItemData videoItemData = (VideoItemData) item;
        VideoTopicItemBinding videoTopicItemBinding = holder.binding;
        ImageView imageView = videoTopicItemBinding.avatarView;
        Intrinsics.checkNotNullExpressionValue(imageView, "avatar");
        // Avatar is loaded with a circle crop
        String avatarUrl = videoItemData.getPublisherAvatarOrEmpty();
        ImageLoader avatarLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder avatarRequest = new ImageRequest.Builder(imageView.getContext());
        avatarRequest.data(avatarUrl);
        avatarRequest.target(imageView);
        avatarRequest.transformations(new CircleCropTransformation());
        // enqueue starts the load asynchronously, and because the request targets the view, the
        // image appears once it arrives.
        avatarLoader.enqueue(avatarRequest.build());
        ImageView imageView2 = videoTopicItemBinding.coverView;
        Intrinsics.checkNotNullExpressionValue(imageView2, "cover");
        // Assumes the video info list has at least one entry; only the first entry's cover is
        // shown.
        String coverUrl = ((VideoInfo) videoItemData.getVideoInfoOrPlaceholder().get(0)).getCover();
        ImageLoader coverLoader = Coil.imageLoader(imageView2.getContext());
        ImageRequest.Builder coverRequest = new ImageRequest.Builder(imageView2.getContext());
        coverRequest.data(coverUrl);
        coverRequest.target(imageView2);
        coverLoader.enqueue(coverRequest.build());
        videoTopicItemBinding.userNameView.setText(videoItemData.getPublisherNameOrEmpty());
        videoTopicItemBinding.descView.setText(videoItemData.getBasicInfoOrDefault().getTitle());
        // A new listener is made on every bind so it carries this bind's position and item; if
        // rows move without a rebind, the captured position goes stale.
        holder.itemView.setOnClickListener(new VideoItemClickListener(holder.itemView, this, position, videoItemData));
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every row has the same layout, so viewType is not consulted.
        VideoTopicItemBinding binding = VideoTopicItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new VideoViewHolder(binding);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, VideoItemData item);
    }
}
