/*
 * Lets ViewModelLazy reach the activity's ViewModelStore on first use. View models kept there
 * survive configuration changes and are cleared once the activity finishes.
 */
package com.albevo.music.modules.login.reset;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
