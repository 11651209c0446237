/*
 * Supplies the activity's ViewModelStore when invoked, as a no-argument Kotlin function;
 * SignInInputCodeActivity passes it to ViewModelLazy, so the view model is kept in and reused from
 * that activity's store. The store is checked non-null before it is returned.
 */
package com.albevo.music.modules.login.signin.inputcode;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
