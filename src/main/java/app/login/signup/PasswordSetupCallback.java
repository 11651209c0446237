/*
 * Callback that carries out one setup step on the password activity it is given.
 */
package app.login.signup;

import com.albevo.music.modules.login.signup.SignUpInputPasswordActivity;

public interface PasswordSetupCallback {
    void apply(SignUpInputPasswordActivity activity);
}
