package dialog;

/**
 * A screen state: what an MviViewModel holds and its screen renders.
 */
public interface MviState {
}
