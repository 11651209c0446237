package com.albevo.music.modules.login.signin.inputcode;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import ll.a_2;

import app.crypto.k_2;
import app.crypto.l_2;

/**
 * Supplies the activity's ViewModelStore, so the view model lives as long as that store, not one
 * activity instance.
 */
public final class ViewModelStoreProvider extends l_2 implements a_2 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        k_2.e(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
