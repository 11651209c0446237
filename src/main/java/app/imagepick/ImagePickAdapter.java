/*
 * Feeds image thumbnails to a RecyclerView from the list held by ListAdapter, diffing by id and
 * then by full equality. Each bind shows the selection overlay and the numbered checkbox only in
 * multi-select mode. It loads the image path through Coil and attaches a throttled click listener
 * bound to that item. Binding any of the last three positions sends LoadMore to the view model,
 * which drives paging.
 */
package app.imagepick;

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

import app.task.AppUtils;
import com.albevo.music.modules.imagepick.R$id;
import com.albevo.music.modules.imagepick.R$layout;
import com.albevo.music.modules.imagepick.repository.ImageMeta;
import imagepick.binding.ItemBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePickAdapter extends ListAdapter<ImageMeta, ImagePickAdapter.ImageViewHolder> {
    /**
     * Separate from the submitted list; it is read only to number the checkbox by an image's
     * position here.
     */
    public ArrayList<ImageMeta> items;
    /**
     * Null until set; clicks are then dropped.
     */
    public OnImageClickListener itemClickListener;
    public final boolean multiSelect;
    public final ImagePickViewModel viewModel;

    public interface OnImageClickListener {
        void onImageClick(ImageMeta imageMeta);
    }

    public ImagePickAdapter(ImagePickViewModel imagePickViewModel, boolean multiSelect) {
        super(new DiffUtil.ItemCallback<ImageMeta>() {
            @Override
            public boolean areItemsTheSame(ImageMeta imageMeta, ImageMeta imageMeta2) {
                Intrinsics.checkNotNullParameter(imageMeta, "oldItem");
                Intrinsics.checkNotNullParameter(imageMeta2, "newItem");
                // Two items are the same when their ids are equal; areEqual also treats two null
                // ids as equal.
                return Intrinsics.areEqual(imageMeta.id, imageMeta2.id);
            }

            @Override
            public boolean areContentsTheSame(ImageMeta imageMeta, ImageMeta imageMeta2) {
                Intrinsics.checkNotNullParameter(imageMeta, "oldItem");
                Intrinsics.checkNotNullParameter(imageMeta2, "newItem");
                // Contents compare with ImageMeta.equals; unequal items with the same id are
                // rebound in place rather than moved.
                return Intrinsics.areEqual(imageMeta, imageMeta2);
            }
        });
        Intrinsics.checkNotNullParameter(imagePickViewModel, "imageViewModel");
        this.viewModel = imagePickViewModel;
        this.multiSelect = multiSelect;
        this.items = new ArrayList<>();
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ItemBinding binding;
        public final boolean multiSelect;

        public ImageViewHolder(ItemBinding itemBinding, boolean multiSelect) {
            super(itemBinding.rootView);
            this.binding = itemBinding;
            this.multiSelect = multiSelect;
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R$layout.music_imagepick_item_pick_image, viewGroup, false);
        // id is updated before each lookup so the exception below names the first child that was
        // not found.
        int id = R$id.checkBox;
        TextView checkBox = (TextView) ViewBindings.findChildViewById(view, id);
        if (checkBox != null) {
            id = R$id.cover;
            ImageView cover = (ImageView) ViewBindings.findChildViewById(view, id);
            if (cover != null) {
                id = R$id.markCover;
                View markCover = ViewBindings.findChildViewById(view, id);
                if (markCover != null) {
                    ItemBinding bind = new ItemBinding(markCover, cover, checkBox, (ConstraintLayout) view);
                    return new ImageViewHolder(bind, this.multiSelect);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // A layout lacking any of the three children fails at creation with that child's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder imageViewHolder, int position) {
        Intrinsics.checkNotNullParameter(imageViewHolder, "holder");
        ImageMeta imageMeta = getItem(position);
        Intrinsics.checkNotNullExpressionValue(imageMeta, "imageMeta");
        // The overlay shows only for a selected image in multi-select mode.
        imageViewHolder.binding.divider.setVisibility((!imageMeta.selected || !imageViewHolder.multiSelect) ? View.GONE : View.VISIBLE);
        // The checkbox is only shown in multi-select mode.
        imageViewHolder.binding.checkBox.setVisibility(imageViewHolder.multiSelect ? View.VISIBLE : View.GONE);
        ImageView imageView = imageViewHolder.binding.cover;
        Intrinsics.checkNotNullExpressionValue(imageView, "cover");
        String path = imageMeta.path;
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(imageView.getContext());
        coil.request.ImageRequest.Builder imageRequestBuilder = new coil.request.ImageRequest.Builder(imageView.getContext());
        imageRequestBuilder.data(path);
        imageRequestBuilder.target(imageView);
        imageRequestBuilder.transformations(new coil.transform.RoundedCornersTransformation(0.0f, 0.0f, 0.0f, 0.0f));
        // enqueue starts an asynchronous load into the ImageView and returns at once.
        imageLoader.enqueue(imageRequestBuilder.build());
        imageViewHolder.binding.checkBox.setSelected(imageMeta.selected);
        // indexOf uses ImageMeta.equals: an image at index 2 of items reads "3", and one that is
        // absent reads empty.
        int indexOf = this.items.indexOf(imageMeta);
        TextView textView = imageViewHolder.binding.checkBox;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.checkBox");
        textView.setText(indexOf >= 0 ? String.valueOf(indexOf + 1) : "");
        // A new listener per bind captures this position's ImageMeta, so a recycled holder never
        // reports the item it showed before.
        imageViewHolder.itemView.setOnClickListener(new ImageClickDebouncer(imageViewHolder.itemView, this, imageMeta));
        // With 30 items, positions 27 to 29 each dispatch LoadMore, so one list end can request
        // more several times; with 3 or fewer items every bind dispatches.
        if (position >= getItemCount() - 3) {
            this.viewModel.dispatchIntent(ImagePickEvent.LoadMore.INSTANCE);
        }
    }
}
