/*
 * List adapter for the video pick grid. Each row binds a VideoMeta: its cover loads through the
 * shared image loader, its duration is written as minutes and seconds, and a click goes to
 * VideoItemClickListener. Binding one of the last three rows sends LoadIntent to the view model,
 * so more videos are fetched as the user scrolls. The page extras given to the adapter travel
 * through each view holder into the click listener.
 */
package app.publish.pick;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import com.albevo.music.modules.publish.R$id;
import com.albevo.music.modules.publish.R$layout;
import com.albevo.music.modules.publish.pick.VideoMeta;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;
import shape.ShapeDrawableBuilder;
import publish.ImageTextItemBinding;

import java.util.Arrays;
import java.util.Locale;

public final class VideoPickAdapter extends ListAdapter {
    public final VideoPickViewModel viewModel;
    public final Bundle extras;

    public VideoPickAdapter(VideoPickViewModel videoViewModel, Bundle extras) {
        // DiffUtil treats two items as the same row when their ids match, and as unchanged only
        // when the whole VideoMeta is equal, so a changed field on the same id redraws that row in
        // place.
        super(new DiffUtil.ItemCallback() {
            @Override
            public final boolean areContentsTheSame(Object oldItem, Object newItem) {
                VideoMeta oldItem1 = (VideoMeta) oldItem;
                VideoMeta newItem1 = (VideoMeta) newItem;
                Intrinsics.checkNotNullParameter(oldItem1, "oldItem");
                Intrinsics.checkNotNullParameter(newItem1, "newItem");
                return Intrinsics.areEqual(oldItem1, newItem1);
            }

            @Override
            public final boolean areItemsTheSame(Object oldItem, Object newItem) {
                VideoMeta oldItem1 = (VideoMeta) oldItem;
                VideoMeta newItem1 = (VideoMeta) newItem;
                Intrinsics.checkNotNullParameter(oldItem1, "oldItem");
                Intrinsics.checkNotNullParameter(newItem1, "newItem");
                return Intrinsics.areEqual(oldItem1.id, newItem1.id);
            }
        });
        Intrinsics.checkNotNullParameter(videoViewModel, "videoViewModel");
        this.viewModel = videoViewModel;
        this.extras = extras;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder holder2 = (VideoViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        VideoMeta videoMeta = (VideoMeta) item;
        ImageTextItemBinding imageTextItemBinding = holder2.binding;
        ImageView imageView = imageTextItemBinding.imageView;
        // A new listener is set on every bind, replacing the one a recycled holder kept from its
        // earlier item.
        imageView.setOnClickListener(new VideoItemClickListener(imageView, videoMeta, holder2));
        ImageView imageView2 = imageTextItemBinding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView2, "cover");
        String path = videoMeta.path;
        ImageLoader loader = ImageLoaderHolder.imageLoader;
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(imageView2.getContext());
        // The path is handed to the loader as data, and the video-frame decoder registered in
        // ImageLoaderHolder turns a video file into its cover frame.
        imageRequestBuilder.data(path);
        imageRequestBuilder.target(imageView2);
        imageRequestBuilder.transformations(new RoundedCornersTransformation(0.0f, 0.0f, 0.0f, 0.0f));
        loader.enqueue(imageRequestBuilder.build());
        TextView textView = imageTextItemBinding.textView;
        // The duration is read as milliseconds and minutes wrap at 60, so hours are not shown:
        // 3,725,000 gives 3725 seconds, 62 minutes taken mod 60 as 2, and the text "02:05".
        long totalSeconds = videoMeta.duration / 1000;
        long minutes = (totalSeconds / 60) % 60;
        long seconds = totalSeconds % 60;
        // Locale.US keeps the digits ASCII whatever the device locale.
        String format = String.format(Locale.US, "%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
        textView.setText(format);
        // With 20 items, binding position 17, 18 or 19 dispatches LoadIntent, and with three or
        // fewer items every bind does; the view model's loaded flag keeps these repeated
        // dispatches from starting more than one load.
        if (position >= getItemCount() - 3) {
            viewModel.dispatchIntent(VideoPickIntent.LoadIntent.INSTANCE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R$layout.music_publish_item_pick_video, parent, false);
        // id tracks the id being looked up, so the exception below names the first child view that
        // is missing.
        int id = R$id.bottomLayout;
        View findChildViewById = ViewBindings.findChildViewById(inflate, R$id.bottomLayout);
        if (findChildViewById != null) {
            id = R$id.cover;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R$id.cover);
            if (imageView != null) {
                id = R$id.likesCount;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R$id.likesCount);
                if (textView != null) {
                    // The view found as bottomLayout becomes the binding's overlayView, and
                    // likesCount becomes its textView, which onBindViewHolder fills with the
                    // duration.
                    ImageTextItemBinding imageTextItemBinding = new ImageTextItemBinding(findChildViewById, imageView, textView, (ConstraintLayout) inflate);
                    return new VideoViewHolder(imageTextItemBinding, extras);
                }
            }
        }

        // Here id is the first of the three ids whose view was not found.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Holder that keeps the row binding and the page extras for the click listener to forward.
     */
    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final ImageTextItemBinding binding;
        public final Bundle extras;

        public VideoViewHolder(ImageTextItemBinding imageTextItemBinding, Bundle bundle) {
            super(imageTextItemBinding.rootLayout);
            this.binding = imageTextItemBinding;
            this.extras = bundle;
            View view = imageTextItemBinding.overlayView;
            ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder();
            // The overlay background is a gradient at angle 270 between the two guideline colours,
            // set once when the holder is created rather than on each bind.
            shapeDrawableBuilder.setGradientColors(270,
                    imageTextItemBinding.rootLayout.getContext().getColor(com.albevo.music.guidelines.R$color.music_guidelines_00000000),
                    imageTextItemBinding.rootLayout.getContext().getColor(com.albevo.music.guidelines.R$color.music_guidelines_1A000000),
                    null);
            view.setBackground(shapeDrawableBuilder.build());
        }
    }
}
