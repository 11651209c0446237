/*
 * Lists the sign-reset steps; only the password-input step exists, shared through INSTANCE.
 */
package app.login.reset;

public abstract class SignResetState {

    public static final class InputPasswordState extends SignResetState {

        public static final InputPasswordState INSTANCE = new InputPasswordState();
    }
}
