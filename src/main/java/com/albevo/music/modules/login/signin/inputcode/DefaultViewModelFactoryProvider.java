package com.albevo.music.modules.login.signin.inputcode;

import androidx.activity.ComponentActivity;

import ll.a_2;

import app.crypto.l_2;

/**
 * Supplies the activity's default ViewModel factory when the lazy view model is first created.
 */
public final class DefaultViewModelFactoryProvider extends l_2 implements a_2 {
    public final ComponentActivity activity;

    public DefaultViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
