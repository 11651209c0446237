/*
 * Returns the activity's default ViewModel factory each time it is invoked; VideoPickActivity
 * passes it to ViewModelLazy to build its view model.
 */
package com.albevo.music.modules.publish.pick;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoPickActivity$DefaultFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public VideoPickActivity$DefaultFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
