/*
 * DiffUtil rules for report reasons. Rows are identified by type and compared in full with equals.
 * When the selected flag differs, a SelectionChangedPayload lets the adapter update just the icon.
 */
package report;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public final class ReportItemDiffCallback extends DiffUtil.ItemCallback<ReportReasonData> {
    @Override
    public boolean areItemsTheSame(@NonNull ReportReasonData oldItem, @NonNull ReportReasonData newItem) {
        // Two reasons with the same type count as the same row even if their descriptions differ.
        return oldItem.getType() == newItem.getType();
    }

    @Override
    public boolean areContentsTheSame(@NonNull ReportReasonData oldItem, @NonNull ReportReasonData newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Nullable
    @Override
    public Object getChangePayload(@NonNull ReportReasonData oldItem, @NonNull ReportReasonData newItem) {
        if(oldItem.isSelected() != newItem.isSelected()){
            return ReportAdapter.ReportPayload.SelectionChangedPayload.INSTANCE;
        }
        // A null payload makes RecyclerView do a full rebind of the row.
        return null;
    }
}
