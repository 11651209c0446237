/*
 * Runs dependency injection for the password sign-up activity when its context becomes available.
 * A flag on the activity makes the injection run at most once, after which the generated
 * component's apply receives the activity.
 */
package app.login.signup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.albevo.music.modules.login.signup.Hilt_SignUpInputPasswordActivity;
import com.albevo.music.modules.login.signup.SignUpInputPasswordActivity;

public final class SignUpPasswordContextListener implements OnContextAvailableListener {
    public final Hilt_SignUpInputPasswordActivity activity;

    public SignUpPasswordContextListener(Hilt_SignUpInputPasswordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_SignUpInputPasswordActivity activity = this.activity;
        // Checking and setting the flag first means a second context callback does not inject
        // again.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        // The generated component is cast to PasswordSetupCallback; a component of another type
        // throws ClassCastException here.
        PasswordSetupCallback passwordSetupCallback = (PasswordSetupCallback) activity.generatedComponent();
        passwordSetupCallback.apply((SignUpInputPasswordActivity) activity);
    }
}
