/*
 * Supplies the activity's default ViewModelProvider.Factory as a no-argument Kotlin function,
 * which AllTopicActivity passes to ViewModelLazy so that the factory is looked up only when its
 * view model is first resolved.
 */
package com.albevo.music.modules.topic.activity.alltopic;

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
