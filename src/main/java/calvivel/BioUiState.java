/*
 * Holds two nullable strings and gives them value semantics: two rows are equal when both title
 * and coin match, with null matching only null, and the hash folds the same two fields so that
 * equal rows always hash alike.
 */
package calvivel;

import java.io.Serializable;

/**
 * One reward row of the content-incentive dialog: the task title and the coins it paid.
 */
public final class BioUiState implements Serializable {

    private String title;

    private String coin;

    public final String getTitle() {
        return this.title;
    }

    public final String getCoin() {
        return this.coin;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BioUiState)) {
            return false;
        }
        BioUiState state = (BioUiState) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.title, state.title)
                && kotlin.jvm.internal.Intrinsics.areEqual(this.coin, state.coin);
    }

    @Override
    public int hashCode() {
        // A null field counts as 0; for example, title null and coin null give 0 * 31 + 0 = 0.
        int result = this.title != null ? this.title.hashCode() : 0;
        return result * 31 + (this.coin != null ? this.coin.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BioUiState(title=" + this.title + ", coin=" + this.coin + ")";
    }
}
