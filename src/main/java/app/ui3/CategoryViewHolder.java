package app.ui3;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one CategoryRowView, which the adapter refills on every bind.
 */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    public CategoryViewHolder(CategoryRowView view) {
        super(view);
	 }
}
