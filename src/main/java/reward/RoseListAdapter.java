/*
 * Lists integer rose counts for the carousel. Each count is bound to a CountViewHolder whose text
 * reads "x" followed by the number, so 99 shows as x99. DiffUtil treats two entries as the same
 * item with the same content whenever their int values match, so duplicate counts compare equal.
 */
package reward;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

public final class RoseListAdapter extends ListAdapter {
    public final Context context;

    public RoseListAdapter(Context context) {
        super(new DiffUtil.ItemCallback() {
            @Override
            public final boolean areContentsTheSame(Object oldItem, Object newItem) {
                return ((Number) oldItem).intValue() == ((Number) newItem).intValue();
            }

            @Override
            public final boolean areItemsTheSame(Object oldItem, Object newItem) {
                return ((Number) oldItem).intValue() == ((Number) newItem).intValue();
            }
        });
        this.context = context;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CountViewHolder countViewHolder = (CountViewHolder) viewHolder;
        ((TextView) countViewHolder.textView.getValue()).setText("x" + getItem(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every view type gets the same kind of holder, built from the stored context. The parent
        // and viewType are not used.
        return new CountViewHolder(this.context);
    }
}
