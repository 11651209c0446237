/*
 * Zero-argument function that returns the wrapped activity's default ViewModel factory each time
 * it is invoked; LaunchActivity passes it to ViewModelLazy, so the factory is fetched on first
 * access.
 */
package com.albevo.music.launch;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
