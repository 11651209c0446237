/*
 * Supplies the activity's ViewModelStore as a no-argument Kotlin function for ViewModelLazy, and
 * asserts that the store is non-null before returning it, so the lazily resolved view model lives
 * in the activity's own store.
 */
package com.albevo.music.modules.topic.activity.alltopic;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AllTopicActivity$ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public AllTopicActivity$ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
