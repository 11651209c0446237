/*
 * Waits for the activity's context to become available, then runs dependency injection for the
 * activity through its generated component, cast to SignUpInputCodeInjectable.
 */
package app.signup.inputcode;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.albevo.music.modules.login.signup.inputcode.Hilt_SignUpInputCodeActivity;
import com.albevo.music.modules.login.signup.inputcode.SignUpInputCodeActivity;

public final class SignUpInputCodeInjector implements OnContextAvailableListener {
    public final Hilt_SignUpInputCodeActivity activity;

    public SignUpInputCodeInjector(Hilt_SignUpInputCodeActivity activity) {
        this.activity = activity;
    }

    // Injects the activity only once, the first time a context becomes available.
    @Override
    public final void onContextAvailable(Context context) {
        Hilt_SignUpInputCodeActivity hilt_SignUpInputCodeActivity = this.activity;
        // The flag is set before inject is called, so a repeated callback sees it already set and
        // does not inject a second time.
        if (!hilt_SignUpInputCodeActivity.injected) {
            hilt_SignUpInputCodeActivity.injected = true;
            ((SignUpInputCodeInjectable) hilt_SignUpInputCodeActivity.generatedComponent()).inject((SignUpInputCodeActivity) hilt_SignUpInputCodeActivity);
        }
    }
}
