package dialog;

/**
 * A user intent a screen dispatches to its MviViewModel.
 */
public interface MVIIntent {
}
