/*
 * Renders a list of BioUiState rows in a RecyclerView. Each row shows the item's title, its coin
 * value prefixed with "+", and a divider under every row except the last. onCreateViewHolder
 * inflates the row layout and builds a ContactItemBinding by looking up three child ids. It fails
 * with a NullPointerException that names the first id it cannot find. The holder keeps that
 * binding so binding a row only sets text and visibility.
 */
package calvivel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.albevo.music.modules.globaldialog.R$id;
import com.albevo.music.modules.globaldialog.R$layout;
import ui.binding.ContactItemBinding;

public final class IncentiveRewardAdapter extends ListAdapter<BioUiState, IncentiveRewardAdapter.IncentiveViewHolder> {
    public IncentiveRewardAdapter() {
        // Both callbacks use equality, so an item whose contents change counts as a different item
        // and is diffed as a removal plus an insertion, not an in-place change.
        super(new DiffUtil.ItemCallback<BioUiState>() {
            @Override
            public boolean areContentsTheSame(BioUiState item, BioUiState other) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "oldItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(other, "newItem");
                return kotlin.jvm.internal.Intrinsics.areEqual(item, other);
            }
            @Override
            public boolean areItemsTheSame(BioUiState item, BioUiState other) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "oldItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(other, "newItem");
                return kotlin.jvm.internal.Intrinsics.areEqual(item, other);
            }
        });
    }

    @Override
    public void onBindViewHolder(IncentiveViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        BioUiState item = getItem(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        BioUiState bioUiState = item;
        holder.binding.title.setText(bioUiState.getTitle());
        // The coin is concatenated after the sign, so a coin of 30 shows as "+30".
        holder.binding.subtitle.setText("+" + bioUiState.getCoin());
        View bottomLine = holder.binding.divider;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bottomLine, "binding.bottomLine");
        // The divider is hidden only under the last row.
        bottomLine.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public IncentiveViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself; the parent only
        // supplies layout params.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R$layout.music_global_dialog_content_incentive_reward_module, viewGroup, false);
        // id always holds the id being looked up, so the exception below names the view that is
        // missing.
        int id = R$id.bottomLine;
        View viewFindChildViewById = ViewBindings.findChildViewById(viewInflate, id);
        if (viewFindChildViewById != null) {
            // The inflated root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
            id = R$id.taskCoin;
            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, id);
            if (textView != null) {
                id = R$id.taskTitle;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, id);
                if (textView2 != null) {
                    ContactItemBinding contactItemBinding = new ContactItemBinding(constraintLayout, viewFindChildViewById, textView, textView2);
                    return new IncentiveViewHolder(contactItemBinding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }

    public static final class IncentiveViewHolder extends RecyclerView.ViewHolder {

        /**
         * Held so binds set text and visibility without repeating view lookups.
         */
        public final ContactItemBinding binding;

        public IncentiveViewHolder(ContactItemBinding contactItemBinding) {
            super(contactItemBinding.root);
            this.binding = contactItemBinding;
        }
    }
}
