/*
 * Holds the title and image views for one earn banner row in a RecyclerView, looked up once when
 * the holder is created.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import albevo.tick.kypolaris.R;

public final class EarnBannerViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView imageView;

    public EarnBannerViewHolder(EarnBannerView itemView) {
        super(itemView);
        this.titleView = (TextView) itemView.findViewById(R.id.tvItemEarnBannerTitle);
        this.imageView = (ImageView) itemView.findViewById(R.id.ivItemEarnBanner);

        // The title starts hidden, so code that binds this holder has to set it visible if it
        // should show.
        titleView.setVisibility(View.GONE);
    }
}
