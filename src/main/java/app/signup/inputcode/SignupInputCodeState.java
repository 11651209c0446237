/*
 * Two singleton states for the code screen, idle and loading; neither overrides equals, so they
 * compare by identity.
 */
package app.signup.inputcode;

public abstract class SignupInputCodeState {

    public static final class IdleState extends SignupInputCodeState {

        public static final IdleState INSTANCE = new IdleState();
    }

    public static final class LoadingState extends SignupInputCodeState {

        public static final LoadingState INSTANCE = new LoadingState();
    }
}
