/*
 * A NoDataView listener that only holds its EarnFragment and defines no methods of its own.
 */
package app.ui;

public final class OwnerCallback implements NoDataView.NoDataListener {
    public final EarnFragment owner;

    public OwnerCallback(EarnFragment earnFragment) {
        this.owner = earnFragment;
    }
}
