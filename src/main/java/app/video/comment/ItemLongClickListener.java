/*
 * Turns a long press on a parent comment row into a LongClickAction intent on the adapter's view
 * model, carrying the holder's adapter position.
 */
package app.video.comment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final CommentAdapter owner;
    public final CommentAdapter.ParentViewHolder holder;

    @Override
    public final boolean onLongClick(View view) {
        CommentAdapter adapter = this.owner;
        RecyclerView.ViewHolder holder = this.holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$1");
        // The position is read at press time, so it follows later moves, and it is
        // RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
        adapter.viewModel.dispatchIntent(new CommentAction.LongClickAction(holder.getBindingAdapterPosition()));
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

    public ItemLongClickListener(CommentAdapter commentAdapter, CommentAdapter.ParentViewHolder parentViewHolder) {
        this.owner = commentAdapter;
        this.holder = parentViewHolder;
    }
}
