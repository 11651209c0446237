/*
 * Common base for TagViewHolder and AddViewHolder; TagAdapter writes its TagListener into the
 * listener field on every bind.
 */
package app.click;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseTagViewHolder extends RecyclerView.ViewHolder {
    public TagListener listener;

    public BaseTagViewHolder(ConstraintLayout constraintLayout) {
        super(constraintLayout);
    }
}
