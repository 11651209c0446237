/*
 * Lets ViewModelLazy fetch the activity's default ViewModelProvider.Factory only when the view
 * model is first needed, after the activity has been created, rather than while its fields are
 * initialised.
 */
package com.albevo.music.modules.login.reset;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProvider implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
