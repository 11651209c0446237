/*
 * Supplies the activity's default ViewModelProvider.Factory as a no-argument Kotlin function for
 * ViewModelLazy; for the featured AllTopicActivity that call goes to the Hilt-wrapped factory
 * returned by Hilt_AllTopicActivity.
 */
package com.albevo.music.modules.topic.activity.feature;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AllTopicActivity$DefaultViewModelFactoryProvider extends Lambda
        implements Function0 {
    public final ComponentActivity activity;

    public AllTopicActivity$DefaultViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory modelFactory = activity.getDefaultViewModelProviderFactory();
        return modelFactory;
    }
}
