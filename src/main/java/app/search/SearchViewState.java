/*
 * Immutable holder for the screen's current SearchState, created by
 * SearchViewModel.createInitialState.
 */
package app.search;

import dialog.MviState;

import kotlin.jvm.internal.Intrinsics;

public final class SearchViewState implements MviState {
    public final SearchState searchState;

    /**
     * The parameter type accepts only SearchState.Initial, so this constructor can build only the
     * starting state.
     */
    public SearchViewState(SearchState.Initial searchState) {
        Intrinsics.checkNotNullParameter(searchState, "searchState");
        this.searchState = searchState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SearchViewState)) return false;
        SearchViewState that = (SearchViewState) other;
        // Initial has no equals override, so two view states are equal when they hold the same
        // Initial instance.
        if (!Intrinsics.areEqual(this.searchState, that.searchState)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.searchState.hashCode();
    }

    @Override
    public final String toString() {
        // toString prints "State(...)" rather than the class name.
        return "State(searchState=" + this.searchState + ")";
    }
}
