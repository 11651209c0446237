/*
 * Tells DiffUtil how to compare report reasons. Two items are the same row when their type
 * matches, and that row's contents are unchanged only when type and text both match.
 */
package report2;

import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

public final class ReportItemDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        ReportItemsModel.ReportItem oldItem = (ReportItemsModel.ReportItem) obj;
        ReportItemsModel.ReportItem newItem = (ReportItemsModel.ReportItem) obj2;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        ReportItemsModel.ReportItem oldItem = (ReportItemsModel.ReportItem) obj;
        ReportItemsModel.ReportItem newItem = (ReportItemsModel.ReportItem) obj2;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Example: ("1","Spam") against ("1","Junk") is the same row with changed contents, so
        // DiffUtil rebinds it rather than removing and inserting. Types should therefore be unique
        // within one list.
        return Intrinsics.areEqual(oldItem.type, newItem.type);
    }
}
