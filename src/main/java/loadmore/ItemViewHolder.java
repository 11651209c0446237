/*
 * Base holder for rows of the load-more list. Subclasses fill in bind for content and may override
 * bindPayloads, which does nothing here, to apply partial updates.
 */
package loadmore;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class ItemViewHolder<Data> extends RecyclerView.ViewHolder {

    public ItemViewHolder(ConstraintLayout itemView) {
        super(itemView);
    }

    /**
     * bind data
     */
    public abstract void bind(Data data);

    /**
     * bind payloads
     */
    public void bindPayloads(List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(payloads, "payloads");
    }
}
