package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import albevo.tick.kypolaris.R;

/** The click listener a banner page gets when it is made: it hands the page's item to the adapter's click listener. */
public final class HolderClickListener implements View.OnClickListener {
    public final BaseAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public HolderClickListener(BaseAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onResult(holder.itemView.getTag(R.id.banner_data_key));
        }
    }
}
