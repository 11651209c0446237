/*
 * Holds the one UI state case, a singleton pending state.
 */
package app.signup.inputcode;

public abstract class SignupInputCodeUiState {

    public static final class PendingUiState extends SignupInputCodeUiState {

        public static final PendingUiState INSTANCE = new PendingUiState();
    }
}
