/*
 * Base RecyclerView holder with a public TopicActionListener slot shared by subclasses such as
 * TopicItemViewHolder.
 */
package app.click;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseChipViewHolder extends RecyclerView.ViewHolder {
    public TopicActionListener listener;

    public BaseChipViewHolder(ConstraintLayout constraintLayout) {
        super(constraintLayout);
    }
}
