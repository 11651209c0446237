/*
 * Looks up the four child views of a final-tip list item by id once, when the holder is built, so
 * binding code can reuse the references.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import albevo.tick.kypolaris.R;

public final class FinalBubbleViewHolder extends RecyclerView.ViewHolder {

    public BubbleView bubbleView;
    public ImageView tipView;
    public TextView descView;
    public TextView backToTopView;
    public FinalBubbleViewHolder(FinalTipView view) {
        // Android's findViewById returns null for any id that is absent from the given view's
        // layout.
        super(view);
        bubbleView = view.findViewById(R.id.bubbleItemFinalOut);
        tipView = view.findViewById(R.id.ivItemFinalTip);
        descView = view.findViewById(R.id.tvItemFinalBubbleDesc);
        backToTopView = view.findViewById(R.id.tvItemFinalBackToTop);
    }
}
