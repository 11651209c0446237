/*
 * Base adapter for image banners that can loop: it pads the item count so a carousel can wrap,
 * maps each adapter position back to an index in items, and hands the holder and item to the
 * subclass through ViewBinder.bind. Every holder is an ImageViewHolder around a full-size,
 * centre-cropped ImageView, so VH must accept that type.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import albevo.tick.kypolaris.R;

public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements ViewBinder<T, VH> {

    public List<T> items = new ArrayList<>();

    public ResultCallback<T> clickListener;

    /**
     * Number of extra positions added when there are two or more items. The value 2 also equals
     * RecyclerView.SCROLL_STATE_SETTLING, which onBindViewHolder uses as its loop test, so
     * changing this number also turns looping off.
     */
    public int loopMode = 2;

    public BaseAdapter(List<T> items) {
        // A null list becomes an empty one, so the counts start at 0 instead of failing.
        this.items = (items != null) ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // With 3 items and loopMode 2 this reports 5 positions; with 0 or 1 item nothing is added,
        // so a single banner cannot wrap.
        return getDataCount() > 1 ? getDataCount() + loopMode : getDataCount();
    }

    @NonNull
    @Override
    public final VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageViewHolder holder = new ImageViewHolder(imageView);
        holder.itemView.setOnClickListener(new HolderClickListener(this, holder));
        // Unchecked cast: a subclass whose VH is not ImageViewHolder compiles, but throws
        // ClassCastException where the holder is used.
        return (VH) holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        // 无限循环模式
        boolean isLoop = loopMode == RecyclerView.SCROLL_STATE_SETTLING;

        // 计算实际数据位置
        int realPosition = DpUtil.getRealPosition(position, getDataCount(), isLoop);
        // The index from DpUtil.getRealPosition is used directly, so it must lie between 0 and
        // size minus 1.
        T item = items.get(realPosition);

        // 设置数据和位置标记
        holder.itemView.setTag(R.id.banner_data_key, item);
        holder.itemView.setTag(R.id.banner_pos_key, realPosition);

        T find = items.get(realPosition);

        getDataCount();
        bind(holder, find);

        // 设置点击事件
        if (clickListener != null) {
            // Replaces the HolderClickListener set in onCreateViewHolder; when clickListener is
            // null, that earlier listener stays.
            holder.itemView.setOnClickListener(new ClickDispatcher(realPosition, this, item, 0));
        }

    }

    /**
     * 获取数据数量
     */
    public final int getDataCount() {
        return (items == null) ? 0 : items.size();
    }
}
