/*
 * Shows the report's picked pictures plus an add tile in a RecyclerView, reading items straight
 * from the view model's imageList. An item with an empty path becomes the add tile (AddHolder),
 * and any other item becomes a picture tile (PicHolder); both are squares of itemSize, computed
 * once from screen width. Taps turn into view-model intents: the add tile sends AddPic, and a
 * picture's remove controls send RemovePic with the tile's current position. A Changed payload
 * from the diff callback rebinds only the counter text.
 */
package app.report;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.task.AppUtils;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;
import app.util.dimen.ScreenMetrics;
import shape.ShapeDrawableBuilder;
import app.ui.view.ThrottledClickListener;
import app.flow.AppContext;
import coil.ImageLoader;
import app.report.binding.ReportPicEmptyBinding;
import app.report.binding.ReportPicItemBinding;

import com.albevo.music.modules.imagepick.repository.ImageMeta;
import com.albevo.music.modules.report.impl.R$dimen;

import java.util.List;

public final class ImagePickAdapter extends ListAdapter {
    /**
     * Appears only as the denominator of the add tile's counter text.
     */
    public final int maxCount;
    public final ReportContentViewModel viewModel;
    public final int itemSize;

    public ImagePickAdapter(ReportContentViewModel reportContentViewModel) {
        super(new ImageMetaDiffCallback());
        this.maxCount = 4;
        this.viewModel = reportContentViewModel;
        Context ctx = AppContext.appContext;
        int screenWidth = ScreenMetrics.getScreenWidth(ctx);
        ctx = AppContext.appContext;
        int padding = ctx.getResources()
                .getDimensionPixelOffset(R$dimen.music_report_space);
        int spacing = ScreenMetrics.dpToPx(11.0F) * 3;
        // Four tiles share the row after both side paddings and three gaps; e.g. 1080 px width, 48
        // px padding and 33 px per 11 dp gap give (1080 - 96 - 99) / 4 = 221, truncated by integer
        // division.
        this.itemSize = (screenWidth - padding * 2 - spacing) / 4;
    }

    // 0: add button, 1: picture
    @Override
    public int getItemViewType(int position) {
        // Indexes the view model's imageList rather than the ListAdapter's current list, so the
        // two must match position for position.
        ImageMeta meta = (ImageMeta) this.viewModel.imageList.get(position);
        // XOR flips the test, so an empty path gives 1 ^ 1 = 0 and a non-empty one gives 0 ^ 1 =
        // 1.
        return (meta.path.length() == 0 ? 1 : 0) ^ 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 builds a picture holder.
        return viewType == 0
                ? new AddHolder(ReportPicEmptyBinding.inflate(LayoutInflater.from(parent.getContext()), parent))
                : new PicHolder(ReportPicItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseHolder)holder).bind((ImageMeta) this.viewModel.imageList.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Empty payloads mean a full bind; any payload, such as the Changed marker from the diff
        // callback, only refreshes the counter, which PicHolder makes a no-op.
        if (payloads.isEmpty()) {
            ((BaseHolder)holder).bind((ImageMeta) this.viewModel.imageList.get(position));
        } else {
            ((BaseHolder)holder).updateCounter();
        }

    }

    /**
     * Common holder contract, so the adapter can bind or refresh either tile without checking its
     * type.
     */
    public abstract class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(ViewBinding binding) {
            super(binding.getRoot());
        }

        public abstract void bind(ImageMeta data);

        public abstract void updateCounter();
    }

    public final class AddHolder extends BaseHolder {
        public final ReportPicEmptyBinding binding;

        public AddHolder(ReportPicEmptyBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind(ImageMeta data) {
            // Layout params are set on every bind so that recycled tiles stay itemSize squares.
            this.binding.root.getLayoutParams().width = itemSize;
            this.binding.root.getLayoutParams().height = itemSize;
            ConstraintLayout root = this.binding.root;
            ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
            builder.setCornerRadius(4.0F, true);
            builder.solidColor(com.albevo.music.guidelines.R$color.music_guidelines_FFF2F3F5);
            root.setBackground(builder.build());
            // The counter is written on a full bind too, not only on the payload path.
            this.updateCounter();
            root = this.binding.root;
            // The tap only dispatches AddPic to the view model.
            root.setOnClickListener((new ThrottledClickListener(1000) {
                @Override
                public void onClickThrottled(View view) {
                    viewModel.dispatchIntent(ReportIntent.AddPic.INSTANCE);
                }
            }));
        }

        @Override
        public void updateCounter() {
            int size = viewModel.imageList.size();
            // Leaves the placeholder out of the count, so 3 pictures plus the add tile (size 4)
            // read 3/4; sizes 0 and 1 both read 0/4.
            String countText = (size == 1 ? 0 : size - 1) + "/" + maxCount;
            this.binding.emptyTips.setText(countText);
        }
    }

    public final class PicHolder extends BaseHolder {
        public final ReportPicItemBinding binding;

        public PicHolder(ReportPicItemBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void updateCounter() {
        }

        @Override
        public void bind(ImageMeta data) {
            this.binding.root.getLayoutParams().width = itemSize;
            this.binding.root.getLayoutParams().height = itemSize;
            // The picture is loaded from its path into picContent through Coil, rounded by 3 dp on
            // all four corners.
            AppCompatImageView imageView = this.binding.picContent;
            String path = data.path;
            ImageLoader imageLoader = coil.Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext());
            requestBuilder.data(path);
            requestBuilder.target(imageView);
            float radius;
            requestBuilder.transformations(new RoundedCornersTransformation(radius = ScreenMetrics.dpToPx(3.0F), radius, radius, radius));
            ImageRequest request = requestBuilder.build();
            imageLoader.enqueue(request);
            // The remove button's background is a translucent rounded shape drawable, also loaded
            // through Coil into picRemoveBg.
            ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
            builder.setCornerRadii(0.0F, 4.0F, 4.0F, 0.0F);
            builder.solidColor(com.albevo.music.guidelines.R$color.music_guidelines_black_translucence);
            Drawable drawable = builder.build();
            imageView = this.binding.picRemoveBg;
            imageLoader = coil.Coil.imageLoader(imageView.getContext());
            requestBuilder = new ImageRequest.Builder(imageView.getContext());
            requestBuilder.data(drawable);
            requestBuilder.target(imageView);
            request = requestBuilder.build();
            imageLoader.enqueue(request);
            AppCompatImageView removeView = this.binding.picRemove;
            // picRemove forwards its tap to picRemoveBg, so both views share one removal path.
            removeView.setOnClickListener((new ThrottledClickListener(1000) {
                @Override
                public void onClickThrottled(View view) {
                    binding.picRemoveBg.callOnClick();
                }
            }));
            AppCompatImageView removeBgView = this.binding.picRemoveBg;
            removeBgView.setOnClickListener((new ThrottledClickListener(1000) {
                @Override
                public void onClickThrottled(View view) {
                    // getBindingAdapterPosition is read at tap time, so the index reflects earlier
                    // removals; while the holder is detached from adapter data it is NO_POSITION
                    // (-1).
                    viewModel.dispatchIntent(new ReportIntent.RemovePic(getBindingAdapterPosition()));
                }
            }));
        }
    }
}
