/*
 * Holder for the history list's header row, keeping the binding whose iconView clears history.
 */
package searchhistory;

import search.binding.ConstraintImageBinding;

public final class HistoryHeaderHolder extends HistoryHolder {

    public final ConstraintImageBinding binding;

    public HistoryHeaderHolder(ConstraintImageBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
