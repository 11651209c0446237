/*
 * Three singleton MVI effects, loading, empty and error, compared by identity;
 * InitialStateProvider returns loading.
 */
package details;

import dialog.MviEffect;

public final class Placeholder implements MviEffect {
    public static final Placeholder loading;
    public static final Placeholder empty;
    public static final Placeholder error;

    static {
        loading = new Placeholder();
        empty = new Placeholder();
        error = new Placeholder();
    }
}
