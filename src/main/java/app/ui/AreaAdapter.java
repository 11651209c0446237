/*
 * A RecyclerView adapter that shows a row of icon-and-title cells, each a fifth of the screen
 * width less 15 dp, built in code instead of inflated. onCreateViewHolder builds a
 * ConstraintLayout holding an ImageView and a text view under fixed ids, which AreaViewHolder then
 * looks up. onBindViewHolder fills those views from a KingKongItem, loading the icon with Glide,
 * and attaches a click listener that holds the adapter and the position. Binding also reports an
 * exposure event at most once per adapter position, tracked in the shared exposedPositions map.
 */
package app.ui;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ad.HomeData;
import com.bumptech.glide.Glide;
import app.display.DensityUtils;
import tracking.EventTracker;

import java.util.ArrayList;
import java.util.List;

import albevo.tick.kypolaris.R;

public final class AreaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public int itemWidth;
    public ArrayList<HomeData.KingKongItem> items;
    /**
     * Positions whose exposure has already been reported. The map lives on the adapter, so it
     * survives view recycling, and a position that is bound again is not reported again.
     */
    public final SparseBooleanArray exposedPositions = new SparseBooleanArray();

    public AreaAdapter(Context context, List<HomeData.KingKongItem> items) {
        this.context = context;
        // The list is copied, so later changes to the caller's list do not change what the adapter
        // shows.
        this.items = new ArrayList<>(items);
        WindowManager wm = (WindowManager) context.getSystemService(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        // Cell width is a fifth of the display width after 15 dp is taken off. If dpToPx(15) gives
        // 45 on a 1080-px display, each cell is (1080 - 45) / 5 = 207 px. The width is computed
        // once, so a later rotation does not change it.
        itemWidth = (wm.getDefaultDisplay().getWidth() - DensityUtils.dpToPx(15)) / 5;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ConstraintLayout root = new ConstraintLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setPadding(DensityUtils.dpToPx(0), DensityUtils.dpToPx(10), DensityUtils.dpToPx(0), DensityUtils.dpToPx(15));
        // icon
        ImageView itemIconImageView = new ImageView(context);
        ConstraintLayout.LayoutParams iconImageViewLayoutParams = new ConstraintLayout.LayoutParams(DensityUtils.dpToPx(40), DensityUtils.dpToPx(40));
        iconImageViewLayoutParams.topToTop = PARENT_ID;
        iconImageViewLayoutParams.startToStart = PARENT_ID;
        iconImageViewLayoutParams.endToEnd = PARENT_ID;
        itemIconImageView.setLayoutParams(iconImageViewLayoutParams);
        // AreaViewHolder finds the views by these ids, and the title is constrained below the icon
        // through the same id.
        itemIconImageView.setId(R.id.ivAreaIcon);
        root.addView(itemIconImageView);
        // text
        AppCompatTextView itemTitleTextView = new AppCompatTextView(context);
        ConstraintLayout.LayoutParams textViewLayoutParams = new ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        textViewLayoutParams.topToBottom = R.id.ivAreaIcon;
        textViewLayoutParams.startToStart = PARENT_ID;
        textViewLayoutParams.endToEnd = PARENT_ID;
        textViewLayoutParams.topMargin = DensityUtils.dpToPx(8);
        itemTitleTextView.setTextSize(11);
        itemTitleTextView.setTextColor(
                Color.parseColor(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        itemTitleTextView.setLayoutParams(textViewLayoutParams);
        itemTitleTextView.setId(R.id.tvAreaTitle);
        root.addView(itemTitleTextView);
        return new AreaViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof AreaViewHolder) {
            AreaViewHolder viewHolder = (AreaViewHolder) holder;
            HomeData.KingKongItem area = items.get(position);
            viewHolder.area = area;
            // The tag and area must be set before reportExposure, which unboxes the tag as the
            // position and reads area.id and area.title.
            viewHolder.itemView.setTag(position);
            viewHolder.reportExposure();
            Glide.with(viewHolder.itemView)
                    .load(area.icon)
                    .centerCrop().placeholder(R.mipmap.zt_lmgk_c1w6) // 占位图
                    .error(R.mipmap.zt_lmgk_c1w6) // 异常图
                    .into(viewHolder.iconView);

            viewHolder.titleView.setText(area.title);
            // A new listener is set on every bind, so a recycled view carries the position it was
            // last bound to.
            holder.itemView.setOnClickListener(new OfferItemClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        // items is public and may be set to null; the adapter then reports zero rows.
        if (null != items) {
            return items.size();
        }

        return 0;
    }

    public final class AreaViewHolder extends RecyclerView.ViewHolder {
        public HomeData.KingKongItem area;
        public ImageView iconView;
        public TextView titleView;

        public AreaViewHolder(@NonNull ConstraintLayout itemView) {
            super(itemView);
            // Init View
            iconView = itemView.findViewById(R.id.ivAreaIcon);
            titleView = itemView.findViewById(R.id.tvAreaTitle);
        }

        public void reportExposure() {
            int position = (int) itemView.getTag();
            // Only the first bind of each position is reported. If the list changes, a new item at
            // a position already seen is not reported.
            if (!exposedPositions.get(position, false)) {
                analytics.AppUtils.reportEvent(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                        app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), area.id, area.title);
                exposedPositions.put(position, true);
            }
        }
    }
}
