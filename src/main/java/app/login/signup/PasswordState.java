/*
 * State of the password step. Initial, a single shared instance, is its only case.
 */
package app.login.signup;

public abstract class PasswordState {

    public static final class Initial extends PasswordState {

        public static final Initial INSTANCE = new Initial();
    }
}
