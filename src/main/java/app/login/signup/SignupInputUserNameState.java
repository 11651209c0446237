/*
 * State hierarchy for the username-input screen; its one case, Idle, is a shared singleton.
 */
package app.login.signup;

public abstract class SignupInputUserNameState {
    public static final class SignupInputUserNameIdle extends SignupInputUserNameState {
        public static final SignupInputUserNameIdle INSTANCE = new SignupInputUserNameIdle();
    }
}
