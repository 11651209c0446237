/*
 * Reducer that replaces the follows state wholesale: invoke checks that the current FollowsState
 * is non-null, then ignores its contents and returns a new state that holds the captured wrapper
 * with fetching set to false.
 */
package com.albevo.music.modules.profile.ui.follows;

import app.follows.FollowsState;

import app.profile.model2.FollowsListModelWrapper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class FollowsLoadingReset extends Lambda implements Function1 {
    public final FollowsListModelWrapper followsListModelWrapper;

    public FollowsLoadingReset(FollowsListModelWrapper followsListModelWrapper) {
        super(1);
        this.followsListModelWrapper = followsListModelWrapper;
    }

    @Override
    public final Object invoke(Object state) {
        FollowsState setState = (FollowsState) state;
        Intrinsics.checkNotNullParameter(setState, "$this$setState");
        FollowsListModelWrapper followsListModelWrapper = this.followsListModelWrapper;
        // The old wrapper is discarded rather than merged.
        return new FollowsState(followsListModelWrapper, false);
    }
}
