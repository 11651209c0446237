/*
 * A one-argument function object that maps any current SearchViewState to a new SearchViewState
 * holding SearchState.Idle, keeping nothing from the old state.
 */
package com.albevo.music.modules.search.fragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import search.result.SearchState;
import search.result.SearchViewState;

public final class SearchStateReducer extends Lambda implements Function1 {
    public static final SearchStateReducer INSTANCE = new SearchStateReducer();

    public SearchStateReducer() {
        super(1);
    }

    @Override
    public final Object invoke(Object setState) {
        // Throws naming $this$setState when the argument is null, and the cast fails for any
        // argument that is not a SearchViewState.
        Intrinsics.checkNotNullParameter((SearchViewState) setState, "$this$setState");
        return new SearchViewState(SearchState.Idle.INSTANCE);
    }
}
