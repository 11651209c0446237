/*
 * Shows the report's picked pictures as a four-column grid of square tiles, plus an add tile for
 * the entry whose path is empty. Each tile's type and data come from the view model's images list
 * by position, not from the adapter's own submitted list, so the two lists must stay in step.
 * Tiles turn taps into intents on the view model: the add tile dispatches ClickUpload and each
 * picture's remove control dispatches RemovePic. When the diff callback supplies a payload, only
 * the add tile's counter is refreshed.
 */
package app.report.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.flow.AppContext;
import app.report.binding.ReportPicEmptyBinding;
import app.report.binding.ReportPicItemBinding;
import app.task.AppUtils;
import shape.ShapeDrawableBuilder;
import app.ui.view.ThrottledClickListener;
import app.util.dimen.ScreenMetrics;

import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.imagepick.repository.ImageMeta;

import java.util.List;

public final class ImageGridAdapter extends ListAdapter<ImageMeta, ImageGridAdapter.ImageViewHolder> {

    /**
     * Upper limit shown after the slash in the add tile's counter; set to 4 in the constructor and
     * only read by updateCount.
     */
    public final int maxCount;

    /**
     * Source of the images list read while binding, and receiver of every intent the tiles
     * dispatch.
     */
    @SuppressLint({"SetTextI18n"})
    @NonNull
    public final ReportOtherViewModel viewModel;
    /**
     * Side length in pixels of every tile, computed once in the constructor and applied as both
     * width and height on each full bind.
     */
    public final int itemSize;

    /**
     * Common base so one adapter can hold both tile kinds: bind does the full setup, while
     * updateCount is the light path taken when a payload arrives.
     */
    public abstract class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageViewHolder(@NonNull ViewBinding binding) {
            super(binding.getRoot());
        }

