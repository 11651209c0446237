package ui.dialog;

import androidx.recyclerview.widget.DiffUtil;

import app.crypto.k_2;

/**
 * Both checks use the same k_2.a call, so any pair treated as the same item also counts as
 * unchanged content.
 */
public final class CharSequenceDiffCallback extends DiffUtil.ItemCallback<CharSequence> {
    @Override
    public boolean areContentsTheSame(CharSequence oldItem, CharSequence newItem) {
        return k_2.a(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(CharSequence oldItem, CharSequence newItem) {
        return k_2.a(oldItem, newItem);
    }
}
