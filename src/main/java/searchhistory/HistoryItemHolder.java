/*
 * Holder for one history entry row, keeping the binding with its title and icon views.
 */
package searchhistory;

import search.binding.ConstraintImageTextBinding;

public final class HistoryItemHolder extends HistoryHolder {

    public final ConstraintImageTextBinding binding;

    public HistoryItemHolder(ConstraintImageTextBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
