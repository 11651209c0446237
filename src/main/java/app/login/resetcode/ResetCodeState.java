/*
 * Holds the only state variant of the reset-code screen, a shared singleton with no data.
 */
package app.login.resetcode;

public abstract class ResetCodeState {

    public static final class SignResetInputCodeState extends ResetCodeState {

        public static final SignResetInputCodeState INSTANCE = new SignResetInputCodeState();
    }
}
