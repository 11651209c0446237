/*
 * Shared stateless reducer, kept as a single INSTANCE, that rebuilds a FollowsState from that
 * state's own wrapper and fetching flag, producing a new object with the same two values.
 */
package com.albevo.music.modules.profile.ui.follows;

import app.follows.FollowsState;

import app.profile.model2.FollowsListModelWrapper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class FollowsStateCopy extends Lambda implements Function1 {

    public static final FollowsStateCopy INSTANCE = new FollowsStateCopy();

    public FollowsStateCopy() {
        super(1);
    }

    @Override
    public final Object invoke(Object state) {
        FollowsState setState = (FollowsState) state;
        // A null state throws here, before any field is read.
        Intrinsics.checkNotNullParameter(setState, "$this$setState");
        FollowsListModelWrapper followsListModelWrapper = setState.followsListModelWrapper;
        boolean fetching = setState.fetching;
        return new FollowsState(followsListModelWrapper, fetching);
    }
}
