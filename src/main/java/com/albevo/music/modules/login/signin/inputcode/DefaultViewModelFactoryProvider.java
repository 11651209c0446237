/*
 * Supplies the activity's default ViewModelProvider factory when invoked, as a no-argument Kotlin
 * function that ViewModelLazy calls when it first builds the view model.
 */
package com.albevo.music.modules.login.signin.inputcode;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public DefaultViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
