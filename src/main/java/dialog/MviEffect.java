package dialog;

/**
 * A one-off effect an MviViewModel sends to its screen.
 */
public interface MviEffect {
}
