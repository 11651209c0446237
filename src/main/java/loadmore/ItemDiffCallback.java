/*
 * Adapts two caller-supplied functions to the DiffUtil item callback so ListAdapter can diff lists
 * of ItemData. Row identity and the change payload come from those functions, applied to the
 * unwrapped data. Content equality is plain equals on the data. The footer row carries null data,
 * so both functions can receive null arguments.
 */
package loadmore;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback<Data> extends DiffUtil.ItemCallback<ItemData<Data>> {

    public final Function2<Data, Data, Boolean> samePredicate;
    public final Function2<Data, Data, Object> payloadBlock;

    public ItemDiffCallback(
            Function2<? super Data, ? super Data, Boolean> samePredicate,
            Function2<? super Data, ? super Data, ?> payloadBlock) {
        Intrinsics.checkNotNullParameter(samePredicate, "samePredicate");
        Intrinsics.checkNotNullParameter(payloadBlock, "payloadBlock");
        this.samePredicate = (Function2<Data, Data, Boolean>) samePredicate;
        this.payloadBlock = (Function2<Data, Data, Object>) payloadBlock;
    }

    @Override
    public boolean areItemsTheSame(ItemData<Data> oldItem, ItemData<Data> newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return samePredicate.invoke(oldItem.data, newItem.data);
    }

    @Override
    public boolean areContentsTheSame(ItemData<Data> oldItem, ItemData<Data> newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Only data is compared; isFooter takes no part in the content check.
        return Intrinsics.areEqual(oldItem.data, newItem.data);
    }

    @Override
    public Object getChangePayload(ItemData<Data> oldItem, ItemData<Data> newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // DiffUtil asks for this only when items are the same but contents differ. A non-null
        // result reaches the payloads list of onBindViewHolder.
        return payloadBlock.invoke(oldItem.data, newItem.data);
    }
}
