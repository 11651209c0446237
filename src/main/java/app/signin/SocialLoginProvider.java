package app.signin;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import login.LoginPresenter;

/**
 * A sign-in service (Google...) as the login screen drives it: set up against the hosting
 * activity or fragment, handed the activity results, and asked to sign in with the presenter
 * that takes the outcome.
 */
public interface SocialLoginProvider {

    void init(ComponentActivity activity, Fragment fragment, Bundle bundle);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void signIn(LoginPresenter loginPresenter);
}
