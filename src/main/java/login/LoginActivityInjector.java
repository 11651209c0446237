/*
 * Context-available listener that injects dependencies into a Hilt_LoginActivity through the
 * activity's generated component, cast to LoginNavigator.
 */
package login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.albevo.music.modules.login.Hilt_LoginActivity;
import com.albevo.music.modules.login.LoginActivity;

public final class LoginActivityInjector implements OnContextAvailableListener {
    public final Hilt_LoginActivity activity;

    public LoginActivityInjector(Hilt_LoginActivity activity) {
        this.activity = activity;
    }

    // Injects the activity once, when its context becomes available.
    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag is set before injecting, so a later onContextAvailable on the same activity
            // skips the inject call.
            activity.injected = true;
            ((LoginNavigator) activity.generatedComponent())
                    .inject((LoginActivity) activity);
        }
    }
}
