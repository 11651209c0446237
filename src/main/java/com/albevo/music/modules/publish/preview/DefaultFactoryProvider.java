/*
 * Hands the activity's default ViewModelProvider.Factory to a ViewModelLazy as a no-argument
 * Kotlin function, so the factory is fetched only when the view model is first read.
 */
package com.albevo.music.modules.publish.preview;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity componentActivity) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
