package identity;

/** Tells the identity listener of its state who the user is. */
public final class IdentityReporter {
    public State state;

    public static final class State {
        public Listener listener;
    }

    public interface Listener {
        void setUserId(String userId);

        void identify(String userId);
    }
}
