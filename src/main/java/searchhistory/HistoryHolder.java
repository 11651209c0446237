/*
 * Common base for both history row types; the adapter sets listener on every bind.
 */
package searchhistory;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HistoryHolder extends RecyclerView.ViewHolder {

    public HistoryActionListener listener;

    public HistoryHolder(ConstraintLayout itemView) {
        super(itemView);
    }
}