        public abstract void bind(@NonNull ImageMeta data);
        public abstract void updateCount();
    }


    /**
     * Add tile: shows how many pictures are picked and asks for more on tap.
     */
    public final class AddImageViewHolder extends ImageViewHolder {

        @NonNull
        public final ReportPicEmptyBinding binding;


        @SuppressLint({"SetTextI18n"})
        @Override
        public void bind(@NonNull ImageMeta data) {
            ConstraintLayout rootView = this.binding.root;
            ViewGroup.LayoutParams params = rootView.getLayoutParams();
            // Width and height are forced to itemSize on every bind rather than taken from the
            // layout, so tiles stay square at the computed column width.
            params.width = itemSize;
            rootView.getLayoutParams().height = itemSize;
            // Background is a rounded shape of radius 4 filled with a color resource, built fresh
            // on each bind.
            ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
            builder.setCornerRadius(4.0F, true);
            builder.solidColor(R$color.music_guidelines_FFF2F3F5);
            rootView.setBackground(builder.build());
            // Counter text is set on every full bind as well as on payload-only updates.
            this.updateCount();
            // Taps pass through a throttled listener built with 1000 and dispatch ClickUpload,
            // which the view model answers with a LoadingStart effect.
            rootView.setOnClickListener(
                    new ThrottledClickListener(1000) {
                        public void onClickThrottled(@NonNull View view) {
                            viewModel.dispatchIntent(ReportOtherIntent.ClickUpload.instance);
                        }
                    }
            );
        }

        @SuppressLint({"SetTextI18n"})
        public void updateCount() {
            // Size 1 is the placeholder alone and shows "0/4"; larger sizes show the list size
            // less the placeholder, e.g. 3 gives "2/4".
            int currentSize = viewModel.images.size();
            String currentSize1 = (currentSize - 1) + "/" + maxCount;
            binding.emptyTips.setText(currentSize1);
        }

        public AddImageViewHolder(ReportPicEmptyBinding binding) {
            super(binding);
            this.binding = binding;
        }
    }


    /**
     * Picture tile: loads the picked file and offers a remove control.
     */
    public final class PicViewHolder extends ImageViewHolder {

        @NonNull
        public final ReportPicItemBinding binding;

        @SuppressLint({"SetTextI18n"})
        @Override
        public void bind(@NonNull ImageMeta data) {
            View rootView = this.binding.root;
            ViewGroup.LayoutParams params = rootView.getLayoutParams();
            params.width = itemSize;
            rootView.getLayoutParams().height = itemSize;
            ReportPicItemBinding itemBinding = this.binding;
            Context context = itemBinding.picContent.getContext();
            // Coil loads the file at data.path into picContent asynchronously, rounding all four
            // corners by 3 dp converted to pixels.
            coil.ImageLoader imageLoader = coil.Coil.imageLoader(context);
            coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(itemBinding.picContent.getContext());
            requestBuilder.data(data.path);
            requestBuilder.target(itemBinding.picContent);
            float radius = ScreenMetrics.dpToPx((float) 3);
            requestBuilder.transformations(new coil.transform.RoundedCornersTransformation(radius, radius, radius, radius));
            imageLoader.enqueue(requestBuilder.build());
            // The remove control's backdrop is also loaded through Coil, with a built shape
            // drawable as the data instead of a file, so it lands in picRemoveBg the same way.
            context = itemBinding.picRemoveBg.getContext();
            coil.ImageLoader bgImageLoader = coil.Coil.imageLoader(context);
            coil.request.ImageRequest.Builder bgRequestBuilder = new coil.request.ImageRequest.Builder(itemBinding.picRemoveBg.getContext());
            ShapeDrawableBuilder bgBuilder = new ShapeDrawableBuilder();
            // Two of the four corners are rounded by 4 and the other two are left square.
            bgBuilder.setCornerRadii((float) 0, (float) 4, (float) 4, (float) 0);
            bgBuilder.solidColor(R$color.music_guidelines_black_translucence);
            bgRequestBuilder.data(bgBuilder.build());
            bgRequestBuilder.target(itemBinding.picRemoveBg);
            bgImageLoader.enqueue(bgRequestBuilder.build());
            // The remove icon forwards its tap to the backdrop's listener, so both routes end in
            // the same RemovePic dispatch.
            itemBinding.picRemove.setOnClickListener(
                    new ThrottledClickListener(1000) {
                        public void onClickThrottled(@NonNull View view) {
                            binding.picRemoveBg.callOnClick();
                        }
                    }
            );
            itemBinding.picRemoveBg.setOnClickListener(
                    new ThrottledClickListener(1000) {
                        public void onClickThrottled(@NonNull View view) {
                            // Position is read at tap time, not bind time, so a tile that moved
                            // after an earlier removal reports its current index.
                            viewModel.dispatchIntent(
                                    new ReportOtherIntent.RemovePic(PicViewHolder.this.getBindingAdapterPosition())
                            );
                        }
                    }
            );
        }

        /**
         * Picture tiles have no counter, so payload-only updates leave them unchanged.
         */
        public void updateCount() {
        }

        public PicViewHolder(ReportPicItemBinding binding) {
            super(binding);
            this.binding = binding;
        }

    }




    /**
     * Sets up the differ with ImageMetaDiffCallback and derives the tile size from the screen
     * width.
     */
    public ImageGridAdapter(@NonNull ReportOtherViewModel viewModel) {
        super(new ImageMetaDiffCallback());
        this.maxCount = 4;
        this.viewModel = viewModel;

        int screenWidth = ScreenMetrics.getScreenWidth(AppContext.appContext);
        Context context = AppContext.appContext;
        // Screen width less two side margins and three 11 dp gaps, split over four columns with
        // integer division; for example, a width of 1080 px, a 48 px margin and a 33 px gap give
        // (1080 - 96 - 99) / 4 = 221.
        this.itemSize = (screenWidth
                - 2 * context.getResources().getDimensionPixelOffset(
                        com.albevo.music.modules.report.impl.R$dimen.music_report_space)
                - 3 * ScreenMetrics.dpToPx((float) 11)) / 4;
    }

    // 0: add-picture placeholder (empty path), 1: picked picture
    @Override
    public int getItemViewType(int position) {
        // The type is read from the view model's list, so position must be valid there as well.
        String path = ((ImageMeta) viewModel.images.get(position)).path;
        if (path.length() == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType 0 inflates the add tile; any other value gets a picture tile.
        if (viewType == 0) {
            ReportPicEmptyBinding emptyBinding = ReportPicEmptyBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            return new AddImageViewHolder(emptyBinding);
        } else {
            ReportPicItemBinding itemBinding = ReportPicItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            return new PicViewHolder(itemBinding);
        }
    }

    /**
     * Empty payloads mean a full rebind; any payload, such as ContentChanged, only refreshes the
     * counter and keeps listeners and loaded images as they are.
     */
    public void onBindViewHolder(@NonNull ImageGridAdapter.ImageViewHolder holder, int position, @NonNull List payloads) {
        if (payloads.isEmpty()) {
            holder.bind((ImageMeta) viewModel.images.get(position));
        } else {
            holder.updateCount();
        }

    }

    /**
     * Full bind from the view model entry at position, ignoring payloads.
     */
    public void onBindViewHolder(@NonNull ImageGridAdapter.ImageViewHolder holder, int position) {
        holder.bind((ImageMeta) viewModel.images.get(position));
    }


}
