/*
 * Zero-argument Kotlin function object, shared through INSTANCE, that returns the
 * Placeholder.loading effect on every call.
 */
package details;

import kotlin.jvm.internal.Lambda;

public final class InitialStateProvider extends Lambda<dialog.MviEffect> implements kotlin.jvm.functions.Function0<dialog.MviEffect> {
    public static final InitialStateProvider INSTANCE = new InitialStateProvider();

    public InitialStateProvider() {
        // An arity of 0 matches Function0.
        super(0);
    }

    @Override
    public final dialog.MviEffect invoke() {
        return Placeholder.loading;
    }
}
