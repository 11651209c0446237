/*
 * Immutable view state that wraps a SearchState. Equality and the hash code delegate to the
 * wrapped state, so two wrappers around the same singleton compare equal. Since Loading and Idle
 * have single instances with identity equality, equal wrappers always mean the same state. The
 * constructor rejects a null state.
 */
package search.result;

import kotlin.jvm.internal.Intrinsics;
import dialog.MviState;

public final class SearchViewState implements MviState {
    public final SearchState searchState;

    public SearchViewState(SearchState state) {
        Intrinsics.checkNotNullParameter(state, "searchState");
        this.searchState = state;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchViewState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchState, ((SearchViewState) other).searchState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.searchState.hashCode();
    }

    @Override
    public final String toString() {
        return "State(searchState=" + this.searchState + ")";
    }
}
