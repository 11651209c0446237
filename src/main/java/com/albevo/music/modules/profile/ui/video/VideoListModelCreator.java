/*
 * A zero-argument Kotlin function object whose every invoke builds a new ProfileErrorState around
 * the ThrowableSupplier captured at construction; super(0) declares that arity to the Lambda base.
 */
package com.albevo.music.modules.profile.ui.video;

import app.publish.error.ThrowableSupplier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.profile.ads.ProfileErrorState;

public final class VideoListModelCreator extends Lambda<Object> implements Function0<Object> {
    public final ThrowableSupplier throwableSupplier;

    public VideoListModelCreator(ThrowableSupplier throwableSupplier) {
        super(0);
        this.throwableSupplier = throwableSupplier;
    }

    @Override
    public final Object invoke() {
        return new ProfileErrorState(throwableSupplier);
    }
}
