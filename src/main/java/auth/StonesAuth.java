package auth;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import app.signin.SocialLoginProvider;

import login.LoginPresenter;

/**
 * Ties one sign-in provider to the login screen: the provider is set up against the activity when
 * this is built (so before the activity starts), sign-in requests and activity results are passed
 * on to it.
 */
public final class StonesAuth {
    public final ComponentActivity activity;
    public final Bundle bundle;
    public final SocialLoginProvider provider;

    public StonesAuth(ComponentActivity activity, Bundle bundle, SocialLoginProvider provider) {
        this.activity = activity;
        this.bundle = bundle;
        this.provider = provider;
        provider.init(activity, null, bundle);
    }

    public final void login(LoginPresenter loginPresenter) {
        provider.signIn(loginPresenter);
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        provider.onActivityResult(requestCode, resultCode, data);
    }
}
