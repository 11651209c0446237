/*
 * Builds a FollowsErrorState on demand: each invoke asks the held ThrowableSupplier for its
 * Throwable and wraps it, so no conversion happens until the callback runs.
 */
package com.albevo.music.modules.profile.ui.follows;

import app.follows.FollowsErrorState;

import app.publish.error.ThrowableSupplier;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FollowsListProvider extends Lambda<FollowsErrorState> implements Function0<FollowsErrorState> {

    public final ThrowableSupplier supplier;

    public FollowsListProvider(ThrowableSupplier supplier) {
        super(0);
        this.supplier = supplier;
    }

    @Override
    public final FollowsErrorState invoke() {
        return new FollowsErrorState(this.supplier.toThrowable());
    }
}
