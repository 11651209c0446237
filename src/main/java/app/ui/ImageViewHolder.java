/*
 * RecyclerView holder whose item view is itself an ImageView, kept in image so binding code can
 * set the picture directly.
 */
package app.ui;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public ImageViewHolder(@NonNull ImageView itemView) {
        super(itemView);
        this.image = itemView;
    }
}
