/*
 * Click handler bound to one banner item view: on click it reads the data object stored in the
 * item's tag and passes it to the adapter's item listener. When the adapter has no listener, the
 * click does nothing.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import albevo.tick.kypolaris.R;

public final class BannerClickListener implements View.OnClickListener {
    public final BannerAdapter adapter;
    public final RecyclerView.ViewHolder viewHolder;

    public BannerClickListener(BannerAdapter bannerAdapter, ImageViewHolder imageViewHolder) {
        this.adapter = bannerAdapter;
        this.viewHolder = imageViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BannerAdapter adapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.viewHolder;
        if (adapter.listener != null) {
            // Reads the object the binder stored under banner_data_key on this holder's item view.
            Object data = viewHolder.itemView.getTag(R.id.banner_data_key);
            // the position tag is unboxed but its value is not used
            ((Integer) viewHolder.itemView.getTag(R.id.banner_pos_key)).intValue();
            adapter.listener.onItemClick(data);
        }
    }
}
