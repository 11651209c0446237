/*
 * DiffUtil rules for a list of GalsaZaItem. Two items count as the same row when both their
 * balance and their task match. The row needs no rebind only when the whole items are equal
 * through equals.
 */
package app.roses;

import androidx.recyclerview.widget.DiffUtil;

import app.profile.model.GalsaZaItem;

import kotlin.jvm.internal.Intrinsics;

public final class VideoItemDiffCallback extends DiffUtil.ItemCallback<GalsaZaItem> {
    @Override
    public final boolean areContentsTheSame(GalsaZaItem obj, GalsaZaItem obj2) {
        // These casts throw ClassCastException if the list holds anything other than GalsaZaItem.
        GalsaZaItem galsaZaItem = (GalsaZaItem) obj;
        GalsaZaItem galsaZaItem2 = (GalsaZaItem) obj2;
        Intrinsics.checkNotNullParameter(galsaZaItem, "oldItem");
        Intrinsics.checkNotNullParameter(galsaZaItem2, "newItem");
        return Intrinsics.areEqual(galsaZaItem, galsaZaItem2);
    }

    @Override
    public final boolean areItemsTheSame(GalsaZaItem obj, GalsaZaItem obj2) {
        GalsaZaItem galsaZaItem = (GalsaZaItem) obj;
        GalsaZaItem galsaZaItem2 = (GalsaZaItem) obj2;
        Intrinsics.checkNotNullParameter(galsaZaItem, "oldItem");
        Intrinsics.checkNotNullParameter(galsaZaItem2, "newItem");
        // Identity compares just these two fields with null-safe areEqual, so items whose other
        // fields differ are treated as one row whose contents changed.
        return Intrinsics.areEqual(galsaZaItem.balance, galsaZaItem2.balance) && Intrinsics.areEqual(galsaZaItem.task, galsaZaItem2.task);
    }
}
