/*
 * The one injection entry point that the activity's generated component is cast to.
 */
package app.signup.inputcode;

import com.albevo.music.modules.login.signup.inputcode.SignUpInputCodeActivity;

public interface SignUpInputCodeInjectable {
    void inject(SignUpInputCodeActivity signUpInputCodeActivity);
}
