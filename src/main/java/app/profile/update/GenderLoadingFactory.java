/*
 * Zero-argument function that always returns the shared GenderLoading effect singleton. The view
 * model passes its INSTANCE to sendEffect before it launches a gender save.
 */
package app.profile.update;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GenderLoadingFactory extends Lambda<UpdateUserInfoEffect.GenderLoading> implements Function0<UpdateUserInfoEffect.GenderLoading> {
    public static final GenderLoadingFactory INSTANCE = new GenderLoadingFactory();

    public GenderLoadingFactory() {
        // The arity 0 given to the Kotlin Lambda base matches Function0.
        super(0);
    }

    @Override
    public final UpdateUserInfoEffect.GenderLoading invoke() {
        return UpdateUserInfoEffect.GenderLoading.INSTANCE;
    }
}
