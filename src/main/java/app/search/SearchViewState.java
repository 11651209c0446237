package app.search;

import dialog.MviState;

import app.crypto.k_2;

public final class SearchViewState implements MviState {
    public final SearchState searchState;

    /**
     * Only Initial is accepted, so searchState always holds Initial here, even though the field is
     * typed SearchState.
     */
    public SearchViewState(SearchState.Initial searchState) {
        k_2.f(searchState, "searchState");
        this.searchState = searchState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SearchViewState)) return false;
        SearchViewState that = (SearchViewState) other;
        if (!k_2.a(this.searchState, that.searchState)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.searchState.hashCode();
    }

    @Override
    public final String toString() {
        // The label printed is "State", not the class name.
        return "State(searchState=" + this.searchState + ")";
    }
}
