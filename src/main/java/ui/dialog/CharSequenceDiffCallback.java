package ui.dialog;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both checks use the same Intrinsics.areEqual call, so any pair treated as the same item also counts as
 * unchanged content.
 */
public final class CharSequenceDiffCallback extends DiffUtil.ItemCallback<CharSequence> {
    @Override
    public boolean areContentsTheSame(CharSequence oldItem, CharSequence newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(CharSequence oldItem, CharSequence newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
